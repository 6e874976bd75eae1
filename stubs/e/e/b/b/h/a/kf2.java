// Stand-in for the ads library's internal singleton: d = instance, a = new rewarded video ad.
package e.e.b.b.h.a;

import android.content.Context;

public class kf2 {
    private static final kf2 instance = new kf2();

    public static kf2 d() {
        return instance;
    }

    public zf a(Context context) {
        return new zf(context);
    }
}
