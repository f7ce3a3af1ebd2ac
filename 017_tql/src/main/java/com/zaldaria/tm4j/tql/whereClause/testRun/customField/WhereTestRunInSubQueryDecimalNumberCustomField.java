/*
 * Filters by a decimal custom field on test results. The condition's single value is turned into a
 * Double and compared against decimalValue() in the base sub-query from TestRunCustomFieldUtil for
 * the configured field ids. That sub-query is nested in an EXISTS over test results joined to
 * their run and to a test case alias matched by key against the outer TEST_CASE.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun.customField;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestRunInSubQueryDecimalNumberCustomField implements TQLWhereClause {
    private final List<Long> customFieldIds;

    public WhereTestRunInSubQueryDecimalNumberCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(final TQLCondition condition, QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final TQLValue<? extends Number> tqlValue = condition.getValue();
        // doubleValue() widens whatever Number the parser produced, so an integer 3 is compared as
        // 3.0. A null from getOne() would throw NullPointerException here.
        Double value = tqlValue.getOne().doubleValue();

        SQLQuery subQuery = subQuery();

        // Eq, Gt, Gte, Lt and Lte map to eq, gt, goe, lt and loe; the chosen comparison narrows
        // the value sub-query before it is wrapped.
        if (operator.isEq()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.decimalValue().eq(value));
        } else if (operator.isGt()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.decimalValue().gt(value));
        } else if (operator.isGte()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.decimalValue().goe(value));
        } else if (operator.isLt()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.decimalValue().lt(value));
        } else if (operator.isLte()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.decimalValue().loe(value));
        }

        SQLQuery sq = (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(subQuery.exists())
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));
        // Only test cases with at least one result whose value passes the comparison are kept.
        query = query.where(sq.exists());
        return query;
    }

    private SQLQuery subQuery() {
        return TestRunCustomFieldUtil.subQuery(customFieldIds);
    }
}
