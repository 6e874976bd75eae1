/*
 * Abstract database-backed adapter that turns Book entries into RestaurantViewHolder rows;
 * subclasses supply creation and binding. It keeps the owning BookListActivity so that row clicks
 * can act on it.
 */
package gh.evan.teachersguide.ListAct;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import app.holder.RestaurantViewHolder;
import app.message.Book;

/**
 * The adapter of BookListActivity's list; its rows' click listeners reach the activity through it.
 */
public abstract class BookListActivity$1 extends FirebaseRecyclerAdapter<Book, RestaurantViewHolder> {
    public final BookListActivity activity;

    public BookListActivity$1(FirebaseRecyclerOptions<Book> options, BookListActivity activity) {
        super(options);
        this.activity = activity;
    }
}
