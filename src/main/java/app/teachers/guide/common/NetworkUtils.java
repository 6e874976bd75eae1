/*
 * Reports connectivity from the active network. It returns false when the connectivity service is
 * missing or no network is active, and true only when that network is connected, not merely
 * connecting.
 */
package app.teachers.guide.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check that the screens ask before they read the database.
 */
public class NetworkUtils {

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
