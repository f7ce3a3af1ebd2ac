/*
 * Filters test runs by folder id directly on the joined TEST_RUN row.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

import java.util.List;

public class WhereTestRunFolder extends WhereTestRun {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<Integer> folderIds = condition.getValue().getList();

        // EQ is treated like IN, so a single folder value goes through the list form: EQ 7 yields
        // folderId in (7). Operators other than EQ, IN and NOT IN add no predicate.
        if (operator.isIn() || operator.isEq()) {
            query = query.where(TQLTables.TEST_RUN.folderId().in(folderIds));

        } else if (operator.isNotIn()) {
            query = query.where(TQLTables.TEST_RUN.folderId().notIn(folderIds));
        }
        return query;
    }
}
