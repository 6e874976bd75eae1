/*
 * Handles rewarded-ad events for an ExamDetailActivity: earning the reward opens the reader for
 * the activity's bookId as it is at that moment, closing the ad asks the activity to load a new
 * one, and the failed-show and opened events are only logged under the tag Reward.
 */
package app.reward;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import gh.evan.teachersguide.BookDetailsActivity.ExamDetailActivity;

public class ExamDetailRewardListener extends RewardedAdCallback {
    public final ExamDetailActivity activity;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ExamDetailActivity.openReader(activity,activity.bookId);
    }

    public ExamDetailRewardListener(ExamDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRewardedAdClosed() {
        ExamDetailActivity.reloadRewardedAd(activity);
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
