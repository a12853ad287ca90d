package n3;

import android.content.Context;

import com.unity3d.scar.adapter.common.a_2;

/**
 * Collects signals (generated queries) for all placements of a format or for one placement.
 */
public abstract class SignalCollectorBase {
    public abstract void getSignals(Context context, boolean isInterstitial, a_2 scarAdHandler, SignalCallbacks signalCallbacks);

    public abstract void getSignal(Context context, String placementId, boolean isInterstitial, a_2 scarAdHandler, SignalCallbacks signalCallbacks);

    /**
     * Reports the error as a failed request: the callbacks get the message, the handler is told
     * that the request has ended.
     */
    public void reportSignalError(String message, a_2 scarAdHandler, SignalCallbacks signalCallbacks) {
        signalCallbacks.onSignalFailure(message);
        scarAdHandler.a();
    }
}
