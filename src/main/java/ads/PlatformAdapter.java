package ads;

/**
 * The platform's ads, sharing and rating, as the popups use them.
 */
public interface PlatformAdapter {
    boolean isRewardVideoAvailable();

    void showRewardVideo();

    void showInterstitial();

    void shareApp();

    void rateApp();
}
