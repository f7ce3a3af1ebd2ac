/*
 * Gives callers the count of live and archived test cases that reference one dataset item, passing
 * the id straight to DatasetItemService.
 */
package com.zaldaria.tm4j.core.datasetitem;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.dataset.dto.DataSetTestCaseCountDto;
import com.zaldaria.tm4j.core.datasetitem.service.DatasetItemService;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DataSetItemFacade {
    private final DatasetItemService datasetItemService;

    @Inject
    public DataSetItemFacade(DatasetItemService datasetItemService) {
        this.datasetItemService = datasetItemService;
    }

    /**
     * Returns whatever ServiceResult the service builds, unchanged.
     */
    public ServiceResult<DataSetTestCaseCountDto> getDatasetItemReferencesInTestCasesCount(Integer dataSetItemId) {
        return datasetItemService.getDatasetItemReferencesInTestCasesCount(dataSetItemId);
    }
}
