/*
 * Counts test results per coverage target and result status, where a target is a Jira issue, a
 * Confluence page or a web link reached through coverage trace links. build runs one grouped query
 * restricted to the coverage link type. It then splits the flat rows three ways by which link
 * field is set and groups each set into TestResultsByCoverageReportDTO entries. Issue entries are
 * decorated by the Jira resolver, and those left without a key are dropped. Page entries are
 * decorated, and web links are returned as queried.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByCoverageAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByCoverageReportDTO;
import com.zaldaria.tm4j.reports.dto.WebLinkReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.reports.utils.ReportSettings;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.flexible.TQLFlexibleJoinBuilderForTestResultsWithJoinToCoverage;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResultWithJoinToCoverage;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TestResultsByCoverageReport {
    private final TQLQueryRunner tqlQueryRunner;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    /**
     * Injectable through the three-argument constructor; the two-argument constructor creates a
     * default instance.
     */
    private final TQLWhereClauseFactoryForTestResultWithJoinToCoverage tqlWhereClauseFactory;

    public TestResultsByCoverageReport(TQLQueryRunner tqlQueryRunner, JiraDependenciesResolver jiraDependenciesResolver){
        this(tqlQueryRunner, jiraDependenciesResolver, new TQLWhereClauseFactoryForTestResultWithJoinToCoverage());
    }

    public TestResultsByCoverageReport(
            TQLQueryRunner tqlQueryRunner,
            JiraDependenciesResolver jiraDependenciesResolver,
            TQLWhereClauseFactoryForTestResultWithJoinToCoverage tqlWhereClauseFactory
    ){
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * The returned list holds issue entries first, then Confluence pages, then web links; a query
     * with no rows gives an empty list.
     */
    public List<TestResultsByCoverageReportDTO> build(String tql) {
        // The link columns are read into three nested beans, and the group methods use a non-null
        // issue id, page id or url to decide which kind of target a row belongs to.
        QBean<TestResultByCoverageAndStatusReportDTO> projection = Projections.bean(TestResultByCoverageAndStatusReportDTO.class,
                Projections.bean(ConfluencePageReportDTO.class,
                        TQLTables.TRACE_LINK.confluencePageId().as("pageId")
                ).as("confluencePage"),
                Projections.bean(WebLinkReportDTO.class,
                        TQLTables.TRACE_LINK.url().as("url"),
                        TQLTables.TRACE_LINK.urlDescription().as("description")
                ).as("webLink"),
                Projections.bean(IssueReportDTO.class,
                        TQLTables.TRACE_LINK.issueId().as("id")
                ).as("issue"),
                Projections.bean(StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().as("name"),
                        TQLTables.TEST_RESULT_STATUS.color().as("color"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                    ).as("status"),
                TQLTables.TEST_RESULT_STATUS.name().count().as("quantity")
        );

        // The COVERAGE system key condition keeps only coverage trace links; urlDescription is
        // grouped on because it is projected, so one url stored with two descriptions yields
        // separate rows.
        List<TestResultByCoverageAndStatusReportDTO> results = tqlQueryRunner.select(projection)
                .from(TQLTables.TEST_RESULT)
                .join(new TQLFlexibleJoinBuilderForTestResultsWithJoinToCoverage ())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .addCondition(TQLTables.TRACE_LINK_TYPE.systemKey().eq(ReportSettings.TraceLinkType.COVERAGE.toString()))
                .groupBy(
                        TQLTables.TRACE_LINK.confluencePageId(),
                        TQLTables.TRACE_LINK.url(),
                        TQLTables.TRACE_LINK.issueId(),
                        TQLTables.TEST_RESULT_STATUS.name(),
                        TQLTables.TEST_RESULT_STATUS.color(),
                        TQLTables.TEST_RESULT_STATUS.i18nKey(),
                        TQLTables.TRACE_LINK.urlDescription()
                )
                .execute();

        // Double-brace initialisation builds an anonymous ArrayList subclass, and the order of the
        // addAll calls fixes the output order.
        return new ArrayList<TestResultsByCoverageReportDTO>(){{
                addAll(groupIssues(results));
                addAll(groupConfluencePages(results));
                addAll(groupWebLinks(results));
            }};
    }

    /**
     * Rows without an issue id are skipped, and the early return on an empty map avoids calling
     * the resolver with nothing to decorate.
     */
    private List<TestResultsByCoverageReportDTO> groupIssues(List<TestResultByCoverageAndStatusReportDTO> results){
        Map<IssueReportDTO, List<TestResultByCoverageAndStatusReportDTO>> resultsByIssueGrouped =
                results
                        .stream()
                        .filter(r -> r.getIssue().getId() != null)
                        .collect(Collectors.groupingBy(TestResultByCoverageAndStatusReportDTO::getIssue));

        if(resultsByIssueGrouped.isEmpty()){
            return new ArrayList<>();
        }

        List<TestResultsByCoverageReportDTO> resultsByIssues = resultsByIssueGrouped.keySet()
                .stream()
                .map(
                        issue -> TestResultsByCoverageReportDTO.createForIssue(
                                issue, resultsByIssueGrouped.get(issue)
                        )
                ).collect(Collectors.toList());
        // The resolver receives a fresh list collected from the entries, so anything it removes
        // from that list does not touch resultsByIssues; the removal pass below is what drops
        // entries from the returned list.
        jiraDependenciesResolver.decorateIssuesAndRemoveDeleted(
                resultsByIssues.stream().map(TestResultsByCoverageReportDTO::getIssue).collect(Collectors.toList())
        );
        removeDeletedJiraIssues(resultsByIssues);
        return resultsByIssues;
    }

    /**
     * An entry counts as deleted when its issue still has no key after decoration; e.g. of three
     * issue entries, one whose key stays null leaves two.
     */
    private void removeDeletedJiraIssues(List<TestResultsByCoverageReportDTO> resultsByIssues){
        List<TestResultsByCoverageReportDTO> deletedIssues = resultsByIssues
                .stream().filter(r -> r.getIssue().getKey() == null).collect(Collectors.toList());
        resultsByIssues.removeAll(deletedIssues);
    }

    /**
     * Follows the same pattern as groupIssues, keyed by page id, but nothing is removed after
     * decoration.
     */
    private List<TestResultsByCoverageReportDTO> groupConfluencePages(List<TestResultByCoverageAndStatusReportDTO> results){
        Map<ConfluencePageReportDTO, List<TestResultByCoverageAndStatusReportDTO>> resultsByConfluencePageGrouped
                = results
                .stream()
                .filter(r -> r.getConfluencePage().getPageId() != null)
                .collect(Collectors.groupingBy(TestResultByCoverageAndStatusReportDTO::getConfluencePage));

        if(resultsByConfluencePageGrouped.isEmpty()){
            return new ArrayList<>();
        }

        List<TestResultsByCoverageReportDTO> resultsByConfluence = resultsByConfluencePageGrouped.keySet()
                .stream()
                .map(
                        confluencePage -> TestResultsByCoverageReportDTO.createForConfluencePage(
                                confluencePage, resultsByConfluencePageGrouped.get(confluencePage)
                        )
        ).collect(Collectors.toList());

        jiraDependenciesResolver.decorateConfluencePages(
                resultsByConfluence.stream().map(TestResultsByCoverageReportDTO::getConfluencePage).collect(Collectors.toList())
        );

        return resultsByConfluence;
    }

    /**
     * Web link rows are grouped by WebLinkReportDTO equality and returned without any resolver
     * call.
     */
    private List<TestResultsByCoverageReportDTO> groupWebLinks(List<TestResultByCoverageAndStatusReportDTO> results){
        Map<WebLinkReportDTO, List<TestResultByCoverageAndStatusReportDTO>> resultsByWebLinkGrouped =
                results.stream()
                        .filter(r -> r.getWebLink().getUrl() != null)
                        .collect(Collectors.groupingBy(TestResultByCoverageAndStatusReportDTO::getWebLink));

        if(resultsByWebLinkGrouped.isEmpty()){
            return new ArrayList<>();
        }

        List<TestResultsByCoverageReportDTO> resultsByWebLink = resultsByWebLinkGrouped.keySet()
                .stream()
                .map(
                        webLink -> TestResultsByCoverageReportDTO.createForWebLink(
                                webLink, resultsByWebLinkGrouped.get(webLink)
                        )
                )
                .collect(Collectors.toList());

        return resultsByWebLink;
    }
}
