// Stands in for the host's com.atlassian.jira.issue.fields.config.manager.IssueTypeSchemeManager:
// the issue types the start gives each project.
package com.atlassian.jira.issue.fields.config.manager;

import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.project.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class IssueTypeSchemeManager {
    private final Map<Long, List<IssueType>> issueTypesByProjectId = new ConcurrentHashMap<>();

    public void addIssueType(Long projectId, IssueType issueType) {
        issueTypesByProjectId.computeIfAbsent(projectId, id -> new CopyOnWriteArrayList<>()).add(issueType);
    }

    public Collection<IssueType> getIssueTypesForProject(Project project) {
        return new ArrayList<>(issueTypesByProjectId.getOrDefault(project.getId(), new ArrayList<>()));
    }
}
