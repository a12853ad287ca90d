/*
 * Builds a full-screen start view from GameData. handleData stores the skin, level and lap, and
 * buildUI lays out four icon buttons in a row, a current-level box and a next-level box joined by
 * a progress bar, a central score label, best-score and total-coins tables, a result-coins table
 * and five hidden bubble labels. Whenever scaleScore is set, act advances actions and then briefly
 * pulses the score label's font scale. Build order matters: the bottom table is created before it
 * is added, and the bubbles come after label_score because they use its width to place themselves.
 */
package com.midenor.stacksmash.ui.popups.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.telteren.engine.ui.mvp.view.TableDataView;

import app.resources.ScreenScale;
import labels.ScoreLabel;
import game.core.Tuning;
import buttons.IconButton;
import model.BaseData;
import model.GameData;
import ui.PopupActions;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.math.MathUtils;

public class StartPopup extends TableDataView {
	
	public Table table_bottom;
	public IconButton button_rate, button_share, button_sound, button_skin;
	/**
	 * Seconds elapsed in the current score pulse, reset to 0 when the pulse ends.
	 */
	private float timeScaleScore;
/**
 * Set to true from outside to start one pulse; updateScaleScoreLable clears it once 0.25 seconds
 * have passed.
 */
public boolean scaleScore;
	
	public Skin skin;
	
	public ScoreLabel label_score;
	public ScoreLabel label_best;
	public Table table_best;
	public ScoreLabel nextLevelLabel;
	/**
	 * The five bubble labels made by initBubbles, all starting fully transparent.
	 */
	public List<ScoreLabel> numbersText = new ArrayList<ScoreLabel>();
	public ScoreLabel currentLevelLabel;
	public Image nextImage;
	public Image currentImage;
	public Image image_progress_back;
	
	public ScoreLabel label_result_coins;
	public Table table_result_coins;
	public ScoreLabel label_total_coins;
	public Table table_total_coins;
	
	
	/**
	 * Read from GameData in handleData and used here only to number the two level boxes.
	 */
	private int currentLap;
	private int currentLevel;

	
	
	private void buildUI() {
		
		// Must run first, because table_bottom is added as a child further down and would
		// otherwise be null on the first build.
		initTableButtons();
		
		pad(0f);
		setFillParent(true);
		
		// Shown levels are one-based and continue across laps, and each lap adds
		// PopupActions.LAP_LEVELS to both. For example, level 3 in lap 0 shows 4 and 5.
		String nextLevelText = Integer.toString(currentLevel+2+(currentLap*PopupActions.LAP_LEVELS));
		String currentLevelText = Integer.toString(currentLevel+1+(currentLap*PopupActions.LAP_LEVELS));
	
		// The label takes the box image's 130*scale size and position, so centred alignment puts
		// the number in the middle of the box.
		currentLevelLabel = new ScoreLabel(currentLevelText, skin, "default");
		currentLevelLabel.setFontScale(0.55f*ScreenScale.scale );
		currentLevelLabel.setSize(130*ScreenScale.scale, 130*ScreenScale.scale);
		// The current box's right edge sits at centre-levelBoxOffset. The next box starts at
		// centre+levelBoxOffset. The progress bar spans 2*levelBoxOffset+28*scale from
		// centre-levelBoxOffset-14*scale, so it runs 14*scale under each box.
		currentLevelLabel.setPosition(ScreenScale.screenWidth / 2f-Tuning.levelBoxOffset-currentLevelLabel.getWidth(), ScreenScale.screenHeight*0.922f);
		currentLevelLabel.setAlignment(Align.center);
		
		currentImage = new Image(skin, "box_number");
		currentImage.setSize(130*ScreenScale.scale, 130*ScreenScale.scale);
		currentImage.setPosition(ScreenScale.screenWidth / 2f-Tuning.levelBoxOffset-currentLevelLabel.getWidth(), ScreenScale.screenHeight*0.922f);
		// Both boxes are tinted to 0.9 on each colour channel over the drawable's own colours.
		currentImage.setColor(new Color(0.9f, 0.9f, 0.9f, 1f));
		currentImage.setName("currentImage");
		
		image_progress_back = new Image(skin, "progress_back");
		image_progress_back.setSize(Tuning.levelBoxOffset*2 + 28*ScreenScale.scale , 80f*ScreenScale.scale);
		// The bar starts 22*scale above the boxes' bottom edge, and its 80*scale height keeps it
		// inside the 130*scale boxes.
		image_progress_back.setPosition(ScreenScale.screenWidth / 2f-Tuning.levelBoxOffset-14*ScreenScale.scale, ScreenScale.screenHeight*0.922f+22*ScreenScale.scale);

		nextLevelLabel = new ScoreLabel(nextLevelText, skin, "default");
		nextLevelLabel.setFontScale(0.55f*ScreenScale.scale );
		nextLevelLabel.setSize(130*ScreenScale.scale, 130*ScreenScale.scale);
		nextLevelLabel.setPosition(ScreenScale.screenWidth / 2f+Tuning.levelBoxOffset, ScreenScale.screenHeight*0.922f);
		nextLevelLabel.setAlignment(Align.center);
		
		nextImage = new Image(skin, "box_number");
		nextImage.setSize(130*ScreenScale.scale, 130*ScreenScale.scale);
		nextImage.setPosition(ScreenScale.screenWidth / 2f+Tuning.levelBoxOffset, ScreenScale.screenHeight*0.922f);
		nextImage.setColor(new Color(0.9f, 0.9f, 0.9f, 1f));

		label_score = new ScoreLabel("0", skin, "default");
		label_score.setFontScale(0.84f*ScreenScale.scale);
		// Half the screen wide and centred at 82% of the screen height. The font scale 0.84*scale
		// is the resting value that the pulse returns to.
		label_score.setSize(ScreenScale.screenWidth /2, ScreenScale.screenHeight*0.1f);
		label_score.setPosition(ScreenScale.screenWidth /2 - label_score.getWidth()/2, ScreenScale.screenHeight*0.82f);
		label_score.setAlignment(Align.center);

		
		
		// The bar is added before the box images so they cover its ends, and the number labels
		// come after the images so they draw above them.
		addActor(image_progress_back);		
		addActor(currentImage);
		addActor(nextImage);

		addActor(table_bottom);
		addActor(currentLevelLabel);
		addActor(nextLevelLabel);
		addActor(label_score);

		
		// Each of these builds its table and adds it as a child itself.
		initTotalCoinsTable();
		initBestTable();
		initResultCoinsTable();
		
		initBubbles();
		
	}

