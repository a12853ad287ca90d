/*
 * Loads interstitial and rewarded ads for a config and reports their events to the given listener.
 * It initialises the SDK either for given placement ids or without them, and showAd later shows a
 * kept ad by placement.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import adbase.AdConfig;
import sdk.InitializationListener;

public interface AdsAdapter
{

    void loadInterstitialAd(Context context, AdConfig adConfig, InterstitialEventListener listener);
    void loadRewardedAd(Context context, AdConfig adConfig, RewardedEventListener listener);
    void initializeWithIds(Context context, String[] interstitialIds, String[] rewardedIds, InitializationListener initializationListener);
    void initializeSdk(Context context, InitializationListener initializationListener);
    /**
     * Shows the ad kept for placementId on the given activity.
     */
    void showAd(Activity activity, String gameId, String placementId);
}
