/*
 * Handles attachment upload, download and deletion over REST. Uploads stream the multipart file
 * into an AttachmentService writer, which persists it either as a temporary attachment or as an
 * embedded image. A separate convert call hands temporary records over to the service. Downloads
 * resolve the stored file through an AttachmentReader, and deletions go through AttachmentFacade
 * by id.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.service.attachment.AttachmentReader;
import com.briledex.testmanager.service.attachment.AttachmentService;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.CacheControl;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import org.apache.tika.Tika;

@Path("/attachment")
public class AttachmentRestService {

    private final AttachmentService attachmentService;
    private final AttachmentFacade attachmentFacade;

    public AttachmentRestService(AttachmentService attachmentService, AttachmentFacade attachmentFacade) {
        this.attachmentService = attachmentService;
        this.attachmentFacade = attachmentFacade;
    }

    @POST
    @Path("/temporary")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createTemporaryAttachment(@MultipartFormParam("file") FilePart filePart) throws IOException {
        // No content type is passed on this path; the entity is stored as temporary and its fields
        // are mapped for the JSON reply.
        AttachmentEntity attachmentEntity = attachmentService
                .createAttachmentWriter(filePart.getName(), filePart.getInputStream())
                .persistTemporary();
        return Response.ok(new EntityMapper().mapFields(attachmentEntity)).build();
    }

    @POST
    @Path("/embeddedimage")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createEmbeddedImage(@MultipartFormParam("file") FilePart filePart) throws IOException {
        // Unlike the temporary upload, the multipart content type is passed to the writer.
        AttachmentEntity attachmentEntity = attachmentService
                .createAttachmentWriter(filePart.getName(), filePart.getInputStream(), filePart.getContentType())
                .persist(null);
        // The link is relative and points at this class's /image/{id} endpoint, e.g. id 42 gives
        // "../rest/tests/1.0/attachment/image/42".
        String imageUrl = "../rest/tests/1.0/attachment/image/" + attachmentEntity.getID();
        return Response.ok(ImmutableMap.of("link", imageUrl)).build();
    }

    @POST
    @Path("/convert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response convertTemporaryAttachment(List<Map<String, Object>> temporaryAttachments) {
        ServiceResult<Object> serviceResult = attachmentService.convertTemporaryAttachments(temporaryAttachments);
        // A failed validation returns 400 with the validation result as the body; otherwise the
        // reply is an empty 200.
        if (!serviceResult.isValid()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }
        return Response.ok().build();
    }

    @GET
    @Path("/{id}")
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    public Response downloadAttachment(@PathParam("id") int id) {
        AttachmentReader attachmentReader = attachmentService.createAttachmentReader(id);
        File file = attachmentReader.getAttachmentFile();
        ResponseBuilder response = Response.ok(file);
        CacheControl cacheControl = new CacheControl();
        // The private cache directive lets only the requesting client cache the file, not shared
        // caches.
        cacheControl.setPrivate(true);
        // The stored entity name is placed inside double quotes as the download file name.
        return response.header("Content-Disposition", "attachment; filename=\"" + attachmentReader.getEntity().getName() + "\"")
                .cacheControl(cacheControl)
                .build();
    }

    @GET
    @Path("/image/{id}")
    public Response downloadImage(@PathParam("id") int id) throws IOException {
        AttachmentReader attachmentReader = attachmentService.createAttachmentReader(id);
        File file = attachmentReader.getAttachmentFile();
        ResponseBuilder response = Response.ok(file);
        CacheControl cacheControl = new CacheControl();
        cacheControl.setPrivate(true);
        String mediaType = new Tika().detect(file);
        return response.cacheControl(cacheControl)
                .type(mediaType.startsWith("image/") ? mediaType : MediaType.APPLICATION_OCTET_STREAM)
                .build();
    }

    @DELETE
    @Path("/{id}")
    public Response deleteAttachment(@PathParam("id") int id) {
        // The facade takes a list, so the single id is wrapped in a one-element list.
        attachmentFacade.deleteAttachmentByIds(Collections.singletonList(id));
        return Response.ok().build();
    }

    @DELETE
    @Path("/{entityType}/temp/{id}")
    public Response deleteTemporaryAttachment(@PathParam("id") int id) {
        attachmentFacade.deleteAttachmentByIds(Collections.singletonList(id));
        return Response.ok().build();
    }
}
