/*
 * Exposes bulk deletion of test cases as REST calls that all delegate to TestCaseDeleteFacade. The
 * calls are a dependency check over a list of ids, starting a deletion for a Jira project, and
 * cancel, status and summary lookups addressed by an id in the path. The check and the start turn
 * an invalid ServiceResult into a 400 with its validation result as the body. Cancel, status and
 * summary answer 200 once the facade call returns.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.IdResponseDTO;
import com.zaldaria.tm4j.core.testcasedelete.TestCaseDeleteFacade;
import com.zaldaria.tm4j.core.testcasedelete.dto.BulkDeletionDependencyCheckingDTO;
import com.zaldaria.tm4j.core.testcasedelete.dto.BulkDeletionInputDTO;
import com.zaldaria.tm4j.core.testcasedelete.dto.BulkDeletionStatusDTO;
import com.zaldaria.tm4j.core.testcasedelete.dto.BulkDeletionSummaryDTO;
import com.zaldaria.tm4j.core.testcasedelete.dto.EntityDeleteDependencyCheckingInputDTO;

import java.util.List;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/testcasedelete")
public class TestCaseDeleteRestService {

    private final TestCaseDeleteFacade testCaseDeleteFacade;

    @Inject
    public TestCaseDeleteRestService(TestCaseDeleteFacade testCaseDeleteFacade) {
        this.testCaseDeleteFacade = testCaseDeleteFacade;
    }

    @POST
    @Path("dependencychecking")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response checkDependencies(EntityDeleteDependencyCheckingInputDTO input) {
        // Only the entity id list is read from the input DTO and handed to the facade.
        List<Integer> testCaseIds = input.getEntityIds();

        ServiceResult<BulkDeletionDependencyCheckingDTO> serviceResult = testCaseDeleteFacade.checkDependencies(testCaseIds);

        // An invalid result stops here with a 400, so getResult is read only when the facade
        // reports the result as valid.
        if (!serviceResult.isValid()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }

        return Response.ok(serviceResult.getResult()).build();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteTestCases(@HeaderParam("jira-project-id") Integer projectId, BulkDeletionInputDTO input) {
        List<Integer> testCaseIds = input.getEntityIds();

        ServiceResult<IdResponseDTO> result = testCaseDeleteFacade.deleteTestCases(projectId, testCaseIds);

        // Same error handling as the dependency check: invalid gives a 400 with the validation
        // result, valid gives a 200 with the facade's IdResponseDTO.
        if (!result.isValid()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(result.getValidationResult()).build();
        }

        return Response.ok(result.getResult()).build();
    }

    @PUT
    @Path("/{id}/cancel")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response cancelProcess(
            @HeaderParam("jira-project-id") Integer projectId,
            @PathParam("id") Integer testCaseDeleteId
    ) {
        // Any value from the facade is ignored, and the response is an empty 200 once the call
        // returns without throwing.
        testCaseDeleteFacade.cancelProcess(projectId, testCaseDeleteId);
        return Response.ok().build();
    }

    @GET
    @Path("/{id}/status")
    @Produces(MediaType.APPLICATION_JSON)
    public Response checkProgress(@PathParam("id") Integer id) {
        // The body is whatever getResult holds, sent as a 200 without consulting isValid.
        ServiceResult<BulkDeletionStatusDTO> serviceResult = testCaseDeleteFacade.checkProgress(id);

        return Response.ok(serviceResult.getResult()).build();
    }

    @GET
    @Path("/{id}/summary")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getSummary(@PathParam("id") int id) {
        // As with status, the summary goes out as a 200 with the facade's result as the body.
        ServiceResult<BulkDeletionSummaryDTO> result = testCaseDeleteFacade.getSummary(id);

        return Response.ok(result.getResult()).build();
    }
}
