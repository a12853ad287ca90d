// Stand-in for Google Mobile Ads' AdInfo: the query info and the ad string served for it.
package com.google.android.gms.ads.query;

public class AdInfo {
    private QueryInfo queryInfo;
    private String adString;

    public AdInfo(QueryInfo queryInfo, String adString) {
        this.queryInfo = queryInfo;
        this.adString = adString;
    }
}
