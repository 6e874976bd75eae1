package app.reward;

import android.util.Log;

import e.e.b.b.a.z.a;
import e.e.b.b.a.z.c_2;

/**
 * Ad callback tied to one HighTerm2DetailActivity. Each method delegates to that activity or only
 * logs.
 */
public class HighTerm2RewardListener extends c_2 {
    public final HighTerm2DetailActivity activity;

    /**
     * Opens the reader with the activity's bookId, read when the call happens.
     */
    @Override
    public void d(a rewardItem) {
        HighTerm2DetailActivity.startReader(activity,activity.bookId);
    }

    public HighTerm2RewardListener(HighTerm2DetailActivity activity) {
        this.activity = activity;
    }
    /**
     * Replaces the activity's rewardAd with a freshly loading one.
     */
    @Override
    public void a() {
        HighTerm2DetailActivity.reloadRewardedAd(activity);
    }

    @Override
    public void b(int i) {
        Log.d("Reward", "onRewardedAd failed to show");
    }

    @Override
    public void c() {
        Log.d("Reward", "onRewardedAdOpened: Ad open ");
    }
}
