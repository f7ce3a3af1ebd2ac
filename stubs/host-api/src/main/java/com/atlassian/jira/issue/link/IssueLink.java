// Stands in for the host's com.atlassian.jira.issue.link.IssueLink.
package com.atlassian.jira.issue.link;

import com.atlassian.jira.issue.Issue;

/**
 * Jira's link also has its own id, sequence and link type id.
 */
public class IssueLink {
    private final Issue sourceObject;
    private final Issue destinationObject;
    private final IssueLinkType issueLinkType;

    public IssueLink(Issue sourceObject, Issue destinationObject, IssueLinkType issueLinkType) {
        this.sourceObject = sourceObject;
        this.destinationObject = destinationObject;
        this.issueLinkType = issueLinkType;
    }

    public Issue getSourceObject() {
        return sourceObject;
    }

    public Issue getDestinationObject() {
        return destinationObject;
    }

    public IssueLinkType getIssueLinkType() {
        return issueLinkType;
    }
}
