/*
 * Filters test cases by status name on the status option row linked to each test case.
 * addAdditionalJoins adds that link by statusId, and append places name and group conditions on
 * the joined row, so the two methods only work together.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

import java.util.List;

public class WhereTestCaseStatus extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();
        List<String> statusNames = condition.getValue().getList();

        // EQ shares the IN branch. For example, EQ "Draft" gives name IN ("Draft"), and NOT IN
        // ("Draft", "Done") gives name NOT IN both.
        if (operator.isIn() || operator.isEq()) {
            query = query.where(TQLTables.TEST_CASE_STATUS.name().in(statusNames));
        } else if (operator.isNotIn()) {
            query = query.where(TQLTables.TEST_CASE_STATUS.name().notIn(statusNames));
        }
        // Applied whatever the operator, so names are matched only among options of the status
        // group.
        query = query.where(TQLTables.TEST_CASE_STATUS.group().eq(TQLConstants.OptionValueGroup.TEST_CASE_STATUS.toString()));
        return query;
    }

    @Override
    public void addAdditionalJoins(TQLCondition condition) {
        addInnerJoin(TQLTables.TEST_CASE_STATUS, TQLTables.TEST_CASE_STATUS.id().eq(TQLTables.TEST_CASE.statusId()));
    }
}
