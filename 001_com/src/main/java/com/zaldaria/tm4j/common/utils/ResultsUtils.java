/*
 * Reorders result maps to follow orderedIds by matching each map's "id" value; an id with no
 * matching map throws NoSuchElementException.
 */
package com.zaldaria.tm4j.common.utils;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ResultsUtils {

    public static List<Map<String, Object>> orderResultsById(List<Integer> orderedIds, List<Map<String, Object>> results) {
        return orderedIds.stream()
                .map(id ->
                        results.stream().filter(result -> result.get("id").equals(id)).findFirst().get()
                ).collect(Collectors.toList());
    }
}
