/*
 * Reads trace links in two directions. For given issues it loads their test run and test plan
 * links and groups them by issue. For given test cases it loads their issue, Confluence page and
 * web link entries and groups them by test case id. Both queries project rows into nested DTO
 * beans with Projections.bean, whose aliases must match the DTO property names, and both group the
 * rows in memory.
 */
package com.zaldaria.tm4j.reports.dao;

import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.TestCaseReportDTO;
import com.zaldaria.tm4j.reports.dto.TestPlanReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceLinkReportDTO;
import com.zaldaria.tm4j.reports.dto.WebLinkReportDTO;
import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.sql.SQLQuery;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static java.util.stream.Collectors.groupingBy;

public abstract class TraceLinkReportDAO {

    /**
     * Protected so that subclasses can run their own queries through the same accessor.
     */
    protected final TQLDatabaseAccessor tqlDatabaseAccessor;

    public TraceLinkReportDAO(TQLDatabaseAccessor tqlDatabaseAccessor) {
        this.tqlDatabaseAccessor = tqlDatabaseAccessor;
    }

    /**
     * Links with equal IssueReportDTO keys, as that class defines equality, end up in one list.
     */
    public Map<IssueReportDTO, List<TraceLinkReportDTO>> findTestRunAndTestPlanTraceLinksFor(List<String> issueIds) {
        List<TraceLinkReportDTO> traceLinks = getTestRunAndTestPlanTraceLinksForIssues(issueIds);

        // Grouping must happen before the issue is cleared below, since groupingBy rejects a null
        // key. Afterwards setIssue(null) drops only each link's reference, leaving the key objects
        // and the map unchanged.
        Map<IssueReportDTO, List<TraceLinkReportDTO>> traceLinksByIssue = traceLinks.stream()
                .collect(Collectors.groupingBy(TraceLinkReportDTO::getIssue));
        // the issue is already the map key, so it is cleared from each link
        traceLinksByIssue.forEach((k, links) -> links.forEach(link -> link.setIssue(null)));

        return traceLinksByIssue;
    }

    /**
     * The left joins keep links whose test run or test plan row is absent. Only links without a
     * test case are selected, so test case links are excluded here.
     */
    protected List<TraceLinkReportDTO> getTestRunAndTestPlanTraceLinksForIssues(List<String> issueIds) {
        return tqlDatabaseAccessor.run(connection -> {
            SQLQuery query = (SQLQuery) connection.select(
                    Projections.bean(TraceLinkReportDTO.class,
                            Projections.bean(IssueReportDTO.class, TQLTables.TRACE_LINK.issueId().as("id")).as("issue"),
                            Projections.bean(TestRunReportDTO.class, TQLTables.TEST_RUN.key().as("key"), TQLTables.TEST_RUN.name().as("name")).as("testRun"),
                            Projections.bean(TestPlanReportDTO.class, TQLTables.TEST_PLAN.key().as("key"), TQLTables.TEST_PLAN.name().as("name")).as("testPlan")))
                    .from(TQLTables.TRACE_LINK)
                    .leftJoin(TQLTables.TRACE_LINK.testRun(), TQLTables.TEST_RUN)
                    .leftJoin(TQLTables.TRACE_LINK.testPlan(), TQLTables.TEST_PLAN)
                    .where(TQLTables.TRACE_LINK.issueId().in(issueIds).and(TQLTables.TRACE_LINK.testCaseId().isNull()));

            return query.fetch();
        });
    }

    /**
     * The inner join keeps only links whose test case row exists, and the test case key is taken
     * from that joined row.
     */
    public Map<Number, List<TraceLinkReportDTO>> getTraceLinksGroupedByTestCaseIds(List<? extends Number> testCaseIds) {
        List<TraceLinkReportDTO> traceLinkReportDTOS = tqlDatabaseAccessor.run(connection -> {
            SQLQuery query = (SQLQuery) connection.select(traceLinksByTestCaseProjection())
                    .from(TQLTables.TRACE_LINK)
                    .innerJoin(TQLTables.TRACE_LINK.testCase(), TQLTables.TEST_CASE)
                    .where(TQLTables.TRACE_LINK.testCaseId().in(testCaseIds));

            return query.fetch();
        });

        return groupTraceLinksByTestCaseId(traceLinkReportDTOS);
    }

    /**
     * Each row fills four nested beans from the same trace link row: the test case id and key, the
     * issue id, the Confluence page id and the web link url and description.
     */
    private QBean<TraceLinkReportDTO> traceLinksByTestCaseProjection() {
        return Projections.bean(TraceLinkReportDTO.class,
                Projections.bean(TestCaseReportDTO.class,
                        TQLTables.TRACE_LINK.testCaseId().as("id"),
                        TQLTables.TEST_CASE.key().as("key")
                ).as("testCase"),
                Projections.bean(IssueReportDTO.class,
                        TQLTables.TRACE_LINK.issueId().as("id")
                ).as("issue"),
                Projections.bean(ConfluencePageReportDTO.class,
                        TQLTables.TRACE_LINK.confluencePageId().as("pageId")
                ).as("confluencePage"),
                Projections.bean(WebLinkReportDTO.class,
                        TQLTables.TRACE_LINK.url().as("url"),
                        TQLTables.TRACE_LINK.urlDescription().as("description")
                ).as("webLink")
        );
    }

    /**
     * The key comes from the trace link's test case id, which the IN filter keeps non-null, so
     * groupingBy does not meet a null key.
     */
    private Map<Number, List<TraceLinkReportDTO>> groupTraceLinksByTestCaseId(List<TraceLinkReportDTO> traceLinkReportDTOS) {
        return traceLinkReportDTOS.stream()
                .collect(groupingBy(t -> t.getTestCase().getId()));
    }

}
