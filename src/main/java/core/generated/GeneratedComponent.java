/*
 * Lets an implementer supply its component through getInstance, which generatedComponent()
 * forwards to.
 */
package core.generated;

import dagger.hilt.internal.GeneratedComponentManager;

public interface GeneratedComponent<T> extends GeneratedComponentManager<T> {
  T getInstance();

  @Override
  default T generatedComponent() {
    return getInstance();
  }
}
