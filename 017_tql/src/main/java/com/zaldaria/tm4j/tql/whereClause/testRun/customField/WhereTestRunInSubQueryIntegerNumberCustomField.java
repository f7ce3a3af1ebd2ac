/*
 * Filters by an integer custom field on test results. The condition's single Number is compared as
 * given against intValue() in the base sub-query from TestRunCustomFieldUtil for the configured
 * field ids. That sub-query is nested in an EXISTS over test results joined to their run and to a
 * test case alias matched by key against the outer TEST_CASE.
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

public class WhereTestRunInSubQueryIntegerNumberCustomField implements TQLWhereClause {
    private final List<Long> customFieldIds;

    public WhereTestRunInSubQueryIntegerNumberCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(final TQLCondition condition, QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final TQLValue<? extends Number> tqlValue = condition.getValue();
        // The Number is passed through without conversion, so its runtime type reaches the
        // comparison as is.
        Number valueNumber = tqlValue.getOne();

        SQLQuery subQuery = subQuery();

        // Eq, Gt, Gte, Lt and Lte map to eq, gt, goe, lt and loe on intValue(); for example, Gte
        // with 5 keeps values of 5 and above.
        if (operator.isEq()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.intValue().eq(valueNumber));
        } else if (operator.isGt()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.intValue().gt(valueNumber));
        } else if (operator.isGte()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.intValue().goe(valueNumber));
        } else if (operator.isLt()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.intValue().lt(valueNumber));
        } else if (operator.isLte()) {
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.intValue().loe(valueNumber));
        }

        SQLQuery sq = (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(subQuery.exists())
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));
        // A test case stays only if at least one of its results has a value that passes the bound.
        query = query.where(sq.exists());
        return query;
    }

    private SQLQuery subQuery() {
        return TestRunCustomFieldUtil.subQuery(customFieldIds);
    }
}
