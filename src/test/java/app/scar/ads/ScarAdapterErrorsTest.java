/*
 * Drives ScarAdapter under Robolectric into its error paths: a load with no query info, a second
 * show of ads already shown, and SignalAdLoader asked with and without a placement. Adapter errors
 * are kept as codes in order, and Events records what the listeners hear.
 */
package app.scar.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import adbase.AdConfig;
import ads.query.SignalAdLoader;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.SignalsCountdown;
import com.unity3d.scar.adapter.common.AdapterErrorCode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import queryinfo.QueryInfoProvider;

/** Where the adapter's rounds go wrong, and the signals its query info comes from. */
@RunWith(RobolectricTestRunner.class)
public class ScarAdapterErrorsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<AdapterErrorCode> codes = new ArrayList<>();
    /**
     * Only each error's code is kept, so tests compare lists of codes.
     */
    private final ScarAdapter adapter = new ScarAdapter(error -> codes.add(error.getCode()));
    private final Events events = new Events();

    /** Runs the posted loads, then shows each placement in turn as the ad SDK does. */
    private void show(String... placementIds) {
        // Idling first lets the posted loads finish; idling after each show lets its callbacks run
        // before the next show.
        shadowOf(Looper.getMainLooper()).idle();
        for (String placementId : placementIds) {
            adapter.showAd(null, "game", placementId);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadWithoutQueryInfoReportsItAndLeavesNothingToShow() {
        adapter.loadInterstitialAd(context, new AdConfig("p", "unit", "ad", "meta"), events);
        show("p");
        // Without initialisation p has no query info, so the load fails and the show finds no ad,
        // and Events records nothing.
        assertEquals(Arrays.asList(AdapterErrorCode.QUERY_NOT_FOUND_ERROR, AdapterErrorCode.NO_AD_ERROR), codes);
        assertEquals(0, events.seen.size());
    }

    @Test
    public void showingAnAdThatIsNotLoadedReportsIt() {
        adapter.initializeWithIds(context, new String[] {"i"}, new String[] {"r"}, events);
        adapter.loadInterstitialAd(context, new AdConfig("i", "unit", "ad", "meta"), events);
        adapter.loadRewardedAd(context, new AdConfig("r", "unit", "ad", "meta"), events);
        // An ad is used up once shown, but stays kept under its placement.
        show("i", "r", "i", "r");
        // Only the second show of each placement fails, giving exactly two codes.
        assertEquals(Arrays.asList(AdapterErrorCode.AD_NOT_LOADED_ERROR, AdapterErrorCode.AD_NOT_LOADED_ERROR), codes);
    }

    @Test
    public void signalLoaderTagsQueriesAndReportsPlacementlessRequests() {
        QueryInfoProvider provider = new QueryInfoProvider();
        List<String> ended = new ArrayList<>();
        SignalAdLoader loader = new SignalAdLoader(provider);
        SignalsCountdown countdown = new SignalsCountdown(2, () -> ended.add("ended"));
        loader.getSignal(context, "p", false, countdown, events);
        // No placement is given, so this request fails with the message checked below.
        loader.getSignals(context, true, countdown, events);
        String query = ((QueryInfo) provider.getQueryInfo("p")).getQuery();
        assertEquals(Arrays.asList("p=" + query,
                "failed: GMA v1950 - SCAR signal retrieval required a placementId"), events.seen);
        // Each of the two requests counted down once, so the countdown's action ran exactly once.
        assertEquals(1, ended.size());
    }
}
