/*
 * Pins RoundingUtil's rounding: halves go up toward positive infinity, values too large for an int
 * clamp to Integer.MAX_VALUE, and NaN is refused.
 */
package app.math;

import static org.junit.Assert.*;

import org.junit.Test;

public class RoundingUtilTest {
    @Test
    public void roundsToNearestAndRefusesNaN() {
        assertEquals(3, RoundingUtil.roundDouble(2.5));
        assertEquals(-2, RoundingUtil.roundDouble(-2.5));
        // 1e20 is beyond int range, so the result is clamped rather than wrapped.
        assertEquals(Integer.MAX_VALUE, RoundingUtil.roundDouble(1e20));
        assertEquals(2, RoundingUtil.roundFloat(1.5f));
        assertEquals(-1, RoundingUtil.roundFloat(-1.4f));
        assertThrows(IllegalArgumentException.class, () -> RoundingUtil.roundDouble(Double.NaN));
        assertThrows(IllegalArgumentException.class, () -> RoundingUtil.roundFloat(Float.NaN));
    }
}
