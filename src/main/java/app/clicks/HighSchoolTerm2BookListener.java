/*
 * Opens HighTerm2DetailActivity, from the app.reward package, for a tapped high school term-2 book
 * row, passing that row's snapshot value as the "BookId" extra.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;
import app.reward.HighTerm2DetailActivity;

import gh.evan.teachersguide.ListAct.HighSchoolTerm2ListActivity$1;

public class HighSchoolTerm2BookListener implements ItemClickListener {
    public final HighSchoolTerm2ListActivity$1 owner;

    public HighSchoolTerm2BookListener(HighSchoolTerm2ListActivity$1 highSchoolTerm2ListActivity$1) {
        owner = highSchoolTerm2ListActivity$1;
    }

    /**
     * The target is HighTerm2DetailActivity rather than a BookDetailsActivity class; the click
     * flag is ignored.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.activity, HighTerm2DetailActivity.class);
        // The cast throws ClassCastException if this adapter item is not a DataSnapshot.
        intent.putExtra("BookId",((DataSnapshot)owner.activity.adapter.r.n(position)).b.k());
        owner.activity.startActivity(intent);
    }
}
