package com.briledex.testmanager.model.rules;

import com.briledex.testmanager.model.activeobjects.TestResultEntity;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Rules of test results: the project a result belongs to, and the field names the public API
 * gives results.
 */
@Component
public class TestResultRules
{
    /**
     * A result in a test run belongs to the run's project; a result without a run, to its test
     * case's project.
     */
    public Integer getProjectIdForTestResult(TestResultEntity testResultEntity)
    {
        // A result must have a test run or a test case; with neither, the call below throws a
        // NullPointerException.
        if (testResultEntity.getTestRun() != null) {
            return testResultEntity.getTestRun().getProjectId();
        }
        return testResultEntity.getTestCase().getProjectId();
    }

    /**
     * The public API reads and writes the executing user as "executedBy" and the end of the
     * execution as "actualEndDate"; both are added next to the stored "userKey" and
     * "executionDate". The map is changed in place and returned.
     */
    public Map<String, Object> handleLegacyFieldsForPublicAPI(Map<String, Object> testResultFields)
    {
        // The stored keys stay in the map. A key that is present with a null value is copied as
        // null.
        if (testResultFields.containsKey("userKey")) {
            testResultFields.put("executedBy", testResultFields.get("userKey"));
        }
        if (testResultFields.containsKey("executionDate")) {
            testResultFields.put("actualEndDate", testResultFields.get("executionDate"));
        }
        return testResultFields;
    }

    public List<Map<String, Object>> handleListLegacyFieldsForPublicAPI(List<Map<String, Object>> testResultsFields)
    {
        // Each map is changed in place, and the same list is returned.
        testResultsFields.forEach(this::handleLegacyFieldsForPublicAPI);
        return testResultsFields;
    }
}
