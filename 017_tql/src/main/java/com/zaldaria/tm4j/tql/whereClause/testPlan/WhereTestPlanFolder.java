/*
 * Filters by test plan folder ids. If the outer query joins TEST_PLAN, folderId is tested
 * directly. Otherwise results are kept or removed depending on whether their run is linked to a
 * plan in those folders, through the shared result subquery, where any operator other than IN or
 * EQ excludes.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.join.TQLJoinUtils;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

import java.util.List;

public class WhereTestPlanFolder extends WhereTestPlan {
    @Override
    public QueryBase append(final TQLCondition condition, final QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final List<Integer> folderIds = condition.getValue().getList();
        if (TQLJoinUtils.testPlanIsPresentOnJoinStatement(query)) {
            return filterForTestPlanOnJoinStatement(query, operator, folderIds);
        }
        return testResultTestPlanSubQuery(query, condition, TQLTables.TEST_PLAN.folderId().in(folderIds));
    }

    /**
     * IN and EQ both test folderId against the list, e.g. EQ on [4, 7] keeps plans in either
     * folder. NOT IN uses notIn, and other operators add nothing.
     */
    private QueryBase filterForTestPlanOnJoinStatement(QueryBase query, TQLOperator operator, List<Integer> folderIds) {
        if (operator.isIn() || operator.isEq()) {
            query = query.where(TQLTables.TEST_PLAN.folderId().in(folderIds));
        } else if (operator.isNotIn()) {
            query = query.where(TQLTables.TEST_PLAN.folderId().notIn(folderIds));
        }

        return query;
    }
}
