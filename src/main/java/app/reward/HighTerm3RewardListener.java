/*
 * Handles rewarded-ad events for a HighSchoolTerm3BookDetail screen: earning the reward opens the
 * reader for the screen's bookId as it is at that moment, closing the ad calls requestRewardedAd
 * on the screen, and the failed-show and opened events are only logged under the tag Reward.
 */
package app.reward;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import gh.evan.teachersguide.BookDetailsActivity.HighSchoolTerm3BookDetail;

public class HighTerm3RewardListener extends RewardedAdCallback {
    public final HighSchoolTerm3BookDetail detail;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        HighSchoolTerm3BookDetail.openReader(detail,detail.bookId);
    }

    public HighTerm3RewardListener(HighSchoolTerm3BookDetail detail) {
        this.detail = detail;
    }
    @Override
    public void onRewardedAdClosed() {
        HighSchoolTerm3BookDetail.requestRewardedAd(detail);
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
