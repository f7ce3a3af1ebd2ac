/*
 * Exports the test cases of the selected projects as CSV rows and validates them along the way.
 * Test cases stream from the search service in chunks of the configured size. Each conversion
 * first records rich text attachment links in the export data, then maps the project, component
 * and users to cloud ids and builds the entry fluently. A missing status or script type, or an
 * unrecognised script type, raises MigrationValidationError, which propagates out of
 * convertToMigrationEntry.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.CompleteTestCaseProjectionDTO;
import com.zaldaria.tm4j.core.testcase.service.search.TestCaseSearchService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.TestCaseMigrationEntry;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportTestCases extends AbstractCsvExportNoChunkData<CompleteTestCaseProjectionDTO, TestCaseMigrationEntry> {
    private final TestCaseSearchService testCaseSearchService;
    private final RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor;

    @Inject
    public ExportTestCases(TestCaseSearchService testCaseSearchService,
                           RichTextAttachmentLinkExtractor richTextAttachmentLinkExtractor) {
        this.testCaseSearchService = testCaseSearchService;
        this.richTextAttachmentLinkExtractor = richTextAttachmentLinkExtractor;
    }

    @Override
    Iterator<CompleteTestCaseProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return testCaseSearchService.getTestCasesByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.TEST_CASES;
    }

    @Override
    Class<? extends TestCaseMigrationEntry> getType() {
        return TestCaseMigrationEntry.class;
    }

    @Override
    protected boolean isCountReportingEnabled() {
        return true;
    }

    @Override
    TestCaseMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, CompleteTestCaseProjectionDTO testCase) throws MigrationValidationError {
        richTextAttachmentLinkExtractor.extractFromTestCase(testCase, exportData.getRichTextAttachmentIdProjectIdList());

        Long cloudProjectId = exportData.getCloudProjectIdFromMapping(testCase.getProjectId());
        // The component id is looked up only when it is non-null, so a test case without a
        // component gets a null cloud component id instead of a lookup on null.
        Long cloudComponentId = testCase.getComponentId() == null ? null : exportData.getCloudComponentId(testCase.getComponentId());
        // Status and test script type are validated inside the chain, so a failure throws before
        // any entry is returned. Test script id and major version are unboxed directly and must be
        // present.
        return new TestCaseMigrationEntry()
                .setId(testCase.getId().longValue())
                .setProjectId(cloudProjectId)
                .setKey(testCase.getKey())
                .setName(testCase.getName())
                .setArchived(testCase.getArchived())
                .setObjective(testCase.getObjective())
                .setPrecondition(testCase.getPrecondition())
                .setStatusId(validateStatusId(testCase.getStatusId()))
                .setPriorityId(testCase.getPriorityId() == null ? null : testCase.getPriorityId().longValue())
                .setComponentId(cloudComponentId)
                .setOwner(exportData.getCloudUserFromMapping(testCase.getOwner()))
                .setAverageTime(testCase.getAverageTime() == null ? null : testCase.getAverageTime().longValue())
                .setEstimatedTime(testCase.getEstimatedTime() == null ? null : testCase.getEstimatedTime().longValue())
                .setFolderId(testCase.getFolderId() == null ? null : testCase.getFolderId().longValue())
                .setTestCaseType(getCloudTestScript(testCase.getTestScriptType()))
                .setTestCaseScript(testCase.getTestCaseScript())
                .setTestScriptId(testCase.getTestScriptId().longValue())
                .setCreatedOn(testCase.getCreatedOn() == null ? null : testCase.getCreatedOn().getTime())
                .setCreatedBy(exportData.getCloudUserFromMapping(testCase.getCreatedBy()))
                .setVersion(testCase.getMajorVersion().longValue())
                .setParameterType(testCase.getParameterType())
                .setLatestVersion(testCase.getLatestVersion())
                .setLastTestResultStatusId(
                        testCase.getLastTestResultStatusId() == null ? null : testCase.getLastTestResultStatusId().longValue()
                );
    }

    /**
     * Unboxes and widens the status id, so 7 becomes 7L. A null id throws MigrationValidationError
     * with the message StatusId is null, not a NullPointerException.
     */
    private long validateStatusId(Integer statusId) throws MigrationValidationError {
        return Optional.ofNullable(statusId)
                .orElseThrow(() -> new MigrationValidationError("StatusId is null"));
    }

    /**
     * Maps the stored test script type to its cloud type name, for example AO_4D28DD_BDDSCRIPT
     * becomes BDD. Any value not listed throws MigrationValidationError, and the message quotes
     * that value.
     */
    private String getCloudTestScript(String testScriptType) throws MigrationValidationError {
        // This check comes before the switch because switching on a null String throws
        // NullPointerException.
        if (testScriptType == null) {
            throw new MigrationValidationError("TestScriptType is null");
        }

        switch (testScriptType) {
            case "AO_4D28DD_PLAIN_TEXT_SCRIPT":
                return "PLAIN_TEXT";
            case "AO_4D28DD_BDDSCRIPT":
                return "BDD";
            case "AO_4D28DD_STEP_BY_STEP_SCRIPT":
                return "STEP_BY_STEP";
            default:
                throw new MigrationValidationError(String.format("Invalid test script type '%s'", testScriptType));
        }
    }
}
