/*
 * Merges a field's numeric IN and NOT IN conditions into one condition whose id list is worked out
 * in memory. Conditions are grouped by field full name and emitted group by group, in the order
 * each field first appears, so conditions on one field end up next to each other. A group is
 * merged only when it holds at least two conditions and every one is an IN or NOT IN over numbers;
 * any other group passes through unchanged. Merging intersects the IN lists, unions the NOT IN
 * lists and removes the latter from the former.
 */
package com.zaldaria.tm4j.tql.preprocessors.optimizers;

import com.zaldaria.tm4j.tql.parser.condition.LongValue;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLField;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ConditionsCombinerOptimizer extends TQLPreProcessor {

    /**
     * Example: id IN (1,2,3), name = a, id IN (2,3,4), id NOT IN (3) becomes id IN (2) followed by
     * name = a.
     */
    @Override
    protected List<TQLCondition> preProcessConditions(PreProcessorContext context, List<TQLCondition> tqlConditions) {
        // group conditions by field name, result is Map where key is field name, and value is list of corresponding conditions
        Map<String, List<TQLCondition>> conditionsByFieldName = tqlConditions.stream().collect(
                Collectors.groupingBy(condition -> condition.getField().getFullName())
        );

        // get distinct condition field names in order of appearance
        List<String> sortedDistinctConditionFieldNames = getSortedDistinctConditionFieldNames(tqlConditions);

        // iterate condition field names, and combine them one by one
        return sortedDistinctConditionFieldNames.stream().map(fullFieldName -> {
            List<TQLCondition> groupedConditions = conditionsByFieldName.get(fullFieldName);
            if (areConditionsCombinable(groupedConditions)) {
                TQLCondition combinedInAndNotInIdsConditions = combineInAndNotInIdsConditions(groupedConditions);
                return Collections.singletonList(combinedInAndNotInIdsConditions);
            }
            return groupedConditions;
        }).flatMap(Collection::stream).collect(Collectors.toList());
    }

    /**
     * A lone condition is never rewritten, even a combinable one, and one non-combinable condition
     * in a group blocks merging for the whole group.
     */
    private boolean areConditionsCombinable(List<TQLCondition> groupedConditions) {
        List<TQLCondition> combinableConditions = groupedConditions.stream().filter(this::isCombinable).collect(Collectors.toList());
        boolean areAllConditionsCombinable = combinableConditions.size() == groupedConditions.size();
        return groupedConditions.size() > 1 && areAllConditionsCombinable;
    }

    /**
     * An empty value list passes the numeric check, so an IN with no values still counts as
     * combinable.
     */
    private boolean isCombinable(TQLCondition condition) {
        boolean anyNonNumericValue = condition.getValue().getList().stream()
                .filter(e -> !(e instanceof Number)).findAny().isPresent();
        if (anyNonNumericValue) {
            return false;
        }
        TQLOperator operator = condition.getOperator();
        return operator.isIn() || operator.isNotIn();
    }

    private List<String> getSortedDistinctConditionFieldNames(List<TQLCondition> tqlConditions) {
        return tqlConditions.stream()
                .map(tqlCondition -> tqlCondition.getField().getFullName())
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Exactly one condition comes out; its field is taken from the first condition, as every
     * condition in the group has the same full name.
     */
    private TQLCondition combineInAndNotInIdsConditions(List<TQLCondition> conditions) {
        // group conditions by operator, result is Map where key is operator and value is list of corresponding conditions
        Map<TQLOperator.Operator, List<TQLCondition>> combinableIdConditionsByOperator = conditions.stream()
                .collect(Collectors.groupingBy(c -> c.getOperator().getOperator()));
        List<Long> inIdsConditionList = getValuesIntersectionForOperator(TQLOperator.Operator.IN, combinableIdConditionsByOperator);
        List<Long> notInIdsConditionList = getValuesUnionForOperator(TQLOperator.Operator.NOT_IN, combinableIdConditionsByOperator);
        TQLField field = conditions.get(0).getField();
        return createNewCominedCondition(field, inIdsConditionList, notInIdsConditionList);
    }

    /**
     * A null IN list means the group held only NOT IN conditions, so the result is NOTIN over
     * their union; e.g. NOT IN (1) and NOT IN (1,2) give NOTIN (1,2). Otherwise the NOT IN values
     * are removed from the IN list, which can leave an empty IN, as IN (1) with NOT IN (1) does.
     */
    private TQLCondition createNewCominedCondition(TQLField field, List<Long> inIdsConditionList, List<Long> notInIdsConditionList) {
        if (inIdsConditionList == null) {
            LongValue value = new LongValue(notInIdsConditionList);
            return new TQLCondition(field, new TQLOperator("NOTIN"), value);
        }
        List<Long> inIdsListsDiff = inIdsConditionList.stream()
                .filter(elem -> !notInIdsConditionList.contains(elem))
                .collect(Collectors.toList());
        LongValue value = new LongValue(inIdsListsDiff);
        return new TQLCondition(field, new TQLOperator("IN"), value);
    }

    /**
     * Keeps first-seen order with duplicates dropped; with no NOT IN conditions the union is empty
     * and the IN list stays whole.
     */
    private List<Long> getValuesUnionForOperator(TQLOperator.Operator operator, Map<TQLOperator.Operator, List<TQLCondition>> conditionByOperator) {
        List<TQLCondition> notInConditions = conditionByOperator.getOrDefault(operator, Collections.emptyList());
        return notInConditions.stream().map(c -> (List<Long>) c.getValue().getList())
                .flatMap(Collection::stream)
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * The running result keeps the order of the first IN list. With a single IN condition that
     * list is returned as is, duplicates included, because reduce never calls the merge function.
     */
    private List<Long> getValuesIntersectionForOperator(TQLOperator.Operator operator, Map<TQLOperator.Operator, List<TQLCondition>> conditionByOperator) {
        List<TQLCondition> inConditions = conditionByOperator.getOrDefault(operator, Collections.emptyList());
        // Without IN conditions reduce finds nothing and null is returned, which the
        // caller reads as there being no IN set.
        return inConditions.stream().map(c -> (List<Long>) c.getValue().getList())
                .reduce((intersectionList, curr) -> intersectionList.stream()
                        .filter(curr::contains)
                        .distinct()
                        .collect(Collectors.toList())).orElse(null);
    }
}
