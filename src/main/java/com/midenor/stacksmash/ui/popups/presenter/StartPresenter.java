/*
 * Drives the in-game HUD and start screen. LevelController reaches it through GameCallbacks when a
 * level starts, resumes, scores, ends or advances, and it refreshes score, coin and level labels
 * from SaveData. Floating "+points" labels come from a pool of five in viewer.numbersText, reused
 * in turn through labelIndex. Its buttons toggle sound, share, rate, or swap this popup for the
 * shop. gameOver hands progress to GameOverPresenter through data, and GameOverPresenter calls
 * addRewardCoinsLabel to credit video coins.
 */
package com.midenor.stacksmash.ui.popups.presenter;

import app.game.LevelController;

import app.resources.ScreenScale;
import app.resources.UiAnimations;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Timer;
import com.midenor.stacksmash.ui.popups.view.StartPopup;
import com.telteren.engine.ui.mvp.presenter.PresenterPopupManager;

import labels.ScoreLabel;

import game.core.SaveData;
import game.core.Tuning;

import model.GameData;

import math.Interpolations;

import popups.PopupManager;

import services.PlatformServices;

public class StartPresenter extends PresenterPopupManager<StartPopup, GameData> implements LevelController.GameCallbacks {
    /**
     * Pool slot for the next floating label; it cycles from 0 to 4.
     */
    private int labelIndex;

    public StartPresenter(GameData data, PopupManager popupManager) {
        super(data, popupManager);
        timeOpen = 0f;
        timeClose = 0f;
    }

    /**
     * Same entry animation as in GameOverPresenter: hidden and shrunk, a wait of delay seconds,
     * then fade and grow over duration.
     */
    private void addShowAction(Actor actor, float delay, float duration) {
        actor.addAction(Actions.sequence(Actions.parallel(Actions.alpha(0), Actions.scaleTo(0.1f, 0.1f, 0)),
                Actions.alpha(0, delay),
                Actions.parallel(Actions.alpha(1, duration), Actions.scaleTo(1, 1, duration, Interpolations.scaleInterpolation))));
    }

    private void hideBottomButtons() {
        viewer.label_best.setVisible(false);
        viewer.table_total_coins.setVisible(false);
        viewer.table_bottom.setVisible(false);
    }

    private void hideProgressUI() {
        viewer.currentImage.setVisible(false);
        viewer.nextImage.setVisible(false);
        viewer.currentLevelLabel.setVisible(false);
        viewer.nextLevelLabel.setVisible(false);
        viewer.image_progress_back.setVisible(false);
    }

    /**
     * Callers pass a one-based number; onData gives levelIndex + 1, so the first level shows 1 and
     * 2.
     */
    private void setLevelNumbers(int level) {
        viewer.currentLevelLabel.setText(Integer.toString(level));
        viewer.nextLevelLabel.setText(Integer.toString(level + 1));
    }

    /**
     * A level-complete bonus of Tuning.levelBonusCoins coins, shown and saved together.
     */
    private void setResultCoins() {
        viewer.label_result_coins.setText("+" + Tuning.levelBonusCoins);
        showResultCoins();
        SaveData.instance.addCoins(Tuning.levelBonusCoins);
    }

    private void showBottomButtons() {
        viewer.label_best.setVisible(true);
        viewer.label_best.setText("BEST: " + SaveData.instance.bestScore);

        viewer.table_total_coins.setVisible(true);
        viewer.table_bottom.setVisible(true);
    }

    private void showProgressUI() {
        viewer.currentImage.setVisible(true);
        viewer.nextImage.setVisible(true);
        viewer.currentLevelLabel.setVisible(true);
        viewer.nextLevelLabel.setVisible(true);
        viewer.image_progress_back.setVisible(true);
    }

    /**
     * Reward video coins. GameOverPresenter.afterWatchAd relies on this crediting
     * Tuning.rewardVideoCoins, the same amount it animates.
     */
    public void addRewardCoinsLabel() {
        SaveData.instance.addCoins(Tuning.rewardVideoCoins);
        viewer.label_total_coins.setText("" + SaveData.instance.coins);
    }

