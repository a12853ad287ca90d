package signals;

/**
 * Told how one query generation ended.
 */
public interface SignalListener {
    void onSuccess(String placementId, String query, Object queryInfo);

    void onFailure(String message);
}
