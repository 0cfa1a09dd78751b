package core.scope;

import javax.inject.Provider;

public final class ScopedInstance implements Provider {

    @Override
    public Object get() {
        throw new AssertionError("Not implemented.");
    }

    /**
     * Marks a field that holds nothing yet. resolve treats it the same as a Sentinel.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Returns {@code instance}, unless {@code previous} was already set to a different value,
     * which means the provider was re-entered and produced a second result.
     */
    public static Object resolve(Object previous, Object instance) {
        // Either marker means nothing was stored, so any instance is accepted. The same instance
        // stored twice is also accepted.
        boolean isSentinel = previous == UNINITIALIZED || previous instanceof Sentinel;
        // A different stored value can only come from the provider re-entering itself on the same
        // thread while building.
        if (!isSentinel && previous != instance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + previous
                            + " & "
                            + instance
                            + ". This is likely due to a circular dependency.");
        }
        return instance;
    }
}
