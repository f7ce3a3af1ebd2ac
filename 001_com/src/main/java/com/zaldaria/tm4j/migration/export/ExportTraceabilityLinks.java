/*
 * Exports traceability links between Jira issues and test entities as TraceabilityMigrationEntry
 * records. getServerData chains six link queries into one stream of rows. For each list of rows,
 * getChunkData builds a CloudIdMapper over the "jira:issue" type from the distinct non-blank issue
 * ids. convertToMigrationEntry then maps each row's issue id through that mapper and its test
 * execution's project id through ExportData, and converts the five linked entity ids to Long.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.TraceLinkProjectionDTO;
import com.zaldaria.tm4j.core.tracelink.repository.TraceLinkRepository;
import com.zaldaria.tm4j.migration.CloudIdMapper;
import com.zaldaria.tm4j.migration.ExportData;
import com.google.common.collect.Iterators;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.TraceabilityMigrationEntry;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportTraceabilityLinks
    extends AbstractCsvExport<TraceLinkProjectionDTO, TraceabilityMigrationEntry, CloudIdMapper>
{
    private final TraceLinkRepository traceLinkRepository;

    @Inject
    public ExportTraceabilityLinks(TraceLinkRepository traceLinkRepository)
    {
        this.traceLinkRepository = traceLinkRepository;
    }

    @Override
    protected Iterator<TraceLinkProjectionDTO> getServerData(ExportData exportData)
    {
        final List<Integer> projectIds = exportData.getProjectIds();
        final Integer chunkSize = exportData.getChunkSize();

        // The rows come out in the order of these arguments: links for test cases, test plans,
        // test results, test cycles and test script results, then test plan to test cycle links.
        return Iterators.concat(
            traceLinkRepository.getTraceLinksForTestCases(projectIds, chunkSize),
            traceLinkRepository.getTraceLinksForTestPlans(projectIds, chunkSize),
            traceLinkRepository.getTraceLinksForTestResults(projectIds, chunkSize),
            traceLinkRepository.getTraceLinksForTestCycles(projectIds, chunkSize),
            traceLinkRepository.getTraceLinksForTestScriptResults(projectIds, chunkSize),
            traceLinkRepository.getTestPlanToTestCycleLinks(projectIds, chunkSize));

    }

    @Override
    TraceabilityMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, TraceLinkProjectionDTO traceLinkProjectionDTO, CloudIdMapper issueIdMapper)
        throws MigrationValidationError
    {
        // getTestCase(), getTestCycle(), getTestPlan(), getTestExecution() and
        // getTestExecutionStep() are dereferenced without a check, so each nested object must be
        // non-null even when it carries no id.
        return new TraceabilityMigrationEntry(
            getIssueId(traceLinkProjectionDTO, issueIdMapper),
            getProjectId(traceLinkProjectionDTO, exportData),
            ExportUtil.convertToLong(traceLinkProjectionDTO.getTestCase().getId()),
            ExportUtil.convertToLong(traceLinkProjectionDTO.getTestCycle().getId()),
            ExportUtil.convertToLong(traceLinkProjectionDTO.getTestPlan().getId()),
            ExportUtil.convertToLong(traceLinkProjectionDTO.getTestExecution().getId()),
            ExportUtil.convertToLong(traceLinkProjectionDTO.getTestExecutionStep().getId()));
    }

    @Override
    ExportFile getExportFile()
    {
        return ExportFile.TRACEABILITY;
    }

    @Override
    Class<? extends TraceabilityMigrationEntry> getType()
    {
        return TraceabilityMigrationEntry.class;
    }

    @Override
    CloudIdMapper getChunkData(ExportData exportData, List<TraceLinkProjectionDTO> serverData)
    {
        // Null, empty and whitespace-only issue ids are left out, and duplicates are removed,
        // before the mapper is requested.
        final List<String> issueIds = serverData.stream()
            .map(TraceLinkProjectionDTO::getIssueId)
            .filter(issueId -> issueId != null && !issueId.trim().isEmpty())
            .distinct()
            .collect(Collectors.toList());

        return exportData.createCloudIdMapper("jira:issue", issueIds);
    }

    /**
     * Returns the cloud issue id as a Long, or null when the row has no issue id. A blank but
     * non-null id is not short-circuited here, although getChunkData leaves blanks out of the
     * mapper request.
     */
    private Long getIssueId(TraceLinkProjectionDTO traceLinkProjectionDTO, CloudIdMapper issueIdMapper)
        throws MigrationValidationError
    {
        final String serverIssueId = traceLinkProjectionDTO.getIssueId();

        try
        {
            if (serverIssueId == null)
            {
                return null;
            }
            Optional<String> newIssueId = Optional.ofNullable(issueIdMapper.mapId(serverIssueId));
            // If the mapper has no entry, a MigrationValidationError is thrown instead of storing
            // null. A mapped value that does not parse as a number raises NumberFormatException,
            // which the catch below wraps.
            return Long.valueOf(newIssueId.orElseThrow(
                () ->
                {
                    return new MigrationValidationError(String.format("Issue ID missing from mapping %s", serverIssueId));
                }));
        } catch (NumberFormatException e)
        {
            throw new MigrationValidationError(String.format("Error parsing issue ID to Integer %s", serverIssueId), e);
        }
    }

    /**
     * Only links that carry a test execution id get a project id. Every other link is written with
     * a null project.
     */
    private Long getProjectId(TraceLinkProjectionDTO traceLinkProjectionDTO, ExportData exportData)
        throws MigrationValidationError
    {
        final Integer testExecutionId = traceLinkProjectionDTO.getTestExecution().getId();
        if (testExecutionId != null)
        {
            Long projectId = traceLinkProjectionDTO.getTestExecution().getProjectId();
            // An execution id without a project id is refused. Otherwise the id is narrowed with
            // intValue() for the ExportData project mapping.
            if (projectId == null)
            {
                throw new MigrationValidationError(String.format("Project id not found for test execution ID %s", testExecutionId));
            }
            return exportData.getCloudProjectIdFromMapping(projectId.intValue());
        }
        return null;
    }
}
