package sdk;

import android.content.Context;

public interface SdkDelegate {
    /**
     * Generates query info for each interstitial and each rewarded placement id.
     */
    void initializeWithIds(Context context, String[] interstitialIds, String[] rewardedIds, InitializationListener listener);

    /**
     * Generates query info without placement ids.
     */
    void initializeSdk(Context context, InitializationListener listener);
}
