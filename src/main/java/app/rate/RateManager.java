/*
 * Holds the rate prompt's settings and counters around one application context.
 */
package app.rate;

import android.content.Context;

import java.util.Date;

/**
 * Shared settings of the rate prompt: launches needed, days since install and days since "later"
 * before the dialog is due. MainActivity keeps the counts in "android_rate_pref_file".
 */
public class RateManager {
    public static RateManager instance;

    public final Context context;
    public final RateConfig options = new RateConfig();
    public int installDate;
    public int launchTimes;
    public int remindInterval;
    public boolean debug;

    public RateManager(Context context) {
        // Only the application context is kept, so this object holds on to no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * True once at least threshold days have passed since targetDate (milliseconds).
     */
    public static boolean isOverDate(long targetDate, int threshold) {
        // The 24L makes the product a long. A threshold of 30 needs 2,592,000,000 ms, which would
        // overflow an int; a threshold of 3 needs 259,200,000 ms to have passed.
        return new Date().getTime() - targetDate >= threshold * 24L * 60 * 60 * 1000;
    }
}
