/*
 * Gives callers one entry point for trace-link work by forwarding each call unchanged to one of
 * four injected services: deletion, issue-based counting, model lookup and creation. Beyond those
 * service references it holds no state and adds no checks of its own. Argument rules, handling of
 * empty lists and failures are therefore whatever the target service does. Return types follow the
 * delegated methods, so some deletes yield a ServiceResult while others return nothing.
 */
package com.zaldaria.tm4j.core.tracelink;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.tracelink.model.TraceLinkModel;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.core.tracelink.service.TraceLinkCreateService;
import com.zaldaria.tm4j.core.tracelink.service.TraceLinkDeleteService;
import com.zaldaria.tm4j.core.tracelink.service.TraceLinkIssueSearchService;
import com.zaldaria.tm4j.core.tracelink.service.TraceLinkModelGetService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TraceLinkFacade {

    private final TraceLinkDeleteService traceLinkDeleteService;
    /**
     * Assigned from the traceLinkIssueSearchService constructor parameter. Only the issue-based
     * count uses it.
     */
    private final TraceLinkIssueSearchService traceLinkSearchService;
    private final TraceLinkModelGetService traceLinkModelGetService;
    private final TraceLinkCreateService traceLinkCreateService;

    /**
     * Constructor injection lets all four collaborators be final, so each is set exactly once when
     * the bean is built.
     */
    @Inject
    public TraceLinkFacade(
            TraceLinkDeleteService traceLinkDeleteService,
            TraceLinkIssueSearchService traceLinkIssueSearchService,
            TraceLinkModelGetService traceLinkModelGetService,
            TraceLinkCreateService traceLinkCreateService
    ) {
        this.traceLinkDeleteService = traceLinkDeleteService;
        this.traceLinkSearchService = traceLinkIssueSearchService;
        this.traceLinkModelGetService = traceLinkModelGetService;
        this.traceLinkCreateService = traceLinkCreateService;
    }

    /**
     * The execution and execution-step deletes pass back the service's result, whereas the cycle
     * and test case deletes below return nothing to the caller.
     */
    public ServiceResult<Void> deleteTraceLinkByTestExecutionIds(List<Integer> testExecutionIds) {
        return traceLinkDeleteService.deleteTraceLinkByTestExecutionIds(testExecutionIds);
    }

    public ServiceResult<Void> deleteTraceLinkByTestExecutionStepIds(List<Integer> testExecutionStepIds) {
        return traceLinkDeleteService.deleteTraceLinkByTestExecutionStepIds(testExecutionStepIds);
    }

    public void deleteTraceLinkByTestCycleIds(List<Integer> testCycleIds) {
        traceLinkDeleteService.deleteTraceLinkByTestCycleIds(testCycleIds);
    }

    /**
     * Counts only links that carry a test case for this issue. The repository query compares the
     * issue id as text.
     */
    public ServiceResult<Long> getTestCaseTraceLinkCountByIssueId(Long issueId) {
        return traceLinkSearchService.getTestCaseTraceLinkCountByIssueId(issueId);
    }

    public ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestCycleId(Long testCycleId) {
        return traceLinkModelGetService.getTraceLinkModelsByTestCycleId(testCycleId);
    }

    public ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestExecutionId(Long testExecutionId) {
        return traceLinkModelGetService.getTraceLinkModelsByTestExecutionId(testExecutionId);
    }

    public ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestCaseId(Long testCaseId) {
        return traceLinkModelGetService.getTraceLinkModelsByTestCaseId(testCaseId);
    }

    /**
     * Takes the whole cycle projection rather than an id, so the caller must have loaded the cycle
     * beforehand.
     */
    public void createTraceLinksForTestCycle(TestCycleProjectionDTO testCycle) {
        traceLinkCreateService.createTraceLinksForTestCycle(testCycle);
    }

    public void deleteTraceLinksByTestCaseIds(List<Integer> testCaseIds) {
        traceLinkDeleteService.deleteTraceLinksByTestCaseIds(testCaseIds);
    }
}
