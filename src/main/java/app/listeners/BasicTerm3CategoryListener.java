/*
 * Opens BasicTerm3ListActivity for a tapped category. "CategoryId" is looked up from the
 * fragment's adapter by position, and "CategoryName" comes from the Book2 captured at
 * construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;
import app.message.Book2;

import gh.evan.teachersguide.Fragments.BasicLessonFragmentTerm3$1;
import gh.evan.teachersguide.ListAct.BasicTerm3ListActivity;

public class BasicTerm3CategoryListener implements ItemClickListener {
    public final BasicLessonFragmentTerm3$1 owner;
    /**
     * Captured once, so the same name is sent for every click on this listener.
     */
    public final Book2 item;

    public BasicTerm3CategoryListener(BasicLessonFragmentTerm3$1 basicLessonFragmentTerm3$1, Book2 book2) {
        owner = basicLessonFragmentTerm3$1;
        item = book2;
    }

    /**
     * Short and long clicks act alike; the fragment starts the Intent that its activity provided
     * the context for.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.fragment.getActivity(), BasicTerm3ListActivity.class);
        intent.putExtra("CategoryId",((DataSnapshot)owner.fragment.adapter.r.n(position)).b.k());
        // The name and id match only when item is the Book2 for the row at this position.
        intent.putExtra("CategoryName", item.getName());
        owner.fragment.startActivity(intent);

    }
}
