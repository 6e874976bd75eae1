// Stand-in for the ads library's AdListener under its shrunk package: a = onAdClosed.
package e.e.b.b.a;

public abstract class AdListener extends com.google.android.gms.ads.AdListener {
    public void a() {
    }

    @Override
    public void onAdClosed() {
        a();
    }
}
