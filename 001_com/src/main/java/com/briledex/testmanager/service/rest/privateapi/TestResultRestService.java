/*
 * Exposes test results, handled as test executions, under /testresult. Creation and bulk deletion
 * go through the test execution facade; its ServiceResult is checked for validity and becomes a
 * 400 carrying the validation result when invalid. Updates, reads, attachments and the
 * impacted-by-issue lookup go through the test result service. The two script endpoints use the
 * expanded step facade to report whether an execution is outdated against its test case and to
 * refresh it from that test case.
 */
package com.briledex.testmanager.service.rest.privateapi;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.IdAndKeyDTO;
import com.zaldaria.tm4j.core.expandedstep.ExpandedStepFacade;
import com.zaldaria.tm4j.core.testexecution.TestExecutionFacade;
import com.zaldaria.tm4j.core.testexecution.dto.NewTestExecutionDTO;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.briledex.testmanager.service.TestResultService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.utils.CollectionUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/testresult")
public class TestResultRestService {

    private final TestResultService testResultService;

    private final AttachmentService attachmentService;

    private final ExpandedStepFacade expandedStepFacade;
    private final TestExecutionFacade testExecutionFacade;

    public TestResultRestService(TestResultService testResultService, AttachmentService attachmentService,
            ExpandedStepFacade expandedStepFacade, TestExecutionFacade testExecutionFacade) {
        this.testResultService = testResultService;
        this.attachmentService = attachmentService;
        this.expandedStepFacade = expandedStepFacade;
        this.testExecutionFacade = testExecutionFacade;
    }

    @POST
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response createTestResult(NewTestExecutionDTO newTestExecutionDTO) {
        // On success the reply is 201 with the new execution's id and key as the body.
        ServiceResult<IdAndKeyDTO> serviceResult = testExecutionFacade.createTestExecution(newTestExecutionDTO);
        if (!serviceResult.isValid()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }
        return Response.status(Response.Status.CREATED).entity(serviceResult.getResult()).build();
    }

    @PUT
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    @Path("{id}")
    public Response updateTestResult(@PathParam("id") int id, Map<String, Object> testResult) {
        // The path id is passed next to the body map rather than written into it.
        testResultService.updateTestResult(id, testResult);
        return Response.ok().build();
    }

    @POST
    @Path("{id}/attachment")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(APPLICATION_JSON)
    public Response attachFile(@PathParam("id") int id, @MultipartFormParam("file") FilePart filePart)
            throws IOException {
        // The uploaded part is wrapped in an attachment writer before the service attaches it to
        // the result; the third argument is passed as null.
        Map<String, Object> attachmentFields = testResultService.attachFileToTestResult(id,
                attachmentService.createAttachmentWriter(filePart.getName(), filePart.getInputStream()), null);

        return Response.ok(attachmentFields).build();
    }

    @PUT
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response updateTestResults(List<Map<String, Object>> testResults) {
        // This bulk route has no path id, so the maps are handed over exactly as they were sent.
        testResultService.updateTestResults(testResults);
        return Response.ok().build();
    }

    @GET
    @Produces(APPLICATION_JSON)
    @Path("{id}")
    public Response getTestResult(@PathParam("id") String idOrKey, @QueryParam("fields") String fields) {
        Map<String, Object> testResult = testResultService.getTestResult(idOrKey, fields);
        return Response.ok(testResult).build();
    }

    @GET
    @Produces(APPLICATION_JSON)
    @Path("/impactedbyissue")
    public Response getTestResultImpactedByIssue(@QueryParam("issueId") String issueId,
            @QueryParam("fields") String fields) {
        // issueId stays a string, and fields is passed through to the service unchanged.
        return Response.ok(testResultService.getTestResultsImpactedByIssue(issueId, fields)).build();
    }

    @GET
    @Produces(APPLICATION_JSON)
    @Path("{id}/testscriptstatus")
    public Response getTestScriptStatus(@PathParam("id") int id) {
        // The facade's result is unwrapped directly and sent back as {"hasChanges": value},
        // carrying the facade's outdated flag for this execution.
        Boolean isTestExecutionOutdatedFromTestCase = expandedStepFacade.isTestExecutionOutdatedFromTestCase(id)
                .getResult();
        Map<String, Boolean> result = CollectionUtils.newHashMap("hasChanges", isTestExecutionOutdatedFromTestCase);
        return Response.ok(result).build();
    }

    @PUT
    @Produces(APPLICATION_JSON)
    @Path("{id}/updatetestscripts")
    public Response updateTestScripts(@PathParam("id") int testResultId) {
        // The facade's return value is not inspected here; the reply is {"status": true} whenever
        // the call returns without throwing.
        expandedStepFacade.updateTestExecutionFromTestCase(testResultId);
        Map<String, Boolean> result = CollectionUtils.newHashMap("status", true);
        return Response.ok(result).build();
    }

    @POST()
    @Produces(APPLICATION_JSON)
    @Consumes(APPLICATION_JSON)
    @Path("bulk/delete")
    public Response deleteTestResult(List<Integer> testResultIds) {
        // Passes the whole id list to a single facade call; an invalid result answers 400 with its
        // validation result, otherwise 200 with the result value.
        ServiceResult serviceResult = testExecutionFacade.deleteTestExecutionByIds(testResultIds);
        if (!serviceResult.isValid()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }
        return Response.ok(serviceResult.getResult()).build();
    }
}
