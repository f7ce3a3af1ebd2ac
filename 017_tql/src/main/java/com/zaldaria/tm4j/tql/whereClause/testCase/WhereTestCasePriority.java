/*
 * Filters test cases by priority name through the priority option row linked to each test case.
 * addAdditionalJoins links that row, and append adds name and group conditions on it, so append's
 * filters depend on the join being present in the final query.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

import java.util.List;

public class WhereTestCasePriority extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();
        List<String> priorityNames = condition.getValue().getList();

        // EQ is handled like IN over the value list, so EQ "High" and IN ("High") both give name
        // IN ("High"). Operators other than these and NOT IN add no name filter.
        if (operator.isIn() || operator.isEq()) {
            query = query.where(TQLTables.TEST_CASE_PRIORITY.name().in(priorityNames));
        } else if (operator.isNotIn()) {
            query = query.where(TQLTables.TEST_CASE_PRIORITY.name().notIn(priorityNames));
        }
        // Added for every operator, so only option rows of the priority group count, even when no
        // name filter was added.
        query = query.where(TQLTables.TEST_CASE_PRIORITY.group().eq(TQLConstants.OptionValueGroup.TEST_CASE_PRIORITY.toString()));
        return query;
    }

    @Override
    public void addAdditionalJoins(TQLCondition condition) {
        addInnerJoin(TQLTables.TEST_CASE_PRIORITY, TQLTables.TEST_CASE_PRIORITY.id().eq(TQLTables.TEST_CASE.priorityId()));
    }
}
