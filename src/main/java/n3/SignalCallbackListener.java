package n3;

import com.unity3d.scar.adapter.common.a_2;

/**
 * Keeps a generated query info in the store and hands the query to the callbacks; either way the
 * handler is told that the request has ended.
 */
public class SignalCallbackListener implements SignalListener {
    private a_2 scarAdHandler;
    private SignalStore signalStore;
    private SignalCallbacks signalCallbacks;

    public SignalCallbackListener(a_2 scarAdHandler, SignalStore signalStore, SignalCallbacks signalCallbacks) {
        this.scarAdHandler = scarAdHandler;
        this.signalStore = signalStore;
        this.signalCallbacks = signalCallbacks;
    }

    @Override
    public void onSuccess(String placementId, String query, Object queryInfo) {
        signalStore.put(placementId, queryInfo);
        signalCallbacks.onSignalCollected(placementId, query);
        scarAdHandler.a();
    }

    @Override
    public void onFailure(String message) {
        signalCallbacks.onSignalFailure(message);
        scarAdHandler.a();
    }
}
