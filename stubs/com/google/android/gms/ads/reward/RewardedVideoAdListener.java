// Stand-in for the ads library's old rewarded video listener.
package com.google.android.gms.ads.reward;

/**
 * Callbacks of the old rewarded video ad, as the stand-in service (e.e.b.b.h.a.pf) calls them.
 * On show the order is opened, video started, rewarded, video completed, closed.
 */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewardedVideoCompleted();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLeftApplication();
}
