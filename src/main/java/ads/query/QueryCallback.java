/*
 * Adapts the Google Mobile Ads query-info callback to a SignalListener. A failure message passes
 * through unchanged. A success is forwarded with the placement id captured at construction, the
 * query string and the full QueryInfo.
 */
package ads.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalListener;

public class QueryCallback extends QueryInfoGenerationCallback {
    private String placementId;
    private SignalListener listener;

    public QueryCallback(String placementId, SignalListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public void onFailure(String message) {
        listener.onFailure(message);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        listener.onSuccess(placementId, queryInfo.getQuery(), queryInfo);
    }
}
