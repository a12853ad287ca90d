package com.unity3d.scar.adapter.common;

/**
 * Told of an interstitial ad's events.
 */
public interface InterstitialEventListener
{
    void onAdLoaded();
    void onAdOpened();
    void onAdClicked();
    void onAdClosed();
}
