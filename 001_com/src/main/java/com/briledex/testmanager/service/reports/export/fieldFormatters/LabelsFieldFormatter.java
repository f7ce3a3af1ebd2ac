/*
 * Renders a row's labels as one comma-separated cell, taken from a map of label tuples keyed by
 * the row's id column.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class LabelsFieldFormatter implements FieldFormatter {

    private final Expression expression;
    private final Map<Integer, List<Tuple>> labelsByTestCase;

    public LabelsFieldFormatter(Expression expression, Map<Integer, List<Tuple>> labelsByTestCase) {
        this.expression = expression;
        this.labelsByTestCase = labelsByTestCase;
    }

    @Override
    public String format(Tuple tuple) {
        // Labels keep the order of the grouped list. A row missing from the map gives null, while
        // an empty list gives an empty string.
        List<Tuple> labels = labelsByTestCase.get(tuple.get(expression));
        if (labels != null) {
            return labels.stream()
                    .map(l -> l.get(TQLTables.LABEL.name()))
                    .collect(Collectors.joining(","));
        }
        return null;
    }

}
