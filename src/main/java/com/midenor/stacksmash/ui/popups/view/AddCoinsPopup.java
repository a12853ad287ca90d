/*
 * Builds a full-screen coin-offer popup with a tinted backdrop and a centred dialog frame. The
 * frame holds a "Get 100" label with a coin image, a large watch-ad button with a caption under
 * it, and a close button pinned over the frame's top-right corner. The view framework checks
 * filterData, which accepts only CoinsData, then calls handleData, which takes the skin from the
 * data cast to GameData and runs buildUI. buildUI reads the skin field, so it must run after that
 * assignment. The widgets stay in public fields after the build.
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
import buttons.IconButton;
import model.BaseData;
import model.CoinsData;
import model.GameData;
import app.resources.Colors;
import app.resources.ScreenScale;

public class AddCoinsPopup extends TableDataView {

    public Image background;
    public Table table_dialog;
    public ScoreLabel label_title;

    public IconButton button_close, button_watch_ad;

    public Skin skin;

    public ScoreLabel label_ad;
    /**
     * Text the watch-ad caption shows when buildUI creates it.
     */
    public String watchVideo_string = "Watch AD";
    public String noAvailableVideo_string = "AD loading...";

    /**
     * Twice Tuning.halfButtonSize. handleData recomputes it before each build, and the watch-ad
     * button's x offset is derived from it.
     */
    public float buttonSize = Tuning.halfButtonSize*2;

    /**
     * Creates every widget anew from the current skin and adds the results as children, so each
     * call produces fresh actors.
     */
    private void buildUI ()
    {
        // Set self position and size
        {
            // The view is given the full screen size and is centred on the ScreenScale
            // half-width/half-height point, so child coordinates below are screen-sized.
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
                // The frame is 700x720 design units times ScreenScale.scale, then centred; on a
                // 1080-wide screen at scale 1, x = 540 - 350 = 190.
                table_dialog.setSize(700 * ScreenScale.scale, 720 * ScreenScale.scale);
                table_dialog.setPosition(ScreenScale.screenWidth / 2 - table_dialog.getWidth() / 2, ScreenScale.screenHeight / 2 - table_dialog.getHeight() / 2);

                // Scales the skin's own nine-patch in place so its total height becomes 318 design
                // units times scale; a 636-pixel patch at scale 1 gets factor 0.5. Using the same
                // factor on both axes keeps the corners undistorted.
                NinePatch patch = ((NinePatchDrawable) skin.getDrawable("dialog")).getPatch();
                float scaler_y = ScreenScale.scale * 318f/patch.getTotalHeight();
                patch.scale(scaler_y, scaler_y);
            }

            // Coins label & image
            {
                Table t = new Table();
                t.pad(0);

                label_title = new ScoreLabel("Get 100", skin, "default");
                label_title.setAlignment(Align.center);
                label_title.setFontScale(ScreenScale.scale * 0.5f);
                label_title.setSize(200 * ScreenScale.scale, 40 * ScreenScale.scale);


                Image coin = new Image(skin, "coin_big");

                t.add(label_title).padRight(8 * ScreenScale.scale);
                // Fixed coin size in design units, independent of the image's own pixel size.
                t.add(coin).size(70.89f * ScreenScale.scale, 73.44f * ScreenScale.scale);

                // The row gets a fixed 300x20 cell, shorter than the coin image, and 130 units of
                // top padding to sit below the frame's upper edge.
                table_dialog.add(t).size(300 * ScreenScale.scale, 20*ScreenScale.scale).padTop(130 * ScreenScale.scale);
            }

            table_dialog.row();

            // Close button
            {
                button_close = new IconButton(skin, "close");
                button_close.setName("button_close");
                button_close.setPressScale(0.9f);
                button_close.setSize(140 * ScreenScale.scale, 140 * ScreenScale.scale);

                // Anchors the close button at the frame's top-right, then shifts it 8 units right
                // and 28 up so it overhangs the edge; at scale 1, x = 700 - 140 + 8 = 568.
                button_close.setPosition(
                        table_dialog.getWidth() - button_close.getWidth() + (8 * ScreenScale.scale),
                        table_dialog.getHeight() - button_close.getHeight() + (28 * ScreenScale.scale));
            }


            // Watch ad button
            {
                button_watch_ad = new IconButton(skin, "watch_ad");
                button_watch_ad.setName("button_watch_ad");
                button_watch_ad.setPressScale(0.9f);
                button_watch_ad.setSize(280 * ScreenScale.scale, 280 * ScreenScale.scale);

                // Offsets from the screen's top-right corner by two button widths plus two 10-unit
                // gaps.
                button_watch_ad.setPosition(
                        ScreenScale.screenWidth - (buttonSize + 10*ScreenScale.scale) * 2,
                        ScreenScale.screenHeight - button_watch_ad.getHeight() - 5*ScreenScale.scale);
            }

            // Watch ad label
            {
                label_ad = new ScoreLabel(watchVideo_string, skin, "default");
                label_ad.setAlignment(Align.center);
                label_ad.setFontScale(ScreenScale.scale * 0.28f);
                label_ad.setSize(200 * ScreenScale.scale, 40 * ScreenScale.scale);
            }

            // Adding
            {
                // Once the button is in a cell, table layout sets its bounds: 280 square, pushed
                // to the bottom of its expanded cell.
                table_dialog.add(button_watch_ad).size(280*ScreenScale.scale).expand().fill().bottom().padBottom(0*ScreenScale.scale);
                table_dialog.row();
                table_dialog.add(label_ad).size(100*ScreenScale.scale, 20*ScreenScale.scale).expand().fill().top().padBottom(55*ScreenScale.scale);
                // The close button is a plain child rather than a cell, so it keeps the absolute
                // position computed above, relative to the frame.
                table_dialog.addActor(button_close);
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
        // Skin and button size must be set before buildUI, which reads both.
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
