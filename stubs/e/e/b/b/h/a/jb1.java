// Stand-in for a shrunk helper class: k0 = connectivity check, c = cached Play Core update
// component, i0 = "must be set" check.
package e.e.b.b.h.a;

import android.content.Context;

import app.teachers.guide.common.NetworkUtils;

public class jb1 {
    public static e.e.b.d.a.a.u c;

    public static boolean k0(Context context) {
        return NetworkUtils.isConnectedToInternet(context);
    }

    public static void i0(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
