/*
 * Checks that draws from nextIntExclusive do not advance the seeded sequence: two sources seeded
 * with 42 stay in step although one also draws unseeded numbers.
 */
package game.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RandomSourceTest {
    @Test
    public void unseededDrawsLeaveTheSeededSequenceAsItIs() {
        RandomSource drawn = new RandomSource(42);
        RandomSource plain = new RandomSource(42);
        for (int i = 0; i < 20; i++) {
            drawn.nextIntExclusive(1000);
            assertEquals(plain.nextSeededIntInclusive(1000), drawn.nextSeededIntInclusive(1000));
        }
    }
}
