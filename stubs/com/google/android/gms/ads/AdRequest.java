// Stand-in for Google Mobile Ads' AdRequest: a request, carrying the ad info it was built with.
package com.google.android.gms.ads;

import com.google.android.gms.ads.query.AdInfo;

public class AdRequest {
    private AdInfo adInfo;

    private AdRequest(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /** Null when the request was built without ad info. */
    public AdInfo getAdInfo() {
        return adInfo;
    }

    public static class Builder {
        private AdInfo adInfo;

        public Builder setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(adInfo);
        }
    }
}
