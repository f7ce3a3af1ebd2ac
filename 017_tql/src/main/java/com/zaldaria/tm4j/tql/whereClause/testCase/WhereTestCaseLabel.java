/*
 * Filters test cases by label name through subqueries that join TEST_CASE_LABEL to LABEL and are
 * correlated to the outer TEST_CASE.id. IN and EQ become EXISTS for a listed name, and a null
 * entry also admits unlabeled test cases. NOT IN becomes NOT EXISTS.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

public class WhereTestCaseLabel extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        TQLValue<String> value = condition.getValue();

        SQLQuery subQuery = labelSubQuery(value);

        if (operator.isIn() || operator.isEq()) {

            BooleanExpression labelExpression = subQuery.exists();

            if (value.listContainsNull()) {
                // Example: IN (smoke, null) keeps test cases labeled smoke plus those with no
                // label.
                labelExpression = labelExpression.or(anyLabelForTestCaseSubQuery().notExists());
            }

            query = query.where(labelExpression);
        } else if (operator.isNotIn()) {
            query = query.where(subQuery.notExists());
        }

        return query;
    }

    /**
     * Builds a new query on each call. labelSubQuery adds a name filter to its result, while the
     * null branch needs the unfiltered form.
     */
    private SQLQuery anyLabelForTestCaseSubQuery() {
        return (SQLQuery) SQLExpressions.select(TQLTables.TEST_CASE_LABEL.id())
            .from(TQLTables.TEST_CASE_LABEL)
            .innerJoin(TQLTables.TEST_CASE_LABEL.label(), TQLTables.LABEL)
            .where(TQLTables.TEST_CASE_LABEL.testCaseId().eq(TQLTables.TEST_CASE.id()));
    }

    private SQLQuery labelSubQuery(TQLValue value) {

        // The added where is ANDed with the test case correlation, so a row needs both the listed
        // name and the outer test case.
        return (SQLQuery) anyLabelForTestCaseSubQuery().where(TQLTables.LABEL.name().in(value.getList()));
    }

}
