/*
 * Creates or updates custom field values through the repository and wraps the resulting value id
 * in a ServiceResult. Saving for a test execution looks up a stored value by custom field and test
 * execution, then updates it under the found id or creates one when none exists. Saving for a
 * folder runs on a caller-supplied database connection and chooses update or create by which ids
 * the DTO carries. Updates return the DTO's own id rather than anything the repository reports.
 */
package com.zaldaria.tm4j.core.customfieldvalue.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.customfieldvalue.repository.CustomFieldValueRepository;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CustomFieldValueCreateService {

    private final CustomFieldValueRepository customFieldValueRepository;

    @Inject
    public CustomFieldValueCreateService(CustomFieldValueRepository customFieldValueRepository) {
        this.customFieldValueRepository = customFieldValueRepository;
    }

    /**
     * Returns whatever id the repository's create call yields, wrapped in a result.
     */
    public ServiceResult<Integer> create(CustomFieldValueProjectionDTO customFieldValue) {
        return DefaultServiceResult.build(customFieldValueRepository.create(customFieldValue));
    }

    /**
     * Variant on the caller's connection, used only by saveForFolder, so the write goes through
     * the same connection as the caller's other calls.
     */
    private ServiceResult<Integer> create(DatabaseConnection databaseConnection, CustomFieldValueProjectionDTO customFieldValue) {
        return DefaultServiceResult.build(customFieldValueRepository.create(databaseConnection, customFieldValue));
    }

    public ServiceResult<Integer> saveForTestExecution(CustomFieldValueProjectionDTO customFieldValueDTO) {
        CustomFieldValueProjectionDTO savedCustomFieldValue = customFieldValueRepository.findByCustomFieldIdAndTestExecutionId(
                customFieldValueDTO.getCustomFieldId(),
                customFieldValueDTO.getTestExecutionId()
        );

        // No stored value exists for this field and execution, so the DTO is created as given,
        // including any id it already holds.
        if (savedCustomFieldValue == null) {
            return create(customFieldValueDTO);
        } else {
            // The caller's DTO is mutated here: its id is overwritten with the stored one so the
            // update targets the existing value and the returned id matches it.
            customFieldValueDTO.setId(savedCustomFieldValue.getId());
            return updateCustomFieldValue(customFieldValueDTO);
        }
    }

    public ServiceResult<Integer> saveForFolder(DatabaseConnection databaseConnection, CustomFieldValueProjectionDTO customFieldValueDTO) {
        // A present id means update, and the value must already exist on this connection,
        // otherwise IllegalArgumentException is thrown.
        if (customFieldValueDTO.getId() != null) {
            CustomFieldValueProjectionDTO savedCustomFieldValue = customFieldValueRepository.findById(databaseConnection, customFieldValueDTO.getId());

            if (savedCustomFieldValue == null) {
                throw new IllegalArgumentException("Custom field value with provided id doesn't exist");
            }

            return updateCustomFieldValue(databaseConnection, customFieldValueDTO);
        }

        // Without an id, a custom field id is enough to create a new value; if both are missing,
        // the request is rejected below.
        if (customFieldValueDTO.getCustomFieldId() != null) {
            return create(databaseConnection, customFieldValueDTO);
        }

        throw new IllegalStateException("Neither id, nor customFieldId value was provided in the request");
    }

    /**
     * The returned id is the DTO's own, so any result of the repository update is not used.
     */
    private ServiceResult<Integer> updateCustomFieldValue(CustomFieldValueProjectionDTO customFieldValueDTO) {
        customFieldValueRepository.update(customFieldValueDTO);

        return DefaultServiceResult.build(customFieldValueDTO.getId());
    }

    private ServiceResult<Integer> updateCustomFieldValue(DatabaseConnection databaseConnection, CustomFieldValueProjectionDTO customFieldValueDTO) {
        customFieldValueRepository.update(databaseConnection, customFieldValueDTO);

        return DefaultServiceResult.build(customFieldValueDTO.getId());
    }

}
