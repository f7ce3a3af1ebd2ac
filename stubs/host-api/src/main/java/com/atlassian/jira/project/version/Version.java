// Stands in for the host's com.atlassian.jira.project.version.Version.
package com.atlassian.jira.project.version;

/**
 * Jira's Version is an interface with more fields.
 */
public class Version {
    private final Long id;
    private final String name;
    private final Long projectId;

    public Version(Long id, String name, Long projectId) {
        this.id = id;
        this.name = name;
        this.projectId = projectId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getProjectId() {
        return projectId;
    }
}
