/*
 * Folder filter for test-case queries. The subquery finds results of the current test case,
 * matched by key through the TEST_CASE_SUB_QUERY alias, whose run is in one of the listed folders.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestRunFolderInSubQuery implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<Integer> folderIds = condition.getValue().getList();
        SQLQuery<String> subQuery = (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(TQLTables.TEST_RUN.folderId().in(folderIds))
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));

        // IN keeps a test case that has at least one such result. NOT IN keeps it only when none
        // of its results ran in those folders, so a case with no results passes. EQ leaves the
        // query unchanged here.
        if (operator.isIn()) {
            return query.where(subQuery.exists());

        } else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }
        return query;
    }

}
