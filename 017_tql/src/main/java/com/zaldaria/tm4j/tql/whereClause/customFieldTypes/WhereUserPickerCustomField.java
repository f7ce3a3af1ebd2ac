/*
 * Turns a user-picker custom field condition into an EXISTS or NOT EXISTS filter on the outer
 * query. Subclasses supply anyUserForSubQuery, a subquery over the field's stored values. subQuery
 * narrows that subquery to the condition's list, and append picks the form to use from the value
 * and the operator.
 */
package com.zaldaria.tm4j.tql.whereClause.customFieldTypes;

import com.zaldaria.tm4j.tql.parser.condition.NullValue;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.SQLQuery;

/**
 * Base class for user picker custom field conditions.
 */
public abstract class WhereUserPickerCustomField implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();

        // A null value asks for rows with no user in this field, so the filter requires the
        // unfiltered subquery to find nothing.
        if (condition.getValue() instanceof NullValue) {
            return query.where(anyUserForSubQuery().notExists());
        }

        SQLQuery subQuery = subQuery(condition);

        if (operator.isIn()) {
            BooleanExpression labelExpression = subQuery.exists();
            // A list such as (alice, null) also keeps rows that have no user at all.
            if (condition.getValue().listContainsNull()) {
                labelExpression = labelExpression.or(anyUserForSubQuery().notExists());
            }
            return query.where(labelExpression);
        } else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }
        // Operators other than IN and NOT IN add no filter.
        return query;
    }

    /**
     * subQuery adds a where clause to the returned query, so each call is expected to build a
     * fresh query rather than share one.
     */
    protected abstract SQLQuery anyUserForSubQuery();

    private SQLQuery subQuery(TQLCondition condition) {
        // The stored value is cast to a string before it is compared with the condition's list.
        return (SQLQuery) anyUserForSubQuery()
            .where(TQLTables.CUSTOM_FIELD_VALUE
                .castStringValue().in(condition.getValue().getList()));
    }
}
