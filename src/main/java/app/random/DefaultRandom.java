package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultRandom extends RandomBase {
    private final RandomStorage storage = new RandomStorage();

    @Override
    public Random getRandom() {
        Random random = this.storage.get();
        // The label names the expression that produced the value.
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}
