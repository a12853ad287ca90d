/*
 * Bridges GMA interstitial callbacks to an event listener and an optional load callback. The
 * wrapper installs getAdListener on the ad before loading and hands over its load callback through
 * setListener. Loaded, clicked, closed and opened events all reach the event handler; only the
 * loaded event also reaches the load callback.
 */
package app.ads.wrapper;

import com.google.android.gms.ads.AdListener;

import com.google.android.gms.ads.InterstitialAd;

import com.unity3d.scar.adapter.common.InterstitialEventListener;

import adbase.AdLoadCallback;

public class InterstitialListener {

    private InterstitialAd interstitialAd;
    private InterstitialEventListener eventHandler;
    private AdLoadCallback externalListener;

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            eventHandler.onAdLoaded();
            // The load callback is optional. Before setListener runs, or after it is given null,
            // only the event handler is told.
            if(externalListener != null) {
                externalListener.onAdLoaded();
            }
        }

        @Override
        public void onAdClicked() {
            eventHandler.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            eventHandler.onAdClosed();
        }

        @Override
        public void onAdOpened() {
            eventHandler.onAdOpened();
        }
    };

    public InterstitialListener(InterstitialAd interstitialAd, InterstitialEventListener eventHandler){
        this.interstitialAd = interstitialAd;
        this.eventHandler = eventHandler;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setListener(AdLoadCallback listener){
        this.externalListener = listener;
    }
}
