package view;

import com.badlogic.gdx.math.Vector3;

/**
 * Where the ball is placed and how it is scaled.
 */
public class BallTransform {
    public Vector3 position;
    public Vector3 scale;
}
