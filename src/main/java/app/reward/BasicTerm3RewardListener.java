/*
 * Handles rewarded-ad events for a BasicSchoolTerm3BookDetail screen: earning the reward opens the
 * reader for the screen's bookId as it is at that moment, closing the ad asks the screen to load a
 * new one, and the failed-show and opened events are only logged under the tag Reward.
 */
package app.reward;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import gh.evan.teachersguide.BookDetailsActivity.BasicSchoolTerm3BookDetail;

public class BasicTerm3RewardListener extends RewardedAdCallback {
    public final BasicSchoolTerm3BookDetail detail;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        BasicSchoolTerm3BookDetail.openReader(detail,detail.bookId);
    }

    public BasicTerm3RewardListener(BasicSchoolTerm3BookDetail detail) {
        this.detail = detail;
    }
    @Override
    public void onRewardedAdClosed() {
        BasicSchoolTerm3BookDetail.reloadRewardedAd(detail);
    }

    @Override
    public void onRewardedAdFailedToShow(int i) {
        Log.d("Reward", "onRewardedAd failed to show");
    }

    @Override
    public void onRewardedAdOpened() {
        Log.d("Reward", "onRewardedAdOpened: Ad open ");
    }
}
