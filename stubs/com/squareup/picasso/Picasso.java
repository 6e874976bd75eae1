// Stand-in for the image loader: one shared instance that fetches an image URL on a worker thread,
// decodes it with BitmapFactory and sets it on the ImageView on the main thread. A null or empty
// URL, or a failed load, leaves the view as it is.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
    private static Picasso singleton;

    private final ExecutorService workers = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "picasso");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    // The URL last asked for each view, so a late result never lands in a recycled view.
    private final Map<ImageView, String> targets = new WeakHashMap<>();

    private Picasso() {
    }

    /** The shared instance. */
    public static synchronized Picasso get() {
        if (singleton == null) {
            singleton = new Picasso();
        }
        return singleton;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(this, url);
    }

    /** Called on the main thread by RequestCreator.into. */
    void enqueue(String url, ImageView view, Callback callback) {
        targets.put(view, url);
        // A null URL is skipped, as in Picasso, which also cancels any earlier request. An empty
        // one is skipped too, where Picasso's load throws IllegalArgumentException.
        if (url == null || url.isEmpty()) {
            return;
        }
        workers.execute(() -> {
            // The image is fetched afresh every time; unlike Picasso, there is no memory or disk
            // cache.
            Bitmap bitmap = decode(url);
            main.post(() -> deliver(url, view, bitmap, callback));
        });
    }

    private void deliver(String url, ImageView view, Bitmap bitmap, Callback callback) {
        if (!url.equals(targets.get(view))) {
            return;
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onError(new IOException("Cannot load image " + url));
        }
    }

    private static Bitmap decode(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
