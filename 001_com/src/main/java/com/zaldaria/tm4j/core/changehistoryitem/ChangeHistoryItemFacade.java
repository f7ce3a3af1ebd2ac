/*
 * Thin entry point for recording change-history items: each public method passes its arguments
 * unchanged to the same-named method of ChangeHistoryItemService and adds no logic, checks or
 * transaction handling of its own. The methods cover a test-cycle update, deleted test-run items,
 * deleted attachments on an entity or a test-case step, added test-cycle items, and bulk deletion
 * by change-history ids.
 */
package com.zaldaria.tm4j.core.changehistoryitem;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.core.changehistoryitem.service.ChangeHistoryItemService;

import java.util.List;
import java.util.function.Supplier;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ChangeHistoryItemFacade {
    private final ChangeHistoryItemService changeHistoryItemService;

    @Inject
    public ChangeHistoryItemFacade(
            ChangeHistoryItemService changeHistoryItemService
    ) {this.changeHistoryItemService = changeHistoryItemService;}

    /**
     * The supplier is passed through without being called here, so when and whether it is invoked
     * is up to the service.
     */
    public void registerTestCycleUpdate(Supplier<Integer> registerChangeHistoryCallback, TestCycleProjectionDTO originalTestCycle, TestCycleProjectionDTO newTestCycle) {
        changeHistoryItemService.registerTestCycleUpdate(registerChangeHistoryCallback, originalTestCycle, newTestCycle);
    }

    public void registerDeletedTestRunItemsOnTestCycle(int changeHistoryId, String testCaseKeys) {
        changeHistoryItemService.registerDeletedTestRunItemsOnTestCycle(changeHistoryId, testCaseKeys);
    }

    public void registerDeletedAttachmentOnEntity(int changeHistoryId, String attachmentName) {
        changeHistoryItemService.registerDeletedAttachmentOnEntity(changeHistoryId, attachmentName);
    }

    public void registerDeletedAttachmentOnTestCaseStep(int changeHistoryId, int stepIndex, String attachmentName) {
        changeHistoryItemService.registerDeletedAttachmentOnTestCaseStep(changeHistoryId, stepIndex, attachmentName);
    }

    /**
     * Unlike the other registration methods, this one takes a boxed Integer id and a list of keys
     * rather than a single string.
     */
    public void registerAddedTestCycleItemsToTestCycle(Integer changeHistoryId, List<String> testCaseKeys) {
        changeHistoryItemService.registerAddedTestCycleItemsToTestCycle(changeHistoryId, testCaseKeys);
    }

    /**
     * Removes all items whose change-history id is in the list, through the service.
     */
    public void deleteByChangeHistoryIds(List<Integer> changeHistoryIds) {
        changeHistoryItemService.deleteByChangeHistoryIds(changeHistoryIds);
    }
}
