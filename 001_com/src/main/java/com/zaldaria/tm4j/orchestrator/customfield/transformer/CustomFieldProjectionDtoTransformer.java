/*
 * Copies the category, type, description, name and required flag of an API custom field model into
 * a new projection. The project key is not copied, so the caller passes it to the service
 * separately.
 */
package com.zaldaria.tm4j.orchestrator.customfield.transformer;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldProjectionDTO;
import com.briledex.testmanager.service.model.CustomFieldDTO;

public class CustomFieldProjectionDtoTransformer {

    public static CustomFieldProjectionDTO transform(CustomFieldDTO customFieldDTO) {
        CustomFieldProjectionDTO customFieldProjectionDTO = new CustomFieldProjectionDTO();
        customFieldProjectionDTO.setCategory(customFieldDTO.getCategory());
        customFieldProjectionDTO.setType(customFieldDTO.getType());
        customFieldProjectionDTO.setDescription(customFieldDTO.getDescription());
        customFieldProjectionDTO.setName(customFieldDTO.getName());
        customFieldProjectionDTO.setRequired(customFieldDTO.isRequired());
        return customFieldProjectionDTO;
    }

}
