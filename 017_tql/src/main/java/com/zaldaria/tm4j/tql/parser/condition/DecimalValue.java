/*
 * One decimal parsed from text, or a list of decimals, as a condition value.
 */
package com.zaldaria.tm4j.tql.parser.condition;

import java.math.BigDecimal;
import java.util.List;

public class DecimalValue extends ValueBase<BigDecimal> {

    /**
     * Throws NumberFormatException for text that BigDecimal cannot read.
     */
    public DecimalValue(String value) {
        super(new BigDecimal(value));
    }

    public DecimalValue(List<BigDecimal> values) {
        super(values);
    }
}
