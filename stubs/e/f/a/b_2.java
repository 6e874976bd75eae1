// Stand-in for the file download library's entry point: c(context) starts a new download request.
package e.f.a;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static e.f.a.c.a c(Context context) {
        return new e.f.a.c.a(context);
    }
}
