/*
 * Represents an absent JSON property. Every presence check reports false and getValue throws, so
 * callers such as QueryHelper must test presence before reading the value.
 */
package com.zaldaria.tm4j.common.utils;

public class MissingJsonPropertyValue
        extends JsonPropertyValue {
    public static <T> JsonPropertyValue<T> getInstance() {
        return new MissingJsonPropertyValue();
    }

    @Override
    public boolean isPresentAndNonNull() {
        return false;
    }

    @Override
    public boolean isPresentAndNull() {
        return false;
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object getValue() {
        throw new UnsupportedOperationException("No value");
    }
}
