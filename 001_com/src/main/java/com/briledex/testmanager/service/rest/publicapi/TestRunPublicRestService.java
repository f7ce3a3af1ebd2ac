/*
 * Exposes test runs as a JSON REST API under /testrun. Through it a client can search, create and
 * read runs, record and update test results for a run and test case, list results, delete a run,
 * and upload or list attachments. Each handler passes its path and query parameters to an injected
 * service and turns the answer into an HTTP response. Create-style calls go through
 * processResponse, which maps a validation error to 400 and success to 201. Deletion goes straight
 * to the test cycle facade, and uploads read the form's "file" part before handing a writer to the
 * test run service.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.zaldaria.tm4j.core.testcycle.TestCycleFacade;
import com.atlassian.annotations.PublicApi;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartForm;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.model.TestResultDTO;
import com.briledex.testmanager.service.model.TestRunDTO;
import com.briledex.testmanager.service.publicservice.TestResultsByTestRunPublicService;
import com.briledex.testmanager.service.publicservice.TestRunPublicService;
import com.briledex.testmanager.service.rest.publicapi.dto.factory.AttachmentFactory;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/testrun")
@PublicApi
public class TestRunPublicRestService {

    private final TestRunPublicService testRunPublicService;
    /**
     * Used only by deleteTestRun; all other run operations go through testRunPublicService.
     */
    private final TestCycleFacade testCycleFacade;
    private final AttachmentService attachmentService;
    private final TestResultsByTestRunPublicService testResultsByTestRunPublicService;
    private final AttachmentFactory attachmentFactory;

    @Inject
    public TestRunPublicRestService(final TestRunPublicService testRunPublicService ,
                                    final TestCycleFacade testCycleFacade,
                                    final AttachmentService attachmentService,
                                    final TestResultsByTestRunPublicService testResultsByTestRunPublicService,
                                    final AttachmentFactory attachmentFactory) {
        this.testRunPublicService = testRunPublicService;
        this.testCycleFacade = testCycleFacade;
        this.attachmentService = attachmentService;
        this.testResultsByTestRunPublicService = testResultsByTestRunPublicService;
        this.attachmentFactory = attachmentFactory;
    }

    /**
     * A successful search answers 200 rather than the 201 used by the create endpoints, and a
     * validation error becomes 400 with the validation result as body. startAt and maxResults are
     * boxed, so absent query parameters reach the service as null.
     */
    @GET
    @Path("/search")
    @Produces(MediaType.APPLICATION_JSON)
    public Response searchTestRuns(@QueryParam("query") String kqlQuery, @QueryParam("fields") String fields , @QueryParam("startAt") final Integer startAt,
                                   @QueryParam("maxResults") final Integer maxResults) {
        ServiceResult serviceResult = testRunPublicService.search(kqlQuery, fields , startAt, maxResults);
        if (serviceResult.getValidationResult().hasError())
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        return Response.ok(serviceResult.getResult()).build();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createTestRun(TestRunDTO testRunDTO) throws Exception {
        return processResponse(testRunPublicService.createTestRun(testRunDTO));
    }

    /**
     * Wraps the service's return value directly in a 200 response without the ServiceResult
     * validation check used elsewhere, so any handling of an unknown key happens inside the
     * service.
     */
    @GET
    @Path("/{testRunKey}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestRun(@PathParam("testRunKey") final String testRunKey , @QueryParam("fields") final String fields) {
        return Response.ok(testRunPublicService.getTestRun(testRunKey , fields)).build();
    }

    /**
     * Records a batch of results against one run; the single userKey and environment query
     * parameters apply to every result in the list, and the answer is 201 or 400 via
     * processResponse.
     */
    @POST
    @Path("/{testRunKey}/testresults")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createTestResults(final List<TestResultDTO> testResultsDTO,
                                      @PathParam("testRunKey") final String testRunKey,
                                      @QueryParam("userKey") final String userKey,
                                      @QueryParam("environment") final String environment) throws Exception{
        return processResponse(testRunPublicService.createTestResults(testRunKey , testResultsDTO , userKey , environment));
    }

    /**
     * Returns 200 with all results the service finds for the run key.
     */
    @GET
    @Path("/{testRunKey}/testresults")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultsByTestRun(@PathParam("testRunKey") final String testRunKey) {
        return Response.ok(testResultsByTestRunPublicService.getAll(testRunKey)).build();
    }

    /**
     * Records one result for a single test case within the run; the service receives both keys
     * plus the optional user and environment.
     */
    @POST
    @Path("/{testRunKey}/testcase/{testCaseKey}/testresult")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createTestResult(final TestResultDTO testResultDTO,
                                     @PathParam("testRunKey") final String testRunKey,
                                     @PathParam("testCaseKey") final String testCaseKey,
                                     @QueryParam("userKey") final String userKey,
                                     @QueryParam("environment") final String environment) throws Exception {
        ServiceResult testResult = testRunPublicService.createTestResult(testResultDTO , testRunKey, testCaseKey , userKey , environment);
        return processResponse(testResult);
    }

    /**
     * Shares its path with createTestResult and is told apart only by PUT. It repeats the
     * validation check from processResponse inline but answers 200 instead of 201 on success.
     */
    @PUT
    @Path("/{testRunKey}/testcase/{testCaseKey}/testresult")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateLastTestResult(final TestResultDTO testResultDTO,
                                         @PathParam("testRunKey") final String testRunKey,
                                         @PathParam("testCaseKey") final String testCaseKey,
                                         @QueryParam("userKey") final String userKey,
                                         @QueryParam("environment") final String environment) throws Exception {
        ServiceResult serviceResult = testRunPublicService.updateLastTestResult(testResultDTO , testRunKey, testCaseKey , userKey , environment);
        if (serviceResult.getValidationResult().hasError())
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        return Response.ok(serviceResult.getResult()).build();
    }

    /**
     * The run key is passed to the facade as a test cycle key. The response is 204 with no body
     * whenever the call returns without throwing.
     */
    @DELETE
    @Path("/{testRunKey}")
    public Response deleteTestRun(@PathParam("testRunKey") String testRunKey) {
        testCycleFacade.deleteTestCycleByKey(testRunKey);
        return Response.status(Response.Status.NO_CONTENT).build();
    }

    /**
     * A ServiceResult whose validation result has an error yields 400 with that validation result
     * as body; otherwise 201 with the result. Non-creating endpoints build their own 200 variant
     * instead.
     */
    private Response processResponse(final ServiceResult serviceResult) {
        if (serviceResult.getValidationResult().hasError())
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        return Response.status(Response.Status.CREATED).entity(serviceResult.getResult()).build();
    }

    /**
     * Loads the run's attachment entities and maps each to a DTO carrying a download URL; an empty
     * array gives an empty JSON list.
     */
    @GET
    @Path("/{testRunKey}/attachments")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAttachments(@PathParam("testRunKey") final String testRunKey) {
        AttachmentEntity[] attachments = attachmentService.getAllForTestRun(testRunKey);
        return Response.ok(attachmentFactory.create(attachments)).build();
    }

    /**
     * Both the plural and the singular path delegate to createAttachment, so any change to upload
     * handling applies to both.
     */
    @POST
    @Path("/{testRunKey}/attachments")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response attachFile(@PathParam("testRunKey") final String testRunKey, final MultipartForm form) throws IOException {
        return createAttachment(testRunKey, form);
    }

    /**
     * Legacy singular path; behaves the same as {@link #attachFile}.
     */
    @POST
    @Path("/{testRunKey}/attachment")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response attachFileLegacy(@PathParam("testRunKey") final String testRunKey, final MultipartForm form) throws IOException {
        return createAttachment(testRunKey, form);
    }

    /**
     * Rejects the request with 400 unless the form has a part named "file" whose name and input
     * stream are both non-null. The part's name and stream are then handed to
     * createAttachmentWriter.
     */
    private Response createAttachment(final String testRunKey, final MultipartForm form) throws IOException {
        FilePart filePart = form.getFilePart("file");
        if (filePart == null || filePart.getName() == null || filePart.getInputStream() == null) {
            return Response.status(Response.Status.BAD_REQUEST).entity(MessageObjectHelper.createMessageObject("The multipart form param 'file' is required.")).build();
        }
        // The writer and the literal "id" go to attachFileToTestRun, and the field map it returns
        // becomes the 201 body.
        Map<String, Object> attachmentFields = testRunPublicService.attachFileToTestRun(testRunKey, attachmentService.createAttachmentWriter(filePart.getName(), filePart.getInputStream()), "id");
        return Response.status(Response.Status.CREATED).entity(attachmentFields).build();
    }

}
