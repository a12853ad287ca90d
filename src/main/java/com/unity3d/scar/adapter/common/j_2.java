package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adbase.AdWrapper;
import sdk.InitializationListener;
import sdk.SdkDelegate;

public abstract class j_2 implements f_2
{

    /**
     * Ads keyed by placement id. ConcurrentHashMap rejects null keys, so e() needs a non-null
     * placementId.
     */
    protected Map b = new ConcurrentHashMap<>();
    protected d_2 d;
    protected AdWrapper c;
    /**
     * Never set here, so a subclass must assign it before a() or b() is called.
     */
    protected SdkDelegate a;

    public j_2(d_2 listener)
    {
        this.d = listener;
    }

    /**
     * Looks up the ad stored for the placement and shows it with the given {@link Activity},
     * or reports an error to the listener if there is none.
     */
    @Override
    public void e(final Activity activity, String gameId, String placementId)
    {
        final AdWrapper ad = (AdWrapper) b.get(placementId);
        if (ad == null)  /* getting ad for specified placementId was unsuccessful */
        {
            // The gameId is passed as the second id of the no-ad error.
            d.handleError(b_2.f(placementId, gameId,
                    "Could not find ad for placement '" + placementId + "'."));
        }
        else    /* getting ad for specified placementId was successful */
        {
            // The ad is not removed from the map when shown, so the same placement can be shown
            // again.
            c = ad;
            k_2.a(new Runnable()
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
    public void a(Context context,
                  String[] gameIds,
                  String[] placementIds,
                  InitializationListener initializationListener)
    {
        a.initializeWithIds(context, gameIds, placementIds, initializationListener);
    }

    @Override
    public void b(Context context, InitializationListener initializationListener)
    {
        a.initializeSdk(context, initializationListener);
    }
}
