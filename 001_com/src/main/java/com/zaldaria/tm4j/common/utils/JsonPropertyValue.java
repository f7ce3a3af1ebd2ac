/*
 * Tells an absent JSON property apart from one present with null or with a value.
 */
package com.zaldaria.tm4j.common.utils;

public abstract class JsonPropertyValue<T> {
    abstract public boolean isPresentAndNonNull();

    abstract public boolean isPresentAndNull();

    abstract public boolean isPresent();

    abstract public T getValue();
}
