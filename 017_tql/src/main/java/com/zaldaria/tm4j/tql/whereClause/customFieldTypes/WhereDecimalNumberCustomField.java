/*
 * Filters rows by a decimal custom field. The condition's single number is turned into a double
 * and compared with the value column inside the subquery a subclass supplies. The outer query
 * keeps rows where that subquery finds a row. An operator outside the five leaves the subquery
 * unfiltered, so any stored value matches.
 */
package com.zaldaria.tm4j.tql.whereClause.customFieldTypes;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

/**
 * Base class for decimal custom field conditions; the value is compared as a double.
 */
public abstract class WhereDecimalNumberCustomField implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        TQLValue<? extends Number> tqlValue = condition.getValue();
        // Any boxed number type is converted to double, so an integer literal 3 compares as 3.0.
        Double value = tqlValue.getOne().doubleValue();

        SQLQuery subQuery = subQuery();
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
        // EXISTS rather than a join keeps one outer row even when several stored values match.
        return query.where(subQuery.exists());
    }

    /**
     * Custom field values of the outer row, as a fresh subquery on each call.
     */
    protected abstract SQLQuery subQuery();
}
