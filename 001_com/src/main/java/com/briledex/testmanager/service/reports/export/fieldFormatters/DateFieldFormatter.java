/*
 * Reads a date column and renders it with the given timezone offset applied, leaving the cell null
 * when the value is absent.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.zaldaria.atm.fileimporter.ValuesFormatter;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.Date;

public class DateFieldFormatter implements FieldFormatter {

    private final int timezoneOffset;
    private final Expression expression;

    public DateFieldFormatter(Expression expression, int timezoneOffset) {
        this.expression = expression;
        this.timezoneOffset = timezoneOffset;
    }

    @Override
    public String format(Tuple tuple) {
        Object value = tuple.get(expression);
        // The cast requires the column to hold a java.util.Date. A ValuesFormatter is created for
        // every call.
        return value == null ? null : new ValuesFormatter().formatDateWithTimezone((Date)value, timezoneOffset);
    }

}
