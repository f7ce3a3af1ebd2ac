/*
 * Spring service that passes dataset-item reads and deletes straight to DatasetItemRepository,
 * adding nothing except for the reference count. That count is wrapped in a ServiceResult: the
 * repository returns each referencing test case's id with its archived flag, and the DTO factory
 * builds the result from that map.
 */
package com.zaldaria.tm4j.core.datasetitem.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.DatasetItemProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.dataset.dto.DataSetTestCaseCountDto;
import com.zaldaria.tm4j.core.datasetitem.repository.DatasetItemRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DatasetItemService {

    private final DatasetItemRepository datasetItemRepository;

    @Inject
    public DatasetItemService(final DatasetItemRepository datasetItemRepository) {
        this.datasetItemRepository = datasetItemRepository;
    }

    public Iterator<DatasetItemProjectionDTO> getDatasetItemsIteratorByProjectIds(List<Integer> projectIds) {
        return datasetItemRepository.getDatasetItemsIteratorByProjectIds(projectIds);
    }

    /**
     * Same query as the single-argument overload, but the caller chooses the chunk size the
     * repository uses for its iterator.
     */
    public Iterator<DatasetItemProjectionDTO> getDatasetItemsIteratorByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return datasetItemRepository.getDatasetItemsIteratorByProjectIds(projectIds, chunkSize);
    }

    public List<DatasetItemProjectionDTO> getDataSetItemsByDataSetId(Integer dataSetId) {
        return datasetItemRepository.getDataSetItemsByDataSetId(dataSetId);
    }

    public void deleteDataSetItemsByDataSetId(int dataSetId) {
        datasetItemRepository.deleteDataSetItemsByDataSetId(dataSetId);
    }

    /**
     * All counting is left to the DTO factory; this method only fetches the map of test case id to
     * archived flag and wraps the result.
     */
    public ServiceResult<DataSetTestCaseCountDto> getDatasetItemReferencesInTestCasesCount(Integer dataSetItemId) {
        Map<Integer, Boolean> testCaseIdWithArchiveMap = datasetItemRepository.getTestCasesIdAndArchivedByDatasetItemId(dataSetItemId);

        return DefaultServiceResult.build(DataSetTestCaseCountDto.createDataSetTestCaseCountDtoWithTestCaseIdWithArchiveMap(testCaseIdWithArchiveMap));
    }
}
