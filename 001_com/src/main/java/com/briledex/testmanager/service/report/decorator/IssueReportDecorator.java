package com.briledex.testmanager.service.report.decorator;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.util.I18nHelper;
import com.briledex.testmanager.service.report.GenericIssueEntry;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The decorator type for turning an issue id into something
 * nicer to display on the front end.
 */
public class IssueReportDecorator implements ReportDecorator<String> {
    private final IssueManager issueManager;
    private final I18nHelper i18nHelper;
    /**
     * Rebuilt in place by each init, so one instance should not serve concurrent reports.
     */
    private final HashMap<String, Issue> issues = new HashMap<>();

    public IssueReportDecorator(ReportDecoratorComponentLocator reportDecoratorComponentLocator) {
        issueManager = reportDecoratorComponentLocator.getIssueManager();
        i18nHelper = reportDecoratorComponentLocator.getJiraAuthenticationContext().getI18nHelper();
    }

    /**
     * Loads every issue in one call; ids of issues Jira does not return are left out of the index.
     */
    @Override
    public IssueReportDecorator init(Collection<String> ids) {
        // Cleared first so that reusing the decorator with a new set of ids drops issues loaded by
        // an earlier init.
        issues.clear();
        // With no ids the index stays empty, so every later decorate of a non-null id returns the
        // not-found text.
        if (ids.isEmpty()) return this;
        // Nulls are dropped and duplicates removed before the single lookup; each remaining id
        // must parse as a long, or Long.valueOf throws NumberFormatException.
        for (Issue issue : issueManager.getIssueObjects(ids.stream().filter(Objects::nonNull).map(Long::valueOf).distinct().collect(Collectors.toList()))) {
            // Keys are the issue id as plain decimal text, so lookups must use that form: "0042"
            // does not match an issue with id 42.
            issues.put(String.valueOf(issue.getId()), issue);
        }
        return this;
    }

    @Override
    public String decorate(String id) {
        if (id == null) return null;
        Issue issue = issues.get(id);
        // An unknown id gives the translated not-found text, never null; only a null id gives
        // null.
        return issue == null ? i18nHelper.getText("KTM.REPORT.LABEL.NOT_FOUND") : issue.getSummary();
    }

    @Override
    public String decorateKey(String id) {
        if (id == null) return null;
        Issue issue = issues.get(id);
        return issue == null ? i18nHelper.getText("KTM.REPORT.LABEL.NOT_FOUND") : issue.getKey();
    }

    /**
     * An issue that init did not load gives an entry holding only its id.
     */
    public GenericIssueEntry createIssueEntry(String id) {
        GenericIssueEntry entry = new GenericIssueEntry(id);
        Issue issue = issues.get(id);
        if (issue != null) {
            entry.setKey(issue.getKey());
            entry.setSummary(issue.getSummary());
        }
        return entry;
    }

    /**
     * Like createIssueEntry, adding type, status, priority, assignee and whether it is resolved.
     */
    public GenericIssueEntry createFullIssueEntry(String id) {
        // Reuses the key and summary from createIssueEntry, then fills only the values Jira
        // actually has.
        GenericIssueEntry entry = createIssueEntry(id);
        Issue issue = issues.get(id);
        if (issue != null) {
            if (issue.getIssueType() != null) {
                entry.setType(issue.getIssueType().getName(), issue.getIssueType().getCompleteIconUrl());
            }
            if (issue.getStatus() != null) {
                entry.setStatus(issue.getStatus().getNameTranslation());
            }
            if (issue.getPriority() != null) {
                entry.setPriority(issue.getPriority().getNameTranslation(), issue.getPriority().getIconUrl());
            }
            if (issue.getAssigneeUser() != null) {
                entry.setAssignee(issue.getAssigneeUser().getDisplayName());
            }
            // Resolved is derived only from whether a resolution is set, not from the status name.
            entry.setResolved(issue.getResolution() != null);
        }
        return entry;
    }
}
