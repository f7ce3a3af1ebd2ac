/*
 * Filters test cases by project, comparing the test case's project id with the ids the condition
 * supplies rather than with key text.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

public class WhereTestCaseProjectKey extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        // EQ and IN both become projectId IN ids. Any operator other than these and NOT IN returns
        // the query unchanged.
        if (operator.isIn() || operator.isEq()) {
            return query.where(TQLTables.TEST_CASE.projectId().in(condition.getProjectIds()));
        } else if (operator.isNotIn()) {
            return query.where(TQLTables.TEST_CASE.projectId().notIn(condition.getProjectIds()));
        }
        return query;
    }
}
