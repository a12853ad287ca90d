/*
 * Starts AndroidLauncher under Robolectric and checks that it becomes libGDX's application, runs
 * PopupActions, serves as the PlatformServices adapter, sends share and rate intents, and keeps
 * reward video and interstitial ads ready. Work posted to the main looper only runs when the test
 * idles it, so ad state and queued runnables are read after idling.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.badlogic.gdx.Gdx;
import com.midenor.stack.AndroidLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import services.PlatformServices;
import ui.PopupActions;

/** The Android start as Android launches it: the game, its adapter, sharing, rating and the ads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameAndroidLauncherTest {
    /**
     * setup drives the activity through create, start and resume; idling the main looper then runs
     * the work those steps posted before the test looks at the launcher.
     */
    private AndroidLauncher start() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    @Test
    public void runsTheGameWithItsAdapter() {
        AndroidLauncher launcher = start();
        assertSame(launcher, Gdx.app);
        assertTrue(launcher.getApplicationListener() instanceof PopupActions);
        assertSame(launcher, PlatformServices.adapter);

        launcher.shareApp();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the package id, the same id that the market link below uses.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.midenor.stack"));
        launcher.rateApp();
        Intent rate = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.midenor.stack", rate.getDataString());

        assertTrue(launcher.isRewardVideoAvailable());
        launcher.showRewardVideo();
        shadowOf(Looper.getMainLooper()).idle();
        // Showing a reward video queues one runnable for the game thread instead of running it at
        // once; the test only counts it.
        assertEquals(1, launcher.getRunnables().size);
    }

    @Test
    public void loadsTheNextAdAfterEachShown() {
        AndroidLauncher launcher = start();
        launcher.showRewardVideo();
        // Showing uses up the loaded ad; the next one is only available once the looper has run
        // the reload.
        assertFalse(launcher.isRewardVideoAvailable());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isRewardVideoAvailable());
        for (Runnable show : new Runnable[] {launcher::showRewardVideo, launcher::showInterstitial, launcher::showInterstitial}) {
            show.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After two reward videos and two interstitials there are two runnables, one per reward
        // video and none for the interstitials, and nothing was logged under the Ads tag.
        assertEquals(2, launcher.getRunnables().size);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }
}