	private void initBestTable() {
		table_best = new Table();
		table_best.pad(0f);
		// Transform is turned on and the origin is set to the centre so that scale or rotation
		// acts around the table's middle. Without transform, a libGDX group does not apply its
		// scale or rotation to its children.
		table_best.setTransform(true);
		
		table_best.setSize(314.40002f*ScreenScale.scale, 142f*ScreenScale.scale);
		// The right edge sits 40*scale left of centre, mirroring the total-coins table, whose left
		// edge is 40*scale right of centre.
		table_best.setPosition(ScreenScale.screenWidth /2 - table_best.getWidth() - (40*ScreenScale.scale), ScreenScale.screenHeight*0.75f);
		table_best.setOrigin(table_best.getWidth()/2, table_best.getHeight()/2);
		
		
		label_best = new ScoreLabel("", skin , "default");
		label_best.setColor(Color.YELLOW);
		label_best.setFontScale(0.54f*ScreenScale.scale);
		label_best.setSize(314.40002f*ScreenScale.scale, 142f*ScreenScale.scale);
		label_best.setAlignment(Align.center);
		table_best.add(label_best);
		
		addActor(table_best);
		
	}

	private void initBubbles() {
		
		// Five labels are made. Each gets the 0.5 alpha and then a zero-length fadeOut, so it is
		// fully transparent once the first act runs.
		for (int i = 0; i < 5; i++) {
			ScoreLabel tmp_label = new ScoreLabel("", skin , "default");
			tmp_label.setFontScale(0.8f*ScreenScale.scale);
			tmp_label.setColor(Color.YELLOW);
			tmp_label.getColor().a= 0.5f;
			tmp_label.setSize(ScreenScale.screenWidth /2, ScreenScale.screenHeight*0.2f);
			// Centred with label_score's width, which is screenWidth/2 like this label's own, so
			// label_score must already exist.
			tmp_label.setPosition(ScreenScale.screenWidth /2 - label_score.getWidth()/2, ScreenScale.screenHeight*0.54f);
			tmp_label.setAlignment(Align.center);
			tmp_label.addAction(Actions.fadeOut(0f));
			addActor(tmp_label);
			numbersText.add(tmp_label);
		}
		
		

	}
	
	private void initResultCoinsTable() {
		table_result_coins = new Table();
		table_result_coins.pad(0f);
		table_result_coins.setSize(200f*ScreenScale.scale, 90f*ScreenScale.scale);
		table_result_coins.setPosition(ScreenScale.screenWidth /2 - table_result_coins.getWidth()/2,
				ScreenScale.screenHeight * 0.72f);
		
		Image coin = new Image(skin, "coin_big");
			
		label_result_coins = new ScoreLabel("+10", skin , "default");
		label_result_coins.setColor(Color.YELLOW);
		label_result_coins.setAlignment(Align.center);
		label_result_coins.setFontScale(0.62f*ScreenScale.scale);
		label_result_coins.setSize(90f*ScreenScale.scale, 90f*ScreenScale.scale);
		
		
		// The label sits left of the coin with a 30*scale gap.
		table_result_coins.add(label_result_coins).padRight(30*ScreenScale.scale);
		table_result_coins.add(coin).size(76.450005f*ScreenScale.scale, 79.200005f*ScreenScale.scale).padTop(1.5f*ScreenScale.scale);
		
		addActor(table_result_coins);
		
	
		
		
		
	}

