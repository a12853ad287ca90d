/*
 * Wraps one rewarded ad of the mobile ads library for the config's ad unit. The ad and its
 * listener are made once in the constructor and reused by every load and show. doLoad gives the
 * listener the caller's load callback and starts the load with the request it is handed. show
 * plays the ad through the listener's rewarded callback. The errorHandler and adConfig it uses
 * come from the superclass.
 */
package app.ads.wrapper;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.unity3d.scar.adapter.common.GmaAdapterError;
import com.unity3d.scar.adapter.common.AdapterErrorHandler;
import com.unity3d.scar.adapter.common.RewardedEventListener;

import com.google.android.gms.ads.query.QueryInfo;

import adbase.AdConfig;
import adbase.AdLoadCallback;

public class RewardedWrapper extends AbstractScarAd {
    private RewardedAd rewardedAd;
    private RewardedListener listener;

    public RewardedWrapper(Context context, QueryInfo queryInfo, AdConfig adConfig, AdapterErrorHandler errorHandler, RewardedEventListener eventListener) {
        super(context, adConfig, queryInfo, errorHandler);

        // The ad unit is fixed here, so a different unit needs a new wrapper.
        rewardedAd = new RewardedAd(context, adConfig.getAdUnitId());

        // The same listener object serves every later doLoad and show.
        listener = new RewardedListener(rewardedAd, eventListener);
    }

    @Override
    public void show(Activity activity) {
        // Showing before loading has finished reports an error instead.
        if(rewardedAd.isLoaded()) {
            rewardedAd.show(activity, listener.getRewardedCallback());
        }else{
            errorHandler.handleError(GmaAdapterError.adNotLoadedError(adConfig));
        }
    }

    @Override
    public void doLoad(AdLoadCallback listener, AdRequest request) {
        // Replaces any earlier callback, so only the latest load's callback hears of success.
        this.listener.setListener(listener);
        rewardedAd.loadAd(request, this.listener.getLoadCallback());
    }
}
