// Stand-in for Google Mobile Ads' RewardedAdCallback: told of a shown rewarded ad's events.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onUserEarnedReward() {
    }

    public void onRewardedAdClosed() {
    }
}
