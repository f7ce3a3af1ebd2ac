/*
 * Filters by a date custom field on test results. The base sub-query from TestRunCustomFieldUtil
 * for the configured field ids gets a date bound chosen by the operator. It is then wrapped in an
 * EXISTS over test results joined to their run and to a test case alias matched by key against the
 * outer TEST_CASE. The outer query keeps only test cases with at least one such result.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun.customField;

import com.zaldaria.tm4j.tql.helpers.TQLDateHelper;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.Date;
import java.util.List;

public class WhereTestRunInSubQueryDateCustomField implements TQLWhereClause {
    private final List<Long> customFieldIds;

    public WhereTestRunInSubQueryDateCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(final TQLCondition condition, QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final TQLValue<Date> value = condition.getValue();
        final Date date = value.getDate();

        SQLQuery subQuery = subQuery();

        // Each comparison uses a whole-day bound. Eq keeps values from beginningOfDay(date)
        // through endOfDay(date) inclusive. Gt and Lte compare with endOfDay, while Lt and Gte
        // compare with beginningOfDay.
        if (operator.isEq()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.dateValue().goe(TQLDateHelper.beginningOfDay(date)))
                    .where(TQLTables.CUSTOM_FIELD_VALUE.dateValue().loe(TQLDateHelper.endOfDay(date)));
        } else if (operator.isGt()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.dateValue().gt(TQLDateHelper.endOfDay(date)));
        } else if (operator.isGte()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.dateValue().goe(TQLDateHelper.beginningOfDay(date)));
        } else if (operator.isLt()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.dateValue().lt(TQLDateHelper.beginningOfDay(date)));
        } else if (operator.isLte()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.dateValue().loe(TQLDateHelper.endOfDay(date)));
        }

        SQLQuery sq = (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(subQuery.exists())
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));
        // No operator leads to NOT EXISTS here; the added filter is an existence test in every
        // case.
        query = query.where(sq.exists());
        return query;
    }

    private SQLQuery subQuery() {
        return TestRunCustomFieldUtil.subQuery(customFieldIds);
    }
}
