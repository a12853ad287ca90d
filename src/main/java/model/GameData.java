package model;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.game.LevelController;

/**
 * What the game's popups share: the UI skin, the level in play and its progress.
 */
public class GameData extends CoinsData {
    public Skin skin;
    public int level;
    public int lap;
    public int levelIndex;
    public float progress;
    public LevelController levelController;
}
