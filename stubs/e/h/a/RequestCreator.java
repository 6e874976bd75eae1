// Stand-in for the image loader's request under its shrunk package: a = into.
package e.h.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;

public class RequestCreator extends com.squareup.picasso.RequestCreator {
    public RequestCreator(com.squareup.picasso.Picasso picasso, String url) {
        super(picasso, url);
    }

    public void a(ImageView view, Callback callback) {
        into(view, callback);
    }
}
