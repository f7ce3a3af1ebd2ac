/*
 * Builds a test result scorecard broken down by coverage target. Each linked issue, Confluence
 * page or web URL gets its own row, and one more row holds results whose query rows carry none of
 * these. build runs one aggregate query that joins test results to coverage trace links, then the
 * group methods split its rows by target kind, each turning a set of per-status rows into one
 * scorecard row. The resolver is handed the issue and page objects, and issue rows whose key is
 * still null afterwards are dropped. Reported issues and percentages are then attached to the
 * combined rows before the inherited createScorecard assembles the result.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByCoverageAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByCoverageReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.reports.dto.WebLinkReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResultsWithJoinToCoverage;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResultWithJoinToCoverage;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.Issue;
import com.google.common.collect.ImmutableList;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.briledex.testmanager.service.reports.utils.JiraIssueTransformer;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static java.util.stream.Collectors.toList;

@Component
@Transactional
public class TestResultsScorecardByCoverageReport extends TestResultsScorecardReport {

    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    /**
     * Kept here as well as passed to the parent because build runs its own joined query instead of
     * the inherited one.
     */
    private final TQLQueryRunner tqlQueryRunner;

    @Autowired
    public TestResultsScorecardByCoverageReport(
            TQLQueryRunner tqlQueryRunner,
            StatusReportDAO statusReportDAO,
            IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
            JiraDependenciesResolver jiraDependenciesResolver) {

        // The parent gets the coverage-join where-clause factory, the same kind that build hands
        // to the query through with.
        super(tqlQueryRunner, new TQLWhereClauseFactoryForTestResultWithJoinToCoverage(), statusReportDAO);
        this.tqlQueryRunner = tqlQueryRunner;
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    /**
     * Each query row is one coverage target and status combination. For example, three passed
     * results and one failed result on issue 10 give two rows for issue 10, with quantity 3 and 1.
     */
    public TestResultScorecardReportDTO build(String tql) {
        // The type condition keeps only coverage trace links. The groupBy lists every
        // non-aggregated column of getProjection, so the count and both time sums are taken per
        // target and status.
        List<TestResultByCoverageAndStatusReportDTO> resultsByCoverageAndStatus =
                tqlQueryRunner.select(getProjection())
                        .from(TQLTables.TEST_RESULT)
                        .join(new TQLJoinBuilderForTestResultsWithJoinToCoverage())
                        .with(new TQLWhereClauseFactoryForTestResultWithJoinToCoverage())
                        .where(tql)
                        .addCondition(TQLTables.TRACE_LINK_TYPE.systemKey().eq(TraceLinkTypeEntity.SystemKey.COVERAGE.toString()))
                        .groupBy(
                                TQLTables.TRACE_LINK.confluencePageId(),
                                TQLTables.TRACE_LINK.url(),
                                TQLTables.TRACE_LINK.issueId(),
                                TQLTables.TEST_RESULT_STATUS.name(),
                                TQLTables.TEST_RESULT_STATUS.i18nKey(),
                                TQLTables.TEST_RESULT_STATUS.color(),
                                TQLTables.TEST_RESULT_STATUS.projectId())
                        .execute();

        // Statuses are derived from the raw query rows and passed to every group factory and to
        // createScorecard, so all scorecard rows share one status list.
        List<StatusReportDTO> allStatuses = getStatuses(resultsByCoverageAndStatus);
        // Kinds are appended in the order none, issues, pages, web links. The list is immutable,
        // but its elements are still updated in place by the two calls below.
        List<TestResultScorecardByCoverageReportDTO> results =
                new ImmutableList.Builder<TestResultScorecardByCoverageReportDTO>()
                        .addAll(groupNone(resultsByCoverageAndStatus, allStatuses))
                        .addAll(groupIssues(resultsByCoverageAndStatus, allStatuses))
                        .addAll(groupConfluencePages(resultsByCoverageAndStatus, allStatuses))
                        .addAll(groupWebLinks(resultsByCoverageAndStatus, allStatuses))
                        .build();

        // Runs after grouping, so issue rows already removed as deleted get no reported issues;
        // percentages are added next and the scorecard is built last.
        addIssues(results, tql);
        addPercentages(results);
        return createScorecard(results, allStatuses);
    }

    /**
     * Collapses every row with no issue id, page id or URL into a single scorecard row. Returns an
     * empty list, not an empty row, when there are no such rows.
     */
    private Collection<TestResultScorecardByCoverageReportDTO> groupNone(
            List<TestResultByCoverageAndStatusReportDTO> results, List<StatusReportDTO> allStatuses) {

        List<TestResultByCoverageAndStatusReportDTO> none = results
                .stream()
                .filter(r -> r.getIssue().getId() == null
                        && r.getConfluencePage().getPageId() == null
                        && r.getWebLink().getUrl() == null)
                .collect(toList());

        if (none.isEmpty()) {
            return new ArrayList<>();
        }

        return ImmutableList.of(TestResultScorecardByCoverageReportDTO.createForNone(none, allStatuses));
    }

    private Collection<TestResultScorecardByCoverageReportDTO> groupConfluencePages(
            List<TestResultByCoverageAndStatusReportDTO> results, List<StatusReportDTO> allStatuses) {

        // Rows are grouped by the page DTO itself, so which rows merge depends on that class's
        // equality. groupingBy gives no ordering guarantee, so pages come out in no set order.
        Map<ConfluencePageReportDTO, List<TestResultByCoverageAndStatusReportDTO>> resultsByConfluencePageGrouped =
                results
                        .stream()
                        .filter(r -> r.getConfluencePage().getPageId() != null)
                        .collect(Collectors.groupingBy(TestResultByCoverageAndStatusReportDTO::getConfluencePage));

        if (resultsByConfluencePageGrouped.isEmpty()) {
            return new ArrayList<>();
        }

        List<TestResultScorecardByCoverageReportDTO> resultsByConfluence = resultsByConfluencePageGrouped
                .keySet()
                .stream()
                .map(confluencePage -> TestResultScorecardByCoverageReportDTO.createForConfluencePage(confluencePage,
                        resultsByConfluencePageGrouped.get(confluencePage), allStatuses))
                .collect(toList());

        // The resolver receives the page objects held by the built rows, so whatever it sets on
        // them shows up in the returned rows.
        jiraDependenciesResolver.addConfluencePageNames(resultsByConfluence
                .stream()
                .map(TestResultScorecardByCoverageReportDTO::getConfluencePage)
                .collect(toList()));

        return resultsByConfluence;
    }


    private Collection<TestResultScorecardByCoverageReportDTO> groupWebLinks(
            List<TestResultByCoverageAndStatusReportDTO> results, List<StatusReportDTO> allStatuses) {

        // Same grouping as for pages, keyed on the web link DTO, but no resolver step follows.
        Map<WebLinkReportDTO, List<TestResultByCoverageAndStatusReportDTO>> resultsByWebLinkGrouped =
                results
                        .stream()
                        .filter(r -> r.getWebLink().getUrl() != null)
                        .collect(Collectors.groupingBy(TestResultByCoverageAndStatusReportDTO::getWebLink));

        if (resultsByWebLinkGrouped.isEmpty()) {
            return new ArrayList<>();
        }

        return resultsByWebLinkGrouped
                .keySet()
                .stream()
                .map(webLink -> TestResultScorecardByCoverageReportDTO.createForWebLink(webLink,
                        resultsByWebLinkGrouped.get(webLink), allStatuses))
                .collect(toList());
    }

    private Collection<TestResultScorecardByCoverageReportDTO> groupIssues(
            List<TestResultByCoverageAndStatusReportDTO> results, List<StatusReportDTO> allStatuses) {

        // Grouped by the issue DTO, which the projection fills with the id only.
        Map<IssueReportDTO, List<TestResultByCoverageAndStatusReportDTO>> resultsByIssueGrouped =
                results
                        .stream()
                        .filter(r -> r.getIssue().getId() != null)
                        .collect(Collectors.groupingBy(TestResultByCoverageAndStatusReportDTO::getIssue));

        if (resultsByIssueGrouped.isEmpty()) {
            return new ArrayList<>();
        }

        List<TestResultScorecardByCoverageReportDTO> resultsByIssues = resultsByIssueGrouped
                .keySet()
                .stream()
                .map(issue -> TestResultScorecardByCoverageReportDTO.createForIssue(issue,
                        resultsByIssueGrouped.get(issue), allStatuses))
                .collect(toList());
        // Must run before removeDeletedJiraIssues. The projection never sets the key, so the
        // removal test only means something once the resolver has had its chance to set keys.
        jiraDependenciesResolver.addIssueKeys(resultsByIssues
                .stream()
                .map(TestResultScorecardByCoverageReportDTO::getIssue)
                .collect(toList()));

        removeDeletedJiraIssues(resultsByIssues);

        return resultsByIssues;
    }

    /**
     * Drops issue rows whose id is set but whose key is still null after resolution. The list is
     * changed in place, so it has to be mutable.
     */
    private void removeDeletedJiraIssues(List<TestResultScorecardByCoverageReportDTO> resultsByIssues) {
        var deletedIssues = resultsByIssues
                .stream()
                .filter(r -> r.getIssue().getId() != null && r.getIssue().getKey() == null)
                .collect(toList());

        resultsByIssues.removeAll(deletedIssues);
    }

    /**
     * The DAO map is keyed by scorecard row objects, so the lookup relies on that class's
     * equality. A row with no entry gets null from get, and that value is handed to the
     * transformer unchanged.
     */
    private void addIssues(List<TestResultScorecardByCoverageReportDTO> results, String tql) {
        Map<TestResultScorecardByCoverageReportDTO, List<Issue>> groupedByCoverage =
                issuesReportedDuringTestingReportDAO.groupedByCoverage(tql);

        results.forEach(result -> {
            List<Issue> jiraIssues = groupedByCoverage.get(result);
            result.setIssues(JiraIssueTransformer.createIssuesSummaryReportDTO(jiraIssues));
        });
    }

    /**
     * Each alias must match a bean property name, because Projections.bean fills the nested DTOs
     * by property. quantity counts results per target and status, and estimated and actual are the
     * summed times for the same group.
     */
    public QBean<TestResultByCoverageAndStatusReportDTO> getProjection() {
        return Projections.bean(TestResultByCoverageAndStatusReportDTO.class,
                Projections.bean(ConfluencePageReportDTO.class,
                        TQLTables.TRACE_LINK.confluencePageId().as("pageId")).as("confluencePage"),
                Projections.bean(WebLinkReportDTO.class,
                        TQLTables.TRACE_LINK.url().as("url")).as("webLink"),
                Projections.bean(IssueReportDTO.class,
                        TQLTables.TRACE_LINK.issueId().as("id")).as("issue"),
                Projections.bean(EffortReportDTO.class,
                        TQLTables.TEST_RESULT.estimatedTime().sum().as("estimated"),
                        TQLTables.TEST_RESULT.executionTime().sum().as("actual")).as("effort"),
                Projections.bean(StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().as("name"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey"),
                        TQLTables.TEST_RESULT_STATUS.color().as("color"),
                        TQLTables.TEST_RESULT_STATUS.projectId().as("projectId")).as("status"),
                TQLTables.TEST_RESULT_STATUS.name().count().as("quantity"));
    }
}
