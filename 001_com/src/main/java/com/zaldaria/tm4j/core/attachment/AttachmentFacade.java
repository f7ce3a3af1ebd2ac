/*
 * Exposes attachment deletion and copying as a Spring service by passing each call's ids,
 * unchanged, to one of two injected services: one for deletes and one for copies. It holds no
 * state beyond those two references and does no checking or transformation of arguments.
 */
package com.zaldaria.tm4j.core.attachment;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.attachment.service.AttachmentCopyService;
import com.zaldaria.tm4j.core.attachment.service.AttachmentDeleteService;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AttachmentFacade {

    private final AttachmentDeleteService attachmentDeleteService;
    private final AttachmentCopyService attachmentCopyService;

    @Inject
    public AttachmentFacade(AttachmentDeleteService attachmentDeleteService,
                            AttachmentCopyService attachmentCopyService){
        this.attachmentDeleteService = attachmentDeleteService;
        this.attachmentCopyService = attachmentCopyService;
    }

    /**
     * Builds a DefaultServiceResult once the delete call returns normally, so callers always get a
     * result object; the cycle, case and step deletes below return nothing instead.
     */
    public ServiceResult deleteAttachmentByTestExecutionIds(List<Integer> testExecutionIds){
        attachmentDeleteService.deleteAttachmentByTestExecutionIds(testExecutionIds);
        return DefaultServiceResult.build();
    }

    public ServiceResult deleteAttachmentByTestExecutionStepIds(List<Integer> testExecutionStepIds){
        attachmentDeleteService.deleteAttachmentByTestExecutionStepIds(testExecutionStepIds);
        return DefaultServiceResult.build();
    }

    public void deleteAttachmentByTestCycleIds(List<Integer> testCycleIds){
        attachmentDeleteService.deleteAttachmentByTestCycleIds(testCycleIds);
    }

    public void deleteAttachmentByTestCaseIds(List<Integer> testCaseIds){
        attachmentDeleteService.deleteAttachmentByTestCaseIds(testCaseIds);
    }

    public void deleteAttachmentByTestCaseStepIds(List<Integer> testCaseStepIds){
        attachmentDeleteService.deleteAttachmentByTestCaseStepIds(testCaseStepIds);
    }

    public void deleteAttachmentByTestCaseStepIdsAsSubStep(List<Integer> stepIds) {
        attachmentDeleteService.deleteAttachmentByTestCaseStepIdsAsSubStep(stepIds);
    }

    /**
     * Unlike the other deletes, this passes on the delete service's own result, so any status that
     * service sets reaches the caller.
     */
    public ServiceResult<Object> deleteAttachmentByIds(List<Integer> attachmentIds){
        return attachmentDeleteService.deleteAttachmentByIds(attachmentIds);
    }

    public Map<Integer, Integer> copyTestStepAttachmentsToTestExecutionStep(Integer stepId, Integer testExecutionStepId){
        return attachmentCopyService.copyTestStepAttachmentsToTestExecutionStep(stepId, testExecutionStepId);
    }
}
