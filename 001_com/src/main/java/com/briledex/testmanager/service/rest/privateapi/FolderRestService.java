package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.core.folder.FolderFacade;
import com.zaldaria.tm4j.core.folder.dto.FolderDTO;
import com.zaldaria.tm4j.core.folder.dto.MoveFolderContentDTO;
import com.briledex.testmanager.model.activeobjects.FolderEntity;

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
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/*
*  This is to perform CRUD operations on a Folder
 */
@Path("/folder")
public class FolderRestService {

    private final FolderFacade folderFacade;

    public FolderRestService(FolderFacade folderFacade) {
        this.folderFacade = folderFacade;
    }

    /**
     * This will return a folder with the details mentioned.
     *
     * @param folderId The id of the folder
     * @param fields   The parameters/fields that are to be returned
     * @return {
     * "parentId": 1,
     * "projectKey": "MTM",
     * "rank": 1000,
     * "name": "Folder name",
     * "id": 2,
     * "index": 0
     * }
     */
    @GET
    @Path("{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getFolder(@PathParam("id") int folderId, @QueryParam("fields") String fields) {
        // The fields query parameter is optional; when it is absent the facade receives null and
        // decides what to return.
        return Response.ok(folderFacade.getFolder(folderId, fields)).build();
    }

    /**
     * This will create a folder for a test case
     *
     * @param folderFields The fields of the folder along
     *                     with their values in order to create the folder
     * @return The new folder that was created.
     */
    @POST
    @Path("/testcase")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createTestCaseFolder(Map<String, Object> folderFields) {
        // The status is set to 201 after ok(), which keeps the entity but replaces the 200 status.
        return Response.ok(folderFacade.createFolder(folderFields, FolderEntity.FolderType.TEST_CASE)).status(Response.Status.CREATED).build();
    }

    /**
     * This will create a folder for a test plan
     *
     * @param folderFields The fields of the folder along
     *                     with their values in order to create the folder
     * @return The new folder that was created.
     */
    @POST
    @Path("/testplan")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createTestPlanFolder(Map<String, Object> folderFields) {
        // The plan endpoint maps to the TEST_SET folder type, so plan folders are stored under
        // that type rather than one named for plans.
        return Response.ok(folderFacade.createFolder(folderFields, FolderEntity.FolderType.TEST_SET)).status(Response.Status.CREATED).build();
    }

    /**
     * This will create a folder for a test run
     *
     * @param folderFields The fields of the folder along
     *                     with their values in order to create the folder
     * @return The new folder that was created.
     */
    @POST
    @Path("/testrun")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createTestRunFolder(Map<String, Object> folderFields) {
        // The folder type is fixed by the path, not by the request body, so a type given in the
        // body does not choose the kind of folder.
        return Response.ok(folderFacade.createFolder(folderFields, FolderEntity.FolderType.TEST_RUN)).status(Response.Status.CREATED).build();
    }

    /**
     * This will create a folder for a saved report
     *
     * @param folderFields The fields of the folder along
     *                     with their values in order to create the folder
     * @return The new folder that was created.
     */
    @POST
    @Path("/savedreport")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createSavedReportFolder(Map<String, Object> folderFields) {
        // Saved report folders share the same creation path as the other folder types and differ
        // only in the type passed here.
        return Response.ok(folderFacade.createFolder(folderFields, FolderEntity.FolderType.SAVED_REPORT)).status(Response.Status.CREATED).build();
    }

    /**
     * This will update a folder
     *
     * @param folderDTO The new data of the folder
     * @param id        The id of the folder
     * @return status ok
     */
    @PUT
    @Path("{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(FolderDTO folderDTO, @PathParam("id") int id) {
        folderDTO.setId(id);
        folderFacade.updateFolder(folderDTO);
        return Response.ok().build();
    }

    /**
     * This will update or re-arrange folders
     *
     * @param folderDTOs list of folderDTOs
     * @return status ok
     */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateFolders(List<FolderDTO> folderDTOs) {
        // The whole list goes to the facade in one call, so re-ordering relies on the facade
        // receiving all affected folders together.
        folderFacade.updateFolders(folderDTOs);
        return Response.ok().build();
    }

    /**
     * This will delete a folder
     *
     * @param id The id of the folder.
     */
    @DELETE
    @Path("{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response delete(@PathParam("id") int id) {
        // Whether children and contents are removed along with the folder is up to the facade;
        // this endpoint only passes the id.
        folderFacade.deleteFolder(id);
        return Response.ok().build();
    }

    /**
     * This will move the content of its source folder ( similar to directory ) to the target folder
     * Depending on the folder type, the content is different
     */
    @PUT
    @Path("move-content")
    @Produces(MediaType.APPLICATION_JSON)
    public Response moveFolderContentDependingOnFolderType(MoveFolderContentDTO folderDTO) {
        // The source id is read as a public field while the target and type come from getters; the
        // facade moves content according to the given folder type.
        folderFacade.moveFolderTestCyclesToAnotherFolder(
                folderDTO.sourceFolderId,
                folderDTO.getTargetFolderId(),
                folderDTO.getFolderType());
        return Response.ok().build();
    }
}
