package signals;

/**
 * Keeps generated query info under its placement id.
 */
public interface SignalStore {
    void put(String placementId, Object queryInfo);
}
