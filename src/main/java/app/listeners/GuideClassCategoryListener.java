/*
 * Opens BookListActivity for a tapped class category from the guide list, sending the row's id
 * from the fragment's classAdapter and the name of the captured Book2.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;
import app.message.Book2;

import gh.evan.teachersguide.Fragments.GuideClassListFragment$1;
import gh.evan.teachersguide.ListAct.BookListActivity;

public class GuideClassCategoryListener implements ItemClickListener {
    public final GuideClassListFragment$1 owner;
    /**
     * Fixed at construction and used as "CategoryName" for every click.
     */
    public final Book2 item;

    public GuideClassCategoryListener(GuideClassListFragment$1 guideClassListFragment$1, Book2 book2) {
        owner = guideClassListFragment$1;
        item = book2;
    }

    /**
     * The Intent context comes from getActivity() and the fragment starts the Intent; the click
     * flag is ignored.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.fragment.getActivity(), BookListActivity.class);
        intent.putExtra("CategoryId",((DataSnapshot)owner.fragment.classAdapter.r.n(position)).b.k());
        // The name and id describe one category only if item belongs to the row at this position.
        intent.putExtra("CategoryName", item.getName());
        owner.fragment.startActivity(intent);

    }
}
