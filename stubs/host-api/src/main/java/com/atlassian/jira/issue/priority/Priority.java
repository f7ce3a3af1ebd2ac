// Stands in for the host's com.atlassian.jira.issue.priority.Priority.
package com.atlassian.jira.issue.priority;

public class Priority {
    private final String name;
    private final String statusColor;
    private final String iconUrl;

    public Priority(String name, String statusColor, String iconUrl) {
        this.name = name;
        this.statusColor = statusColor;
        this.iconUrl = iconUrl;
    }

    /**
     * Untranslated here, while Jira's gives the name in the user's language.
     */
    public String getNameTranslation() {
        return name;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
