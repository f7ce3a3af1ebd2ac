package com.zaldaria.tm4j.tql.parser.condition;

import java.util.List;

public class BoolValue extends ValueBase<Boolean> {

    /**
     * "true" in any case is true; any other text is false.
     */
    public BoolValue(String value) {
        // Null text also gives false.
        super(Boolean.valueOf(value));
    }

    public BoolValue(List<Boolean> values) {
        super(values);
    }
}
