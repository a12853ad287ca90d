package adbase;

/**
 * What one ad is loaded with: its placement, the ad unit, the ad string served for it and the
 * metadata of the query info it was served for.
 */
public class AdConfig {
    private String placementId;
    private String adUnitId;
    private String adString;
    private String queryInfoMetadata;

    public AdConfig(String placementId, String adUnitId, String adString, String queryInfoMetadata) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.adString = adString;
        this.queryInfoMetadata = queryInfoMetadata;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdString() {
        return adString;
    }

    public String getQueryInfoMetadata() {
        return queryInfoMetadata;
    }
}
