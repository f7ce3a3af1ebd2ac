// Stands in for the host's com.atlassian.jira.issue.Issue.
package com.atlassian.jira.issue;

import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.priority.Priority;
import com.atlassian.jira.issue.resolution.Resolution;
import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.user.ApplicationUser;

import java.sql.Timestamp;

/**
 * Jira's issue also exposes description, components, versions and custom fields.
 */
public interface Issue {
    Long getId();

    String getKey();

    String getSummary();

    Long getProjectId();

    IssueType getIssueType();

    String getIssueTypeId();

    Priority getPriority();

    Status getStatus();

    Resolution getResolution();

    ApplicationUser getAssigneeUser();

    ApplicationUser getReporterUser();

    Timestamp getCreated();
}
