// Stand-in for the ads library's initializer; there is no ad service to start.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }

    // The init listener declares no callbacks, so nothing is reported back.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
