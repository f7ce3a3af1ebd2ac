/*
 * Coordinates dataset work across the dataset repository, the dataset item service and the test
 * data entry service. Listing calls pass through to DatasetRepository. Counting turns the
 * repository's map of test case id to archived flag into a DataSetTestCaseCountDto inside a
 * service result. Deletion runs a fixed sequence over test data entries, items and the dataset
 * row.
 */
package com.zaldaria.tm4j.core.dataset.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.DatasetItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.DatasetProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.dataset.dto.DataSetTestCaseCountDto;
import com.zaldaria.tm4j.core.dataset.repository.DatasetRepository;
import com.zaldaria.tm4j.core.datasetitem.service.DatasetItemService;
import com.zaldaria.tm4j.core.testdataentry.service.TestDataEntryService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DatasetService {
    private final DatasetRepository datasetRepository;
    private final DatasetItemService datasetItemService;
    private final TestDataEntryService testDataEntryService;

    @Inject
    public DatasetService(DatasetRepository datasetRepository,
                          DatasetItemService datasetItemService,
                          TestDataEntryService testDataEntryService) {
        this.datasetRepository = datasetRepository;
        this.datasetItemService = datasetItemService;
        this.testDataEntryService = testDataEntryService;
    }

    public Iterator<DatasetProjectionDTO> getDatasetIteratorByProjectIds(List<Integer> projectIds) {
        return datasetRepository.getDatasetIteratorByProjectIds(projectIds);
    }

    public Iterator<DatasetProjectionDTO> getDatasetIteratorByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return datasetRepository.getDatasetIteratorByProjectIds(projectIds, chunkSize);
    }

    /**
     * Example: three linked test cases, one of them archived, give counts of 2 and 1.
     */
    public ServiceResult<DataSetTestCaseCountDto> getDatasetReferencesInTestCasesCount(Integer datasetId) {
        final Map<Integer, Boolean> testCaseIdWithArchiveMap = datasetRepository.getTestCasesIdAndArchivedByDatasetId(datasetId);
        return DefaultServiceResult.build(DataSetTestCaseCountDto.createDataSetTestCaseCountDtoWithTestCaseIdWithArchiveMap(testCaseIdWithArchiveMap));
    }

    /**
     * Items are read first so that replaceDatasetRefsWithValues receives them while the item rows
     * still exist; only then are the items deleted, and the dataset row last. When the dataset has
     * no items, both steps are skipped and only the dataset row is removed.
     */
    public void delete(Integer dataSetId) {
        List<DatasetItemProjectionDTO> items = datasetItemService.getDataSetItemsByDataSetId(dataSetId);

        if (!items.isEmpty()) {
            testDataEntryService.replaceDatasetRefsWithValues(items);
            datasetItemService.deleteDataSetItemsByDataSetId(dataSetId);
        }

        datasetRepository.deleteDateSet(dataSetId);
    }
}
