/*
 * Exposes one read-only endpoint under a project's admin path. It tells the client whether the
 * logged-in user may edit that project's admin configuration. The answer comes from
 * AccessRestrictionFacade and is wrapped in a one-entry JSON map.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.core.accessrestriction.AccessRestrictionFacade;
import com.briledex.testmanager.utils.CollectionUtils;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/project/{projectId}/admin")
public class ProjectAdminRestService {

    private final AccessRestrictionFacade accessRestrictionFacade;

    @Inject
    public ProjectAdminRestService(AccessRestrictionFacade accessRestrictionFacade) {
        this.accessRestrictionFacade = accessRestrictionFacade;
    }


    @GET
    @Path("/user/permissions")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getProjectAdminUserPermissions(@PathParam("projectId") Integer projectId) {
        // The flag is the result of the global project-admin access check for this project, passed
        // on unchanged as a Boolean.
        Boolean loggedInUserHasGlobalProjectAdminAccess = accessRestrictionFacade.loggedInUserHasGlobalProjectAdminAccess(projectId).getResult();
        // The body is a single-key object, for example {"canEditProjectAdminConfiguration": true}.
        return Response.ok(
                CollectionUtils.newHashMap("canEditProjectAdminConfiguration", loggedInUserHasGlobalProjectAdminAccess)
        ).build();
    }

}
