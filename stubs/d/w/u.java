// Stand-in for a shrunk ads helper: Y1 = log a message with an exception (the ads library's
// remote-call failure log, inlined into the app).
package d.w;

import android.util.Log;

public class u {
    public static void Y1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
