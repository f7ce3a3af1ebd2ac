/*
 * Records deleted attachments on test plans: it registers an ATTACHMENT history with source
 * TEST_PLAN for the plan id, under the current user, then has the item facade attach the
 * attachment name to that history id.
 */
package com.zaldaria.tm4j.core.changehistory.service;

import com.zaldaria.tm4j.core.changehistoryitem.ChangeHistoryItemFacade;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ChangeHistoryTestPlanService {

    private final ChangeHistoryRegisterService changeHistoryRegisterService;

    private final ChangeHistoryItemFacade changeHistoryItemFacade;

    @Inject
    public ChangeHistoryTestPlanService(ChangeHistoryRegisterService changeHistoryRegisterService, ChangeHistoryItemFacade changeHistoryItemFacade) {
        this.changeHistoryRegisterService = changeHistoryRegisterService;
        this.changeHistoryItemFacade = changeHistoryItemFacade;
    }

    private int register(Integer testPlanId, String historyType) {
        // The register service throws when there is no remote user, so the call fails before the
        // item facade is reached.
        return changeHistoryRegisterService.register(testPlanId, ChangeHistoryEntity.HistorySource.TEST_PLAN.toString(), historyType);
    }

    public void registerDeletedAttachmentOnTestPlan(Integer testPlanId, String attachmentName) {
        int changeHistoryId = register(testPlanId, ChangeHistoryEntity.HistoryType.ATTACHMENT.toString());
        changeHistoryItemFacade.registerDeletedAttachmentOnEntity(changeHistoryId, attachmentName);
    }

}
