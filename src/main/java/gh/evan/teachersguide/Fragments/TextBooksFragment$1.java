/*
 * Abstract database-backed adapter that turns Book2 entries into RestaurantViewHolder rows;
 * subclasses supply creation and binding. It keeps the owning TextBooksFragment so that row clicks
 * can act on it.
 */
package gh.evan.teachersguide.Fragments;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import app.holder.RestaurantViewHolder;
import app.message.Book2;

/**
 * The adapter of TextBooksFragment's list; its rows' click listeners reach the fragment through it.
 */
public abstract class TextBooksFragment$1 extends FirebaseRecyclerAdapter<Book2, RestaurantViewHolder> {
    public final TextBooksFragment fragment;

    public TextBooksFragment$1(FirebaseRecyclerOptions<Book2> options, TextBooksFragment fragment) {
        super(options);
        this.fragment = fragment;
    }
}
