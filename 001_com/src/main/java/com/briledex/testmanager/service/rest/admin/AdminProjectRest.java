/*
 * Exposes an admin REST endpoint, behind web sudo, that passes a project id and a free-form field
 * map straight to the project orchestrator to create or update that project, answering 200 with no
 * body.
 */
package com.briledex.testmanager.service.rest.admin;

import com.zaldaria.tm4j.orchestrator.project.ProjectOrchestrator;
import com.atlassian.sal.api.websudo.WebSudoRequired;

import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("project")
@WebSudoRequired
public class AdminProjectRest {
    private final ProjectOrchestrator projectOrchestrator;

    @Inject
    public AdminProjectRest(ProjectOrchestrator projectOrchestrator) {
        this.projectOrchestrator = projectOrchestrator;
    }

    @PUT
    @Produces(MediaType.APPLICATION_JSON)
    @Path("{jiraProjectId}")
    public Response updateProject(@PathParam("jiraProjectId") Integer jiraProjectId,
                                  Map<String, Object> fields) {
        // The map is not validated here, so a null id or an empty map reaches the orchestrator as
        // is.
        projectOrchestrator.createOrUpdateProjectFromPrivateApi(jiraProjectId, fields);
        return Response.ok().build();
    }

}
