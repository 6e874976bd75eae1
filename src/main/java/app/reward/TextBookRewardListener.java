/*
 * Handles rewarded-ad events for a TextBookDetailActivity: earning the reward opens the reader for
 * the activity's bookId as it is at that moment, closing the ad calls requestRewardedAd on the
 * activity, and the failed-show and opened events are only logged under the tag Reward.
 */
package app.reward;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import gh.evan.teachersguide.BookDetailsActivity.TextBookDetailActivity;

public class TextBookRewardListener extends RewardedAdCallback {
    public final TextBookDetailActivity activity;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        TextBookDetailActivity.openReader(activity,activity.bookId);
    }

    public TextBookRewardListener(TextBookDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRewardedAdClosed() {
        TextBookDetailActivity.requestRewardedAd(activity);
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
