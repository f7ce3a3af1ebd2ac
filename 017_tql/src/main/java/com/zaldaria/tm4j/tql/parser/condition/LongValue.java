/*
 * One long parsed from text, or a list of longs; Long.valueOf throws NumberFormatException on bad
 * or out-of-range text.
 */
package com.zaldaria.tm4j.tql.parser.condition;

import java.util.List;

public class LongValue extends ValueBase<Long> {

    public LongValue(String value) {
        super(Long.valueOf(value));
    }

    public LongValue(List<Long> values) {
        super(values);
    }
}
