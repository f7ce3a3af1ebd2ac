/*
 * Gives custom field value operations one entry point and passes each call unchanged to one of
 * four services: creation, deletion, copying a step's values to a test execution step, and lookup
 * or merging. It keeps no state beyond those injected services. Validation, persistence and error
 * handling therefore belong to whichever service receives the call, and each method returns
 * exactly what that service returns.
 */
package com.zaldaria.tm4j.core.customfieldvalue;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.core.customfieldvalue.service.CustomFieldValueCopyService;
import com.zaldaria.tm4j.core.customfieldvalue.service.CustomFieldValueCreateService;
import com.zaldaria.tm4j.core.customfieldvalue.service.CustomFieldValueDeleteService;
import com.zaldaria.tm4j.core.customfieldvalue.service.CustomFieldValueService;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CustomFieldValueFacade {

    private final CustomFieldValueCreateService customFieldValueCreateService;
    private final CustomFieldValueDeleteService customFieldValueDeleteService;
    private final CustomFieldValueCopyService customFieldValueCopyService;
    private final CustomFieldValueService customFieldValueService;

    @Inject
    public CustomFieldValueFacade(CustomFieldValueCreateService customFieldValueCreateService,
                                  CustomFieldValueDeleteService customFieldValueDeleteService,
                                  CustomFieldValueCopyService customFieldValueCopyService,
                                  CustomFieldValueService customFieldValueService) {
        this.customFieldValueCreateService = customFieldValueCreateService;
        this.customFieldValueDeleteService = customFieldValueDeleteService;
        this.customFieldValueCopyService = customFieldValueCopyService;
        this.customFieldValueService = customFieldValueService;
    }

    /**
     * Both create methods return the create service's ServiceResult untouched; which rows they
     * write and how the two differ is decided in CustomFieldValueCreateService.
     */
    public ServiceResult<Integer> create(CustomFieldValueProjectionDTO customFieldValue) {
        return customFieldValueCreateService.create(customFieldValue);
    }

    public ServiceResult<Integer> saveForTestExecution(CustomFieldValueProjectionDTO customFieldValueDTO) {
        return customFieldValueCreateService.saveForTestExecution(customFieldValueDTO);
    }

    /**
     * The delete and copy methods return nothing, so a failure can only reach the caller as an
     * exception from the underlying service.
     */
    public void deleteByTestCaseIds(List<Integer> testCaseIds) {
        customFieldValueDeleteService.deleteByTestCaseIds(testCaseIds);
    }

    public void deleteByStepIds(List<Integer> stepIds) {
        customFieldValueDeleteService.deleteByStepIds(stepIds);
    }

    public void copyStepCustomFieldValueToTestExecutionStep(Integer stepId, Integer testExecutionStepId) {
        customFieldValueCopyService.copyStepCustomFieldValueToTestExecutionStep(stepId, testExecutionStepId);
    }

    /**
     * Both lookups return a map from an Integer key to a list of values; the grouping is built
     * entirely by CustomFieldValueService.
     */
    public Map<Integer, List<CustomFieldValueProjectionDTO>> findByTestCycleIds(List<Integer> testCycleIds) {
        return customFieldValueService.findByTestCycleIds(testCycleIds);
    }

    public Map<Integer, List<CustomFieldValueProjectionDTO>> findByTestCaseIds(List<Integer> testCaseIds) {
        return customFieldValueService.findByTestCaseIds(testCaseIds);
    }

    /**
     * Previous values arrive as DTOs and new ones as raw string-keyed maps; the shape of the
     * merged list of maps is set by CustomFieldValueService.
     */
    public List<Map<String, ?>> mergeCustomFieldValuesWithPreviousValues(List<CustomFieldValueProjectionDTO> previousCustomFieldValues,
                                                                         List<Map<String, Object>> newCustomFieldValues) {
        return customFieldValueService.mergeCustomFieldValuesWithPreviousValues(previousCustomFieldValues, newCustomFieldValues);
    }

}
