package app.scar.ads;

import android.content.Context;

import app.ads.wrapper.InterstitialWrapper;
import app.ads.wrapper.RewardedWrapper;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;

import com.google.android.gms.ads.query.QueryInfo;

import adbase.AdConfig;
import adbase.AdLoadCallback;

import queryinfo.QueryInfoProvider;

import delegate.QueryInfoDelegate;

/**
 * Loads ads for one placement at a time and registers each under its placement id from the load
 * callback.
 */
public class ScarAdapter extends j_2 {

    private QueryInfoProvider queryInfoProvider = new QueryInfoProvider();

    public ScarAdapter(d_2 errorHandler){
        super(errorHandler);
        // The delegate gets the same provider instance that c and d read query info from.
        a = new QueryInfoDelegate(queryInfoProvider);
    }

    @Override
    public void c(final Context context, AdConfig adConfig, g_2 listener) {
        // A null result is not checked here; the wrapper's load reports it to the error handler
        // instead of loading.
        QueryInfo info = (QueryInfo)queryInfoProvider.getQueryInfo(adConfig.getPlacementId());
        final InterstitialWrapper interstitial = new InterstitialWrapper(context, info, adConfig, d, listener);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                interstitial.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // Runs only after the ad reports a successful load, so a failed load
                        // registers nothing.
                        ScarAdapter.this.b.put(adConfig.getPlacementId(), interstitial);
                    }
                });
            }
        };
        k_2.a(runnable);
    }

    @Override
    public void d(Context context, AdConfig adConfig, h_2 listener) {
        QueryInfo info = (QueryInfo)queryInfoProvider.getQueryInfo(adConfig.getPlacementId());
        final RewardedWrapper rewarded = new RewardedWrapper(context, info, adConfig, d, listener);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                rewarded.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        ScarAdapter.this.b.put(adConfig.getPlacementId(), rewarded);
                    }
                });
            }
        };
        k_2.a(runnable);
    }
}
