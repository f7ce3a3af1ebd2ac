/*
 * Reads and saves per-project trace link settings under /tracelinksettings, delegating both to
 * TraceLinkSettingsService. Saving first runs a project admin check for the logged-in user through
 * AuthorizationFacade, while reading performs no check in this class.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.authorization.AuthorizationFacade;
import com.briledex.testmanager.service.TraceLinkSettingsService;
import com.briledex.testmanager.service.model.TraceLinkSettingsDTO;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/tracelinksettings")
public class TraceLinkSettingsRestService {

    private final TraceLinkSettingsService traceLinkSettingsService;
    private final AuthorizationFacade authorizationFacade;

    @Inject
    public TraceLinkSettingsRestService(TraceLinkSettingsService traceLinkSettingsService, AuthorizationFacade authorizationFacade) {
        this.traceLinkSettingsService = traceLinkSettingsService;
        this.authorizationFacade = authorizationFacade;
    }

    @GET
    @Path("{projectId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTraceLinkSettings(@PathParam("projectId") int projectId) {
        return Response.ok(traceLinkSettingsService.getTraceLinkSettings(projectId)).build();
    }

    @PUT
    @Path("/{projectId}/save")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response save(@PathParam("projectId") int projectId, TraceLinkSettingsDTO traceLinkSettingsDTO) {
        // The check's return value is unused, so it can stop the save only by throwing; it must
        // stay before save so a failing check ends the request before anything is written.
        authorizationFacade.performForProjectAdminByLoggedInUser(projectId);
        traceLinkSettingsService.save(projectId, traceLinkSettingsDTO);
        // Success answers 200 with no body.
        return Response.ok().build();
    }
}
