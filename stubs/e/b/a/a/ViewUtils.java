// Stand-in for the app's outlined helper class: ad request, titled dialog, inflation, linear
// interpolation and an interstitial load with a new request.
package e.b.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ViewUtils {
    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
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

    public static void loadInterstitialAd(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(buildAdRequest());
    }
}
