package signals;

import com.unity3d.scar.adapter.common.SignalsCountdown;

/**
 * Keeps a generated query info in the store and hands the query to the callbacks; either way the
 * countdown is told that the request has ended.
 */
public class SignalCallbackListener implements SignalListener {
    private SignalsCountdown countdown;
    private SignalStore signalStore;
    private SignalCallbacks signalCallbacks;

    public SignalCallbackListener(SignalsCountdown countdown, SignalStore signalStore, SignalCallbacks signalCallbacks) {
        this.countdown = countdown;
        this.signalStore = signalStore;
        this.signalCallbacks = signalCallbacks;
    }

    @Override
    public void onSuccess(String placementId, String query, Object queryInfo) {
        signalStore.put(placementId, queryInfo);
        signalCallbacks.onSignalCollected(placementId, query);
        countdown.countDown();
    }

    @Override
    public void onFailure(String message) {
        signalCallbacks.onSignalFailure(message);
        countdown.countDown();
    }
}
