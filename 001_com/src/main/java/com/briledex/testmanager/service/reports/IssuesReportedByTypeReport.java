/*
 * Counts reported issues per Jira issue type in two steps. First, a TQL query over test results
 * joined to their reported issues returns one row per distinct issue id. Then those issues are
 * loaded from Jira and tallied by type name. The first issue met for each type supplies the
 * group's icon, and issues whose type is null are skipped.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResultWithJoinToIssuesReported;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported;
import com.atlassian.jira.issue.Issue;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.service.reports.dto.IssuesReportedByGroupReportDTO;
import com.querydsl.core.Tuple;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

/**
 * Builds report for issues reported in test execution by issue type
 */
@Component
public class IssuesReportedByTypeReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final IssueDAO issueDAO;

    @Autowired
    public IssuesReportedByTypeReport(TQLQueryRunner tqlQueryRunner, IssueDAO issueDAO) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.issueDAO = issueDAO;
    }

    /**
     * Counts the distinct issues reported per Jira issue type, most reported first. Issues no longer
     * found in Jira are not counted.
     */
    public List<IssuesReportedByGroupReportDTO> build(String tql) {
        // Grouping by issue id yields one row per issue even when it was reported on several
        // results, so each loaded issue adds exactly one to its type.
        List<Tuple> results = tqlQueryRunner
                .select(TRACE_LINK.issueId())
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResultWithJoinToIssuesReported())
                .with(new TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported())
                .where(tql)
                .groupBy(TRACE_LINK.issueId())
                .execute();
        // Ids are converted to Long for the lookup; any id the DAO returns no issue for drops out
        // at this point.
        List<Issue> issues = issueDAO.getIssuesByIds(
                results.stream().map(t -> Long.valueOf(t.get(TRACE_LINK.issueId()))).collect(Collectors.toList()));

        // LinkedHashMap keeps first-seen order. After the stable sort below, types with equal
        // counts therefore stay in the order their first issue arrived.
        Map<String, IssuesReportedByGroupReportDTO> grouped = new LinkedHashMap<>();
        // Groups are keyed by type name, so two types that share a name are merged into one group.
        // In that case the group's icon comes from whichever issue was seen first.
        issues.stream().filter(issue -> issue.getIssueType() != null).forEach(issue ->
                grouped.computeIfAbsent(issue.getIssueType().getName(), name -> {
                    // The count starts at zero, and the increment after computeIfAbsent also
                    // counts the issue that created the group. For example, two bugs and one task
                    // give the bug group 2 and the task group 1.
                    IssuesReportedByGroupReportDTO group = new IssuesReportedByGroupReportDTO(null, name, 0);
                    group.setIconUrl(issue.getIssueType().getCompleteIconUrl());
                    return group;
                }).increment());
        return new ArrayList<>(grouped.values()).stream()
                .sorted(Comparator.comparingInt(IssuesReportedByGroupReportDTO::getQuantity).reversed())
                .collect(Collectors.toList());
    }
}
