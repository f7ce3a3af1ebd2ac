/*
 * Finds Jira projects by key, by id or in bulk, and turns each outcome into a ServiceResult.
 * Lookups by key and id go through Jira's ProjectService and map an invalid GetProjectResult to a
 * validation message naming the key or id. The BypassingAuthorization methods use ProjectManager
 * instead and treat a null project as not found.
 */
package com.zaldaria.tm4j.core.jiraproject.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.atlassian.jira.bc.project.ProjectService;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.user.ApplicationUser;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class JiraProjectService {

    private final ProjectService projectService;

    private final ProjectManager projectManager;

    @Inject
    public JiraProjectService(ProjectService projectService, ProjectManager projectManager) {
        this.projectService = projectService;
        this.projectManager = projectManager;
    }

    public ServiceResult<Project> getProjectByKey(String projectKey) {
        ProjectService.GetProjectResult projectResult = projectService.getProjectByKey(projectKey);
        return projectResult.isValid() ? DefaultServiceResult.build(projectResult.getProject()) :
            DefaultServiceResult.build(DefaultValidationResult.invalidMessage(String.format("Invalid projectKey %s", projectKey)));
    }

    public ServiceResult<List<Project>> getAll(ApplicationUser user) {
        // Only the returned value is kept from getAllProjects; the validity of that outcome is not
        // inspected here.
        return DefaultServiceResult.build(projectService.getAllProjects(user).getReturnedValue());
    }

    public ServiceResult<Project> getProjectById(Long jiraProjectId) {
        ProjectService.GetProjectResult projectResult = projectService.getProjectById(jiraProjectId);
        return projectResult.isValid() ? DefaultServiceResult.build(projectResult.getProject()) :
            DefaultServiceResult.build(DefaultValidationResult.invalidMessage(String.format("Invalid jiraProjectId %s", jiraProjectId)));
    }

    public ServiceResult<List<Project>> getProjectsByIds(List<Integer> projectIds) {
        // Each Integer id is unboxed and widened to long, so a null id throws
        // NullPointerException. An id whose lookup fails still adds whatever getResult gives for
        // that failed result, so the list has one entry per input id, in input order.
        List<Project> projects = projectIds.stream().map(projectId -> getProjectById((long) projectId).getResult()).collect(Collectors.toList());
        return DefaultServiceResult.build(projects);
    }

    public ServiceResult<Project> getProjectByIdBypassingAuthorization(Long jiraProjectId) {
        Project project = projectManager.getProjectObj(jiraProjectId);
        // A null from getProjectObj is mapped to a "not found" validation message instead of being
        // returned or thrown.
        if (project != null) {
            return DefaultServiceResult.build(project);
        } else {
            return DefaultServiceResult.build(DefaultValidationResult.invalidMessage(String.format("ProjectId %d not found", jiraProjectId)));
        }
    }

    public ServiceResult<Project> getProjectByKeyBypassingAuthorization(String projectKey) {
        Project project = projectManager.getProjectObjByKey(projectKey);
        // The same null-to-message mapping applies here, keyed by project key.
        if (project != null) {
            return DefaultServiceResult.build(project);
        } else {
            return DefaultServiceResult.build(DefaultValidationResult.invalidMessage(String.format("ProjectKey %s not found", projectKey)));
        }
    }
}
