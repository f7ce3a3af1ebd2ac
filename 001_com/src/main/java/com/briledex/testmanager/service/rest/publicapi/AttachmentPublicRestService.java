/*
 * Exposes a public DELETE endpoint that removes one attachment by id through the attachment
 * facade, answering 204 with no body when the result is valid and 400 carrying the validation
 * result otherwise.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.atlassian.annotations.PublicApi;

import java.util.Collections;

import javax.inject.Inject;
import javax.ws.rs.DELETE;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/attachments")
@PublicApi
public class AttachmentPublicRestService {

    private final AttachmentFacade attachmentFacade;

    @Inject
    public AttachmentPublicRestService(AttachmentFacade attachmentFacade) {
        this.attachmentFacade = attachmentFacade;
    }

    @DELETE
    @Path("/{id}")
    @Produces({MediaType.APPLICATION_JSON})
    public Response deleteAttachment(@PathParam("id") int id) {
        // The facade takes a list of ids, so the single path id is wrapped in a one-element list;
        // deleting id 7 sends [7].
        ServiceResult<Object> serviceResult = attachmentFacade.deleteAttachmentByIds(Collections.singletonList(id));

        if (serviceResult.isValid()) {
            return Response.status(Response.Status.NO_CONTENT).build();
        } else {
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }
    }
}
