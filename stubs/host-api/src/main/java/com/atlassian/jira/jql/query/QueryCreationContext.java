// Stands in for the host's com.atlassian.jira.jql.query.QueryCreationContext (only named as a
// parameter type).
package com.atlassian.jira.jql.query;

public interface QueryCreationContext {
}
