/*
 * Checks that RandomSource.Default draws from the java.util.Random inside DefaultRandom, and that
 * DefaultRandom keeps one generator per thread.
 */
package app.random;

import static org.junit.Assert.*;

import java.util.Random;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

public class RandomSourceTest {
    @Test
    public void defaultDrawsFromThePlatformSource() {
        ((DefaultRandom) RandomSource.getImplementation()).getRandom().setSeed(42);
        // Once seeded with 42, the default gives the same next int as a fresh Random(42).
        assertEquals(new Random(42).nextInt(), RandomSource.Default.nextInt());
    }

    @Test
    public void eachThreadHasItsOwnGenerator() throws Exception {
        DefaultRandom random = new DefaultRandom();
        Random mine = random.getRandom();
        assertSame(mine, random.getRandom());
        // supplyAsync runs on a pool thread, which gets its own generator.
        assertNotSame(mine, CompletableFuture.supplyAsync(random::getRandom).get());
    }
}
