package app.reward;

import android.util.Log;

import e.e.b.b.a.z.a;
import e.e.b.b.a.z.c_2;

import gh.evan.teachersguide.BookDetailsActivity.HighSchoolTerm1BookDetail;

/**
 * Ad callback tied to one HighSchoolTerm1BookDetail screen. Each method delegates to that screen
 * or only logs.
 */
public class HighTerm1RewardListener extends c_2 {
    public final HighSchoolTerm1BookDetail detail;

    /**
     * Opens the reader with the screen's bookId, read when the call happens.
     */
    @Override
    public void d(a rewardItem) {
        HighSchoolTerm1BookDetail.openReader(detail,detail.bookId);
    }

    public HighTerm1RewardListener(HighSchoolTerm1BookDetail detail) {
        this.detail = detail;
    }
    /**
     * Asks the screen to refresh its rewarded ad.
     */
    @Override
    public void a() {
        HighSchoolTerm1BookDetail.refreshRewardedAd(detail);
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
