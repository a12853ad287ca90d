package com.unity3d.scar.adapter.common;

/**
 * Told of a rewarded ad's events.
 */
public interface RewardedEventListener
{
    void onAdLoaded();
    void onAdOpened();
    void onUserEarnedReward();
    void onAdClosed();
}
