/*
 * Plays the game through GameHarness on a headless backend: each test starts from deleted
 * preferences and a fresh harness, taps named actors or screen points, runs frames or real-time
 * waits, and then checks popups, labels, SaveData and what a fresh read of the preferences file
 * gives. Popup state is read through popupManager, whose presenters hand back their views. Waits
 * use real time because the popups' timers run on it.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.midenor.stacksmash.ui.popups.presenter.AddCoinsPresenter;
import com.midenor.stacksmash.ui.popups.presenter.BuyPresenter;
import com.midenor.stacksmash.ui.popups.presenter.GameOverPresenter;
import com.midenor.stacksmash.ui.popups.presenter.ShopPresenter;
import com.midenor.stacksmash.ui.popups.presenter.StartPresenter;
import com.midenor.stacksmash.ui.popups.view.AddCoinsPopup;
import com.midenor.stacksmash.ui.popups.view.GameOverPopup;
import com.midenor.stacksmash.ui.popups.view.ShopPopup;
import com.midenor.stacksmash.ui.popups.view.StartPopup;

import org.junit.Before;
import org.junit.Test;

import app.resources.GameAssets;
import game.core.SaveData;

/**
 * The game's jobs, played through PopupActions as a player plays them.
 */
public class GameJobsTest {
    /**
     * Rebuilt before each test, so every test starts on the start screen at level 1 with 100
     * coins.
     */
    private GameHarness harness;

    @Before
    public void start() {
        // The harness reads the file when it starts, so a file left by another test would change
        // the starting coins, level and skins.
        GameHarness.clearPrefs();
        harness = new GameHarness();
    }

    private StartPopup startView() {
        return (StartPopup) harness.game.popupManager.getPresenter(StartPresenter.class).getViewer();
    }

    private boolean open(Class<?> presenter) {
        return harness.game.popupManager.isOpen(presenter);
    }

    @Test
    public void startsOnTheStartScreenWithTheTowerAndTheBouncingBall() {
        StartPopup view = startView();
        assertTrue(open(StartPresenter.class));
        // The labels show the level counted from one while SaveData counts from zero: level 0
        // shows "1" and "2", and level 1 later shows "2" and "3".
        assertEquals("1", view.currentLevelLabel.getText().toString());
        assertEquals("2", view.nextLevelLabel.getText().toString());
        assertEquals("100", view.label_total_coins.getText().toString());
        assertEquals("BEST: 0", view.label_best.getText().toString());
        assertTrue(view.table_bottom.isVisible());
        assertTrue(PopupActions.instances.size > 12);
        assertNotNull(PopupActions.tube);
        assertTrue(GameAssets.INSTANCE.loaded);
        harness.frames(10);
        assertTrue(harness.game.level.getPresenter().getHeight() > 0);
    }

    @Test
    public void holdingSmashesToTheBottomAndMovesOnToTheNextLevel() {
        // Index -1 matches no stack, so every stack is plain and holding the touch smashes through
        // to the bottom.
        harness.deadlyStack(-1);
        harness.smash();
        StartPopup view = startView();
        // When the level ends, the start screen shows the result coins row in place of the bottom
        // buttons.
        assertFalse(view.table_bottom.isVisible());
        assertTrue(SaveData.instance.score > 0);
        assertTrue(view.table_result_coins.isVisible());
        // Finishing the level adds 10 coins to the starting 100.
        assertEquals(110, SaveData.instance.coins);
        // 320 frames at 1/60 s each, about 5.3 s, let the start screen move on to the next level,
        // which is then saved.
        harness.frames(320);
        assertEquals(1, SaveData.instance.level);
        view = startView();
        assertEquals("2", view.currentLevelLabel.getText().toString());
        assertEquals("3", view.nextLevelLabel.getText().toString());
        // Reading the file anew shows the level was written out, not just held in SaveData.
        assertEquals(1, GameHarness.prefs().getInteger("level"));
    }

