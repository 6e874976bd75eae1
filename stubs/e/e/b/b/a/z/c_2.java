// Stand-in for the ads library's rewarded ad show callback.
package e.e.b.b.a.z;

/**
 * Called by RewardedAd.show on the main looper: c = opened, d = user earned the reward,
 * a = closed; b = failed to show (error code 0, the ad was not loaded).
 */
public abstract class c_2 {
    public void a() {
    }

    public void b(int errorCode) {
    }

    public void c() {
    }

    public void d(a rewardItem) {
    }
}
