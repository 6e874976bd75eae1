package app.reward;

import android.util.Log;

import e.e.b.b.a.z.a;
import e.e.b.b.a.z.c_2;

import gh.evan.teachersguide.BookDetailsActivity.BasicSchoolTerm3BookDetail;

/**
 * Ad callback tied to one BasicSchoolTerm3BookDetail screen. Each method delegates to that screen
 * or only logs.
 */
public class BasicTerm3RewardListener extends c_2 {
    public final BasicSchoolTerm3BookDetail detail;

    /**
     * Opens the reader with the screen's bookId, read when the call happens rather than at
     * construction.
     */
    @Override
    public void d(a rewardItem) {
        BasicSchoolTerm3BookDetail.openReader(detail,detail.bookId);
    }

    public BasicTerm3RewardListener(BasicSchoolTerm3BookDetail detail) {
        this.detail = detail;
    }
    /**
     * Asks the screen to reload its rewarded ad.
     */
    @Override
    public void a() {
        BasicSchoolTerm3BookDetail.reloadRewardedAd(detail);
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
