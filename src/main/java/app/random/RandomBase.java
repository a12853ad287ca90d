package app.random;

import java.util.Random;

/**
 * A RandomSource that draws from the java.util.Random that getRandom gives.
 */
public abstract class RandomBase extends RandomSource {

    public abstract Random getRandom();

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }
}
