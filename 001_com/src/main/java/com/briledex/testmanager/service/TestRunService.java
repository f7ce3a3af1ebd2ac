/*
 * Declares the test run operations used by other code: listing with paging and exclusion, fetching
 * runs by id or key, results, linked Jira issues, updates, change history, items for the test
 * player and file attachments. Results come back as field maps shaped by a fields string.
 */
package com.briledex.testmanager.service;

import com.briledex.testmanager.service.attachment.AttachmentWriter;

import java.util.List;
import java.util.Map;

public interface TestRunService {
    /**
     * startAt and projectId are boxed, so a caller may pass null for either.
     */
    List<Map<String, Object>> getAllTestRuns(Integer startAt, String fields, Integer projectId, String exclude);

    Map<String, Object> getTestRun(String id, String fields);

    @Deprecated
    List<Map<String, Object>> getTestResults(int id, int version, String fields);

    List<Map<String, Object>> getJiraIssues(int id);

    void refreshIssueCountCache(int projectId);

    void updateTestRuns(List<Map<String, Object>> testRunFields);

    void updateTestRun(Map<String, Object> testRunFields);

    Map<String, Object> getTestRunItemsForTestPlayer(int projectId, String userKey, String testResultIds, String subfields);

    List<Map<String, Object>> getTestRunChangeHistory(int id);

    List<Map<String, Object>> getTestRuns(List<String> idsOrKeys, String fields);

    Map<String, Object> attachFileToTestRun(String idOrKey, AttachmentWriter attachmentWriter, String attachmentFields);
}
