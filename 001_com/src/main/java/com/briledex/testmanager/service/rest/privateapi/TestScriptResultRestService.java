/*
 * Exposes test script result endpoints under /testscriptresult: updating one result by id,
 * updating a list of results, and attaching an uploaded file to one result, each delegated to
 * TestScriptResultService. Only the single update also publishes a test cycle changed event and a
 * test execution changed event from this layer.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.service.TestScriptResultService;
import com.briledex.testmanager.service.attachment.AttachmentService;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/testscriptresult")
public class TestScriptResultRestService {
    private final TestScriptResultService testScriptResultService;
    private final AttachmentService attachmentService;

    public TestScriptResultRestService(TestScriptResultService testScriptResultService,
                                       AttachmentService attachmentService) {
        this.testScriptResultService = testScriptResultService;
        this.attachmentService = attachmentService;
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("{id}")
    public Response updateTestScriptResult(@PathParam("id") int id, Map<String, Object> testScriptResult) {
        // The updated entity returned by the service is wrapped in a one-element list because both
        // publish methods take a list.
        final TestScriptResultEntity testScriptResultEntity = testScriptResultService.updateTestScriptResult(id, testScriptResult);
        final List<TestScriptResultEntity> testScriptResultEntities = Collections.singletonList(testScriptResultEntity);

        // Publishing runs only after the update returns, so the events are built from the updated
        // entity; the cycle event goes out before the execution event.
        testScriptResultService.publishTestCycleChangedEventForTestScriptResults(testScriptResultEntities);
        testScriptResultService.publishTestExecutionChangedEventForTestScriptResults(testScriptResultEntities);

        return Response.ok().build();
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateTestScriptResults(List<Map<String, Object>> testScriptResults) {
        // The bulk path sends the whole list to the service in one call and does not call either
        // publish method itself.
        testScriptResultService.updateTestScriptResults(testScriptResults);
        return Response.ok().build();
    }

    @POST
    @Path("{id}/attachment")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response attachFile(@PathParam("id") int id, @MultipartFormParam("file") FilePart filePart) throws IOException {
        // The file part's name and stream become an AttachmentWriter for the result with the given
        // numeric id, and the map the service returns is the response body.
        Map<String, Object> attachmentFields = testScriptResultService.attachFileToTestScriptResult(id, attachmentService.createAttachmentWriter(filePart.getName(), filePart.getInputStream()));
        return Response.ok(attachmentFields).build();
    }
}
