package core.generated;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by the fragment base classes; n returns the component they hold.
 */
public interface b<T> extends GeneratedComponentManager<T> {
    T n();

    @Override
    default T generatedComponent() {
        return n();
    }
}
