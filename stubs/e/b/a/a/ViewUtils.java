// Stand-in for a shrunk helper class under a real name: ad request, titled dialog, inflation.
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
}
