/*
 * Single entry point for recording change history that forwards each call unchanged to one of four
 * injected services. Cycle create, update and item events go to the test cycle service, attachment
 * and unarchive events go to the service for that entity, and bulk removal goes to the delete
 * service. The class keeps no state beyond the injected services and adds no checks or
 * transactions of its own, so calls need no particular order.
 */
package com.zaldaria.tm4j.core.changehistory;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.core.changehistory.service.ChangeHistoryDeleteService;
import com.zaldaria.tm4j.core.changehistory.service.ChangeHistoryTestCaseService;
import com.zaldaria.tm4j.core.changehistory.service.ChangeHistoryTestCycleService;
import com.zaldaria.tm4j.core.changehistory.service.ChangeHistoryTestPlanService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ChangeHistoryFacade {
    private final ChangeHistoryTestCaseService changeHistoryTestCaseService;
    private final ChangeHistoryTestCycleService changeHistoryTestCycleService;
    private final ChangeHistoryTestPlanService changeHistoryTestPlanService;
    private final ChangeHistoryDeleteService changeHistoryDeleteService;

    /**
     * Constructor injection keeps all four collaborators final; a new history area needs a field
     * here and a matching delegate method.
     */
    @Inject
    public ChangeHistoryFacade(ChangeHistoryTestCaseService changeHistoryTestCaseService, ChangeHistoryTestCycleService changeHistoryTestCycleService,
                               ChangeHistoryTestPlanService changeHistoryTestPlanService, ChangeHistoryDeleteService changeHistoryDeleteService) {
        this.changeHistoryTestCaseService = changeHistoryTestCaseService;
        this.changeHistoryTestCycleService = changeHistoryTestCycleService;
        this.changeHistoryTestPlanService = changeHistoryTestPlanService;
        this.changeHistoryDeleteService = changeHistoryDeleteService;
    }

    /**
     * Order matters: the first argument is the state before the update and the second the state
     * after, and they are passed through in that order.
     */
    public void registerTestCycleUpdate(TestCycleProjectionDTO originalTestCycle, TestCycleProjectionDTO newTestCycle) {
        changeHistoryTestCycleService.registerTestCycleUpdate(originalTestCycle, newTestCycle);
    }

    public void registerTestCasesAsUnarchived(List<Integer> testCaseIds) {
        changeHistoryTestCaseService.registerTestCasesAsUnarchived(testCaseIds);
    }

    /**
     * Cycle entries are named by test case keys rather than ids, the same form used when items are
     * added.
     */
    public void registerDeletedTestRunItemsOnTestCycle(Integer testCycleId, List<String> testCaseKeys) {
        changeHistoryTestCycleService.registerDeletedTestRunItemsOnTestCycle(testCycleId, testCaseKeys);
    }

    public void registerDeletedAttachmentOnTestCase(Integer testCaseId, String attachmentName) {
        changeHistoryTestCaseService.registerDeletedAttachmentOnTestCase(testCaseId, attachmentName);
    }

    /**
     * stepIndex is passed as given; whether it counts from zero is decided by the test case
     * service.
     */
    public void registerDeletedAttachmentOnTestCaseStep(Integer testCaseId, Integer stepIndex, String attachmentName) {
        changeHistoryTestCaseService.registerDeletedAttachmentOnTestCaseStep(testCaseId, stepIndex, attachmentName);
    }

    public void registerDeletedAttachmentOnTestCycle(Integer testCycleId, String attachmentName) {
        changeHistoryTestCycleService.registerDeletedAttachmentOnTestCycle(testCycleId, attachmentName);
    }

    public void registerDeletedAttachmentOnTestPlan(Integer testPlanId, String attachmentName) {
        changeHistoryTestPlanService.registerDeletedAttachmentOnTestPlan(testPlanId, attachmentName);
    }

    public void registerTestCycleCreate(TestCycleProjectionDTO testCycle) {
        changeHistoryTestCycleService.registerTestCycleCreate(testCycle);
    }

    /**
     * Delegates to registerAddedTestCycleItemsToTestCycle, so search by either name when tracing
     * callers.
     */
    public void registerAddedTestCycleItemsToCycle(Integer testCycleId, List<String> testCaseKeys) {
        changeHistoryTestCycleService.registerAddedTestCycleItemsToTestCycle(testCycleId, testCaseKeys);
    }

    /**
     * The only removal route here; it targets test case history, with no counterpart for cycles or
     * plans in this facade.
     */
    public void deleteAllByTestCaseIds(List<Integer> testCaseIds) {
        this.changeHistoryDeleteService.deleteAllByTestCaseIds(testCaseIds);
    }

}
