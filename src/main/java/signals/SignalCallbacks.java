package signals;

/**
 * Told of each generated query and of each failed request.
 */
public interface SignalCallbacks {
    void onSignalCollected(String placementId, String query);

    void onSignalFailure(String message);
}
