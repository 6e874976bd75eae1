// Stand-in for the ads library's old rewarded video ad (its internal implementation class):
// c = lock, d_4 = listener holder, a = ad service, b = context.
package e.e.b.b.h.a;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class zf implements RewardedVideoAd {
    public final Object c = new Object();
    public final Holder d_4 = new Holder();
    public final pf a = new pf();
    public final Context b;

    public zf(Context context) {
        b = context;
    }

    @Override
    public boolean isLoaded() {
        synchronized (c) {
            return a.loaded;
        }
    }

    // Holds the app's listener; the service reads o each time it calls back.
    public static class Holder {
        public RewardedVideoAdListener o;
    }
}
