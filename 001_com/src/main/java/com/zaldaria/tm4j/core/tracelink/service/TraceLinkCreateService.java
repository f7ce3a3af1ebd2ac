/*
 * Turns a test cycle's optional issue and test plan references into trace links of the related
 * type and stores them through the repository. createTraceLinksForTestCycle is the single entry
 * point. It runs the issue step before the test plan step, so a cycle with both references yields
 * two links and a cycle with neither yields none.
 */
package com.zaldaria.tm4j.core.tracelink.service;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TraceLinkProjectionDTO;
import com.zaldaria.tm4j.core.tracelink.repository.TraceLinkRepository;
import com.zaldaria.tm4j.core.tracelinktype.TraceLinkTypeFacade;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TraceLinkCreateService {
    private final TraceLinkRepository traceLinkRepository;
    private final TraceLinkTypeFacade traceLinkTypeFacade;

    @Inject
    public TraceLinkCreateService(TraceLinkRepository traceLinkRepository, TraceLinkTypeFacade traceLinkTypeFacade) {

        this.traceLinkRepository = traceLinkRepository;
        this.traceLinkTypeFacade = traceLinkTypeFacade;
    }

    /**
     * Each step checks its own reference on the given cycle, so the two links are written by
     * separate, independent repository calls.
     */
    public void createTraceLinksForTestCycle(TestCycleProjectionDTO testCycle) {
        createTraceLinkForIssue(testCycle);
        createTraceLinkForTestPlan(testCycle);
    }

    private void createTraceLinkForTestPlan(TestCycleProjectionDTO testCycle) {
        // Only a non-null getTestPlaId leads to a link; the plan object attached to the link comes
        // from getTestPlan.
        if (testCycle.getTestPlaId() != null) {
            TraceLinkProjectionDTO traceLink = new TraceLinkProjectionDTO();
            traceLink.setTestCycle(testCycle);
            traceLink.setTestPlan(testCycle.getTestPlan());
            // The related type is fetched anew for each link rather than shared between the two
            // steps.
            traceLink.setType(traceLinkTypeFacade.getTypeBySystemKey(TraceLinkTypeEntity.SystemKey.RELATED));
            traceLinkRepository.createTraceLink(traceLink);
        }
    }

    private void createTraceLinkForIssue(TestCycleProjectionDTO testCycle) {
        // Only the issue id is set on this link, with no test plan attached.
        if (testCycle.getIssueId() != null) {
            TraceLinkProjectionDTO traceLink = new TraceLinkProjectionDTO();
            traceLink.setTestCycle(testCycle);
            traceLink.setIssueId(testCycle.getIssueId());
            traceLink.setType(traceLinkTypeFacade.getTypeBySystemKey(TraceLinkTypeEntity.SystemKey.RELATED));
            traceLinkRepository.createTraceLink(traceLink);
        }
    }
}
