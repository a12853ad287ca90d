// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback: told how a query generation ended.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public abstract void onSuccess(QueryInfo queryInfo);

    public abstract void onFailure(String message);
}
