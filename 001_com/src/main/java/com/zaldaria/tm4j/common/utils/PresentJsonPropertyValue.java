/*
 * Wraps a property that appeared in the JSON, even when its value is null. isPresent is always
 * true, and the two null checks read the stored value, so of(null) reports present and null.
 */
package com.zaldaria.tm4j.common.utils;

public class PresentJsonPropertyValue<T>
        extends JsonPropertyValue<T> {
    private final T value;

    private PresentJsonPropertyValue(final T value) {
        this.value = value;
    }

    public static <T> PresentJsonPropertyValue<T> of(final T value) {
        return new PresentJsonPropertyValue<>(value);
    }

    @Override
    public boolean isPresentAndNonNull() {
        // Goes through getValue, so a subclass overriding it changes these checks too.
        return getValue() != null;
    }

    @Override
    public boolean isPresentAndNull() {
        return getValue() == null;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T getValue() {
        return value;
    }
}
