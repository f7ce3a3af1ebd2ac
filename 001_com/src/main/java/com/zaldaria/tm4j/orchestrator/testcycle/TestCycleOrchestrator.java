/*
 * Creates a test cycle from a raw request map in three steps. The map is turned into a validated
 * DTO, the right to create a cycle in that DTO's project is checked, and the DTO goes to the test
 * cycle facade with the map's custom field values. The facade's ServiceResult is returned
 * unchanged.
 */
package com.zaldaria.tm4j.orchestrator.testcycle;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.authorization.AuthorizationFacade;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.core.testcycle.TestCycleFacade;
import com.zaldaria.tm4j.orchestrator.customfieldvalue.transformer.CustomFieldValuesDtoTransformer;
import com.zaldaria.tm4j.orchestrator.testcycle.transformer.TestCycleProjectionDtoTransformer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCycleOrchestrator {
    private final TestCycleFacade testCycleFacade;
    private final AuthorizationFacade authorizationFacade;

    @Inject
    public TestCycleOrchestrator(TestCycleFacade testCycleFacade,
                                 AuthorizationFacade authorizationFacade) {
        this.testCycleFacade = testCycleFacade;
        this.authorizationFacade = authorizationFacade;
    }

    public ServiceResult<TestCycleProjectionDTO> createTestCycle(Map<String, Object> testCycleMap) {
        // This runs first, so a missing projectId or name throws IllegalStateException before any
        // authorization or creation.
        TestCycleProjectionDTO testCycleDTO = TestCycleProjectionDtoTransformer.transform(testCycleMap);
        // The long project id is narrowed to int for the authorization call, which comes before
        // the facade call.
        authorizationFacade.performForCreateTestCycle(testCycleDTO.getProjectId().intValue());
        return testCycleFacade.createTestCycle(testCycleDTO, getCustomFieldValueProjectionDTO(testCycleMap));
    }

    /**
     * A map without this key yields an empty list. A present key is cast unchecked to List.
     */
    private List<CustomFieldValueProjectionDTO> getCustomFieldValueProjectionDTO(Map<String, Object>testCycleMap){
        return CustomFieldValuesDtoTransformer.transform(
            testCycleMap.containsKey("customFieldValues") ? (List) testCycleMap.get("customFieldValues") : Collections.emptyList()
        );
    }
}
