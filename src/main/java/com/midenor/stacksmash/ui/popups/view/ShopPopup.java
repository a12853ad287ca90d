/*
 * Builds a full-screen shop view once a GameData arrives. handleData takes the skin from it,
 * recomputes the scaled metrics and calls buildUI. buildUI creates a background, a back button at
 * the top left, an add-coins button at the top right, a centred coin counter, and a
 * rows-by-columns grid of skin buttons, each with an item image and a price tag. Every grid button
 * goes into buttons_skins, its price table and label into tables_prices and labels_prices, and its
 * row's y into skinButtonsEndPositionsY, all in the same row-major order. clearChildren empties
 * these lists along with the actors, so a rebuild after it restarts them from empty.
 */
package com.midenor.stacksmash.ui.popups.view;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.telteren.engine.ui.mvp.view.TableDataView;

import app.resources.Colors;
import app.resources.ScreenScale;
import labels.ScoreLabel;
import game.core.Tuning;
import buttons.ButtonGroup;
import buttons.IconButton;
import buttons.SkinButton;
import model.BaseData;
import model.GameData;

public class ShopPopup extends TableDataView {
	
	/**
	 * Must be set before buildUI runs (handleData does this), because every image, button and
	 * drawable is looked up in it.
	 */
	public Skin skin;

	/**
	 * Grid shape: 4 by 4 gives 16 buttons with itemIDs 0 to 15, and each one needs a "skin_<id>"
	 * region in the skin.
	 */
	private int columns=4;
	private int rows=4;
	
	/**
	 * Grid metrics in screen pixels, each multiplied by ScreenScale.scale, assigned in the
	 * constructor and again in handleData.
	 */
	private float buttonSkin_padBetweenX;
	private float buttonSkin_padBetweenY ;
	private float buttonSkin_size;
	private float buttonSkin_itemSize;
	
public Image	background;
	
	public IconButton button_back;
	public IconButton button_add_coins;
	public Table table_coins;
	public ScoreLabel  label_coins;
	public Array<SkinButton> buttons_skins= new Array<SkinButton>();
	public Array<Table> tables_prices= new Array<Table>();
	public Array<ScoreLabel> labels_prices= new Array<ScoreLabel>();
	
	public float coinsNumberWidth;
	public float pricesNumberWidth;
	public float buttonSize;
	/**
	 * Price-tag factor of 1.72 times the screen scale, multiplied into the tag's base 131 by 71
	 * size and into its font scale.
	 */
	private float table_priceKoeff;
	public ButtonGroup buttonGroup = new ButtonGroup();
	/**
	 * The y of each grid button, appended in the same order as buttons_skins, so every button in a
	 * row shares one value.
	 */
	public Array<Float> skinButtonsEndPositionsY=new Array<Float>();
	public float label_coins_padTop;
	
