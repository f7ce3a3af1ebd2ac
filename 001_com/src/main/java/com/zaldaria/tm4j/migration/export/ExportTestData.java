/*
 * Exports test data rows for the selected projects as TestDataMigrationEntry records under the
 * TEST_DATA export file. Rows are read through TestDataEntryService, and each row becomes one
 * entry on its own, so no shared data is built across rows. The entry's type string follows from
 * whether the row points at a data set item.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.CompleteTestDataProjectionDTO;
import com.zaldaria.tm4j.core.testdataentry.service.TestDataEntryService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.TestDataMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportTestData
    extends AbstractCsvExportNoChunkData<CompleteTestDataProjectionDTO, TestDataMigrationEntry>
{
    private final TestDataEntryService testDataEntryService;

    @Inject
    public ExportTestData(TestDataEntryService testDataEntryService)
    {
        this.testDataEntryService = testDataEntryService;
    }

    @Override
    Iterator<CompleteTestDataProjectionDTO> getServerData(ExportData exportData)
    {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        // The project ids and chunk size from ExportData are passed straight to the service, and
        // the returned collection is then turned into an iterator.
        return testDataEntryService.getTestDataByProjectIds(projectIds, chunkSize).iterator();
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.TEST_DATA;
    }

    @Override
    Class<? extends TestDataMigrationEntry> getType()
    {
        return TestDataMigrationEntry.class;
    }

    @Override
    TestDataMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, CompleteTestDataProjectionDTO testData)
    {
        // The id, test case id, column index and row index are unboxed with longValue(), so a null
        // in any of them throws NullPointerException. Only the data set item id is null-guarded,
        // and it stays null in the entry when absent.
        return new TestDataMigrationEntry(
            testData.getId().longValue(),
            testData.getTestCaseId().longValue(),
            testData.getColumnName(),
            getType(testData),
            testData.getColIndex().longValue(),
            testData.getRowIndex().longValue(),
            testData.getValue(),
            testData.getDataSetItemId() == null ? null : testData.getDataSetItemId().longValue());
    }

    /**
     * The type is chosen only by whether a data set item id is present, matching the last
     * constructor argument above. For example, data set item id 7 gives "DATA_SET", and null gives
     * "FREE_TEXT_INPUT".
     */
    private String getType(CompleteTestDataProjectionDTO testData)
    {
        if (testData.getDataSetItemId() != null)
        {
            return "DATA_SET";
        }
        else
        {
            return "FREE_TEXT_INPUT";
        }
    }
}
