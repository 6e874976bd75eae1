/*
 * Keeps the BookDetailActivity passed to its constructor in a final field and declares itself a
 * Mobile Ads initialization-complete listener.
 */
package app.reward;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import gh.evan.teachersguide.BookDetailsActivity.BookDetailActivity;

public class BookDetailHolder implements OnInitializationCompleteListener {
    public final BookDetailActivity activity;

    public BookDetailHolder(BookDetailActivity activity) {
        this.activity = activity;
    }

}
