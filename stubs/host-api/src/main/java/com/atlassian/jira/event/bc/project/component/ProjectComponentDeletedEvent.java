// Stands in for the host's com.atlassian.jira.event.bc.project.component.ProjectComponentDeletedEvent.
package com.atlassian.jira.event.bc.project.component;

public class ProjectComponentDeletedEvent {
    private final Long id;

    public ProjectComponentDeletedEvent(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
