/*
 * Keeps screen size, half sizes, aspect and the UI scale as shared static values, set first from
 * Gdx.graphics in the static initializer and refreshed by updateScreenMetrics. Layout is designed
 * for a 1080-wide portrait screen, so scale is the factor from that design width to the real one,
 * and fontScale is derived from the screen height.
 */
package app.resources;

import com.badlogic.gdx.Gdx;

/**
 * The static block reads Gdx.graphics, so this class must first be touched only
 * after graphics is set.
 */
public abstract class ScreenScale
{
    public static float designWidth;
    public static float designAspect;
    public static float screenWidth;
    public static float screenHeight;
    public static float screenAspect;
    public static float rawWidth;
    public static float rawHeight;
    public static float scale;
    public static float previousScale;
    public static float previousWidth;
    public static float previousHeight;
    public static float halfWidth;
    public static float halfHeight;
    public static float zoom;
    public static boolean layoutDirty;
    public static float fontScale;
    public static boolean scalingEnabled;
    public static boolean layoutComputed;
    
    static {
        ScreenScale.designWidth = 1080.0f;
        // Design aspect is height over width, about 1.78 for the 1080x1920 design.
        ScreenScale.designAspect = 1920.0f / 1080.0f;
        ScreenScale.screenWidth = (float)Gdx.graphics.getWidth();
        ScreenScale.screenHeight = (float)Gdx.graphics.getHeight();
        // Aspect is height divided by width, so it is above 1 in portrait and below 1 in
        // landscape.
        ScreenScale.screenAspect = ScreenScale.screenHeight / ScreenScale.screenWidth;
        ScreenScale.rawWidth = (float)Gdx.graphics.getWidth();
        ScreenScale.rawHeight = (float)Gdx.graphics.getHeight();
        ScreenScale.scale = Gdx.graphics.getWidth() / ScreenScale.designWidth;
        ScreenScale.previousScale = ScreenScale.scale;
        ScreenScale.previousWidth = 1080.0f;
        ScreenScale.previousHeight = 1920.0f;
        ScreenScale.halfWidth = ScreenScale.screenWidth / 2.0f;
        ScreenScale.halfHeight = ScreenScale.screenHeight / 2.0f;
        ScreenScale.zoom = 1.0f;
        ScreenScale.layoutDirty = false;
        // Portrait divides the height by 4.8 and landscape by 4.586; a 1920 px portrait height
        // gives 400.
        ScreenScale.fontScale = ScreenScale.screenHeight / ((ScreenScale.screenHeight > ScreenScale.screenWidth) ? 4.8f : 4.586f);
        ScreenScale.scalingEnabled = true;
        ScreenScale.layoutComputed = false;
    }
    
    /**
     * Copies the current width, height and scale into the previous fields before rereading the
     * screen, then always refreshes aspect, halves and fontScale.
     */
    public static void updateScreenMetrics() {
        ScreenScale.previousWidth = ScreenScale.screenWidth;
        ScreenScale.previousHeight = ScreenScale.screenHeight;
        ScreenScale.previousScale = ScreenScale.scale;
        ScreenScale.screenWidth = (float)Gdx.graphics.getWidth();
        ScreenScale.screenHeight = (float)Gdx.graphics.getHeight();
        ScreenScale.screenAspect = ScreenScale.screenHeight / ScreenScale.screenWidth;
        ScreenScale.halfWidth = ScreenScale.screenWidth / 2.0f;
        ScreenScale.halfHeight = ScreenScale.screenHeight / 2.0f;
        ScreenScale.fontScale = ScreenScale.screenHeight / ((ScreenScale.screenHeight > ScreenScale.screenWidth) ? 4.8f : 4.586f);
        // The scale is only recomputed on the first call or when the screen size has changed.
        if (!ScreenScale.layoutComputed || ScreenScale.screenWidth != ScreenScale.previousWidth || ScreenScale.screenHeight != ScreenScale.previousHeight) {
            ScreenScale.layoutComputed = true;
            final float screenAspect = ScreenScale.screenAspect;
            // Tall screens scale by width alone: 1080x2400 has aspect about 2.22 and gets
            // 1080/1080 = 1.
            if (screenAspect > 1.6f) {
                ScreenScale.scale = Gdx.graphics.getWidth() / ScreenScale.designWidth;
            }
            else {
                // Less tall screens shrink further: a 1200x1600 screen has aspect 1.333, offset
                // 0.733 and scale 0.733*1200/1080, about 0.81; the offset never drops below 0.5.
                float offset = screenAspect - 0.6f;
                if (offset <= 0.5f) {
                    offset = 0.5f;
                }
                if (ScreenScale.screenAspect > 0.6f) {
                    ScreenScale.scale = offset * Gdx.graphics.getWidth() / ScreenScale.designWidth;
                }
                else {
                    // At aspect 0.6 or below the scale follows the height instead: 1920x1080 has
                    // aspect 0.5625, an offset clamped to 0.5 and scale 0.5*1.6666*1080/1080,
                    // about 0.83.
                    ScreenScale.scale = offset * 1.6666f * Gdx.graphics.getHeight() / ScreenScale.designWidth;
                }
            }
        }
    }
}
