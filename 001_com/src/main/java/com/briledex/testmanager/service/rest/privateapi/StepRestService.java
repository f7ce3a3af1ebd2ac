/*
 * Accepts a multipart file upload for a test step and returns the stored attachment's fields as
 * JSON. The attachment service wraps the upload in an AttachmentWriter, and the step service
 * receives only that writer, not the form part.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.briledex.testmanager.service.StepService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.attachment.AttachmentWriter;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/step")
public class StepRestService {

	private final AttachmentService attachmentService;

	private final StepService stepService;

	@Inject
	public StepRestService(AttachmentService attachmentService, StepService stepService) {
		this.attachmentService = attachmentService;
		this.stepService = stepService;
	}

	@POST
	@Path("{id}/attachment")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response attachFile(@PathParam("id") Integer stepId, @MultipartFormParam("file") FilePart filePart)
    		throws IOException {
		// The part's name and input stream build the writer. stepService then attaches it to the
		// step whose id came from the path, passing null as the third argument. An IOException
		// from reading the part propagates to JAX-RS.
		AttachmentWriter attachmentWriter = attachmentService
				.createAttachmentWriter(filePart.getName(), filePart.getInputStream());
		Map<String, Object> attachmentFields = stepService.attachFileToStep(stepId, attachmentWriter, null);
        return Response.ok(attachmentFields).build();
    }
}
