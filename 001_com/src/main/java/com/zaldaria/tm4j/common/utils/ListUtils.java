/*
 * Deduplicates lists through a HashSet, so sameness follows equals and hashCode and the returned
 * order is unspecified.
 */
package com.zaldaria.tm4j.common.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ListUtils {
    public static <T> int countUniqueListItems(final List<T> items) {
        return new HashSet<>(items).size();
    }

    public static <T> List<T> getUniqueListItems(final List<T> items) {
        return new ArrayList<>(new HashSet<T>(items));
    }
}
