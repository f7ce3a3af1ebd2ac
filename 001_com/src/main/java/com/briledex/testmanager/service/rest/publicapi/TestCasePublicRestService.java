/*
 * Exposes test case operations under the /testcase path as JSON endpoints: create, read, update,
 * delete, search, the latest test result, and attachment upload and listing. Each handler passes
 * its path key, query values or body to one injected service and turns the answer into a JAX-RS
 * Response. Create, update and search go through processResponse, which maps a ServiceResult with
 * validation errors to 400 and otherwise to the success status the handler picks. Both attachment
 * upload routes share createAttachment, which checks the multipart "file" part before any service
 * is called. The handlers keep no state of their own beyond the injected services.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.atlassian.annotations.PublicApi;
import com.atlassian.jira.util.json.JSONException;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartForm;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.TestCaseService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.model.TestCaseDTO;
import com.briledex.testmanager.service.model.UpdateTestCaseDTO;
import com.briledex.testmanager.service.publicservice.TestCasePublicService;
import com.briledex.testmanager.service.publicservice.TestResultsByTestCasePublicService;
import com.briledex.testmanager.service.rest.publicapi.dto.factory.AttachmentFactory;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;
import static javax.ws.rs.core.MediaType.MULTIPART_FORM_DATA;
import static javax.ws.rs.core.Response.Status.BAD_REQUEST;
import static javax.ws.rs.core.Response.Status.CREATED;
import static javax.ws.rs.core.Response.Status.NOT_FOUND;
import static javax.ws.rs.core.Response.Status.NO_CONTENT;
import static javax.ws.rs.core.Response.Status.OK;

@Path("/testcase")
@PublicApi
public class TestCasePublicRestService {

    /**
     * Collaborators set once by the constructor and only read afterwards. testCasePublicService
     * serves create, read, update, delete and search. testCaseService is used only to attach
     * files. attachmentService both lists attachments and builds the writer for an upload.
     */
    private final TestCasePublicService testCasePublicService;
    private final TestCaseService testCaseService;
    private final AttachmentService attachmentService;
    private final TestResultsByTestCasePublicService testResultsByTestCasePublicService;
    private final AttachmentFactory attachmentFactory;

    /**
     * Every service must be supplied here, because the handlers use the fields without any null
     * check.
     */
    @Inject
    public TestCasePublicRestService(TestCasePublicService testCasePublicService,
                                     TestCaseService testCaseService,
                                     AttachmentService attachmentService,
                                     TestResultsByTestCasePublicService testResultsByTestCasePublicService,
                                     AttachmentFactory attachmentFactory) {
        this.testCasePublicService = testCasePublicService;
        this.testCaseService = testCaseService;
        this.attachmentService = attachmentService;
        this.testResultsByTestCasePublicService = testResultsByTestCasePublicService;
        this.attachmentFactory = attachmentFactory;
    }

    @ApiResponses(value = {
            @ApiResponse(code = 201, message = "The Test Case was successfully created."),
            @ApiResponse(code = 400, message = "Some parameters are invalid or not found."),
            @ApiResponse(code = 401, message = "Authentication error. See http://docs.atlassian.com/jira/REST/latest.")})
    @ApiOperation(value = "Create Test Case",

            notes = "Whitespace is not allowed for labels, and it will be replaced by an underscore character.\n" +
                    "The field type of Test Script can have the values PLAIN_TEXT, STEP_BY_STEP or BDD. The field text describes the content of the plain text or BDD test script; otherwise, the steps can be described as objects using the field steps.\n" +
                    "Call To Tests can be added to the steps list by using the field testCaseKey with a Test Case key as value.\n" +
                    "The optional field folder, if defined, must contain an existent folder name. No folder will be created.\n" +
                    "The fields status and priority will be set to default values if not defined.\n" +
                    "The optional field parameters has two attributes: variables and entries. For attribute variables, two types are allowed: FREE_TEXT and DATA_SET. If using DATA_SET, an extra field should be informed, having the name of the dataset. If the dataset doesn\u2019t exist, it will be automatically created. Attribute entries must only have values matching the informed variables. If a value of a dataset doesn\u2019t exist, it will be automatically created for that dataset. Check the examples below for more details."
    )
    @POST
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response createTestCase(@ApiParam TestCaseDTO testCaseDTO) throws Exception {
        // A body that fails validation yields 400 with the ValidationResult as the entity;
        // otherwise 201 Created carries whatever the service returned as its result.
        return processResponse(testCasePublicService.createTestCase(testCaseDTO), CREATED);
    }

    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "The Test Case was successfully updated."),
            @ApiResponse(code = 400, message = "Some parameters are invalid or not found."),
            @ApiResponse(code = 401, message = "Authentication error. See http://docs.atlassian.com/jira/REST/latest.")})
    @ApiOperation(value = "Updates a Test Case.",
            notes = "Whitespace is not allowed for labels, and it will be replaced by an underscore character.\n" +
                    "The field type of Test Script can have the values PLAIN_TEXT, STEP_BY_STEP or BDD. The field text describes the content of the plain text or BDD test script; otherwise, the steps can be described as objects using the field steps.\n" +
                    "The field folder, if defined, must contain an existent folder name. No folder will be created.\n" +
                    "Only fields present on the body will be updated. The field projectKey cannot be changed.\n" +
                    "Call To Tests can be added to the steps list by using the field testCaseKey with a Test Case key as value.\n" +
                    "The optional field parameters has two attributes: variables and entries. For attribute variables, two types are allowed: FREE_TEXT and DATA_SET. If using DATA_SET, an extra field should be informed, having the name of the dataset. If the dataset doesn\u2019t exist, it will be automatically created. Attribute entries must only have values matching the informed variables. If a value of a dataset doesn\u2019t exist, it will be automatically created for that dataset. Check the examples below for more details.\n" +
                    "For the field testScript, when it is a step-by-step script:\n\n" +
                    "-If some step is missing in comparison to the target Test Case, it will be deleted.\n" +
                    "-Steps not having id will be considered as a new step and will be created.\n" +
                    "-Steps having id will be considered as existing steps and will be updated."
    )
    @PUT
    @Path("/{testCaseKey}")
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response updateTestCase(@PathParam("testCaseKey") String testCaseKey, @ApiParam  UpdateTestCaseDTO testCase) {
        // Jackson turns the typed DTO into a plain Map, which is then wrapped in a JsonModel, so
        // the service works on JSON field names as keys rather than on the DTO class. A fresh
        // ObjectMapper is built on every call. The path key names the target test case separately
        // from the body.
        ServiceResult serviceResult = testCasePublicService.updateTestCase(testCaseKey, new JsonModel(new ObjectMapper().convertValue(testCase, Map.class)));
        // Success is 200 rather than 201 because an existing test case is changed, not created.
        return processResponse(serviceResult, OK);
    }

    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "The Test Case was successfully retrieved."),
            @ApiResponse(code = 404, message = "No Test Case has been found with the given key."),
            @ApiResponse(code = 401, message = "Authentication error. See http://docs.atlassian.com/jira/REST/latest.") })
    @ApiOperation(value = "Get a Test Case.",
            notes = "Retrieve the Test Case matching the given key.")
    @GET
    @Path("/{testCaseKey}")
    @Produces(APPLICATION_JSON)
    public Response getTestCase(@PathParam("testCaseKey") String testCaseKey, @QueryParam("fields") String fields) {
        // The fields query value is passed on unchanged and is null when the query omits it. The
        // returned map is sent as is with 200; this handler builds no 404 itself.
        Map<String, Object> testCase = testCasePublicService.getTestCase(testCaseKey, fields);
        return Response.ok(testCase).build();
    }

    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "The Test Case Attachments were successfully retrieved."),
            @ApiResponse(code = 404, message = "No Test Case has been found with the given key."),
            @ApiResponse(code = 401, message = "Authentication error. See http://docs.atlassian.com/jira/REST/latest.") })
    @ApiOperation(value = "Get Test Case Attachments.",
            notes = "Retrieve the Test Case Attachments matching the given key.")
    @GET
    @Path("/{testCaseKey}/attachments")
    @Produces(APPLICATION_JSON)
    public Response getAttachments(@PathParam("testCaseKey") String testCaseKey) {
        // Looks attachments up by the test case key. attachmentFactory converts the entity array
        // before it is written, so the stored entities are not serialised directly.
        AttachmentEntity[] attachments = attachmentService.getAllForTestCase(testCaseKey);
        return Response.ok(attachmentFactory.create(attachments)).build();
    }

    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "The Last Test Result was successfully retrieved."),
            @ApiResponse(code = 404, message = "No Test Case has been found with the given key or the Test Case has no results."),
            @ApiResponse(code = 401, message = "Authentication error. See http://docs.atlassian.com/jira/REST/latest.") })
    @ApiOperation(value = "Get last Test Result.",
            notes = "Retrieve the last test result for a given Test Case key.")
    @GET
    @Path("/{testCaseKey}/testresult/latest")
    @Produces(APPLICATION_JSON)
    public Response getLatestTestResult(@PathParam("testCaseKey") String testCaseKey) {
        // A null result means the key has no latest result. That case gets a bare 404 with no
        // body, and any non-null map goes out as 200.
        Map<String, Object> lastTestResult = testResultsByTestCasePublicService.getLatest(testCaseKey);

        if (lastTestResult == null) {
            return Response.status(NOT_FOUND).build();
        }

        return Response.ok(lastTestResult).build();
    }

    @ApiResponses(value = {
            @ApiResponse(code = 204, message = "The Test Case was successfully deleted."),
            @ApiResponse(code = 404, message = "No Test Case has been found with the given key.")
    })
    @ApiOperation(value = "Delete Test Case",
            notes = "Delete the Test Case matching the given key.")
    @DELETE
    @Path("/{testCaseKey}")
    public Response deleteTestCase(@PathParam("testCaseKey") String testCaseKey) {
        // No result is checked. If the call returns normally the response is 204 with no body, so
        // any failure has to surface as an exception from the service.
        testCasePublicService.deleteTestCase(testCaseKey);
        return Response.status(NO_CONTENT).build();
    }

    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "The Test Cases were successfully retrieved."),
            @ApiResponse(code = 400, message = "Some parameters are invalid or not found."),
            @ApiResponse(code = 401, message = "Authentication error. See http://docs.atlassian.com/jira/REST/latest.")})
    @ApiOperation(value = "Search Test Cases.",
            notes = "Retrieve the Test Cases that matches the query passed as parameter.")
    @GET
    @Path("/search")
    @Produces(APPLICATION_JSON)
    public Response searchTestCases(@QueryParam("query") String kqlQuery,
                               @QueryParam("fields") String fields,
                               @QueryParam("startAt") @DefaultValue("0") Integer startAt,
                               @QueryParam("maxResults") @DefaultValue("200") Integer maxResults) {
        // startAt and maxResults fall back to 0 and 200 when the query omits them. For example,
        // "?query=x" searches with startAt 0 and maxResults 200. Validation errors become 400;
        // otherwise the search result is returned with 200.
        return processResponse(testCasePublicService.searchTestCases(kqlQuery, fields, startAt, maxResults), OK);
    }

    @ApiResponses(value = {
            @ApiResponse(code = 201, message = "The attachment was successfully created."),
            @ApiResponse(code = 404, message = "No Test Case has been found with the given key."),
            @ApiResponse(code = 401, message = "Authentication error. See http://docs.atlassian.com/jira/REST/latest.") })
    @ApiImplicitParams(
        @ApiImplicitParam(dataType = "file", name = "file", paramType = "formData", required = true))
    @ApiOperation(value = "Create a new Test Case Attachment.",
            notes = "Create a new attachment on the specified Test Case.")
    @POST
    @Path("/{testCaseKey}/attachments")
    @Consumes(MULTIPART_FORM_DATA)
    @Produces(APPLICATION_JSON)
    public Response attachFile(@PathParam("testCaseKey") String testCaseKey, @ApiParam(name = "file", hidden = true) MultipartForm form) throws IOException, JSONException {
        // This route and the legacy singular "/attachment" route both end in createAttachment, so
        // they behave the same and upload rules are changed there.
        return createAttachment(testCaseKey, form);
    }

    /**
     *
     * @deprecated use instead POST /{testCaseKey}/attachments
     */
    @ApiOperation(value = "Deprecated.",
            notes = "use instead POST /{testCaseKey}/attachments\"")
    @POST
    @Path("/{testCaseKey}/attachment")
    @Consumes(MULTIPART_FORM_DATA)
    @Produces(APPLICATION_JSON)
    public Response attachFileLegacy(@PathParam("testCaseKey") String testCaseKey, MultipartForm form) throws IOException, JSONException {
        // Serves callers of the older singular path. It has no Swagger parameter annotations but
        // shares all of its logic with attachFile.
        return createAttachment(testCaseKey, form);
    }

    private Response createAttachment(@PathParam("testCaseKey") String testCaseKey, MultipartForm form) throws IOException {
        // Only the part named "file" is read; any other parts of the form are ignored.
        FilePart filePart = form.getFilePart("file");

        // The upload needs the part, a file name and a stream. If any of them is missing, the
        // response is 400 with a message object and no service is called.
        if (filePart == null
                || filePart.getName() == null
                || filePart.getInputStream() == null) {
            return Response.status(BAD_REQUEST)
                    .entity(MessageObjectHelper.createMessageObject("The multipart form param 'file' is required."))
                    .build();
        }

        // The writer is built from the part's name and stream and handed to testCaseService
        // together with the literal "id". The returned field map becomes the body of the 201
        // response.
        Map<String, Object> attachmentFields = testCaseService.attachFileToTestCase(testCaseKey,
                attachmentService.createAttachmentWriter(filePart.getName(), filePart.getInputStream()),
                "id");
        return Response.status(CREATED)
                .entity(attachmentFields)
                .build();
    }

    /**
     * Shared by create, update and search. A ServiceResult whose ValidationResult has errors
     * becomes 400 with that ValidationResult as the body; otherwise the response has successStatus
     * with getResult() as the body. For example, createTestCase passes CREATED, so a clean result
     * gives 201 and an invalid one gives 400.
     */
    private Response processResponse(ServiceResult serviceResult, Response.Status successStatus) {
        if (serviceResult.getValidationResult().hasError()){
          return  Response.status(BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }

        return Response.status(successStatus).entity(serviceResult.getResult()).build();
    }
}
