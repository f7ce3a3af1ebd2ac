/*
 * Validates a request to create a custom field option before the repository inserts it, and passes
 * chunked option reads straight through. createCustomFieldOption runs validate first. Each check
 * throws ValidationException, so the insert runs only when every check passes, and the new id is
 * then wrapped in a ServiceResult.
 */
package com.zaldaria.tm4j.core.customfieldoption.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldOptionProjectionDTO;
import com.zaldaria.tm4j.common.exception.ValidationException;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.customfieldoption.repository.CustomFieldOptionRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CustomFieldOptionService {

    private final CustomFieldOptionRepository customFieldOptionRepository;

    @Inject
    public CustomFieldOptionService(CustomFieldOptionRepository customFieldOptionRepository) {
        this.customFieldOptionRepository = customFieldOptionRepository;
    }

    /**
     * Straight pass-through to the repository's chunked overload.
     */
    public Iterator<CustomFieldOptionProjectionDTO> getCustomFieldOptionsByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return customFieldOptionRepository.getCustomFieldOptionsByProjectIds(projectIds, chunkSize);
    }

    public ServiceResult<Long> createCustomFieldOption(CustomFieldOptionProjectionDTO customFieldOptionProjectionDTO) {
        validate(customFieldOptionProjectionDTO);
        return DefaultServiceResult.build(customFieldOptionRepository.createCustomFieldOption(customFieldOptionProjectionDTO));
    }

    /**
     * The order matters. The name is checked for null before isValidName calls
     * getName().isEmpty(), which would otherwise throw NullPointerException. The database check
     * runs last, so a request missing fields fails without a query.
     */
    private void validate(CustomFieldOptionProjectionDTO customFieldOptionProjectionDTO) {
        isCustomFieldIdPresent(customFieldOptionProjectionDTO);
        isNamePresent(customFieldOptionProjectionDTO);
        isValidName(customFieldOptionProjectionDTO);
        isCustomFieldValidForOptionCreation(customFieldOptionProjectionDTO);
    }

    private void isCustomFieldValidForOptionCreation(CustomFieldOptionProjectionDTO customFieldOptionProjectionDTO) {
        if (!customFieldOptionRepository.isCustomFieldValidForOptionCreation(customFieldOptionProjectionDTO.getCustomFieldId())) {
            throw new ValidationException(String.format("Custom field with ID: %s does not support options, it is archived or it does not exist.",
                    customFieldOptionProjectionDTO.getCustomFieldId()));
        }
    }

    /**
     * Optional is used only to throw when the name is null; an empty string passes here and is
     * rejected by isValidName.
     */
    private void isNamePresent(CustomFieldOptionProjectionDTO customFieldOptionProjectionDTO) {
        Optional.ofNullable(customFieldOptionProjectionDTO.getName())
                .orElseThrow(() -> new ValidationException("field 'name' is required, but none was found."));
    }

    private void isCustomFieldIdPresent(CustomFieldOptionProjectionDTO customFieldOptionProjectionDTO) {
        Optional.ofNullable(customFieldOptionProjectionDTO.getCustomFieldId())
                .orElseThrow(() -> new ValidationException("field 'customFieldId' is required, but none was found."));
    }

    /**
     * Only a zero-length name is rejected, so a name made of spaces passes.
     */
    private void isValidName(CustomFieldOptionProjectionDTO customFieldOptionProjectionDTO) {
        if (customFieldOptionProjectionDTO.getName().isEmpty()) {
            throw new ValidationException("field 'name' cannot be empty");
        }
    }
}
