/*
 * Opens BasicTerm2ListActivity for a tapped category. It sends two extras: "CategoryId", read by
 * position from the fragment's adapter, and "CategoryName", taken from the Book2 given at
 * construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;
import app.message.Book2;

import gh.evan.teachersguide.Fragments.BasicLessonFragmentTerm2$1;
import gh.evan.teachersguide.ListAct.BasicTerm2ListActivity;

public class BasicTerm2CategoryListener implements ItemClickListener {
    public final BasicLessonFragmentTerm2$1 owner;
    /**
     * Fixed when the listener is built; its name is sent however the clicked position changes.
     */
    public final Book2 item;

    public BasicTerm2CategoryListener(BasicLessonFragmentTerm2$1 basicLessonFragmentTerm2$1, Book2 book2) {
        owner = basicLessonFragmentTerm2$1;
        item = book2;
    }

    /**
     * The Intent context comes from getActivity(), but the fragment starts it; isLongClick is
     * ignored.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.fragment.getActivity(), BasicTerm2ListActivity.class);
        intent.putExtra("CategoryId",((DataSnapshot)owner.fragment.adapter.r.n(position)).b.k());
        // The name comes from item, not from the clicked row, so both extras describe one category
        // only if this listener is bound to the row at that position.
        intent.putExtra("CategoryName", item.getName());
        owner.fragment.startActivity(intent);

    }
}
