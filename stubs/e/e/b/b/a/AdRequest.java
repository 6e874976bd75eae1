// Stand-in for the ads library's AdRequest under its shrunk package: field a = request parcel,
// nested a = builder whose a() builds.
package e.e.b.b.a;

import e.e.b.b.h.a.hf2;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public final hf2 a = new hf2();

    protected AdRequest() {
    }

    public static class a extends com.google.android.gms.ads.AdRequest.Builder {
        public d_2 a() {
            return build();
        }
    }
}
