package queryinfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import signals.SignalStore;

/**
 * Keeps the query info generated for each placement.
 */
public class QueryInfoProvider implements SignalStore {
    private Map<String, Object> queryInfos = new ConcurrentHashMap<>();

    @Override
    public void put(String placementId, Object queryInfo) {
        queryInfos.put(placementId, queryInfo);
    }

    /**
     * Null when none was generated for the placement.
     */
    public Object getQueryInfo(String placementId) {
        return queryInfos.get(placementId);
    }
}
