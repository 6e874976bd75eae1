// Stand-in for the ads library's old rewarded video ad type; the work is in e.e.b.b.h.a.zf, whose
// internals the app drives directly (only isLoaded goes through this type).
package com.google.android.gms.ads.reward;

/**
 * The library's interface also declares loadAd, show and setRewardedVideoAdListener.
 */
public interface RewardedVideoAd {
    boolean isLoaded();
}
