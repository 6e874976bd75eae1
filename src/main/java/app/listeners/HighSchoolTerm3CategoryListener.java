/*
 * Opens HighSchoolTerm3ListActivity for a tapped category. It reads "CategoryId" by position from
 * the fragment's adapter and takes "CategoryName" from the Book2 captured when the listener was
 * built.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;
import app.message.Book2;

import gh.evan.teachersguide.Fragments.HighSchoolLessonFragmentTerm3$1;
import gh.evan.teachersguide.ListAct.HighSchoolTerm3ListActivity;

public class HighSchoolTerm3CategoryListener implements ItemClickListener {
    public final HighSchoolLessonFragmentTerm3$1 owner;
    /**
     * Captured at construction, so the same name goes out for every click.
     */
    public final Book2 item;

    public HighSchoolTerm3CategoryListener(HighSchoolLessonFragmentTerm3$1 highSchoolLessonFragmentTerm3$1, Book2 book2) {
        owner = highSchoolLessonFragmentTerm3$1;
        item = book2;
    }

    /**
     * Long and short clicks act alike; the fragment starts the Intent built with getActivity() as
     * context.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.fragment.getActivity(), HighSchoolTerm3ListActivity.class);
        intent.putExtra("CategoryId",((DataSnapshot)owner.fragment.adapter.r.n(position)).b.k());
        // The id and name match only when item is the Book2 for the row at this position.
        intent.putExtra("CategoryName", item.getName());
        owner.fragment.startActivity(intent);

    }
}
