// Stand-in for the ads library's RewardedAdLoadCallback under its shrunk short name.
package e.e.b.b.a.z;

public abstract class d_2 extends RewardedAdLoadCallback {
}
