/*
 * Exposes a public POST endpoint that passes a JSON project DTO to the project orchestrator to
 * create or update a project. It replies 201 Created with an empty body whether the project was
 * created or updated.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.zaldaria.tm4j.orchestrator.project.ProjectOrchestrator;
import com.atlassian.annotations.PublicApi;
import com.briledex.testmanager.service.model.ProjectDTO;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/project")
@PublicApi
public class ProjectPublicRestService {

    private final ProjectOrchestrator projectOrchestrator;

    @Inject
    public ProjectPublicRestService(ProjectOrchestrator projectOrchestrator) {
        this.projectOrchestrator = projectOrchestrator;
    }

    @POST
    @Consumes({MediaType.APPLICATION_JSON})
    @Produces({MediaType.APPLICATION_JSON})
    public Response createOrUpdate(ProjectDTO projectDTO) {
        // Any return value is ignored; only an exception stops the 201 below.
        projectOrchestrator.createOrUpdateProject(projectDTO);
        return Response.status(Response.Status.CREATED).build();
    }
}
