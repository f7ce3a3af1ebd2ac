/*
 * Filters rows by a date custom field through EXISTS. A subclass supplies the subquery over the
 * outer row's custom field values, append narrows it by the condition's date at day bounds, and
 * the outer query keeps rows where at least one value matches. Only the subquery is narrowed, so
 * an operator outside the five leaves it unfiltered, and then the row only needs some value.
 */
package com.zaldaria.tm4j.tql.whereClause.customFieldTypes;

import com.zaldaria.tm4j.tql.helpers.TQLDateHelper;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.Date;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD_VALUE;

/**
 * Base class for date custom field conditions, compared at whole-day precision.
 */
public abstract class WhereDateCustomField implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        TQLValue<Date> tqlValue = condition.getValue();
        Date value = tqlValue.getDate();

        // A new subquery is taken on each call, so predicates from an earlier condition do not
        // pile onto this one.
        SQLQuery subQuery = subQuery();
        if (operator.isEq()) {
            subQuery = (SQLQuery) subQuery.where(CUSTOM_FIELD_VALUE.dateValue().goe(TQLDateHelper.beginningOfDay(value)));
            subQuery = (SQLQuery) subQuery.where(CUSTOM_FIELD_VALUE.dateValue().loe(TQLDateHelper.endOfDay(value)));
        } else if (operator.isGt()) {
            // > and < skip the boundary day entirely: > 5 March needs a value after the end of 5
            // March.
            subQuery = (SQLQuery) subQuery.where(CUSTOM_FIELD_VALUE.dateValue().gt(TQLDateHelper.endOfDay(value)));
        } else if (operator.isGte()) {
            subQuery = (SQLQuery) subQuery.where(CUSTOM_FIELD_VALUE.dateValue().goe(TQLDateHelper.beginningOfDay(value)));
        } else if (operator.isLt()) {
            subQuery = (SQLQuery) subQuery.where(CUSTOM_FIELD_VALUE.dateValue().lt(TQLDateHelper.beginningOfDay(value)));
        } else if (operator.isLte()) {
            subQuery = (SQLQuery) subQuery.where(CUSTOM_FIELD_VALUE.dateValue().loe(TQLDateHelper.endOfDay(value)));
        }
        return query.where(subQuery.exists());
    }

    /**
     * Custom field values of the outer row, as a fresh subquery on each call.
     */
    protected abstract SQLQuery subQuery();
}
