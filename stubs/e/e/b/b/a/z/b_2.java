// Stand-in for the ads library's RewardedAd under its shrunk short name.
package e.e.b.b.a.z;

import android.content.Context;

public class b_2 extends RewardedAd {
    public b_2(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
