package com.zaldaria.tm4j.tql.whereClause.customFieldTypes;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.parser.condition.NullValue;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Base class for single choice custom field conditions; option names are resolved to option ids of
 * the custom fields first, and a null value means "no option chosen".
 */
public abstract class WhereSingleChoiceCustomField implements TQLWhereClause {

    private final TQLDatabaseAccessor databaseAccessor;
    private final List<Long> customFieldIds;

    public WhereSingleChoiceCustomField(TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        this.databaseAccessor = databaseAccessor;
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();

        // A null value means no option is chosen, whatever the operator. It is checked before the
        // lookup because it has no names to resolve.
        if (condition.getValue() instanceof NullValue) {
            return query.where(anyOptionForSubQuery().notExists());
        }

        // Each append runs a database lookup to turn option names into ids. Names matching no
        // option are dropped.
        List<Long> optionIds = CustomFieldUtil.optionIds(condition, customFieldIds, databaseAccessor);
        SQLQuery subQuery = (SQLQuery) anyOptionForSubQuery().where(CustomFieldUtil.singleChoiceCondition(optionIds));

        if (operator.isIn() || operator.isEq()) {
            BooleanExpression expression = subQuery.exists();
            // A null inside the list also accepts rows with no value for these fields.
            if (condition.getValue().listContainsNull()) {
                expression = expression.or(anyOptionForSubQuery().notExists());
            }
            return query.where(expression);
        } else if (operator.isNotIn()) {
            // Rows with no value for these fields also pass NOT IN, because notExists holds for
            // them.
            return query.where(subQuery.notExists());
        }
        // Any other operator leaves the query unchanged.
        return query;
    }

    protected List<Long> getCustomFieldIds() {
        return customFieldIds;
    }

    /**
     * Custom field values of the outer row, as a fresh subquery on each call.
     */
    protected abstract SQLQuery anyOptionForSubQuery();
}
