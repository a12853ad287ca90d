package app.ads.wrapper;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import com.unity3d.scar.adapter.common.h_2;

import adbase.AdLoadCallback;

import rewarded.RewardedAd;
import rewarded.RewardedAdLoadCallback;

/**
 * Holds the callbacks handed to the rewarded ad and the load callback set for each load.
 */
public class RewardedListener {

    private RewardedAd rewardedAd;
    private h_2 eventHandler;
    private AdLoadCallback listener;

    private RewardedAdCallback rewardedCallback = new RewardedAdCallback() {
    };

    private RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {

    };

    public RewardedListener(RewardedAd rewardedAd, h_2 eventHandler){
        this.rewardedAd = rewardedAd;
        this.eventHandler = eventHandler;
    }

    public RewardedAdCallback getRewardedCallback() {
        return rewardedCallback;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    /**
     * Replaces any earlier callback.
     */
    public void setListener(AdLoadCallback listener){
        this.listener = listener;
    }
}
