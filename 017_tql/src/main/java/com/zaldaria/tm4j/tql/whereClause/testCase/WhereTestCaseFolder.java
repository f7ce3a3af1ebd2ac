/*
 * Filters test cases by folder id. It matches the listed folder ids and, when the list holds null,
 * also test cases that have no folder.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.List;

public class WhereTestCaseFolder extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        List<Integer> folderIds = condition.getValue().getList();

        if (operator.isIn() || operator.isEq()) {
            BooleanExpression inExpression = TQLTables.TEST_CASE.folderId().in(folderIds);

            if (condition.getValue().listContainsNull()) {
                inExpression = inExpression.or(TQLTables.TEST_CASE.folderId().isNull());
            }

            query = query.where(inExpression);
        } else if (operator.isNotIn()) {
            // Only NOT IN is applied here, so under SQL null rules test cases with a null folder
            // id are not returned.
            query = query.where(TQLTables.TEST_CASE.folderId().notIn(folderIds));
        }

        return query;
    }

}