	/**
	 * handleData repeats these same assignments just before building, so the layout uses
	 * ScreenScale as it stands at build time.
	 */
	public ShopPopup(){
		buttonSkin_padBetweenY=48*ScreenScale.scale;
		coinsNumberWidth=152*ScreenScale.scale;
		pricesNumberWidth=90*ScreenScale.scale;
		buttonSize = Tuning.halfButtonSize*2;
		buttonSkin_padBetweenX=36*ScreenScale.scale;
		buttonSkin_size=230*ScreenScale.scale;
		buttonSkin_itemSize=126*ScreenScale.scale;
		table_priceKoeff = 1.72f*ScreenScale.scale;
		label_coins_padTop=86*ScreenScale.scale;
		

	}
	
	
	private void buildUI() {
		
		setSize(ScreenScale.screenWidth, ScreenScale.screenHeight);
		setPosition(ScreenScale.halfWidth - getWidth()/2, ScreenScale.halfHeight - getHeight()/2);
		pad(0f);
		background = new Image(skin, "white");
		background.setSize(ScreenScale.screenWidth, ScreenScale.screenHeight);
		background.setColor(Colors.SECONDARY);
		background.setName("background");
		
		button_back = new IconButton(skin, "back");
		button_back.setName("button_back");
		button_back.setPressScale(0.9f);
		button_back.setSize(buttonSize, buttonSize);
		// Inset 10*scale from the left and top edges; button_add_coins mirrors this at the top
		// right.
		button_back.setPosition(ScreenScale.scale*10, ScreenScale.screenHeight - button_back.getHeight() - ScreenScale.scale*10);
		
		
		button_add_coins = new IconButton(skin, "add_coins");
		button_add_coins.setName("button_add_coins");
		button_add_coins.setPressScale(0.9f);
		button_add_coins.setSize(buttonSize, buttonSize);
		button_add_coins.setPosition(ScreenScale.screenWidth - buttonSize - ScreenScale.scale*10, ScreenScale.screenHeight - button_add_coins.getHeight() - ScreenScale.scale*10);
		
		
		
		table_coins = new Table();
		table_coins.pad(0f);
		table_coins.setBackground(skin.getDrawable("button_2"));
		
		table_coins.setSize(buttonSize*2.5f, buttonSize);
		// Centred horizontally, 2.5 button sizes wide, with the same 10*scale top inset as the two
		// corner buttons.
		table_coins.setPosition(ScreenScale.screenWidth /2 - table_coins.getWidth()/2, 
				ScreenScale.screenHeight - table_coins.getHeight() - ScreenScale.scale*10);
		
		Image coin = new Image(skin, "coin_big");
		
		
		label_coins = new ScoreLabel("0", skin , "default");
		label_coins.setAlignment(Align.center);
		label_coins.setFontScale(0.57f*ScreenScale.scale);
		
		
		table_coins.add(label_coins).padRight(18*ScreenScale.scale);
		table_coins.add(coin).size(73.67f*ScreenScale.scale, 76.31999f*ScreenScale.scale);
		
		buttons_skins.clear();
		// itemID counts across each row and then down the rows, so in the 4-column grid row 1,
		// column 2 is item 6.
		for (int i = 0, itemID = 0; i < rows; i++){
			for (int j = 0; j < columns; j++, itemID++) {	
				SkinButton skin_button = new SkinButton(skin, "skin", true);
				skin_button.setName("button_item_"+itemID);
				
				Image skin_item = new Image(skin, "skin_"+itemID);
				
				// The button's first cell is emptied and refilled with the item image. The two
				// branches give the top-right image (item 3 here) and the bottom-right image (item
				// 15) their own padding and a 0.94 or 0.92 smaller size.
				skin_button.getCells().first().clearActor();
				if(i == 0 && j == columns-1){
					skin_button.getCells().first().setActor(skin_item)
					.padLeft(2*ScreenScale.scale).padTop(10*ScreenScale.scale).padBottom(-6*ScreenScale.scale);
					skin_button.getCells().first().size(buttonSkin_itemSize*0.94f);
				} else 
				if(i == rows-1 && j == columns-1){
					skin_button.getCells().first().setActor(skin_item)
					.padLeft(2*ScreenScale.scale).padTop(0*ScreenScale.scale).padBottom(-6*ScreenScale.scale);
					skin_button.getCells().first().size(buttonSkin_itemSize*0.92f);
				} else {
					skin_button.getCells().first().setActor(skin_item)
					.padLeft(2*ScreenScale.scale).padBottom(-4*ScreenScale.scale);
					skin_button.getCells().first().size(buttonSkin_itemSize);

				}
				

				Table table_price = new Table();
				table_price.pad(0f);
				
				// At scale 1 the tag is about 218.6 by 113.6 pixels (0.97*1.72*131 and
				// 0.93*1.72*71).
				table_price.setSize(0.97f*table_priceKoeff*131f, 0.93f*table_priceKoeff*71f);
				table_price.setBackground(skin.getDrawable("button_2"));
				tables_prices.add(table_price);
				Image coin_image = new Image(skin, "coin_small");
				// Price text is i*2*j*100: row 1, column 2 gives 400, and any item in row 0 or
				// column 0 shows 0.
				ScoreLabel label_price = new ScoreLabel(""+(int) ((((float)i*2*(float)j)*100)), skin , "default");
				label_price.setFontScale(0.19f* table_priceKoeff);
				label_price.setAlignment(Align.right);
				labels_prices.add(label_price);
				table_price.add(coin_image).size(46.149998f*ScreenScale.scale,48.1f*ScreenScale.scale).padLeft(24*ScreenScale.scale).padTop(1*ScreenScale.scale);
				table_price.add(label_price).right().expand().fill().padRight(26*ScreenScale.scale).padTop(1*ScreenScale.scale);
				// A new row in the button's own table holds the price tag below the image. The
				// negative bottom pads here and on the image cell shrink the space these cells
				// take in the button's layout.
				skin_button.getCells().first().getTable().row();
				skin_button.getCells().first().getTable().add(table_price).size(table_price.getWidth(), table_price.getHeight()).padBottom(ScreenScale.scale*-110);
				skin_button.getCells().first().padBottom(ScreenScale.scale*-6);
				// Marks the button for a fresh layout after its cells were changed.
				skin_button.invalidate();
				
				skin_button.setTouchScale(0.9f);
				skin_button.setSize(buttonSkin_size, buttonSkin_size);				
				// At scale 1 the grid is 4*230+3*36 = 1028 wide, so the first column starts at
				// halfWidth-514 and the columns are 266 apart.
				float startX = ScreenScale.halfWidth - ((skin_button.getWidth()*columns) + (buttonSkin_padBetweenX*(columns-1)))/2;
				// At scale 1 the top row is at halfHeight + (4*230+3*48)/2 - 230 - 8 + 20 =
				// halfHeight+314, and each lower row is 278 lower.
				float startY = ScreenScale.halfHeight + ((skin_button.getHeight()*rows) + (buttonSkin_padBetweenY*(rows-1)))/2 - skin_button.getHeight() - (8*ScreenScale.scale) + ScreenScale.scale*20 - (i*(skin_button.getHeight() + buttonSkin_padBetweenY));
				skin_button.setPosition(startX + (j*(skin_button.getWidth() + buttonSkin_padBetweenX)), startY);
				skinButtonsEndPositionsY.add(startY);

				
				buttons_skins.add(skin_button);
				buttonGroup.add(skin_button);
				
			}
		}
		// The first grid button starts as the checked one.
		buttonGroup.setCheckedIndex(0);
		
		
		
		// The background is added first so it draws beneath everything else, and the grid is added
		// last so it draws on top.
		addActor(background);
		addActor(button_back);
		addActor(table_coins);
		addActor(button_add_coins);
		
		for (int i = 0; i < buttons_skins.size; i++) { addActor(buttons_skins.get(i)); }
		
		

	}
	
	
	@Override
	public void clearChildren() {
		// The lists are emptied along with the actors so that indices line up again with the
		// buttons of the next build.
		super.clearChildren();
		buttons_skins.clear();
		tables_prices.clear();
		labels_prices.clear();
		buttonGroup.clear();
		skinButtonsEndPositionsY.clear();
	}


	@Override
	public void handleData(BaseData data) {
		// The cast relies on filterData having let through only GameData.
		final GameData gameData = (GameData)data;
			skin = gameData.skin;
		buttonSkin_padBetweenY=48*ScreenScale.scale;
		coinsNumberWidth=152*ScreenScale.scale;
		pricesNumberWidth=90*ScreenScale.scale;
		buttonSize = Tuning.halfButtonSize*2;
		buttonSkin_padBetweenX=36*ScreenScale.scale;
		buttonSkin_size=230*ScreenScale.scale;
		buttonSkin_itemSize=126*ScreenScale.scale;
		table_priceKoeff = 1.72f*ScreenScale.scale;
		label_coins_padTop=86*ScreenScale.scale;
		
		buildUI();
		
		
	}
	
	@Override
	public boolean filterData(BaseData data) { 
		return (data instanceof GameData); 
	}
}
