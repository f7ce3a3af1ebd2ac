/*
 * Both factories pass their map to fill, which reads the arguments in pairs, a key at index 0 and
 * its value at 1; a repeated key keeps its last value.
 */
package com.briledex.testmanager.utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.map.HashedMap;

/**
 * Builds maps from alternating keys and values, e.g. newHashMap("id", 1, "key", "T-1").
 */
public class CollectionUtils {

    public static <K, V> HashMap<K, V> newHashMap(Object... keysAndValues) {
        return fill(new HashMap<>(), keysAndValues);
    }

    public static <K, V> HashedMap<K, V> newHashedMap(Object... keysAndValues) {
        return fill(new HashedMap<>(), keysAndValues);
    }

    @SuppressWarnings("unchecked")
    private static <K, V, M extends Map<K, V>> M fill(M map, Object... keysAndValues) {
        // An odd argument count throws ArrayIndexOutOfBoundsException on the last key, and the
        // unchecked casts let a wrong type surface only when an entry is read.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return map;
    }
}
