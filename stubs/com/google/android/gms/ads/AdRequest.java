// Stand-in for the ads library's ad request and its builder; a request carries no data. Field a
// is the request parcel that the app's inlined rewarded video load reads.
package com.google.android.gms.ads;

import e.e.b.b.h.a.hf2;

public class AdRequest {
    public final hf2 a = new hf2();

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
