/*
 * Fills a TextBookDetailActivity from a database callback: f stores the helper's result for the
 * snapshot value and Book.class in the activity's book field, then copies its image, name and
 * description into that activity's views, while b does nothing.
 */
package app.reward;

import e.e.c.r.c_2;
import e.e.c.r.d_2;

import com.squareup.picasso.Picasso;

import app.message.Book;

import gh.evan.teachersguide.BookDetailsActivity.TextBookDetailActivity;

public class TextBookDataListener implements e.e.c.r.u {
    public final TextBookDetailActivity activity;

    public TextBookDataListener(TextBookDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void f(c_2 dataSnapshot) {
        activity.book = e.e.c.r.y.a1.p.a.b(dataSnapshot.a_4.o.getValue(), Book.class);
        // A missing record maps to null and leaves the views as they were.
        if (activity.book == null) return;
        // Picasso loads the image asynchronously into bookImage, and the null callback means there
        // is no success or error hook.
        Picasso.get().load(activity.book.getImage()).into(activity.bookImage,null);
        activity.collapsingToolbar.setTitle(activity.book.getName());
        activity.bookName.setText(activity.book.getName());
        activity.bookDescription.setText(activity.book.getDescription());
    }
    @Override
    public void b(d_2 databaseError) {

    }
}
