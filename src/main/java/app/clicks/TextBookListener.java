/*
 * Opens TextBookDetailActivity for a tapped textbook row, passing the row's snapshot value as the
 * "BookId" extra.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;

import gh.evan.teachersguide.BookDetailsActivity.TextBookDetailActivity;
import gh.evan.teachersguide.ListAct.TextBookListActivity$1;

public class TextBookListener implements ItemClickListener {
    public final TextBookListActivity$1 owner;

    public TextBookListener(TextBookListActivity$1 textBookListActivity$1) {
        owner = textBookListActivity$1;
    }

    /**
     * The Intent uses the activity's context field, but the activity itself starts it; the click
     * flag is ignored.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.activity.context, TextBookDetailActivity.class);
        // The cast throws ClassCastException if the adapter item at this position is not a
        // DataSnapshot.
        intent.putExtra("BookId",((DataSnapshot)owner.activity.adapter.r.n(position)).b.k());
        owner.activity.startActivity(intent);
    }
}
