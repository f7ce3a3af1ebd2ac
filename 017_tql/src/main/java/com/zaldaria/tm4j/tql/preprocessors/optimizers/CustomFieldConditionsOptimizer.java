/*
 * Rewrites each condition on a test case custom field into a condition on testResult.testCaseId,
 * so later steps filter on test case ids instead of custom field values. For each such condition
 * the data accessor first finds the matching custom field definitions and then selects test case
 * ids for the condition. The field type decides which operators are accepted and whether the new
 * condition is IN or NOTIN. Other conditions pass through unchanged and in place. An unknown field
 * or an operator the type does not allow throws and stops preprocessing.
 */
package com.zaldaria.tm4j.tql.preprocessors.optimizers;

import com.zaldaria.tm4j.tql.exceptions.UnsupportedFieldException;
import com.zaldaria.tm4j.tql.helpers.TQLConstants.CustomFieldType;
import com.zaldaria.tm4j.tql.parser.condition.LongValue;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLField;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.CustomFieldProjection;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.CustomFieldsDataAccessor;

import java.util.List;
import java.util.stream.Collectors;

public class CustomFieldConditionsOptimizer extends TQLPreProcessor {

    private final CustomFieldsDataAccessor customFieldsDataAccessor;

    /**
     * Builds the optimizer with no next preprocessor chained after it.
     */
    public CustomFieldConditionsOptimizer(CustomFieldsDataAccessor customFieldsDataAccessor) {
        this(customFieldsDataAccessor, null);
    }

    public CustomFieldConditionsOptimizer(CustomFieldsDataAccessor customFieldsDataAccessor, TQLPreProcessor nextOptimizer) {
        super(nextOptimizer);
        this.customFieldsDataAccessor = customFieldsDataAccessor;
    }

    @Override
    protected List<TQLCondition> preProcessConditions(PreProcessorContext context, List<TQLCondition> conditions) {
        // Each custom field condition costs two accessor calls, made one condition at a time in
        // stream order.
        return conditions.stream()
                .map(condition -> {
                    TQLField field = condition.getField();
                    if (field.isTestCaseCustomField()) {
                        return convertTestCaseCustomFieldCondition(condition);
                    }
                    return condition;
                })
                .collect(Collectors.toList());
    }

    private TQLCondition convertTestCaseCustomFieldCondition(TQLCondition customFieldCondition) {

        List<CustomFieldProjection> customFields = customFieldsDataAccessor.findCustomFields(customFieldCondition);
        // Finding no definition means the field name is unknown, so the query is rejected with
        // UnsupportedFieldException carrying the full field name.
        if (customFields.isEmpty()) {
            throw new UnsupportedFieldException(customFieldCondition.getField().getFullName());
        }
        // Definitions may differ in type; the first one's type wins and only ids of that type are
        // kept. Example: A as DATE id 1, B as NUMBER id 2, C as DATE id 3 give type DATE and ids
        // [1, 3].
        CustomFieldType customFieldType = customFields.get(0).getType();
        List<Long> customFieldIdsWithSameType = customFields.stream()
                .filter(customField -> customField.getType().equals(customFieldType))
                .map(CustomFieldProjection::getId)
                .collect(Collectors.toList());

        return convertTQLCondition(customFieldCondition, customFieldType, customFieldIdsWithSameType);
    }

    private TQLCondition convertTQLCondition(TQLCondition condition, CustomFieldType customFieldType, List<Long> customFieldIds) {
        List<Long> testCaseIds = customFieldsDataAccessor.selectTestCaseIdsFromCustomFieldValuesBy(condition, customFieldIds, customFieldType);

        // The original operator is not carried over: each branch checks that it is allowed for the
        // type, then emits IN or NOTIN over the returned test case ids.
        switch (customFieldType) {
            case CHECKBOX:
                return convertTQLConditionForIsOperator(condition, testCaseIds);
            case DATE:
                return convertTQLConditionForEqualOrBetweenOperators(condition, testCaseIds);
            case DECIMAL:
            case NUMBER:
            case SINGLE_LINE_TEXT:
            case MULTI_LINE_TEXT:
                return convertTQLConditionForEqualsOperator(condition, testCaseIds);
            case SINGLE_CHOICE_SELECT_LIST:
            case MULTI_CHOICE_SELECT_LIST:
            case USER_LIST:
                return newTQLConditionForInOperator(condition, testCaseIds);
            default:
                // Reached for any type constant not listed above.
                throw new UnsupportedOperationException("Invalid custom field type");
        }
    }

    private TQLCondition newTQLConditionForInOperator(TQLCondition condition, List<Long> testCaseIds) {
        if (!condition.getOperator().isIn()
                && !condition.getOperator().isNotIn()) {
            throw new UnsupportedOperationException("Unsupported operator");
        }
        // A NOT IN stays NOTIN, so the negation carries over to the test case id list.
        TQLOperator operator = new TQLOperator(condition.getOperator().isIn() ? "IN" : "NOTIN");
        return createTestResultTestCaseIdCondition(operator, testCaseIds);
    }

    private TQLCondition convertTQLConditionForEqualsOperator(TQLCondition condition, List<Long> testCaseIds) {
        if (!condition.getOperator().isEq()) {
            throw new UnsupportedOperationException("Unsupported operator");
        }
        TQLOperator operator = new TQLOperator("IN");
        return createTestResultTestCaseIdCondition(operator, testCaseIds);
    }

    private TQLCondition convertTQLConditionForEqualOrBetweenOperators(TQLCondition condition, List<Long> testCaseIds) {
        // Date conditions allow equality and the two one-sided bounds, and all three become IN, so
        // the bound takes effect only through the ids the accessor returned.
        if (!condition.getOperator().isEq()
                && !condition.getOperator().isGte()
                && !condition.getOperator().isLte()) {
            throw new UnsupportedOperationException("Unsupported operator");
        }
        TQLOperator operator = new TQLOperator("IN");
        return createTestResultTestCaseIdCondition(operator, testCaseIds);
    }

    private TQLCondition convertTQLConditionForIsOperator(TQLCondition condition, List<Long> testCaseIds) {
        if (!condition.getOperator().isIs()
                && !condition.getOperator().isIsNot()) {
            throw new UnsupportedOperationException("Unsupported operator");
        }
        // IN when the condition reports isTrue or isNotFalse, NOTIN otherwise, so both IS and IS
        // NOT forms reduce to membership in the same id list.
        TQLOperator operator = new TQLOperator(condition.isTrue() || condition.isNotFalse() ? "IN" : "NOTIN");
        return createTestResultTestCaseIdCondition(operator, testCaseIds);
    }

    /**
     * Every rewritten condition targets testResult.testCaseId with a LongValue over the ids, which
     * is empty when nothing matched.
     */
    private TQLCondition createTestResultTestCaseIdCondition(TQLOperator operator, List<Long> testCaseIds) {
        TQLField field = new TQLField("testResult", "testCaseId", false);
        LongValue value = new LongValue(testCaseIds);
        return new TQLCondition(field, operator, value);
    }
}
