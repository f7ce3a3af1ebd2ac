/*
 * Builds traceability report trees that tie Jira issues, Confluence pages and web links to the
 * test cases, test runs and test plans that cover them. The JQL string picks issue ids, and the
 * TQL string picks test data and the projects in scope. buildCoverageTree drives the main path: it
 * loads coverage trace-link rows, groups them into one coverage entry per issue, page, URL or "no
 * target", and attaches test results and the issues reported during testing. It then appends test
 * cases that cover nothing and issues that have no coverage, applies an optional callback, and the
 * public tree methods may bucket the result by epic. buildTreeFromTestCase gives the reverse view,
 * keyed by test case.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.EnvironmentReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestCaseReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceLinkReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceabilityCoverageReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceabilityEpicReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.dto.WebLinkReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.TQLQueryRunner.TQLRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCaseWithLastTestResult;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCaseWithTraceLinks;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTraceLink;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestCase;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTraceabilityTreeReport;
import com.atlassian.jira.issue.Issue;
import com.google.common.collect.ImmutableList;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.dao.TestResultStatusDAO;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity.SystemKey;
import com.briledex.testmanager.service.jql.JQLQueryRunner;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.briledex.testmanager.service.reports.dao.TraceLinkReportDAO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.briledex.testmanager.service.reports.utils.JiraIssueTransformer;
import com.briledex.testmanager.tqlimpl.TQLHelperHacks;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Predicate;
import com.querydsl.sql.SQLQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.map.HashedMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ENVIRONMENT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.LAST_TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK_TYPE;
import static com.querydsl.sql.SQLExpressions.select;

/**
 * Stateless apart from its injected collaborators, so one instance can serve concurrent report
 * requests as long as those collaborators allow it.
 */
@Component
public class TraceabilityTreeReport {
    private final TQLQueryRunner tqlQueryRunner;
    private final TestResultStatusDAO testResultStatusDAO;
    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    private final IssueDAO issueDAO;
    private final JQLQueryRunner jqlQueryRunner;
    private final TraceLinkReportDAO traceLinkReportDAO;
    private final ProjectDAO projectDAO;

