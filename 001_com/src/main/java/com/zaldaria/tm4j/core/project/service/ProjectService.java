/*
 * Answers per-project flag queries and prepares create-or-update actions for the private API. Flag
 * queries look up the stored record by the Jira project's id and throw NotFoundException when
 * there is none. createOrUpdateProjectFromPrivateApi merges caller changes into either the stored
 * record or a default one. It returns a deferred callback, so nothing is written until the caller
 * runs it.
 */
package com.zaldaria.tm4j.core.project.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.project.repository.ProjectRepository;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.jira.project.Project;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.stereotype.Service;

@Service
@Named("Tm4jProjectService")
public class ProjectService {
    private final ProjectRepository projectRepository;
    private final ProjectCreateService projectCreateService;
    private final ProjectUpdateService projectUpdateService;

    @Inject
    public ProjectService(
        ProjectRepository projectRepository,
        ProjectCreateService projectCreateService,
        ProjectUpdateService projectUpdateService) {
        this.projectRepository = projectRepository;
        this.projectCreateService = projectCreateService;
        this.projectUpdateService = projectUpdateService;
    }

    public List<Integer> getProjectIds() {
        return projectRepository.getProjectIds();
    }

    public ServiceResult<Boolean> isPermissionSystemEnabled(Project project) {
        ProjectProjectionDTO projectProjectionDTO = getProjectByJiraProject(project);
        return DefaultServiceResult.build(projectProjectionDTO.isPermissionSystemEnabled());
    }

    /**
     * Reports the stored briledex tests flag of the project.
     */
    public ServiceResult<Boolean> isTM4JEnabled(Project project) {
        ProjectProjectionDTO projectProjectionDTO = getProjectByJiraProject(project);
        return DefaultServiceResult.build(projectProjectionDTO.isBriledexTestsEnabled());
    }

    private ProjectProjectionDTO getProjectByJiraProject(Project project) {
        // The Jira id is a Long and is narrowed to int to match the repository's Integer ids.
        int jiraProjectId = project.getId().intValue();
        return projectRepository.findProjectByJiraProjectId(jiraProjectId)
            .orElseThrow(NotFoundException::new);
    }

    /**
     * The merger receives the stored record, or a default record holding only the id, and returns
     * the projection to persist.
     */
    public ServiceResult<CallbackFunction> createOrUpdateProjectFromPrivateApi(
        Integer jiraProjectId,
        Function<ProjectProjectionDTO, ProjectProjectionDTO> merger) {

        Optional<ProjectProjectionDTO> currentProject = projectRepository.findProjectByJiraProjectId(jiraProjectId);

        ProjectProjectionDTO mergedProject = merger
            .apply(currentProject.orElseGet(() -> ProjectCreateService
                .buildProjectInDefaultStateForInitialization(jiraProjectId).getResult()));

        // The branch is fixed by whether a record existed at lookup time, not when the callback
        // runs. For example, for id 42 with no record, the default projection for 42 is merged and
        // the callback later goes to createOrUpdateProject, which creates the record and seeds its
        // dependencies.
        if (currentProject.isPresent()) {
            // Saves the whole merged projection, unlike the update branch of
            // createOrUpdateProject, which copies only one flag.
            return DefaultServiceResult.build(() -> projectUpdateService.updateProject(mergedProject));
        } else {
            return DefaultServiceResult.build(() -> projectCreateService.createOrUpdateProject(mergedProject));
        }
    }
}
