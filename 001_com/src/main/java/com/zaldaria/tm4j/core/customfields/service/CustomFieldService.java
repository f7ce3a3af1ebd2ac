/*
 * Validates and creates custom field definitions, and passes reads and value deletions through to
 * CustomFieldRepository. createCustomField resolves the project key through JiraProjectFacade,
 * puts the project id on the DTO, runs the validate chain and only then inserts, so a failed check
 * leaves nothing written. Each check throws ValidationException rather than returning a flag, so
 * the first failing rule ends the call and its message is what the caller sees. The other public
 * methods delegate directly, either wrapping the repository result in a ServiceResult or returning
 * it as is.
 */
package com.zaldaria.tm4j.core.customfields.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldProjectionDTO;
import com.zaldaria.tm4j.common.exception.ValidationException;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.customfields.repository.CustomFieldRepository;
import com.zaldaria.tm4j.core.jiraproject.JiraProjectFacade;
import com.zaldaria.tm4j.tql.qclasses.TQLCustomField;
import com.atlassian.jira.project.Project;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.apache.commons.lang3.EnumUtils;
import org.springframework.stereotype.Service;

@Service
public class CustomFieldService {

    private final CustomFieldRepository customFieldRepository;
    private final JiraProjectFacade jiraProjectFacade;

    @Inject
    public CustomFieldService(CustomFieldRepository customFieldRepository,
                              JiraProjectFacade jiraProjectFacade) {
        this.customFieldRepository = customFieldRepository;
        this.jiraProjectFacade = jiraProjectFacade;
    }

    /**
     * Delegates with the category fixed to TEST_CYCLE and wraps the repository's list in a
     * ServiceResult.
     */
    public ServiceResult<List<CustomFieldProjectionDTO>> findRequiredTestCycleCustomFields(Long projectId) {
        return DefaultServiceResult.build(customFieldRepository.findRequiredCustomFieldsByProjectAndCategory(projectId, TQLCustomField.CustomFieldCategory.TEST_CYCLE));
    }

    public Iterator<CustomFieldProjectionDTO> getCustomFieldsByProjectIdsIgnoringFolderCustomFields(List<Integer> projectIds) {
        return customFieldRepository.getCustomFieldsByProjectIdsIgnoringFolderCustomFields(projectIds);
    }

    /**
     * Same iterator as the overload above; chunkSize goes to the repository unchanged.
     */
    public Iterator<CustomFieldProjectionDTO> getCustomFieldsByProjectIdsIgnoringFolderCustomFields(List<Integer> projectIds, Integer chunkSize) {
        return customFieldRepository.getCustomFieldsByProjectIdsIgnoringFolderCustomFields(projectIds, chunkSize);
    }

    public ServiceResult<Long> createCustomField(CustomFieldProjectionDTO customFieldProjectionDTO, String projectKey) {
        // A null result from the project lookup becomes a ValidationException before the DTO is
        // touched or anything is validated.
        Project jiraProject = Optional.ofNullable(jiraProjectFacade.getProjectByKey(projectKey).getResult())
                .orElseThrow(() -> new ValidationException("Invalid jiraProject."));

        // The project id goes onto the caller's DTO before validation, so the uniqueness query
        // receives it; the caller's object keeps this change even if a later check fails.
        customFieldProjectionDTO.setProjectId(jiraProject.getId());

        validate(customFieldProjectionDTO);
        return DefaultServiceResult.build(customFieldRepository.createCustomField(customFieldProjectionDTO));
    }

    public ServiceResult deleteCustomFieldValueByTestExecutionIds(List<Integer> testExecutionIds) {
        customFieldRepository.deleteCustomFieldValueByTestExecutionIds(testExecutionIds);
        return DefaultServiceResult.build();
    }

    public ServiceResult deleteCustomFieldValueByTestExecutionStepIds(List<Integer> testExecutionStepIds) {
        customFieldRepository.deleteCustomFieldValueByTestExecutionStepIds(testExecutionStepIds);
        return DefaultServiceResult.build();
    }

    /**
     * Unlike the two delete methods above, it returns nothing, so callers get no ServiceResult to
     * check.
     */
    public void deleteCustomFieldValueByTestCycleIds(List<Integer> testCycleIds) {
        customFieldRepository.deleteCustomFieldValueByTestCycleIds(testCycleIds);
    }

    /**
     * Order matters: the three presence checks run first so isValidName can call
     * getName().isEmpty() without a null check. The name-uniqueness query hits the database before
     * the enum checks, so a duplicate name is reported even when type or category is also invalid.
     */
    private void validate(CustomFieldProjectionDTO customFieldProjectionDTO) {
        isTypePresent(customFieldProjectionDTO);
        isCategoryPresent(customFieldProjectionDTO);
        isNamePresent(customFieldProjectionDTO);
        isValidName(customFieldProjectionDTO);
        isNameUnique(customFieldProjectionDTO);
        isValidCategory(customFieldProjectionDTO);
        isValidType(customFieldProjectionDTO);
    }

    private void isNameUnique(CustomFieldProjectionDTO customFieldProjectionDTO) {
        if (!customFieldRepository.checkCustomFieldNameIsUnique(customFieldProjectionDTO)) {
            throw new ValidationException(String.format("Custom field name is duplicated: %s",
                    customFieldProjectionDTO.getName()));
        }
    }

    private void isNamePresent(CustomFieldProjectionDTO customFieldProjectionDTO) {
        Optional.ofNullable(customFieldProjectionDTO.getName())
                .orElseThrow(() -> new ValidationException("field 'name' is required, but none was found."));
    }

    private void isTypePresent(CustomFieldProjectionDTO customFieldProjectionDTO) {
        Optional.ofNullable(customFieldProjectionDTO.getType())
                .orElseThrow(() -> new ValidationException("field 'type' is required, but none was found."));
    }

    private void isCategoryPresent(CustomFieldProjectionDTO customFieldProjectionDTO) {
        Optional.ofNullable(customFieldProjectionDTO.getCategory())
                .orElseThrow(() -> new ValidationException("field 'category' is required, but none was found."));
    }

    /**
     * Only the empty string is rejected; a name of spaces such as "  " passes, since isEmpty does
     * not trim.
     */
    private void isValidName(CustomFieldProjectionDTO customFieldProjectionDTO) {
        if (customFieldProjectionDTO.getName().isEmpty()) {
            throw new ValidationException("name cannot be empty");
        }
    }

    /**
     * EnumUtils.isValidEnum needs an exact, case-sensitive constant name from CustomFieldEntity's
     * enum, not from the TQLCustomField enum used in findRequiredTestCycleCustomFields.
     */
    private void isValidCategory(CustomFieldProjectionDTO customFieldProjectionDTO) {
        if (!EnumUtils.isValidEnum(CustomFieldEntity.CustomFieldCategory.class, customFieldProjectionDTO.getCategory())) {
            throw new ValidationException("field 'category' has an invalid value");
        }
    }

    /**
     * Same exact-name rule for the type: "MULTI_LINE_TEXT" passes, "multi_line_text" is rejected.
     */
    private void isValidType(CustomFieldProjectionDTO customFieldProjectionDTO) {
        if (!EnumUtils.isValidEnum(CustomFieldEntity.CustomFieldType.class, customFieldProjectionDTO.getType())) {
            throw new ValidationException("field 'type' has an invalid value");
        }
    }

}
