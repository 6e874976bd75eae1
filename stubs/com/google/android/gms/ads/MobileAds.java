// Stand-in for the ads library's initializer (there is no ad service to start) and its factory of
// the old rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import e.e.b.b.h.a.zf;

public class MobileAds {
    /**
     * The app id is ignored here; the library starts its ad service with it.
     */
    public static void initialize(Context context, String appId) {
    }

    // The init listener declares no callbacks, so nothing is reported back.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }

    // A new ad each call.
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new zf(context);
    }
}
