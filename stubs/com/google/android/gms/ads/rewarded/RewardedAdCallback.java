// Stand-in for the ads library's rewarded ad show callback.
package com.google.android.gms.ads.rewarded;

/**
 * Called by RewardedAd.show on the main looper: onRewardedAdOpened, onUserEarnedReward,
 * onRewardedAdClosed; onRewardedAdFailedToShow (error code 0) when the ad was not loaded.
 */
public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
