// Stands in for the host's com.atlassian.jira.bc.project.component.ProjectComponent.
package com.atlassian.jira.bc.project.component;

/**
 * Jira's component also carries a description, lead and assignee type.
 */
public class ProjectComponent {
    private final Long id;
    private final String name;
    private final Long projectId;

    public ProjectComponent(Long id, String name, Long projectId) {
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
