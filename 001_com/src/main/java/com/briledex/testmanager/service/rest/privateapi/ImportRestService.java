/*
 * Private REST endpoints under /import that delegate to ImportService. uploadFile passes the
 * multipart file, appId and projectId straight on. The field-mapping, data-mapping and import
 * calls each take an ImportConfig, resolve its attachmentId to a File through AttachmentService,
 * and hand the file and the config together to the service. Those three calls therefore need an
 * attachment id that names an existing attachment. getImportStatus reads the state of an import by
 * its id.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.filetransformer.EmptyFileException;
import com.zaldaria.atm.fileimporter.filetransformer.UnparseableFileException;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.service.ImportService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.rest.publicapi.MessageObjectHelper;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Test case import from files: the uploaded file is kept as an attachment, whose id the import
 * configuration of the later calls carries.
 */
@Path("/import")
public class ImportRestService {

    private final ImportService importService;
    private final AttachmentService attachmentService;

    @Inject
    public ImportRestService(ImportService importService, AttachmentService attachmentService) {
        this.importService = importService;
        this.attachmentService = attachmentService;
    }

    /**
     * Only EmptyFileException and UnparseableFileException become a 400 response, with the
     * exception message wrapped in a message object; IOException and any other failure propagate
     * to the REST framework.
     */
    @POST
    @Path("/file")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response uploadFile(@MultipartFormParam("file") FilePart filePart, @QueryParam("appId") String appId,
                               @QueryParam("projectId") Integer projectId) throws IOException {
        try {
            return Response.ok(importService.uploadFile(filePart, appId, projectId)).build();
        } catch (EmptyFileException | UnparseableFileException e) {
            return Response.status(Response.Status.BAD_REQUEST).entity(MessageObjectHelper.createMessageObject(e.getMessage())).build();
        }
    }

    @POST
    @Path("/fieldmappings")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response getFieldMappings(ImportConfig importConfig) throws Exception {
        // Field mappings are computed from the attached file and the config sent, and the
        // service's result is returned unchanged as the JSON body.
        return Response.ok(importService.getFieldMappings(getFile(importConfig), importConfig)).build();
    }

    @POST
    @Path("/datamappings")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response getDataMappings(ImportConfig importConfig) throws Exception {
        return Response.ok(importService.getDataMappings(getFile(importConfig), importConfig)).build();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response importFile(ImportConfig importConfig) throws Exception {
        // The import result goes through a new EntityMapper's mapFields before it is serialised,
        // unlike the other endpoints, which return the service result as it is.
        return Response.ok(new EntityMapper().mapFields(importService.importFile(getFile(importConfig), importConfig))).build();
    }

    @GET
    @Path("/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getImportStatus(@PathParam("id") int id) {
        return Response.ok(importService.getImportStatus(id)).build();
    }

    /**
     * importConfig must not be null, because its attachmentId is read directly; that id selects
     * the attachment whose file the reader returns.
     */
    private File getFile(ImportConfig importConfig) {
        return attachmentService.createAttachmentReader(importConfig.attachmentId).getAttachmentFile();
    }
}
