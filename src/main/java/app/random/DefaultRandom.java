package app.random;

import java.util.Random;

import internal.NullChecks;

public final class DefaultRandom extends RandomBase {
    private final RandomStorage storage = new RandomStorage();

    @Override
    public Random getRandom() {
        Object random = this.storage.get();
        // Checked before the cast; the label names the expression that produced the value.
        NullChecks.requireValue(random, "implStorage.get()");
        return (Random)random;
    }
}
