/*
 * Bridges rewarded-ad callbacks to an event listener and an optional load callback. It exposes two
 * separate callbacks: one for display events and one for load completion. Each holds a reference
 * to the same event handler.
 */
package app.ads.wrapper;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import com.unity3d.scar.adapter.common.RewardedEventListener;

import adbase.AdLoadCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedListener {

    private RewardedAd rewardedAd;
    private RewardedEventListener eventHandler;
    private AdLoadCallback listener;

    /**
     * Display callback: opened, reward earned and closed each go only to the event handler, never
     * to the load callback.
     */
    private RewardedAdCallback rewardedCallback = new RewardedAdCallback() {
        @Override
        public void onRewardedAdOpened() {
            eventHandler.onAdOpened();
        }

        @Override
        public void onUserEarnedReward() {
            eventHandler.onUserEarnedReward();
        }

        @Override
        public void onRewardedAdClosed() {
            eventHandler.onAdClosed();
        }
    };

    /**
     * Load callback: the event handler is told first. Then the load callback set through
     * setListener is told, if one is set.
     */
    private RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            eventHandler.onAdLoaded();
            if(listener != null) {
                listener.onAdLoaded();
            }
        }
    };

    public RewardedListener(RewardedAd rewardedAd, RewardedEventListener eventHandler){
        this.rewardedAd = rewardedAd;
        this.eventHandler = eventHandler;
    }

    public RewardedAdCallback getRewardedCallback() {
        return rewardedCallback;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    public void setListener(AdLoadCallback listener){
        this.listener = listener;
    }
}
