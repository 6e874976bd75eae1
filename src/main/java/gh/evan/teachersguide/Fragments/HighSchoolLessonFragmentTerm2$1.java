/*
 * Abstract database-backed adapter that turns Book2 entries into RestaurantViewHolder rows;
 * concrete subclasses supply creation and binding. It keeps the owning
 * HighSchoolLessonFragmentTerm2 so that row clicks can act on it.
 */
package gh.evan.teachersguide.Fragments;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import app.holder.RestaurantViewHolder;
import app.message.Book2;

/**
 * The adapter of HighSchoolLessonFragmentTerm2's list; its rows' click listeners reach the fragment through it.
 */
public abstract class HighSchoolLessonFragmentTerm2$1 extends FirebaseRecyclerAdapter<Book2, RestaurantViewHolder> {
    public final HighSchoolLessonFragmentTerm2 fragment;

    public HighSchoolLessonFragmentTerm2$1(FirebaseRecyclerOptions<Book2> options, HighSchoolLessonFragmentTerm2 fragment) {
        super(options);
        this.fragment = fragment;
    }
}
