/*
 * Turns permanent attachment rows into AttachmentsMigrationEntry objects for the ATTACHMENTS
 * export file. The rows are read from the attachment repository for the chosen projects, in chunks
 * of the configured size. The overridden hooks give the base class the row iterator, the file
 * kind, the entry class and the per-row conversion. A conversion maps the project and the user to
 * their cloud values, picks the owning entity and formats the creation time. It also resolves
 * which attachment this one is a copy of, using the row's JSON step-attachment mapping. A missing
 * creation time is reported and replaced, but a row with no owning entity throws
 * MigrationValidationError.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.AttachmentProjectionDTO;
import com.zaldaria.tm4j.core.attachment.repository.AttachmentRepository;
import com.zaldaria.tm4j.migration.ExportData;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.AttachmentsMigrationEntry;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Service;

/**
 * Prepares csv file with attachments data
 */
@Service
public class ExportAttachments extends AbstractCsvExportNoChunkData<AttachmentProjectionDTO, AttachmentsMigrationEntry> {

    private final AttachmentRepository attachmentRepository;
    private final Gson gson = new Gson();
    /**
     * Gson and this type are shared by every conversion; the type token makes Gson parse both the
     * JSON object keys and the values as Integer, so the equals check in getCopyOfAttachmentId
     * compares Integer to Integer.
     */
    private final Type stepAttachmentsMappingJsonType = new TypeToken<Map<Integer, Integer>>() {
    }.getType();

    @Inject
    public ExportAttachments(AttachmentRepository attachmentRepository) {
        this.attachmentRepository = attachmentRepository;
    }

    @Override
    Iterator<AttachmentProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        // Each returned row also carries the step-attachment mapping string that
        // getCopyOfAttachmentId parses.
        return attachmentRepository.getPermanentAttachmentsWithStepAttachmentMappingsByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.ATTACHMENTS;
    }

    @Override
    Class<? extends AttachmentsMigrationEntry> getType() {
        return AttachmentsMigrationEntry.class;
    }

    @Override
    protected boolean isCountReportingEnabled() {
        // Switches on the base class's count reporting for this export.
        return true;
    }

    @Override
    AttachmentsMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, AttachmentProjectionDTO serverData)
            throws MigrationValidationError {
        return buildAttachmentMigrationEntry(exportData, serverData, errorReport);
    }

    private AttachmentsMigrationEntry buildAttachmentMigrationEntry(ExportData exportData, AttachmentProjectionDTO serverData, ErrorReport errorReport)
            throws MigrationValidationError {
        // The Integer id is widened to Long for the entry and reused in the missing-date message.
        Long attachmentId = serverData.getId().longValue();
        // The cloud project mapping is looked up by the int value of the server project id.
        Long jiraProjectId = exportData.getCloudProjectIdFromMapping(serverData.getProjectId().intValue());
        // Runs before the entry is built, so a row with no owning entity fails the conversion with
        // nothing partly filled.
        Pair<Long, String> entityIdToEntityTypeMap = getEntityIdAndType(serverData);
        String createdOn = getCreatedOnAsString(serverData.getCreatedOn(), attachmentId, errorReport);
        String fileName = serverData.getName();
        // getName is the display name, while getFileName is the stored location that
        // ExportAttachmentsData resolves against the attachments directory.
        String fileLocation = serverData.getFileName();
        Long fileSize = serverData.getFileSize();
        // Users with no cloud mapping get the fallback user, so userId is filled for every row.
        String userId = exportData.getCloudUserFromMappingOrFallbackUser(serverData.getUserKey());
        Long copyOfAttachmentId = getCopyOfAttachmentId(serverData);
        return new AttachmentsMigrationEntry()
                .setId(attachmentId)
                .setCreatedOn(createdOn)
                .setJiraProjectId(jiraProjectId)
                .setEntityId(entityIdToEntityTypeMap.getKey())
                .setEntityType(entityIdToEntityTypeMap.getValue())
                .setFileName(fileName)
                .setFileLocation(fileLocation)
                .setFileSize(fileSize)
                .setUserId(userId)
                .setCopyOfAttachmentId(copyOfAttachmentId);
    }

    /**
     * A null date is replaced by the current time and reported to errorReport, so the row is still
     * exported; any other date is formatted by ExportUtil.
     */
    private String getCreatedOnAsString(LocalDateTime createdOn, Long attachmentId, ErrorReport errorReport) {
        if (createdOn == null) {
            String nowStr = ExportUtil.convertDateToString(LocalDateTime.now());
            errorReport.report(String.format("Attachment - ID %d - 'created on' value was missing - replaced with current time: '%s'", attachmentId, nowStr), true);
            return nowStr;
        }
        return ExportUtil.convertDateToString(createdOn);
    }

    /**
     * Checks are ordered, and the first non-null id wins; for example, a row with test case id 5
     * and step id 9 yields (5, "TEST_CASE"), and a row with all six ids null throws.
     */
    private Pair<Long, String> getEntityIdAndType(AttachmentProjectionDTO attachmentProjectionDTO) throws MigrationValidationError {
        if (attachmentProjectionDTO.getTestCaseId() != null) {
            return ImmutablePair.of(attachmentProjectionDTO.getTestCaseId().longValue(), "TEST_CASE");
        } else if (attachmentProjectionDTO.getStepId() != null) {
            return ImmutablePair.of(attachmentProjectionDTO.getStepId().longValue(), "STEP");
        } else if (attachmentProjectionDTO.getTestExecutionId() != null) {
            return ImmutablePair.of(attachmentProjectionDTO.getTestExecutionId().longValue(), "TEST_EXECUTION");
        } else if (attachmentProjectionDTO.getTestCycleId() != null) {
            return ImmutablePair.of(attachmentProjectionDTO.getTestCycleId().longValue(), "TEST_CYCLE");
        } else if (attachmentProjectionDTO.getTestExecutionStepId() != null) {
            return ImmutablePair.of(attachmentProjectionDTO.getTestExecutionStepId().longValue(), "TEST_EXECUTION_STEP");
        } else if (attachmentProjectionDTO.getTestPlanId() != null) {
            return ImmutablePair.of(attachmentProjectionDTO.getTestPlanId().longValue(), "TEST_PLAN");
        }
        throw new MigrationValidationError(String.format("Attachment [%s] has no entity id", attachmentProjectionDTO.getName()));
    }

    /**
     * Parses the JSON map and returns the first key whose value equals this attachment's id; for
     * example, mapping {"12": 40, "13": 41} with id 41 yields 13L, and id 50 yields null.
     */
    private Long getCopyOfAttachmentId(AttachmentProjectionDTO serverData) {
        Integer attachmentId = serverData.getId();
        String stepAttachmentMapping = serverData.getStepAttachmentMapping();

        // Rows without a mapping are not copies, so they get no copy id.
        if (stepAttachmentMapping == null) {
            return null;
        }

        Map<Integer, Integer> stepAttachmentMappingMap = gson.fromJson(stepAttachmentMapping, stepAttachmentsMappingJsonType);

        return stepAttachmentMappingMap.entrySet().stream()
            .filter(e -> attachmentId.equals(e.getValue()))
            .map(Map.Entry::getKey)
            .map(Integer::longValue)
            .findFirst()
            .orElse(null);
    }

}
