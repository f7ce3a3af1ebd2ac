package com.briledex.testmanager.service.rest.privateapi;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.rules.OptionValueRules;
import com.briledex.testmanager.service.OptionValueService;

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
 This allows to perform CRUD operations on Iteration
 */
@Path("/iteration")
public class IterationRestService {

    private final OptionValueService optionValueService;

    public IterationRestService(OptionValueService optionValueService) {
        this.optionValueService = optionValueService;
    }

    /**
     * This will get all iterations in a project.
     *
     * @param projectId The Jira project Id
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAllIterations(@QueryParam("projectId")int projectId) {
        // The true flag is passed on as given; its effect is decided by the service.
        return Response.ok(optionValueService.getAllIterations(projectId, true)).build();
    }

    /**
     * This will update a single Iteration.
     *
     * @param id
     *            The id of the iteration
     * @param iterationFields
     *            List of iteration fields
     */
    @PUT
    @Path("{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateIteration(@PathParam("id") int id, Map<String, Object> iterationFields) {
        // No body is returned, so the client must reload to see the updated iteration.
        optionValueService.update(id, iterationFields);
        return Response.ok().build();
    }

    /**
     * This will update iterations in bulk
     *
     * @param iterationsFields List of iterations' fields
     */
    @PUT
    @Path("/bulk")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateIterations(List<Map<String, Object>> iterationsFields) {
        optionValueService.updateAll(iterationsFields);
        return Response.ok().build();
    }

    /**
     * This will create an iteration
     *
     * @param iterationFields
     *            a list of the iteration's data
     * @return Returns the entity of the iteration
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createIteration(Map<String, Object> iterationFields) {
        // Iterations are stored as option values in the ITERATION group, which keeps them apart
        // from other option groups.
        return Response.ok(optionValueService.create(iterationFields, OptionValueEntity.Group.ITERATION)).build();
    }

    /**
     * This will delete a iteration.
     *
     * @param id
     *            The id of the iteration.
     */
    @DELETE
    @Path("{id}")
    public Response deleteIteration(@PathParam("id") int id) {
        // The delete rule object is built per call and lets the service decide whether this
        // iteration may be removed.
        optionValueService.delete(id, OptionValueRules.createDeleteIterationRule());
        return Response.ok().build();
    }
}