    @Test
    public void gameOverCountsProgressOffersTheAdAndRestartsOnATap() throws InterruptedException {
        int size = harness.game.level.getStacks().size();
        // With 20 stacks, for example, deadly is 16, so the ball dies at the 17th stack, 80
        // percent of the way down.
        int deadly = (int) (size * 0.8f);
        harness.deadlyStack(deadly);
        harness.smash();
        assertTrue(open(GameOverPresenter.class));
        // Coins earned scale with progress up to 10: 16 of 20 stacks gives round(8.0) = 8, and the
        // label below reads round(80.0), "80% PROGRESS".
        int earned = Math.round(deadly * 10f / size);
        assertEquals(100 + earned, SaveData.instance.coins);
        assertEquals(100 + earned, GameHarness.prefs().getInteger("coins"));
        GameOverPopup view = (GameOverPopup) harness.game.popupManager.getPresenter(GameOverPresenter.class).getViewer();
        // The progress label and the watch-ad row only settle after the game over popup's timers
        // run out, which takes real time, not just frames.
        harness.wait(3.2f);
        assertEquals(Math.round(deadly * 100f / size) + "% PROGRESS", view.label_progress.getText().toString());
        assertTrue(view.table_watch_ad.isVisible());
        harness.tap("button_watch_ad");
        // 220 + earned is 100 + earned + 120, so the watched ad adds 120 coins; its row then
        // hides.
        assertEquals(220 + earned, SaveData.instance.coins);
        assertFalse(view.table_watch_ad.isVisible());
        // A tap away from the ad button restarts: the score goes back to 0 and level 1 shows
        // again, because a game over does not move the level on.
        harness.touch(270, 300);
        assertFalse(open(GameOverPresenter.class));
        assertTrue(open(StartPresenter.class));
        assertEquals(0, SaveData.instance.score);
        assertEquals("1", startView().currentLevelLabel.getText().toString());
    }

    @Test
    public void theSoundButtonSwitchesSoundsAndIsSaved() {
        StartPopup view = startView();
        // Turning sound off is saved at once and switches button_sound to the sound_off style.
        harness.tap("button_sound");
        assertFalse(SaveData.instance.soundOn);
        assertFalse(GameHarness.prefs().getBoolean("sound"));
        assertSame(GameAssets.INSTANCE.skin.get("sound_off", Button.ButtonStyle.class), view.button_sound.getStyle());
        // button_share plays a sound when sound is on, and the harness counts plays, so an
        // unchanged count shows the mute works.
        int plays = GameHarness.plays;
        harness.tap("button_share");
        assertEquals(plays, GameHarness.plays);
        harness.tap("button_sound");
        assertTrue(SaveData.instance.soundOn);
        assertSame(GameAssets.INSTANCE.skin.get("sound_on", Button.ButtonStyle.class), view.button_sound.getStyle());
        harness.tap("button_share");
        assertEquals(plays + 1, GameHarness.plays);
    }

