// Stand-in for the shrunk helper class: a = linear interpolation, w = showAlert, F = inflate,
// G = buildAdRequest, y = load an interstitial with a new request.
package e.b.a.a;

import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

public class a extends ViewUtils {
    // Called as a(end, start, t, start), giving (end - start) * t + start.
    public static float a(float end, float start, float t, float offset) {
        return (end - start) * t + offset;
    }

    public static void w(SweetAlertDialog dialog, String title, String text) {
        showAlert(dialog, title, text);
    }

    public static View F(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return inflate(parent, layoutId, root, attach);
    }

    public static AdRequest G() {
        return buildAdRequest();
    }

    public static void y(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(buildAdRequest());
    }
}
