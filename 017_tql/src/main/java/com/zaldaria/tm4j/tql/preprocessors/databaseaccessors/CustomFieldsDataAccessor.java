/*
 * Turns a TQL custom field condition into Querydsl SQL over the custom field tables.
 * findCustomFields resolves a field name and its alias category to non-archived custom field
 * definitions in the condition's projects. selectTestCaseIdsFromCustomFieldValuesBy takes custom
 * field ids and a field type, builds a type-specific filter on the stored value, and runs one
 * shared query that returns test case ids of latest versions only. Choice-list types first resolve
 * option names to option ids with an extra query.
 */
package com.zaldaria.tm4j.tql.preprocessors.databaseaccessors;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.helpers.TQLDateHelper;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLField;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.SQLQuery;
import com.querydsl.sql.SQLQueryFactory;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CustomFieldsDataAccessor {
    private final SQLQueryFactory dsl;

    public CustomFieldsDataAccessor(SQLQueryFactory dsl) {
        this.dsl = dsl;
    }

    /**
     * Dispatches on the field type. The two text types share one handler, and the checkbox handler
     * ignores the condition entirely.
     */
    public List<Long> selectTestCaseIdsFromCustomFieldValuesBy(
            TQLCondition condition, List<Long> customFieldIds, TQLConstants.CustomFieldType customFieldType) {
        switch (customFieldType) {
            case CHECKBOX:
                return selectTestCaseIdsWithCheckboxCustomFields(customFieldIds);
            case DATE:
                return selectTestCaseIdsWithDateCustomFields(condition, customFieldIds);
            case DECIMAL:
                return selectTestCaseIdsWithDecimalCustomFields(condition, customFieldIds);
            case NUMBER:
                return selectTestCaseIdsWithNumberCustomFields(condition, customFieldIds);
            case SINGLE_LINE_TEXT:
            case MULTI_LINE_TEXT:
                return selectTestCaseIdsWithTextCustomFields(condition, customFieldIds);
            case SINGLE_CHOICE_SELECT_LIST:
                return selectTestCaseIdsWithSingleChoiceCustomFields(condition, customFieldIds);
            case MULTI_CHOICE_SELECT_LIST:
                return selectTestCaseIdsWithMultiChoiceCustomFields(condition, customFieldIds);
            case USER_LIST:
                return selectTestCaseIdsWithUserListCustomFields(condition, customFieldIds);
            default:
                // Reached by any type not listed above.
                throw new UnsupportedOperationException("Invalid custom field type");
        }
    }

    private List<Long> selectTestCaseIdsWithUserListCustomFields(TQLCondition condition, List<Long> customFieldIds) {
        List<String> userAccountIds = condition.getValue().getList();
        // IN over every listed account id, so a value matching any one of them qualifies.
        BooleanExpression expression = TQLTables.CUSTOM_FIELD_VALUE.castStringValue().in(userAccountIds);
        return selectTestCaseIds(customFieldIds, expression);
    }

    private List<Long> selectTestCaseIdsWithCheckboxCustomFields(List<Long> customFieldIds) {
        // Only checked boxes match, whatever value the condition carries.
        BooleanExpression expression = TQLTables.CUSTOM_FIELD_VALUE.booleanValue().isTrue();
        return selectTestCaseIds(customFieldIds, expression);
    }

    private List<Long> selectTestCaseIdsWithDecimalCustomFields(TQLCondition condition, List<Long> customFieldIds) {
        // Decimal fields support equality only; any other operator is rejected before a query
        // runs.
        if (!condition.getOperator().isEq()) {
            throw new UnsupportedOperationException("Unsupported operator");
        }
        TQLValue<? extends Number> value = condition.getValue();
        // Any Number is widened to double before comparing; for example, an integer 5 compares as
        // 5.0.
        Double doubleValue = value.getOne().doubleValue();
        BooleanExpression expression = TQLTables.CUSTOM_FIELD_VALUE.decimalValue().eq(doubleValue);
        return selectTestCaseIds(customFieldIds, expression);
    }

    private List<Long> selectTestCaseIdsWithNumberCustomFields(TQLCondition condition, List<Long> customFieldIds) {
        if (!condition.getOperator().isEq()) {
            throw new UnsupportedOperationException("Unsupported operator");
        }
        TQLValue<? extends Number> intNumber = condition.getValue();
        // Equality only, comparing the int column with the condition's single Number as given.
        BooleanExpression expression = TQLTables.CUSTOM_FIELD_VALUE.intValue().eq(intNumber.getOne());

        return selectTestCaseIds(customFieldIds, expression);
    }

    private List<Long> selectTestCaseIdsWithTextCustomFields(TQLCondition condition, List<Long> customFieldIds) {
        if (!condition.getOperator().isEq()) {
            throw new UnsupportedOperationException("Unsupported operator");
        }
        TQLValue<String> value = condition.getValue();
        // Exact match of the stored value, cast to string, against the single condition value; no
        // partial or case-insensitive match.
        BooleanExpression expression = TQLTables.CUSTOM_FIELD_VALUE.castStringValue().eq(value.getOne());

        return selectTestCaseIds(customFieldIds, expression);
    }

    private List<Long> selectTestCaseIdsWithSingleChoiceCustomFields(TQLCondition condition, List<Long> customFieldIds) {
        List<String> singleChoiceOptionNames = condition.getValue().getList();

        // Resolves option names to option ids, limited to the given custom fields. Names with no
        // defined option drop out silently.
        List<Long> singleChoiceOptionIds = ((SQLQuery) dsl.select(TQLTables.CUSTOM_FIELD_OPTION.id())
                .from(TQLTables.CUSTOM_FIELD_OPTION)
                .where(TQLTables.CUSTOM_FIELD_OPTION.customFieldId().in(customFieldIds),
                        TQLTables.CUSTOM_FIELD_OPTION.name().in(singleChoiceOptionNames))).fetch();

        // If no name resolves, nothing can match, so the value query is skipped and an empty list
        // is returned.
        if (singleChoiceOptionIds.isEmpty()) {
            return Collections.emptyList();
        }

        // A single-choice value holds one option id in the int column.
        BooleanExpression expression = TQLTables.CUSTOM_FIELD_VALUE.intValue().in(singleChoiceOptionIds);

        return selectTestCaseIds(customFieldIds, expression);
    }

    private List<Long> selectTestCaseIdsWithMultiChoiceCustomFields(TQLCondition condition, List<Long> customFieldIds) {
        List<String> multiChoiceOptionNames = condition.getValue().getList();

        List<Long> multiChoiceOptionIds = ((SQLQuery) dsl.select(TQLTables.CUSTOM_FIELD_OPTION.id())
                .from(TQLTables.CUSTOM_FIELD_OPTION)
                .where(TQLTables.CUSTOM_FIELD_OPTION.customFieldId().in(customFieldIds),
                        TQLTables.CUSTOM_FIELD_OPTION.name().in(multiChoiceOptionNames)))
                .fetch();

        // Required before the reduce below, whose get() would throw on an empty stream; it also
        // skips the value query when no name resolved.
        if (multiChoiceOptionIds.isEmpty()) {
            return Collections.emptyList();
        }

        // Selected option ids are stored in the string value, each wrapped in '-' delimiters
        BooleanExpression expression = multiChoiceOptionIds.stream()
                .map(optionId -> TQLTables.CUSTOM_FIELD_VALUE.stringValue().like("%-" + optionId + "-%"))
                .reduce((acc, curr) -> acc.or(curr)).get();

        // With option ids 3 and 12 the filter is LIKE '%-3-%' OR LIKE '%-12-%'. A stored "-12-5-"
        // matches, but "-123-" does not, because the delimiters keep 12 from matching inside 123.
        return selectTestCaseIds(customFieldIds, expression);
    }

    private List<Long> selectTestCaseIdsWithDateCustomFields(TQLCondition condition, List<Long> customFieldIds) {
        TQLValue<Date> value = condition.getValue();
        Date date = value.getDate();
        TQLOperator operator = condition.getOperator();

        BooleanExpression expression = null;
        // Equality covers the whole day: any time from beginningOfDay to endOfDay of the given
        // date matches, both ends inclusive.
        if (operator.isEq()) {
            expression = TQLTables.CUSTOM_FIELD_VALUE.dateValue().goe(TQLDateHelper.beginningOfDay(date))
                    .and(TQLTables.CUSTOM_FIELD_VALUE.dateValue().loe(TQLDateHelper.endOfDay(date)));
        } else if (operator.isGte()) {
            // Starts at the beginning of the given day, so the day itself is included.
            expression = TQLTables.CUSTOM_FIELD_VALUE.dateValue().goe(TQLDateHelper.beginningOfDay(date));
        } else if (operator.isLte()) {
            // Runs through the end of the given day, so the whole bound day is included.
            expression = TQLTables.CUSTOM_FIELD_VALUE.dateValue().loe(TQLDateHelper.endOfDay(date));
        }

        return selectTestCaseIds(customFieldIds, expression);
    }

    /**
     * Shared final query. It keeps values of the given custom fields whose test case, joined
     * through TEST_CASE_SUB_QUERY, is the latest version and that satisfy the type-specific
     * condition, then returns their test case ids.
     */
    private List<Long> selectTestCaseIds(List<Long> customFieldIds, BooleanExpression sqlCondition) {
        return ((SQLQuery) dsl.select(TQLTables.CUSTOM_FIELD_VALUE.testCaseId())
                .from(TQLTables.CUSTOM_FIELD_VALUE)
                .innerJoin(TQLTables.CUSTOM_FIELD_VALUE.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(TQLTables.CUSTOM_FIELD_VALUE.customFieldId().in(customFieldIds),
                        TQLTables.TEST_CASE_SUB_QUERY.latestVersion().isTrue(),
                        sqlCondition)).fetch();
    }

    /**
     * Matches category, exact name without alias, project ids from the condition, and non-archived
     * only. Several rows can come back when the same name is defined in more than one of those
     * projects.
     */
    public List<CustomFieldProjection> findCustomFields(TQLCondition condition) {
        TQLField field = condition.getField();
        String customFieldName = field.getNameWithoutAlias();
        TQLConstants.CustomFieldCategory customFieldCategory = getCustomFieldCategory(field);

        return dsl.select(CustomFieldProjection.mapping())
                .from(TQLTables.CUSTOM_FIELD)
                .where(TQLTables.CUSTOM_FIELD.category().eq(customFieldCategory.toString()))
                .where(TQLTables.CUSTOM_FIELD.name().eq(customFieldName))
                .where(TQLTables.CUSTOM_FIELD.projectId().in(condition.getProjectIds()))
                .where(TQLTables.CUSTOM_FIELD.archived().isFalse())
                .fetch();
    }

    /**
     * The alias is checked in this order and the first match wins. Test results map to the
     * TEST_EXECUTION category.
     */
    private TQLConstants.CustomFieldCategory getCustomFieldCategory(TQLField field) {
        if (field.isAliasForTestCase()) {
            return TQLConstants.CustomFieldCategory.TEST_CASE;
        }

        if (field.isAliasForTestRun()) {
            return TQLConstants.CustomFieldCategory.TEST_RUN;
        }

        if (field.isAliasForTestPlan()) {
            return TQLConstants.CustomFieldCategory.TEST_PLAN;
        }

        if (field.isAliasForTestResult()) {
            return TQLConstants.CustomFieldCategory.TEST_EXECUTION;
        }

        // Any field whose alias matches none of the four entities is rejected.
        throw new UnsupportedOperationException("Unsupported custom field");
    }
}
