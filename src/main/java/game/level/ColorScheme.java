package game.level;

import com.badlogic.gdx.graphics.Color;
import com.midenor.stacksmash.config.SkinInfo;

/**
 * The colours of the skin in play.
 */
public class ColorScheme {
    private static final ColorScheme instance = new ColorScheme();
    private Color segmentColor;
    private Color reboundColor;
    private Color tailColor;
    private Color[] palette;

    public static ColorScheme getInstance() {
        return instance;
    }

    /**
     * Rebounds take the blot colour; a cleared stack takes the ball, tail, blot and tube colours
     * in turn.
     */
    public void setSkin(SkinInfo skin) {
        reboundColor = Color.valueOf(skin.blot);
        tailColor = Color.valueOf(skin.tail);
        palette = new Color[] { Color.valueOf(skin.ball), tailColor, reboundColor, Color.valueOf(skin.tube) };
    }

    /**
     * Null unless a colour overrides the segments' own blot tint.
     */
    public Color getSegmentColor() {
        return segmentColor;
    }

    public Color getReboundColor() {
        return reboundColor;
    }

    public Color getTailColor() {
        return tailColor;
    }

    public Color[] getPalette() {
        return palette;
    }
}
