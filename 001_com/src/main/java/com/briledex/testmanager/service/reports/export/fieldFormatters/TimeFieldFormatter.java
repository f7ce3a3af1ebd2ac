/*
 * Renders an integer time column through the estimated-time history formatter, leaving a null
 * value as null.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.briledex.testmanager.model.mapper.changehistory.formatter.EstimatedTimeHistoryFormatter;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

public class TimeFieldFormatter implements FieldFormatter {

    private final Expression expression;

    public TimeFieldFormatter(Expression expression) {
        this.expression = expression;
    }

    @Override
    public String format(Tuple tuple) {
        Object value = tuple.get(expression);
        if (value != null) {
            // The value is parsed from its text form, so numeric and string columns both work.
            // Text that is not an integer throws NumberFormatException.
            return new EstimatedTimeHistoryFormatter().format(Integer.valueOf(value.toString()));
        }
        return null;
    }

}
