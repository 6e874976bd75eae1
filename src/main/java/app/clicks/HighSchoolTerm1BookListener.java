/*
 * Opens HighSchoolTerm1BookDetail for a tapped book row, passing the result of b.k() on the row's
 * snapshot under the "BookId" key.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;

import gh.evan.teachersguide.BookDetailsActivity.HighSchoolTerm1BookDetail;
import gh.evan.teachersguide.ListAct.HighSchoolTerm1ListActivity$1;

public class HighSchoolTerm1BookListener implements ItemClickListener {
    /**
     * Enclosing list object whose activity supplies the Context, the adapter and startActivity.
     */
    public final HighSchoolTerm1ListActivity$1 owner;

    public HighSchoolTerm1BookListener(HighSchoolTerm1ListActivity$1 highSchoolTerm1ListActivity$1) {
        owner = highSchoolTerm1ListActivity$1;
    }

    /**
     * Long and short clicks behave the same; isLongClick is never consulted.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.activity, HighSchoolTerm1BookDetail.class);
        // The cast throws ClassCastException if the item at this position is not a DataSnapshot.
        intent.putExtra("BookId",((DataSnapshot)owner.activity.adapter.r.n(position)).b.k());
        owner.activity.startActivity(intent);

    }
}
