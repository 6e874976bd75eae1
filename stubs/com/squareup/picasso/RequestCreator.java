// Stand-in for the image loader's request: into() loads the URL into an ImageView.
package com.squareup.picasso;

import android.widget.ImageView;

/**
 * Unlike Picasso, no main-thread or null check.
 */
public class RequestCreator {
    private final Picasso picasso;
    private final String url;

    RequestCreator(Picasso picasso, String url) {
        this.picasso = picasso;
        this.url = url;
    }

    public void into(ImageView view, Callback callback) {
        picasso.enqueue(url, view, callback);
    }
}
