/*
 * Defines four shared libGDX colors, each built once in the static initializer from a packed int
 * that Color reads as RGBA8888.
 */
package app.resources;

import com.badlogic.gdx.graphics.Color;

public abstract class Colors
{
    public static final Color PRIMARY;
    public static final Color SECONDARY;
    public static final Color TEXT_DARK;
    public static final Color HIGHLIGHT;
    
    static {
        PRIMARY = new Color(560376319);
        SECONDARY = new Color(560376251);
        TEXT_DARK = new Color(85);
        HIGHLIGHT = new Color(-2611969);
    }
}
