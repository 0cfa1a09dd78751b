package core.generated;

/**
 * Implemented by the application and activity base classes; getInstance returns the component they
 * hold.
 */
public interface GeneratedComponent<T> {
  T getInstance();
}
