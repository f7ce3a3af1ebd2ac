/*
 * Exports the test cycle items of the selected projects, one CSV row per item carrying its id,
 * index, cycle id and issue count. Items stream from the service in chunks of the configured size.
 * Each item is converted by copying its server ids, without any cloud id mapping.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.TestCycleItemProjectionDTO;
import com.zaldaria.tm4j.core.testcycleitem.service.TestCycleItemGetService;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.TestCycleItemMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportTestCycleItem extends AbstractCsvExportNoChunkData<TestCycleItemProjectionDTO, TestCycleItemMigrationEntry> {

    private final TestCycleItemGetService testCycleItemGetService;

    @Inject
    public ExportTestCycleItem(TestCycleItemGetService testCycleItemGetService) {
        this.testCycleItemGetService = testCycleItemGetService;
    }

    @Override
    Iterator<TestCycleItemProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return testCycleItemGetService.getTestCycleItemsByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.TEST_CYCLE_ITEMS;
    }

    @Override
    Class<? extends TestCycleItemMigrationEntry> getType() {
        return TestCycleItemMigrationEntry.class;
    }

    @Override
    TestCycleItemMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, TestCycleItemProjectionDTO dto) {
        // A null issue count is written as 0, so an item with no count gets 0L and one with 4 gets
        // 4L. Id, index and test cycle id are unboxed directly and must be non-null.
        Integer issueCount = dto.getIssueCount();
        return new TestCycleItemMigrationEntry(
            dto.getId().longValue(),
            dto.getIndex().longValue(),
            dto.getTestCycleId().longValue(),
            issueCount == null ? 0L : issueCount.longValue()
        );
    }
}
