// Stand-in for the ads library's old rewarded video reward item; the app does not read it.
package com.google.android.gms.ads.reward;

/**
 * The library's interface declares getType and getAmount; this one declares nothing.
 */
public interface RewardItem {
}
