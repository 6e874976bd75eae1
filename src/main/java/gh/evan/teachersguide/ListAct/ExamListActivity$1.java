/*
 * Abstract database-backed adapter that turns Book entries into RestaurantViewHolder rows;
 * subclasses supply creation and binding. It keeps the owning ExamListActivity so that row clicks
 * can act on it.
 */
package gh.evan.teachersguide.ListAct;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import app.holder.RestaurantViewHolder;
import app.message.Book;

/**
 * The adapter of ExamListActivity's list; its rows' click listeners reach the activity through it.
 */
public abstract class ExamListActivity$1 extends FirebaseRecyclerAdapter<Book, RestaurantViewHolder> {
    public final ExamListActivity activity;

    public ExamListActivity$1(FirebaseRecyclerOptions<Book> options, ExamListActivity activity) {
        super(options);
        this.activity = activity;
    }
}
