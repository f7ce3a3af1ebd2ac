/*
 * Builds an option projection that holds only the owning custom field id and the option's name. No
 * other property of the model is read.
 */
package com.zaldaria.tm4j.orchestrator.customfieldoption.transformer;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldOptionProjectionDTO;
import com.briledex.testmanager.service.model.CustomFieldOptionDTO;

public class CustomFieldProjectionDtoTransformer {

    public static CustomFieldOptionProjectionDTO transform(CustomFieldOptionDTO customFieldOptionDTO, Integer customFieldId) {
        CustomFieldOptionProjectionDTO customFieldOptionProjectionDTO = new CustomFieldOptionProjectionDTO();
        customFieldOptionProjectionDTO.setCustomFieldId(customFieldId);
        customFieldOptionProjectionDTO.setName(customFieldOptionDTO.getName());
        return customFieldOptionProjectionDTO;
    }
}
