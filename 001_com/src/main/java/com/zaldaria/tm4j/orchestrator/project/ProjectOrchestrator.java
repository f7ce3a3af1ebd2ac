/*
 * Creates or updates a project linked to a Jira project through one of two routes. The public
 * route resolves the Jira project by key, validates it and builds a project in its default state.
 * It then applies only the request's enabled flag. The private route validates by numeric id and
 * gives the facade a function that merges a map of fields into the current project. It then runs
 * the callback the facade returns.
 */
package com.zaldaria.tm4j.orchestrator.project;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.zaldaria.tm4j.common.exception.ValidationException;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.jiraproject.JiraProjectFacade;
import com.zaldaria.tm4j.core.project.ProjectFacade;
import com.zaldaria.tm4j.orchestrator.project.transformer.ProjectProjectionDtoTransformer;
import com.atlassian.jira.project.Project;
import com.briledex.testmanager.service.model.ProjectDTO;

import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ProjectOrchestrator {

    private final ProjectFacade projectFacade;
    private final JiraProjectFacade jiraProjectFacade;

    @Inject
    public ProjectOrchestrator(
            ProjectFacade projectFacade,
            JiraProjectFacade jiraProjectFacade
    ) {
        this.projectFacade = projectFacade;
        this.jiraProjectFacade = jiraProjectFacade;
    }

    public void createOrUpdateProject(ProjectDTO projectDTO) {
        ServiceResult<Project> jiraProject = jiraProjectFacade.getProjectByKey(projectDTO.getProjectKey());
        // An unknown key stops here with a ValidationException that carries only the first error
        // message.
        if (!jiraProject.isValid()) {
            throw new ValidationException(jiraProject.getErrorMessages().get(0));
        }

        // The Jira id is narrowed to int with intValue(), so ids beyond the int range would wrap.
        int jiraProjectId = jiraProject.getResult().getId().intValue();

        projectFacade.validateProjectCreationForPublicApi(jiraProjectId);

        ServiceResult<ProjectProjectionDTO> projectResultDefinition = projectFacade.buildProjectInDefaultStateForInitialization(jiraProjectId);
        ProjectProjectionDTO project = projectResultDefinition.getResult();

        /**
         * Only the enabled flag is taken from the request; everything else keeps the default configuration
         */
        project.setBriledexTestsEnabled(projectDTO.getEnabled());
        projectFacade.createOrUpdateProject(project);
    }


    public void createOrUpdateProjectFromPrivateApi(Integer jiraProjectId, Map<String, Object> fieldsToUpdate) {
        projectFacade.validateProjectCreationForPrivateApi(jiraProjectId);

        // The lambda gets the current project and returns it merged with fieldsToUpdate by the
        // private API transformer.
        ServiceResult<CallbackFunction> callbackFunction = projectFacade.createOrUpdateProjectFromPrivateApi(jiraProjectId, (currentProject) -> {
            return ProjectProjectionDtoTransformer.mergeDataFromPrivateApi(fieldsToUpdate, currentProject);
        });

        // The work in the returned callback runs only here, after
        // createOrUpdateProjectFromPrivateApi has returned.
        callbackFunction.getResult().run();

    }

}
