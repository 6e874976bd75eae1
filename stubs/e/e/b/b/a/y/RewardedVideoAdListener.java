// Stand-in for the ads library's old rewarded video listener.
package e.e.b.b.a.y;

import e.e.b.b.h.a.wf;

/**
 * Callbacks of the old rewarded video ad, as the stand-in service (e.e.b.b.h.a.pf) calls them:
 * I = loaded, K0 = opened, B0 = video started, L0 = rewarded, A0 = video completed,
 * w0 = closed, n0 = failed to load (error code), G = left the application.
 * On show the order is K0, B0, L0, A0, w0.
 */
public interface RewardedVideoAdListener {
    void I();

    void K0();

    void B0();

    void w0();

    void A0();

    void n0(int errorCode);

    void L0(wf rewardItem);

    void G();
}
