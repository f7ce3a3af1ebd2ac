/*
 * Serves test plans under /testplan: fetch by key, search by query, create, update, delete, and
 * attachment upload and listing. Creation goes to a separate create service. Searches go to a
 * query service whose matches the plan service then expands, and all other calls go to the plan
 * service. Create and update share processResponse, which returns 400 with the ValidationResult on
 * errors and the given success status otherwise.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.atlassian.annotations.PublicApi;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartForm;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.model.TestPlanDTO;
import com.briledex.testmanager.service.publicservice.KQLSearchService;
import com.briledex.testmanager.service.publicservice.TestPlanCreatePublicService;
import com.briledex.testmanager.service.publicservice.TestPlanPublicService;
import com.briledex.testmanager.service.rest.publicapi.dto.factory.AttachmentFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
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
import static javax.ws.rs.core.Response.Status.NO_CONTENT;
import static javax.ws.rs.core.Response.Status.OK;

@Path("/testplan")
@PublicApi
public class TestPlanPublicRestService {

    private final TestPlanPublicService testPlanPublicService;
    private final TestPlanCreatePublicService testPlanCreatePublicService;
    private final KQLSearchService kqlSearchService;
    private final AttachmentService attachmentService;
    private final AttachmentFactory attachmentFactory;

    /**
     * All five services must be supplied, because the handlers use the fields without any null
     * check.
     */
    public TestPlanPublicRestService(TestPlanPublicService testPlanPublicService,
                                     TestPlanCreatePublicService testPlanCreatePublicService,
                                     KQLSearchService kqlSearchService,
                                     AttachmentService attachmentService,
                                     AttachmentFactory attachmentFactory) {
        this.testPlanPublicService = testPlanPublicService;
        this.testPlanCreatePublicService = testPlanCreatePublicService;
        this.kqlSearchService = kqlSearchService;
        this.attachmentService = attachmentService;
        this.attachmentFactory = attachmentFactory;
    }

    @GET
    @Path("/{testPlanKey}")
    @Produces(APPLICATION_JSON)
    public Response getTestCase(@PathParam("testPlanKey") String testPlanKey, @QueryParam("fields") String fields) {
        // The fields value is forwarded as received and is null when absent; the plan service's
        // answer is sent with 200.
        return Response.ok(testPlanPublicService.getTestPlan(testPlanKey, fields)).build();
    }

    @GET
    @Path("/search")
    @Produces(APPLICATION_JSON)
    public Response search(@QueryParam("query") String kql,
                           @QueryParam("fields") String fields,
                           @QueryParam("startAt") Integer startAt,
                           @QueryParam("maxResults") Integer maxResults) {

        // Unlike the test case search, startAt and maxResults have no defaults here, so they
        // arrive as null when omitted. The query service only finds the matches; fields is applied
        // later by getTestPlans.
        ServiceResult serviceResult = kqlSearchService.searchForTestPlans(kql, startAt, maxResults);
        if (serviceResult.getValidationResult().hasError()){
            return  Response.status(BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }

        // The result is treated as a List. An empty match returns 200 with an empty JSON array and
        // skips getTestPlans entirely.
        if (((List<?>)serviceResult.getResult()).isEmpty()){
            return Response.ok(new ArrayList<>()).build();
        }

        // The raw list of matches is passed with fields to build the items of the response.
        return Response.ok(testPlanPublicService.getTestPlans((List) serviceResult.getResult(), fields)).build();
    }

    @GET
    @Path("/{testPlanKey}/attachments")
    @Produces(APPLICATION_JSON)
    public Response getAttachments(@PathParam("testPlanKey") String testPlanKey) {
        // Works like the test case listing, but looks attachments up by the test plan key and
        // converts them through attachmentFactory.
        AttachmentEntity[] attachments = attachmentService.getAllForTestPlan(testPlanKey);
        return Response.ok(attachmentFactory.create(attachments)).build();
    }

    @POST
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response createTestPlan(TestPlanDTO testPlanDTO) throws Exception {
        // Returns 201 with the created plan, or 400 with the ValidationResult when validation
        // fails.
        return processResponse(testPlanCreatePublicService.createTestPlan(testPlanDTO), CREATED);
    }

    @POST
    @Path("/{testPlanKey}/attachments")
    @Consumes(MULTIPART_FORM_DATA)
    @Produces(APPLICATION_JSON)
    public Response attachFile(@PathParam("testPlanKey") String testPlanKey, MultipartForm form) throws IOException {
        return createAttachment(testPlanKey, form);
    }

    @PUT
    @Path("/{testPlanKey}")
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response updateTestPlan(@PathParam("testPlanKey") String key, Map<String, Object> testPlan) {
        // The body is bound straight to a Map and wrapped in JsonModel, so no DTO conversion
        // happens here; success is 200.
        return processResponse(testPlanPublicService.updateTestPlan(key, new JsonModel(testPlan)), OK);
    }

    @DELETE
    @Path("/{testPlanKey}")
    public Response delete(@PathParam("testPlanKey") String testPlanKey) {
        // 204 is returned whenever the delete call returns normally, so failures have to come as
        // exceptions.
        testPlanPublicService.deleteTestPlan(testPlanKey);
        return Response.status(NO_CONTENT).build();
    }

    private Response processResponse(ServiceResult serviceResult, Response.Status successStatus) {
        if (serviceResult.getValidationResult().hasError()){
            return Response.status(BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }

        return Response.status(successStatus).entity(serviceResult.getResult()).build();
    }

    private Response createAttachment(String testPlanKey, MultipartForm form) throws IOException {
        // Only the multipart part named "file" is used.
        FilePart filePart = form.getFilePart("file");

        // A missing part, file name or stream gives 400 with a message object before any
        // attachment is written.
        if (filePart == null
                || filePart.getName() == null
                || filePart.getInputStream() == null) {
            return Response.status(BAD_REQUEST)
                    .entity(MessageObjectHelper.createMessageObject("The multipart form param 'file' is required."))
                    .build();
        }

        // The writer built from the part's name and stream goes to the plan service with the
        // literal "id". Its returned field map is sent back with 201.
        Map<String, Object> attachmentFields = testPlanPublicService.attachFileToTestPlan(testPlanKey,
                attachmentService.createAttachmentWriter(filePart.getName(), filePart.getInputStream()),
                "id");
        return Response.status(CREATED)
                .entity(attachmentFields)
                .build();
    }
}
