/*
 * Exports the test case parameter definitions of the selected projects, one CSV row per parameter
 * holding its test case, position, name and default value. Rows come from the service in chunks of
 * the configured size, and the base class hooks below convert them one at a time.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.TestCaseParameterProjectionDTO;
import com.zaldaria.tm4j.core.testcaseparameter.service.TestCaseParameterService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.TestCaseParameterMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportTestCaseParameter extends AbstractCsvExportNoChunkData<TestCaseParameterProjectionDTO, TestCaseParameterMigrationEntry> {

    private final TestCaseParameterService testCaseParameterService;

    @Inject
    public ExportTestCaseParameter(TestCaseParameterService testCaseParameterService) {
        this.testCaseParameterService = testCaseParameterService;
    }

    @Override
    Iterator<TestCaseParameterProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectId = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return testCaseParameterService.findTestCaseParametersByProjectIds(projectId, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.TEST_CASE_PARAMETERS;
    }

    @Override
    Class<? extends TestCaseParameterMigrationEntry> getType() {
        return TestCaseParameterMigrationEntry.class;
    }

    @Override
    TestCaseParameterMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, TestCaseParameterProjectionDTO testCaseParameter) {
        // Id, test case id and index are widened from Integer to long and must be non-null. Unlike
        // step parameter values, name and default value pass through without any at-who tag
        // rewriting.
        return new TestCaseParameterMigrationEntry(
            testCaseParameter.getId().longValue(),
            testCaseParameter.getTestCaseId().longValue(),
            testCaseParameter.getIndex().longValue(),
            testCaseParameter.getName(),
            testCaseParameter.getDefaultValue()
        );
    }
}
