// Stand-in for Play Core's app update module: a() = the update manager for its context.
package e.e.b.d.a.a;

import android.content.Context;

public class g_2 {
    private final Context context;
    private b_2 manager;

    public g_2(Context context) {
        this.context = context;
    }

    public synchronized b_2 a() {
        if (manager == null) {
            manager = new b_2(context);
        }
        return manager;
    }
}
