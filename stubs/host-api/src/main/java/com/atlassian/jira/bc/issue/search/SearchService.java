// Stands in for the host's com.atlassian.jira.bc.issue.search.SearchService: searches the loaded
// issues with a plain subset of JQL, clauses joined by AND, each "field = value" or
// "field in (value, ...)" on project, key (issuekey), id or issuetype. An empty query matches all.
package com.atlassian.jira.bc.issue.search;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.search.SearchException;
import com.atlassian.jira.issue.search.SearchResults;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.web.bean.PagerFilter;
import com.atlassian.query.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class SearchService {
    private static final Pattern CLAUSE = Pattern.compile("(?i)\\s*(\\w+)\\s*(?:=\\s*(.+?)|in\\s*\\((.*)\\))\\s*");

    private final IssueManager issueManager;
    private final ProjectManager projectManager;

    public SearchService(IssueManager issueManager, ProjectManager projectManager) {
        this.issueManager = issueManager;
        this.projectManager = projectManager;
    }

    /**
     * Never parses, so the result is always valid, while Jira's reports JQL syntax errors here.
     */
    public ParseResult parseQuery(ApplicationUser searcher, String query) {
        return new ParseResult(new Query(query));
    }

    /**
     * Ignores the searcher, so every loaded issue can match, while Jira's returns only issues that
     * user may browse.
     */
    public SearchResults<Issue> search(ApplicationUser searcher, Query query, PagerFilter pagerFilter) throws SearchException {
        Predicate<Issue> matcher = issue -> true;
        String jql = query.getQueryString() == null ? "" : query.getQueryString().trim();
        if (!jql.isEmpty()) {
            for (String clause : jql.split("(?i)\\s+and\\s+")) {
                matcher = matcher.and(clauseMatcher(clause));
            }
        }
        List<Issue> matches = issueManager.getIssues().stream().filter(matcher).collect(Collectors.toList());
        int from = Math.min(pagerFilter.getStart(), matches.size());
        int to = (int) Math.min((long) from + pagerFilter.getMax(), matches.size());
        return new SearchResults<>(new ArrayList<>(matches.subList(from, to)), matches.size());
    }

    private Predicate<Issue> clauseMatcher(String clause) throws SearchException {
        Matcher m = CLAUSE.matcher(clause);
        if (!m.matches()) {
            throw new SearchException("Unsupported JQL clause: " + clause);
        }
        List<String> values = (m.group(2) != null ? Arrays.asList(m.group(2)) : Arrays.asList(m.group(3).split(",")))
                .stream().map(v -> v.trim().replaceAll("^[\"']|[\"']$", "")).collect(Collectors.toList());
        switch (m.group(1).toLowerCase(Locale.ROOT)) {
            case "project":
                return issue -> {
                    Project project = projectManager.getProjectObj(issue.getProjectId());
                    return values.stream().anyMatch(v -> v.equalsIgnoreCase(String.valueOf(issue.getProjectId()))
                            || project != null && v.equalsIgnoreCase(project.getKey()));
                };
            case "key":
            case "issuekey":
            case "id":
                return issue -> values.stream().anyMatch(v -> v.equalsIgnoreCase(issue.getKey())
                        || v.equals(String.valueOf(issue.getId())));
            case "issuetype":
                return issue -> issue.getIssueType() != null
                        && values.stream().anyMatch(v -> v.equalsIgnoreCase(issue.getIssueType().getName()));
            default:
                throw new SearchException("Unsupported JQL field: " + m.group(1));
        }
    }

    public static class ParseResult {
        private final Query query;

        public ParseResult(Query query) {
            this.query = query;
        }

        public Query getQuery() {
            return query;
        }

        public boolean isValid() {
            return query != null;
        }
    }
}
