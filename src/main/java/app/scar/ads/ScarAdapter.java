/*
 * Ad adapter that loads interstitial and rewarded ads using query info looked up by placement id.
 * Each load method builds a wrapper right away, then posts the actual load as a runnable to the
 * main thread. When the ad reports loaded, the wrapper is stored in loadedAds under its placement
 * id, replacing any earlier entry for that id.
 */
package app.scar.ads;

import android.content.Context;

import app.ads.wrapper.InterstitialWrapper;
import app.ads.wrapper.RewardedWrapper;

import com.unity3d.scar.adapter.common.AdapterErrorHandler;
import com.unity3d.scar.adapter.common.InterstitialEventListener;
import com.unity3d.scar.adapter.common.RewardedEventListener;
import com.unity3d.scar.adapter.common.AdsAdapterBase;
import com.unity3d.scar.adapter.common.MainThread;

import com.google.android.gms.ads.query.QueryInfo;

import adbase.AdConfig;
import adbase.AdLoadCallback;

import queryinfo.QueryInfoProvider;

import delegate.QueryInfoDelegate;

public class ScarAdapter extends AdsAdapterBase {

    /**
     * A single provider, shared with the delegate created in the constructor.
     */
    private QueryInfoProvider queryInfoProvider = new QueryInfoProvider();

    public ScarAdapter(AdapterErrorHandler errorHandler){
        super(errorHandler);
        // The delegate gets the same provider instance that loadInterstitialAd and loadRewardedAd
        // read query info from.
        sdkDelegate = new QueryInfoDelegate(queryInfoProvider);
    }

    @Override
    public void loadInterstitialAd(final Context context, AdConfig adConfig, InterstitialEventListener listener) {
        // If the provider returns null for the placement, the wrapper reports a query-not-found
        // error on load instead of loading.
        QueryInfo info = (QueryInfo)queryInfoProvider.getQueryInfo(adConfig.getPlacementId());
        final InterstitialWrapper interstitial = new InterstitialWrapper(context, info, adConfig, errorHandler, listener);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                interstitial.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // Only the loaded callback registers the wrapper. The captured adConfig
                        // supplies the key.
                        ScarAdapter.this.loadedAds.put(adConfig.getPlacementId(), interstitial);
                    }
                });
            }
        };
        // The load itself runs in the posted runnable, not during this call.
        MainThread.post(runnable);
    }

    @Override
    public void loadRewardedAd(Context context, AdConfig adConfig, RewardedEventListener listener) {
        // Same flow as the interstitial path, with a rewarded wrapper stored under the placement
        // id.
        QueryInfo info = (QueryInfo)queryInfoProvider.getQueryInfo(adConfig.getPlacementId());
        final RewardedWrapper rewarded = new RewardedWrapper(context, info, adConfig, errorHandler, listener);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                rewarded.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        ScarAdapter.this.loadedAds.put(adConfig.getPlacementId(), rewarded);
                    }
                });
            }
        };
        MainThread.post(runnable);
    }
}
