package com.zaldaria.tm4j.common.utils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

public class StreamUtils {

    /**
     * Lets the first element of each key through, for use in Stream.filter.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        // The set lives as long as the predicate does, so make a new predicate for each stream.
        // ConcurrentHashMap rejects null, so a null key throws NullPointerException.
        Set<Object> seen = ConcurrentHashMap.newKeySet();
        return element -> seen.add(keyExtractor.apply(element));
    }
}
