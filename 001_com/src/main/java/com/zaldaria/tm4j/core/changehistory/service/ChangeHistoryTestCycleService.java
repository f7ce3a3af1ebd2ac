/*
 * Records test cycle events as change histories with source TEST_RUN. Create registers a bare
 * history, while attachment and test case changes register one and hand its id to the item facade.
 * Updates pass a deferred registration to the facade instead.
 */
package com.zaldaria.tm4j.core.changehistory.service;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.core.changehistoryitem.ChangeHistoryItemFacade;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;

import java.util.List;
import java.util.function.Supplier;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ChangeHistoryTestCycleService {

    private final ChangeHistoryRegisterService changeHistoryRegisterService;

    private final ChangeHistoryItemFacade changeHistoryItemFacade;

    @Inject
    public ChangeHistoryTestCycleService(ChangeHistoryRegisterService changeHistoryRegisterService, ChangeHistoryItemFacade changeHistoryItemFacade) {
        this.changeHistoryRegisterService = changeHistoryRegisterService;
        this.changeHistoryItemFacade = changeHistoryItemFacade;
    }

    public void registerTestCycleUpdate(TestCycleProjectionDTO originalTestCycle, TestCycleProjectionDTO newTestCycle) {
        // The supplier registers an UPDATE history under the original cycle's id only when the
        // facade calls it, so this method never writes a history itself and the facade decides
        // whether one is made.
        Supplier<Integer> registerChangeHistoryCallback = () -> register(originalTestCycle.getId(), ChangeHistoryEntity.HistoryType.UPDATE.toString());
        changeHistoryItemFacade.registerTestCycleUpdate(registerChangeHistoryCallback, originalTestCycle, newTestCycle);
    }

    private int register(Integer testCycleId, String historyType) {
        return changeHistoryRegisterService.register(testCycleId, ChangeHistoryEntity.HistorySource.TEST_RUN.toString(), historyType);
    }

    public void registerDeletedTestRunItemsOnTestCycle(Integer testCycleId, List<String> testCaseKeys) {
        int changeHistoryId = register(testCycleId, ChangeHistoryEntity.HistoryType.TEST_CASE.toString());
        // Keys are joined into one string, so ["A-1", "A-2"] becomes "A-1, A-2"; an empty list
        // still registers a TEST_CASE history, with an empty string.
        changeHistoryItemFacade.registerDeletedTestRunItemsOnTestCycle(changeHistoryId, String.join(", ", testCaseKeys));
    }

    public void registerDeletedAttachmentOnTestCycle(Integer testCycleId, String attachmentName) {
        int changeHistoryId = register(testCycleId, ChangeHistoryEntity.HistoryType.ATTACHMENT.toString());
        changeHistoryItemFacade.registerDeletedAttachmentOnEntity(changeHistoryId, attachmentName);
    }

    public void registerTestCycleCreate(TestCycleProjectionDTO testCycle) {
        // Only the history is registered; no item is attached to it.
        register(testCycle.getId(), ChangeHistoryEntity.HistoryType.CREATE.toString());
    }

    public void registerAddedTestCycleItemsToTestCycle(Integer testCycleId, List<String> testCaseKeys) {
        int changeHistoryId = register(testCycleId, ChangeHistoryEntity.HistoryType.TEST_CASE.toString());
        // Unlike the deletion case, the keys go to the facade as a list rather than as one joined
        // string.
        changeHistoryItemFacade.registerAddedTestCycleItemsToTestCycle(changeHistoryId, testCaseKeys);
    }

}
