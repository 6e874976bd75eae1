// Stand-in for the ads library's InterstitialAd under its shrunk package:
// a = isLoaded, b = loadAd, c = setAdListener, d = setAdUnitId, f = show.
package e.e.b.b.a;

import android.content.Context;

public class InterstitialAd extends com.google.android.gms.ads.InterstitialAd {
    public InterstitialAd(Context context) {
        super(context);
    }

    public boolean a() {
        return isLoaded();
    }

    public void b(com.google.android.gms.ads.AdRequest request) {
        loadAd(request);
    }

    public void c(com.google.android.gms.ads.AdListener listener) {
        setAdListener(listener);
    }

    public void d(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void f() {
        show();
    }
}
