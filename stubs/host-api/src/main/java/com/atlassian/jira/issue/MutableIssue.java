// Stands in for the host's com.atlassian.jira.issue.MutableIssue: an issue the start loads.
package com.atlassian.jira.issue;

import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.priority.Priority;
import com.atlassian.jira.issue.resolution.Resolution;
import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.user.ApplicationUser;

import java.sql.Timestamp;

/**
 * A class here, while Jira's MutableIssue is an interface.
 */
public class MutableIssue implements Issue {
    private final Long id;
    /**
     * Key and project are fixed here, while Jira's MutableIssue has setters for both.
     */
    private final String key;
    private final Long projectId;
    private String summary;
    private IssueType issueType;
    private Priority priority;
    private Status status;
    private Resolution resolution;
    private ApplicationUser assignee;
    private ApplicationUser reporter;
    private Timestamp created = new Timestamp(System.currentTimeMillis());

    public MutableIssue(Long id, String key, Long projectId) {
        this.id = id;
        this.key = key;
        this.projectId = projectId;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Long getProjectId() {
        return projectId;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public IssueType getIssueType() {
        return issueType;
    }

    @Override
    public String getIssueTypeId() {
        return issueType == null ? null : issueType.getId();
    }

    public void setIssueType(IssueType issueType) {
        this.issueType = issueType;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Always null here because nothing sets it, while Jira's MutableIssue has setResolution.
     */
    @Override
    public Resolution getResolution() {
        return resolution;
    }

    @Override
    public ApplicationUser getAssigneeUser() {
        return assignee;
    }

    public void setAssignee(ApplicationUser assignee) {
        this.assignee = assignee;
    }

    @Override
    public ApplicationUser getReporterUser() {
        return reporter;
    }

    public void setReporter(ApplicationUser reporter) {
        this.reporter = reporter;
    }

    @Override
    public Timestamp getCreated() {
        return created;
    }

    public void setCreated(Timestamp created) {
        this.created = created;
    }
}
