// Stand-in for the ads library's RewardedAd under its shrunk package:
// a = isLoaded, b = loadAd, c = show.
package e.e.b.b.a.z;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd extends com.google.android.gms.ads.rewarded.RewardedAd {
    public RewardedAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public boolean a() {
        return isLoaded();
    }

    public void b(AdRequest request,
                  com.google.android.gms.ads.rewarded.RewardedAdLoadCallback callback) {
        loadAd(request, callback);
    }

    public void c(Activity activity, c_2 callback) {
        show(activity, callback);
    }
}
