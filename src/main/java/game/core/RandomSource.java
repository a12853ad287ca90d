/*
 * Random number source with two generators. Only nextSeededIntInclusive uses the generator built
 * from the given seed, so its sequence repeats for the same seed. The other methods use a
 * separately seeded generator. Every method is synchronized on the instance.
 */
package game.core;

import java.util.Random;

public class RandomSource {
    // seeded: repeatable for a given seed; unseeded: independent of it
    private Random seeded;
    private Random unseeded;

    public RandomSource() {
        // The default seed is the current time in milliseconds.
        this(System.currentTimeMillis());
    }

    public synchronized float nextFloat() {
        return unseeded.nextFloat();
    }

    public synchronized int nextSeededIntInclusive(final int bound) {
        // Adding 1 to the bound makes it inclusive, so a bound of 6 returns 0..6. A negative bound
        // makes Random.nextInt throw.
        return seeded.nextInt(bound + 1);
    }

    public synchronized int nextIntExclusive(final int bound) {
        // Random.nextInt throws on 0, so a bound of 0 returns 0 instead.
        return bound == 0 ? 0 : unseeded.nextInt(bound);
    }

    public synchronized int nextIntInclusive(final int bound) {
        return unseeded.nextInt(bound + 1);
    }

    public RandomSource(final long seed) {
        seeded = new Random(seed);
        unseeded = new Random();
    }
}
