/*
 * Static stream helpers; the collector here builds a Guava ArrayListMultimap from a key function
 * and a value function.
 */
package com.briledex.testmanager.service.utils;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import java.util.function.Function;
import java.util.stream.Collector;

public class CollectionUtils {

    /**
     * Collects into a multimap that keeps, under each key, every value in encounter order,
     * duplicates included.
     */
    public static <T, K, V> Collector<T, ?, ListMultimap<K, V>> toArrayListMultimap(
            Function<? super T, ? extends K> keyFunction, Function<? super T, ? extends V> valueFunction) {
        return Collector.of(
                ArrayListMultimap::create,
                (multimap, element) -> multimap.put(keyFunction.apply(element), valueFunction.apply(element)),
                (left, right) -> {
                    // Combiner for parallel streams: right's entries are appended after left's,
                    // which keeps encounter order within each key, and left is reused as the
                    // result.
                    left.putAll(right);
                    return left;
                });
    }
}
