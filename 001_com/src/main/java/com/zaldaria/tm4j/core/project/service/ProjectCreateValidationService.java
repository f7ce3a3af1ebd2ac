/*
 * Checks a Jira project id before a project is created: the id must be non-null and Jira must
 * report the project as valid. The public and private API entry points currently run the same two
 * checks. The null check returns this so the Jira check can be chained after it.
 */
package com.zaldaria.tm4j.core.project.service;

import com.zaldaria.tm4j.common.exception.ConflictException;
import com.zaldaria.tm4j.common.exception.InvalidProjectException;
import com.zaldaria.tm4j.core.jiraproject.JiraProjectFacade;
import com.zaldaria.tm4j.core.project.repository.ProjectRepository;

import java.util.Objects;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
class ProjectCreateValidationService {
    private final ProjectRepository projectRepository;
    private final JiraProjectFacade jiraProjectFacade;

    @Inject
    public ProjectCreateValidationService(ProjectRepository projectRepository, JiraProjectFacade jiraProjectFacade) {
        this.projectRepository = projectRepository;
        this.jiraProjectFacade = jiraProjectFacade;
    }

    /**
     * A null id throws NullPointerException before any Jira lookup. An id that Jira reports as not
     * valid throws InvalidProjectException.
     */
    void validateForPublicApi(Integer jiraProjectId) {
        isJiraProjectIdNotNull(jiraProjectId)
            .isProjectExistentOnJira(jiraProjectId);
    }

    /**
     * Runs the same checks in the same order as the public API variant.
     */
    void validateForPrivateApi(Integer jiraProjectId) {
        isJiraProjectIdNotNull(jiraProjectId)
            .isProjectExistentOnJira(jiraProjectId);
    }

    private ProjectCreateValidationService isJiraProjectIdNotNull(Integer jiraProjectId) {
        Objects.requireNonNull(jiraProjectId, "jiraProjectId is required, but none was found.");
        return this;
    }

    private void isProjectExistentOnJira(Integer jiraProjectId) throws ConflictException {
        // The Integer id is widened to long for the facade lookup; the earlier null check keeps
        // longValue from failing here.
        boolean isValidJiraProject = jiraProjectFacade.getProjectById(jiraProjectId.longValue()).isValid();
        if (!isValidJiraProject) {
            throw new InvalidProjectException(String.format("Invalid jiraProjectId %s", jiraProjectId));
        }
    }
}
