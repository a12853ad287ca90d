/*
 * Abstract integer source with one shared platform-created implementation. The Default instance
 * forwards each nextInt call to it.
 */
package app.random;

import java.io.Serializable;

import platform.PlatformRandom;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomSource {

    public abstract int nextInt();

    public static final class DefaultSource extends RandomSource implements Serializable {
        public DefaultSource(DefaultConstructorMarker marker) {
            this();
        }

        private DefaultSource() {
        }

        @Override
        public int nextInt() {
            // Delegates to the static implementation, so every caller of Default shares one
            // underlying source.
            return RandomSource.Default.getImplementation().nextInt();
        }
    }

    public static final RandomSource getImplementation() {
        return defaultImpl;
    }

    public static final RandomSource.DefaultSource Default = new RandomSource.DefaultSource(null);
    /**
     * Set after Default is created. Default only reads it when nextInt is called, so that order
     * does no harm.
     */
    private static final RandomSource defaultImpl = PlatformRandom.instance.createSource();
}
