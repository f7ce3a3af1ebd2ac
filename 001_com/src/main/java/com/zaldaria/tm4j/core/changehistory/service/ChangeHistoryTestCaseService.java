/*
 * Records test case events as change histories: each public method registers a history with source
 * TEST_CASE and a type. The attachment methods then pass the returned history id to the item
 * facade, so the detail is linked to that history.
 */
package com.zaldaria.tm4j.core.changehistory.service;

import com.zaldaria.tm4j.core.changehistoryitem.ChangeHistoryItemFacade;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ChangeHistoryTestCaseService {

    private final ChangeHistoryRegisterService changeHistoryRegisterService;

    private final ChangeHistoryItemFacade changeHistoryItemFacade;

    @Inject
    public ChangeHistoryTestCaseService(ChangeHistoryRegisterService changeHistoryRegisterService, ChangeHistoryItemFacade changeHistoryItemFacade) {
        this.changeHistoryRegisterService = changeHistoryRegisterService;
        this.changeHistoryItemFacade = changeHistoryItemFacade;
    }

    public void registerTestCasesAsUnarchived(List<Integer> testCaseIds) {
        // One history per id, in list order; an empty list registers nothing, and a repeated id
        // gets one history for each time it appears.
        testCaseIds.forEach(testCaseId -> this.register(testCaseId, ChangeHistoryEntity.HistoryType.UNARCHIVE.toString()));
    }

    private int register(Integer testCaseId, String historyType) {
        // The Integer id from the register service is unboxed to int here, so a null id would
        // throw NullPointerException.
        return changeHistoryRegisterService.register(testCaseId, ChangeHistoryEntity.HistorySource.TEST_CASE.toString(), historyType);
    }

    public void registerDeletedAttachmentOnTestCase(Integer testCaseId, String attachmentName) {
        int changeHistoryId = register(testCaseId, ChangeHistoryEntity.HistoryType.ATTACHMENT.toString());
        changeHistoryItemFacade.registerDeletedAttachmentOnEntity(changeHistoryId, attachmentName);
    }

    public void registerDeletedAttachmentOnTestCaseStep(Integer testCaseId, Integer stepIndex, String attachmentName) {
        int changeHistoryId = register(testCaseId, ChangeHistoryEntity.HistoryType.ATTACHMENT.toString());
        // Registers the same ATTACHMENT history as the entity case; only the item differs, because
        // it also carries the step index.
        changeHistoryItemFacade.registerDeletedAttachmentOnTestCaseStep(changeHistoryId, stepIndex, attachmentName);
    }

}
