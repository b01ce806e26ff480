package json;

import com.google.gson.internal.LinkedTreeMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A map that keeps its keys in insertion order, handed on to Gson's LinkedTreeMap.
 */
public final class OrderedTreeMap<K, V> extends AbstractMap<K, V> {
    private final LinkedTreeMap<K, V> map;

    public OrderedTreeMap(boolean allowNullValues) {
        this.map = new LinkedTreeMap<>(allowNullValues);
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
