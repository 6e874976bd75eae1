/*
 * Opens HighSchoolTerm3BookDetail for a tapped book row. It reads the row's snapshot from the
 * owner's activity adapter and passes its b.k() result as the "BookId" extra.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;

import gh.evan.teachersguide.BookDetailsActivity.HighSchoolTerm3BookDetail;
import gh.evan.teachersguide.ListAct.HighSchoolTerm3ListActivity$1;

public class HighSchoolTerm3BookListener implements ItemClickListener {
    /**
     * The owner's activity provides the Context, the adapter and startActivity.
     */
    public final HighSchoolTerm3ListActivity$1 owner;

    public HighSchoolTerm3BookListener(HighSchoolTerm3ListActivity$1 highSchoolTerm3ListActivity$1) {
        owner = highSchoolTerm3ListActivity$1;
    }

    /**
     * isLongClick is not read, so every click opens the detail screen.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.activity, HighSchoolTerm3BookDetail.class);
        // The cast throws ClassCastException if the item at this position is not a DataSnapshot.
        intent.putExtra("BookId",((DataSnapshot)owner.activity.adapter.r.n(position)).b.k());
        owner.activity.startActivity(intent);
    }
}
