// Stand-in for the ads library's interstitial ad: loads at once, and closes at once when shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    // Ad unit ids are not used by the stand-in.
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // This marks the ad loaded at once; the library fetches it over the network and tells the
        // listener when done.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // Callers set the listener after show(), so the close is posted and reads the listener then.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener;
            if (current != null) {
                current.onAdClosed();
            }
        });
    }
}
