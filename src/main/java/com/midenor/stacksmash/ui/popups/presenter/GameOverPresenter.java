/*
 * Runs the game-over popup. onData credits the coins earned from data.progress, saves the best
 * score, hides the view and sets up delayed tasks, and show fades the progress and coin tables in.
 * onUpdate plays two timed count-ups, switched on by addScore and addCoins, which share one time
 * counter. The watch-ad offer is considered only when progress rounds to at least 60%, and
 * availability is polled every three seconds until a reward video is ready. afterWatchAd credits
 * the extra coins through StartPresenter and starts the coin count-up, and a tap on the popup
 * closes it and restarts through PopupActions.
 */
package com.midenor.stacksmash.ui.popups.presenter;

import ui.PopupActions;

import app.resources.ScreenScale;
import app.resources.UiAnimations;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.midenor.stacksmash.ui.popups.view.GameOverPopup;
import com.telteren.engine.ui.mvp.presenter.PresenterPopupManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Application.ApplicationType;

import game.core.SaveData;
import game.core.Tuning;

import model.GameData;

import math.Interpolations;
import com.badlogic.gdx.math.MathUtils;

import popups.PopupManager;

import services.PlatformServices;

public class GameOverPresenter extends PresenterPopupManager<GameOverPopup, GameData> {
    /**
     * Set by a timer in onData and by afterWatchAd; onUpdate runs the matching count-up while a
     * flag is true and clears it when finished.
     */
    private boolean addScore = false, addCoins = false;
    /**
     * Seconds into the running count-up; both count-ups use it and each resets it to 0 when it
     * ends.
     */
    private float time;
    private int coins_start = 0, coins_end = 0;
    /**
     * Length in seconds of each count-up; over it the pulse angle time*270 sweeps from 0 to about
     * 180 degrees.
     */
    private float timeScale = 0.666f;

    /**
     * Repeating availability poll; stays null when the offer is skipped or a video is ready at
     * open, hence the null check in hide.
     */
    Timer.Task taskCheckRewardVideo;

    public GameOverPresenter(GameData data, PopupManager popupManager) {
        super(data, popupManager);
        timeOpen = 3f;
        timeClose = 0f;
    }

    /**
     * Snaps the actor to transparent at a tenth of its size, holds it there for delay seconds
     * (alpha(0, delay) only waits), then fades and grows it to full size together over duration.
     */
    private void addShowAction(Actor actor, float delay, float duration) {
        actor.addAction(Actions.sequence(Actions.parallel(Actions.alpha(0), Actions.scaleTo(0.1f, 0.1f, 0)),
                Actions.alpha(0, delay),
                Actions.parallel(Actions.alpha(1, duration), Actions.scaleTo(1, 1, duration, Interpolations.scaleInterpolation))));
    }

    /**
     * Run every three seconds by taskCheckRewardVideo. Desktop always shows the button; elsewhere
     * it appears once the adapter reports a video. Showing the button ends the poll, otherwise
     * polling continues with the button hidden.
     */
    private void checkVideoButton() {
        if (Gdx.app.getType() == ApplicationType.Desktop) {
            viewer.table_watch_ad.setVisible(true);
            taskCheckRewardVideo.cancel();
            return;
        }
        if ((PlatformServices.adapter != null) && PlatformServices.adapter.isRewardVideoAvailable()) {
            viewer.table_watch_ad.setVisible(true);
            taskCheckRewardVideo.cancel();
        } else {
            viewer.table_watch_ad.setVisible(false);
        }
    }

    private void setCoins() {
        // Example: progress 0.75 gives round(7.5) = 8 coins, added to the save at once.
        coins_start = MathUtils.round(data.progress * 10f);
        // The extra Tuning.rewardVideoCoins is credited by StartPresenter.addRewardCoinsLabel after
        // the video. Here it is only the target of the count-up.
        coins_end = coins_start + Tuning.rewardVideoCoins;
        viewer.label_coins.setText("+" + coins_start);
        SaveData.instance.addCoins(coins_start);
    }

