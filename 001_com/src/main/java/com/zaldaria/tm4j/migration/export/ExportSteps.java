/*
 * Exports the test case steps of the selected projects as CSV rows. Steps are streamed in chunks
 * of the configured size. Converting a step also adds its rich text attachment links to a list
 * held by the export data, and the test case and test cycle exporters add to that same list.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.StepWithTestCaseProjectionDTO;
import com.zaldaria.tm4j.core.step.service.StepSearchService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.StepMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportSteps extends AbstractCsvExportNoChunkData<StepWithTestCaseProjectionDTO, StepMigrationEntry> {

    private final StepSearchService stepSearchService;
    private final RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor;

    @Inject
    public ExportSteps(StepSearchService stepSearchService,
                       RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor) {
        this.stepSearchService = stepSearchService;
        this.richTextAttachmentLinkExtractor = richTextAttachmentLinkExtractor;
    }

    @Override
    Iterator<StepWithTestCaseProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return stepSearchService.findTestCaseStepsByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.STEPS;
    }

    @Override
    Class<? extends StepMigrationEntry> getType() {
        return StepMigrationEntry.class;
    }

    @Override
    StepMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, StepWithTestCaseProjectionDTO step) {
        // Runs before the entry is built, as a side effect on the attachment id/project id list in
        // exportData; the returned entry itself does not carry these links.
        richTextAttachmentLinkExtractor.extractFromStep(step, exportData.getRichTextAttachmentIdProjectIdList());

        // Index and call-to-test id may be null and stay null, so a step with callToTestId 42 gets
        // 42L and one without gets null. Description, test data and expected result each go
        // through the at-who tag rewrite.
        return new StepMigrationEntry(
            step.getId().longValue(),
            step.getTestCaseId().longValue(),
            step.getIndex() == null ? null : step.getIndex().longValue(),
            ReplaceAtWhoSpanTag.replaceTestStepAtWhoTagsWithCloudTag(step.getDescription()),
            ReplaceAtWhoSpanTag.replaceTestStepAtWhoTagsWithCloudTag(step.getTestData()),
            ReplaceAtWhoSpanTag.replaceTestStepAtWhoTagsWithCloudTag(step.getExpectedResult()),
            step.getCallToTestId() == null ? null : step.getCallToTestId().longValue()
        );
    }
}
