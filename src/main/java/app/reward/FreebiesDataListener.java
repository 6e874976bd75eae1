/*
 * Fills a FreebiesBookDetail screen from a database callback: f stores the helper's result for the
 * snapshot value and Book.class in the screen's book field, then copies its image, name and
 * description into that screen's views, while b does nothing.
 */
package app.reward;

import e.e.c.r.c_2;
import e.e.c.r.d_2;

import com.squareup.picasso.Picasso;

import app.message.Book;

import gh.evan.teachersguide.BookDetailsActivity.FreebiesBookDetail;

public class FreebiesDataListener implements e.e.c.r.u {
    public final FreebiesBookDetail detail;

    public FreebiesDataListener(FreebiesBookDetail detail) {
        this.detail = detail;
    }
    @Override
    public void f(c_2 dataSnapshot) {
        detail.book = e.e.c.r.y.a1.p.a.b(dataSnapshot.a_4.o.getValue(), Book.class);
        // A missing record maps to null and leaves the views as they were.
        if (detail.book == null) return;
        // Picasso loads the image asynchronously into bookImage, and the null callback means there
        // is no success or error hook.
        Picasso.get().load(detail.book.getImage()).into(detail.bookImage,null);
        detail.collapsingToolbar.setTitle(detail.book.getName());
        detail.bookName.setText(detail.book.getName());
        detail.bookDescription.setText(detail.book.getDescription());
    }
    @Override
    public void b(d_2 databaseError) {

    }
}
