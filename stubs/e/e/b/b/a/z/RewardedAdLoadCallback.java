// Stand-in for the ads library's RewardedAdLoadCallback under its shrunk package:
// a = onRewardedAdFailedToLoad, b = onRewardedAdLoaded.
package e.e.b.b.a.z;

public abstract class RewardedAdLoadCallback
        extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public void a(int errorCode) {
    }

    public void b() {
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        a(errorCode);
    }

    @Override
    public void onRewardedAdLoaded() {
        b();
    }
}
