/*
 * Saves a custom field value posted as JSON through CustomFieldValueOrchestrator and returns the
 * orchestrator's result as the body.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.orchestrator.customfieldvalue.CustomFieldValueOrchestrator;
import com.briledex.testmanager.service.model.CustomFieldValueDTO;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/customfieldvalue")
public class CustomFieldValueRestService {

    private final CustomFieldValueOrchestrator customFieldValueOrchestrator;

    @Inject
    public CustomFieldValueRestService(CustomFieldValueOrchestrator customFieldValueOrchestrator) {
        this.customFieldValueOrchestrator = customFieldValueOrchestrator;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createCustomFieldValue(CustomFieldValueDTO customFieldValueDTO) {
        // The DTO is bound straight from the request body and returned with 200 whatever the
        // orchestrator returns.
        return Response.ok(customFieldValueOrchestrator.saveCustomFieldValue(customFieldValueDTO)).build();
    }
}
