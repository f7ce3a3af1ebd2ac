/*
 * One string or a list of strings as a condition value, kept as given.
 */
package com.zaldaria.tm4j.tql.parser.condition;

import java.util.List;

public class StringValue extends ValueBase<String> {

    public StringValue(String value) {
        super(value);
    }

    public StringValue(List<String> values) {
        super(values);
    }
}
