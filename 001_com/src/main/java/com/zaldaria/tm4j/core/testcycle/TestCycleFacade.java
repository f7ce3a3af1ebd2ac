/*
 * Single entry point for test cycle operations, holding three injected services. Deletion by IDs
 * or by key goes to the delete service, model lookup by ID to the model service, and creation to
 * the create service. Each method returns that service's ServiceResult unchanged, so success,
 * errors and any payload are decided by those services.
 */
package com.zaldaria.tm4j.core.testcycle;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.testcycle.model.TestCycleModel;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.core.testcycle.service.TestCycleCreateService;
import com.zaldaria.tm4j.core.testcycle.service.TestCycleDeleteService;
import com.zaldaria.tm4j.core.testcycle.service.TestCycleModelGetService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCycleFacade {

    private final TestCycleDeleteService testCycleDeleteService;
    private final TestCycleModelGetService testCycleModelGetService;
    private final TestCycleCreateService testCycleCreateService;

    @Inject
    public TestCycleFacade(TestCycleDeleteService testCycleDeleteService, TestCycleModelGetService testCycleModelGetService, TestCycleCreateService testCycleCreateService) {
        this.testCycleDeleteService = testCycleDeleteService;
        this.testCycleModelGetService = testCycleModelGetService;
        this.testCycleCreateService = testCycleCreateService;
    }

    /**
     * Both delete methods return the raw ServiceResult type and carry no typed payload.
     */
    public ServiceResult deleteTestCycleByIds(List<Integer> testCycleIds) {
        return testCycleDeleteService.deleteTestCycleByIds(testCycleIds);
    }

    public ServiceResult deleteTestCycleByKey(String testCycleKey) {
        return testCycleDeleteService.deleteTestCycleByKey(testCycleKey);
    }

    /**
     * Takes a Long ID, while the repository lookups in this package take Integer IDs.
     */
    public ServiceResult<TestCycleModel> getTestCycleModelById(Long testCycleId) {
        return testCycleModelGetService.getTestCycleModelById(testCycleId);
    }

    /**
     * Custom field values are passed alongside the cycle DTO, and the create service decides how
     * both are stored.
     */
    public ServiceResult<TestCycleProjectionDTO> createTestCycle(TestCycleProjectionDTO testCycleProjectionDTO, List<CustomFieldValueProjectionDTO> customFieldValuesProjectionDTO) {
        return testCycleCreateService.createTestCycle(testCycleProjectionDTO, customFieldValuesProjectionDTO);
    }
}
