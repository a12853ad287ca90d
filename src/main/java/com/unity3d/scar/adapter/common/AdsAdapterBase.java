package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adbase.AdWrapper;
import sdk.InitializationListener;
import sdk.SdkDelegate;

public abstract class AdsAdapterBase implements AdsAdapter
{

    /**
     * Ads keyed by placement id. ConcurrentHashMap rejects null keys, so showAd() needs a
     * non-null placementId.
     */
    protected Map<String, AdWrapper> loadedAds = new ConcurrentHashMap<>();
    protected AdapterErrorHandler errorHandler;
    protected AdWrapper shownAd;
    /**
     * Never set here, so a subclass must assign it before initializeWithIds() or initializeSdk()
     * is called.
     */
    protected SdkDelegate sdkDelegate;

    public AdsAdapterBase(AdapterErrorHandler errorHandler)
    {
        this.errorHandler = errorHandler;
    }

    /**
     * Looks up the ad stored for the placement and shows it with the given {@link Activity},
     * or reports an error to the listener if there is none.
     */
    @Override
    public void showAd(final Activity activity, String gameId, String placementId)
    {
        final AdWrapper ad = loadedAds.get(placementId);
        if (ad == null)  /* getting ad for specified placementId was unsuccessful */
        {
            // The gameId is passed as the second id of the no-ad error.
            errorHandler.handleError(GmaAdapterError.noAdError(placementId, gameId,
                    "Could not find ad for placement '" + placementId + "'."));
        }
        else    /* getting ad for specified placementId was successful */
        {
            // The ad is not removed from the map when shown, so the same placement can be shown
            // again.
            shownAd = ad;
            MainThread.post(new Runnable()
            {
                @Override
                public void run()
                {
                    ad.show(activity);
                }
            });
        }
    }

    @Override
    public void initializeWithIds(Context context,
                  String[] interstitialIds,
                  String[] rewardedIds,
                  InitializationListener initializationListener)
    {
        sdkDelegate.initializeWithIds(context, interstitialIds, rewardedIds, initializationListener);
    }

    @Override
    public void initializeSdk(Context context, InitializationListener initializationListener)
    {
        sdkDelegate.initializeSdk(context, initializationListener);
    }
}
