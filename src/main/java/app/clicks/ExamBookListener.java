/*
 * Opens ExamDetailActivity for a tapped exam row, passing the row's snapshot value as the "BookId"
 * extra.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;

import gh.evan.teachersguide.BookDetailsActivity.ExamDetailActivity;
import gh.evan.teachersguide.ListAct.ExamListActivity$1;

public class ExamBookListener implements ItemClickListener {
    public final ExamListActivity$1 owner;

    public ExamBookListener(ExamListActivity$1 examListActivity$1) {
        owner = examListActivity$1;
    }

    /**
     * The Intent is built from the activity's context field, while the activity itself starts it;
     * both come from the same owner.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.activity.context, ExamDetailActivity.class);
        // The cast fails with ClassCastException if this adapter item is not a DataSnapshot.
        intent.putExtra("BookId",((DataSnapshot)owner.activity.adapter.r.n(position)).b.k());
        owner.activity.startActivity(intent);
    }
}
