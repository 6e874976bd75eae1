package app.reward;

import android.util.Log;

import e.e.b.b.a.z.a;
import e.e.b.b.a.z.c_2;

import gh.evan.teachersguide.BookDetailsActivity.BasicSchoolTerm2BookDetail;

/**
 * Ad callback tied to one BasicSchoolTerm2BookDetail screen. Each method delegates to that screen
 * or only logs.
 */
public class BasicTerm2RewardListener extends c_2 {
    public final BasicSchoolTerm2BookDetail detail;

    /**
     * Opens the reader with the screen's bookId, read when the call happens rather than at
     * construction.
     */
    @Override
    public void d(a rewardItem) {
        BasicSchoolTerm2BookDetail.openReader(detail,detail.bookId);
    }

    public BasicTerm2RewardListener(BasicSchoolTerm2BookDetail detail) {
        this.detail = detail;
    }
    /**
     * Asks the screen to reload its rewarded ad.
     */
    @Override
    public void a() {
        BasicSchoolTerm2BookDetail.reloadRewardedAd(detail);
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
