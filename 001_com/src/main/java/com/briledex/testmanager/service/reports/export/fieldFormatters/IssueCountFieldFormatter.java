/*
 * Renders how many tuples are grouped under the row's key, as a decimal string.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.List;
import java.util.Map;

public class IssueCountFieldFormatter implements FieldFormatter {

    private final Map<Integer, List<Tuple>> groupedIssues;
    private final Expression grouperExpression;

    public IssueCountFieldFormatter(Map<Integer, List<Tuple>> groupedIssues, Expression grouperExpression) {
        this.groupedIssues = groupedIssues;
        this.grouperExpression = grouperExpression;
    }

    @Override
    public String format(Tuple tuple) {
        // The lookup uses the grouping column's value as the map key, so its type must equal the
        // map's Integer keys to get a hit.
        List<Tuple> issues = groupedIssues.get(tuple.get(grouperExpression));
        // A key missing from the map gives null rather than "0", while a present but empty list
        // gives "0".
        if (issues != null) {
            return new Integer(issues.size()).toString();
        }
        return null;
    }

}
