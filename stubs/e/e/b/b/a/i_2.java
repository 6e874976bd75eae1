// Stand-in for the ads library's InterstitialAd under its shrunk short name.
package e.e.b.b.a;

import android.content.Context;

public class i_2 extends InterstitialAd {
    public i_2(Context context) {
        super(context);
    }
}
