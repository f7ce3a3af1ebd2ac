/*
 * Adds a test-plan label filter for a test-case query by passing the condition and a LABEL.name IN
 * predicate over its value list to the inherited testCaseTestPlanLabelSubQuery.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.querydsl.core.support.QueryBase;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.LABEL;

public class WhereTestPlanLabelInSubQuery extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        List<String> labelNames = condition.getValue().getList();
        return testCaseTestPlanLabelSubQuery(query, condition, LABEL.name().in(labelNames));
    }

}
