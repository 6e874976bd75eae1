// Stand-in for the ads library's rewarded ad reward item; the app does not read it.
package com.google.android.gms.ads.rewarded;

/**
 * The library's interface declares getType and getAmount; this one declares nothing.
 */
public interface RewardItem {
}
