/*
 * Filters test runs by project, taking the project ids from the condition's getProjectIds rather
 * than from its value list. It adds nothing for operators other than IN or NOT IN.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

public class WhereTestRunProjectKey extends WhereTestRun {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();

        if (operator.isIn()) {
            return query.where(TEST_RUN.projectId().in(condition.getProjectIds()));
        } else if (operator.isNotIn()) {
            return query.where(TEST_RUN.projectId().notIn(condition.getProjectIds()));
        }
        return query;
    }
}
