/*
 * Handles rewarded-ad events for HighTerm2DetailActivity, which creates this callback when the
 * read button is tapped: earning the reward calls startReader with the activity's current bookId,
 * closing the ad starts a new load, and the failed-show and opened events are only logged.
 */
package app.reward;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class HighTerm2RewardListener extends RewardedAdCallback {
    public final HighTerm2DetailActivity activity;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        HighTerm2DetailActivity.startReader(activity,activity.bookId);
    }

    public HighTerm2RewardListener(HighTerm2DetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRewardedAdClosed() {
        HighTerm2DetailActivity.reloadRewardedAd(activity);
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
