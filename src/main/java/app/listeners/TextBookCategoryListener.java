/*
 * Opens TextBookListActivity for a tapped textbook category, with "CategoryId" read by position
 * from the fragment's adapter and "CategoryName" taken from the captured Book2.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import e.e.c.r.DataSnapshot;

import app.callbacks.ItemClickListener;
import app.message.Book2;

import gh.evan.teachersguide.Fragments.TextBooksFragment$1;
import gh.evan.teachersguide.ListAct.TextBookListActivity;

public class TextBookCategoryListener implements ItemClickListener {
    public final TextBooksFragment$1 owner;
    /**
     * Fixed at construction; supplies the name for every click.
     */
    public final Book2 item;

    public TextBookCategoryListener(TextBooksFragment$1 textBooksFragment$1, Book2 book2) {
        owner = textBooksFragment$1;
        item = book2;
    }

    /**
     * The click flag is not read; the fragment starts the Intent created from getActivity().
     */
    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        Intent intent = new Intent(owner.fragment.getActivity(), TextBookListActivity.class);
        intent.putExtra("CategoryId",((DataSnapshot)owner.fragment.adapter.r.n(position)).b.k());
        // The two extras describe the same category only if item belongs to the row at this
        // position.
        intent.putExtra("CategoryName", item.getName());
        owner.fragment.startActivity(intent);

    }
}
