/*
 * Shared game tuning: a flag that blocks taps, UI sizes derived from ScreenScale.scale, coin
 * amounts, skin prices indexed by skin position, and fixed scale vectors for ball deformation
 * effects. The UI sizes are computed when the class loads and must be recomputed through
 * refreshScale after the screen scale changes.
 */
package game.core;

import com.badlogic.gdx.utils.ArrayMap;

import app.resources.ScreenScale;
import com.badlogic.gdx.math.Vector3;

public abstract class Tuning {
    public static boolean tapsBlocked = false;
    /**
     * Computed from ScreenScale.scale when the class loads. For example, a scale of 2 gives 180.
     */
    public static float halfButtonSize = 90 * ScreenScale.scale;
    public static float levelBoxOffset = 180 * ScreenScale.scale;
    public static int startCoins = 100;
    public static int rewardVideoCoins = 120;
    public static int levelBonusCoins = 10;
    // skin name with its value, stored at the skin's index
    public static ArrayMap<String, Integer> skinCosts = new ArrayMap<String, Integer>() {
        {
            // The third argument is the insertion index, so each skin's price sits at its
            // position. For example, "heart" at index 3 costs 120.
            put("ball", 0, 0);
            put("pool", 50, 1);
            put("star", 80, 2);
            put("heart", 120, 3);
            put("basket", 200, 4);
            put("beach", 300, 5);
            put("soft", 500, 6);
            put("tennis", 1000, 7);
            put("football", 1500, 8);
            put("teapot", 1700, 9);
            put("solid", 2000, 10);
            put("geo", 2400, 11);
            put("hedra", 2800, 12);
            put("gear", 3500, 13);
            put("knot", 4200, 14);
            put("hose", 5000, 15);
        }
    };

    /**
     * The references are final, but Vector3 components stay mutable, so any caller changing them
     * affects every user.
     */
    public static final Vector3 squashScale = new Vector3(1.2f, 0.5f, 1.2f);
    public static final Vector3 stretchScale = new Vector3(0.8f, 1.15f, 0.8f);
    public static final Vector3 bounceScale = new Vector3(1.1f, 0.9f, 1.1f);
    public static final Vector3 wobbleScale = new Vector3(0.7f, 2.0f, 1.0f);
    public static final Vector3 dropScale = new Vector3(3.5f, 4.5f, 3.5f);
    /**
     * A zero vector, which would shrink anything scaled by it to nothing.
     */
    public static final Vector3 noScale = new Vector3(0, 0, 0);

    /**
     * Only the two screen-dependent sizes are recomputed. The coin and skin values are left
     * unchanged.
     */
    public static void refreshScale() {
        halfButtonSize = 90 * ScreenScale.scale;
        levelBoxOffset = 180 * ScreenScale.scale;
    }
}
