/*
 * Opens ExamListActivity for a tapped exam category. "CategoryId" is read by position from the
 * fragment's examAdapter, and "CategoryName" comes from the Book2 given at construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;
import app.message.Book2;

import gh.evan.teachersguide.Fragments.ExamQuestionsFragment$1;
import gh.evan.teachersguide.ListAct.ExamListActivity;

public class ExamCategoryListener implements ItemClickListener {
    public final ExamQuestionsFragment$1 owner;
    /**
     * Captured once; every click on this listener sends its name.
     */
    public final Book2 item;

    public ExamCategoryListener(ExamQuestionsFragment$1 examQuestionsFragment$1, Book2 book2) {
        owner = examQuestionsFragment$1;
        item = book2;
    }

    /**
     * The fragment starts the Intent built with getActivity(); isLongClick is never read.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.fragment.getActivity(), ExamListActivity.class);
        intent.putExtra("CategoryId",((DataSnapshot)owner.fragment.examAdapter.r.n(position)).b.k());
        // The two extras match only if item is the Book2 shown at this position.
        intent.putExtra("CategoryName", item.getName());
        owner.fragment.startActivity(intent);

    }
}
