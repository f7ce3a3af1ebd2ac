// Stands in for the host's com.atlassian.jira.issue.link.IssueLinkType.
package com.atlassian.jira.issue.link;

public class IssueLinkType {
    private final String name;

    public IssueLinkType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
