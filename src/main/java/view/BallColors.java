package view;

import com.badlogic.gdx.graphics.Color;

/**
 * The ball's colour and its tail's.
 */
public class BallColors {
    public Color ballColor;
    public Color tailColor;
}
