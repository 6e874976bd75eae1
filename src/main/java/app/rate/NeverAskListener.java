/*
 * Handles the rate dialog's never-ask button by saving android_rate_is_agree_show_dialog as false.
 * MainActivity reads that flag with a default of true as a gate, so afterwards the dialog appears
 * only when debug is on; the pressed button is then reported to callback.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class NeverAskListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final RateCallback callback;

    public NeverAskListener(Context context, RateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        final SharedPreferences.Editor editor = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        editor.putBoolean("android_rate_is_agree_show_dialog", false);
        editor.apply();

        if (callback != null)
            callback.onButtonClicked(which);
    }
}
