// Stand-in for the ads library's request converter: a(context, parcel) = request info.
package e.e.b.b.h.a;

import android.content.Context;

public class gc2 {
    public static fc2 a(Context context, hf2 parcel) {
        return new fc2();
    }
}
