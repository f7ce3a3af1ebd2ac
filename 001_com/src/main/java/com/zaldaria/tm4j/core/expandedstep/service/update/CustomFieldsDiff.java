package com.zaldaria.tm4j.core.expandedstep.service.update;

import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.map.HashedMap;

/**
 * Compares the custom field values of a test case step with those of a test player step by custom
 * field ID. Values are never compared by equals.
 */
class CustomFieldsDiff {
    private List<CustomFieldValueEntity> testPlayerStepCustomFieldValues = new ArrayList<>();
    private List<CustomFieldValueEntity> testCaseStepCustomFieldValues = new ArrayList<>();
    /*Custom field IDs used in Test Step*/
    private List<Integer> testPlayerStepCustomFields = new ArrayList<>();
    /*Custom field IDs used in Test Case Step*/
    private List<Integer> testCaseStepCustomFields = new ArrayList<>();

    /**
     * A null value array on either side leaves that side as empty lists. Then every value on the
     * other side counts as added or removed, and nothing is updated.
     */
    public CustomFieldsDiff(ExpandedStepDTO testCaseStep, TestScriptResultEntity testPlayerStep) {
        if (testPlayerStep.getCustomFieldValues() != null) {
            // Arrays.asList gives a fixed-size view backed by the entity's array, so these lists
            // must not be added to or removed from.
            testPlayerStepCustomFieldValues = Arrays.asList(testPlayerStep.getCustomFieldValues());
            testPlayerStepCustomFields = Arrays.stream(testPlayerStep.getCustomFieldValues()).map(cfv -> cfv.getCustomField().getID()).collect(Collectors.toList());
        }
        if (testCaseStep.getCustomFieldValues() != null) {
            testCaseStepCustomFieldValues = Arrays.asList(testCaseStep.getCustomFieldValues());
            testCaseStepCustomFields = Arrays.stream(testCaseStep.getCustomFieldValues()).map(cfv -> cfv.getCustomField().getID()).collect(Collectors.toList());
        }
    }

    /**
     * Get a list of CustomFieldValueEntities that are used on the Test Case Step, but are not used in the Test Result Step.
     */
    public List<CustomFieldValueEntity> customFieldValuesToAdd() {
        ArrayList<Integer> addedCustomFields = new ArrayList<>(testCaseStepCustomFields);
        // removeAll drops every occurrence of each player ID. With case IDs [3, 5, 5] and player
        // IDs [5], only [3] is left.
        addedCustomFields.removeAll(testPlayerStepCustomFields);
        // Filtering the value list, rather than returning the IDs, keeps duplicates and the case
        // step's order.
        return testCaseStepCustomFieldValues.stream().filter(customFieldValue -> addedCustomFields.contains(customFieldValue.getCustomField().getID())).collect(Collectors.toList());
    }

    /**
     * Maps each player value to the first case value with the same custom field ID. Player values
     * with no match are left out.
     */
    public Map<CustomFieldValueEntity, CustomFieldValueEntity> customFieldValuesToUpdate() {
        // The keys are entities, so two player values that are equal by equals() take a single
        // entry, and the later one wins.
        Map<CustomFieldValueEntity, CustomFieldValueEntity> customFieldValuesToUpdate = new HashedMap();
        testPlayerStepCustomFieldValues.stream().forEach(testPlayerStepCustomFieldValue -> {
            Optional<CustomFieldValueEntity> matchedTestCaseStepCustomFieldValue = testCaseStepCustomFieldValues.stream().filter(testCaseStepCustomFieldValue -> {
                // Matching custom field IDs instead of using the .equals() method.
                return (new Integer(testCaseStepCustomFieldValue.getCustomField().getID())).equals(new Integer(testPlayerStepCustomFieldValue.getCustomField().getID()));
            }).findFirst();
            if (matchedTestCaseStepCustomFieldValue.isPresent()) {
                customFieldValuesToUpdate.put(testPlayerStepCustomFieldValue, matchedTestCaseStepCustomFieldValue.get());
            }
        });
        return customFieldValuesToUpdate;
    }

    /**
     * Get a list of all existing customFieldValueEntities that are used in the test player step, that are not used in the Test Case Step.
     */
    public List<CustomFieldValueEntity> customFieldValuesToRemove() {
        // Same ID subtraction as customFieldValuesToAdd, in the other direction.
        ArrayList<Integer> removedCustomFields = new ArrayList<>(testPlayerStepCustomFields);
        removedCustomFields.removeAll(testCaseStepCustomFields);
        return testPlayerStepCustomFieldValues.stream().filter(customFieldValue -> removedCustomFields.contains(customFieldValue.getCustomField().getID())).collect(Collectors.toList());
    }
}
