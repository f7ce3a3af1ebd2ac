/*
 * Exposes two named access restriction records, "GlobalRestriction" and
 * "ProjectConfigurationRestriction", over REST, together with their group and role rules. Plain
 * reads by name go through AccessRestrictionsService. The group, role and bulk endpoints first
 * load the entity directly through ActiveObjects with a NAME query and then hand it to the same
 * service, so the name strings in both paths must stay identical. Updates and rule deletion work
 * by numeric id from the path. The class keeps no state of its own beyond its injected
 * collaborators, so each request is handled on its own.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.AccessRestrictionEntity;
import com.briledex.testmanager.service.AccessRestrictionsService;
import com.briledex.testmanager.service.UserRestrictionService;
import com.briledex.testmanager.service.publicservice.CommonServices;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import net.java.ao.Query;

import static javax.ws.rs.core.Response.Status.CREATED;

/**
 * Every path below is relative to this base, e.g. "/accessrestrictions/global/groups".
 */
@Path("/accessrestrictions")
public class AccessRestrictionsRestService {

    private final AccessRestrictionsService accessRestrictionsService;

    private final ActiveObjects activeObjects;

    @SuppressWarnings("unused")
    private final CommonServices commonServices;

    private final UserRestrictionService userRestrictionService;

    @Inject
    public AccessRestrictionsRestService(
            ActiveObjects ao,
            CommonServices services,
            AccessRestrictionsService accessRestrictionsService,
            UserRestrictionService userRestrictionService
    ) {
        this.activeObjects = ao;
        this.commonServices = services;
        this.accessRestrictionsService = accessRestrictionsService;
        this.userRestrictionService = userRestrictionService;
    }

    @GET
    @Path("/global")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getGlobalAccessRestriction() {
        // This name must match the NAME value that loadGlobalAccessRestriction queries, or the two
        // kinds of endpoint would address different records.
        return Response.ok(accessRestrictionsService.getAccessRestrictionByName("GlobalRestriction")).build();
    }

    @GET
    @Path("/projectconfiguration")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getProjectAdminAccessRestriction() {
        return Response.ok(accessRestrictionsService.getAccessRestrictionByName("ProjectConfigurationRestriction")).build();
    }

    @PUT
    @Path("{id}")
    @Consumes({ MediaType.APPLICATION_JSON })
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateAccessRestriction(@PathParam("id") int id, Map<String, Object> fields) {
        // The id comes from the path and the JSON body arrives as an untyped map; which keys are
        // honoured is up to the service.
        return Response.ok(accessRestrictionsService.updateAccessRestriction(id, fields)).build();
    }

    @SuppressWarnings("unused")
    @DELETE
    @Path("/accessrestrictionrule/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteAccessRestrictionRule(@PathParam("id") int id) {
        // The id here names a single rule, not a whole restriction, and the service's return value
        // is sent back as the response body.
        return Response.ok(accessRestrictionsService.delete(id)).build();
    }

    @GET
    @Path("/global/groups")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getGlobalGroupAccessRestrictions(){
        AccessRestrictionEntity globalRestriction = loadGlobalAccessRestriction();
        // The rules listed are the ones tied to the entity found by name, not looked up by id.
        return Response.ok(accessRestrictionsService.getGroupAccessRestrictions(globalRestriction)).build();
    }

    @GET
    @Path("/global/roles")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getGlobalRoleAccessRestrictions(){
        AccessRestrictionEntity globalRestriction = loadGlobalAccessRestriction();
        return Response.ok(accessRestrictionsService.getRoleAccessRestrictions(globalRestriction)).build();
    }

    @SuppressWarnings("unused")
    @POST
    @Path("/global/bulk")
    @Consumes({ MediaType.APPLICATION_JSON })
    @Produces(MediaType.APPLICATION_JSON)
    public Response saveGlobalProjectRestrictionsInBulk(List<Map<String, Object>> rules) {
        // If no GlobalRestriction row exists, the load throws before any rule is created.
        AccessRestrictionEntity globalRestriction = loadGlobalAccessRestriction();
        // ok(entity) sets status 200 and the body; the following status(CREATED) replaces only the
        // status, so the client gets 201 with the created rules as the body.
        return Response
                .ok(accessRestrictionsService.createAccessRestrictionRules(globalRestriction, rules))
                .status(CREATED).build();
    }

    @GET
    @Path("/projectconfiguration/groups")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getProjectGroupAccessRestrictions() {
        AccessRestrictionEntity projectAdminRestriction = loadProjectAdminAccessRestriction();
        return Response.ok(accessRestrictionsService.getGroupAccessRestrictions(projectAdminRestriction)).build();
    }

    @GET
    @Path("/projectconfiguration/roles")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getProjectRoleAccessRestrictions() {
        AccessRestrictionEntity projectAdminRestriction = loadProjectAdminAccessRestriction();
        return Response.ok(accessRestrictionsService.getRoleAccessRestrictions(projectAdminRestriction)).build();
    }

    @POST
    @Path("/projectconfiguration/bulk")
    @Consumes({ MediaType.APPLICATION_JSON })
    @Produces(MediaType.APPLICATION_JSON)
    public Response saveRestrictionsInBulk(List<Map<String, Object>> rules){
        // Works like the global bulk save, but the rules are attached to the project configuration
        // restriction.
        AccessRestrictionEntity projectAdminRestriction = loadProjectAdminAccessRestriction();
        return Response
                .ok(accessRestrictionsService.createAccessRestrictionRules(projectAdminRestriction, rules))
                .status(CREATED).build();
    }

    private AccessRestrictionEntity loadGlobalAccessRestriction(){
        // find returns an array and the first element is taken, so with duplicate names the first
        // row returned wins; with no match, indexing the empty array throws
        // ArrayIndexOutOfBoundsException and the request fails with a server error.
        return activeObjects.find(AccessRestrictionEntity.class, Query.select().where("NAME = ?", "GlobalRestriction"))[0];
    }

    private AccessRestrictionEntity loadProjectAdminAccessRestriction(){
        // Same lookup as the global variant, keyed on "ProjectConfigurationRestriction", with the
        // same first-row and empty-result behaviour.
        return activeObjects.find(AccessRestrictionEntity.class, Query.select().where("NAME = ?", "ProjectConfigurationRestriction"))[0];
    }
}
