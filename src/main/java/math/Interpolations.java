package math;

import com.badlogic.gdx.math.Interpolation;

/**
 * The easings of the popups' actions.
 */
public abstract class Interpolations {
    // Overshoots a little before settling, so a widget pops in.
    public static final Interpolation scaleInterpolation = Interpolation.swingOut;
    public static final Interpolation fadeInterpolation = Interpolation.fade;
    public static final Interpolation moveInterpolation = Interpolation.pow2Out;
}
