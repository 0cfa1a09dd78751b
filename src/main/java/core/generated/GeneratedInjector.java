package core.generated;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the hand-written components, so Hilt's entry points accept them.
 */
public interface GeneratedInjector extends GeneratedComponent {
}
