package com.zaldaria.tm4j.tql.whereClause.customFieldTypes;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

/**
 * Base class for checkbox custom field conditions: IS true and IS NOT false need a ticked value,
 * IS false and IS NOT true need none.
 */
public abstract class WhereCheckboxCustomField implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        // IS NOT false counts as ticked, so it needs a ticked value just like IS true.
        if (condition.isTrue() || condition.isNotFalse()) {
            return query.where(subQuery().exists());
        } else if (condition.isFalse() || condition.isNotTrue()) {
            // Rows with no value, or only unticked values, count as unticked.
            return query.where(subQuery().notExists());
        }
        // Any other condition leaves the query unchanged.
        return query;
    }

    /**
     * Ticked values of the outer row, as a fresh subquery on each call.
     */
    public abstract SQLQuery subQuery();

    /**
     * Keeps only ticked values.
     */
    protected SQLQuery subQueryWhere(SQLQuery subQuery) {
        return (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.booleanValue().isTrue());
    }
}
