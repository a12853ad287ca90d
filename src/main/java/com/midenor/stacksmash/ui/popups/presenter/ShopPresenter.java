/*
 * Runs the skin shop. Ownership lives in SaveData.skinsStatus as space-separated flags, one per
 * skin button, where "0" marks an unowned skin whose price table is shown. Tapping a skin equips
 * it if owned; otherwise the previous selection is restored and BuyPresenter or AddCoinsPresenter
 * opens depending on the balance. afterBuySkin completes a purchase. prev_checked_index follows
 * the equipped skin so that its button style can be reset on the next change.
 */
package com.midenor.stacksmash.ui.popups.presenter;

import app.resources.UiAnimations;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.midenor.stacksmash.ui.popups.view.ShopPopup;
import com.telteren.engine.ui.mvp.presenter.PresenterPopupManager;

import game.core.SaveData;
import game.core.Tuning;

import model.GameData;

import popups.PopupManager;

public class ShopPresenter extends PresenterPopupManager<ShopPopup, GameData> {
    /**
     * Index of the equipped skin, kept equal to SaveData.ball by onData and selectSkin.
     */
    private int prev_checked_index = 0;

    /**
     * Saved by buySkin for afterBuySkin, which runs once the purchase is confirmed.
     */
    private int skinToBuyIndex;

    public ShopPresenter(GameData data, PopupManager popupManager) {
        super(data, popupManager);
        timeOpen = 0f;
        timeClose = 0f;
    }

    private void buySkin(int index) {
        skinToBuyIndex = index;
        int coins = SaveData.instance.coins;
        int price = Tuning.skinCosts.getValueAt(index);

        // Re-checks the equipped skin, because the tapped one is not owned yet. Example: 150 coins
        // against a price of 200 opens AddCoinsPresenter.
        viewer.buttonGroup.setCheckedIndex(prev_checked_index);

        if (coins >= price) {
            popupManager.openPopup(BuyPresenter.class, data);
        } else {
            popupManager.openPopup(AddCoinsPresenter.class, data);
        }
    }

    /**
     * The old button's style is reset before the new one is checked, so when index equals
     * prev_checked_index the checked style wins; applyBallInfo reads the index just set.
     */
    private void selectSkin(int index) {
        viewer.buttonGroup.setCheckedIndex(index);
        SaveData.instance.setBall(index);
        setSkinButtonStyleDefaultPressed(prev_checked_index);
        setSkinButtonStyleCheckedPressed(index);
        prev_checked_index = index;
        data.levelController.applyBallInfo(viewer.buttonGroup.getCheckedIndex());
    }

    public void addRewardCoinsLabel() {
        SaveData.instance.addCoins(Tuning.startCoins);
        viewer.label_coins.setText("" + SaveData.instance.coins);
    }

    /**
     * Equips, pays, then marks the skin owned. Only the first buttons_skins.size flags are written
     * back; e.g. "1 0 0" with skinToBuyIndex 2 becomes "1 0 1".
     */
    public void afterBuySkin() {
        int price = Tuning.skinCosts.getValueAt(skinToBuyIndex);
        selectSkin(skinToBuyIndex);
        SaveData.instance.addCoins(-price);
        String[] words = SaveData.instance.skinsStatus.split(" ");
        words[skinToBuyIndex] = "1";
        String newStatus = "";
        for (int i = 0; i < viewer.buttons_skins.size; i++) {
            newStatus += words[i] + " ";
        }
        SaveData.instance.setSkinsStatus(newStatus.trim());
        viewer.tables_prices.get(skinToBuyIndex).setVisible(false);
        viewer.label_coins.setText("" + SaveData.instance.coins);
    }

    @Override
    public void click(String actor) {
        UiAnimations.playButtonSound();
        switch (actor) {
            case "button_back": {
                // Resumes the level that StartPresenter paused before opening the shop.
                data.levelController.resumeLevel();
                popupManager.closePopup(ShopPresenter.class);
                popupManager.openPopup(StartPresenter.class, data);
                break;
            }

            case "button_add_coins": {
                popupManager.openPopup(AddCoinsPresenter.class, data);
                break;
            }

            default: {
                // Any other actor is a skin button; this relies on the ButtonGroup having already
                // checked the tapped button.
                int index = viewer.buttonGroup.getCheckedIndex();
                String[] words = SaveData.instance.skinsStatus.split(" ");
                if (words[index].equals("0")) {
                    buySkin(index);
                } else {
                    selectSkin(index);
                }
                break;
            }
        }
    }

    @Override
    protected void onData() {
        super.onData();

        Tuning.tapsBlocked = true;
        viewer.buttonGroup.setCheckedIndex(SaveData.instance.ball);
        setSkinButtonStyleCheckedPressed(SaveData.instance.ball);
        prev_checked_index = SaveData.instance.ball;
        viewer.label_coins.setText("" + SaveData.instance.coins);

        for (int i = 0; i < viewer.buttons_skins.size; i++) {
            viewer.labels_prices.get(i).setText("" + Tuning.skinCosts.getValueAt(i));
        }

        // skinsStatus must hold at least one flag per skin button, or the indexing below fails.
        String[] words = SaveData.instance.skinsStatus.split(" ");
        for (int i = 0; i < viewer.buttons_skins.size; i++) {
            if (words[i].equals("0")) {
                viewer.tables_prices.get(i).setVisible(true);
            } else {
                viewer.tables_prices.get(i).setVisible(false);
            }
        }

        viewer.button_back.addListener(clickListener);
        viewer.button_add_coins.addListener(clickListener);

        for (int i = 0; i < viewer.buttons_skins.size; i++) {
            viewer.buttons_skins.get(i).addListener(clickListener);
        }
    }

    @Override
    public void onUpdate(float delta) {

    }

    private void setSkinButtonStyleCheckedPressed(int index) {
        // The styles named skin_checked and skin are looked up in the view's Skin.
        viewer.buttons_skins.get(index).setStyle(viewer.skin.get("skin_checked", ImageButton.ImageButtonStyle.class));
    }

    private void setSkinButtonStyleDefaultPressed(int index) {
        viewer.buttons_skins.get(index).setStyle(viewer.skin.get("skin", ImageButton.ImageButtonStyle.class));
    }

}
