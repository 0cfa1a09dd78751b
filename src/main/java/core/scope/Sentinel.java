package core.scope;

/**
 * Marks a scoped field that holds nothing yet; each field gets its own instance, which is also the
 * lock for building its value.
 */
public final class Sentinel {
}
