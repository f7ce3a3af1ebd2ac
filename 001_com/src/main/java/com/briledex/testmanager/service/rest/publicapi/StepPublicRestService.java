/*
 * Exposes public endpoints that list and add attachments on one test case step, addressed by test
 * case key and step index in the path. The GET loads the step entity through the step service and
 * turns its attachments into DTOs with the attachment factory. The POST has the attachment helper
 * check the multipart form for a file and, if it returns a writer, has the step service attach the
 * file and returns the resulting field map with 201. A form without a usable file gets 400 with a
 * message object. The Swagger annotations only document the endpoints; the responses come from the
 * method bodies.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.atlassian.annotations.PublicApi;
import com.atlassian.plugins.rest.common.multipart.MultipartForm;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.service.StepService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.attachment.AttachmentWriter;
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
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * The class path is joined with each method path, so both endpoints sit at
 * /testcase/{testCaseKey}/step/{stepIndex}/attachments, for example
 * /testcase/ABC-T1/step/0/attachments.
 */
@Path("/testcase/{testCaseKey}/step/")
@PublicApi
public class StepPublicRestService {

    private final AttachmentService attachmentService;
    private final AttachmentFactory attachmentFactory;
    private final StepService stepService;
    private final AttachmentHelper attachmentHelper;

    @Inject
    public StepPublicRestService(AttachmentService attachmentService,
                                 AttachmentFactory attachmentFactory,
                                 StepService stepService,
                                 AttachmentHelper attachmentHelper) {
        this.attachmentService = attachmentService;
        this.attachmentFactory = attachmentFactory;
        this.stepService = stepService;
        this.attachmentHelper = attachmentHelper;
    }

    @GET
    @Path("{stepIndex}/attachments")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get Test Case Step Attachments.",
            notes = "Retrieve the attachments for a test case step")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "The test case step attachment was successfully retrieved."),
            @ApiResponse(code = 404, message = "No Test Case has been found with the given key or the Step Index was not found."),
            @ApiResponse(code = 401, message = "Authentication error. See http://docs.atlassian.com/jira/REST/latest.")
    })
    public Response getAttachments(@PathParam("testCaseKey") String testCaseKey, @PathParam("stepIndex") Integer stepIndex) {
        // This method only ever builds a 200 itself; any other status, such as the documented 404
        // for an unknown key or index, comes from how this lookup fails.
        StepEntity stepEntity = stepService.getStepByTestCaseKeyAndStepIndex(testCaseKey, stepIndex);
        // The entity's attachments are converted by the factory, and its output is the whole JSON
        // body.
        return Response.ok(attachmentFactory.create(stepEntity.getAttachments())).build();
    }

    @POST
    @Path("{stepIndex}/attachments")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Create a Test Case Step Attachment.",
            notes = "Create a new attachment on the specified Step of a Test Case.")
    @ApiImplicitParams({
            // The MultipartForm parameter is hidden from Swagger, so this implicit parameter
            // declares the required "file" form field in the generated docs instead.
            @ApiImplicitParam(
                    dataType = "file",
                    name = "file",
                    paramType = "formData",
                    required = true
            )
    })
    @ApiResponses(value = {
            @ApiResponse(code = 201, message = "The attachment was successfully created."),
            @ApiResponse(code = 404, message = "No Test Case has been found with the given key or the Step Index was not found."),
            @ApiResponse(code = 401, message = "Authentication error. See http://docs.atlassian.com/jira/REST/latest.")
    })
    public Response attachFile(
            @PathParam("testCaseKey") String testCaseKey,
            @PathParam("stepIndex") int stepIndex,
            @ApiParam(hidden = true, name = "file") MultipartForm form
    ) throws IOException {
        // Delegates to createAttachment, which does the form check and the write.
        return createAttachment(testCaseKey, stepIndex, form);
    }

    private Response createAttachment(String testCaseKey, int stepIndex, MultipartForm form) throws IOException {
        // A null writer means the form has no usable 'file' part; the check answers 400 before
        // anything is written to the step.
        AttachmentWriter attachmentWriter = attachmentHelper.validateAttachmentFile(form);
        if (null == attachmentWriter) {
            return Response
                    .status(Response.Status.BAD_REQUEST)
                    .entity(MessageObjectHelper.createMessageObject("The multipart form param 'file' is required."))
                    .build();
        }

        // The literal "id" is passed through to attachFileToStep, and the returned map becomes the
        // 201 body as is; an IOException from writing the file propagates out of attachFile.
        Map<String, Object> attachmentFields = stepService.attachFileToStep(testCaseKey, stepIndex, attachmentWriter, "id");
        return Response.status(Response.Status.CREATED).entity(attachmentFields).build();
    }

}
