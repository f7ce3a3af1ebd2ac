package com.briledex.testmanager.service.rest.privateapi;

import com.briledex.testmanager.service.LabelService;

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
 This allows to perform CRUD operations on Label
 */
@Path("/label")
public class LabelRestService {

    private final LabelService labelService;

    public LabelRestService(LabelService labelService) {
        this.labelService = labelService;
    }

    /**
     * This will get all labels in a project.
     *
     * @param projectId The Jira project Id
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAllLabels(@QueryParam("projectId")int projectId) {
        // A missing projectId binds as 0 because the parameter is a primitive int.
        return Response.ok(labelService.getAllLabels(projectId, true)).build();
    }

    /**
     * This will delete all unused labels in the project.
     *
     * @param projectId The Jira project id
     */
    @POST
    @Path("/deleteUnusedLabels")
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteUnusedLabels(@QueryParam("projectId")int projectId) {
        // This is a POST because it changes data; the response carries whatever the service
        // returns about the removal.
        return Response.ok(labelService.deleteUnusedLabels(projectId)).build();
    }

    /**
     * This will update a single Label.
     *
     * @param id
     *            The id of the label
     * @param labelFields
     *            List of label fields
     */
    @PUT
    @Path("{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateLabel(@PathParam("id") int id, Map<String, Object> labelFields) {
        labelService.update(id, labelFields);
        return Response.ok().build();
    }

    /**
     * This will update labels in bulk
     *
     * @param labelsFields List of labels' fields
     */
    @PUT
    @Path("/bulk")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateLabels(List<Map<String, Object>> labelsFields) {
        labelService.updateAll(labelsFields);
        return Response.ok().build();
    }

    /**
     * This will create a label
     *
     * @param labelFields
     *            a list of the labels data
     * @return Returns the entity of the label
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createLabel(Map<String, Object> labelFields) {
        return Response.ok(labelService.create(labelFields)).build();
    }

    /**
     * This will delete a label.
     *
     * @param labelId
     *            The id of the label.
     * @param targetLabelId
     *            The id of the label to move to, if any.
     */
    @DELETE
    @Path("{id}")
    public Response deleteLabel(@PathParam("id") int labelId, @QueryParam("moveTo") Integer targetLabelId) {
        // targetLabelId is an Integer, so it is null when moveTo is omitted, and the service
        // handles the delete with no move target.
        labelService.delete(labelId, targetLabelId);
        return Response.ok().build();
    }
}
