// Stands in for the host's com.atlassian.jira.JiraDataTypes.
package com.atlassian.jira;

public final class JiraDataTypes {
    public static final JiraDataType ISSUE = new JiraDataType() {
        @Override
        public String toString() {
            return "ISSUE";
        }
    };

    private JiraDataTypes() {
    }
}
