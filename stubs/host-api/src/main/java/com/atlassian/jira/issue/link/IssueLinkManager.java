// Stands in for the host's com.atlassian.jira.issue.link.IssueLinkManager: the links the start loads.
package com.atlassian.jira.issue.link;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class IssueLinkManager {
    private final List<IssueLink> links = new CopyOnWriteArrayList<>();

    public void addLink(IssueLink link) {
        links.add(link);
    }

    public List<IssueLink> getOutwardLinks(Long sourceIssueId) {
        return links.stream().filter(l -> l.getSourceObject().getId().equals(sourceIssueId)).collect(Collectors.toList());
    }

    public List<IssueLink> getInwardLinks(Long destinationIssueId) {
        return links.stream().filter(l -> l.getDestinationObject().getId().equals(destinationIssueId)).collect(Collectors.toList());
    }
}
