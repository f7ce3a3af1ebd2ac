// Stands in for the host's com.atlassian.jira.event.issue.IssueEvent.
package com.atlassian.jira.event.issue;

import com.atlassian.jira.issue.Issue;

/**
 * Jira's event also carries the user, comment and change log.
 */
public class IssueEvent {
    private final Issue issue;
    private final Long eventTypeId;

    public IssueEvent(Issue issue, Long eventTypeId) {
        this.issue = issue;
        this.eventTypeId = eventTypeId;
    }

    public Issue getIssue() {
        return issue;
    }

    public Long getEventTypeId() {
        return eventTypeId;
    }
}
