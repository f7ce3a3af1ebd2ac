/*
 * Checks a field holding a list of test run keys and then rewrites it into a list of trace-link
 * maps. validate first runs the list-of-strings check inherited from the parent class and stops on
 * any error from it. It then loads the runs through the DAO and reports each key that was not
 * found. The loaded runs are kept in the testRuns field, which transformValue reads, so
 * transformValue has to follow a validate call on the same instance that got as far as the lookup.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.dao.TestRunDAO;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.utils.CollectionUtils;

import java.util.List;
import java.util.stream.Collectors;

public class TestRunsFieldValidator extends StringListFieldValidator {

    private final TestRunDAO testRunDAO;
    /**
     * Filled by validateExistingTestRuns and read by transformValue; it stays null until a
     * validate call reaches the DAO lookup.
     */
    private List<TestRunEntity> testRuns;

    public TestRunsFieldValidator(TestRunDAO testRunDAO, String fieldName) {
        super(fieldName);
        this.testRunDAO = testRunDAO;
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = super.validate(model);
        if (validationResult.hasError()) {
            return validationResult;
        }

        Object value = model.getField(fieldName);
        if (value == null) {
            return validationResult;
        }

        return validateExistingTestRuns(validationResult, (List<String>) value);
    }

    @Override
    public void transformValue(JsonModel model) {
        Object value = model.getField(fieldName);
        if (value == null) {
            return;
        }

        // Each loaded run becomes a map with a single "testRunId" entry, so three found runs give
        // three maps, in the order the DAO returned them.
        List testRunTraceLinks = testRuns.stream()
                .map(testRun -> CollectionUtils.newHashMap("testRunId", testRun.getID()))
                .collect(Collectors.toList());
        model.setFieldValue(fieldName, testRunTraceLinks);
    }

    private ValidationResult validateExistingTestRuns(ValidationResult validationResult, List<String> testRunKeys) {
        testRuns = testRunDAO.loadTestRunsByKeys(testRunKeys);
        // Missing keys are looked for only when fewer runs come back than keys were sent, so a
        // duplicated key that exists adds no message.
        if (testRuns.size() < testRunKeys.size()) {
            List<String> foundTestRunKeys = testRuns.stream()
                    .map(TestRunEntity::getKey)
                    .collect(Collectors.toList());

            testRunKeys.forEach(testRunKey -> {
                if (!foundTestRunKeys.contains(testRunKey)) {
                    validationResult.addInexistentValueMessage(fieldName, testRunKey, null);
                }
            });
        }
        return validationResult;
    }
}
