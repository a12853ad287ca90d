/*
 * Interstitial form of the base ad wrapper. The constructor creates the ad for the config's ad
 * unit and a listener bridge around it. The inherited load ends in doLoad here, and show plays the
 * ad once it has loaded.
 */
package app.ads.wrapper;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.InterstitialAd;

import com.unity3d.scar.adapter.common.GmaAdapterError;
import com.unity3d.scar.adapter.common.AdapterErrorHandler;
import com.unity3d.scar.adapter.common.InterstitialEventListener;

import com.google.android.gms.ads.query.QueryInfo;

import adbase.AdConfig;
import adbase.AdLoadCallback;

public class InterstitialWrapper extends AbstractScarAd {
    private InterstitialAd interstitialAd;
    private InterstitialListener listener;

    public InterstitialWrapper(Context context, QueryInfo queryInfo, AdConfig adConfig, AdapterErrorHandler errorHandler, InterstitialEventListener eventListener) {
        super(context, adConfig, queryInfo, errorHandler);

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adConfig.getAdUnitId());

        listener = new InterstitialListener(interstitialAd, eventListener);
    }

    @Override
    public void show(Activity activity) {
        // Showing before the ad has loaded reports an ad-not-loaded error instead of showing. The
        // activity argument is not used.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else{
            errorHandler.handleError(GmaAdapterError.adNotLoadedError(adConfig));
        }
    }

    @Override
    public void doLoad(AdLoadCallback listener, AdRequest request) {
        // The bridge is installed before loadAd so the loaded event reaches it. The bridge's load
        // callback is replaced on each load, so only the latest caller is told.
        interstitialAd.setAdListener(this.listener.getAdListener());
        this.listener.setListener(listener);
        interstitialAd.loadAd(request);
    }
}
