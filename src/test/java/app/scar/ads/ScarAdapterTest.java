/*
 * Runs ScarAdapter's whole successful round under Robolectric: query info is generated per
 * placement, one interstitial and one rewarded ad are loaded and shown, and each listener's events
 * are checked in order. The main looper is idled after the loads and after each show so posted
 * work runs.
 */
package app.scar.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import adbase.AdConfig;
import com.unity3d.scar.adapter.common.GmaAdapterError;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDK's round: query info per placement, then an interstitial and a rewarded ad loaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class ScarAdapterTest {
    @Test
    public void initialisesLoadsAndShowsByPlacement() {
        Context context = RuntimeEnvironment.getApplication();
        List<GmaAdapterError> errors = new ArrayList<>();
        ScarAdapter adapter = new ScarAdapter(errors::add);
        Events init = new Events();
        adapter.initializeWithIds(context, new String[] {"inter"}, new String[] {"rew"}, init);
        // Each query starts with its format's name, so the two placements' queries can be told
        // apart.
        assertTrue(init.queries.get("inter").startsWith("INTERSTITIAL:"));
        assertTrue(init.queries.get("rew").startsWith("REWARDED:"));

        Events interstitial = new Events();
        Events rewarded = new Events();
        adapter.loadInterstitialAd(context, new AdConfig("inter", "unit-i", "ad-i", "meta-i"), interstitial);
        adapter.loadRewardedAd(context, new AdConfig("rew", "unit-r", "ad-r", "meta-r"), rewarded);
        // Runs the posted loads before either ad is shown.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showAd(null, "game", "inter");
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showAd(null, "game", "rew");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded", "opened", "closed"), interstitial.seen);
        // Only the rewarded ad reports an earned reward, between opened and closed.
        assertEquals(Arrays.asList("loaded", "opened", "reward", "closed"), rewarded.seen);
        // The sum is zero only if there were no adapter errors and no initialisation failure.
        assertEquals(0, errors.size() + init.seen.size());
    }
}