    @Autowired
    public TraceabilityTreeReport(final TQLQueryRunner tqlQueryRunner,
            final TestResultStatusDAO testResultStatusDAO,
            final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
            final JiraDependenciesResolver jiraDependenciesResolver,
            final IssueDAO issueDAO,
            final JQLQueryRunner jqlQueryRunner,
            final TraceLinkReportDAO traceLinkReportDAO,
            final ProjectDAO projectDAO) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.testResultStatusDAO = testResultStatusDAO;
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.issueDAO = issueDAO;
        this.jqlQueryRunner = jqlQueryRunner;
        this.traceLinkReportDAO = traceLinkReportDAO;
        this.projectDAO = projectDAO;
    }

    /**
     * Convenience overload: it passes a null callback, so buildCoverageTree returns the combined
     * list unchanged.
     */
    public List buildFullTree(final String tql, final String jql) {
        return buildFullTree(tql, jql, null);
    }

    /**
     * Returns epic buckets whose contents are whole coverage entries (groupByEpics adds each entry
     * as an issue). This differs from buildEpicTestCasesTree, which merges only the trace links
     * into the epic.
     */
    public List buildFullTree(final String tql, final String jql, final BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {
        final List<TraceabilityCoverageReportDTO> traceability = buildFullCoverageTree(tql, jql, afterTreeCreated);
        return groupByEpics(traceability);
    }

    public List buildFullTreeWithTestCaseTraceLinkOnly(final String tql, final String jql) {
        return buildFullTreeWithTestCaseTraceLinkOnly(tql, jql, null);
    }

    /**
     * Same epic grouping as buildFullTree, but test-run-only and test-plan-only links are dropped
     * because every row must have a test case.
     */
    public List buildFullTreeWithTestCaseTraceLinkOnly(final String tql, final String jql, final BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {
        final List<TraceabilityCoverageReportDTO> traceability = buildCoverageWithOnlyTestCaseTraceLinksTree(tql, jql, afterTreeCreated);
        return groupByEpics(traceability);
    }

    public List buildEpicTestCasesTree(final String tql, final String jql) {
        return buildEpicTestCasesTree(tql, jql, null);
    }

    /**
     * Uses the full coverage set but flattens it: each epic receives the trace links of its
     * entries and not the entries themselves, so the epic shows covering test cases, runs and
     * plans without a per-issue breakdown.
     */
    public List buildEpicTestCasesTree(final String tql, final String jql, final BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {
        final List<TraceabilityCoverageReportDTO> traceability = buildFullCoverageTree(tql, jql, afterTreeCreated);
        return groupByEpicsWithoutCoverage(traceability);
    }

    public List buildEpicWithOnlyTestCaseTraceLinksTree(final String tql, final String jql) {
        return buildEpicWithOnlyTestCaseTraceLinksTree(tql, jql, null);
    }

    public List buildEpicWithOnlyTestCaseTraceLinksTree(final String tql, final String jql, final BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {
        final List<TraceabilityCoverageReportDTO> traceability = buildCoverageWithOnlyTestCaseTraceLinksTree(tql, jql, afterTreeCreated);
        return groupByEpicsWithoutCoverage(traceability);
    }

    public List<TraceabilityCoverageReportDTO> buildFullCoverageTree(final String tql, final String jql) {
        return buildFullCoverageTree(tql, jql, null);
    }

    public List<TraceabilityCoverageReportDTO> buildFullCoverageTree(final String tql, final String jql, final BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {
        // Each test-case condition is OR-ed with "testCaseId is null", so rows for links to a test
        // run or test plan alone still pass. The third condition needs at least one of the three
        // targets, and the last keeps only coverage-type links.
        final Expression[] filtersForTestCaseTestRunAndTestPlanTraceLinks = {
                TEST_CASE.archived().isFalse().or(TEST_CASE.archived().isNull()).or(TRACE_LINK.testCaseId().isNull()),
                TEST_CASE.latestVersion().isTrue().or(TRACE_LINK.testCaseId().isNull()),
                TRACE_LINK.testCaseId().isNotNull().or(TRACE_LINK.testRunId().isNotNull()).or(TRACE_LINK.testPlanId().isNotNull()),
                TRACE_LINK_TYPE.systemKey().eq(SystemKey.COVERAGE.toString())
        };
        return buildCoverageTree(tql, jql, afterTreeCreated, filtersForTestCaseTestRunAndTestPlanTraceLinks);
    }

    public List<TraceabilityCoverageReportDTO> buildCoverageWithOnlyTestCaseTraceLinksTree(final String tql, final String jql) {
        return buildCoverageWithOnlyTestCaseTraceLinksTree(tql, jql, null);
    }

    public List<TraceabilityCoverageReportDTO> buildCoverageWithOnlyTestCaseTraceLinksTree(final String tql, final String jql, final BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {
        // Unlike the full variant, these conditions have no "testCaseId is null" escape. A row
        // survives only if it links to a non-archived, latest-version test case through a coverage
        // link.
        final Expression[] filtersForTestCaseTraceLinkOnly = {
                TEST_CASE.archived().isFalse().or(TEST_CASE.archived().isNull()),
                TEST_CASE.latestVersion().isTrue(),
                TRACE_LINK.testCaseId().isNotNull(),
                TRACE_LINK_TYPE.systemKey().eq(SystemKey.COVERAGE.toString())
        };
        return buildCoverageTree(tql, jql, afterTreeCreated, filtersForTestCaseTraceLinkOnly);
    }

    /**
     * Order matters here: issueIds is read by buildCoverageForTraceLinks and by the isEmpty check
     * before buildIssuesWithoutCoverage removes covered ids from that same list in place. Example:
     * JQL yields [10, 11, 12] and links exist for 10 and 12; the tree gets entries for 10 and 12,
     * then a bare entry for 11.
     */
    private List<TraceabilityCoverageReportDTO> buildCoverageTree(final String tql, final String jql, final BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated, final Expression... expressions) {
        final List<Long> issueIds = jqlQueryRunner.findIssueIds(jql);
        final List<TraceabilityCoverageReportDTO> traceability = buildCoverageForTraceLinks(tql, issueIds, expressions);
        // Test cases without coverage are added only when the JQL returned no ids. When issues are
        // chosen, the report stays limited to those issues.
        final List<TraceabilityCoverageReportDTO> testCaseCoveringNothing = issueIds.isEmpty() ? buildTestCasesCoveringNothing(tql) : new ArrayList<>();
        final List<TraceabilityCoverageReportDTO> issuesWithoutCoverage = buildIssuesWithoutCoverage(tql, traceability, issueIds);
        // Final order is covered targets first, then uncovered test cases, then uncovered issues.
        // Guava's ImmutableList rejects null elements, so none of the three lists may contain
        // null.
        final List<TraceabilityCoverageReportDTO> traceabilityCoverageReportDTOS = new ImmutableList.Builder<TraceabilityCoverageReportDTO>()
                .addAll(traceability)
                .addAll(testCaseCoveringNothing)
                .addAll(issuesWithoutCoverage).build();
        // The callback gets the raw TQL so it can derive project ids itself, as
        // addNoneTestCaseInfoForIssuesWithoutCoverage does. Whatever it returns replaces the list.
        if (afterTreeCreated != null) {
            return afterTreeCreated.apply(tql, traceabilityCoverageReportDTOS);
        }
        return traceabilityCoverageReportDTOS;
    }

    /**
     * Selects test cases that match the TQL, are not archived, are the latest version, and have no
     * coverage-type trace link. The correlated NOT EXISTS subquery checks the last part for each
     * test case row.
     */
    private List<TraceabilityCoverageReportDTO> buildTestCasesCoveringNothing(final String tql) {
        final TQLRunner tqlRunner = tqlQueryRunner.select(TEST_CASE.key(),
                TEST_CASE.name(),
                TEST_CASE_STATUS.name(),
                TEST_CASE.projectId(),
                TEST_CASE_STATUS.i18nKey(),
                TEST_CASE_STATUS.color(),
                LAST_TEST_RESULT_STATUS.name(),
                LAST_TEST_RESULT_STATUS.color(),
                LAST_TEST_RESULT_STATUS.i18nKey())
                .from(TEST_CASE)
                .join(new TQLJoinBuilderForTestCaseWithLastTestResult())
                .with(new TQLWhereClauseFactoryForTestCase())
                .where(tql)
                .addCondition(TEST_CASE.archived().isFalse().or(TEST_CASE.archived().isNull()))
                .addCondition(TEST_CASE.latestVersion().isTrue())
                .addCondition(((SQLQuery) select(TRACE_LINK.testCaseId())
                        .from(TRACE_LINK)
                        .leftJoin(TRACE_LINK_TYPE).on(TRACE_LINK_TYPE.id().eq(TRACE_LINK.typeId()))
                        .where(TRACE_LINK.testCaseId().eq(TEST_CASE.id()))
                        .where(TRACE_LINK_TYPE.systemKey().eq(SystemKey.COVERAGE.toString()))).notExists());
        // These rows select no trace-link columns, so QueryDSL tuples return null for them and
        // buildTraceabilityForCoverage places them all under the single entry built by
        // addNoneIssueCoverage.
        final List<Long> projectIds = getProjectIds(tql);
        return buildTraceabilityTree(tql, tqlRunner.execute(), projectIds);
    }

    /**
     * Receives the caller's JQL id list and shrinks it in place to the ids that have no coverage
     * entry. Each remaining id becomes an entry with only an issue and a null trace-link list.
     */
    private List<TraceabilityCoverageReportDTO> buildIssuesWithoutCoverage(final String tql, final List<TraceabilityCoverageReportDTO> traceability, final List<Long> jiraIssueIds) {
        // Entries without an issue, such as those for Confluence pages and web links, are skipped,
        // so their ids never reduce the uncovered set.
        final List<Long> traceLinkIssueIds = traceability.stream()
                .filter(t -> t.getIssue() != null)
                .map(t -> Long.valueOf(t.getIssue().getId()))
                .collect(Collectors.toList());
        // Long equality works by value, so ids stored as strings in the DTOs and parsed back match
        // the Long values from the JQL run.
        jiraIssueIds.removeAll(traceLinkIssueIds);
        // Trace links are left null on purpose in effect:
        // addNoneTestCaseInfoForIssuesWithoutCoverage finds these entries by that null.
        final List<TraceabilityCoverageReportDTO> issuesWithoutCoverage = jiraIssueIds.stream().map(issueId -> {
            final TraceabilityCoverageReportDTO issueWithoutCoverage = new TraceabilityCoverageReportDTO();
            issueWithoutCoverage.setIssue(new IssueReportDTO(issueId.toString()));
            return issueWithoutCoverage;
        }).collect(Collectors.toList());
        // Keys, type and status for all uncovered issues are filled in with one resolver call
        // instead of one call per issue.
        jiraDependenciesResolver.addIssueKeysTypeAndStatus(issuesWithoutCoverage.stream()
                .map(TraceabilityCoverageReportDTO::getIssue)
                .collect(Collectors.toList()));
        return issuesWithoutCoverage;
    }

    /**
     * Returns a callback for the afterTreeCreated parameter. It gives each issue entry whose trace
     * links are null one placeholder link to an empty test case, which carries the default
     * last-result status for the issue's project.
     */
    public BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> addNoneTestCaseInfoForIssuesWithoutCoverage() {
        return (tql, traceabilityCoverageReportDTOS) -> {
            // Entries with an issue and a null trace-link list are exactly those made by
            // buildIssuesWithoutCoverage. Covered issue entries always get a non-null list from
            // createTraceLinks.
            final List<TraceabilityCoverageReportDTO> issuesWithoutCoverage = traceabilityCoverageReportDTOS.stream()
                    .filter(t -> t.getIssue() != null && t.getTraceLinks() == null)
                    .collect(Collectors.toList());
            // The project lookup and the default-status query run only when at least one issue is
            // uncovered.
            if (!issuesWithoutCoverage.isEmpty()) {
                final List<Long> projectIds = getProjectIds(tql);
                final List<StatusReportDTO> defaultStatusesByProject = testResultStatusDAO.getDefaultStatusByProjectIds(projectIds);
                issuesWithoutCoverage.forEach(issueWithoutCoverage -> {
                    final TraceLinkReportDTO traceLink = new TraceLinkReportDTO(new TestCaseReportDTO());
                    // The project id comes from the issue DTO, so this relies on the resolver call
                    // in buildIssuesWithoutCoverage having run earlier.
                    traceLink.getTestCase().addDefaultLastTestResultStatus(issueWithoutCoverage.getIssue().getProjectId(), defaultStatusesByProject);
                    issueWithoutCoverage.setTraceLinks(Collections.singletonList(traceLink));
                });
            }
            return traceabilityCoverageReportDTOS;
        };
    }

    /**
     * Reverse view: one TestCaseReportDTO per test case key, with its issue, page or URL links as
     * coverage, the test-run and test-plan links of each covered issue, and the test case's
     * results.
     */
    public List<TestCaseReportDTO> buildTreeFromTestCase(String tql, String jql) {
        final List<Long> issueIds = jqlQueryRunner.findIssueIds(jql);
        // Issue ids are turned into strings and de-duplicated, because TRACE_LINK.issueId is
        // compared as a string in the IN condition below.
        final List<String> issueIdsList = issueIds.stream().map(Object::toString).distinct().collect(Collectors.toList());
        final Function<List<String>, List<Tuple>> findTestCasesFn = partition -> {
            final TQLRunner tqlRunner = tqlQueryRunner.select(
                    TEST_CASE.key(),
                    TEST_CASE.name(),
                    TRACE_LINK.issueId(),
                    TRACE_LINK.confluencePageId(),
                    TRACE_LINK.url(),
                    TRACE_LINK.urlDescription())
                    .from(TEST_CASE)
                    .join(new TQLJoinBuilderForTestCaseWithTraceLinks())
                    .with(new TQLWhereClauseFactoryForTestCase())
                    .where(tql)
                    .addCondition(TEST_CASE.archived().isFalse().or(TEST_CASE.archived().isNull()))
                    .addCondition(TEST_CASE.latestVersion().isTrue());
            // An empty partition means no issue filter, so every test case matching the TQL is
            // returned, including ones whose rows carry no link columns.
            if (!partition.isEmpty()) {
                tqlRunner.addCondition(TRACE_LINK.issueId().in(partition));
            }
            return tqlRunner.execute();
        };
        final List<Tuple> tuples;
        // With no JQL ids the query runs once, unrestricted. Otherwise QueryUtils runs the lambda
        // over the id list, which keeps each IN list to one partition instead of all ids at once.
        if (issueIdsList.isEmpty()) {
            tuples = findTestCasesFn.apply(Collections.emptyList());
        } else {
            tuples = QueryUtils.findUsingPartitionFunction(findTestCasesFn, issueIdsList);
        }
        // Keys must be resolved before addIssuesTraceLinks, which looks up each issue DTO in a map
        // keyed by IssueReportDTO, and before results are added from the same tuples.
        final List<TestCaseReportDTO> testCases = groupByTestCase(tuples);
        resolveJiraDependencies(testCases);
        addIssuesTraceLinks(testCases);
        // Test results are queried again with the same TQL and with the keys found in the tuples.
        // Test cases with no matching results keep no result list.
        addTestResults(tql, tuples, testCases);
        return testCases;
    }

    /**
     * Two query paths. With no JQL ids, the trace links are filtered by the TQL itself. With ids,
     * the TQL adds only its project ids and the links are filtered by issue id.
     */
    private List<TraceabilityCoverageReportDTO> buildCoverageForTraceLinks(final String tql, final List<Long> issueIds, final Expression[] expressions) {
        final List<Long> projectIds = getProjectIds(tql);
        if (issueIds.isEmpty()) {
            final List<Tuple> traceLinks = findTraceLinks(tql, expressions);
            return buildTraceabilityTree(tql, traceLinks, projectIds);
        }
        // Ids become strings to match TRACE_LINK.issueId in the IN condition of
        // selectTraceLinksForIssuesFromJQL.
        final List<String> traceLinkIssueIds = issueIds.stream().map(Object::toString).collect(Collectors.toList());
        
        final List<Tuple> traceLinks = selectTraceLinksForIssuesFromJQL(projectIds, expressions, traceLinkIssueIds);
        return buildTraceabilityTree(tql, traceLinks, projectIds);
    }

    /**
     * Project ids come from two sources in the TQL: keys, resolved through the DAO, and ids given
     * directly. The DAO's list is extended in place and then de-duplicated, so a project named
     * both by key and by id counts once.
     */
    private List<Long> getProjectIds(final String tql) {
        final List<Long> projectIds = projectDAO.getProjectIdsByKeys(TQLHelperHacks.extractProjectKeys(tql));
        projectIds.addAll(TQLHelperHacks.extractProjectIds(tql));
        return projectIds.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Only the TQL's project ids and the coverage filters limit these rows; the TQL where clause
     * itself is not applied on this path.
     */
    private List<Tuple> selectTraceLinksForIssuesFromJQL(final List<Long> projectIds, final Expression[] expressions, List<String> issueIds) {
        final List<String> issueIdsDistinctList = issueIds.stream().distinct().collect(Collectors.toList());
        final Function<List<String>, List<Tuple>> findTraceLinks = partition -> {
            final TQLRunner tqlRunner = tqlQueryRunner.select(
                    TRACE_LINK.issueId(),
                    TRACE_LINK.confluencePageId(),
                    TRACE_LINK.url(),
                    TRACE_LINK.urlDescription(),
                    TEST_CASE.key(),
                    TEST_CASE.name(),
                    TEST_CASE.projectId(),
                    TEST_CASE_STATUS.name(),
                    LAST_TEST_RESULT_STATUS.name(),
                    LAST_TEST_RESULT_STATUS.color(),
                    LAST_TEST_RESULT_STATUS.i18nKey(),
                    TEST_CASE_STATUS.i18nKey(),
                    TEST_CASE_STATUS.color(),
                    TEST_RUN.key(),
                    TEST_RUN.name(),
                    TEST_PLAN.key(),
                    TEST_PLAN.name())
                    .from(TRACE_LINK)
                    .join(new TQLJoinBuilderForTraceLink(null))
                    .with(new TQLWhereClauseFactoryForTestCase());
            // "test case id is null" keeps links to test runs or plans that have no test case.
            // Otherwise only test cases from the TQL's projects remain.
            tqlRunner.addCondition(TEST_CASE.projectId().in(projectIds).or(TEST_CASE.id().isNull()));
            // Each filter expression is cast to Predicate, so callers must pass only boolean
            // conditions.
            Arrays.stream(expressions).forEach(expression -> tqlRunner.addCondition((Predicate) expression));
            // The partition restricts rows to issues from the JQL, so every row returned here has
            // an issue id.
            tqlRunner.addCondition(TRACE_LINK.issueId().in(partition));

            return tqlRunner.execute();
        };
        return QueryUtils.findUsingPartitionFunction(findTraceLinks, issueIdsDistinctList);
    }

    /**
     * Used when the JQL found no issues. The TQL is applied through the traceability-tree
     * where-clause factory, and a row is kept only if its link points to an issue, a Confluence
     * page or a URL.
     */
    private List<Tuple> findTraceLinks(final String tql, final Expression[] expressions) {
        final TQLRunner tqlRunner = tqlQueryRunner.select(
                TRACE_LINK.issueId(),
                TRACE_LINK.confluencePageId(),
                TRACE_LINK.url(),
                TRACE_LINK.urlDescription(),
                TEST_CASE.key(),
                TEST_CASE.name(),
                TEST_CASE.projectId(),
                TEST_CASE_STATUS.name(),
                LAST_TEST_RESULT_STATUS.name(),
                LAST_TEST_RESULT_STATUS.color(),
                LAST_TEST_RESULT_STATUS.i18nKey(),
                TEST_CASE_STATUS.i18nKey(),
                TEST_CASE_STATUS.color(),
                TEST_RUN.key(),
                TEST_RUN.name(),
                TEST_PLAN.key(),
                TEST_PLAN.name())
                .from(TRACE_LINK)
                .join(new TQLJoinBuilderForTraceLink(null))
                .with(new TQLWhereClauseFactoryForTraceabilityTreeReport())
                .where(tql)
                .addCondition(TRACE_LINK.issueId().isNotNull()
                        .or(TRACE_LINK.confluencePageId().isNotNull())
                        .or(TRACE_LINK.url().isNotNull()));
        // The caller's coverage filters are added after the target condition; all conditions must
        // hold together.
        Arrays.stream(expressions).forEach(expression -> tqlRunner.addCondition((Predicate) expression));
        return tqlRunner.execute();
    }

    /**
     * For every issue in the test cases' coverage, looks up the issue's test-run and test-plan
     * trace links in one DAO call and stores them on the issue DTO. Issues without such links get
     * whatever the map returns for them, possibly null.
     */
    private void addIssuesTraceLinks(final List<TestCaseReportDTO> testCases) {
        final List<IssueReportDTO> issues = testCases.stream()
                .filter(tc -> tc.getCoverage() != null)
                .map(TestCaseReportDTO::getCoverage)
                .flatMap(List::stream)
                .filter(c -> c.getIssue() != null)
                .map(TraceLinkReportDTO::getIssue)
                .collect(Collectors.toList());
        final Map<IssueReportDTO, List<TraceLinkReportDTO>> traceLinksByIssueId = traceLinkReportDAO.findTestRunAndTestPlanTraceLinksFor(issues.stream()
                .map(IssueReportDTO::getId)
                .collect(Collectors.toList()));
        // One DTO exists per (test case, issue) pair, so an issue linked from two test cases gets
        // the same lookup applied to two separate objects.
        issues.forEach(issue -> issue.setTraceLinks(traceLinksByIssueId.get(issue)));
    }

    /**
     * Attaches result DTOs to each test case by key. The reported-issue map is built once for all
     * results so each result only does a lookup.
     */
    private void addTestResults(final String tql, final List<Tuple> tuples, final List<TestCaseReportDTO> testCases) {
        final List<Tuple> testResults = selectTestResultsGroupedByTestCaseKey(tql, tuples);
        // groupingBy needs a non-null key; rows come from a query that selects TEST_CASE.key for
        // each result.
        final Map<String, List<Tuple>> testResultsGroupedByTestCaseKey = testResults.stream().collect(Collectors.groupingBy(r -> r.get(TEST_CASE.key())));
        final Map<Integer, List<String>> issuesReportedByTestResult = getIssuesReportedByTestResult(testResults);
        testCases.forEach(testCase -> {
            final List<Tuple> testResultsForTestCase = testResultsGroupedByTestCaseKey.get(testCase.getKey());
            if (testResultsForTestCase != null) {
                final List<TestResultReportDTO> resultDTOs = testResultsForTestCase.stream()
                        .map(t -> createTestResultDTO(t, issuesReportedByTestResult))
                        .collect(Collectors.toList());
                testCase.setTestResults(resultDTOs);
            }
        });
    }

    /**
     * Gathers every issue DTO from the test cases' coverage links so the resolver can fill in
     * keys, type and status in one pass.
     */
    private void resolveJiraDependencies(final List<TestCaseReportDTO> testCases) {
        final List<IssueReportDTO> issues = testCases.stream()
                .filter(tc -> tc.getCoverage() != null)
                .map(TestCaseReportDTO::getCoverage)
                .flatMap(List::stream)
                .filter(c -> c.getIssue() != null)
                .map(TraceLinkReportDTO::getIssue)
                .collect(Collectors.toList());
        jiraDependenciesResolver.addIssueKeysTypeAndStatus(issues);
    }

    /**
     * Merges rows that share a test case key into one DTO; each row adds at most one coverage
     * link. Example: rows (TC-1, issue 10), (TC-1, URL u), (TC-2, no link) give TC-1 with two
     * links and TC-2 with none.
     */
    private List<TestCaseReportDTO> groupByTestCase(final List<Tuple> testCaseTuples) {
        // Commons-collections HashedMap keeps no insertion order, so the returned list's order
        // does not follow the query rows.
        final Map<String, TestCaseReportDTO> testCases = new HashedMap();
        testCaseTuples.forEach(testCaseTuple -> {
            TestCaseReportDTO testCase = testCases.get(testCaseTuple.get(TEST_CASE.key()));
            if (testCase == null) {
                testCase = new TestCaseReportDTO();
                testCase.setKey(testCaseTuple.get(TEST_CASE.key()));
                testCase.setName(testCaseTuple.get(TEST_CASE.name()));
                testCases.put(testCase.getKey(), testCase);
            }
            // Rows from test cases with no link yield null here and add no coverage, but the test
            // case itself is still kept.
            final TraceLinkReportDTO coverage = createTraceLink(testCaseTuple);
            if (coverage != null) {
                testCase.addCoverage(coverage);
            }
        });
        return new ArrayList<>(testCases.values());
    }

    /**
     * Converts one row into a single link. When several target columns are set, an issue wins over
     * a Confluence page, which wins over a URL. With no target it returns null.
     */
    private TraceLinkReportDTO createTraceLink(final Tuple testCaseTuple) {
        if (testCaseTuple.get(TRACE_LINK.issueId()) != null) {
            final TraceLinkReportDTO traceLinkReportDTO = new TraceLinkReportDTO();
            final IssueReportDTO issue = new IssueReportDTO(testCaseTuple.get(TRACE_LINK.issueId()));
            traceLinkReportDTO.setIssue(issue);
            return traceLinkReportDTO;
        } else if (testCaseTuple.get(TRACE_LINK.confluencePageId()) != null) {
            final TraceLinkReportDTO traceLinkReportDTO = new TraceLinkReportDTO();
            final ConfluencePageReportDTO confluencePage = new ConfluencePageReportDTO();
            confluencePage.setPageId(testCaseTuple.get(TRACE_LINK.confluencePageId()));
            traceLinkReportDTO.setConfluencePage(confluencePage);
            return traceLinkReportDTO;
        } else if (testCaseTuple.get(TRACE_LINK.url()) != null) {
            final TraceLinkReportDTO traceLinkReportDTO = new TraceLinkReportDTO();
            final WebLinkReportDTO webLink = new WebLinkReportDTO(testCaseTuple.get(TRACE_LINK.url()), testCaseTuple.get(TRACE_LINK.urlDescription()));
            traceLinkReportDTO.setWebLink(webLink);
            return traceLinkReportDTO;
        }
        return null;
    }

    /**
     * Same epic routing as groupByEpics, except the callback merges each entry's trace links into
     * the epic instead of adding the entry.
     */
    private List groupByEpicsWithoutCoverage(final List<TraceabilityCoverageReportDTO> traceabilityIssues) {
        final List<TraceabilityEpicReportDTO> traceabilityEpics = new ArrayList<>();
        // The callback's return value is ignored by addToEpic and addToNoneEpic; only the side
        // effect on the epic matters.
        final BiFunction<TraceabilityEpicReportDTO, TraceabilityCoverageReportDTO, TraceabilityCoverageReportDTO> fn = (te, ti) -> {
            te.addTraceLinks(ti.getTraceLinks());
            return ti;
        };
        traceabilityIssues.forEach(traceabilityCoverage -> {
            if (traceabilityCoverage.getIssue() == null || traceabilityCoverage.getIssue().getId() == null) {
                addToNoneEpic(traceabilityEpics, traceabilityCoverage, fn);
            } else {
                // One DAO call per entry. An issue with several epics is added to each of them.
                final List<Issue> epics = issueDAO.getEpicsByIssueId(Long.valueOf(traceabilityCoverage.getIssue().getId()));
                if (epics.isEmpty()) {
                    addToNoneEpic(traceabilityEpics, traceabilityCoverage, fn);
                } else {
                    addToEpic(traceabilityEpics, traceabilityCoverage, epics, fn);
                }
            }
        });
        return sortEpics(traceabilityEpics);
    }

    /**
     * Builds the coverage entries, then resolves Jira data for every entry that has a real issue
     * id in one batch.
     */
    private List<TraceabilityCoverageReportDTO> buildTraceabilityTree(final String tql, final List<Tuple> issueTraceLinks, final List<Long> projectIds) {
        final List<TraceabilityCoverageReportDTO> traceability = buildTraceabilityForCoverage(tql, issueTraceLinks, projectIds);
        resolveJiraIssues(traceability);
        return traceability;
    }

    private void resolveJiraIssues(final List<TraceabilityCoverageReportDTO> traceability) {
        // The placeholder entry from addNoneIssueCoverage has an issue DTO but no id, so the
        // second check keeps it out of the resolver call.
        final List<IssueReportDTO> issues = traceability.stream()
                .filter(t -> t.getIssue() != null && t.getIssue().getId() != null)
                .map(TraceabilityCoverageReportDTO::getIssue)
                .collect(Collectors.toList());
        jiraDependenciesResolver.addIssueKeysTypeAndStatus(issues);
    }

    /**
     * One test-result query serves all four builders, so a test case linked from several targets
     * has its results fetched once and attached under each target.
     */
    private List<TraceabilityCoverageReportDTO> buildTraceabilityForCoverage(final String tql, final List<Tuple> tuples, final List<Long> projectIds) {
        // The rows passed in already hold TEST_CASE.key, which limits the result query to the test
        // cases present in this tree.
        final List<Tuple> testResults = selectTestResultsGroupedByTestCaseKey(tql, tuples);
        final Map<String, List<Tuple>> testResultsGroupedByTestCaseKey = testResults.stream().collect(Collectors.groupingBy(r -> r.get(TEST_CASE.key())));
        final List<TraceabilityCoverageReportDTO> traceabilityForCoverage = new ArrayList<>();
        // Default statuses are loaded once per tree for the TQL's projects and passed to every
        // test-case link.
        final List<StatusReportDTO> defaultStatusesByProject = testResultStatusDAO.getDefaultStatusByProjectIds(projectIds);
        final Map<Integer, List<String>> issuesReportedByTestResult = getIssuesReportedByTestResult(testResults);
        // The call order sets the output order: issue entries, then the one "no target" entry,
        // then web links, then Confluence pages. Within each group the order follows HashMap
        // iteration.
        addIssueCoverage(tuples, testResultsGroupedByTestCaseKey, traceabilityForCoverage, issuesReportedByTestResult, defaultStatusesByProject);
        addNoneIssueCoverage(tuples, testResultsGroupedByTestCaseKey, traceabilityForCoverage, issuesReportedByTestResult, defaultStatusesByProject);
        addWebLinkCoverage(tuples, testResultsGroupedByTestCaseKey, traceabilityForCoverage, issuesReportedByTestResult, defaultStatusesByProject);
        addConfluencePageCoverage(tuples, testResultsGroupedByTestCaseKey, traceabilityForCoverage, issuesReportedByTestResult, defaultStatusesByProject);
        return traceabilityForCoverage;
    }

    /**
     * Returns flat result rows for the test case keys in the input, still filtered by the TQL;
     * callers do the grouping. Rows without a test case key, such as run-only or plan-only links,
     * add no key.
     */
    private List<Tuple> selectTestResultsGroupedByTestCaseKey(final String tql, final List<Tuple> tuples) {
        final List<String> testCaseKeys = tuples.stream()
                .filter(t -> t.get(TEST_CASE.key()) != null)
                .map(t -> t.get(TEST_CASE.key()))
                .distinct()
                .collect(Collectors.toList());
        // Each partition of keys runs its own query, and QueryUtils combines the rows.
        final Function<List<String>, List<Tuple>> findResultsFn = partition -> tqlQueryRunner.select(
                TEST_CASE.key(),
                TEST_RESULT.id(),
                TEST_RESULT.executionDate(),
                TEST_RESULT.userKey(),
                TEST_RESULT_STATUS.name(),
                TEST_RESULT_STATUS.color(),
                TEST_RESULT_STATUS.i18nKey(),
                ENVIRONMENT.name())
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .addCondition(TEST_CASE.key().in(partition))
                .execute();
        return QueryUtils.findUsingPartitionFunction(findResultsFn, testCaseKeys);
    }

    /**
     * Rows with no issue, page or URL are collected into a single entry whose issue DTO is empty,
     * so it has no id. Epic grouping sends it to the none-epic bucket and Jira resolution skips
     * it.
     */
    private void addNoneIssueCoverage(final List<Tuple> tuples,
            final Map<String, List<Tuple>> testResultsGroupedByTestCaseKey,
            final List<TraceabilityCoverageReportDTO> traceabilityForCoverage,
            final Map<Integer, List<String>> issuesReportedByTestResult,
            final List<StatusReportDTO> defaultStatusesByProject) {
        final List<Tuple> tuplesWithoutCoverage = tuples.stream()
                .filter(r -> r.get(TRACE_LINK.issueId()) == null
                        && r.get(TRACE_LINK.confluencePageId()) == null
                        && r.get(TRACE_LINK.url()) == null)
                .collect(Collectors.toList());
        if (!tuplesWithoutCoverage.isEmpty()) {
            final TraceabilityCoverageReportDTO traceabilityCoverageReport = new TraceabilityCoverageReportDTO();
            traceabilityCoverageReport.setIssue(new IssueReportDTO());
            traceabilityCoverageReport.setTraceLinks(createTraceLinks(tuplesWithoutCoverage, testResultsGroupedByTestCaseKey, issuesReportedByTestResult, defaultStatusesByProject));
            traceabilityForCoverage.add(traceabilityCoverageReport);
        }
    }

    /**
     * One entry per distinct Confluence page id, holding the de-duplicated test case, run and plan
     * links from all rows for that page.
     */
    private void addConfluencePageCoverage(final List<Tuple> issueTraceLinks,
            final Map<String, List<Tuple>> testResultsGroupedByTestCaseKey,
            final List<TraceabilityCoverageReportDTO> traceabilityForCoverage,
            final Map<Integer, List<String>> issuesReportedByTestResult,
            final List<StatusReportDTO> defaultStatusesByProject) {
        final Map<String, List<Tuple>> linksGroupedByConfluencePage = issueTraceLinks.stream()
                .filter(r -> r.get(TRACE_LINK.confluencePageId()) != null)
                .collect(Collectors.groupingBy(r -> r.get(TRACE_LINK.confluencePageId())));
        linksGroupedByConfluencePage.forEach((confluencePageId, traceLinks) -> {
            final TraceabilityCoverageReportDTO traceabilityCoverageReport = new TraceabilityCoverageReportDTO();
            traceabilityCoverageReport.setConfluencePage(new ConfluencePageReportDTO(confluencePageId));
            traceabilityCoverageReport.setTraceLinks(createTraceLinks(traceLinks, testResultsGroupedByTestCaseKey, issuesReportedByTestResult, defaultStatusesByProject));
            traceabilityForCoverage.add(traceabilityCoverageReport);
        });
    }

    /**
     * One entry per distinct URL. A URL whose rows carry different descriptions keeps only the
     * first row's description.
     */
    private void addWebLinkCoverage(final List<Tuple> issueTraceLinks,
            final Map<String, List<Tuple>> testResultsGroupedByTestCaseKey,
            final List<TraceabilityCoverageReportDTO> traceabilityForCoverage,
            final Map<Integer, List<String>> issuesReportedByTestResult,
            final List<StatusReportDTO> defaultStatusesByProject) {
        final Map<String, List<Tuple>> linksGroupedByWebLink = issueTraceLinks.stream()
                .filter(r -> r.get(TRACE_LINK.url()) != null)
                .collect(Collectors.groupingBy(r -> r.get(TRACE_LINK.url())));
        linksGroupedByWebLink.forEach((url, traceLinks) -> {
            final TraceabilityCoverageReportDTO traceabilityCoverageReport = new TraceabilityCoverageReportDTO();
            traceabilityCoverageReport.setWebLink(new WebLinkReportDTO(url, traceLinks.get(0).get(TRACE_LINK.urlDescription())));
            traceabilityCoverageReport.setTraceLinks(createTraceLinks(traceLinks, testResultsGroupedByTestCaseKey, issuesReportedByTestResult, defaultStatusesByProject));
            traceabilityForCoverage.add(traceabilityCoverageReport);
        });
    }

    /**
     * One entry per distinct issue id. Example: rows (10, TC-1), (10, TC-2), (11, TC-1) give entry
     * 10 with two test-case links and entry 11 with one, and TC-1's results appear under both.
     */
    private void addIssueCoverage(final List<Tuple> issueTraceLinks,
            final Map<String, List<Tuple>> testResultsGroupedByTestCaseKey,
            final List<TraceabilityCoverageReportDTO> traceabilityForCoverage,
            final Map<Integer, List<String>> issuesReportedByTestResult,
            final List<StatusReportDTO> defaultStatusesByProject) {
        final Map<String, List<Tuple>> linksGroupedByIssue = issueTraceLinks.stream()
                .filter(r -> r.get(TRACE_LINK.issueId()) != null)
                .collect(Collectors.groupingBy(r -> r.get(TRACE_LINK.issueId())));
        linksGroupedByIssue.forEach((issueId, traceLinks) -> {
            final TraceabilityCoverageReportDTO traceabilityCoverageReport = new TraceabilityCoverageReportDTO();
            traceabilityCoverageReport.setIssue(new IssueReportDTO(issueId));
            traceabilityCoverageReport.setTraceLinks(createTraceLinks(traceLinks, testResultsGroupedByTestCaseKey, issuesReportedByTestResult, defaultStatusesByProject));
            traceabilityForCoverage.add(traceabilityCoverageReport);
        });
    }

    /**
     * Result ids are converted through toString to Integer, so the DAO map is keyed by Integer.
     * Callers look up entries with the raw tuple value.
     */
    private Map<Integer, List<String>> getIssuesReportedByTestResult(final List<Tuple> testResults) {
        final List<Integer> testResultIds = testResults.stream()
                .map(t -> Integer.valueOf(t.get(TEST_RESULT.id()).toString()))
                .collect(Collectors.toList());
        return issuesReportedDuringTestingReportDAO.groupedByTestResult(testResultIds);
    }

    /**
     * Puts each coverage entry under every epic of its issue. Entries with no issue or no issue
     * id, and issues with no epic, go to one shared bucket whose epic has no key.
     */
    private List<TraceabilityEpicReportDTO> groupByEpics(final List<TraceabilityCoverageReportDTO> traceabilityIssues) {
        final List<TraceabilityEpicReportDTO> traceabilityEpics = new ArrayList<>();
        // Adds the whole coverage entry to the epic, so the per-issue breakdown stays visible in
        // the output.
        final BiFunction<TraceabilityEpicReportDTO, TraceabilityCoverageReportDTO, TraceabilityCoverageReportDTO> fn = (te, ti) -> {
            te.addIssue(ti);
            return ti;
        };
        traceabilityIssues.forEach(traceabilityIssue -> {
            if (traceabilityIssue.getIssue() == null || traceabilityIssue.getIssue().getId() == null) {
                addToNoneEpic(traceabilityEpics, traceabilityIssue, fn);
            } else {
                final List<Issue> epics = issueDAO.getEpicsByIssueId(Long.valueOf(traceabilityIssue.getIssue().getId()));
                if (epics.isEmpty()) {
                    addToNoneEpic(traceabilityEpics, traceabilityIssue, fn);
                } else {
                    addToEpic(traceabilityEpics, traceabilityIssue, epics, fn);
                }
            }
        });
        return sortEpics(traceabilityEpics);
    }

    /**
     * Epics with a key are sorted by key in descending string order, and the single keyless bucket
     * goes last. Keys compare as strings: "P-9" sorts before "P-10" because '9' > '1'.
     */
    private List<TraceabilityEpicReportDTO> sortEpics(final List<TraceabilityEpicReportDTO> traceabilityEpics) {
        final List<TraceabilityEpicReportDTO> sortedTraceability = traceabilityEpics.stream()
                .filter(t -> !(t.getEpic().getKey() == null))
                .sorted((t1, t2) -> t2.getEpic().getKey().compareTo(t1.getEpic().getKey()))
                .collect(Collectors.toList());
        sortedTraceability.addAll(traceabilityEpics.stream().filter(t -> t.getEpic().getKey() == null).collect(Collectors.toList()));
        return sortedTraceability;
    }

    /**
     * Finds the epic bucket with a matching key by linear scan, or creates it from the Jira issue,
     * then applies fn. Buckets are kept unique by key.
     */
    private void addToEpic(final List<TraceabilityEpicReportDTO> traceabilityEpics, final TraceabilityCoverageReportDTO traceabilityIssue, final List<Issue> epics, final BiFunction<TraceabilityEpicReportDTO, TraceabilityCoverageReportDTO, TraceabilityCoverageReportDTO> fn) {
        epics.forEach(epic -> {
            // Keyless buckets are skipped so that equals is never called on a null key.
            final Optional<TraceabilityEpicReportDTO> addedEpic = traceabilityEpics.stream()
                    .filter(e -> !(e.getEpic().getKey() == null))
                    .filter(e -> e.getEpic().getKey().equals(epic.getKey()))
                    .findFirst();
            final TraceabilityEpicReportDTO traceabilityEpic;
            if (addedEpic.isPresent()) {
                traceabilityEpic = addedEpic.get();
            } else {
                traceabilityEpic = new TraceabilityEpicReportDTO();
                traceabilityEpic.setEpic(JiraIssueTransformer.createIssueReportDTOList(epic));
                traceabilityEpics.add(traceabilityEpic);
            }
            fn.apply(traceabilityEpic, traceabilityIssue);
        });
    }

    /**
     * Reuses the first keyless bucket, or creates one with an empty epic DTO, so at most one
     * none-epic bucket exists.
     */
    private void addToNoneEpic(final List<TraceabilityEpicReportDTO> traceabilityEpics, final TraceabilityCoverageReportDTO traceabilityIssue, final BiFunction<TraceabilityEpicReportDTO, TraceabilityCoverageReportDTO, TraceabilityCoverageReportDTO> fn) {
        final Optional<TraceabilityEpicReportDTO> addedNoneEpic = traceabilityEpics.stream().filter(e -> e.getEpic().getKey() == null).findFirst();
        final TraceabilityEpicReportDTO traceabilityNoneEpic;
        if (addedNoneEpic.isPresent()) {
            traceabilityNoneEpic = addedNoneEpic.get();
        } else {
            traceabilityNoneEpic = new TraceabilityEpicReportDTO();
            traceabilityNoneEpic.setEpic(new IssueReportDTO());
            traceabilityEpics.add(traceabilityNoneEpic);
        }
        fn.apply(traceabilityNoneEpic, traceabilityIssue);
    }

    /**
     * Turns the rows for one target into de-duplicated links. Per row, a test case key wins over a
     * test run key, which wins over a test plan key, and rows with none of these add nothing.
     */
    private List<TraceLinkReportDTO> createTraceLinks(final List<Tuple> traceLinks, final Map<String, List<Tuple>> testResultsGroupedByTestCaseKey, final Map<Integer, List<String>> issuesReportedByTestResult, final List<StatusReportDTO> defaultStatusesByProject) {
        final List<TraceLinkReportDTO> traceLinksDTO = new ArrayList<>();
        traceLinks.forEach(traceLink -> {
            if (traceLink.get(TEST_CASE.key()) != null) {
                traceLinkForTestCase(defaultStatusesByProject, traceLinksDTO, traceLink);
            } else if (traceLink.get(TEST_RUN.key()) != null) {
                traceLinkForTestRun(traceLinksDTO, traceLink);
            } else if (traceLink.get(TEST_PLAN.key()) != null) {
                traceLinkForTestPlan(traceLinksDTO, traceLink);
            }
        });
        // Results are attached after de-duplication, so each test case gets its result list once,
        // however many rows it appeared in.
        addTestResultsToTestCases(testResultsGroupedByTestCaseKey, issuesReportedByTestResult, traceLinksDTO);
        return traceLinksDTO;
    }

    /**
     * Each test-case link receives every result row grouped under its key. Links whose test case
     * has no results are left as they are.
     */
    private void addTestResultsToTestCases(final Map<String, List<Tuple>> testResultsGroupedByTestCaseKey, final Map<Integer, List<String>> issuesReportedByTestResult, final List<TraceLinkReportDTO> traceLinksDTO) {
        traceLinksDTO.stream().filter(t -> t.getTestCase() != null).forEach(traceLinkDTO -> {
            final List<Tuple> testResults = testResultsGroupedByTestCaseKey.get(traceLinkDTO.getTestCase().getKey());
            if (testResults != null) {
                testResults.forEach(testResult -> traceLinkDTO.addResult(createTestResultDTO(testResult, issuesReportedByTestResult)));
            }
        });
    }

    /**
     * Adds a plan link only if no link in the list already has this plan key. The scan is linear
     * in the links gathered so far.
     */
    private void traceLinkForTestPlan(final List<TraceLinkReportDTO> traceLinksDTO, final Tuple traceLink) {
        final Optional<TraceLinkReportDTO> testPlanTraceLink = traceLinksDTO.stream()
                .filter(t -> t.getTestPlan() != null)
                .filter(t -> t.getTestPlan().getKey().equals(traceLink.get(TEST_PLAN.key())))
                .findFirst();
        if (!testPlanTraceLink.isPresent()) {
            traceLinksDTO.add(TraceLinkReportDTO.createForTupleWithTestPlan(traceLink));
        }
    }

    /**
     * Same first-wins de-duplication as for test plans, keyed by the test run key.
     */
    private void traceLinkForTestRun(final List<TraceLinkReportDTO> traceLinksDTO, final Tuple traceLink) {
        final Optional<TraceLinkReportDTO> testRunTraceLink = traceLinksDTO.stream()
                .filter(t -> t.getTestRun() != null)
                .filter(t -> t.getTestRun().getKey().equals(traceLink.get(TEST_RUN.key())))
                .findFirst();
        if (!testRunTraceLink.isPresent()) {
            traceLinksDTO.add(TraceLinkReportDTO.createForTupleWithTestRun(traceLink));
        }
    }

    /**
     * Only the first row for a test case key builds the link and applies the default statuses;
     * later rows with the same key are dropped.
     */
    private void traceLinkForTestCase(final List<StatusReportDTO> defaultStatusesByProject, final List<TraceLinkReportDTO> traceLinksDTO, final Tuple traceLink) {
        final Optional<TraceLinkReportDTO> testCaseTraceLink = traceLinksDTO.stream()
                .filter(t -> t.getTestCase() != null)
                .filter(t -> t.getTestCase().getKey().equals(traceLink.get(TEST_CASE.key())))
                .findFirst();
        if (!testCaseTraceLink.isPresent()) {
            final TraceLinkReportDTO traceLinkReportDTO = TraceLinkReportDTO.createForTupleWithTestCase(traceLink, defaultStatusesByProject);
            traceLinksDTO.add(traceLinkReportDTO);
        }
    }

    /**
     * Builds one result DTO from a result row: user, status, execution date, environment name and
     * any issues reported for it.
     */
    private TestResultReportDTO createTestResultDTO(final Tuple testResult, final Map<Integer, List<String>> issuesReportedByTestResult) {
        final UserReportDTO user = new UserReportDTO();
        user.setKey(testResult.get(TEST_RESULT.userKey()));
        // Each result resolves its user name on its own call; there is no batching across results.
        jiraDependenciesResolver.addUserName(user);
        final TestResultReportDTO testResultReportDTO = new TestResultReportDTO();
        testResultReportDTO.setStatus(StatusReportDTO.forTuple(testResult));
        testResultReportDTO.setUser(user);
        // The execution date value is cast to java.util.Date, so the column must hold a Date or a
        // subtype such as a SQL timestamp.
        testResultReportDTO.setDate((Date) testResult.get(TEST_RESULT.executionDate()));
        testResultReportDTO.setEnvironment(new EnvironmentReportDTO(testResult.get(ENVIRONMENT.name())));
        issuesReported(issuesReportedByTestResult, testResult, testResultReportDTO);
        return testResultReportDTO;
    }

    /**
     * Looks up the issues reported for this result and, if there are any, resolves their keys,
     * type and status before storing them. With a missing or empty list, the issues stay unset on
     * the result.
     */
    private void issuesReported(final Map<Integer, List<String>> issuesReportedByTestResult, final Tuple traceLink, final TestResultReportDTO testResultReportDTO) {
        final List<String> issuesForTestResult = issuesReportedByTestResult.get(traceLink.get(TEST_RESULT.id()));
        if (issuesForTestResult != null && !issuesForTestResult.isEmpty()) {
            final List<IssueReportDTO> issues = issuesForTestResult.stream().map(i -> new IssueReportDTO(i)).collect(Collectors.toList());
            jiraDependenciesResolver.addIssueKeysTypeAndStatus(issues);
            testResultReportDTO.setIssuesDTO(issues);
        }
    }
}
