/*
 * Declares the test result operations, which exchange results as maps of field names to values:
 * reading one by id or key, updating one or many, creating one, attaching a file through an
 * AttachmentWriter and listing the results linked to an issue.
 */
package com.briledex.testmanager.service;

import com.briledex.testmanager.service.attachment.AttachmentWriter;

import java.util.List;
import java.util.Map;

public interface TestResultService {
	Map<String, Object> getTestResult(String idOrKey, String fields);
	void updateTestResult(int id, Map<String, Object> testResultFields);
	void updateTestResults(List<Map<String, Object>> testResultsFields);
	Map<String, Object> attachFileToTestResult(int id, AttachmentWriter attachmentWriter, String attachmentFields);
	List<Map<String, Object>> getTestResultsImpactedByIssue(String issueId, String fields);
	Map<String, Object> createTestResult(Map<String, Object> testResult);
}
