/*
 * Opens BasicSchoolTerm2BookDetail for a tapped book row. The owner object supplies both the
 * launching activity and the adapter that the tapped row is read from.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;

import gh.evan.teachersguide.BookDetailsActivity.BasicSchoolTerm2BookDetail;
import gh.evan.teachersguide.ListAct.BasicTerm2ListActivity$1;

public class BasicTerm2BookListener implements ItemClickListener {
    /**
     * Enclosing list object; its activity field is used as the Intent context, as the adapter
     * source, and as the starter of the detail screen.
     */
    public final BasicTerm2ListActivity$1 owner;

    public BasicTerm2BookListener(BasicTerm2ListActivity$1 basicTerm2ListActivity$1) {
        owner = basicTerm2ListActivity$1;
    }

    /**
     * Short and long clicks take the same path, since isLongClick is never read.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.activity, BasicSchoolTerm2BookDetail.class);
        // The cast throws ClassCastException if the adapter item at this position is not a
        // DataSnapshot.
        intent.putExtra("BookId",((DataSnapshot)owner.activity.adapter.r.n(position)).b.k());
        owner.activity.startActivity(intent);
    }
}
