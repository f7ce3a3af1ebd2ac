// Stands in for the host's com.atlassian.jira.event.project.VersionDeleteEvent.
package com.atlassian.jira.event.project;

public class VersionDeleteEvent {
    private final long versionId;

    public VersionDeleteEvent(long versionId) {
        this.versionId = versionId;
    }

    public long getVersionId() {
        return versionId;
    }
}
