/*
 * Records change-history entries for attachments that are about to be deleted.
 * registerChangeHistory returns one consumer that runs four owner-specific consumers in turn over
 * the same list. Each consumer keeps only the attachments whose test case, test plan, test cycle
 * or step id is set, and registers a deletion entry with the attachment name on that owner. An
 * attachment with several owner ids set gets an entry for each of them, and one with none set gets
 * no entry. AttachmentDeleteService runs this consumer before any file or record is removed.
 */
package com.zaldaria.tm4j.core.attachment.service;

import com.zaldaria.tm4j.common.dto.projections.AttachmentProjectionDTO;
import com.zaldaria.tm4j.core.attachment.dto.StepAttachmentChangeHistoryDataDTO;
import com.zaldaria.tm4j.core.attachment.repository.AttachmentRepository;
import com.zaldaria.tm4j.core.changehistory.ChangeHistoryFacade;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AttachmentDeleteChangeHistoryService {

    private final ChangeHistoryFacade changeHistoryFacade;

    private final AttachmentRepository attachmentRepository;

    @Inject
    public AttachmentDeleteChangeHistoryService(ChangeHistoryFacade changeHistoryFacade, AttachmentRepository attachmentRepository) {
        this.changeHistoryFacade = changeHistoryFacade;
        this.attachmentRepository = attachmentRepository;
    }

    /**
     * The order is test case, test plan, test cycle, then step. If the step consumer throws, the
     * entries from the earlier consumers have already been registered.
     */
    Consumer<List<AttachmentProjectionDTO>> registerChangeHistory() {
        return attachmentProjectionDTOS ->
                registerChangeHistoryForTestCase()
                .andThen(registerChangeHistoryForTestPlan())
                .andThen(registerChangeHistoryForTestCycle())
                .andThen(registerChangeHistoryForTestStep())
                .accept(attachmentProjectionDTOS);
    }

    private Consumer<List<AttachmentProjectionDTO>> registerChangeHistoryForTestCase() {
        return attachmentProjectionDTOS ->
                attachmentProjectionDTOS.stream()
                        .filter(attachmentProjectionDTO -> Objects.nonNull(attachmentProjectionDTO.getTestCaseId()))
                        .forEach(attachment -> changeHistoryFacade.registerDeletedAttachmentOnTestCase(attachment.getTestCaseId(), attachment.getName()));
    }

    private Consumer<List<AttachmentProjectionDTO>> registerChangeHistoryForTestPlan() {
        return attachmentProjectionDTOS ->
                attachmentProjectionDTOS.stream()
                        .filter(attachmentProjectionDTO -> Objects.nonNull(attachmentProjectionDTO.getTestPlanId()))
                        .forEach(attachment -> changeHistoryFacade.registerDeletedAttachmentOnTestPlan(attachment.getTestPlanId(), attachment.getName()));
    }

    private Consumer<List<AttachmentProjectionDTO>> registerChangeHistoryForTestCycle() {
        return attachmentProjectionDTOS ->
                attachmentProjectionDTOS.stream()
                        .filter(attachmentProjectionDTO -> Objects.nonNull(attachmentProjectionDTO.getTestCycleId()))
                        .forEach(attachment -> changeHistoryFacade.registerDeletedAttachmentOnTestCycle(attachment.getTestCycleId(), attachment.getName()));
    }

    private Consumer<List<AttachmentProjectionDTO>> registerChangeHistoryForTestStep() {
        return attachmentProjectionDTOS ->
                attachmentProjectionDTOS.stream()
                        .filter(attachmentProjectionDTO -> Objects.nonNull(attachmentProjectionDTO.getStepId()))
                        .forEach(attachment -> {
                            // A step attachment carries no test case id or step index itself, so
                            // both are looked up per attachment from the repository.
                            final StepAttachmentChangeHistoryDataDTO changeHistoryDataDTO = attachmentRepository.findDeletedStepAttachmentDataForChangeHistory(attachment);
                            // Both values are needed to name the step in the test case history; if
                            // either is missing, no entry can be written.
                            if (!Objects.isNull(changeHistoryDataDTO.getStepIndex()) && !Objects.isNull(changeHistoryDataDTO.getTestCaseId())) {
                                changeHistoryFacade.registerDeletedAttachmentOnTestCaseStep(changeHistoryDataDTO.getTestCaseId(),
                                        changeHistoryDataDTO.getStepIndex(),
                                        attachment.getName());
                            } else {
                                // Thrown inside forEach, this stops the entries for any later step
                                // attachments. It propagates to AttachmentDeleteService.delete
                                // before files and records are removed, so nothing in the batch is
                                // deleted.
                                throw new RuntimeException(String.format("Failed to register changeHistory for Test Case Step [ID: %s]", attachment.getStepId()));
                            }
                        });
    }
}
