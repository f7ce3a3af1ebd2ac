/*
 * Exports test plans as TestPlanMigrationEntry records under TEST_PLAN, with count reporting
 * turned on. Plans are read through getUnarchivedTestPlansByProjectId and converted one at a time,
 * with no shared batch data. Each conversion records rich-text attachment links and maps the
 * project id and owner to their cloud values. A plan without a status id is refused.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.TestPlanProjectionDTO;
import com.zaldaria.tm4j.core.testplan.service.TestPlanGetService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.TestPlanMigrationEntry;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportTestPlan
    extends AbstractCsvExportNoChunkData<TestPlanProjectionDTO, TestPlanMigrationEntry>
{
    private final TestPlanGetService testPlanGetService;
    private final RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor;

    @Inject
    public ExportTestPlan(TestPlanGetService testPlanGetService, RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor)
    {
        this.testPlanGetService = testPlanGetService;
        this.richTextAttachmentLinkExtractor = richTextAttachmentLinkExtractor;
    }

    @Override
    Iterator<TestPlanProjectionDTO> getServerData(ExportData exportData)
    {
        final List<Integer> projectIds = exportData.getProjectIds();
        final Integer chunkSize = exportData.getChunkSize();
        return testPlanGetService.getUnarchivedTestPlansByProjectId(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile()
    {
        return ExportFile.TEST_PLAN;
    }

    @Override
    Class<? extends TestPlanMigrationEntry> getType()
    {
        return TestPlanMigrationEntry.class;
    }

    @Override
    protected boolean isCountReportingEnabled()
    {
        return true;
    }

    @Override
    TestPlanMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, TestPlanProjectionDTO testPlanProjectionDTO)
        throws MigrationValidationError
    {

        // Extraction runs before the status check, so a plan that fails validation has still been
        // passed to the extractor.
        richTextAttachmentLinkExtractor.extractFromTestPlan(testPlanProjectionDTO, exportData.getRichTextAttachmentIdProjectIdList());
        final Long cloudProjectId = exportData.getCloudProjectIdFromMapping(testPlanProjectionDTO.getProjectId());

        // The status id is validated before the entry is built. A null status id throws a
        // MigrationValidationError here instead of failing later during unboxing.
        final long statusId = validateStatusId(testPlanProjectionDTO.getStatusId());

        final String oldOwner = testPlanProjectionDTO.getOwner();
        // Only a non-null owner is looked up in the user mapping. A missing owner stays null.
        final String translatedOwner = oldOwner != null ? exportData.getCloudUserFromMapping(oldOwner) : null;

        return new TestPlanMigrationEntry(
            testPlanProjectionDTO.getId().longValue(),
            cloudProjectId,
            testPlanProjectionDTO.getKey(),
            testPlanProjectionDTO.getName(),
            testPlanProjectionDTO.getObjective(),
            testPlanProjectionDTO.getFolderId() == null ? null : testPlanProjectionDTO.getFolderId().longValue(),
            statusId,
            translatedOwner);
    }

    private long validateStatusId(Integer statusId) throws MigrationValidationError
    {
        // orElseThrow returns the Integer, which is then auto-unboxed to the long return type. A
        // null never reaches the unboxing, because the supplier's exception is thrown first.
        return Optional.ofNullable(statusId)
            .orElseThrow(() ->
            {
                return new MigrationValidationError("StatusId is null");
            });
    }
}
