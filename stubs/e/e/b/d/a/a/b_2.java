// Stand-in for Play Core's app update manager: a = complete update, b = get update info,
// c = register install listener, d = start update flow for result, e = unregister.
package e.e.b.d.a.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import e.e.b.d.a.d.c_2;
import e.e.b.d.a.d.d_2;
import e.e.b.d.a.i.o;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    // Store state reported by b(); only tests (and a()) change it. Default: no update.
    public static int availability = 1;
    public static int installStatus = 0;
    public static boolean allowed = true;

    private final Context context;
    private final List<c_2> listeners = new ArrayList<>();

    public b_2(Context context) {
        this.context = context;
    }

    // Records the update as installed and tells the registered listeners.
    public void a() {
        installStatus = 4;
        availability = 1;
        for (c_2 listener : new ArrayList<>(listeners)) {
            listener.a(new d_2(installStatus));
        }
    }

    public o<a> b() {
        return new o<>(new s(availability, installStatus, allowed));
    }

    public void c(c_2 listener) {
        listeners.add(listener);
    }

    // Opens the app's store page for result with the given request code.
    public void d(a info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        // info and updateType are ignored here; Play Core instead launches its own update flow
        // from info and returns whether it started.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            throw new IntentSender.SendIntentException(e);
        }
    }

    public void e(c_2 listener) {
        listeners.remove(listener);
    }
}
