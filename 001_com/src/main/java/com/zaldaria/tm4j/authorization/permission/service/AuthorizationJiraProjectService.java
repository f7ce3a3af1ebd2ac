/*
 * Resolves a Jira project key through Jira's ProjectService and wraps the outcome in a
 * ServiceResult. A valid lookup carries the Project, and an invalid one carries the message
 * Invalid projectKey followed by the key, so callers test isValid instead of handling Jira's
 * result type.
 */
package com.zaldaria.tm4j.authorization.permission.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.atlassian.jira.bc.project.ProjectService;
import com.atlassian.jira.project.Project;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

import static com.zaldaria.tm4j.common.service.DefaultValidationResult.invalidMessage;
import static java.lang.String.format;

@Service
public class AuthorizationJiraProjectService {

    private final ProjectService projectService;

    @Inject
    public AuthorizationJiraProjectService(final ProjectService projectService) {
        this.projectService = projectService;
    }

    public ServiceResult<Project> getProjectByKey(final String projectKey) {
        final ProjectService.GetProjectResult projectResult = projectService.getProjectByKey(projectKey);
        return projectResult.isValid() ?
                DefaultServiceResult.build(projectResult.getProject()) :
                DefaultServiceResult.build(invalidMessage(format("Invalid projectKey %s", projectKey)));
    }
}
