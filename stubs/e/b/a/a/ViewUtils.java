// Stand-in for the app's outlined helper class: ad request, titled dialog, inflation, linear
// interpolation and an interstitial load with a new request.
package e.b.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import e.e.b.b.a.d_2;

public class ViewUtils {
    public static d_2 buildAdRequest() {
        return new d_2.a().a();
    }

    public static void showAlert(SweetAlertDialog dialog, String title, String text) {
        dialog.setTitleText(title).setContentText(text).show();
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    // Called as interpolate(end, start, t, start), giving (end - start) * t + start.
    public static float interpolate(float end, float start, float t, float offset) {
        return (end - start) * t + offset;
    }

    public static void loadInterstitialAd(com.google.android.gms.ads.InterstitialAd interstitialAd) {
        interstitialAd.loadAd(buildAdRequest());
    }
}
