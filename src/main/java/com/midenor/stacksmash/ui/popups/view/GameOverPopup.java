/*
 * Builds the game-over screen as one full-screen table. The table holds a tinted backdrop, a
 * top-to-bottom column with an orange progress label, a yellow coin count with a coin image, and a
 * "TAP TO CONTINUE" prompt, plus a full-width watch-ad offer strip placed absolutely over the
 * column. filterData accepts only GameData, and handleData stores its skin and then calls buildUI,
 * which reads that skin. The progress and coin tables are transformable with centred origins, so
 * they can be scaled or rotated about their centres. Their base font scales are kept in public
 * fields.
 */
package com.midenor.stacksmash.ui.popups.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.telteren.engine.ui.mvp.view.TableDataView;

import labels.ScoreLabel;
import buttons.IconButton;
import model.BaseData;
import model.GameData;
import app.resources.Colors;
import app.resources.ScreenScale;

public class GameOverPopup extends TableDataView {

    public Image background;

    public ScoreLabel label_progress, label_coins, label_tap;
    public Table table_progress, table_coins;

    /**
     * Base font scales for the coin and progress labels, computed from ScreenScale.scale during
     * buildUI.
     */
    public float LABEL_COINS_FONT_SCALE,
            LABEL_PROGRESS_FONT_SCALE;

    /**
     * Offer strip holding the "Get +120" offer and the watch-ad button, added as a free child over
     * the main column.
     */
    public Table table_watch_ad;
    public IconButton button_watch_ad;

    private Skin skin;

