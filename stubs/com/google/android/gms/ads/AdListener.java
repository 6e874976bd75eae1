// Stand-in for the ads library's interstitial listener; only the close callback is used.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The library's class also has load, failure, open and click callbacks; this one has only the
     * close callback.
     */
    public void onAdClosed() {
    }
}
