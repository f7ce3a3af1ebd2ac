/*
 * Filters test cases by name. IN, EQ and NOT IN match exact names, and LIKE matches a
 * case-insensitive substring.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

public class WhereTestCaseName extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        TQLValue<String> value = condition.getValue();

        if (operator.isIn()) {
            return query.where(TQLTables.TEST_CASE.name().in(value.getList()));
        } else if (operator.isEq()) {
            return query.where(TQLTables.TEST_CASE.name().eq(value.getOne()));
        } else if (operator.isNotIn()) {
            return query.where(TQLTables.TEST_CASE.name().notIn(value.getList()));
        } else if (operator.isLike()) {
            // Both sides are lower-cased and the value is wrapped in %, so Login matches user
            // login flow; any % or _ in the value keeps its wildcard meaning.
            return query
                .where(TQLTables.TEST_CASE.name().lower().like("%" + value.getOne().toLowerCase() + "%"));
        }

        // Other operators add no filter.
        return query;
    }
}
