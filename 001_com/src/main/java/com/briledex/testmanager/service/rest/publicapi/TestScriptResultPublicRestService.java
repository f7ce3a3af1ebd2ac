/*
 * Handles attachments on single steps of a test result, addressed as
 * /testresult/{id}/step/{index}. Listing loads the step's script result by result id and index and
 * maps its attachments through AttachmentFactory. Uploading on either the plural or the singular
 * path runs through createAttachment. There AttachmentHelper validates the multipart form and its
 * writer goes to TestScriptResultService.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.atlassian.annotations.PublicApi;
import com.atlassian.plugins.rest.common.multipart.MultipartForm;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.service.TestScriptResultService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.attachment.AttachmentWriter;
import com.briledex.testmanager.service.rest.publicapi.dto.factory.AttachmentFactory;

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

@Path("/testresult/{id}/step")
@PublicApi
public class TestScriptResultPublicRestService {

    private final AttachmentService attachmentService;
    private final TestScriptResultService testScriptResultService;
    private final AttachmentFactory attachmentFactory;
    private final AttachmentHelper attachmentHelper;

    @Inject
    public TestScriptResultPublicRestService(final AttachmentService attachmentService, final AttachmentFactory attachmentFactory, final TestScriptResultService testScriptResultService, final AttachmentHelper attachmentHelper) {
        this.attachmentService = attachmentService;
        this.attachmentFactory = attachmentFactory;
        this.testScriptResultService = testScriptResultService;
        this.attachmentHelper = attachmentHelper;
    }

    @GET
    @Path("/{index}/attachments")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAttachments(@PathParam("id") final int testResultId, @PathParam("index") final Integer index) {
        // The step is looked up by test result id and step index; the entity's attachments become
        // the 200 body, and an empty set gives an empty list.
        TestScriptResultEntity testScriptResult = testScriptResultService.getTestScriptResult(testResultId, index);
        return Response.ok(attachmentFactory.create(testScriptResult.getAttachments())).build();
    }

    @POST
    @Path("/{index}/attachments")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response attachFile(@PathParam("id") final int testResultId, @PathParam("index") final int stepIndex, final MultipartForm form) throws IOException {
        // Same handling as the singular path below; both delegate to createAttachment so their
        // behaviour cannot drift apart.
        return createAttachment(testResultId, stepIndex, form);
    }

    @POST
    @Path("/{index}/attachment")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response attachFileLegacy(@PathParam("id") final int testResultId, @PathParam("index") final int stepIndex, final MultipartForm form) throws IOException {
        return createAttachment(testResultId, stepIndex, form);
    }

    private Response createAttachment(@PathParam("id") int testResultId, @PathParam("index") int stepIndex, MultipartForm form) throws IOException {
        // AttachmentHelper returns null when the form has no usable "file" part. That case becomes
        // 400 with the same message the test run upload uses.
        AttachmentWriter attachmentWriter = attachmentHelper.validateAttachmentFile(form);
        if (attachmentWriter == null) {
            return Response.status(Response.Status.BAD_REQUEST).entity(MessageObjectHelper.createMessageObject("The multipart form param 'file' is required.")).build();
        }
        // The writer and the literal "id" go to the service together with the result id and step
        // index; the returned field map is the 201 body.
        Map<String, Object> attachmentFields = testScriptResultService.attachFileToTestScriptResult(testResultId, stepIndex, attachmentWriter, "id");
        return Response.status(Response.Status.CREATED).entity(attachmentFields).build();
    }


}
