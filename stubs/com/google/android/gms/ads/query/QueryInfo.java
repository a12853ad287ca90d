// Stand-in for Google Mobile Ads' QueryInfo: generates a query (the format and the request's
// identity) and hands it to the callback at once.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    private String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        callback.onSuccess(new QueryInfo(format + ":" + Integer.toHexString(request.hashCode())));
    }

    public String getQuery() {
        return query;
    }
}
