/*
 * Exports test executions as TestExecutionMigrationEntry records, with count reporting turned on.
 * For each list of executions it receives, getChunkData collects the distinct Jira version ids and
 * asks ExportData for a CloudIdMapper over the "jira:projectVersion" type. convertToMigrationEntry
 * uses that mapper to translate each execution's version id. It also maps the project id and user
 * keys through ExportData, and converts the optional numeric ids so that null is kept.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionExportProjectionDTO;
import com.zaldaria.tm4j.core.testexecution.service.TestExecutionSearchService;
import com.zaldaria.tm4j.migration.CloudIdMapper;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.TestExecutionMigrationEntry;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportTestExecutions
    extends AbstractCsvExport<TestExecutionExportProjectionDTO, TestExecutionMigrationEntry, CloudIdMapper>
{
    private final TestExecutionSearchService testExecutionSearchService;
    private final RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor;

    @Inject
    public ExportTestExecutions(TestExecutionSearchService testExecutionSearchService, RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor)
    {
        this.testExecutionSearchService = testExecutionSearchService;
        this.richTextAttachmentLinkExtractor = richTextAttachmentLinkExtractor;
    }

    @Override
    Iterator<TestExecutionExportProjectionDTO> getServerData(ExportData exportData)
    {
        List<Integer> projectIds = exportData.getProjectIds();
        final Integer chunkSize = exportData.getChunkSize();
        return testExecutionSearchService.getTestExecutionsByProjectIds(projectIds, chunkSize);
    }

    @Override
    TestExecutionMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, TestExecutionExportProjectionDTO dto, CloudIdMapper projectVersionMapper)
    {
        // Links are extracted before any field is converted, so they are recorded even if a
        // conversion below throws.
        richTextAttachmentLinkExtractor.extractFromTestExecution(dto, exportData.getRichTextAttachmentIdProjectIdList());
        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(dto.getProjectId().intValue());

        // The id, test case id, project id and status id are unboxed without a null check, so each
        // must be present.
        return new TestExecutionMigrationEntry()
            .setId(dto.getId().longValue())
            .setProjectId(cloudProjectId)
            .setKey(dto.getKey())
            .setTestCaseId(dto.getTestCaseId().longValue())
            .setTestCycleId(Optional.ofNullable(dto.getTestCycleId()).map(Integer::longValue).orElse(null))
            .setTestCycleItemId(Optional.ofNullable(dto.getTestCycleItemId()).map(Integer::longValue).orElse(null))
            .setTestResultStatusId(dto.getStatusId().longValue())
            .setEnvironmentId(Optional.ofNullable(dto.getEnvironmentId()).map(Integer::longValue).orElse(null))
            .setIterationId(Optional.ofNullable(dto.getIterationId()).map(Integer::longValue).orElse(null))
            .setJiraVersionId(Optional.ofNullable(dto.getJiraVersionId())
                .map(String::valueOf)
                .map(projectVersionMapper::mapId)
                .map(Long::valueOf)
                .orElse(null))
            .setAssignedTo(Optional.ofNullable(dto.getAssignedTo())
                .map(exportData::getCloudUserFromMapping)
                .orElse(null))
            .setOwner(Optional.ofNullable(dto.getUserKey())
                .map(exportData::getCloudUserFromMapping)
                .orElse(null))
            .setEstimatedTime(dto.getEstimatedTime())
            .setExecutionTime(dto.getExecutionTime())
            .setExecutionDate(Optional.ofNullable(dto.getExecutionDate())
                .map(ExportUtil::convertDateToString)
                .orElse(null))
            .setComment(dto.getComment())
            .setAutomated(Optional.ofNullable(dto.getAutomated()).orElse(false))
            .setLastTestResult(getLastTestResult(dto));
    }

    @Override
    ExportFile getExportFile()
    {
        return ExportFile.TEST_EXECUTIONS;
    }

    @Override
    Class<? extends TestExecutionMigrationEntry> getType()
    {
        return TestExecutionMigrationEntry.class;
    }

    @Override
    CloudIdMapper getChunkData(ExportData exportData, List<TestExecutionExportProjectionDTO> serverData)
    {
        // Null version ids are skipped, and duplicates are removed before the ids are handed to
        // createCloudIdMapper. The mapper is therefore asked only for ids that occur in this list.
        List<String> versionIds = serverData.stream()
            .map(TestExecutionExportProjectionDTO::getJiraVersionId)
            .filter(Objects::nonNull)
            .map(String::valueOf)
            .distinct()
            .collect(Collectors.toList());

        return exportData.createCloudIdMapper("jira:projectVersion", versionIds);
    }

    @Override
    protected boolean isCountReportingEnabled()
    {
        return true;
    }

    /**
     * A missing flag becomes true only when the execution has neither a test cycle id nor a test
     * cycle item id. For example, null with cycle id 4 stays null, while null with no cycle and no
     * item gives true. A non-null flag is returned as it is.
     */
    private Boolean getLastTestResult(TestExecutionExportProjectionDTO dto)
    {
        Boolean lastTestResult = dto.getLastTestResult();

        if (lastTestResult == null && dto.getTestCycleId() == null && dto.getTestCycleItemId() == null)
        {
            return true;
        }

        return lastTestResult;
    }
}
