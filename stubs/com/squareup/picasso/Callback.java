// Stand-in for the image loader's callback: told on the main thread whether an image was set.
package com.squareup.picasso;

public interface Callback {
    void onSuccess();

    void onError(Exception e);
}
