package core.scope;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects a component's map entries in insertion order.
 */
public final class MapBuilder<K, V> {
    public final Map<K, V> map;

    public MapBuilder(int expectedSize) {
        map = new LinkedHashMap<>(expectedSize);
    }
}
