/*
 * Holds the Active Objects store and the Jira services that the report decorators need, so a
 * decorator can take a single constructor argument and pick out only the services it uses. Spring
 * passes all six services to the constructor once, and each getter hands back the same instance it
 * stored. The test run decorator takes the store from it, the user decorator takes the user
 * manager and authentication context, and the version decorator takes the version manager and
 * authentication context.
 */
package com.briledex.testmanager.service.report.decorator;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.user.util.UserManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component, so the container builds it and injects it wherever a decorator
 * factory asks for it.
 */
@Component
public class ReportDecoratorComponentLocator {
    private final ActiveObjects activeObjects;
    private final ProjectComponentManager projectComponentManager;
    private final VersionManager versionManager;
    private final IssueManager issueManager;
    private final UserManager userManager;
    private final JiraAuthenticationContext jiraAuthenticationContext;

    /**
     * Every field is final and set only here, so a getter never returns a value different from
     * what the container injected.
     */
    @Autowired
    public ReportDecoratorComponentLocator(
            ActiveObjects activeObjects,
            ProjectComponentManager projectComponentManager,
            VersionManager versionManager,
            IssueManager issueManager,
            UserManager userManager,
            JiraAuthenticationContext jiraAuthenticationContext
    ) {
        this.activeObjects = activeObjects;
        this.projectComponentManager = projectComponentManager;
        this.versionManager = versionManager;
        this.issueManager = issueManager;
        this.userManager = userManager;
        this.jiraAuthenticationContext = jiraAuthenticationContext;
    }

    public ActiveObjects getActiveObjects() {
        return activeObjects;
    }

    public ProjectComponentManager getProjectComponentManager() {
        return projectComponentManager;
    }

    public IssueManager getIssueManager() {
        return issueManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public JiraAuthenticationContext getJiraAuthenticationContext() {
        return jiraAuthenticationContext;
    }

    public VersionManager getVersionManager() {
        return versionManager;
    }
}
