/*
 * A list of integers as a condition value; there is no text constructor.
 */
package com.zaldaria.tm4j.tql.parser.condition;

import java.util.List;

public class IntegerValue extends ValueBase<Integer> {

    public IntegerValue(List<Integer> values) {
        super(values);
    }
}
