/*
 * Copies the attachment records of one test case step so that the copies belong to a test
 * execution step. For each attachment it builds a copy DTO and inserts it through the repository.
 * It returns a map from each original attachment id to the id of its copy. The copy keeps the
 * original's file name and temporary flag, so AttachmentFileReader resolves both records to the
 * same stored file.
 */
package com.zaldaria.tm4j.core.attachment.service;

import com.zaldaria.tm4j.common.dto.projections.AttachmentProjectionDTO;
import com.zaldaria.tm4j.core.attachment.repository.AttachmentRepository;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AttachmentCopyService {

    private final AttachmentRepository attachmentRepository;

    @Inject
    public AttachmentCopyService(AttachmentRepository attachmentRepository) {
        this.attachmentRepository = attachmentRepository;
    }

    /**
     * The result maps each original id to the id that createAttachment returns for its copy; for
     * example, a step with attachments 5 and 9 gives {5 -> copy of 5, 9 -> copy of 9}, and a step
     * with no attachments gives an empty map.
     */
    public Map<Integer, Integer> copyTestStepAttachmentsToTestExecutionStep(Integer stepId, Integer testExecutionStepId) {
        final List<AttachmentProjectionDTO> attachments = attachmentRepository.findAttachmentByTestCaseStepIds(Collections.singletonList(stepId));
        final Map<Integer, Integer> attachmentMapping = new HashMap<>();

        attachments.forEach(attachment -> {
            final AttachmentProjectionDTO attachmentCopyDTO = createAttachmentCopyDTO(attachment, testExecutionStepId);
            final Integer attachmentCopyId = attachmentRepository.createAttachment(attachmentCopyDTO);
            attachmentMapping.put(attachment.getId(), attachmentCopyId);
        });

        return attachmentMapping;
    }

    /**
     * The copy gets no id of its own, so the only link back to the original is the mapping built
     * by the caller.
     */
    private AttachmentProjectionDTO createAttachmentCopyDTO(AttachmentProjectionDTO originalAttachment, Integer testExecutionStepId) {
        final AttachmentProjectionDTO attachmentCopyDto = new AttachmentProjectionDTO();
        attachmentCopyDto.setName(originalAttachment.getName());
        attachmentCopyDto.setProjectId(originalAttachment.getProjectId());
        attachmentCopyDto.setFileName(originalAttachment.getFileName());
        attachmentCopyDto.setFileSize(originalAttachment.getFileSize());
        attachmentCopyDto.setMimeType(originalAttachment.getMimeType());
        attachmentCopyDto.setCreatedOn(originalAttachment.getCreatedOn());
        attachmentCopyDto.setTemporary(originalAttachment.isTemporary());
        attachmentCopyDto.setUserKey(originalAttachment.getUserKey());
        // The owner is the one field not taken from the original: the copy is tied only to the
        // given execution step.
        attachmentCopyDto.setTestExecutionStepId(testExecutionStepId);

        return attachmentCopyDto;
    }
}
