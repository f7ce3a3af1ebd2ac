/*
 * Creates a custom field from an API model. The model is turned into a projection, and the
 * projection and the model's project key go to the custom field service. An analytics event is
 * recorded only when the service reports a valid result. The service result is returned unchanged,
 * so callers get the service's id or errors directly.
 */
package com.zaldaria.tm4j.orchestrator.customfield;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldProjectionDTO;
import com.zaldaria.tm4j.core.customfields.service.CustomFieldService;
import com.zaldaria.tm4j.orchestrator.analytics.AnalyticsOrchestrator;
import com.zaldaria.tm4j.orchestrator.customfield.transformer.CustomFieldProjectionDtoTransformer;
import com.briledex.testmanager.service.model.CustomFieldDTO;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CustomFieldOrchestrator {

    private final CustomFieldService customFieldService;
    private final AnalyticsOrchestrator analyticsOrchestrator;

    @Inject
    public CustomFieldOrchestrator(
            CustomFieldService customFieldService,
            AnalyticsOrchestrator analyticsOrchestrator
    ) {

        this.customFieldService = customFieldService;
        this.analyticsOrchestrator = analyticsOrchestrator;
    }

    public ServiceResult<Long> createCustomField(CustomFieldDTO customFieldDTO) {
        CustomFieldProjectionDTO customFieldProjectionDTO = CustomFieldProjectionDtoTransformer.transform(customFieldDTO);
        ServiceResult<Long> serviceResult = customFieldService.createCustomField(customFieldProjectionDTO, customFieldDTO.getProjectKey());

        // Tracking is skipped on an invalid result, so a failed creation records no analytics
        // event.
        if (serviceResult.isValid()) {
            analyticsOrchestrator.trackCustomFieldCreated(customFieldProjectionDTO);
        }

        return serviceResult;
    }
}
