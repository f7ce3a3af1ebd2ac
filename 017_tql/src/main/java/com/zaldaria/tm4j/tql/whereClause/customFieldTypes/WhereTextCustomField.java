package com.zaldaria.tm4j.tql.whereClause.customFieldTypes;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

/**
 * Base class for text custom field conditions: equality compares the value cast to string; other
 * operators only need a stored value.
 */
public abstract class WhereTextCustomField implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLValue<String> value = condition.getValue();
        SQLQuery subQuery = subQuery();
        if (condition.getOperator().isEq()) {
            // The stored value is cast to string before the comparison, so the match is an exact
            // string equality.
            subQuery = (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.castStringValue().eq(value.getOne()));
        }
        // For any other operator there is no value filter, so the condition only requires some
        // value to exist.
        return query.where(subQuery.exists());
    }

    /**
     * Custom field values of the outer row, as a fresh subquery on each call.
     */
    protected abstract SQLQuery subQuery();
}
