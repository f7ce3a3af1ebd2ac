package com.zaldaria.tm4j.tql.whereClause.customFieldTypes;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Value filters shared by the custom field clauses.
 */
public class CustomFieldUtil {

    /**
     * Adds the integer comparison for the operator; other operators add nothing.
     */
    public static SQLQuery addIntValueCondition(TQLOperator operator, TQLValue<? extends Number> value, SQLQuery subQuery) {
        // Only the first value is compared; a list value adds nothing here.
        Number number = value.getOne();
        if (operator.isEq()) {
            // where returns the query's own type, so the cast keeps the SQLQuery for the caller.
            return (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.intValue().eq(number));
        } else if (operator.isGt()) {
            return (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.intValue().gt(number));
        } else if (operator.isGte()) {
            return (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.intValue().goe(number));
        } else if (operator.isLt()) {
            return (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.intValue().lt(number));
        } else if (operator.isLte()) {
            return (SQLQuery) subQuery.where(TQLTables.CUSTOM_FIELD_VALUE.intValue().loe(number));
        }
        // The subquery comes back unfiltered, so callers that wrap it in exists only need some
        // value to be present.
        return subQuery;
    }

    /**
     * Ids of the options of the given custom fields named in the condition's values.
     */
    public static List<Long> optionIds(TQLCondition condition, List<Long> customFieldIds, TQLDatabaseAccessor databaseAccessor) {
        List<String> optionNames = condition.getValue().getList();
        // One lookup for all names. A name matching no option of these fields adds no id, so the
        // result can be empty.
        List<Object> optionIds = databaseAccessor.run(sqlQueryFactory -> ((SQLQuery) sqlQueryFactory
                .select(TQLTables.CUSTOM_FIELD_OPTION.id())
                .from(TQLTables.CUSTOM_FIELD_OPTION)
                .where(TQLTables.CUSTOM_FIELD_OPTION.customFieldId().in(customFieldIds),
                        TQLTables.CUSTOM_FIELD_OPTION.name().in(optionNames)))
                .fetch());
        // The driver returns the id column as Object; going through Number accepts any numeric
        // type it gives back.
        return optionIds.stream()
                .map(id -> ((Number) id).longValue())
                .collect(Collectors.toList());
    }

    /**
     * A single choice value holds its option id in the integer column.
     */
    public static BooleanExpression singleChoiceCondition(List<Long> optionIds) {
        return TQLTables.CUSTOM_FIELD_VALUE.intValue().in(optionIds);
    }

    /**
     * A multi choice value lists its option ids in the string column, each between '-' delimiters;
     * with no option the condition matches nothing.
     */
    public static BooleanExpression multiChoiceCondition(List<Long> optionIds) {
        // Option 5 gives "%-5-%", which matches "-3-5-" but not "-15-", because the leading '-'
        // anchors the id. The ids are ORed, so any one of them is enough.
        return optionIds.stream()
                .map(optionId -> TQLTables.CUSTOM_FIELD_VALUE.stringValue().like("%-" + optionId + "-%"))
                .reduce(BooleanExpression::or)
                .orElse(Expressions.FALSE.isTrue());
    }
}
