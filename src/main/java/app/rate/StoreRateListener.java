/*
 * Handles the rate dialog's positive button by opening the app's store page on Google Play or the
 * Amazon store, chosen by config.store. It then turns the dialog off for good by writing
 * android_rate_is_agree_show_dialog as false, and finally reports the button to callback.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import java.util.Iterator;

public final class StoreRateListener implements DialogInterface.OnClickListener {
    public final RateConfig config;
    public final Context context;
    public final RateCallback callback;

    public StoreRateListener(RateConfig config, Context context, RateCallback callback) {
        this.config = config;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        final Intent intent;
        if (config.store == StoreType.GOOGLEPLAY) {
            intent = createPlayStoreIntent(context);
        } else {
            intent = createAmazonIntent(context);
        }

        // startActivity runs before the preference write, so if it throws, for example when no app
        // handles the amzn scheme, the dialog stays enabled and callback is not told.
        context.startActivity(intent);

        final SharedPreferences.Editor editor = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        editor.putBoolean("android_rate_is_agree_show_dialog", false);
        editor.apply();

        if (callback != null)
            callback.onButtonClicked(which);
    }

    /**
     * Create the Play Store intent
     *
     * @return the intent which leads to the play store
     */
    @SuppressWarnings("ConstantConditions")
    private Intent createPlayStoreIntent(Context context) {
        final String packageName = context.getPackageName();
        final Intent intent = new Intent(Intent.ACTION_VIEW, packageName != null ? Uri.parse("https://play.google.com/store/apps/details?id=" + packageName) : null);
        // Open in the Play Store app only when it is installed
        boolean playStoreInstalled = false;
        // Linear scan of the installed applications that stops at the first package named
        // com.android.vending.
        Iterator<ApplicationInfo> iterator = context.getPackageManager().getInstalledApplications(0).iterator();
        while (iterator.hasNext()) {
            if (iterator.next().packageName.equals("com.android.vending")) {
                playStoreInstalled = true;
                break;
            }
        }
        // Pinning the package makes the Play Store app open the page; without it the https link
        // goes to whatever app handles it, such as a browser.
        if (playStoreInstalled) {
            intent.setPackage("com.android.vending");
        }

        return intent;
    }

    /**
     * Create amazon store intent
     *
     * @return the intent which leads to the amazon store
     */
    @SuppressWarnings("ConstantConditions")
    private Intent createAmazonIntent(Context context) {
        final String packageName = context.getPackageName();
        return new Intent(Intent.ACTION_VIEW, packageName != null ? Uri.parse("amzn://apps/android?p=" + packageName) : null);
    }
}
