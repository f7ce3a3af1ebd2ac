/*
 * Ranks epics by how many issues were reported from the test executions selected by a TQL string,
 * counted through coverage links to issues under those epics. build counts reported issues per
 * covered issue in one query. groupEpics looks up the epics of each covered issue through IssueDAO
 * and sums the counts per epic, and build then keeps the 25 largest totals. Epic keys are copied
 * from the Jira issue, and the epic rows are also passed to JiraDependenciesResolver.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssuesReportedByCoverageReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForIssuesReportedByCoverage;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResultWithJoinToCoverage;
import com.atlassian.jira.issue.Issue;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Builds report for issues reported in test execution by Epics
 */
@Component
public class IssuesReportedByEpicReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    private final IssueDAO issueDAO;

    @Autowired
    public IssuesReportedByEpicReport(
        TQLQueryRunner tqlQueryRunner,
        JiraDependenciesResolver jiraDependenciesResolver,
        IssueDAO issueDAO
    ) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.issueDAO = issueDAO;
    }

    /**
     * The projection fills only the covered issue's id and the count; these rows are replaced by
     * epic rows before anything is returned.
     */
    public List<IssuesReportedByCoverageReportDTO> build(String tql) {

        QBean<IssuesReportedByCoverageReportDTO> projection = Projections.bean(
                IssuesReportedByCoverageReportDTO.class,
                Projections.bean(
                        IssueReportDTO.class,
                        TQLTables.TRACE_LINK.issueId().as("id")
                ).as("issue"),
                TQLTables.TRACE_LINK_ISSUE_REPORTED.issueId().count().as("quantity")
        );

        // Rows are sorted by count here, but grouping by epic later does not keep that order, so
        // the epics are sorted by count again before the 25 are kept.
        List<IssuesReportedByCoverageReportDTO> results = tqlQueryRunner
                .select(projection)
                .from(TQLTables.TRACE_LINK_ISSUE_REPORTED)
                .join(new TQLJoinBuilderForIssuesReportedByCoverage())
                .with(new TQLWhereClauseFactoryForTestResultWithJoinToCoverage())
                .addCondition(TQLTables.TRACE_LINK.issueId().isNotNull())
                .addCondition(TQLTables.TRACE_LINK_TYPE.systemKey().eq(TraceLinkTypeEntity.SystemKey.COVERAGE.toString()))
                .where(tql)
                .groupBy(TQLTables.TRACE_LINK.issueId())
                .orderBy(TQLTables.TRACE_LINK_ISSUE_REPORTED.issueId().count().as("quantity").desc())
                .execute();

        // An issue with no epic contributes nothing, and one under two epics adds its full count
        // to both.
        List<IssuesReportedByCoverageReportDTO> resultsGroupedByEpic = groupEpics(results);

        // Example: epic totals 9, 4 and 7 come out as 9, 7, 4; with 30 epics, only the 25 largest
        // totals are returned.
        return resultsGroupedByEpic.stream()
                .sorted(Comparator.comparingLong((IssuesReportedByCoverageReportDTO o) -> o.getQuantity()).reversed())
                .limit(25)
                .collect(Collectors.toList());
    }

    /**
     * Each covered-issue row is filed under a new IssueReportDTO built for each of its epics, so
     * rows share a key only as far as IssueReportDTO's equality treats DTOs with the same id and
     * key as equal; createForIssue then collapses each key into a single row.
     */
    private List<IssuesReportedByCoverageReportDTO> groupEpics(List<IssuesReportedByCoverageReportDTO> results) {
        Multimap<IssueReportDTO, IssuesReportedByCoverageReportDTO> resultsGroupedByEpic = ArrayListMultimap.create();
        results.stream().forEach(result -> {
            List<Issue> epicsByIssueId = getEpicsByIssueId(result.getIssue().getId());
            epicsByIssueId.forEach(epic -> addResultToEpic(resultsGroupedByEpic, result, epic));
        });
        // When no row has an epic, the empty list is returned here without calling the resolver.
        if (resultsGroupedByEpic.isEmpty()) {
            return new ArrayList<>();
        }
        List<IssuesReportedByCoverageReportDTO> resultsByEpics = resultsGroupedByEpic.keySet().stream()
                .map(issue -> createForIssue(issue,new ArrayList<>(resultsGroupedByEpic.get(issue))))
                .collect(Collectors.toList());
        // The resolver receives the epic DTOs, which already carry the key copied from the epic.
        jiraDependenciesResolver.addIssueKeys(resultsByEpics.stream().map(r -> r.getIssue()).collect(Collectors.toList()));
        return resultsByEpics;
    }

    private void addResultToEpic(Multimap<IssueReportDTO, IssuesReportedByCoverageReportDTO> resultsGroupedByEpic,
                                 IssuesReportedByCoverageReportDTO result, Issue epic) {
        IssueReportDTO epicIssueReportDTO = new IssueReportDTO();
        epicIssueReportDTO.setKey(epic.getKey());
        // The numeric epic id is stored as a string to match the ids read from trace links.
        epicIssueReportDTO.setId(String.valueOf(epic.getId()));
        resultsGroupedByEpic.put(epicIssueReportDTO, result);
    }

    /**
     * Long.valueOf throws NumberFormatException for a null or non-numeric id; the query's non-null
     * issue id condition keeps null ids out of the rows.
     */
    private List<Issue> getEpicsByIssueId(String issueId) {
        return issueDAO.getEpicsByIssueId(Long.valueOf(issueId));
    }

    /**
     * The epic's quantity is the sum of its issues' counts; issues counting 3 and 2 under one epic
     * give 5.
     */
    private IssuesReportedByCoverageReportDTO createForIssue(IssueReportDTO issue, List<IssuesReportedByCoverageReportDTO> results) {
        IssuesReportedByCoverageReportDTO dto = new IssuesReportedByCoverageReportDTO();
        dto.setIssue(issue);
        dto.setQuantity(results.stream().collect(Collectors.summingLong(o -> o.getQuantity())));
        return dto;
    }

}
