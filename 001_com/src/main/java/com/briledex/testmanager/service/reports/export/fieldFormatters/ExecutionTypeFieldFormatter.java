/*
 * Maps a column's value to "Automated" or "Manual".
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

public class ExecutionTypeFieldFormatter implements FieldFormatter {

    private final Expression expression;

    public ExecutionTypeFieldFormatter(Expression expression) {
        this.expression = expression;
    }

    @Override
    public String format(Tuple tuple) {
        Object value = tuple.get(expression);
        if (value != null) {
            // Only text equal to "true", ignoring case, counts as automated. "false", "1" or any
            // other text gives "Manual", and so does a null value.
            boolean automated = new Boolean(value.toString());
            return automated ? "Automated" : "Manual";
        }
        return "Manual";
    }

}
