/*
 * Sends a tap on a book row to BookDetailActivity, passing the tapped row's snapshot value as the
 * "BookId" extra. The owner's activity both builds and starts the Intent.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;

import gh.evan.teachersguide.BookDetailsActivity.BookDetailActivity;
import gh.evan.teachersguide.ListAct.BookListActivity$1;

public class BookListener implements ItemClickListener {
    public final BookListActivity$1 owner;

    public BookListener(BookListActivity$1 bookListActivity$1) {
        owner = bookListActivity$1;
    }

    /**
     * The position picks the row from the adapter; the click flag is not read.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.activity, BookDetailActivity.class);
        // A non-DataSnapshot item at this position makes the cast throw ClassCastException.
        intent.putExtra("BookId",((DataSnapshot)owner.activity.adapter.r.n(position)).b.k());
        owner.activity.startActivity(intent);
    }
}
