/*
 * Filters test cases by the folders of the plans their last results ran in, through the shared
 * case subquery; IN and EQ match, and any other operator excludes.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

import java.util.List;

public class WhereTestPlanFolderInSubQuery extends WhereTestPlan
{
    @Override
    public QueryBase append(final TQLCondition condition, final QueryBase query)
    {
        final List<Integer> folderIds = condition.getValue().getList();

        return testCaseTestPlanSubQuery(query, condition, TQLTables.TEST_PLAN.folderId().in(folderIds));
    }
}
