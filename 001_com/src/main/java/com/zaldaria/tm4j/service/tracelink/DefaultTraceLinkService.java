/*
 * Spring service that answers trace-link queries for test cases, test cycles and test executions,
 * and counts test-case links for an issue. Each request is passed straight to the injected
 * TraceLinkFacade, and its ServiceResult is returned unchanged.
 */
package com.zaldaria.tm4j.service.tracelink;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.tracelink.TraceLinkService;
import com.zaldaria.tm4j.api.service.tracelink.model.TraceLinkModel;
import com.zaldaria.tm4j.core.tracelink.TraceLinkFacade;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DefaultTraceLinkService implements TraceLinkService {
    private final TraceLinkFacade traceLinkFacade;

    @Inject
    public DefaultTraceLinkService(TraceLinkFacade traceLinkFacade) {
        this.traceLinkFacade = traceLinkFacade;
    }

    /**
     * The userKey parameter is not used here or in the other methods. The facade is called with
     * the id alone, so any result depends only on that id.
     */
    @Override
    public ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestCaseId(String userKey, Long testCaseId) {
        return traceLinkFacade.getTraceLinkModelsByTestCaseId(testCaseId);
    }

    @Override
    public ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestCycleId(String userKey, Long testCycleId) {
        return traceLinkFacade.getTraceLinkModelsByTestCycleId(testCycleId);
    }

    @Override
    public ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestExecutionId(String userKey, Long testExecutionId) {
        return traceLinkFacade.getTraceLinkModelsByTestExecutionId(testExecutionId);
    }

    @Override
    public ServiceResult<Long> getTestCaseTraceLinkCountByIssueId(String userKey, Long issueId) {
        return traceLinkFacade.getTestCaseTraceLinkCountByIssueId(issueId);
    }
}
