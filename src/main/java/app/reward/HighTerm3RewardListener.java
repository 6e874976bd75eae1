package app.reward;

import android.util.Log;

import e.e.b.b.a.z.a;
import e.e.b.b.a.z.c_2;

import gh.evan.teachersguide.BookDetailsActivity.HighSchoolTerm3BookDetail;

/**
 * Ad callback tied to one HighSchoolTerm3BookDetail screen. Each method delegates to that screen
 * or only logs.
 */
public class HighTerm3RewardListener extends c_2 {
    public final HighSchoolTerm3BookDetail detail;

    /**
     * Opens the reader with the screen's bookId, read when the call happens.
     */
    @Override
    public void d(a rewardItem) {
        HighSchoolTerm3BookDetail.openReader(detail,detail.bookId);
    }

    public HighTerm3RewardListener(HighSchoolTerm3BookDetail detail) {
        this.detail = detail;
    }
    /**
     * Asks the screen to retry loading its rewarded ad.
     */
    @Override
    public void a() {
        HighSchoolTerm3BookDetail.requestRewardedAd(detail);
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