	private void initTableButtons() {
		table_bottom = new Table(skin);
		table_bottom.setTouchable(Touchable.enabled);
		table_bottom.setName("table_bottom");
	
		button_share = new IconButton(skin, "share");
		button_share.setName("button_share");
		button_share.setSize(200f*ScreenScale.scale , 200f*ScreenScale.scale);
		button_share.setPressScale(0.92f);
		
		button_rate = new IconButton(skin, "rate");
		button_rate.setName("button_rate");
		button_rate.setSize(200f*ScreenScale.scale, 200f*ScreenScale.scale);
		button_rate.setPressScale(0.92f);
		
		button_sound = new IconButton(skin, "sound_on");
		button_sound.setName("button_sound");
		button_sound.setSize(200f*ScreenScale.scale, 200f*ScreenScale.scale);
		button_sound.setPressScale(0.92f);
		
		button_skin = new IconButton(skin, "skin");
		button_skin.setName("button_skin");
		button_skin.setSize(200f*ScreenScale.scale, 200f*ScreenScale.scale);
		button_skin.setPressScale(0.92f);
		
		// All four cells expand equally, so on the screen-wide table each button is centred in one
		// of four equal slots.
		table_bottom.add(button_share).size(200f*ScreenScale.scale).expand().center();
		table_bottom.add(button_rate).size(200f*ScreenScale.scale).expand().center();
		table_bottom.add(button_sound).size(200f*ScreenScale.scale).expand().center();
		table_bottom.add(button_skin).size(200f*ScreenScale.scale).expand().center();
		// The table spans the full screen width, with its bottom at 16.5% of the screen height.
		table_bottom.setPosition(0, ScreenScale.screenHeight*0.165f);
		table_bottom.setSize(ScreenScale.screenWidth, 200f*ScreenScale.scale);
		
	}
	
	private void initTotalCoinsTable() {
		table_total_coins = new Table();
		table_total_coins.pad(0f);
		table_total_coins.setTransform(true);
		
		table_total_coins.setSize(314.40002f*ScreenScale.scale, 142f*ScreenScale.scale);
		table_total_coins.setPosition(ScreenScale.screenWidth /2 + (40*ScreenScale.scale), ScreenScale.screenHeight*0.75f);
		table_total_coins.setOrigin(table_total_coins.getWidth()/2 , table_total_coins.getHeight()/2);
		
		Image coin = new Image(skin, "coin_big");
		
		
		label_total_coins = new ScoreLabel("0", skin , "default");
		label_total_coins.setAlignment(Align.center);
		label_total_coins.setFontScale(0.54f*ScreenScale.scale);
		
		
		
		table_total_coins.add(label_total_coins).padRight(14*ScreenScale.scale);
		table_total_coins.add(coin).size(61.16f*ScreenScale.scale, 63.36f*ScreenScale.scale).padBottom(0*ScreenScale.scale);
		
		addActor(table_total_coins);		
		
		
	}	

	
	
	private void updateScaleScoreLable(float pDelta) {
		float speed = 720f;
		if(scaleScore){
			timeScaleScore += pDelta;
			if (timeScaleScore <= 0.25f) {		
				// Half a sine wave: 720 degrees per second over 0.25 s covers 0 to 180 degrees. At
				// t=0.125 sin(90)=1 gives 1.09, and at t=0 and t=0.25 the value is 0.84.
				float tmp = MathUtils.sinDeg(timeScaleScore * speed) * 0.25f+0.84f;
				label_score.setFontScale(tmp*ScreenScale.scale);
			}else {
				scaleScore = false;
				timeScaleScore =0f;
			}
		}
	}

	@Override
	public void act(float pDelta) {
		// Actions, such as the bubbles' fades, run before the pulse step.
		super.act(pDelta);
		updateScaleScoreLable(pDelta);
		
	}
	
	
	/**
	 * The bubble actors are gone after super.clearChildren, so the list is emptied too. A rebuild adds
	 * five new ones.
	 */
	@Override
	public void clearChildren() {
		super.clearChildren();
		numbersText.clear();
	}
	
	@Override
	public void handleData(BaseData data) {
		final GameData gameData = (GameData)data;
			// Skin, level and lap must all be set before buildUI, which reads all three.
			skin = gameData.skin;
			currentLevel=gameData.level;
			currentLap=gameData.lap;
		buildUI();
		
	}
	
	@Override
	public boolean filterData(BaseData data) { 
		return (data instanceof GameData); 
	}
	
	
}
