// Stand-in for a shrunk ads helper: R = initialize ads with an app id, Y1 = log a message with an
// exception.
package d.w;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

public class u {
    public static void R(Context context, String appId) {
        MobileAds.initialize(context, appId);
    }

    public static void Y1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
