/*
 * Serves test results under /testresult: it creates a result from a JSON body, uploads attachments
 * to a result by numeric id and lists them. Creation is checked with DTOValidator in this class
 * before the public service is called, instead of reading a ServiceResult. Both upload routes
 * share createAttachment, which checks the "file" part, builds an attachment writer and hands it
 * to TestResultService.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.atlassian.annotations.PublicApi;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartForm;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.service.TestResultService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.attachment.AttachmentWriter;
import com.briledex.testmanager.service.model.TestResultDTO;
import com.briledex.testmanager.service.publicservice.TestResultPublicService;
import com.briledex.testmanager.service.rest.publicapi.dto.factory.AttachmentFactory;
import com.briledex.testmanager.service.validation.DTOValidator;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;
import static javax.ws.rs.core.MediaType.MULTIPART_FORM_DATA;
import static javax.ws.rs.core.Response.Status.BAD_REQUEST;
import static javax.ws.rs.core.Response.Status.CREATED;

@Path("/testresult")
@PublicApi
public class TestResultPublicRestService {
    private final DTOValidator dtoValidator;
    private final TestResultPublicService testResultPublicService;
    private final TestResultService testResultService;
    private final AttachmentService attachmentService;
    private final AttachmentFactory attachmentFactory;

    @Inject
    public TestResultPublicRestService(DTOValidator dtoValidator, TestResultPublicService testResultPublicService,
                                       TestResultService testResultService, AttachmentService attachmentService,
                                       AttachmentFactory attachmentFactory) {
        this.dtoValidator = dtoValidator;
        this.testResultPublicService = testResultPublicService;
        this.testResultService = testResultService;
        this.attachmentService = attachmentService;
        this.attachmentFactory = attachmentFactory;
    }

    @POST
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response createTestResult(TestResultDTO testResultDTO) throws Exception {
        // Validation runs first, so an invalid body never reaches createTestResult.
        ValidationResult validationResult = dtoValidator.validate(testResultDTO);

        // On error the ValidationResult itself is sent as the 400 body.
        if (validationResult.hasError()) {
            return Response.status(BAD_REQUEST).entity(validationResult).build();
        }
        // The service's return value is sent unchanged with 201.
        return Response.status(CREATED).entity(testResultPublicService.createTestResult(testResultDTO)).build();
    }

    @POST
    @Path("/{id}/attachments")
    @Consumes(MULTIPART_FORM_DATA)
    @Produces(APPLICATION_JSON)
    public Response attachFile(@PathParam("id") int id, MultipartForm form) throws IOException {
        // The id path segment binds to an int, so it must be numeric before this method runs.
        return createAttachment(id, form);
    }

    /**
     *
     * @deprecated use instead POST /{id}/attachments
     */
    @POST
    @Path("/{id}/attachment")
    @Consumes(MULTIPART_FORM_DATA)
    @Produces(APPLICATION_JSON)
    public Response attachFileLegacy(@PathParam("id") int id, MultipartForm form) throws IOException {
        // Serves the older singular "/attachment" route and shares every step with attachFile.
        return createAttachment(id, form);
    }

    @GET
    @Path("/{id}/attachments")
    @Produces(APPLICATION_JSON)
    public Response getAttachments(@PathParam("id") Integer testResultId) {
        // attachmentFactory converts the result's attachment entities before they are written with
        // 200.
        AttachmentEntity[] attachments = attachmentService.getAllForTestResult(testResultId);
        return Response.ok(attachmentFactory.create(attachments)).build();
    }

    private Response createAttachment(@PathParam("id") int id, MultipartForm form) throws IOException {
        FilePart filePart = form.getFilePart("file");

        // If the part, its name or its stream is missing, the response is 400 with a message
        // object and nothing is stored.
        if (filePart == null
                || filePart.getName() == null
                || filePart.getInputStream() == null) {
            return Response.status(BAD_REQUEST)
                    .entity(MessageObjectHelper.createMessageObject("The multipart form param 'file' is required."))
                    .build();
        }

        // The writer is built from the uploaded file name and stream, then attached with the
        // literal "id". The returned fields form the body of the 201 response.
        AttachmentWriter attachmentWriter = attachmentService.createAttachmentWriter(filePart.getName(), filePart.getInputStream());
        Map<String, Object> attachmentFields = testResultService.attachFileToTestResult(id, attachmentWriter, "id");
        return Response.status(CREATED)
                .entity(attachmentFields)
                .build();
    }
}
