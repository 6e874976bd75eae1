// Stand-in for the ads library's rewarded ad: loads at once; when shown it opens, grants the
// reward and closes (posted to the main looper). After showing it is not loaded until loaded again.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        loaded = true;
        // This is called at once on the caller's thread; the library calls back later, after a
        // network fetch.
        callback.onRewardedAdLoaded();
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!loaded) {
            main.post(() -> callback.onRewardedAdFailedToShow(0));
            return;
        }
        loaded = false;
        main.post(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem() {
            });
            callback.onRewardedAdClosed();
        });
    }
}
