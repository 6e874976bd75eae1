package app.reward;

import android.util.Log;

import e.e.b.b.a.z.a;
import e.e.b.b.a.z.c_2;

import gh.evan.teachersguide.BookDetailsActivity.TextBookDetailActivity;

/**
 * Ad callback tied to one TextBookDetailActivity. Each method delegates to that activity or only
 * logs.
 */
public class TextBookRewardListener extends c_2 {
    public final TextBookDetailActivity activity;

    /**
     * Opens the reader with the activity's bookId, read when the call happens rather than at
     * construction.
     */
    @Override
    public void d(a rewardItem) {
        TextBookDetailActivity.openReader(activity,activity.bookId);
    }

    public TextBookRewardListener(TextBookDetailActivity activity) {
        this.activity = activity;
    }
    /**
     * Asks the activity to reload its rewarded ad.
     */
    @Override
    public void a() {
        TextBookDetailActivity.requestRewardedAd(activity);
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
