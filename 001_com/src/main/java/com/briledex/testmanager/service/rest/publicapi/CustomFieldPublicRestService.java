/*
 * Exposes public POST endpoints that create a custom field, or an option on an existing custom
 * field, through two orchestrators and reply 201 Created with a JSON object holding only the new
 * id. The two create overloads are told apart by path: the root takes a field DTO from the body,
 * while /{id}/option takes the parent field id from the path and an option DTO from the body.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.orchestrator.customfield.CustomFieldOrchestrator;
import com.zaldaria.tm4j.orchestrator.customfieldoption.CustomFieldOptionOrchestrator;
import com.atlassian.annotations.PublicApi;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.service.model.CustomFieldDTO;
import com.briledex.testmanager.service.model.CustomFieldOptionDTO;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/customfield")
@PublicApi
public class CustomFieldPublicRestService {

    private final CustomFieldOrchestrator customFieldOrchestrator;

    private final CustomFieldOptionOrchestrator customFieldOptionOrchestrator;

    @Inject
    public CustomFieldPublicRestService(CustomFieldOrchestrator customFieldOrchestrator,
                                        CustomFieldOptionOrchestrator customFieldOptionOrchestrator) {
        this.customFieldOrchestrator = customFieldOrchestrator;
        this.customFieldOptionOrchestrator = customFieldOptionOrchestrator;
    }

    @POST
    @Consumes({MediaType.APPLICATION_JSON})
    @Produces({MediaType.APPLICATION_JSON})
    public Response create(CustomFieldDTO customFieldDTO) {
        ServiceResult<Long> result = customFieldOrchestrator.createCustomField(customFieldDTO);
        // The status is always 201 here; the Long from the service result is wrapped in a one-key
        // map, so id 42 yields the body {"id": 42}.
        return Response.status(Response.Status.CREATED).entity(ImmutableMap.of("id", result.getResult())).build();
    }

    @POST
    @Consumes({MediaType.APPLICATION_JSON})
    @Produces({MediaType.APPLICATION_JSON})
    @Path("/{id}/option")
    public Response create(@PathParam("id") Integer customFieldId, CustomFieldOptionDTO dto) {
        // The path id names the owning custom field and is passed unchanged with the option DTO.
        ServiceResult<Long> result = customFieldOptionOrchestrator.createCustomFieldOption(customFieldId, dto);
        return Response.status(Response.Status.CREATED).entity(ImmutableMap.of("id", result.getResult())).build();
    }
}
