package app.reward;

import android.util.Log;

import e.e.b.b.a.z.a;
import e.e.b.b.a.z.c_2;

import gh.evan.teachersguide.BookDetailsActivity.ExamDetailActivity;

/**
 * Ad callback tied to one ExamDetailActivity. Each method delegates to that activity or only logs.
 */
public class ExamDetailRewardListener extends c_2 {
    public final ExamDetailActivity activity;

    /**
     * Opens the reader with the activity's bookId, read when the call happens.
     */
    @Override
    public void d(a rewardItem) {
        ExamDetailActivity.openReader(activity,activity.bookId);
    }

    public ExamDetailRewardListener(ExamDetailActivity activity) {
        this.activity = activity;
    }
    /**
     * Asks the activity to reload its rewarded ad.
     */
    @Override
    public void a() {
        ExamDetailActivity.reloadRewardedAd(activity);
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
