/*
 * Test double for the adapter's listener and callback interfaces: each event is appended to seen
 * as a short text, in the order it arrives. Initialisation success is the exception, since its
 * query map is kept in queries instead. Both kinds of failure record as "failed: " plus the
 * message, so they look alike in seen.
 */
package app.scar.ads;

import com.unity3d.scar.adapter.common.InterstitialEventListener;
import com.unity3d.scar.adapter.common.RewardedEventListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import signals.SignalCallbacks;
import sdk.InitializationListener;

/** Records, in order, what the adapter tells its handlers and listeners. */
class Events implements InterstitialEventListener, RewardedEventListener, InitializationListener, SignalCallbacks {
    final List<String> seen = new ArrayList<>();
    Map<String, String> queries;

    public void onAdLoaded() { seen.add("loaded"); }
    public void onAdOpened() { seen.add("opened"); }
    public void onAdClicked() { seen.add("clicked"); }
    public void onUserEarnedReward() { seen.add("reward"); }
    public void onAdClosed() { seen.add("closed"); }
    public void onInitializationComplete(Map<String, String> queries) { this.queries = queries; }
    public void onInitializationFailed(String message) { seen.add("failed: " + message); }
    public void onSignalCollected(String placementId, String query) { seen.add(placementId + "=" + query); }
    public void onSignalFailure(String message) { seen.add("failed: " + message); }
}
