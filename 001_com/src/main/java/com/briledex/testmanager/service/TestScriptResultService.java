/*
 * Declares the operations on individual test script results: updating them singly or in bulk,
 * fetching one within a test result and attaching files. It also publishes test cycle and test
 * execution change events for a given list of script results.
 */
package com.briledex.testmanager.service;

import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.service.attachment.AttachmentWriter;

import java.util.List;
import java.util.Map;

public interface TestScriptResultService {

    TestScriptResultEntity updateTestScriptResult(int testScriptResultId, Map<String, Object> testScriptResultFields);

    void updateTestScriptResults(List<Map<String, Object>> testScriptResultFields);

    Map<String, Object> attachFileToTestScriptResult(int testScriptResultId, AttachmentWriter attachmentWriter);

    /**
     * Unlike the two-argument overload, this form also takes the owning test run id and a field
     * filter for the returned attachment map.
     */
    Map<String, Object> attachFileToTestScriptResult(int testRunId, int testScriptResultId, AttachmentWriter attachmentWriter, String attachmentFields);

    TestScriptResultEntity getTestScriptResult(int testResultId, int testScriptResultId);

    void publishTestCycleChangedEventForTestScriptResults(List<TestScriptResultEntity> testScriptResults);

    void publishTestExecutionChangedEventForTestScriptResults(List<TestScriptResultEntity> testScriptResults);
}
