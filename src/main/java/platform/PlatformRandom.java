package platform;

import app.random.DefaultRandom;
import app.random.RandomSource;

/**
 * Makes the random source that RandomSource uses by default.
 */
public class PlatformRandom {
    public static final PlatformRandom instance = new PlatformRandom();

    public RandomSource createSource() {
        return new DefaultRandom();
    }
}
