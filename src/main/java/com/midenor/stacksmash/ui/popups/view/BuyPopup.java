/*
 * Builds a full-screen "Buy Skin?" confirmation popup: a tinted backdrop and a centred dialog
 * frame with a question label above a row of Yes and No buttons. filterData accepts only
 * CoinsData, then handleData takes the skin from the data cast to GameData, refreshes buttonSize,
 * and calls buildUI. buildUI reads the skin and buttonSize fields, so they must be set before it
 * runs. The buttons are stored in public fields with names set on them.
 */
package com.midenor.stacksmash.ui.popups.view;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.telteren.engine.ui.mvp.view.TableDataView;

import game.core.Tuning;
import labels.ScoreLabel;
import buttons.TextButton;
import model.BaseData;
import model.CoinsData;
import model.GameData;
import app.resources.Colors;
import app.resources.ScreenScale;

public class BuyPopup extends TableDataView {

    public Image background;
    public Table table_dialog;
    public ScoreLabel label_title;

    public TextButton button_yes, button_no;

    public Skin skin;

    /**
     * Twice Tuning.halfButtonSize. It sizes the button row's cell, and handleData recomputes it
     * before each build.
     */
    public float buttonSize = Tuning.halfButtonSize*2;

    /**
     * Creates every widget from the current skin and adds the results as children, so each call
     * builds a fresh set of actors.
     */
    private void buildUI ()
    {
        // Set self position and size
        {
            // The view is given the full screen size and is centred on the ScreenScale
            // half-width/half-height point.
            this.setSize(ScreenScale.screenWidth, ScreenScale.screenHeight);
            this.setPosition(ScreenScale.halfWidth - this.getWidth() / 2, ScreenScale.halfHeight - this.getHeight() / 2);
            this.pad(0);
        }

        //==============================================================================================================
        // MAIN VIEW
        //==============================================================================================================
        {
            // Background
            {
                background = new Image(skin, "white");
                background.setSize(ScreenScale.screenWidth, ScreenScale.screenHeight);

                // The skin's white image tinted with the secondary colour hides the game behind
                // the popup.
                background.setColor(Colors.SECONDARY);
            }

            // Frame
            {
                table_dialog = new Table();
                table_dialog.pad(0);
                table_dialog.setBackground(skin.getDrawable("dialog"));
                // The frame is 720x510 design units times scale, then centred; on a 1080-wide
                // screen at scale 1, x = 540 - 360 = 180.
                table_dialog.setSize(720 * ScreenScale.scale, 510 * ScreenScale.scale);
                table_dialog.setPosition(ScreenScale.screenWidth / 2 - table_dialog.getWidth() / 2, ScreenScale.screenHeight / 2 - table_dialog.getHeight() / 2);

                // Scales the skin's own nine-patch in place so its total height becomes 318 design
                // units times scale; a 636-pixel patch at scale 1 gets factor 0.5, applied on both
                // axes.
                NinePatch patch = ((NinePatchDrawable) skin.getDrawable("dialog")).getPatch();
                float scaler_y = ScreenScale.scale * 318f/patch.getTotalHeight();
                patch.scale(scaler_y, scaler_y);
            }

            // Question label
            {
                label_title = new ScoreLabel("Buy Skin?", skin, "default");
                label_title.setAlignment(Align.center);
                label_title.setFontScale(ScreenScale.scale * 0.46f);
                label_title.setSize(200 * ScreenScale.scale, 40 * ScreenScale.scale);
            }

            // Buttons
            {
                Table t = new Table();
                t.pad(0);

                button_yes = new TextButton("Yes", skin, "yes");
                button_yes.setName("button_yes");
                button_yes.setPressScale(0.9f);
                button_yes.getLabel().setFontScale(ScreenScale.scale * 0.43f);
                // Each button is 242.4x144 design units, and the cell below repeats the same size,
                // so layout keeps that size.
                button_yes.setSize(242.40001f * ScreenScale.scale, 144 * ScreenScale.scale);

                button_no = new TextButton("No", skin, "no");
                button_no.setName("button_no");
                button_no.setPressScale(0.9f);
                button_no.getLabel().setFontScale(ScreenScale.scale * 0.43f);
                button_no.setSize(242.40001f * ScreenScale.scale, 144 * ScreenScale.scale);

                // The outer paddings of 57 units keep the two buttons inset from the frame's sides
                // while the expanded cells share the remaining width.
                t.add(button_yes).size(242.40001f*ScreenScale.scale, 144*ScreenScale.scale).expand().fill().padLeft(57*ScreenScale.scale);
                t.add(button_no).size(242.40001f*ScreenScale.scale, 144*ScreenScale.scale).expand().fill().padRight(57*ScreenScale.scale);

                // The question label gets a small fixed cell, and 130 units of top padding place
                // it below the frame's upper edge.
                table_dialog.add(label_title).size(100*ScreenScale.scale, 20*ScreenScale.scale).padTop(130 * ScreenScale.scale);
                table_dialog.row();
                // The button row is 4 by 1.2 button sizes and is pushed to the bottom of the frame
                // with 55 units of padding beneath.
                table_dialog.add(t).size(buttonSize*4, buttonSize*1.2f).bottom().expand().fill().padBottom(55 * ScreenScale.scale);
            }

            // Adding
            {
                // Backdrop is added first so it draws beneath the dialog.
                this.addActor(background);
                this.addActor(table_dialog);
            }
        }
    }

    @Override
    public boolean filterData(BaseData _data)
    {
        // Only CoinsData reaches handleData; anything else is ignored by this view.
        if (! (_data instanceof CoinsData)) return false;

        return true;
    }

    @Override
    public void handleData(BaseData _data)
    {
        // Both fields must be set before buildUI, which reads them.
        skin = ((GameData) _data).skin;
        buttonSize = Tuning.halfButtonSize*2;

        buildUI();
    }

    @Override
    public void clearChildren()
    {
        super.clearChildren();
    }
}