    /**
     * Creates every widget from the stored skin and adds the results as children, so each call
     * builds a fresh set.
     */
    private void buildUI ()
    {
        // Set self size
        {
            this.setSize(ScreenScale.screenWidth, ScreenScale.screenHeight);
        }

        // Background
        {
            background = new Image(skin.getDrawable("white"));
            background.setSize(ScreenScale.screenWidth, ScreenScale.screenHeight);
            background.setColor(Colors.SECONDARY);

            // The backdrop is added as a plain child, not a cell, so table layout does not move
            // it.
            this.addActor(background);
        }

        //==============================================================================================================
        // MAIN VIEW
        //==============================================================================================================
        {
            // Label progress
            {
                table_progress = new Table();
                table_progress.pad(0);
                // Transform is on so scaling or rotating this table applies to its children about
                // the centred origin set next.
                table_progress.setTransform(true);
                table_progress.setSize(400 * ScreenScale.scale, 90 * ScreenScale.scale);
                table_progress.setOrigin(table_progress.getWidth() / 2, table_progress.getHeight() / 2);

                label_progress = new ScoreLabel("0% PROGRESS", skin, "default");
                label_progress.setColor(Color.ORANGE);
                label_progress.setAlignment(Align.right);
                // Kept in a field as the label's base scale: half of ScreenScale.scale.
                LABEL_PROGRESS_FONT_SCALE = ScreenScale.scale * 0.5f;
                label_progress.setFontScale(LABEL_PROGRESS_FONT_SCALE);
                label_progress.setSize(400 * ScreenScale.scale, 90 * ScreenScale.scale);

                table_progress.add(label_progress);
            }

            // Coins label & image
            {
                table_coins = new Table();
                table_coins.pad(0);
                // Transform is on, with the origin at the centre, so the coin row can be scaled
                // about its middle.
                table_coins.setTransform(true);
                table_coins.setSize(200 * ScreenScale.scale, 90 * ScreenScale.scale);
                table_coins.setOrigin(table_coins.getWidth() / 2, table_coins.getHeight() / 2);

                Image coin = new Image(skin, "coin_big");

                label_coins = new ScoreLabel("+10", skin, "default");
                label_coins.setColor(Color.YELLOW);
                label_coins.setAlignment(Align.center);
                LABEL_COINS_FONT_SCALE = ScreenScale.scale * 0.62f;
                label_coins.setFontScale(LABEL_COINS_FONT_SCALE);
                label_coins.setSize(90 * ScreenScale.scale, 90 * ScreenScale.scale);

                table_coins.add(label_coins).padRight( 40 * ScreenScale.scale);
                // The coin image gets a fixed size in design units and 1.5 units of top padding to
                // line up with the label.
                table_coins.add(coin).padTop(1.5f*ScreenScale.scale).size(76.450005f * ScreenScale.scale, 79.200005f * ScreenScale.scale);
            }

            // Label tap
            {
                label_tap = new ScoreLabel("TAP TO CONTINUE", skin, "default");
                label_tap.setFontScale(ScreenScale.scale * 0.46f);
            }

            // Adding
            {
                // The progress row's top padding is 17% of screen height, 326.4 pixels on a
                // 1920-high screen.
                this.add(table_progress).size(400 * ScreenScale.scale, 90 * ScreenScale.scale).top().padTop(ScreenScale.screenHeight * 0.17f);
                this.row();
                // The expanded coin row sits at the top of its share of the spare height, 110
                // units below the progress row.
                this.add(table_coins).expand().top().padTop(110 * ScreenScale.scale);
                this.row();
                // The tap prompt sits at the bottom of its expanded cell, 25% of screen height
                // above the bottom edge, which is 480 pixels on a 1920-high screen.
                this.add(label_tap).expand().bottom().padBottom(ScreenScale.screenHeight * 0.25f);
            }
        }

        //==============================================================================================================
        // WATCH AD POPUP
        //==============================================================================================================
        {
            table_watch_ad = new Table();
            table_watch_ad.pad(0);
            table_watch_ad.setBackground(skin.getDrawable("offer"));
            table_watch_ad.setSize(ScreenScale.screenWidth, 310 * ScreenScale.scale);
            // The strip is as wide as the screen, so x works out to 0, and its bottom edge sits at
            // 40% of screen height.
            table_watch_ad.setPosition(ScreenScale.screenWidth / 2 - table_watch_ad.getWidth() / 2, 0.4f*ScreenScale.screenHeight);

            // Offer
            {
                Table t = new Table();
                t.pad(0);

                ScoreLabel label_double = new ScoreLabel("Get +120", skin, "default");
                label_double.setAlignment(Align.center);
                label_double.setFontScale(ScreenScale.scale * 0.54f);
                label_double.setSize(200 * ScreenScale.scale, 40 * ScreenScale.scale);

                Image coin = new Image(skin, "coin_big");

                t.add(label_double).padRight( 8 * ScreenScale.scale);
                t.add(coin).padBottom(3*ScreenScale.scale).size(76.450005f * ScreenScale.scale, 79.200005f * ScreenScale.scale);

                // The 100-unit right padding separates the offer from the watch-ad button in the
                // same row.
                table_watch_ad.add(t).padRight( 100 * ScreenScale.scale);
            }

            // Button
            {
                Table t = new Table();
                t.pad(0);

                button_watch_ad = new IconButton(skin, "watch_ad");
                button_watch_ad.setName("button_watch_ad");
                button_watch_ad.setPressScale(0.9f);
                button_watch_ad.setSize(252 * ScreenScale.scale, 252 * ScreenScale.scale);

                ScoreLabel label = new ScoreLabel("Watch AD", skin, "default");
                label.setAlignment(Align.center);
                label.setFontScale(ScreenScale.scale * 0.252f);
                label.setSize(180 * ScreenScale.scale, 9 * ScreenScale.scale);

                t.add(button_watch_ad).size(252 * ScreenScale.scale);
                t.row();
                // The negative top padding pulls the caption 3 units up into the button's area.
                t.add(label).padTop(-3*ScreenScale.scale).size(90 * ScreenScale.scale, 9 * ScreenScale.scale);
                table_watch_ad.add(t).padBottom( 30 * ScreenScale.scale);
            }

            // Adding
            {
                // The strip is added after the column, so it draws on top of it.
                this.addActor(table_watch_ad);
            }
        }
        this.setName("viewer");
    }

    @Override
    public boolean filterData(BaseData _data)
    {
        // Only GameData reaches handleData; anything else is ignored by this view.
        if (! (_data instanceof GameData)) return false;

        return true;
    }

    @Override
    public void handleData(BaseData _data)
    {
        // The skin must be stored before buildUI, which reads it for every widget.
        skin = ((GameData) _data).skin;

        buildUI();
    }

    @Override
    public void clearChildren()
    {
        super.clearChildren();
    }
}