    /**
     * Starts transparent and then loops forever, fading out and back in for one second each.
     */
    private void showTap() {
        viewer.label_tap.setVisible(true);
        viewer.label_tap.getColor().a = 0;
        viewer.label_tap.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(1, Interpolations.fadeInterpolation), Actions.fadeIn(1, Interpolations.fadeInterpolation))));
    }

    /**
     * The coins are credited through StartPresenter, the offer is hidden, and onUpdate then counts
     * label_coins from coins_start to coins_end.
     */
    public void afterWatchAd() {
        popupManager.getPresenter(StartPresenter.class).addRewardCoinsLabel();
        viewer.table_watch_ad.setVisible(false);
        addCoins = true;
    }

    @Override
    public void click(String actor) {
        UiAnimations.playButtonSound();
        switch (actor) {
            case "button_watch_ad": {
                // On desktop no ad service is used, and completion is reported straight to
                // PopupActions.
                if (Gdx.app.getType() == ApplicationType.Desktop) {
                    popupManager.getComponent(PopupActions.class).rewardVideoCompleted();
                } else {
                    PlatformServices.adapter.showRewardVideo();
                }
                break;
            }

            case "viewer": {
                popupManager.closePopup(GameOverPresenter.class);
                popupManager.getComponent(PopupActions.class).restart();
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Background drops from 0.5 to transparent over 0.6 s, while the two tables vanish at once
        // through zero-duration alphas.
        viewer.background.addAction(Actions.sequence(Actions.alpha(0.5f), Actions.parallel(Actions.alpha(0, 0.6f))));
        viewer.table_progress.addAction(Actions.sequence(Actions.alpha(1f), Actions.parallel(Actions.alpha(0f, 0))));
        viewer.table_coins.addAction(Actions.sequence(Actions.alpha(1f), Actions.parallel(Actions.alpha(0f, 0))));

        // Stops the poll so it no longer changes the view after the popup closes.
        if (taskCheckRewardVideo != null) {
            taskCheckRewardVideo.cancel();
        }
    }

    @Override
    protected void onData() {
        super.onData();

        Tuning.tapsBlocked = true;
        // The progress count-up starts at 0.8 s, the same moment the progress table starts fading
        // in within show.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                addScore = true;
            }
        }, 0.8f);
        // With touch off for the whole popup, the tap-to-restart in click cannot fire until touch
        // is enabled again.
        viewer.setTouchable(Touchable.disabled);

        // Must run before the early return below, so coins are credited even when no ad is
        // offered.
        setCoins();

        SaveData.instance.saveBest();
        viewer.addListener(clickListener);
        viewer.button_watch_ad.addListener(clickListener);

        viewer.label_tap.setVisible(false);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                showTap();
            }
        }, 1.6f);

        // Background and both tables start fully transparent; show fades them in.
        viewer.background.addAction(Actions.sequence(Actions.alpha(0.5f), Actions.parallel(Actions.alpha(0, 0f))));

        viewer.table_progress.addAction(Actions.sequence(Actions.alpha(0f), Actions.parallel(Actions.alpha(0f, 0))));

        viewer.table_coins.addAction(Actions.sequence(Actions.alpha(0f), Actions.parallel(Actions.alpha(0f, 0))));

        viewer.table_watch_ad.setVisible(false);

        // Example: progress 0.5 rounds to 5 and returns with no offer, while 0.6 rounds to 6 and
        // goes on.
        if (MathUtils.round(data.progress * 10f) < 6) {
            return;
        }

        if ((PlatformServices.adapter != null) && PlatformServices.adapter.isRewardVideoAvailable()) {
            viewer.table_watch_ad.setVisible(true);
        } else {
            viewer.table_watch_ad.setVisible(false);

            // Desktop waits 3 s before the first check; elsewhere the first check runs at once,
            // then every 3 s.
            float delay = 0;
            if (Gdx.app.getType() == ApplicationType.Desktop) {
                delay = 3f;
            }

            taskCheckRewardVideo = Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    checkVideoButton();
                }
            }, delay, 3f);
        }
    }

    @Override
    public void onUpdate(float delta) {
        if (addScore) {
            if (time < timeScale) {
                time += delta;
                // Example: with data.progress 0.8 at time 0.333 the label reads round(0.4*100) =
                // 40%, and the sine peaks at 90 degrees, adding 0.10*ScreenScale.scale to the font
                // scale.
                float aux = MathUtils.sinDeg(time * 540f / 2f);
                float progress = ((data.progress * time) / timeScale);

                viewer.label_progress.setFontScale(viewer.LABEL_PROGRESS_FONT_SCALE + aux * 0.10f * ScreenScale.scale);
                viewer.label_progress.setText(MathUtils.round(progress * 100) + "% PROGRESS");
            } else {
                // The last step can overshoot timeScale, so this frame restores the base font
                // scale and prints the exact final value.
                time = 0;
                viewer.label_progress.setFontScale(viewer.LABEL_PROGRESS_FONT_SCALE);
                viewer.label_progress.setText(MathUtils.round(data.progress * 100) + "% PROGRESS");
                addScore = false;
            }
        }

        if (addCoins) {
            if (time < timeScale) {
                time += delta;
                float aux = MathUtils.sinDeg(time * 540f / 2f);
                // Same pattern as the progress count-up, running linearly from coins_start to
                // coins_end, e.g. 8 up to 8 + Tuning.rewardVideoCoins.
                float progress = coins_start + (((float) (coins_end - coins_start) * time) / timeScale);

                viewer.label_coins.setFontScale(viewer.LABEL_COINS_FONT_SCALE + aux * 0.10f * ScreenScale.scale);
                viewer.label_coins.setText("+" + Math.round(progress));
            } else {
                time = 0;
                viewer.label_coins.setFontScale(viewer.LABEL_COINS_FONT_SCALE);
                viewer.label_coins.setText("+" + coins_end);
                addCoins = false;
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Background fades to 0.7 over 0.7 s, the progress table appears from 0.8 s to 1.6 s, and
        // the coin table from 1.8 s to 2.6 s.
        viewer.background.addAction(Actions.sequence(Actions.alpha(0f), Actions.parallel(Actions.alpha(0.7f, 0.7f))));
        addShowAction(viewer.table_progress, 0.8f, 0.8f);
        addShowAction(viewer.table_coins, 1.8f, 0.8f);
    }

}
