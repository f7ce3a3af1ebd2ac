/*
 * Counts the issues linked to TQL-matched test results, grouped by each issue's status. build
 * joins test results to trace links, applies the TQL filter, and groups by issue id so each linked
 * issue comes back once. It then passes the ids, as Longs, to getReport. getReport wraps each id
 * in an IssueReportDTO and lets the Jira resolver fill it in. It then buckets the remaining DTOs
 * by status name, one counter DTO per status. The where-clause factory can be passed to the second
 * constructor; the first constructor uses a default factory.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssuesReportedByStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResultWithJoinToIssuesReported;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported;
import com.querydsl.core.Tuple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

public abstract class IssuesReportedByStatusReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported tqlWhereClauseFactory;
    private final JiraDependenciesResolver jiraDependenciesResolver;

    public IssuesReportedByStatusReport(
            TQLQueryRunner tqlQueryRunner,
            JiraDependenciesResolver jiraDependenciesResolver) {
        this(tqlQueryRunner, jiraDependenciesResolver, new TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported());
    }

    public IssuesReportedByStatusReport(
            TQLQueryRunner tqlQueryRunner,
            JiraDependenciesResolver jiraDependenciesResolver,
            TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * Grouping by issue id gives one row per issue even when the issue is linked from several test
     * results, so no issue is counted twice. There is no orderBy, so the order of the ids is not
     * fixed.
     */
    public List<IssuesReportedByStatusReportDTO> build(String tql) {
        List<Tuple> results = tqlQueryRunner.
                select(TRACE_LINK.issueId())
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResultWithJoinToIssuesReported())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .groupBy(TRACE_LINK.issueId())
                .execute();
        return getReport(
                results.stream().map(t -> t.get(TRACE_LINK.issueId())).map(Long::valueOf).collect(Collectors.toList()));

    }

    private List<IssuesReportedByStatusReportDTO> getReport(List<Long> issueIdList) {
        var statusToIssueReportMap = new HashMap<String, IssuesReportedByStatusReportDTO>();

        var issueDTOs = issueIdList
                .stream().map(issueId -> new IssueReportDTO(issueId.toString()))
                .collect(Collectors.toList());

        // The loop below reads getIssueStatus from these DTOs, so this call must come first. The
        // list is handed over and then reused, so only the entries left in it after the call are
        // counted.
        jiraDependenciesResolver.decorateIssuesAndRemoveDeleted(issueDTOs);

        issueDTOs.forEach(issueDTO -> {
            var status = issueDTO.getIssueStatus()
                    .getName();
            // The map is keyed by status name; the first issue with a new name creates the DTO,
            // which carries only that name. For example, issues with statuses Open, Done, Open
            // give two entries: Open with increment called twice, Done once.
            var issuesReportedByStatusReportDTO = statusToIssueReportMap.get(status);
            if (issuesReportedByStatusReportDTO == null) {
                issuesReportedByStatusReportDTO = new IssuesReportedByStatusReportDTO();
                StatusReportDTO statusReportDTO = new StatusReportDTO();
                statusReportDTO.setName(status);
                issuesReportedByStatusReportDTO.setStatus(statusReportDTO);
                statusToIssueReportMap.put(status, issuesReportedByStatusReportDTO);
            }
            issuesReportedByStatusReportDTO.increment();
        });
        // The order follows HashMap iteration, not status name or count.
        return new ArrayList<>(statusToIssueReportMap.values());
    }
}
