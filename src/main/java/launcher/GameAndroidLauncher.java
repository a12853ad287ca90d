package launcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.unity3d.scar.adapter.common.InterstitialEventListener;
import com.unity3d.scar.adapter.common.RewardedEventListener;

import java.util.Map;

import adbase.AdConfig;
import ads.PlatformAdapter;
import app.scar.ads.ScarAdapter;
import sdk.InitializationListener;
import services.PlatformServices;
import ui.PopupActions;

/**
 * The Android start: runs the game and serves it as its platform adapter, with the interstitial
 * and the reward videos loaded and shown through the SCAR adapter.
 */
public class GameAndroidLauncher extends AndroidApplication implements PlatformAdapter {
    static final String GAME_ID = "stack";
    static final String INTERSTITIAL = "interstitial";
    static final String REWARDED = "rewarded";

    private PopupActions game;
    private ScarAdapter ads;
    /**
     * The queries generated for the placements, which every load of theirs is made with.
     */
    private Map<String, String> queries;
    private volatile boolean rewardedLoaded;

    private final InterstitialEventListener interstitialEvents = new InterstitialEventListener() {
        public void onAdLoaded() {
        }

        public void onAdOpened() {
        }

        public void onAdClicked() {
        }

        public void onAdClosed() {
            load(INTERSTITIAL);
        }
    };

    private final RewardedEventListener rewardedEvents = new RewardedEventListener() {
        public void onAdLoaded() {
            rewardedLoaded = true;
        }

        public void onAdOpened() {
        }

        public void onUserEarnedReward() {
            // The game credits the reward on its own thread.
            postRunnable(() -> game.rewardVideoCompleted());
        }

        public void onAdClosed() {
            load(REWARDED);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new PopupActions();
        initialize(game, new AndroidApplicationConfiguration());
        PlatformServices.adapter = this;

        ads = new ScarAdapter(e -> error("Ads", e.getCode() + ": " + e.getMessage()));
        ads.initializeWithIds(this, new String[] {INTERSTITIAL}, new String[] {REWARDED}, new InitializationListener() {
            public void onInitializationComplete(Map<String, String> generated) {
                queries = generated;
                load(INTERSTITIAL);
                load(REWARDED);
            }

            public void onInitializationFailed(String message) {
                error("Ads", message);
            }
        });
    }

    /**
     * Loads the next ad of the placement; the placement id serves as its ad unit too, and no ad
     * server hands out an ad string here.
     */
    private void load(String placementId) {
        AdConfig config = new AdConfig(placementId, placementId, null, queries.get(placementId));
        if (placementId.equals(REWARDED)) {
            ads.loadRewardedAd(this, config, rewardedEvents);
        } else {
            ads.loadInterstitialAd(this, config, interstitialEvents);
        }
    }

    @Override
    public boolean isRewardVideoAvailable() {
        return rewardedLoaded;
    }

    @Override
    public void showRewardVideo() {
        rewardedLoaded = false;
        ads.showAd(this, GAME_ID, REWARDED);
    }

    @Override
    public void showInterstitial() {
        ads.showAd(this, GAME_ID, INTERSTITIAL);
    }

    @Override
    public void shareApp() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(send, null));
    }

    @Override
    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
