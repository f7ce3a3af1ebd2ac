/*
 * Applies the same day-bounded date comparisons as the direct planned-date filter, but through a
 * correlated EXISTS. An outer row passes when its test case, matched by key, has a test result
 * whose run satisfies the comparison on the column from getPlannedDateField. The probe joins
 * results to runs and to a separate test case alias. Each operator branch appends its date
 * predicate to that probe before wrapping it in exists.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.helpers.TQLDateHelper;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.Date;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_SUB_QUERY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

public abstract class WhereTestRunPlannedDateInSubQuery implements TQLWhereClause {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        TQLValue<Date> value = condition.getValue();
        Date date = value.getDate();
        // One probe instance is built per call, and every branch adds its predicate to this same
        // object, so for EQ both bounds end up on it.
        SQLQuery<String> subQuery = (SQLQuery) SQLExpressions.select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .where(TEST_CASE_SUB_QUERY.key().eq((Expression) TEST_CASE.key()));

        if (operator.isGte()) {
            query.where(subQuery.where(getPlannedDateField().goe(TQLDateHelper.beginningOfDay(date))).exists());
        } else if (operator.isLte()) {
            query.where(subQuery.where(getPlannedDateField().loe(TQLDateHelper.endOfDay(date))).exists());
        } else if (operator.isEq()) {
            query.where(subQuery.where(getPlannedDateField().goe(TQLDateHelper.beginningOfDay(date))).exists());
            query.where(subQuery.where(getPlannedDateField().loe(TQLDateHelper.endOfDay(date))).exists());
        } else if (operator.isGt()) {
            query.where(subQuery.where(getPlannedDateField().gt(TQLDateHelper.endOfDay(date))).exists());
        } else if (operator.isLt()) {
            query.where(subQuery.where(getPlannedDateField().lt(TQLDateHelper.beginningOfDay(date))).exists());
        }

        return query;
    }

    /**
     * Subclasses choose which date path the comparison uses. It must belong to a table present in
     * the probe's joins.
     */
    protected abstract DatePath<Date> getPlannedDateField();
}
