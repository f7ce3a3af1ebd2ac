package com.zaldaria.tm4j.tql.parser.condition;

import java.util.List;

/**
 * The two bounds of a BETWEEN, in the order given.
 */
public class IntervalValue<T> extends ValueBase<T> {

    /**
     * Bounds are kept in the order given, not sorted.
     */
    public IntervalValue(List<T> values) {
        super(values);
    }
}
