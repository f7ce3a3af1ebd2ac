package com.zaldaria.tm4j.api.service.tracelink;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.tracelink.model.TraceLinkModel;

import java.util.List;

/**
 * Trace link service interface
 */
public interface TraceLinkService {
    /**
     * Get trace link models by test case ID
     *
     * @param projectKey is the key of the project to which the test case belongs
     * @param id         is the numeric test case ID
     * @return a list of {@link TraceLinkModel}
     */
    ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestCaseId(String projectKey, Long id);

    /**
     * Get trace link models by test cycle ID
     *
     * @param projectKey is the key of the project to which the test cycle belongs
     * @param id         is the numeric test cycle ID
     * @return a list of {@link TraceLinkModel}
     */
    ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestCycleId(String projectKey, Long id);

    /**
     * Get trace link models by test execution ID
     *
     * @param projectKey is the key of the project to which the test execution belongs
     * @param id         is the test execution ID
     * @return a list of {@link TraceLinkModel}
     */
    ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestExecutionId(String projectKey, Long id);

    /**
     * Get count of test case trace links belonging to a Jira issue
     *
     * @param projectKey is the project key
     * @param id         is the numeric Jira issue ID
     */
    ServiceResult<Long> getTestCaseTraceLinkCountByIssueId(String projectKey, Long id);
}
