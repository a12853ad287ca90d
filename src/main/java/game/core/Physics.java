/*
 * Small formulas for motion values: an impulse that uses either a squash curve or a negated
 * quadratic pressure, a time-capped drag, an angle wrap and a normalisation against 0.3.
 */
package game.core;

public abstract class Physics {
    public static float impulse(final float coef, final boolean isSub) {
        // For example, coef 0.1 gives 0.2 squared times 1.5, or 0.06, as a non-sub impulse. As a
        // sub impulse it gives -(0.01 times 1.5), or -0.015.
        if (!isSub) return squash(coef);
        else return -pressure(coef, 1);
    }

    // keeps an angle within -180..180 after a single step past either end
    public static float wrapAngle(final float zRotate) {
        if (zRotate > 180) return zRotate - 360;
        if (zRotate < -180) return zRotate + 360;
        return zRotate;
    }

    public static float drag(final float time) {
        // Time is capped at 0.35, so drag never exceeds 0.35 squared times 0.375, about 0.0459.
        return pressure(time >= 0.35f ? 0.35f : time, 0.25f);
    }
    
    private static float pressure(final float coef, final float np) {
        return coef * coef * 3 * np / 2;
    }

    public static float normalize(final float coef) {
        // The value 0.3 normalises to 1, and 0.15 normalises to 0.5.
        return coef / 0.3f;
    }

    private static float squash(final float coef) {
        // The squash value falls to 0 at coef 0.3 and grows again on both sides of it.
        final float gap = 0.3f - coef;
        return gap * gap * 3 / 2;
    }
}
