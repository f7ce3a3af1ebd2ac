/*
 * Returns one page of the issues linked to TQL-matched test results, together with the total
 * number of such issues. build runs two queries with the same join, where-clause factory and TQL.
 * The first query returns a page of distinct issue ids, highest id first. The second counts the
 * distinct issue ids across all matches. The page ids become DTOs decorated by the Jira resolver,
 * and startAt, maxResults and the total are copied onto the result so a caller can request the
 * next page.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.IssueReportedDuringTestingDTO;
import com.zaldaria.tm4j.reports.dto.IssuesReportedDuringTestingReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResultWithJoinToIssuesReported;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactory;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported;
import com.querydsl.core.Tuple;

import java.util.List;
import java.util.stream.Collectors;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

public abstract class IssuesReportedDuringTestingReport {

    private final TQLQueryRunner tqlQueryRunner;
    private JiraDependenciesResolver jiraDependenciesResolver;

    public IssuesReportedDuringTestingReport(TQLQueryRunner tqlQueryRunner, JiraDependenciesResolver jiraDependenciesResolver) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    /**
     * Offset and limit apply to the grouped rows, so paging steps over issues, not trace links.
     * For example, startAt 20 and maxResults 10 return the 21st to 30th issue ids in descending
     * order. Ordering by id keeps pages from overlapping between calls.
     */
    public IssuesReportedDuringTestingReportDTO build(String tql, Integer maxResults, Integer startAt) {
        // One factory instance serves both queries, so the page and the total are filtered by the
        // same where clause.
        TQLWhereClauseFactory tqlWhereClauseFactory = new TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported();
        // Filter the trace links to use for data
        List<Tuple> results = tqlQueryRunner.
                select(TRACE_LINK.issueId())
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResultWithJoinToIssuesReported())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .groupBy(TRACE_LINK.issueId())
                .offset(startAt)
                .limit(maxResults)
                .orderBy(TRACE_LINK.issueId().desc())
                .execute();

        // Get total count information
        List<Tuple> totalCountResult = tqlQueryRunner.select(
                        TRACE_LINK.issueId().countDistinct())
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResultWithJoinToIssuesReported())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .execute();

        // The count query has no groupBy, so it yields a single row, read here with get(0). The
        // total can be larger than the number of results on this page.
        Long totalCount = totalCountResult.get(0).get(TRACE_LINK.issueId().countDistinct());

        IssuesReportedDuringTestingReportDTO issuesReportedDuringTestingReportDTO =
                new IssuesReportedDuringTestingReportDTO();
        issuesReportedDuringTestingReportDTO.setStartAt(startAt);
        issuesReportedDuringTestingReportDTO.setMaxResults(maxResults);
        issuesReportedDuringTestingReportDTO.setTotal(totalCount);

        // The ids keep the descending order of the page query, and getResults preserves that
        // order.
        var issueReportedDuringTestingDTOS = getResults(results
                .stream().map(t -> t.get(TRACE_LINK.issueId()))
                .map(Long::valueOf)
                .collect(Collectors.toList()));
        issuesReportedDuringTestingReportDTO.setResults(issueReportedDuringTestingDTOS);
        return issuesReportedDuringTestingReportDTO;
    }

    private List<IssueReportedDuringTestingDTO> getResults(List<Long> issueIdList) {

        var issuesReportedDuringTesting = issueIdList
                .stream()
                .map(IssueReportedDuringTestingDTO::new)
                .collect(Collectors.toList());

        // The DTOs are decorated in place, and the same list is returned afterwards.
        jiraDependenciesResolver.decorateIssuesReportedDuringTest(issuesReportedDuringTesting);

        return issuesReportedDuringTesting;
    }

}
