package app.math;

import kotlin.math.MathKt;

/**
 * Rounds to the nearest int as Kotlin's roundToInt does: halves up, clamped to the int range,
 * NaN refused with IllegalArgumentException.
 */
public abstract class RoundingBase {
    public static int roundDouble(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundFloat(float value) {
        return MathKt.roundToInt(value);
    }
}
