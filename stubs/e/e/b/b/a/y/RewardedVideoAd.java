// Stand-in for the ads library's old rewarded video ad type; the work is in e.e.b.b.h.a.zf.
package e.e.b.b.a.y;

public interface RewardedVideoAd {
}
