// Stands in for the host's com.atlassian.jira.security.roles.ProjectRole.
package com.atlassian.jira.security.roles;

public interface ProjectRole {
    Long getId();

    String getName();

    String getDescription();
}
