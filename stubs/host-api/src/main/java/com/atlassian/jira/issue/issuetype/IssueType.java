// Stands in for the host's com.atlassian.jira.issue.issuetype.IssueType.
package com.atlassian.jira.issue.issuetype;

/**
 * Jira's issue type also has a description and sub-task flag.
 */
public class IssueType {
    private final String id;
    private final String name;
    private final String completeIconUrl;

    public IssueType(String id, String name, String completeIconUrl) {
        this.id = id;
        this.name = name;
        this.completeIconUrl = completeIconUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompleteIconUrl() {
        return completeIconUrl;
    }
}
