/*
 * Applies a comparison to a planned date column supplied by a subclass through
 * getPlannedDateField. The given date is widened to whole-day bounds from TQLDateHelper, so the
 * date is compared as a full day.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.helpers.TQLDateHelper;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.DatePath;

import java.util.Date;

public abstract class WhereTestRunPlannedDate extends WhereTestRun {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        TQLValue<Date> value = condition.getValue();
        Date date = value.getDate();

        if (operator.isGte()) {
            query = query.where(getPlannedDateField().goe(TQLDateHelper.beginningOfDay(date)));
        } else if (operator.isLte()) {
            query = query.where(getPlannedDateField().loe(TQLDateHelper.endOfDay(date)));
        } else if (operator.isEq()) {
            // EQ becomes two bounds, from beginningOfDay to endOfDay of the date, so any time on
            // that day matches.
            query = query.where(getPlannedDateField().goe(TQLDateHelper.beginningOfDay(date)));
            query = query.where(getPlannedDateField().loe(TQLDateHelper.endOfDay(date)));
        } else if (operator.isGt()) {
            // GT compares against endOfDay and LT against beginningOfDay, so the named day itself
            // is excluded on both sides. Operators not listed add nothing.
            query = query.where(getPlannedDateField().gt(TQLDateHelper.endOfDay(date)));
        } else if (operator.isLt()) {
            query = query.where(getPlannedDateField().lt(TQLDateHelper.beginningOfDay(date)));
        }

        return query;
    }

    protected abstract DatePath<Date> getPlannedDateField();
}
