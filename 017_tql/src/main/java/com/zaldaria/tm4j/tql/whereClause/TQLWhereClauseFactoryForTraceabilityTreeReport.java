/*
 * Reuses the test-case where-clause factory for the traceability tree report but replaces its
 * project filtering. Any of four project fields, on the test case or the test result, becomes a
 * filter on the project id of the test case, test run and test plan tables at once. Every other
 * field falls through to the parent factory's mapping.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLField;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;

public class TQLWhereClauseFactoryForTraceabilityTreeReport extends TQLWhereClauseFactoryForTestCase {
    @Override
    public TQLWhereClause factory(TQLCondition tqlCondition) {
        final TQLField field = tqlCondition.getField();
        if (field.getFullName().equals("testCase.projectKey") ||
                field.getFullName().equals("testCase.projectId") ||
                field.getFullName().equals("testResult.projectId") ||
                field.getFullName().equals("testResult.projectKey")) {
            // The returned clause reads the operator and project ids from the condition it is
            // later applied with, not from the captured tqlCondition.
            return (condition, query) -> {
                final TQLOperator operator = condition.getOperator();
                // IN joins the three tables with OR: given ids [5], a row matches if any one of
                // the three project ids is 5. NOT IN joins them with AND, so all three must avoid
                // every listed id.
                if(operator.isIn()) {
                    return query.where(TQLTables.TEST_CASE.projectId().in(condition.getProjectIds())
                            .or(TQLTables.TEST_RUN.projectId().in(condition.getProjectIds()))
                            .or(TQLTables.TEST_PLAN.projectId().in(condition.getProjectIds())));
                }else if(operator.isNotIn()) {
                    return query.where(TQLTables.TEST_CASE.projectId().notIn(condition.getProjectIds())
                            .and(TQLTables.TEST_RUN.projectId().notIn(condition.getProjectIds()))
                            .and(TQLTables.TEST_PLAN.projectId().notIn(condition.getProjectIds())));
                }
                // Any operator other than IN or NOT IN adds no predicate and returns the query
                // unchanged, so the project condition is dropped.
                return query;
            };
        }
        return super.factory(tqlCondition);
    }
}
