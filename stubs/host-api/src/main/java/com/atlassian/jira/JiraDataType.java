// Stands in for the host's com.atlassian.jira.JiraDataType: the kind of value a JQL function yields.
package com.atlassian.jira;

public interface JiraDataType {
}
