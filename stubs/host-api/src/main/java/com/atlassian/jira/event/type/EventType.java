// Stands in for the host's com.atlassian.jira.event.type.EventType.
package com.atlassian.jira.event.type;

public class EventType {
    public static final Long ISSUE_DELETED_ID = 8L;
}
