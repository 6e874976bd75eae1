// Stand-in for the ads library's ad request and its builder; a request carries no data.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        // Hands back the most derived request alias.
        public e.e.b.b.a.d_2 build() {
            return new e.e.b.b.a.d_2();
        }
    }
}
