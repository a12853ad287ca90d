/*
 * Initialises the SDK by requesting query info for placements and reporting one result per
 * initialisation. Each call makes a Signals object that holds a countdown sized to its number of
 * requests. SignalAdLoader is handed both the countdown and the callbacks, which store queries by
 * placement or record a failure. When the count reaches zero, the listener receives either the
 * query map or the failure message.
 */
package delegate;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ads.query.SignalAdLoader;

import com.unity3d.scar.adapter.common.SignalsCountdown;

import signals.SignalCallbacks;

import queryinfo.QueryInfoProvider;

import sdk.InitializationListener;
import sdk.SdkDelegate;

/**
 * Generates query info into the provider and tells the listener once every request has ended.
 */
public class QueryInfoDelegate implements SdkDelegate {
    private SignalAdLoader signalAdLoader;

    public QueryInfoDelegate(QueryInfoProvider queryInfoProvider) {
        signalAdLoader = new SignalAdLoader(queryInfoProvider);
    }

    @Override
    public void initializeWithIds(Context context, String[] interstitialIds, String[] rewardedIds, InitializationListener listener) {
        // The count is the length of both arrays together. With both empty it starts at 0, and
        // because countDown decrements before checking, it never reaches 0, so the listener is not
        // told.
        Signals signals = new Signals(interstitialIds.length + rewardedIds.length, listener);
        for (String placementId : interstitialIds) {
            // The flag is true for the interstitial ids and false for the rewarded ones.
            signalAdLoader.getSignal(context, placementId, true, signals.countdown, signals);
        }
        for (String placementId : rewardedIds) {
            signalAdLoader.getSignal(context, placementId, false, signals.countdown, signals);
        }
    }

    @Override
    public void initializeSdk(Context context, InitializationListener listener) {
        // Two requests, one per flag value, so the countdown starts at 2.
        Signals signals = new Signals(2, listener);
        signalAdLoader.getSignals(context, true, signals.countdown, signals);
        signalAdLoader.getSignals(context, false, signals.countdown, signals);
    }

    /**
     * Gathers one initialisation's queries; any failed request makes the whole one fail.
     */
    private static class Signals implements SignalCallbacks {
        private Map<String, String> queries = new HashMap<>();
        private String failure;
        private SignalsCountdown countdown;

        Signals(int requests, final InitializationListener listener) {
            countdown = new SignalsCountdown(requests, new Runnable() {
                @Override
                public void run() {
                    // With any failure, all collected queries are dropped and only the most recent
                    // failure message is passed on.
                    if (failure == null) {
                        listener.onInitializationComplete(queries);
                    } else {
                        listener.onInitializationFailed(failure);
                    }
                }
            });
        }

        @Override
        public void onSignalCollected(String placementId, String query) {
            // A repeated placement id keeps the query collected later.
            queries.put(placementId, query);
        }

        @Override
        public void onSignalFailure(String message) {
            failure = message;
        }
    }
}
