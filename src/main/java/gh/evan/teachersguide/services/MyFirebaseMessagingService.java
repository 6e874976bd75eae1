/*
 * Service whose static helper registers the "teachers_guide_alerts" notification channel. The
 * service itself accepts no binding, since onBind returns null.
 */
package gh.evan.teachersguide.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Messaging service of the app. createNotificationChannel prepares the notification channel that
 * its notifications use.
 */
public class MyFirebaseMessagingService extends Service {
    /**
     * Notifications must name this id to be posted in the channel.
     */
    public static final String CHANNEL_ID = "teachers_guide_alerts";

    public static void createNotificationChannel(Context context) {
        // Notification channels exist only from Android 8.0 (API 26); on older versions nothing is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Teachers guide alerts",
                    NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
