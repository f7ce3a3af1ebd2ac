/*
 * Saves one custom field value for a test execution in four steps. The API model is turned into a
 * projection, and the caller's permission for the referenced custom field is checked. The
 * projection is then saved through the value facade. Finally the saved id and the projection are
 * combined into the API model that is returned.
 */
package com.zaldaria.tm4j.orchestrator.customfieldvalue;

import com.zaldaria.tm4j.authorization.AuthorizationFacade;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.core.customfieldvalue.CustomFieldValueFacade;
import com.zaldaria.tm4j.orchestrator.customfieldvalue.transformer.CustomFieldValuesDtoTransformer;
import com.briledex.testmanager.service.model.CustomFieldValueDTO;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CustomFieldValueOrchestrator {

    private final CustomFieldValueFacade customFieldValueFacade;
    private final AuthorizationFacade authorizationFacade;

    @Inject
    public CustomFieldValueOrchestrator(
            AuthorizationFacade authorizationFacade,
            CustomFieldValueFacade customFieldValueFacade) {

        this.authorizationFacade = authorizationFacade;
        this.customFieldValueFacade = customFieldValueFacade;
    }

    public CustomFieldValueDTO saveCustomFieldValue(CustomFieldValueDTO customFieldValueDTO) {
        CustomFieldValueProjectionDTO customFieldValueProjectionDTO = CustomFieldValuesDtoTransformer.transform(customFieldValueDTO);

        // The permission check comes before the save and gets only the custom field id, not the
        // execution id.
        authorizationFacade.performForSaveCustomFieldValueForTestExecution(customFieldValueProjectionDTO.getCustomFieldId());

        // The response is built from the submitted projection plus the returned id rather than
        // reloaded, so it echoes the values that were sent.
        return CustomFieldValuesDtoTransformer.transform(customFieldValueProjectionDTO, customFieldValueFacade.saveForTestExecution(customFieldValueProjectionDTO).getResult());

    }
}
