/*
 * Renders a column's value through its own toString, so the text form depends on the value's
 * runtime type. A null value stays null.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

public class DefaultFieldFormatter implements FieldFormatter {

    private final Expression expression;

    public DefaultFieldFormatter(Expression expression) {
        this.expression = expression;
    }

    @Override
    public String format(Tuple tuple) {
        Object value = tuple.get(expression);
        return value != null ? value.toString() : null;
    }

}
