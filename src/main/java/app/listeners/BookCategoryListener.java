/*
 * Opens BookListActivity for a tapped dashboard category, passing the row's id from the fragment's
 * classAdapter and the captured Book2's name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;
import app.message.Book2;

import gh.evan.teachersguide.Fragments.DashBoardFragment$1;
import gh.evan.teachersguide.ListAct.BookListActivity;

public class BookCategoryListener implements ItemClickListener {
    public final DashBoardFragment$1 owner;
    /**
     * Fixed at construction; supplies "CategoryName" for every click.
     */
    public final Book2 item;

    public BookCategoryListener(DashBoardFragment$1 dashBoardFragment$1, Book2 book2) {
        owner = dashBoardFragment$1;
        item = book2;
    }

    /**
     * The Intent context is getActivity(), while the fragment starts the Intent; the click flag is
     * ignored.
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.fragment.getActivity(), BookListActivity.class);
        intent.putExtra("CategoryId",((DataSnapshot)owner.fragment.classAdapter.r.n(position)).b.k());
        // The name and id agree only if item belongs to the row at this position.
        intent.putExtra("CategoryName", item.getName());
        owner.fragment.startActivity(intent);

    }
}
