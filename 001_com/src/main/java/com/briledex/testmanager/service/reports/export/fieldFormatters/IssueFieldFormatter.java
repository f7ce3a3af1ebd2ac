/*
 * Renders the keys of the issues linked to a row, comma-separated. The row's grouping key picks
 * its trace-link tuples from a prebuilt map. Their issue ids are parsed to longs and loaded in one
 * call through the issue DAO, and the keys of the returned issues are joined.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.jira.issue.Issue;
import com.briledex.testmanager.dao.IssueDAO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class IssueFieldFormatter implements FieldFormatter {

    private final IssueDAO issueDAO;
    private final Map<Integer, List<Tuple>> groupedIssues;
    private final Expression grouperExpression;

    public IssueFieldFormatter(IssueDAO issueDAO, Map<Integer, List<Tuple>> groupedIssues, Expression grouperExpression) {
        this.issueDAO = issueDAO;
        this.groupedIssues = groupedIssues;
        this.grouperExpression = grouperExpression;
    }

    @Override
    public String format(Tuple tuple) {
        List<Tuple> issues = groupedIssues.get(tuple.get(grouperExpression));
        if (issues != null) {
            List<String> issueIds = issues.stream()
                    .map(issueReported -> issueReported.get(TQLTables.TRACE_LINK.issueId()))
                    .collect(Collectors.toList());
            // Ids are stored as text and parsed with Long.valueOf, so non-numeric text throws. The
            // cell lists whatever issues the DAO returns, in the order it returns them, so ids it
            // cannot resolve do not show up.
            List<Issue> jiraIssues = issueDAO.getIssuesByIds(issueIds.stream().map(i -> Long.valueOf(i)).collect(Collectors.toList()));
            return jiraIssues.stream().map(Issue::getKey).collect(Collectors.joining(","));
        }
        // Rows with no entry in the map have no linked issues and get a null cell.
        return null;
    }

}
