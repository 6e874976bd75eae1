/*
 * Abstract database-backed adapter that turns Book entries into RestaurantViewHolder rows;
 * concrete subclasses supply creation and binding. It keeps the owning TextBookListActivity so
 * that row clicks can act on it.
 */
package gh.evan.teachersguide.ListAct;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import app.holder.RestaurantViewHolder;
import app.message.Book;

/**
 * The adapter of TextBookListActivity's list; its rows' click listeners reach the activity through it.
 */
public abstract class TextBookListActivity$1 extends FirebaseRecyclerAdapter<Book, RestaurantViewHolder> {
    public final TextBookListActivity activity;

    public TextBookListActivity$1(FirebaseRecyclerOptions<Book> options, TextBookListActivity activity) {
        super(options);
        this.activity = activity;
    }
}
