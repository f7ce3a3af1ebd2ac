// Stands in for the host's com.atlassian.jira.issue.status.Status.
package com.atlassian.jira.issue.status;

public class Status {
    private final String name;

    public Status(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Untranslated here, unlike Jira's.
     */
    public String getNameTranslation() {
        return name;
    }
}
