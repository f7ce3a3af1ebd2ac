/*
 * Contract for the test case operations: listing, fetching, creating, bulk creating and importing,
 * updating, deleting, history, versions, issue links, results and attachments. Test cases travel
 * as String-to-Object field maps rather than typed objects.
 */
package com.briledex.testmanager.service;

import com.briledex.testmanager.service.attachment.AttachmentWriter;
import com.briledex.testmanager.service.model.ServiceResult;

import java.util.List;
import java.util.Map;

public interface TestCaseService {

    /**
     * excludeTestCasesWithFutureReleaseDate is taken as a String, not a boolean. offset, limit and
     * folderId are boxed, so callers may pass null.
     */
    Map<String, Object> getAllTestCases(
            int projectId,
            String orderBy,
            String orderDirection,
            Integer offset,
            Integer limit,
            Integer folderId,
            String searchText,
            String excludeTestCasesWithFutureReleaseDate,
            boolean excludeFolders
    );

    /**
     * ids are strings and fields is a single String, so parsing and selection are up to the
     * implementation.
     */
    List<Map<String, Object>> getTestCases(List<String> ids, String view, boolean includeBody, String fields);

    ServiceResult createTestCase(final Map<String, Object> testCaseFields);

    ServiceResult<?> updateTestCase(final Map<String, Object> testCaseFields);

    ServiceResult<List<Map<String, Object>>> createTestCases(List<Map<String, Object>> testCasesFields);

    /**
     * A separate entry point from createTestCases, taking the same list of field maps.
     */
    ServiceResult<List<Map<String, Object>>> createTestCasesFromBulkImport(List<Map<String, Object>> testCasesFields);

    /**
     * Like updateTestCase for each entry; the result holds the validation errors of all entries.
     */
    ServiceResult<?> updateTestCases(List<Map<String, Object>> testCasesFields);

    Map<String, Object> getTestCase(String projectKey, String testCaseKey);

    void deleteTestCases(List<Integer> testCaseIds);

    Map<String, Object> getTestResults(int projectId, String testCaseKey, Integer offset, Integer limit);

    List<Map<String, Object>> getIssueLinks(int testCaseId, String view);

    Map<String, Object> attachFileToTestCase(String testCaseKey, AttachmentWriter attachmentWriter, String contentType);

    List<Map<String, Object>> getTestCaseHistory(int testCaseId);

    Map<String, Object> createNewVersion(Integer testCaseId);

    List<Map<String, Object>> getAllTestCaseVersions(String testCaseKey, String view);
}
