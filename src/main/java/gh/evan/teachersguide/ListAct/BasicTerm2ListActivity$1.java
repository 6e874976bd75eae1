/*
 * Abstract database-backed adapter that turns Book entries into RestaurantViewHolder rows;
 * concrete subclasses supply creation and binding. It keeps the owning BasicTerm2ListActivity so
 * that row clicks can act on it.
 */
package gh.evan.teachersguide.ListAct;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import app.holder.RestaurantViewHolder;
import app.message.Book;

/**
 * The adapter of BasicTerm2ListActivity's list; its rows' click listeners reach the activity through it.
 */
public abstract class BasicTerm2ListActivity$1 extends FirebaseRecyclerAdapter<Book, RestaurantViewHolder> {
    public final BasicTerm2ListActivity activity;

    public BasicTerm2ListActivity$1(FirebaseRecyclerOptions<Book> options, BasicTerm2ListActivity activity) {
        super(options);
        this.activity = activity;
    }
}
