/*
 * Built-in trace link kinds. A null value passes through as NullPointerException rather than being
 * wrapped.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum TraceLinkSystemKey {
    COVERAGE, RELATED, BLOCKS;

    public static TraceLinkSystemKey evaluate(String value) {
        try {
            return valueOf(value);
        } catch (IllegalArgumentException e) {
            // Wraps the failed valueOf so that unknown names surface as InvalidEnumException.
            throw new InvalidEnumException(e);
        }
    }
}
