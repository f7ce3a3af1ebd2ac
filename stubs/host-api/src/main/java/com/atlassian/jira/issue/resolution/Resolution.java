// Stands in for the host's com.atlassian.jira.issue.resolution.Resolution.
package com.atlassian.jira.issue.resolution;

public class Resolution {
    private final String id;

    public Resolution(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
