/*
 * Creates an option under an existing custom field. The caller's field id and the option model are
 * combined into a projection by the option transformer. The option service's result, holding the
 * new option's id or its errors, is returned as is.
 */
package com.zaldaria.tm4j.orchestrator.customfieldoption;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.authorization.AuthorizationFacade;
import com.zaldaria.tm4j.core.customfieldoption.service.CustomFieldOptionService;
import com.zaldaria.tm4j.orchestrator.customfieldoption.transformer.CustomFieldProjectionDtoTransformer;
import com.briledex.testmanager.service.model.CustomFieldOptionDTO;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CustomFieldOptionOrchestrator {

    private final CustomFieldOptionService customFieldOptionService;
    private final AuthorizationFacade authorizationFacade;

    @Inject
    public CustomFieldOptionOrchestrator(
            CustomFieldOptionService customFieldOptionService,
            AuthorizationFacade authorizationFacade) {
        this.customFieldOptionService = customFieldOptionService;
        this.authorizationFacade = authorizationFacade;
    }

    /**
     * This method checks nothing itself before the service call. The transformer takes the model
     * first and the field id second, the reverse of this method's parameters.
     */
    public ServiceResult<Long> createCustomFieldOption(Integer customFieldId, CustomFieldOptionDTO customFieldOptionDTO) {
        return customFieldOptionService.createCustomFieldOption(CustomFieldProjectionDtoTransformer.transform(customFieldOptionDTO, customFieldId));
    }
}
