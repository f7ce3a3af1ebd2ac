/*
 * Front for the core's Jira project lookups. Each method forwards to JiraProjectService and
 * returns its ServiceResult as is, with getAllProjects mapping onto the service's getAll.
 */
package com.zaldaria.tm4j.core.jiraproject;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.jiraproject.service.JiraProjectService;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class JiraProjectFacade {

    private final JiraProjectService jiraProjectService;

    @Inject
    public JiraProjectFacade(JiraProjectService jiraProjectService) {
        this.jiraProjectService = jiraProjectService;
    }

    public ServiceResult<Project> getProjectByKey(String projectKey) {
        return jiraProjectService.getProjectByKey(projectKey);
    }

    /**
     * Only the ProjectService-based lookups are exposed here. The service's ProjectManager-based
     * variants cannot be reached through this class.
     */
    public ServiceResult<Project> getProjectById(Long projectId) {
        return jiraProjectService.getProjectById(projectId);
    }

    public ServiceResult<List<Project>> getAllProjects(ApplicationUser user) {
        return jiraProjectService.getAll(user);
    }

    public ServiceResult<List<Project>> getProjectsByIds(List<Integer> projectIds) {
        return jiraProjectService.getProjectsByIds(projectIds);
    }
}
