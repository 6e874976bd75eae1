// Stand-in for the ads library's rewarded video service: f0 = set listener holder, Z4 = load,
// y = show, W3 = pause, j7 = destroy.
package e.e.b.b.h.a;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.dynamic.IObjectWrapper;

public class pf {
    // Whether an ad is ready to show; a test may set it false to model "no ad loaded".
    public boolean loaded;
    private zf.Holder holder;

    public void f0(zf.Holder holder) {
        this.holder = holder;
    }

    // Loads at once and reports it.
    public void Z4(xf request) {
        loaded = true;
        RewardedVideoAdListener listener = listener();
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    // Posts opened, started, rewarded, completed, closed; the listener is read when the task runs.
    public void y() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Unlike a live ad, a show always runs the whole sequence and grants a reward, with no
        // user watching.
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardedVideoAdListener listener = listener();
            if (listener == null) {
                return;
            }
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem() {
            });
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoAdClosed();
        });
    }

    // Nothing is playing, so there is nothing to pause.
    public void W3(IObjectWrapper context) {
    }

    public void j7(IObjectWrapper context) {
        loaded = false;
        holder = null;
    }

    private RewardedVideoAdListener listener() {
        return holder == null ? null : holder.o;
    }
}
