/*
 * Abstract database-backed adapter that turns Book2 entries into RestaurantViewHolder rows;
 * concrete subclasses supply creation and binding. It keeps the owning
 * HighSchoolLessonFragmentTerm1 so that row clicks can act on it.
 */
package gh.evan.teachersguide.Fragments;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import app.holder.RestaurantViewHolder;
import app.message.Book2;

/**
 * The adapter of HighSchoolLessonFragmentTerm1's list; its rows' click listeners reach the fragment through it.
 */
public abstract class HighSchoolLessonFragmentTerm1$1 extends FirebaseRecyclerAdapter<Book2, RestaurantViewHolder> {
    public final HighSchoolLessonFragmentTerm1 fragment;

    public HighSchoolLessonFragmentTerm1$1(FirebaseRecyclerOptions<Book2> options, HighSchoolLessonFragmentTerm1 fragment) {
        super(options);
        this.fragment = fragment;
    }
}
