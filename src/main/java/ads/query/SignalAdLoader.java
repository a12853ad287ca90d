package ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.query.QueryInfo;

import n3.SignalCallbackListener;
import n3.SignalCallbacks;
import n3.SignalCollectorBase;
import n3.SignalStore;

public class SignalAdLoader extends SignalCollectorBase {
    private SignalStore signalSource;

    public SignalAdLoader(SignalStore signalSource) {
        this.signalSource = signalSource;
    }

    @Override
    public void getSignals(Context context, boolean isInterstitial, com.unity3d.scar.adapter.common.a_2 scarAdHandler, SignalCallbacks signalCallbacks) {
        // This overload has no placement id, so it always reports an error and never generates a
        // query.
        reportSignalError("GMA v1950 - SCAR signal retrieval required a placementId", scarAdHandler, signalCallbacks);
    }

    @Override
    public void getSignal(Context context, String placementId, boolean isInterstitial, com.unity3d.scar.adapter.common.a_2 scarAdHandler, SignalCallbacks signalCallbacks) {
        AdRequest adRequest = new AdRequest.Builder().build();

        QueryCallback queryCallback = new QueryCallback(placementId, new SignalCallbackListener(scarAdHandler, signalSource, signalCallbacks));
        // Any request that is not interstitial is generated as rewarded. The result reaches the
        // listener through QueryCallback, tagged with the placement id.
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, adRequest, queryCallback);
    }
}
