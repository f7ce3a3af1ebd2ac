/*
 * Exposes public automation endpoints: two POSTs take an uploaded result file and a test cycle
 * part for a project and pass them to the automation service, and a GET exports BDD test cases
 * matching a TQL query as a zip download. Both upload endpoints share buildResponse, so they map
 * results to status codes the same way. The export endpoint builds its own responses because it
 * adds a 204 case for an empty archive and must switch between JSON and file bodies.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.zaldaria.tm4j.automation.dto.AutomationDTO;
import com.zaldaria.tm4j.automation.exception.EmptyZipFileException;
import com.zaldaria.tm4j.automation.service.AutomationPublicService;
import com.atlassian.annotations.PublicApi;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.briledex.testmanager.service.model.ServiceResult;

import java.io.File;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/automation")
@PublicApi
public class AutomationPublicRestService {

    private final AutomationPublicService automationPublicService;

    @Inject
    public AutomationPublicRestService(AutomationPublicService automationPublicService) {
        this.automationPublicService = automationPublicService;
    }

    @POST
    @Path("/execution/{projectKey}")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({MediaType.APPLICATION_JSON})
    public Response executeFromCustomFormatFile(@PathParam("projectKey") String projectKey,
                                                @MultipartFormParam("file") FilePart filePart,
                                                @MultipartFormParam("testCycle") FilePart testCycleFilePart,
                                                @QueryParam("autoCreateTestCases") @DefaultValue("false") Boolean autoCreateTestCases) {
        // When autoCreateTestCases is left out of the query it defaults to false; the service
        // parses the custom-format file.
        ServiceResult<AutomationDTO> result = automationPublicService.forCustomFormatFiles(filePart, testCycleFilePart,
                projectKey, autoCreateTestCases);
        return buildResponse(result);
    }

    @POST
    @Path("/execution/cucumber/{projectKey}")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({MediaType.APPLICATION_JSON})
    public Response executeFromCucumberFile(@PathParam("projectKey") String projectKey,
                                                    @MultipartFormParam("file") FilePart filePart,
                                                    @MultipartFormParam("testCycle") FilePart testCycleFilePart,
                                                    @QueryParam("autoCreateTestCases") @DefaultValue("false") Boolean autoCreateTestCases) {
        // Follows the same flow as the custom-format upload; only the service method that parses
        // the file differs.
        ServiceResult<AutomationDTO> result = automationPublicService.forCucumberFiles(filePart, testCycleFilePart,
                projectKey, autoCreateTestCases);
        return buildResponse(result);
    }

    @GET
    @Path("/testcases")
    @Consumes({MediaType.APPLICATION_JSON})
    @Produces({MediaType.MULTIPART_FORM_DATA, MediaType.APPLICATION_JSON})
    public Response getTestCasesBdd(@QueryParam("tql") String tql) {
        ServiceResult<File> result;
        // EmptyZipFileException from the export is answered with 204 No Content instead of an
        // empty download.
        try {
            result = automationPublicService.exportFeaturesFiles(tql);
        } catch (EmptyZipFileException ex) {
            return Response.noContent().build();
        }
        // The method declares both multipart and JSON as produced types, so the error response
        // sets JSON explicitly to keep the validation result serialised as JSON.
        if (result.getValidationResult().hasError()) {
            return Response
                    .status(Response.Status.BAD_REQUEST)
                    .type(MediaType.APPLICATION_JSON)
                    .entity(result.getValidationResult())
                    .build();
        }
        // The exported File becomes the body, and Content-Disposition always names it
        // bdd-testcases.zip, whatever the query.
        return Response
                .ok(result.getResult(), MediaType.MULTIPART_FORM_DATA)
                .header("Content-Disposition", "attachment; filename=\"" + "bdd-testcases.zip" + "\"")
                .build();
    }

    /**
     * A validation error gives 400 with the validation result as body; otherwise 200 with the
     * AutomationDTO.
     */
    private Response buildResponse(ServiceResult<AutomationDTO> result) {
        if (result.getValidationResult().hasError()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(result.getValidationResult()).build();
        } else {
            return Response.ok(result.getResult()).build();
        }
    }
}
