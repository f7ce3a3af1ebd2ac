package com.zaldaria.tm4j.tql.parser.condition;

/**
 * The NULL literal: holds a single null.
 */
public class NullValue extends ValueBase<Object> {

    public NullValue() {
        // The cast picks the single-value constructor over the list one.
        super((Object) null);
    }
}
