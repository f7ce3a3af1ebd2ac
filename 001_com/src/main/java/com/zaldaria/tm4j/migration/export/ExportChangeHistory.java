/*
 * Builds ChangeHistoryMigrationEntry rows for the CHANGE_HISTORY export file from the change
 * history of test cases, test cycles and test plans in the chosen projects. The three repository
 * iterators are chained, so all test case records come first, then cycle records, then plan
 * records. Each record converts to exactly one entry: its source is renamed from TEST_RUN to
 * TEST_CYCLE, its date is formatted and its user key is mapped to a cloud user.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.ChangeHistoryProjectionDTO;
import com.zaldaria.tm4j.core.changehistory.repository.ChangeHistoryRepository;
import com.zaldaria.tm4j.migration.ExportData;
import com.google.common.collect.Iterators;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.ChangeHistoryMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Prepares csv file with change history data
 */
@Service
public class ExportChangeHistory extends AbstractCsvExportNoChunkData<ChangeHistoryProjectionDTO, ChangeHistoryMigrationEntry> {

    private final ChangeHistoryRepository changeHistoryRepository;

    @Inject
    public ExportChangeHistory(ChangeHistoryRepository changeHistoryRepository) {
        this.changeHistoryRepository = changeHistoryRepository;
    }

    @Override
    Iterator<ChangeHistoryProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        // All three iterators are created here, but Iterators.concat reads each one only after the
        // previous one is exhausted.
        return Iterators.concat(
            changeHistoryRepository.getIteratorChangeHistoryByProjectIdsForTestCase(projectIds, chunkSize),
            changeHistoryRepository.getIteratorChangeHistoryByProjectIdsForTestCycle(projectIds, chunkSize),
            changeHistoryRepository.getIteratorChangeHistoryByProjectIdsForTestPlan(projectIds, chunkSize)
        );
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.CHANGE_HISTORY;
    }

    @Override
    Class<? extends ChangeHistoryMigrationEntry> getType() {
        return ChangeHistoryMigrationEntry.class;
    }

    @Override
    ChangeHistoryMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport,
            ChangeHistoryProjectionDTO dto) {
        return new ChangeHistoryMigrationEntry(
                dto.getId().longValue(),
                dto.getSourceId().longValue(),
                convertTestRunToTestCycle(dto.getSource()),
                dto.getType(),
                ExportUtil.convertDateToString(dto.getHistoryDate()),
                exportData.getCloudUserFromMapping(dto.getUserKey())
        );
    }

    /**
     * Server's 'TEST_RUN' is changed into Cloud's 'TEST_CYCLE'.
     */
    private String convertTestRunToTestCycle(String source) {
        // Only the exact value TEST_RUN is renamed; a null source throws NullPointerException
        // here.
        return source.equals("TEST_RUN") ? "TEST_CYCLE" : source;
    }

}
