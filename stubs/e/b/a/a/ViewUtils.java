// Stand-in for a shrunk helper class under a real name: ad request, titled dialog, inflation.
package e.b.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;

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
}
