/*
 * Collects ad signals by asking the Google Mobile Ads SDK to generate QueryInfo for one placement.
 * The result flows through a QueryCallback into a SignalCallbackListener built from the countdown,
 * store and callbacks passed in. A request without a placement id gets only an error.
 */
package ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.query.QueryInfo;

import signals.SignalCallbackListener;
import signals.SignalCallbacks;
import signals.SignalCollectorBase;
import signals.SignalStore;

public class SignalAdLoader extends SignalCollectorBase {
    private SignalStore signalStore;

    public SignalAdLoader(SignalStore signalStore) {
        this.signalStore = signalStore;
    }

    @Override
    public void getSignals(Context context, boolean isInterstitial, com.unity3d.scar.adapter.common.SignalsCountdown countdown, SignalCallbacks signalCallbacks) {
        // Without a placement id no query can be generated, so this variant only hands an error to
        // reportSignalError along with the same countdown and callbacks.
        reportSignalError("GMA v1950 - SCAR signal retrieval required a placementId", countdown, signalCallbacks);
    }

    @Override
    public void getSignal(Context context, String placementId, boolean isInterstitial, com.unity3d.scar.adapter.common.SignalsCountdown countdown, SignalCallbacks signalCallbacks) {
        AdRequest adRequest = new AdRequest.Builder().build();

        QueryCallback queryCallback = new QueryCallback(placementId, new SignalCallbackListener(countdown, signalStore, signalCallbacks));
        // The boolean picks the ad format: true generates an interstitial query, false a rewarded
        // one.
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, adRequest, queryCallback);
    }
}
