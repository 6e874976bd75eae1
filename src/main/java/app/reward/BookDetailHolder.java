package app.reward;

import e.e.b.b.a.u.c_2;

import gh.evan.teachersguide.BookDetailsActivity.BookDetailActivity;

/**
 * Holds only a reference to a BookDetailActivity and declares no methods of its own.
 */
public class BookDetailHolder implements c_2 {
    public final BookDetailActivity activity;

    public BookDetailHolder(BookDetailActivity activity) {
        this.activity = activity;
    }

}
