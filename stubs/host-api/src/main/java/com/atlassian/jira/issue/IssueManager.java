// Stands in for the host's com.atlassian.jira.issue.IssueManager: the issues the start loads.
package com.atlassian.jira.issue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.stream.Collectors;

public class IssueManager {
    private final Map<Long, MutableIssue> issues = new ConcurrentSkipListMap<>();

    public void addIssue(MutableIssue issue) {
        issues.put(issue.getId(), issue);
    }

    /** Removes the issue, as deleting it in Jira does. */
    public MutableIssue removeIssue(Long id) {
        return issues.remove(id);
    }

    public List<MutableIssue> getIssues() {
        return new ArrayList<>(issues.values());
    }

    public MutableIssue getIssueObject(Long id) {
        return id == null ? null : issues.get(id);
    }

    public MutableIssue getIssueObject(String key) {
        return issues.values().stream().filter(i -> i.getKey().equals(key)).findFirst().orElse(null);
    }

    /**
     * Same lookup as getIssueObject here, while in Jira only the latter also finds an issue by a
     * key it had before a move.
     */
    public MutableIssue getIssueByCurrentKey(String key) {
        return getIssueObject(key);
    }

    public MutableIssue getIssueByKeyIgnoreCase(String key) {
        return issues.values().stream().filter(i -> i.getKey().equalsIgnoreCase(key)).findFirst().orElse(null);
    }

    public List<Issue> getIssueObjects(Collection<Long> ids) {
        return ids.stream().map(this::getIssueObject).filter(Objects::nonNull).collect(Collectors.toList());
    }
}
