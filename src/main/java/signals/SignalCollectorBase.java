package signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.SignalsCountdown;

/**
 * Collects signals (generated queries) for all placements of a format or for one placement.
 */
public abstract class SignalCollectorBase {
    public abstract void getSignals(Context context, boolean isInterstitial, SignalsCountdown countdown, SignalCallbacks signalCallbacks);

    public abstract void getSignal(Context context, String placementId, boolean isInterstitial, SignalsCountdown countdown, SignalCallbacks signalCallbacks);

    /**
     * Reports the error as a failed request: the callbacks get the message, the countdown is told
     * that the request has ended.
     */
    public void reportSignalError(String message, SignalsCountdown countdown, SignalCallbacks signalCallbacks) {
        signalCallbacks.onSignalFailure(message);
        countdown.countDown();
    }
}
