/*
 * Exposes two global-admin endpoints: one starts deletion of test executions described by an input
 * DTO, the other reads the status of the latest deletion. Both call the authorization facade's
 * global-admin check for the logged-in user first, then call the deletion facade. Each maps an
 * invalid service result to 400 with the validation result and a valid one to 200 with the result
 * DTO.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.authorization.AuthorizationFacade;
import com.zaldaria.tm4j.common.dto.projections.ExecutionDeletionStatusResponseDTO;
import com.zaldaria.tm4j.core.deletion.DeletionFacade;
import com.zaldaria.tm4j.core.deletion.dto.DeletionResponseDTO;
import com.zaldaria.tm4j.core.deletion.dto.ExecutionDeletionInputDTO;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/delete")
public class DeleteProcessRestService {

    private final DeletionFacade deletionFacade;

    private final AuthorizationFacade authorizationFacade;

    @Inject
    public DeleteProcessRestService(DeletionFacade deletionFacade,
                                    AuthorizationFacade authorizationFacade) {
        this.deletionFacade = deletionFacade;
        this.authorizationFacade = authorizationFacade;
    }

    @POST
    @Path("executiondeletion")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response executionDeletion(ExecutionDeletionInputDTO input) {
        // The admin check must stay ahead of the facade call, so a caller who fails it starts no
        // deletion.
        authorizationFacade.performForGlobalAdminByLoggedInUser();

        ServiceResult<DeletionResponseDTO> result = deletionFacade.deleteTestExecutions(input);

        if (!result.isValid()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(result.getValidationResult()).build();
        }

        return Response.ok(result.getResult()).build();
    }

    @GET
    @Path("executiondeletion/status")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getDeletionStatus() {
        // The status read gets the same admin check, so non-admins cannot see deletion progress
        // either.
        authorizationFacade.performForGlobalAdminByLoggedInUser();

        // Takes no input; the facade decides which run counts as the last one.
        ServiceResult<ExecutionDeletionStatusResponseDTO> result = deletionFacade.getLastStatus();

        if (!result.getValidationResult().isValid()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(result.getValidationResult()).build();
        }

        return Response.ok(result.getResult()).build();
    }
}
