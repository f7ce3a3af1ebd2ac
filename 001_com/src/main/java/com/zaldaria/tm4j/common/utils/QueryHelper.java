/*
 * Applies a JsonPropertyValue to a Querydsl store clause with three outcomes.
 */
package com.zaldaria.tm4j.common.utils;

import com.querydsl.core.dml.StoreClause;
import com.querydsl.core.types.Path;

public class QueryHelper {
    public static <T> void setValueIfProvided(final JsonPropertyValue<T> value,
                                              final StoreClause<?> storeClause,
                                              final Path<T> path) {
        // A value sets the column, an explicit null sets it to null, and an absent property leaves
        // the column out of the clause entirely.
        if (value.isPresentAndNonNull()) {
            storeClause.set(path, value.getValue());
        } else if (value.isPresentAndNull()) {
            storeClause.setNull(path);
        }
    }
}
