/*
 * Opens HighSchoolTerm2ListActivity for a tapped category. It reads "CategoryId" by position from
 * the fragment's bookAdapter and takes "CategoryName" from the Book2 captured at construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;
import app.message.Book2;

import gh.evan.teachersguide.Fragments.HighSchoolLessonFragmentTerm2$1;
import gh.evan.teachersguide.ListAct.HighSchoolTerm2ListActivity;

public class HighSchoolTerm2CategoryListener implements ItemClickListener {
    public final HighSchoolLessonFragmentTerm2$1 owner;
    /**
     * Fixed once; it supplies the name sent with every click.
     */
    public final Book2 item;

    public HighSchoolTerm2CategoryListener(HighSchoolLessonFragmentTerm2$1 highSchoolLessonFragmentTerm2$1, Book2 book2) {
        owner = highSchoolLessonFragmentTerm2$1;
        item = book2;
    }

    /**
     * isLongClick is ignored; the fragment starts the Intent created with its activity as context.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.fragment.getActivity(), HighSchoolTerm2ListActivity.class);
        intent.putExtra("CategoryId",((DataSnapshot)owner.fragment.bookAdapter.r.n(position)).b.k());
        // Both extras refer to one category only if item is the Book2 shown at this position.
        intent.putExtra("CategoryName", item.getName());
        owner.fragment.startActivity(intent);

    }
}
