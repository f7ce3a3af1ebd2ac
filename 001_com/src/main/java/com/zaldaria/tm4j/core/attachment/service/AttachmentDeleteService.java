/*
 * Deletes attachment records and their stored files for several kinds of owner, or by attachment
 * id. Each public method loads the matching attachments from the repository and passes them to
 * delete, with either a no-op consumer or the change-history consumer. Only deletion by test case
 * step ids and by attachment ids records history. delete runs the consumer first, then removes the
 * files, then the records. A file is removed only when no attachment outside the batch still uses
 * its file name, because copied attachments share one file. Deleting by ids is refused when a test
 * execution step's attachment mapping has an attachment as a value.
 */
package com.zaldaria.tm4j.core.attachment.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.AttachmentProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.core.attachment.repository.AttachmentRepository;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AttachmentDeleteService {

    /**
     * Passed to delete by the callers that need no change-history entries.
     */
    private final static Consumer<List<AttachmentProjectionDTO>> changeHistoryNoOperation = attachments -> {
        // do nothing;
    };

    private final AttachmentFileReader attachmentFileReader;

    private final AttachmentRepository attachmentRepository;

    private final AttachmentDeleteChangeHistoryService attachmentDeleteChangeHistoryService;

    @Inject
    public AttachmentDeleteService(AttachmentFileReader attachmentFileReader, AttachmentRepository attachmentRepository,
                                   AttachmentDeleteChangeHistoryService attachmentDeleteChangeHistoryService) {
        this.attachmentFileReader = attachmentFileReader;
        this.attachmentRepository = attachmentRepository;
        this.attachmentDeleteChangeHistoryService = attachmentDeleteChangeHistoryService;
    }

    /**
     * The ids come out in list order, because collecting keeps the encounter order even from a
     * parallel stream.
     */
    private static List<Integer> mapAttachmentIds(List<AttachmentProjectionDTO> attachments) {
        return attachments.parallelStream().map(AttachmentProjectionDTO::getId).collect(Collectors.toList());
    }

    /**
     * An empty id list passes, since noneMatch over no elements is true.
     */
    private ServiceResult<Object> validateDelete(List<Integer> attachmentIds) {
        if (canDeleteAttachments(attachmentIds)) {
            return DefaultServiceResult.build();
        } else {
            return DefaultServiceResult.build(DefaultValidationResult.invalidMessage(
                    "The attachment could not be deleted because it belongs to the test case step."));
        }
    }

    /**
     * The ids are taken before anything changes. History runs first so that a failure there aborts
     * before any file or record is removed. Files are deleted before records, because
     * canDeleteFile queries the remaining records by file name.
     */
    private ServiceResult<Object> delete(List<AttachmentProjectionDTO> attachments, Consumer<List<AttachmentProjectionDTO>> cb) {
        final List<Integer> attachmentIds = mapAttachmentIds(attachments);
        cb.accept(attachments);
        deleteFiles(attachments);
        attachmentRepository.deleteAttachmentByIds(attachmentIds);
        return DefaultServiceResult.build();
    }

    private void deleteWithoutChangeHistory(List<AttachmentProjectionDTO> attachments) {
        delete(attachments, changeHistoryNoOperation);
    }

    private ServiceResult<Object> deleteWithChangeHistory(List<AttachmentProjectionDTO> attachments) {
        return delete(attachments, attachmentDeleteChangeHistoryService.registerChangeHistory());
    }

    private boolean canDeleteAttachments(List<Integer> attachmentIds) {
        return attachmentIds.stream().noneMatch(this::hasTestExecutionStepMappingDependencies);
    }

    /**
     * Only the mapping JSON of the first step returned is read. It is parsed as an
     * Integer-to-Integer map, and only its values are checked. For example, with mapping {"5":12},
     * attachment 12 counts as a dependency but attachment 5 does not.
     */
    private boolean hasTestExecutionStepMappingDependencies(Integer attachmentId) {
        List<TestExecutionStepProjectionDTO> relatedTestExecutionStepByAttachmentIds = attachmentRepository
                .findRelatedTestExecutionStepByAttachmentIds(Collections.singletonList(attachmentId));

        if (relatedTestExecutionStepByAttachmentIds.isEmpty()) {
            return false;
        }

        final String attachmentsMapping = relatedTestExecutionStepByAttachmentIds.get(0).getAttachmentsMapping();
        final Map<Integer, Integer> stepAttachmentsMapping = new Gson().fromJson(attachmentsMapping, (Type) new TypeToken<Map<Integer, Integer>>() {
        }.getType());

        // Gson returns null for null JSON text, and that case is treated as having no dependency.
        if (stepAttachmentsMapping == null) {
            return false;
        }

        return stepAttachmentsMapping.containsValue(attachmentId);
    }

    private void deleteFiles(List<AttachmentProjectionDTO> attachments) {
        attachments.forEach(currentAttachment -> deleteFile(currentAttachment, attachments));
    }

    private void deleteFile(AttachmentProjectionDTO currentAttachment, List<AttachmentProjectionDTO> allCurrentAttachments) {
        if (canDeleteFile(currentAttachment, allCurrentAttachments)) {
            deleteFileIfExists(currentAttachment);
        }
    }

    /**
     * Other attachments with the same file name count as references, unless they are in the
     * current batch. For example, deleting A alone while B shares its file gives a count of 1, and
     * the file is kept. Deleting A and B together gives 0, and the file is removed.
     */
    private boolean canDeleteFile(AttachmentProjectionDTO attachment, List<AttachmentProjectionDTO> currentAttachments) {
        final List<AttachmentProjectionDTO> attachmentsByFileName = attachmentRepository.findAttachmentsByFileName(attachment.getFileName());
        final List<Integer> currentAttachmentIds = mapAttachmentIds(currentAttachments);
        final long numberOfReferencesToSameFile = attachmentsByFileName.parallelStream()
                .filter(attachmentProjectionDTO -> !currentAttachmentIds.contains(attachmentProjectionDTO.getId())).count();

        return numberOfReferencesToSameFile == 0L;
    }

    private void deleteFileIfExists(AttachmentProjectionDTO currentAttachment) {
        // The path depends only on the temporary flag and the file name. A file that is already
        // gone is skipped, not treated as an error.
        final File file = attachmentFileReader.getAttachmentFile(currentAttachment);
        if (file.exists()) {
            file.delete();
        }
    }

    public void deleteAttachmentByTestExecutionIds(List<Integer> testExecutionIds) {
        final List<AttachmentProjectionDTO> attachments = attachmentRepository.findAttachmentByTestExecutionIds(testExecutionIds);
        deleteWithoutChangeHistory(attachments);
    }

    public void deleteAttachmentByTestExecutionStepIds(List<Integer> testExecutionStepIds) {
        final List<AttachmentProjectionDTO> attachments = attachmentRepository.findAttachmentByTestExecutionStepIds(testExecutionStepIds);
        deleteWithoutChangeHistory(attachments);
    }

    public void deleteAttachmentByTestCycleIds(List<Integer> testCycleIds) {
        final List<AttachmentProjectionDTO> attachments = attachmentRepository.findAttachmentByTestCycleIds(testCycleIds);
        deleteWithoutChangeHistory(attachments);
    }

    public void deleteAttachmentByTestCaseIds(List<Integer> testCaseIds) {
        final List<AttachmentProjectionDTO> attachments = attachmentRepository.findAttachmentByTestCaseIds(testCaseIds);
        deleteWithoutChangeHistory(attachments);
    }

    public void deleteAttachmentByTestCaseStepIds(List<Integer> testCaseStepIds) {
        final List<AttachmentProjectionDTO> attachments = attachmentRepository.findAttachmentByTestCaseStepIds(testCaseStepIds);
        deleteWithChangeHistory(attachments);
    }

    /**
     * Loads the same attachments as deleteAttachmentByTestCaseStepIds but writes no history
     * entries.
     */
    public void deleteAttachmentByTestCaseStepIdsAsSubStep(List<Integer> stepIds) {
        final List<AttachmentProjectionDTO> attachments = attachmentRepository.findAttachmentByTestCaseStepIds(stepIds);
        deleteWithoutChangeHistory(attachments);
    }

    public ServiceResult<Object> deleteAttachmentByIds(List<Integer> attachmentIds) {
        final List<AttachmentProjectionDTO> attachments = attachmentRepository.findAttachmentByIds(attachmentIds);
        // Ids that match no record drop out here, so validation only sees attachments that exist.
        final ServiceResult<Object> serviceResult = validateDelete(mapAttachmentIds(attachments));
        if (serviceResult.isValid()) {
            return deleteWithChangeHistory(attachments);
        }
        return serviceResult;
    }
}
