/*
 * Exports the test cycles of the selected projects as CSV rows, using a mapper built per batch to
 * translate project versions. Unlike the no-chunk exporters, this one also supplies getChunkData.
 * Given a list of cycles, getChunkData builds a CloudIdMapper over their distinct version ids, and
 * convertToMigrationEntry receives that mapper to translate each cycle's version. Conversion also
 * records rich text attachment links in the export data, maps project and owner to cloud ids,
 * formats the planned dates, and rejects cycles that have no status.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.core.testcycle.service.TestCycleModelGetService;
import com.zaldaria.tm4j.migration.CloudIdMapper;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.TestCycleMigrationEntry;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportTestCycle extends AbstractCsvExport<TestCycleProjectionDTO, TestCycleMigrationEntry, CloudIdMapper> {

    private final TestCycleModelGetService testCycleModelGetService;
    private final RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor;

    @Inject
    ExportTestCycle(TestCycleModelGetService testCycleModelGetService,
                    RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor) {
        this.testCycleModelGetService = testCycleModelGetService;
        this.richTextAttachmentLinkExtractor = richTextAttachmentLinkExtractor;
    }

    @Override
    Iterator<TestCycleProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return testCycleModelGetService.getTestCyclesByProjectIds(projectIds, chunkSize);
    }

    @Override
    TestCycleMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport,
                                                    TestCycleProjectionDTO testCycleProjectionDTO, CloudIdMapper projectVersionMapper) throws MigrationValidationError {

        // Adds the cycle's rich text attachment links to the list shared on exportData before
        // conversion, as the step and test case exporters do.
        richTextAttachmentLinkExtractor.extractFromTestCycle(testCycleProjectionDTO, exportData.getRichTextAttachmentIdProjectIdList());

        // intValue narrows the projection's project id to the int form that the mapping lookup
        // receives in the other exporters.
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(testCycleProjectionDTO.getProjectId().intValue());
        // Each optional field is null-checked before it is converted, so a missing folder,
        // iteration, version, owner, date or time stays null. A version id such as 10 is resolved
        // through the batch mapper only when present, and dates pass through
        // ExportUtil.convertDateToString.
        return new TestCycleMigrationEntry()
                .setId(testCycleProjectionDTO.getId().longValue())
                .setProjectId(cloudProjectId)
                .setKey(testCycleProjectionDTO.getKey())
                .setName(testCycleProjectionDTO.getName())
                .setDescription(testCycleProjectionDTO.getDescription())
                .setFolderId(testCycleProjectionDTO.getFolderId() == null ? null :
                        testCycleProjectionDTO.getFolderId().longValue())
                .setStatusId(validateStatusId(testCycleProjectionDTO.getTestCycleStatusId()))
                .setIterationId(testCycleProjectionDTO.getIterationId() == null ? null :
                        testCycleProjectionDTO.getIterationId().longValue())
                .setProjectVersion(testCycleProjectionDTO.getProjectVersionId() == null ? null :
                        projectVersionMapper.mapId(testCycleProjectionDTO.getProjectVersionId()))
                .setOwner(testCycleProjectionDTO.getOwner() == null ? null :
                        exportData.getCloudUserFromMapping(testCycleProjectionDTO.getOwner()))
                .setPlannedEndDate(testCycleProjectionDTO.getEndDate() == null ? null :
                        ExportUtil.convertDateToString(testCycleProjectionDTO.getEndDate()))
                .setPlannedStartDate(testCycleProjectionDTO.getStartDate() == null ? null :
                        ExportUtil.convertDateToString(testCycleProjectionDTO.getStartDate()))
                .setEstimatedTime(testCycleProjectionDTO.getEstimatedTime() == null ? null :
                        testCycleProjectionDTO.getEstimatedTime().longValue())
                .setExecutionTime(testCycleProjectionDTO.getExecutionTime() == null ? null :
                        testCycleProjectionDTO.getExecutionTime().longValue());
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.TEST_CYCLE;
    }

    @Override
    Class<? extends TestCycleMigrationEntry> getType() {
        return TestCycleMigrationEntry.class;
    }

    @Override
    CloudIdMapper getChunkData(ExportData exportData, List<TestCycleProjectionDTO> testCycleProjectionDTOS) {
        List<String> versionIds = testCycleProjectionDTOS.stream()
                .map(TestCycleProjectionDTO::getProjectVersionId)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
        return exportData.createCloudIdMapper("jira:projectVersion", versionIds);
    }

    @Override
    protected boolean isCountReportingEnabled() {
        return true;
    }

    /**
     * Unboxes the cycle status id, so 3 becomes 3L. A null id throws MigrationValidationError with
     * the message TestCycleStatusId is null.
     */
    private long validateStatusId(Integer statusId) throws MigrationValidationError {
        return Optional.ofNullable(statusId)
                .orElseThrow(() -> new MigrationValidationError("TestCycleStatusId is null"));
    }

}
