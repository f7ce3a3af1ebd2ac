package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.authorization.AuthorizationFacade;
import com.briledex.testmanager.service.PermissionService;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/*
 *  This allows managing permissions to folders and projects
 */
@Path("/permission")
public class PermissionRestService {

    private final PermissionService permissionService;
    private final AuthorizationFacade authorizationFacade;

    @Inject
    public PermissionRestService(PermissionService permissionService, AuthorizationFacade authorizationFacade) {
        this.permissionService = permissionService;
        this.authorizationFacade = authorizationFacade;
    }

    /** This will create permission for user or user group.
     * As an input is an array of objects regardless if there is one or many to create.
     *
     * @return Created permissions
     */
    @POST
    @Path("/bulk/create")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createInBulk(List<Map<String, Object>> permissions) {
        // The authorization check runs first and is expected to throw on denial, so no permission
        // is created unless the check passes.
        authorizationFacade.performForPermissionCreateInBulk(permissions);
        return Response.ok(permissionService.create(permissions)).build();
    }

    /** This will delete permissions for user or user group.
     * As an input is an array of permission ids regardless if there is one or many to delete.
     *
     * @return OK status when permission is deleted
     */
    @POST
    @Path("/bulk/delete")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteInBulk(List<Integer> permissionIds) {
        // The check must come before the delete; switching the order would remove permissions
        // before access is verified.
        authorizationFacade.performForPermissionDeleteInBulk(permissionIds);
        permissionService.delete(permissionIds);
        return Response.ok().build();
    }
}
