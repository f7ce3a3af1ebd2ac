/*
 * Turns one parsed condition on a date column into range predicates on a QueryDSL query. The
 * condition's date is widened to the day bounds from TQLDateHelper, so a stored time anywhere
 * within that day counts as that day.
 */
package com.zaldaria.tm4j.tql.whereClause.common;

import com.zaldaria.tm4j.tql.helpers.TQLDateHelper;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.DatePath;

import java.util.Date;

/**
 * Compares the given date column at whole-day precision: EQ covers the whole day, > starts after
 * it, < ends before it.
 */
public class WhereDate implements TQLWhereClause {

    /**
     * Column that every predicate is built on. It is fixed at construction, so each instance
     * serves one field.
     */
    private final DatePath<Date> dateField;

    public WhereDate(DatePath<Date> dateField) {
        this.dateField = dateField;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        TQLValue<Date> value = condition.getValue();
        Date date = value.getDate();

        if (operator.isGte()) {
            // >= and <= include the whole boundary day: >= 5 March starts at that day's beginning,
            // and <= 5 March runs to its end.
            query = query.where(dateField.goe(TQLDateHelper.beginningOfDay(date)));
        } else if (operator.isLte()) {
            query = query.where(dateField.loe(TQLDateHelper.endOfDay(date)));
        } else if (operator.isEq()) {
            // Equality becomes two where calls, which QueryDSL joins with AND, giving a range from
            // the start to the end of the day.
            query = query.where(dateField.goe(TQLDateHelper.beginningOfDay(date)));
            query = query.where(dateField.loe(TQLDateHelper.endOfDay(date)));
        } else if (operator.isGt()) {
            query = query.where(dateField.gt(TQLDateHelper.endOfDay(date)));
        } else if (operator.isLt()) {
            query = query.where(dateField.lt(TQLDateHelper.beginningOfDay(date)));
        }
        // An operator outside these five adds no predicate, and the query comes back unchanged.
        return query;
    }
}
