/*
 * Handles the rate dialog's remind-later button by storing the current time in milliseconds under
 * android_rate_remind_interval. MainActivity compares that stored time with remindInterval through
 * RateManager.isOverDate before showing the dialog again.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Date;

public final class RemindLaterListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final RateCallback callback;

    public RemindLaterListener(Context context, RateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final SharedPreferences.Editor editor = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        editor.remove("android_rate_remind_interval");
        editor.putLong("android_rate_remind_interval", new Date().getTime());
        editor.apply();

        // callback is null when the weakly held listener was cleared or never set.
        if (callback != null)
            callback.onButtonClicked(which);
    }
}
