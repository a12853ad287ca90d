/*
 * Drives the add-coins popup by wiring click listeners and showing the watch-ad button as enabled
 * or disabled, depending on whether a reward video is available. If none is available when data
 * arrives, a libGDX Timer task polls every 3 seconds through checkVideoButton until one is, then
 * cancels itself. Clicking watch-ad calls PopupActions.watchAd on desktop and otherwise asks the
 * platform adapter to show a reward video. afterWatchAd tells ShopPresenter to add its
 * reward-coins label and closes this popup, and hide cancels any polling still running.
 */
package com.midenor.stacksmash.ui.popups.presenter;

import ui.PopupActions;
import ads.PlatformAdapter;

import app.resources.UiAnimations;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Timer;
import com.midenor.stacksmash.ui.popups.view.AddCoinsPopup;
import com.telteren.engine.ui.mvp.presenter.PresenterPopupManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Application.ApplicationType;

import popups.PopupManager;

import model.GameData;

import services.PlatformServices;

public class AddCoinsPresenter extends PresenterPopupManager<AddCoinsPopup, GameData> {

    /**
     * Stays null unless onData found no video at open and started polling, so every use outside
     * the timer callback must null-check it.
     */
    Timer.Task taskCheckRewardVideo;

    public AddCoinsPresenter(GameData data, PopupManager popupContext) {
        super(data, popupContext);
        timeOpen = 0;
        timeClose = 0;
    }

    /**
     * Timer callback. On desktop it always enables the button, so polling ends on the first run.
     * Elsewhere it enables the button and stops polling once the adapter reports a video;
     * otherwise it reapplies the disabled look and lets the timer retry.
     */
    private void checkVideoButton() {
        if (Gdx.app.getType() == ApplicationType.Desktop) { // Desktop case
            viewer.button_watch_ad.setDisabled(false);
            viewer.button_watch_ad.setStyle(viewer.skin.get("watch_ad", Button.ButtonStyle.class));
            viewer.label_ad.setText(viewer.watchVideo_string);
            // Not null here, because this method only runs from the scheduled task.
            taskCheckRewardVideo.cancel();
        } else {
            PlatformAdapter adapter = PlatformServices.adapter;
            if (adapter != null && adapter.isRewardVideoAvailable()) {
                viewer.button_watch_ad.setDisabled(false);
                viewer.button_watch_ad.setStyle(viewer.skin.get("watch_ad", Button.ButtonStyle.class));
                viewer.label_ad.setText(viewer.watchVideo_string);
                taskCheckRewardVideo.cancel();
            } else { // disabled case
                viewer.button_watch_ad.setDisabled(true);
                viewer.button_watch_ad.setStyle(viewer.skin.get("watch_ad_disabled", Button.ButtonStyle.class));
                viewer.label_ad.setText(viewer.noAvailableVideo_string);
            }
        }
    }

    /**
     * Only asks ShopPresenter to add its reward-coins label, then closes this popup.
     */
    public void afterWatchAd() {
        popupManager.getPresenter(ShopPresenter.class).addRewardCoinsLabel();
        popupManager.closePopup(AddCoinsPresenter.class);
    }

    @Override
    public void click(String id) {
        // Plays for every click id, including background clicks, which match no case below.
        UiAnimations.playButtonSound();

        switch (id) {
            case "button_close":
                popupManager.closePopup(AddCoinsPresenter.class);
                break;
            case "button_watch_ad":
                if (Gdx.app.getType() == ApplicationType.Desktop)
                    popupManager.getComponent(PopupActions.class).watchAd();
                else {
                    // Keeps a video from being requested until availability has been confirmed and
                    // the button enabled.
                    if (viewer.button_watch_ad.isDisabled()) return;
                    PlatformServices.adapter.showRewardVideo();
                }
                break;
        }
    }

    @Override
    public void hide() {
        super.hide();
        // The null check is needed because the task exists only when onData started polling.
        if (taskCheckRewardVideo != null) taskCheckRewardVideo.cancel();
    }

    @Override
    protected void onData() {
        super.onData();
        viewer.button_close.addListener(clickListener);
        viewer.button_watch_ad.addListener(clickListener);
        viewer.background.addListener(clickListener);
        viewer.background.setTouchable(Touchable.enabled);
        // Starts from the disabled look, so the button is only enabled once availability is
        // confirmed below or by polling.
        viewer.button_watch_ad.setDisabled(true);
        viewer.button_watch_ad.setStyle(viewer.skin.get("watch_ad_disabled", Button.ButtonStyle.class));
        viewer.label_ad.setText(viewer.noAvailableVideo_string);
        PlatformAdapter adapter = PlatformServices.adapter;
        if (adapter != null && adapter.isRewardVideoAvailable()) {
            viewer.button_watch_ad.setDisabled(false);
            viewer.button_watch_ad.setStyle(viewer.skin.get("watch_ad", Button.ButtonStyle.class));
            viewer.label_ad.setText(viewer.watchVideo_string);
        } else {
            // On desktop the first check waits 3 s, so the button shows as disabled and is enabled
            // at t=3s. Elsewhere the first check runs immediately and then every 3 s.
            float initialDelay = 0f;
            if (Gdx.app.getType() == ApplicationType.Desktop)
                initialDelay = 3;

            // poll every 3 seconds until a reward video becomes available
            taskCheckRewardVideo = Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    checkVideoButton();
                }
            }, initialDelay, 3f);
        }
    }

    @Override
    public void onUpdate(float delta) {

    }

    @Override
    public void show() {
        super.show();
    }
}
