/*
 * Single entry point for project operations, dividing calls among four injected services.
 * ProjectService handles the enablement flags and private-API merges, and ProjectCreateService
 * handles validation, creation and the default state. ProjectSearchService handles lookups and
 * listings, and ProjectUpdateService handles updates. Each method passes its arguments through and
 * returns the service's result untouched, so behaviour, validation outcomes and paging rules are
 * decided in those services.
 */
package com.zaldaria.tm4j.core.project;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.PaginatedResultsDTO;
import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.project.service.ProjectCreateService;
import com.zaldaria.tm4j.core.project.service.ProjectSearchService;
import com.zaldaria.tm4j.core.project.service.ProjectService;
import com.zaldaria.tm4j.core.project.service.ProjectUpdateService;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Optional;
import java.util.function.Function;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ProjectFacade {
  private final ProjectService projectService;
  private final ProjectCreateService projectCreateService;
  private final ProjectSearchService projectSearchService;
  private final ProjectUpdateService projectUpdateService;

  @Inject
  public ProjectFacade(
      ProjectService projectService,
      ProjectCreateService projectCreateService,
      ProjectSearchService projectSearchService,
      ProjectUpdateService projectUpdateService) {
    this.projectService = projectService;
    this.projectCreateService = projectCreateService;
    this.projectSearchService = projectSearchService;
    this.projectUpdateService = projectUpdateService;
  }

  public ServiceResult<Boolean> isPermissionSystemEnabled(Project project) {
    return projectService.isPermissionSystemEnabled(project);
  }

  public ServiceResult<Boolean> isTM4JEnabled(Project project) {
    return projectService.isTM4JEnabled(project);
  }

  /**
   * This calls the static method on ProjectCreateService rather than going through the injected
   * instance.
   */
  public ServiceResult<ProjectProjectionDTO> buildProjectInDefaultStateForInitialization(
      Integer jiraProjectId) {
    return ProjectCreateService.buildProjectInDefaultStateForInitialization(jiraProjectId);
  }

  public void updateProject(ProjectProjectionDTO projectProjectionDTO) {
    projectUpdateService.updateProject(projectProjectionDTO);
  }

  /**
   * The public and private API variants go to separate validation methods; the rules each applies
   * are decided in ProjectCreateService.
   */
  public void validateProjectCreationForPublicApi(Integer jiraProjectId) {
    projectCreateService.validateProjectCreationForPublicApi(jiraProjectId);
  }

  public void validateProjectCreationForPrivateApi(Integer jiraProjectId) {
    projectCreateService.validateProjectCreationForPrivateApi(jiraProjectId);
  }

  public void createOrUpdateProject(ProjectProjectionDTO projectProjectionDTO) {
    projectCreateService.createOrUpdateProject(projectProjectionDTO);
  }

  public ServiceResult<Optional<ProjectProjectionDTO>> findProjectByJiraProjectId(
      Integer jiraProjectId) {
    return projectSearchService.findProjectByJiraProjectId(jiraProjectId);
  }

  /**
   * The merger receives a ProjectProjectionDTO and returns the one to use, and the result carries
   * a CallbackFunction produced by ProjectService.
   */
  public ServiceResult<CallbackFunction> createOrUpdateProjectFromPrivateApi(
      Integer jiraProjectId,
      Function<ProjectProjectionDTO, ProjectProjectionDTO> merger) {
    return projectService.createOrUpdateProjectFromPrivateApi(jiraProjectId, merger);
  }

  /**
   * startAt and maxResults are boxed Longs passed on as given, so null values reach
   * ProjectSearchService unchanged.
   */
  public ServiceResult<PaginatedResultsDTO<ProjectProjectionDTO>> listProjects(
      ApplicationUser user,
      Long startAt,
      Long maxResults) {
    return projectSearchService.listProjects(user, startAt, maxResults);
  }
}
