/*
 * Builds flat, row-indexed test data records for projects from two repository reads: one query
 * that returns the distinct columns, then one value query for each column. The same service also
 * resolves dataset item references into plain entry values, one item at a time.
 */
package com.zaldaria.tm4j.core.testdataentry.service;

import com.zaldaria.tm4j.common.dto.projections.CompleteTestDataProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.DatasetItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestDataColumnProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestDataValueProjectionDTO;
import com.zaldaria.tm4j.core.testdataentry.repository.TestDataEntryRepository;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestDataEntryService {

    private final TestDataEntryRepository testDataEntryRepository;

    @Inject
    public TestDataEntryService(TestDataEntryRepository testDataEntryRepository) {
        this.testDataEntryRepository = testDataEntryRepository;
    }

    public List<CompleteTestDataProjectionDTO> getTestDataByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        // The number of value queries equals the number of columns returned here. With no columns,
        // the result is an empty list.
        List<TestDataColumnProjectionDTO> testCaseDataColumns = testDataEntryRepository.getTestDataColumnsByProject(projectIds, chunkSize);
        return testCaseDataColumns
                .stream()
                .map(this::createCompleteTestData)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
    }

    /**
     * Joins one column's identity to each of its values.
     */
    private List<CompleteTestDataProjectionDTO> createCompleteTestData(TestDataColumnProjectionDTO column) {
        List<TestDataValueProjectionDTO> values = testDataEntryRepository.getTestDataValuesByTestDataColumn(column);
        // The row index is the value's position in the list, which is sorted by entry id, not by
        // the stored id itself. For example, entries with ids 7, 9 and 12 get rowIndex 0, 1 and 2.
        // A column with no values adds nothing to the result.
        return IntStream.range(0, values.size())
                .mapToObj(i -> {
                    TestDataValueProjectionDTO value = values.get(i);
                    CompleteTestDataProjectionDTO dto = new CompleteTestDataProjectionDTO();
                    dto.setColumnName(column.getColumnName());
                    dto.setTestCaseId(column.getTestCaseId());
                    dto.setColIndex(column.getIndex());
                    dto.setId(value.getId());
                    dto.setValue(value.getValue());
                    dto.setDataSetItemId(value.getDataSetItemId());
                    dto.setRowIndex(i);
                    return dto;
                })
                .collect(Collectors.toList());
    }

    public void replaceDatasetRefsWithValues(List<DatasetItemProjectionDTO> dataSetItems) {
        // Runs one update per dataset item, in list order. An empty list does nothing.
        dataSetItems.forEach(testDataEntryRepository::replaceDatasetRefsWithValues);
    }
}
