/*
 * Copies the custom field values attached to a test step onto a test execution step. The step's
 * values are read from the repository, and each one becomes a fresh DTO with the same custom field
 * id and typed values, pointing at the execution step. Each copy is then saved through the
 * repository's create call.
 */
package com.zaldaria.tm4j.core.customfieldvalue.service;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.core.customfieldvalue.repository.CustomFieldValueRepository;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CustomFieldValueCopyService {
    private final CustomFieldValueRepository customFieldValueRepository;

    @Inject
    public CustomFieldValueCopyService(CustomFieldValueRepository customFieldValueRepository) {
        this.customFieldValueRepository = customFieldValueRepository;
    }

    public void copyStepCustomFieldValueToTestExecutionStep(Integer stepId, Integer testExecutionStepId) {
        // If the step has no values, the list is empty and no create call is made.
        List<CustomFieldValueProjectionDTO> stepCustomFieldValues = customFieldValueRepository.findByCustomFieldByStepId(stepId);
        List<CustomFieldValueProjectionDTO> stepCustomFieldValuesCopiesDTOs = stepCustomFieldValues
                .stream()
                .map(dto -> createCustomFieldValueCopyDTO(dto, testExecutionStepId))
                .collect(Collectors.toList());

        // Each copy is saved with its own create call, in list order, and any ids that create
        // returns are discarded.
        stepCustomFieldValuesCopiesDTOs.forEach(customFieldValueRepository::create);
    }

    private CustomFieldValueProjectionDTO createCustomFieldValueCopyDTO(CustomFieldValueProjectionDTO stepCustomFieldValue, Integer testExecutionStepId) {
        // Only the fields set below are copied, so the source's id and any other owner ids keep
        // the new object's default values.
        CustomFieldValueProjectionDTO customFieldValueCopyDTO = new CustomFieldValueProjectionDTO();
        customFieldValueCopyDTO.setCustomFieldId(stepCustomFieldValue.getCustomFieldId());
        customFieldValueCopyDTO.setBooleanValue(stepCustomFieldValue.getBooleanValue());
        customFieldValueCopyDTO.setDateValue(stepCustomFieldValue.getDateValue());
        customFieldValueCopyDTO.setDecimalValue(stepCustomFieldValue.getDecimalValue());
        customFieldValueCopyDTO.setIntValue(stepCustomFieldValue.getIntValue());
        customFieldValueCopyDTO.setStringValue(stepCustomFieldValue.getStringValue());
        customFieldValueCopyDTO.setTestExecutionStepId(testExecutionStepId);

        return customFieldValueCopyDTO;
    }

}
