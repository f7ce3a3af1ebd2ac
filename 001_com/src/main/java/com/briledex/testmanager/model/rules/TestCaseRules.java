package com.briledex.testmanager.model.rules;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Optional;

import net.java.ao.Query;

/**
 * Recomputes the cached fields stored on a test case from its test results: the average execution
 * time and the status of the last result.
 */
public class TestCaseRules
{
    private static final String NOT_EXECUTED_STATUS_NAME = "Not Executed";

    /**
     * Null when built with the no-argument constructor, so every use of it must stay behind a null
     * check like the one in updateUnnormalizedFields.
     */
    private ActiveObjects ao;

    /**
     * Without ActiveObjects only the average time can be recomputed.
     */
    public TestCaseRules()
    {
    }

    public TestCaseRules(ActiveObjects ao)
    {
        this.ao = ao;
    }

    public void updateUnnormalizedFields(TestCaseEntity testCaseEntity)
    {
        if (testCaseEntity == null) {
            return;
        }
        updateTestCaseAverageTime(testCaseEntity);
        if (ao != null) {
            updateLastTestResultStatus(testCaseEntity);
        }
    }

    /**
     * The rounded mean execution time of the results that have a time and a status named "Pass"
     * or "Fail"; 0 when there is none. For example, times 100 and 151 give 126.
     */
    public void updateTestCaseAverageTime(TestCaseEntity testCaseEntity)
    {
        if (testCaseEntity == null) {
            return;
        }
        // Statuses are matched by name, so a result whose status has any other name is left out of
        // both the sum and the count.
        double averageTime = Arrays.stream(testCaseEntity.getTestResults())
            .filter(testResult -> testResult.getExecutionTime() != null)
            .filter(testResult -> testResult.getTestResultStatus() != null
                && Arrays.asList("Pass", "Fail").contains(testResult.getTestResultStatus().getName()))
            .mapToLong(TestResultEntity::getExecutionTime)
            .average()
            .orElse(0);
        testCaseEntity.setAverageTime(Math.round(averageTime));
        testCaseEntity.save();
    }

    /**
     * The status of the newest result (highest id) of the test case, or the project's "Not
     * Executed" status when it has none. Every version of the test case, sharing its key, gets it.
     */
    private void updateLastTestResultStatus(TestCaseEntity testCaseEntity)
    {
        // A newest result without a status maps to an empty Optional, so it also falls back to
        // "Not Executed" instead of giving null.
        OptionValueEntity lastTestResultStatus = Arrays.stream(testCaseEntity.getTestResults())
            .max(Comparator.comparing(TestResultEntity::getID))
            .map(TestResultEntity::getTestResultStatus)
            .orElseGet(() -> getNotExecutedStatus(testCaseEntity.getProjectId()).orElse(null));

        for (TestCaseEntity version : ao.find(TestCaseEntity.class, Query.select().where("KEY = ?", testCaseEntity.getKey()))) {
            version.setLastTestResultStatus(lastTestResultStatus);
            version.save();
        }
        // The passed entity is brought in line with the rows just saved, but it is not saved
        // itself here.
        testCaseEntity.setLastTestResultStatus(lastTestResultStatus);
    }

    private Optional<OptionValueEntity> getNotExecutedStatus(Integer projectId)
    {
        // More than one matching option takes the first one found. None at all sets the last
        // status to null.
        return Arrays.stream(ao.find(OptionValueEntity.class, Query.select()
                .where("PROJECT_ID = ? AND GROUP = ? AND NAME = ?", projectId, OptionValueEntity.Group.TEST_RESULT_STATUS, NOT_EXECUTED_STATUS_NAME)))
            .findFirst();
    }
}
