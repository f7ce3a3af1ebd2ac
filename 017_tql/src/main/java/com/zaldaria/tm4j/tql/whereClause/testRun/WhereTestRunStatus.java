/*
 * Filters test runs by status name through a joined status table. addAdditionalJoins supplies the
 * join on the run's statusId, and append adds the name filter plus a group restriction on that
 * table.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_STATUS;

public class WhereTestRunStatus extends WhereTestRun {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> statusNames = condition.getValue().getList();

        if (operator.isIn()) {
            query = query.where(TEST_RUN_STATUS.name().in(statusNames));
        } else if (operator.isNotIn()) {
            query = query.where(TEST_RUN_STATUS.name().notIn(statusNames));
        }

        // This restriction is added for every operator, so status rows outside the TEST_RUN_STATUS
        // group never match, even when no IN or NOT IN filter was added.
        query = query.where(TEST_RUN_STATUS.group().eq(TQLConstants.OptionValueGroup.TEST_RUN_STATUS.toString()));
        return query;
    }

    @Override
    public void addAdditionalJoins(TQLCondition condition) {
        addInnerJoin(TEST_RUN_STATUS, TEST_RUN_STATUS.id().eq(TEST_RUN.statusId()));
    }
}