    @Test
    public void theShopSellsSkinsAndResumesTheLevel() throws InterruptedException {
        harness.tap("button_skin");
        assertTrue(open(ShopPresenter.class));
        ShopPopup shop = (ShopPopup) harness.game.popupManager.getPresenter(ShopPresenter.class).getViewer();
        assertEquals("100", shop.label_coins.getText().toString());
        // Item 1 costs 50, and item 0's price row is hidden because that skin is owned from the
        // start.
        assertEquals("50", shop.labels_prices.get(1).getText().toString());
        assertFalse(shop.tables_prices.get(0).isVisible());
        // The shop holds the tower still: its height does not change over ten frames.
        float height = harness.game.level.getPresenter().getHeight();
        harness.frames(10);
        assertEquals(height, harness.game.level.getPresenter().getHeight(), 0f);

        harness.tap("button_item_1");
        assertTrue(open(BuyPresenter.class));
        harness.tap("button_no");
        assertFalse(open(BuyPresenter.class));
        // Declining the purchase leaves the coins and the chosen ball as they were.
        assertEquals(100, SaveData.instance.coins);
        assertEquals(0, SaveData.instance.ball);

        Object ball = harness.game.level.getPresenter().getModel();
        harness.tap("button_item_1");
        harness.tap("button_yes");
        harness.wait(0.5f);
        // Buying item 1 at 50 leaves 50 coins, makes it the ball, sets the second place of
        // skinsStatus to 1, hides its price row and swaps the level's ball model.
        assertEquals(50, SaveData.instance.coins);
        assertEquals(1, SaveData.instance.ball);
        assertEquals("1 1 0 0 0 0 0 0 0 0 0 0 0 0 0 0", SaveData.instance.skinsStatus);
        assertFalse(shop.tables_prices.get(1).isVisible());
        assertNotSame(ball, harness.game.level.getPresenter().getModel());

        // With 50 coins left, item 2 opens the add coins popup instead of the buy popup, and the
        // ball stays 1.
        harness.tap("button_item_2");
        assertTrue(open(AddCoinsPresenter.class));
        assertEquals(1, SaveData.instance.ball);
        harness.tap("button_close");
        assertFalse(open(AddCoinsPresenter.class));

        // Leaving the shop goes back to the start screen, and the tower moves again.
        harness.tap("button_back");
        assertFalse(open(ShopPresenter.class));
        assertTrue(open(StartPresenter.class));
        harness.frames(10);
        assertTrue(height != harness.game.level.getPresenter().getHeight());
    }

    @Test
    public void watchingAnAdAddsCoinsToTheShop() throws InterruptedException {
        harness.tap("button_skin");
        harness.tap("button_add_coins");
        AddCoinsPopup view = (AddCoinsPopup) harness.game.popupManager.getPresenter(AddCoinsPresenter.class).getViewer();
        // The watch-ad button starts disabled and a timer enables it after about three seconds of
        // real time.
        assertTrue(view.button_watch_ad.isDisabled());
        harness.wait(3.2f);
        assertFalse(view.button_watch_ad.isDisabled());
        harness.tap("button_watch_ad");
        // The ad adds 100 coins and closes the popup, and the shop's coins label already shows the
        // new total.
        assertEquals(200, SaveData.instance.coins);
        assertFalse(open(AddCoinsPresenter.class));
        ShopPopup shop = (ShopPopup) harness.game.popupManager.getPresenter(ShopPresenter.class).getViewer();
        assertEquals("200", shop.label_coins.getText().toString());
    }

    @Test
    public void progressSurvivesARestartOfTheGame() {
        // 100 + 40 gives the 140 shown after the restart, and a score of 7 becomes the best.
        SaveData.instance.addCoins(40);
        SaveData.instance.addScore(7);
        SaveData.instance.setBall(3);
        SaveData.instance.setSkinsStatus("1 0 0 1 0 0 0 0 0 0 0 0 0 0 0 0");
        SaveData.instance.setLevel(4);
        SaveData.instance.setLap(1);
        SaveData.instance.setSound(false);
        // Closing the window pauses the game, which saves the best score too.
        harness.game.pause();
        // A fresh SaveData and harness make the game read everything back from the file, as a new
        // launch would.
        SaveData.instance = new SaveData();
        harness = new GameHarness();
        StartPopup view = startView();
        assertEquals("140", view.label_total_coins.getText().toString());
        assertEquals("BEST: 7", view.label_best.getText().toString());
        // Level 4 on lap 1 shows 55 rather than 5.
        assertEquals("55", view.currentLevelLabel.getText().toString());
        // Ball 3's model is named heart.
        assertEquals("heart", harness.game.level.getPresenter().getModel());
        assertEquals("1 0 0 1 0 0 0 0 0 0 0 0 0 0 0 0", SaveData.instance.skinsStatus);
        assertSame(GameAssets.INSTANCE.skin.get("sound_off", Button.ButtonStyle.class), view.button_sound.getStyle());
        // A lap adds to the level's length once, not again on every retry.
        int size = harness.game.level.getStacks().size();
        harness.game.restart();
        assertEquals(size, harness.game.level.getStacks().size());
    }
}
