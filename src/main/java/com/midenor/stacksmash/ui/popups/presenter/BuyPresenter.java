/*
 * Handles the buy-confirmation popup: yes and no both close it, and yes also calls
 * ShopPresenter.afterBuySkin 0.4 seconds later. The background is made clickable, but its clicks
 * match no case and only play the button sound.
 */
package com.midenor.stacksmash.ui.popups.presenter;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;
import com.midenor.stacksmash.ui.popups.view.BuyPopup;
import com.telteren.engine.ui.mvp.presenter.PresenterPopupManager;

import app.resources.UiAnimations;

import popups.PopupManager;

import model.GameData;

public class BuyPresenter extends PresenterPopupManager<BuyPopup, GameData> {

    public BuyPresenter(GameData data, PopupManager popupContext) {
        super(data, popupContext);
        timeOpen = 0;
        timeClose = 0;
    }

    @Override
    public void click(String id) {
        UiAnimations.playButtonSound();
        switch (id) {
            case "button_no":
                popupManager.closePopup(BuyPresenter.class);
                break;
            case "button_yes":
                popupManager.closePopup(BuyPresenter.class);
                // This is deferred by 0.4 s so afterBuySkin runs after closePopup, not within the
                // same click. The task reaches the shop only through popupManager.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        popupManager.getPresenter(ShopPresenter.class).afterBuySkin();
                    }
                }, 0.4f);
                break;
        }
    }

    @Override
    protected void onData() {
        super.onData();
        viewer.button_yes.addListener(clickListener);
        viewer.button_no.addListener(clickListener);
        // Without this the background would not receive clicks, so clickListener would never fire
        // for it.
        viewer.background.setTouchable(Touchable.enabled);
        viewer.background.addListener(clickListener);
    }

    @Override
    public void onUpdate(float delta) {

    }

}
