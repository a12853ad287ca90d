/*
 * Holds the player's progress and settings in one shared instance backed by libGDX Preferences
 * named prefs. load copies the stored values into the fields, with defaults for missing keys, and
 * save writes them back and flushes. Most setters persist their own value and flush at once. The
 * score methods change only memory, and the best score is written by saveBest or save.
 */
package game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SaveData {
    public static SaveData instance = new SaveData();
    /**
     * Fetched when the class loads, so Gdx.app must be set before SaveData is first
     * used.
     */
    public static Preferences prefs = Gdx.app.getPreferences("prefs");

    public int score = 0;
    public int bestScore = 0;
    public int coins = 100;
    public int ball = 0;
    /**
     * Sixteen space-separated entries, one for each entry in Tuning.skinCosts. The same default is
     * used by load when the key is missing.
     */
    public String skinsStatus = "1 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0";
    public int level = 0;
    public int lap = 0;
    public boolean soundOn = true;

    public void addCoins(int value) {
        // Coins are written and flushed on every change, so they survive even if save is never
        // called.
        coins += value;
        prefs.putInteger("coins", coins);
        prefs.flush();
    }

    public void addScore(int value) {
        score += value;
        // The best score is raised in memory only. It needs saveBest or save to be stored.
        if (score > bestScore) bestScore = score;
    }

    public void load() {
        // The score is not stored, so it always restarts at 0 on load.
        score = 0;
        bestScore = prefs.getInteger("best", 0);
        coins = prefs.getInteger("coins", 100);
        ball = prefs.getInteger("ball", 0);
        skinsStatus = prefs.getString("skins_status", "1 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0");
        level = prefs.getInteger("level", 0);
        lap = prefs.getInteger("lap", 0);
        soundOn = prefs.getBoolean("sound", true);
    }

    /**
     * Every field except score is written, followed by one flush.
     */
    public void save() {
        prefs.putInteger("best", bestScore);
        prefs.putInteger("coins", coins);
        prefs.putInteger("ball", ball);
        prefs.putString("skins_status", skinsStatus);
        prefs.putInteger("level", level);
        prefs.putInteger("lap", lap);
        prefs.putBoolean("sound", soundOn);
        prefs.flush();
    }

    public void setBall(int value) {
        ball = value;
        prefs.putInteger("ball", ball);
        prefs.flush();
    }

    public void saveBest() {
        prefs.putInteger("best", bestScore);
        prefs.flush();
    }

    public void setLap(int value) {
        lap = value;
        prefs.putInteger("lap", lap);
        prefs.flush();
    }

    public void setLevel(int value) {
        level = value;
        prefs.putInteger("level", level);
        prefs.flush();
    }

    public void setSkinsStatus(String value) {
        skinsStatus = value;
        prefs.putString("skins_status", skinsStatus);
        prefs.flush();
    }

    public void setSound(boolean value) {
        soundOn = value;
        prefs.putBoolean("sound", soundOn);
        prefs.flush();
    }

    public void setScore(int value) {
        score = value;
        // Like addScore, this may raise bestScore in memory without persisting it.
        if (score > bestScore) bestScore = score;
    }
}