    @Override
    public void click(String actor) {
        UiAnimations.playButtonSound();
        switch (actor) {
            case "button_sound": {
                // Keeps the button style and the saved setting in step, flipping both together.
                if (SaveData.instance.soundOn) {
                    setStyleSound(false);
                    SaveData.instance.setSound(false);
                } else {
                    setStyleSound(true);
                    SaveData.instance.setSound(true);
                }
                break;
            }

            case "button_skin": {
                // Timer.instance().clear() cancels every pending task, including the one from
                // onData that unblocks taps after 1.1 s; ShopPresenter's back button resumes the
                // level.
                data.levelController.setPaused(true);
                Timer.instance().clear();
                Tuning.tapsBlocked = true;
                popupManager.closePopup(StartPresenter.class);
                popupManager.openPopup(ShopPresenter.class, data);
                data.levelController.setPaused(true);
                break;
            }

            case "button_share": {
                if ((PlatformServices.adapter != null)) {
                    PlatformServices.adapter.shareApp();
                }
                break;
            }

            case "button_rate": {
                if ((PlatformServices.adapter != null)) {
                    PlatformServices.adapter.rateApp();
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void gameOver(float progress) {
        // Clearing pending tasks stops the delayed tap unblock from firing under the game-over
        // popup. Progress must be stored before opening, because GameOverPresenter reads
        // data.progress in setCoins.
        Timer.instance().clear();
        data.progress = progress;
        Tuning.tapsBlocked = true;
        popupManager.openPopup(GameOverPresenter.class, data);
        showInterstitial();
    }

    @Override
    public void loadNextLevel() {
        // Removes the level bonus shown by setResultCoins and shows the updated totals.
        hideResultCoins();
        setCoinsLabel();
        viewer.label_score.setText("" + SaveData.instance.score);
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    protected void onData() {
        super.onData();
        setStyleSound(SaveData.instance.soundOn);
        setLevelNumbers(data.levelIndex + 1);
        setCoinsLabel();
        showBottomButtons();
        showProgressUI();
        hideResultCoins();
        // Taps unlock 1.1 s after the data arrives, unless Timer is cleared first.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                Tuning.tapsBlocked = false;
            }
        }, 1.1f);

        viewer.image_progress_back.addListener(clickListener);
        viewer.currentImage.addListener(clickListener);
        viewer.nextImage.addListener(clickListener);
        viewer.currentLevelLabel.addListener(clickListener);
        viewer.nextLevelLabel.addListener(clickListener);

        viewer.table_bottom.addListener(clickListener);
        viewer.button_rate.addListener(clickListener);
        viewer.button_share.addListener(clickListener);
        viewer.button_sound.addListener(clickListener);
        viewer.button_skin.addListener(clickListener);
    }

    @Override
    public void onUpdate(float delta) {

    }

    @Override
    public void resumeGame() {
        // Brings back the totals and the bottom buttons that startLevel hid.
        setCoinsLabel();
        showBottomButtons();
    }

    @Override
    public void show() {
        super.show();

        // The buttons enter 0.12 s apart, from 0.2 s to 0.56 s, followed by the best and coin
        // tables.
        viewer.button_share.animateIn(0.2f);
        viewer.button_rate.animateIn(0.32f);
        viewer.button_sound.animateIn(0.44f);
        viewer.button_skin.animateIn(0.56f);

        addShowAction(viewer.table_best, 0.6f, 0.6f);
        addShowAction(viewer.table_total_coins, 0.9f, 0.6f);
    }

    public void showInterstitial() {
        if ((PlatformServices.adapter != null)) {
            PlatformServices.adapter.showInterstitial();
        }
    }

    @Override
    public void startLevel() {
        setCoinsLabel();
        hideBottomButtons();
        hideResultCoins();
    }

    @Override
    public void updateScore(int points, float progress) {
        // With an empty view nothing here runs, not even the level bonus check.
        if (viewer.getChildren().size == 0) {
            return;
        }

        if (points != 0) {
            // Takes the next pool label and drops its running actions, so a label reused
            // mid-flight starts its animation over.
            final ScoreLabel actor = viewer.numbersText.get(labelIndex);

            for (Action ac : actor.getActions()) {
                actor.removeAction(ac);
            }

            actor.setPosition(ScreenScale.screenWidth / 2f - viewer.label_score.getWidth() / 2f, ScreenScale.screenHeight * 0.54f);
            actor.setText("+" + points);
            // Fully visible at once, then fades out while rising from 54% to 68.5% of screen
            // height over 1.1 s, and finally snaps back for reuse.
            actor.addAction(Actions.fadeIn(0f));

            actor.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(1.1f, Interpolations.fadeInterpolation),
                            Actions.moveTo(ScreenScale.screenWidth / 2f - viewer.label_score.getWidth() / 2f, ScreenScale.screenHeight * 0.685f, 1.1f, Interpolations.moveInterpolation)),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            actor.setPosition(ScreenScale.screenWidth / 2f - viewer.label_score.getWidth() / 2f, ScreenScale.screenHeight * 0.54f);
                        }
                    })));
            viewer.scaleScore = true;
            // Example: after the label at index 4 the index wraps to 0, so numbersText must hold
            // at least five labels.
            labelIndex++;
            if (labelIndex == 5) {
                labelIndex = 0;
            }
        }

        // A progress of 1 or more awards the level bonus.
        if (progress >= 1f) {
            setResultCoins();
        }

        viewer.label_score.setText("" + SaveData.instance.score);
    }

    private void hideResultCoins() {
        viewer.table_result_coins.setVisible(false);
    }

    private void setStyleSound(boolean state) {
        // Picks the style sound_on or sound_off from the view's Skin.
        viewer.button_sound.setStyle(viewer.skin.get("sound_" + (state ? "on" : "off"), Button.ButtonStyle.class));
    }

    private void showResultCoins() {
        viewer.table_result_coins.setVisible(true);
    }

    public void setCoinsLabel() {
        viewer.label_total_coins.setText("" + SaveData.instance.coins);
    }
}
