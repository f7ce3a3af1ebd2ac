package com.zaldaria.tm4j.tql.whereClause.customFieldTypes;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Base class for multi choice custom field conditions; option names are resolved to option ids of
 * the custom fields first.
 */
public abstract class WhereMultiChoiceCustomField implements TQLWhereClause {

    private final TQLDatabaseAccessor databaseAccessor;
    private final List<Long> customFieldIds;

    public WhereMultiChoiceCustomField(TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        this.databaseAccessor = databaseAccessor;
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        // Each append runs a database lookup to turn option names into ids.
        List<Long> optionIds = CustomFieldUtil.optionIds(condition, customFieldIds, databaseAccessor);
        // If no name resolves, the filter matches nothing, so IN finds no rows and NOT IN keeps
        // every row.
        SQLQuery subQuery = (SQLQuery) customFieldSubQuery().where(CustomFieldUtil.multiChoiceCondition(optionIds));

        // EQ behaves like IN: one named option among the chosen ones is enough.
        if (operator.isIn() || operator.isEq()) {
            return query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            // Rows with no value for these fields also pass NOT IN.
            return query.where(subQuery.notExists());
        }
        return query;
    }

    protected List<Long> getCustomFieldIds() {
        return customFieldIds;
    }

    /**
     * Custom field values of the outer row, as a fresh subquery on each call.
     */
    protected abstract SQLQuery customFieldSubQuery();
}
