package com.zaldaria.tm4j.tql.whereClause.customFieldTypes;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

/**
 * Base class for integer custom field conditions.
 */
public abstract class WhereIntegerNumberCustomField implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLValue<? extends Number> value = condition.getValue();
        // Operators that addIntValueCondition does not handle leave the subquery unfiltered, so
        // the condition then only requires some value to exist.
        SQLQuery subQuery = CustomFieldUtil.addIntValueCondition(condition.getOperator(), value, subQuery());
        return query.where(subQuery.exists());
    }

    /**
     * Custom field values of the outer row, as a fresh subquery on each call.
     */
    protected abstract SQLQuery subQuery();
}
