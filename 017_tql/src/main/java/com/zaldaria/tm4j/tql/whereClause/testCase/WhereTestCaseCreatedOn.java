/*
 * Filters test cases by creation date at day granularity. TQLDateHelper widens the given date to
 * the start and end of its day, and each comparison operator is mapped onto those bounds.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.helpers.TQLDateHelper;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

import java.util.Date;

public class WhereTestCaseCreatedOn extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        TQLValue<Date> value = condition.getValue();

        Date date = value.getDate();

        if (operator.isGte()) {
            query = query.where(TQLTables.TEST_CASE.createdOn()
                .goe(TQLDateHelper.beginningOfDay(date)));
        } else if (operator.isLte()) {
            query = query.where(TQLTables.TEST_CASE.createdOn()
                .loe(TQLDateHelper.endOfDay(date)));
        } else if (operator.isEq()) {
            // Equality means any time within that day: the two where calls are ANDed into start <=
            // createdOn <= end.
            query = query.where(TQLTables.TEST_CASE.createdOn()
                .goe(TQLDateHelper.beginningOfDay(date)));
            query = query.where(TQLTables.TEST_CASE.createdOn()
                .loe(TQLDateHelper.endOfDay(date)));
        } else if (operator.isGt()) {
            // Greater than a day means after that day ends, so a later time on the same day does
            // not match.
            query = query.where(TQLTables.TEST_CASE.createdOn()
                .gt(TQLDateHelper.endOfDay(date)));
        } else if (operator.isLt()) {
            // Less than a day means before that day began, so an earlier time on the same day does
            // not match.
            query = query.where(TQLTables.TEST_CASE.createdOn()
                .lt(TQLDateHelper.beginningOfDay(date)));
        }

        // Operators without a branch add no filter.
        return query;
    }
}
