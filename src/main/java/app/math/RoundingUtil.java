/*
 * Static entry points that pass rounding of doubles and floats to RoundingBase unchanged.
 */
package app.math;

public abstract class RoundingUtil extends RoundingBase {
    public static int roundDouble(double value) {
        return RoundingBase.roundDouble(value);
    }

    public static int roundFloat(float value) {
        return RoundingBase.roundFloat(value);
    }
}
