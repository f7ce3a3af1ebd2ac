/*
 * Exposes test plan statuses under /testplanstatus by passing each request to the option value
 * service, which keeps them as option values in the test plan status group. Lookups are made per
 * project, updates take either one id or a list of field maps, and deletion builds a delete rule
 * from the optional moveTo status id.
 */
package com.briledex.testmanager.service.rest.privateapi;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;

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
import javax.ws.rs.core.Response;

@Path("/testplanstatus")
public class TestPlanStatusRestService {

    private final OptionValueService optionValueService;

    public TestPlanStatusRestService(OptionValueService optionValueService) {
        this.optionValueService = optionValueService;
    }

    @GET
    @Produces(APPLICATION_JSON)
    public Response getAllTestPlanStatus(@QueryParam("projectId") int projectId) {
        return Response.ok(optionValueService.getAllTestPlanStatus(projectId, true)).build();
    }

    @PUT
    @Path("{id}")
    @Consumes(APPLICATION_JSON)
    public Response updateTestPlanStatus(@PathParam("id") int id, Map<String, Object> statusFields) {
        optionValueService.update(id, statusFields);
        return Response.ok().build();
    }

    @PUT
    @Path("/bulk")
    @Consumes(APPLICATION_JSON)
    public Response updateTestPlanStatus(List<Map<String, Object>> statusFields) {
        optionValueService.updateAll(statusFields);
        return Response.ok().build();
    }

    @POST
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response createTestPlanStatus(Map<String, Object> statusFields) {
        // The group argument places the new value among test plan statuses; whatever the service
        // creates is returned with 200.
        return Response.ok(optionValueService.create(statusFields, OptionValueEntity.Group.TEST_PLAN_STATUS)).build();
    }

    @DELETE
    @Path("{id}")
    public Response deleteTestPlanStatus(@PathParam("id") int id, @QueryParam("moveTo") Integer moveToStatusId) {
        optionValueService.delete(id, OptionValueRules.createDeleteTestPlanStatusRule(moveToStatusId));
        return Response.ok().build();
    }

}
