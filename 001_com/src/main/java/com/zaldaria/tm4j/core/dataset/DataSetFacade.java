/*
 * Exposes dataset reference counting and deletion to callers by passing each request straight to
 * DatasetService, with no checks or conversion of its own.
 */
package com.zaldaria.tm4j.core.dataset;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.dataset.dto.DataSetTestCaseCountDto;
import com.zaldaria.tm4j.core.dataset.service.DatasetService;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DataSetFacade {
    private final DatasetService datasetService;

    @Inject
    public DataSetFacade(DatasetService datasetService) {
        this.datasetService = datasetService;
    }

    /**
     * The service result wraps the counts of live and archived test cases that use the dataset.
     */
    public ServiceResult<DataSetTestCaseCountDto> getDatasetReferencesInTestCasesCount(Integer datasetId) {
        return datasetService.getDatasetReferencesInTestCasesCount(datasetId);
    }

    public void delete(Integer datasetId) {
        datasetService.delete(datasetId);
    }
}
