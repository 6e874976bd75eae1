// Stand-in for Play Core's missing-splits factory: a(context) = the checker.
package e.e.b.d.a.g;

import android.content.Context;

public class b_2 {
    public static d_2 a(Context context) {
        return new d_2();
    }
}
