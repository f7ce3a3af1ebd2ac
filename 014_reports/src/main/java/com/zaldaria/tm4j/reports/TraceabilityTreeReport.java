/*
 * Builds traceability reports that connect Jira issues, Confluence pages and web links to the test
 * cases, test runs and test plans that cover them, attaches each test case's results, and can
 * regroup the result under epics. A report starts from a JQL string, which is resolved to issue
 * ids, and a TQL string, which filters the test data and which the subclass turns into project ids
 * through getProjectIds. buildCoverageTree queries trace-link rows, splitting long id lists into
 * batches of DEFAULT_PARTITION, and turns them into one coverage entry per linked target with the
 * results of every test case key found. It then appends uncovered test cases and uncovered issues
 * before an optional hook runs. Issue keys, statuses, page names and user details are filled in
 * through JiraDependenciesResolver, and subclasses may add joins and predicates to the trace-link
 * queries through two protected hooks.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.TestResultStatusDAO;
import com.zaldaria.tm4j.reports.dao.TraceLinkReportDAO;
import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.EnvironmentReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueTypeDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestCaseReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceLinkReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceabilityCoverageReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceabilityEpicReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.dto.WebLinkReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.reports.jira.model.Issue;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCaseWithLastTestResult;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCaseWithTraceLinks;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTraceLink;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.qclasses.TQLTraceLinkType;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestCase;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTraceabilityTreeReport;
import com.google.common.collect.Lists;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Predicate;
import com.querydsl.sql.RelationalPath;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import static java.util.stream.Collectors.groupingBy;

/**
 * Keeps no state between calls beyond its final collaborators; each public build method runs its
 * own queries and returns newly built lists.
 */
public abstract class TraceabilityTreeReport {

    /**
     * Largest number of ids put into one IN condition. Longer id lists are split with
     * Lists.partition and queried batch by batch, so 2500 issue ids give three queries of 1000,
     * 1000 and 500 ids whose rows are concatenated.
     */
    private static final Integer DEFAULT_PARTITION = 1000;

    /**
     * Runs every TQL select in this class; each query is started afresh from select(...) on every
     * call.
     */
    private final TQLQueryRunner tqlQueryRunner;
    private final TestResultStatusDAO testResultStatusDAO;
    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    /**
     * Supplies the test run and test plan links of issues, used only by the test-case-centred
     * report.
     */
    private final TraceLinkReportDAO traceLinkReportDAO;
    /**
     * Where-clause factory applied only to the test result query in
     * selectTestResultsGroupedByTestCaseKey.
     */
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactoryForTestResult;
    /**
     * Used only by findTraceLinks, the query taken when the JQL gives no issue ids.
     */
    private final TQLWhereClauseFactoryForTraceabilityTreeReport tqlWhereClauseFactoryForTraceabilityTreeReport;
    /**
     * Used only by buildTestCasesCoveringNothing; the other test case queries create their own new
     * TQLWhereClauseFactoryForTestCase, so replacing this instance does not change them.
     */
    private final TQLWhereClauseFactoryForTestCase tqlWhereClauseFactoryForTestCase;

    /**
     * Convenience constructor that supplies new default where-clause factories for test results,
     * the traceability tree and test cases.
     */
    public TraceabilityTreeReport(TQLQueryRunner tqlQueryRunner, TestResultStatusDAO testResultStatusDAO, IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
                                  JiraDependenciesResolver jiraDependenciesResolver, TraceLinkReportDAO traceLinkReportDAO) {
        this(tqlQueryRunner, testResultStatusDAO, issuesReportedDuringTestingReportDAO, jiraDependenciesResolver, traceLinkReportDAO, new TQLWhereClauseFactoryForTestResult(), new TQLWhereClauseFactoryForTraceabilityTreeReport(), new TQLWhereClauseFactoryForTestCase());

    }

    public TraceabilityTreeReport(TQLQueryRunner tqlQueryRunner, TestResultStatusDAO testResultStatusDAO, IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
                                  JiraDependenciesResolver jiraDependenciesResolver, TraceLinkReportDAO traceLinkReportDAO, TQLWhereClauseFactoryForTestResult tqlWhereClauseFactoryForTestResult, TQLWhereClauseFactoryForTraceabilityTreeReport tqlWhereClauseFactoryForTraceabilityTreeReport, TQLWhereClauseFactoryForTestCase tqlWhereClauseFactoryForTestCase) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.testResultStatusDAO = testResultStatusDAO;
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.traceLinkReportDAO = traceLinkReportDAO;
        this.tqlWhereClauseFactoryForTestResult = tqlWhereClauseFactoryForTestResult;
        this.tqlWhereClauseFactoryForTraceabilityTreeReport = tqlWhereClauseFactoryForTraceabilityTreeReport;
        this.tqlWhereClauseFactoryForTestCase = tqlWhereClauseFactoryForTestCase;
    }

    /**
     * Builds one IssueReportDTO for an epic from a resolved Jira issue. Type and status are set
     * only when the issue carries them, so either may stay null on the DTO.
     */
    private static IssueReportDTO createIssueReportDTOList(Issue jiraIssue) {
        IssueReportDTO issueReportDTO = new IssueReportDTO();
        issueReportDTO.setKey(jiraIssue.getKey());
        issueReportDTO.setSummary(jiraIssue.getSummary());

        if (jiraIssue.getIssueType() != null) {
            IssueTypeDTO issueType = new IssueTypeDTO();
            issueReportDTO.setIssueType(issueType);
            issueType.setName(jiraIssue.getIssueType().getName());
            issueType.setIconUrl(jiraIssue.getIssueType().getCompleteIconUrl());
        }

        if (jiraIssue.getStatus() != null) {
            IssueStatusReportDTO issueStatus = new IssueStatusReportDTO(jiraIssue.getStatus().getName());
            issueReportDTO.setIssueStatus(issueStatus);
        }

        return issueReportDTO;
    }

    /**
     * Coverage tree over test case, test run and test plan links, regrouped under epics, with no
     * post-processing hook.
     */
    public List<TraceabilityEpicReportDTO> buildFullTree(String tql, String jql) {
        return this.buildFullTree(tql, jql, null);
    }

    private List<TraceabilityEpicReportDTO> buildFullTree(String tql, String jql,
                                                          BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {

        List<TraceabilityCoverageReportDTO> traceability = buildFullCoverageTree(tql, jql, afterTreeCreated);

        return groupByEpics(traceability);
    }

    private List<TraceabilityCoverageReportDTO> buildFullCoverageTree(String tql, String jql,
                                                                      BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {
        // Each expression is ANDed to the trace-link query. The testCaseId isNull alternatives let
        // links to test runs or plans through, since they have no test case row to be archived or
        // latest; the third filter drops links pointing at none of the three; the last keeps only
        // coverage-type links.
        Expression<?>[] filtersForTestCaseTestRunAndTestPlanTraceLinks = new Expression<?>[]{
                TQLTables.TEST_CASE.archived().isFalse().or(TQLTables.TEST_CASE.archived().isNull()).or(TQLTables.TRACE_LINK.testCaseId().isNull()),
                TQLTables.TEST_CASE.latestVersion().isTrue().or(TQLTables.TRACE_LINK.testCaseId().isNull()),
                TQLTables.TRACE_LINK.testCaseId().isNotNull().or(TQLTables.TRACE_LINK.testRunId().isNotNull()).or(TQLTables.TRACE_LINK.testPlanId().isNotNull()),
                TQLTables.TRACE_LINK_TYPE.systemKey().eq(TQLTraceLinkType.SystemKey.COVERAGE.toString())
        };
        return buildCoverageTree(tql, jql, afterTreeCreated, filtersForTestCaseTestRunAndTestPlanTraceLinks);
    }

    public List<TraceabilityCoverageReportDTO> buildFullCoverageTree(String tql, String jql) {
        return buildFullCoverageTree(tql, jql, null);
    }

    /**
     * Same query as buildFullCoverageTree, but each epic group receives the trace links directly
     * instead of the per-target coverage entries.
     */
    public List<TraceabilityEpicReportDTO> buildEpicTestCasesTree(String tql, String jql) {
        return buildEpicTestCasesTree(tql, jql, null);
    }

    private List<TraceabilityEpicReportDTO> buildEpicTestCasesTree(
            String tql, String jql, BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {

        List<TraceabilityCoverageReportDTO> traceability = buildFullCoverageTree(tql, jql, afterTreeCreated);

        return groupByEpicsWithoutCoverage(traceability);
    }

    /**
     * Test-case-centred report: one entry per test case key, each listing its issue, Confluence or
     * web-link coverage, the test run and plan links of those issues, and the test case's results.
     */
    public List<TestCaseReportDTO> buildTreeFromTestCase(String tql, String jql) {
        List<Long> issueIds = jiraDependenciesResolver.findIssueIds(jql);
        // Ids become strings to match the issueId column in the IN condition, and are deduplicated
        // so no batch repeats an id.
        List<String> issueIdsList = issueIds.stream().map(Object::toString).distinct().collect(Collectors.toList());
        List<Long> projectIds = getProjectIds(tql);

        // Runs the test case query for one batch of issue ids. An empty batch adds no issue
        // restriction at all, so every test case passing the TQL and the fixed archived,
        // latest-version and project filters comes back.
        Function<List<String>, List<Tuple>> findTestCasesFn = partition -> {
            TQLQueryRunner.TQLRunner tqlRunner = tqlQueryRunner
                    .select(TQLTables.TEST_CASE.key(),
                            TQLTables.TEST_CASE.name(),
                            TQLTables.TRACE_LINK.issueId(),
                            TQLTables.TRACE_LINK.confluencePageId(),
                            TQLTables.TRACE_LINK.url(),
                            TQLTables.TRACE_LINK.urlDescription()
                    )
                    .from(TQLTables.TEST_CASE)
                    .join(new TQLJoinBuilderForTestCaseWithTraceLinks()).with(new TQLWhereClauseFactoryForTestCase())
                    .where(tql)
                    .addCondition(TQLTables.TEST_CASE.archived().isFalse().or(TQLTables.TEST_CASE.archived().isNull()))
                    .addCondition(TQLTables.TEST_CASE.latestVersion().isTrue())
                    .addCondition(TQLTables.TEST_CASE.projectId().in(projectIds));

            if (!partition.isEmpty()) {
                tqlRunner.addCondition(TQLTables.TRACE_LINK.issueId().in(partition));
            }

            return tqlRunner.execute();
        };
        List<Tuple> tuples;
        // With no issue ids from the JQL a single unrestricted query runs; otherwise each batch of
        // up to DEFAULT_PARTITION ids runs its own query and the rows are concatenated.
        if (issueIdsList.isEmpty()) {
            tuples = findTestCasesFn.apply(new ArrayList<>());
        } else {
            tuples = Lists.partition(issueIdsList, DEFAULT_PARTITION).stream()
                    .map(findTestCasesFn)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
        }

        // Rows come one per trace link, so a test case linked to three issues arrives as three
        // rows and is merged into one DTO with three coverage entries.
        List<TestCaseReportDTO> testCases = groupByTestCase(tuples);

        resolveJiraDependencies(testCases);

        addIssuesTraceLinks(testCases);

        // Results are looked up from the raw rows, not the DTOs, and matched back to each test
        // case by its key.
        addTestResults(tql, tuples, testCases, projectIds);

        return testCases;
    }

    /**
     * Merges rows by test case key and takes the name from the first row for each key. The HashMap
     * gives the returned list no defined order.
     */
    private List<TestCaseReportDTO> groupByTestCase(List<Tuple> testCaseTuples) {
        Map<String, TestCaseReportDTO> testCases = new HashMap<>();

        testCaseTuples.forEach(testCaseTuple -> {
            TestCaseReportDTO testCase = testCases.get(testCaseTuple.get(TQLTables.TEST_CASE.key()));
            // The first row for a key creates the DTO; later rows only add coverage.
            if (testCase == null) {
                testCase = new TestCaseReportDTO();
                testCase.setKey(testCaseTuple.get(TQLTables.TEST_CASE.key()));
                testCase.setName(testCaseTuple.get(TQLTables.TEST_CASE.name()));
                testCases.put(testCase.getKey(), testCase);
            }

            TraceLinkReportDTO coverage = createTraceLink(testCaseTuple);

            // A row with no issue, page or URL adds no coverage, so the test case keeps only what
            // its other rows contributed, possibly nothing.
            if (coverage != null) {
                testCase.addCoverage(coverage);
            }
        });

        return new ArrayList<>(testCases.values());
    }

    /**
     * Collects every issue and Confluence page referenced by any coverage entry of any test case
     * and hands them to the resolver in two bulk calls rather than one per test case.
     */
    private void resolveJiraDependencies(List<TestCaseReportDTO> testCases) {
        List<IssueReportDTO> issues = testCases.stream()
                .map(TestCaseReportDTO::getCoverage)
                .filter(Objects::nonNull)
                .flatMap(Collection::stream)
                .map(TraceLinkReportDTO::getIssue)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        jiraDependenciesResolver.addIssueKeysTypeAndStatus(issues);

        List<ConfluencePageReportDTO> confluencePages = testCases.stream()
                .map(TestCaseReportDTO::getCoverage)
                .filter(Objects::nonNull)
                .flatMap(Collection::stream)
                .map(TraceLinkReportDTO::getConfluencePage)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        jiraDependenciesResolver.addConfluencePageNames(confluencePages);
    }

    /**
     * Asks the DAO for the test run and test plan links of every covered issue in one call and
     * stores each issue's list on it. The map is read with the issue DTO itself as key, so an
     * issue absent from the map gets null trace links.
     */
    private void addIssuesTraceLinks(List<TestCaseReportDTO> testCases) {
        List<IssueReportDTO> issues = testCases.stream()
                .map(TestCaseReportDTO::getCoverage)
                .filter(Objects::nonNull)
                .flatMap(Collection::stream)
                .map(TraceLinkReportDTO::getIssue)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        Map<IssueReportDTO, List<TraceLinkReportDTO>> traceLinksByIssueId = traceLinkReportDAO.findTestRunAndTestPlanTraceLinksFor(issues.stream().map(IssueReportDTO::getId).collect(Collectors.toList()));
        issues.forEach(issue -> issue.setTraceLinks(traceLinksByIssueId.get(issue)));
    }

    /**
     * Fetches the results of every test case key in the rows, then gives each test case its own
     * rows turned into DTOs; test cases without results keep their results unset. Reported issues
     * and users are fetched once for all test cases so the DAO and resolver are called in bulk.
     */
    private void addTestResults(String tql, List<Tuple> tuples, List<TestCaseReportDTO> testCases, List<Long> projectIds) {

        List<Tuple> testResults = selectTestResultsGroupedByTestCaseKey(tql, tuples, projectIds);

        Map<String, List<Tuple>> testResultsGroupedByTestCaseKey = testResults.stream()
                .collect(groupingBy(r -> r.get(TQLTables.TEST_CASE.key())));

        Map<Long, List<IssueReportDTO>> issuesReportedByTestResult = getIssuesReportedByTestResult(testResults);
        Map<String, UserReportDTO> userCache = buildUserCache(testResultsGroupedByTestCaseKey);

        testCases.forEach(testCase -> {
            List<Tuple> testResultsForTestCase = testResultsGroupedByTestCaseKey.get(testCase.getKey());
            if (testResultsForTestCase != null) {
                List<TestResultReportDTO> resultDTOs = testResultsForTestCase.stream().map(t -> createTestResultDTO(t, issuesReportedByTestResult, userCache)).collect(Collectors.toList());
                testCase.setTestResults(resultDTOs);
            }
        });
    }

    /**
     * Distinct user keys across all results; results without a user contribute a single null
     * entry.
     */
    private List<String> extractUsers(Map<String, List<Tuple>> testResultsGroupedByTestCaseKey) {
        return testResultsGroupedByTestCaseKey.values().stream()
                .flatMap(tuples -> tuples.stream().map(tuple -> tuple.get(TQLTables.TEST_RESULT.userKey())))
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Creates one UserReportDTO per distinct key, lets the resolver decorate them in one call, and
     * indexes them by key, so each result's user is a map lookup and results sharing a user share
     * the same DTO.
     */
    private Map<String, UserReportDTO> buildUserCache(Map<String, List<Tuple>> testResultsGroupedByTestCaseKey) {
        List<String> userIdentifiers = extractUsers(testResultsGroupedByTestCaseKey);
        List<UserReportDTO> userReportDTOs = userIdentifiers.stream()
                .map(userIdentifier -> {
                    UserReportDTO userReportDTO = new UserReportDTO();
                    userReportDTO.setKey(userIdentifier);
                    return userReportDTO;
                })
                .collect(Collectors.toList());
        jiraDependenciesResolver.decorateUsers(userReportDTOs);

        // extractUsers already removed duplicate keys; toMap throws IllegalStateException on a
        // repeated key.
        return userReportDTOs.stream()
                .collect(Collectors.toMap(UserReportDTO::getKey, Function.identity()));

    }

    /**
     * Turns a row's link columns into one coverage entry, checked in the order issue, Confluence
     * page, URL. The first non-null wins, so a row carrying both an issue id and a URL becomes an
     * issue link only; null is returned when none is set.
     */
    private TraceLinkReportDTO createTraceLink(Tuple testCaseTuple) {
        if (testCaseTuple.get(TQLTables.TRACE_LINK.issueId()) != null) {
            TraceLinkReportDTO traceLinkReportDTO = new TraceLinkReportDTO();
            IssueReportDTO issue = new IssueReportDTO(testCaseTuple.get(TQLTables.TRACE_LINK.issueId()));
            traceLinkReportDTO.setIssue(issue);
            return traceLinkReportDTO;
        }

        if (testCaseTuple.get(TQLTables.TRACE_LINK.confluencePageId()) != null) {
            TraceLinkReportDTO traceLinkReportDTO = new TraceLinkReportDTO();
            ConfluencePageReportDTO confluencePage = new ConfluencePageReportDTO();
            confluencePage.setPageId(testCaseTuple.get(TQLTables.TRACE_LINK.confluencePageId()));
            traceLinkReportDTO.setConfluencePage(confluencePage);
            return traceLinkReportDTO;
        }
        if (testCaseTuple.get(TQLTables.TRACE_LINK.url()) != null){
            TraceLinkReportDTO traceLinkReportDTO = new TraceLinkReportDTO();
            WebLinkReportDTO webLink = new WebLinkReportDTO(testCaseTuple.get(TQLTables.TRACE_LINK.url()), testCaseTuple.get(TQLTables.TRACE_LINK.urlDescription()));
            traceLinkReportDTO.setWebLink(webLink);
            return traceLinkReportDTO;
        }
        return null;
    }

    /**
     * Returns the result rows as one flat list; grouping by test case key is left to callers. Rows
     * without a test case key, such as test run or plan links, are skipped, and when no keys
     * remain Lists.partition yields no batches, so no query runs and the list is empty.
     */
    private List<Tuple> selectTestResultsGroupedByTestCaseKey(String tql, List<Tuple> tuples, List<Long> projectIds) {
        List<String> testCaseKeys = tuples.stream()
                .filter(t -> t.get(TQLTables.TEST_CASE.key()) != null)
                .map(t -> t.get(TQLTables.TEST_CASE.key()))
                .distinct()
                .collect(Collectors.toList());

        // The report's TQL is passed to this query too, interpreted by the test result
        // where-clause factory, together with the key batch and the project restriction.
        Function<List<String>, List<Tuple>> findResultsFn = partition ->
                tqlQueryRunner
                        .select(TQLTables.TEST_CASE.key(),
                                TQLTables.TEST_RESULT.id(),
                                TQLTables.TEST_RESULT.executionDate(),
                                TQLTables.TEST_RESULT.userKey(),
                                TQLTables.TEST_RESULT_STATUS.name(),
                                TQLTables.TEST_RESULT_STATUS.color(),
                                TQLTables.TEST_RESULT_STATUS.i18nKey(),
                                TQLTables.ENVIRONMENT.name()
                        ).from(TQLTables.TEST_RESULT)
                        .join(new TQLJoinBuilderForTestResult()).with(this.tqlWhereClauseFactoryForTestResult)
                        .where(tql).addCondition(TQLTables.TEST_CASE.key().in(partition))
                        .addCondition(TQLTables.TEST_CASE.projectId().in(projectIds))
                        .execute();

        return Lists.partition(testCaseKeys, DEFAULT_PARTITION).stream()
                .map(findResultsFn)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
    }

    /**
     * Collects the id of every result row and asks the DAO for the reported issues in one call,
     * keyed by result id.
     */
    private Map<Long, List<IssueReportDTO>> getIssuesReportedByTestResult(List<Tuple> testResults) {
        List<Long> testResultIds = testResults.stream().map(t -> Long.valueOf(t.get(TQLTables.TEST_RESULT.id()).toString())).collect(Collectors.toList());
        return issuesReportedDuringTestingReportDAO.groupedByTestResult(testResultIds);
    }

    /**
     * Builds the DTO for one result row. The user comes from the prebuilt cache and is null when
     * the cache has no entry for the key; an environment DTO is created on every call, even when
     * the name column is null.
     */
    private TestResultReportDTO createTestResultDTO(Tuple testResult,
                                                    Map<Long, List<IssueReportDTO>> issuesReportedByTestResult,
                                                    Map<String, UserReportDTO> userCache) {
        String userIdentifier = testResult.get(TQLTables.TEST_RESULT.userKey());
        UserReportDTO user = userCache.get(userIdentifier);

        TestResultReportDTO testResultReportDTO = new TestResultReportDTO();
        testResultReportDTO.setStatus(StatusReportDTO.forTuple(testResult));
        testResultReportDTO.setUser(user);
        testResultReportDTO.setDate((Date) testResult.get(TQLTables.TEST_RESULT.executionDate()));
        testResultReportDTO.setEnvironment(new EnvironmentReportDTO(testResult.get(TQLTables.ENVIRONMENT.name())));
        issuesReported(issuesReportedByTestResult, testResult, testResultReportDTO);

        return testResultReportDTO;
    }

    /**
     * Attaches the issues reported during one test result after resolving their keys, types and
     * statuses; a result with no entry or an empty list keeps its issues unset. The resolver is
     * called once for each result that has issues.
     */
    private void issuesReported(Map<Long, List<IssueReportDTO>> issuesReportedByTestResult, Tuple traceLink,
                                TestResultReportDTO testResultReportDTO) {
        // The tuple id is converted through its string form to match the Long keys.
        List<IssueReportDTO> issuesForTestResult = issuesReportedByTestResult.get(Long.valueOf(traceLink.get(TQLTables.TEST_RESULT.id()).toString()));
        if (issuesForTestResult != null && !issuesForTestResult.isEmpty()) {
            jiraDependenciesResolver.addIssueKeysTypeAndStatus(issuesForTestResult);
            testResultReportDTO.setIssuesDTO(issuesForTestResult);
        }
    }

    /**
     * Places each coverage entry under every epic the resolver reports for its issue, so an issue
     * in two epics appears in both groups. Entries without an issue or issue id, and issues with
     * no epic, go into a shared group whose epic DTO has a null key.
     */
    private List<TraceabilityEpicReportDTO> groupByEpics(List<TraceabilityCoverageReportDTO> traceabilityIssues) {
        List<TraceabilityEpicReportDTO> traceabilityEpics = new ArrayList<>();

        // Adds the whole coverage entry, keeping its per-target grouping inside the epic.
        BiFunction<TraceabilityEpicReportDTO, TraceabilityCoverageReportDTO, TraceabilityCoverageReportDTO> fn = (te, ti) -> {
            te.addIssue(ti);
            return ti;
        };

        traceabilityIssues.forEach(traceabilityIssue -> {
            if (traceabilityIssue.getIssue() != null && traceabilityIssue.getIssue().getId() != null) {
                // One resolver call per entry that has an issue id.
                List<Issue> epics = jiraDependenciesResolver.getEpicsByIssueId(traceabilityIssue.getIssue().getId());
                if (epics.isEmpty()) {
                    addToNoneEpic(traceabilityEpics, traceabilityIssue, fn);
                } else {
                    addToEpic(traceabilityEpics, traceabilityIssue, epics, fn);
                }
            } else {
                addToNoneEpic(traceabilityEpics, traceabilityIssue, fn);
            }
        });

        return sortEpics(traceabilityEpics);
    }

    /**
     * Variant whose filter keeps only links to test cases, dropping test run and plan links, with
     * no hook.
     */
    public List<TraceabilityCoverageReportDTO> buildCoverageWithOnlyTestCaseTraceLinksTree(String tql, String jql) {
        return this.buildCoverageWithOnlyTestCaseTraceLinksTree(tql, jql, null);
    }

    public List<TraceabilityEpicReportDTO> buildFullTreeWithTestCaseTraceLinkOnly(String tql, String jql) {
        return this.buildFullTreeWithTestCaseTraceLinkOnly(tql, jql, null);
    }

    public List<TraceabilityEpicReportDTO> buildFullTreeWithTestCaseTraceLinkOnly(String tql, String jql, BiFunction<String,
            List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {
        List<TraceabilityCoverageReportDTO> traceability = buildCoverageWithOnlyTestCaseTraceLinksTree(tql, jql, afterTreeCreated);
        return groupByEpics(traceability);
    }

    public List<TraceabilityCoverageReportDTO> buildCoverageWithOnlyTestCaseTraceLinksTree(String tql, String jql, BiFunction<String,
            List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {
        // Unlike the full filter, the archived and latest-version checks apply with no exception
        // and testCaseId must be set, so only coverage-type links to test cases remain.
        Expression<?>[] filtersForTestCaseTraceLinkOnly = new Expression<?>[]{
                TQLTables.TEST_CASE.archived().isFalse().or(TQLTables.TEST_CASE.archived().isNull()),
                TQLTables.TEST_CASE.latestVersion().isTrue(),
                TQLTables.TRACE_LINK.testCaseId().isNotNull(),
                TQLTables.TRACE_LINK_TYPE.systemKey().eq(TQLTraceLinkType.SystemKey.COVERAGE.toString())
        };
        return buildCoverageTree(tql, jql, afterTreeCreated, filtersForTestCaseTraceLinkOnly);
    }

    /**
     * Same query as buildFullTreeWithTestCaseTraceLinkOnly, but each epic group receives the trace
     * links directly.
     */
    public List<TraceabilityEpicReportDTO> buildEpicWithOnlyTestCaseTraceLinksTree(String tql, String jql, BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated) {
        List<TraceabilityCoverageReportDTO> traceability = buildCoverageWithOnlyTestCaseTraceLinksTree(tql, jql, afterTreeCreated);
        return groupByEpicsWithoutCoverage(traceability);
    }

    /**
     * Returns a hook for the afterTreeCreated parameter that gives each issue without trace links
     * a single placeholder link to an empty test case carrying the default last-result status for
     * that issue's project.
     */
    public BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> addNoneTestCaseInfoForIssuesWithoutCoverage() {
        return (tql, traceabilityCoverageReportDTOS) -> {
            // In trees from buildCoverageTree only the entries made by buildIssuesWithoutCoverage
            // have null trace links; every other entry gets a list from createTraceLinks.
            List<TraceabilityCoverageReportDTO> issuesWithoutCoverage = traceabilityCoverageReportDTOS.stream().filter(t -> t.getIssue() != null && t.getTraceLinks() == null).collect(Collectors.toList());
            // Project ids and default statuses are fetched only when at least one such issue
            // exists.
            if (!issuesWithoutCoverage.isEmpty()) {
                List<Long> projectIds = getProjectIds(tql);
                List<StatusReportDTO> defaultStatusesByProject = testResultStatusDAO.getDefaultStatusByProjectIds(projectIds);
                issuesWithoutCoverage.forEach(issueWithoutCoverage -> {
                    TraceLinkReportDTO traceLink = new TraceLinkReportDTO(new TestCaseReportDTO());
                    traceLink.getTestCase().addDefaultLastTestResultStatus(issueWithoutCoverage.getIssue().getProjectId(), defaultStatusesByProject);
                    // The list is changed in place and then returned, so the caller gets back the
                    // same list object.
                    issueWithoutCoverage.setTraceLinks(Collections.singletonList(traceLink));
                });
            }
            return traceabilityCoverageReportDTOS;
        };
    }

    /**
     * Subclass hook turning the report's TQL into the project ids that scope every test case and
     * result query in this class.
     */
    protected abstract List<Long> getProjectIds(String tql);

    /**
     * Shared core of the coverage reports. Sections are appended in a fixed order: entries found
     * through trace links, then test cases with no coverage link, then JQL issues with no link.
     * When a hook is given, it receives the TQL and this combined list, and its return value
     * becomes the result.
     */
    private List<TraceabilityCoverageReportDTO> buildCoverageTree(String tql, String jql, BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> afterTreeCreated, Expression<?>... expressions) {
        List<Long> issueIds = jiraDependenciesResolver.findIssueIds(jql);
        List<Long> projectIds = getProjectIds(tql);

        List<TraceabilityCoverageReportDTO> traceability = buildCoverageForTraceLinks(tql, issueIds, expressions, projectIds);

        // Uncovered test cases are listed only when the JQL gives no issue ids; with an issue
        // selection the report stays limited to those issues.
        List<TraceabilityCoverageReportDTO> testCaseCoveringNothing = issueIds.isEmpty() ? buildTestCasesCoveringNothing(tql, projectIds) : new ArrayList<>();
        // Must run after the two calls above because it removes covered ids from issueIds in
        // place; run earlier, a fully covered selection would look empty and trigger the
        // uncovered-test-case query.
        List<TraceabilityCoverageReportDTO> issuesWithoutCoverage = buildIssuesWithoutCoverage(traceability, issueIds);

        List<TraceabilityCoverageReportDTO> traceabilityCoverageReportDTOS = new ArrayList<TraceabilityCoverageReportDTO>() {{
            addAll(traceability);
            addAll(testCaseCoveringNothing);
            addAll(issuesWithoutCoverage);
        }};

        if(afterTreeCreated != null) {
            return afterTreeCreated.apply(tql, traceabilityCoverageReportDTOS);
        }

        return traceabilityCoverageReportDTOS;
    }

    /**
     * Like groupByEpics, but each epic receives the trace links of its entries merged together
     * instead of the entries, so the epic no longer records which issue a link came from.
     */
    private List<TraceabilityEpicReportDTO> groupByEpicsWithoutCoverage(List<TraceabilityCoverageReportDTO> traceabilityIssues) {
        List<TraceabilityEpicReportDTO> traceabilityEpics = new ArrayList<>();

        BiFunction<TraceabilityEpicReportDTO, TraceabilityCoverageReportDTO, TraceabilityCoverageReportDTO> fn = (te, ti) -> {
            te.addTraceLinks(ti.getTraceLinks());
            return ti;
        };

        traceabilityIssues.forEach(traceabilityCoverage -> {
            if (traceabilityCoverage.getIssue() != null && traceabilityCoverage.getIssue().getId() != null) {
                List<Issue> epics = jiraDependenciesResolver.getEpicsByIssueId(traceabilityCoverage.getIssue().getId());
                if (epics.isEmpty()) {
                    addToNoneEpic(traceabilityEpics, traceabilityCoverage, fn);
                } else {
                    addToEpic(traceabilityEpics, traceabilityCoverage, epics, fn);
                }
            } else {
                addToNoneEpic(traceabilityEpics, traceabilityCoverage, fn);
            }
        });

        return sortEpics(traceabilityEpics);
    }

    /**
     * Epics with a key come first, sorted descending by plain string comparison, so ABC-2 precedes
     * ABC-10 because '2' sorts after '1'. Groups with a null key follow in their original order.
     */
    private List<TraceabilityEpicReportDTO> sortEpics(List<TraceabilityEpicReportDTO> traceabilityEpics) {
        List<TraceabilityEpicReportDTO> sortedTraceability = traceabilityEpics.stream().filter(t -> t.getEpic().getKey() != null).sorted((t1, t2) -> t2.getEpic().getKey().compareTo(t1.getEpic().getKey())).collect(Collectors.toList());
        sortedTraceability.addAll(traceabilityEpics.stream().filter(t -> t.getEpic().getKey() == null).collect(Collectors.toList()));
        return sortedTraceability;
    }

    /**
     * Finds the first group with a null epic key or creates one with an empty epic DTO, then
     * applies fn to add the entry; the list is searched linearly on each call.
     */
    private void addToNoneEpic(List<TraceabilityEpicReportDTO> traceabilityEpics, TraceabilityCoverageReportDTO traceabilityIssue, BiFunction<TraceabilityEpicReportDTO, TraceabilityCoverageReportDTO, TraceabilityCoverageReportDTO> fn) {
        Optional<TraceabilityEpicReportDTO> addedNoneEpic = traceabilityEpics.stream()
                .filter(e -> e.getEpic().getKey() == null)
                .findFirst();

        TraceabilityEpicReportDTO traceabilityNoneEpic;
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
     * For each epic, reuses the group whose epic key equals the epic's key or creates one from the
     * Jira issue, then applies fn, so the same entry is added to every epic of its issue.
     */
    private void addToEpic(List<TraceabilityEpicReportDTO> traceabilityEpics, TraceabilityCoverageReportDTO traceabilityIssue, List<Issue> epics, BiFunction<TraceabilityEpicReportDTO, TraceabilityCoverageReportDTO, TraceabilityCoverageReportDTO> fn) {
        epics.forEach(epic -> {
            Optional<TraceabilityEpicReportDTO> addedEpic = traceabilityEpics.stream()
                    .filter(e -> e.getEpic().getKey() != null)
                    .filter(e -> e.getEpic().getKey().equals(epic.getKey()))
                    .findFirst();

            TraceabilityEpicReportDTO traceabilityEpic;
            if (addedEpic.isPresent()) {
                traceabilityEpic = addedEpic.get();
            } else {
                traceabilityEpic = new TraceabilityEpicReportDTO();
                traceabilityEpic.setEpic(createIssueReportDTOList(epic));
                traceabilityEpics.add(traceabilityEpic);
            }

            fn.apply(traceabilityEpic, traceabilityIssue);
        });
    }

    /**
     * Selects latest, non-archived test cases in the report's projects for which no coverage-type
     * trace link exists, through the NOT EXISTS subquery correlated on test case id. The rows
     * carry no trace-link columns, so the tree builder places them all in the no-issue entry.
     */
    private List<TraceabilityCoverageReportDTO> buildTestCasesCoveringNothing(String tql, List<Long> projectIds) {

        TQLQueryRunner.TQLRunner tqlRunner = tqlQueryRunner
                .select(TQLTables.TEST_CASE.key(),
                        TQLTables.TEST_CASE.name(),
                        TQLTables.TEST_CASE_STATUS.name(),
                        TQLTables.TEST_CASE.projectId(),
                        TQLTables.TEST_CASE_STATUS.i18nKey(),
                        TQLTables.TEST_CASE_STATUS.color(),
                        TQLTables.LAST_TEST_RESULT_STATUS.name(),
                        TQLTables.LAST_TEST_RESULT_STATUS.color(),
                        TQLTables.LAST_TEST_RESULT_STATUS.i18nKey()
                )
                .from(TQLTables.TEST_CASE)
                .join(new TQLJoinBuilderForTestCaseWithLastTestResult())
                .with(this.tqlWhereClauseFactoryForTestCase)
                .where(tql)
                .addCondition(TQLTables.TEST_CASE.archived().isFalse().or(TQLTables.TEST_CASE.archived().isNull()))
                .addCondition(TQLTables.TEST_CASE.latestVersion().isTrue())
                .addCondition(TQLTables.TEST_CASE.projectId().in(projectIds))
                .addCondition(SQLExpressions.select((Expression<?>) TQLTables.TRACE_LINK.testCaseId())
                        .from(TQLTables.TRACE_LINK)
                        .leftJoin((RelationalPath<?>) TQLTables.TRACE_LINK_TYPE).on(TQLTables.TRACE_LINK_TYPE.id().eq(TQLTables.TRACE_LINK.typeId()))
                        .where(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id()))
                        .where(TQLTables.TRACE_LINK_TYPE.systemKey().eq(TQLTraceLinkType.SystemKey.COVERAGE.toString()))
                        .notExists());

        // These rows go through the same tree builder as trace-link rows, so uncovered test cases
        // also get their results attached.
        return buildTraceabilityTree(tql, tqlRunner.execute(), projectIds);
    }

    /**
     * Turns every JQL issue id that no trace-link entry refers to into an issue-only entry with
     * key, type and status resolved. The passed list is changed: covered ids are removed, and
     * removeAll drops every copy of a repeated id.
     */
    private List<TraceabilityCoverageReportDTO> buildIssuesWithoutCoverage(List<TraceabilityCoverageReportDTO> traceability, List<Long> jiraIssueIds) {

        List<Long> traceLinkIssueIds = traceability.stream().filter(t -> t.getIssue() != null).map(t -> Long.valueOf(t.getIssue().getId())).collect(Collectors.toList());
        jiraIssueIds.removeAll(traceLinkIssueIds);

        // New entries have no trace links set, which is how
        // addNoneTestCaseInfoForIssuesWithoutCoverage later recognizes them.
        List<TraceabilityCoverageReportDTO> issuesWithoutCoverage = new ArrayList<TraceabilityCoverageReportDTO>() {{
            List<TraceabilityCoverageReportDTO> issues = jiraIssueIds.stream().map(issueId -> {
                TraceabilityCoverageReportDTO issueWithoutCoverage = new TraceabilityCoverageReportDTO();
                issueWithoutCoverage.setIssue(new IssueReportDTO(issueId.toString()));
                return issueWithoutCoverage;
            }).collect(Collectors.toList());
            addAll(issues);
        }};

        jiraDependenciesResolver.addIssueKeysTypeAndStatus(issuesWithoutCoverage.stream().map(TraceabilityCoverageReportDTO::getIssue).collect(Collectors.toList()));

        return issuesWithoutCoverage;
    }

    /**
     * Without issue ids, takes every matching link that points at an issue, page or URL; with
     * issue ids, takes only links whose issue id is in the list, so links carrying only a page or
     * URL are left out.
     */
    private List<TraceabilityCoverageReportDTO> buildCoverageForTraceLinks(String tql, List<Long> issueIds, Expression<?>[] expressions,
                                                                           List<Long> projectIds) {
        if (issueIds.isEmpty()) {
            List<Tuple> traceLinks = findTraceLinks(tql, expressions);
            return buildTraceabilityTree(tql, traceLinks, projectIds);
        } else {
            List<String> traceLinkIssueIds = issueIds.stream().map(Object::toString).collect(Collectors.toList());
            List<Tuple> traceLinks = selectTraceLinksForIssuesFromJQL(tql, projectIds, expressions, traceLinkIssueIds);
            return buildTraceabilityTree(tql, traceLinks, projectIds);
        }
    }

    /**
     * Runs the trace-link query once per batch of distinct issue ids. Test cases must belong to
     * the report's projects, while rows with no test case, such as test run or plan links, pass
     * the project check.
     */
    private List<Tuple> selectTraceLinksForIssuesFromJQL(String tql, List<Long> projectIds, Expression<?>[] expressions, List<String> issueIds) {

        List<String> issueIdsDistinctList = issueIds.stream().distinct().collect(Collectors.toList());

        Function<List<String>, List<Tuple>> findTraceLinksFn = partition -> {
            TQLQueryRunner.TQLRunner tqlRunner = tqlQueryRunner
                    .select(TQLTables.TRACE_LINK.issueId(),
                            TQLTables.TRACE_LINK.confluencePageId(),
                            TQLTables.TRACE_LINK.url(),
                            TQLTables.TRACE_LINK.urlDescription(),
                            TQLTables.TEST_CASE.key(),
                            TQLTables.TEST_CASE.name(),
                            TQLTables.TEST_CASE.projectId(),
                            TQLTables.TEST_CASE_STATUS.name(),
                            TQLTables.LAST_TEST_RESULT_STATUS.name(),
                            TQLTables.LAST_TEST_RESULT_STATUS.color(),
                            TQLTables.LAST_TEST_RESULT_STATUS.i18nKey(),
                            TQLTables.TEST_CASE_STATUS.i18nKey(),
                            TQLTables.TEST_CASE_STATUS.color(),
                            TQLTables.TEST_RUN.key(),
                            TQLTables.TEST_RUN.name(),
                            TQLTables.TEST_PLAN.key(),
                            TQLTables.TEST_PLAN.name()
                    )
                    .from(TQLTables.TRACE_LINK)
                    .where(tql)
                    .join(new TQLJoinBuilderForTraceLink(addExtraJoinToTraceabilityQueries().orElse(null)))
                    .with(new TQLWhereClauseFactoryForTestCase());
            tqlRunner.addCondition(TQLTables.TEST_CASE.projectId().in(projectIds).or(TQLTables.TEST_CASE.id().isNull()));
            // Every filter expression and extra condition is cast to Predicate, so each must be a
            // boolean predicate or this throws ClassCastException.
            Arrays.stream(expressions).forEach(expression -> tqlRunner.addCondition((Predicate) expression));
            tqlRunner.addCondition(TQLTables.TRACE_LINK.issueId().in(partition));
            addExtraConditionsToTraceabilityQueries().forEach(expression -> tqlRunner.addCondition((Predicate) expression));

            return tqlRunner.execute();
        };

        return Lists.partition(issueIdsDistinctList, DEFAULT_PARTITION).stream()
                .map(findTraceLinksFn)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
    }

    /**
     * Single unbatched trace-link query used when the JQL gives no issue ids. It keeps only rows
     * linking to an issue, page or URL and applies the TQL through this report's own traceability
     * where-clause factory.
     */
    private List<Tuple> findTraceLinks(String tql, Expression<?>[] expressions) {
        TQLQueryRunner.TQLRunner tqlRunner = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(),
                        TQLTables.TRACE_LINK.confluencePageId(),
                        TQLTables.TRACE_LINK.url(),
                        TQLTables.TRACE_LINK.urlDescription(),
                        TQLTables.TEST_CASE.key(),
                        TQLTables.TEST_CASE.name(),
                        TQLTables.TEST_CASE.projectId(),
                        TQLTables.TEST_CASE_STATUS.name(),
                        TQLTables.LAST_TEST_RESULT_STATUS.name(),
                        TQLTables.LAST_TEST_RESULT_STATUS.color(),
                        TQLTables.LAST_TEST_RESULT_STATUS.i18nKey(), TQLTables.TEST_CASE_STATUS.i18nKey(),
                        TQLTables.TEST_CASE_STATUS.color(),
                        TQLTables.TEST_RUN.key(),
                        TQLTables.TEST_RUN.name(),
                        TQLTables.TEST_PLAN.key(),
                        TQLTables.TEST_PLAN.name()
                )
                .from(TQLTables.TRACE_LINK)
                .join(new TQLJoinBuilderForTraceLink(addExtraJoinToTraceabilityQueries().orElse(null)))
                .with(this.tqlWhereClauseFactoryForTraceabilityTreeReport)
                .where(tql)
                .addCondition(TQLTables.TRACE_LINK.issueId().isNotNull()
                        .or(TQLTables.TRACE_LINK.confluencePageId().isNotNull())
                        .or(TQLTables.TRACE_LINK.url().isNotNull()));
        addExtraConditionsToTraceabilityQueries().forEach(expression -> tqlRunner.addCondition((Predicate) expression));
        Arrays.stream(expressions).forEach(expression -> tqlRunner.addCondition((Predicate) expression));

        return tqlRunner.execute();
    }

    /**
     * Subclass hook for extra predicates ANDed to both trace-link queries; the default adds none.
     * Each element is cast to Predicate when added.
     */
    protected List<Expression<?>> addExtraConditionsToTraceabilityQueries() {
        return Collections.emptyList();
    }

    /**
     * Subclass hook for an extra join on both trace-link queries; the empty default passes null to
     * the join builder.
     */
    protected Optional<Consumer<SQLQuery>> addExtraJoinToTraceabilityQueries() {
        return Optional.empty();
    }

    /**
     * Builds the coverage entries, then resolves issue keys, types, statuses and Confluence page
     * names for them.
     */
    private List<TraceabilityCoverageReportDTO> buildTraceabilityTree(String tql, List<Tuple> issueTraceLinks, List<Long> projectIds) {

        List<TraceabilityCoverageReportDTO> traceability = buildTraceabilityForCoverage(tql, issueTraceLinks, projectIds);

        resolveIssuesAndConfluencePageNames(traceability);

        return traceability;
    }

    /**
     * Entries without an issue id, such as the no-issue group, are left out of the resolver call;
     * web-link entries have neither an issue nor a page and are untouched.
     */
    private void resolveIssuesAndConfluencePageNames(List<TraceabilityCoverageReportDTO> traceability) {
        List<IssueReportDTO> issues = traceability.stream()
                .filter(t -> t.getIssue() != null && t.getIssue().getId() != null)
                .map(TraceabilityCoverageReportDTO::getIssue).collect(Collectors.toList());
        jiraDependenciesResolver.addIssueKeysTypeAndStatus(issues);

        List<ConfluencePageReportDTO> confluencePages = traceability.stream()
                .map(TraceabilityCoverageReportDTO::getConfluencePage)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        jiraDependenciesResolver.addConfluencePageNames(confluencePages);
    }

    /**
     * Splits the rows into coverage entries appended in a fixed order: one per issue, one shared
     * no-issue entry, one per URL, one per Confluence page. A row carrying more than one of issue
     * id, page id and URL lands in each matching group, and within each kind the group order
     * follows a HashMap and is unspecified.
     */
    private List<TraceabilityCoverageReportDTO> buildTraceabilityForCoverage(String tql, List<Tuple> tuples,
                                                                             List<Long> projectIds) {

        List<Tuple> testResults = selectTestResultsGroupedByTestCaseKey(tql, tuples, projectIds);

        Map<String, List<Tuple>> testResultsGroupedByTestCaseKey = testResults.stream()
                .collect(groupingBy(r -> r.get(TQLTables.TEST_CASE.key())));

        List<TraceabilityCoverageReportDTO> traceabilityForCoverage = new ArrayList<>();

        // Fetched once for all projects and passed down to every test case link built below.
        List<StatusReportDTO> defaultStatusesByProject = testResultStatusDAO.getDefaultStatusByProjectIds(projectIds);

        // Reported issues are fetched once for all results and shared by every entry.
        Map<Long, List<IssueReportDTO>> issuesReportedByTestResult = getIssuesReportedByTestResult(testResults);

        addIssueCoverage(tuples, testResultsGroupedByTestCaseKey, traceabilityForCoverage, issuesReportedByTestResult, defaultStatusesByProject);

        addNoneIssueCoverage(tuples, testResultsGroupedByTestCaseKey, traceabilityForCoverage, issuesReportedByTestResult, defaultStatusesByProject);

        addWebLinkCoverage(tuples, testResultsGroupedByTestCaseKey ,traceabilityForCoverage, issuesReportedByTestResult, defaultStatusesByProject);

        addConfluencePageCoverage(tuples, testResultsGroupedByTestCaseKey, traceabilityForCoverage, issuesReportedByTestResult, defaultStatusesByProject);

        return traceabilityForCoverage;
    }

    /**
     * Collects rows with no issue, page or URL into one entry with an empty issue DTO; nothing is
     * added when there are no such rows.
     */
    private void addNoneIssueCoverage(List<Tuple> tuples, Map<String, List<Tuple>> testResultsGroupedByTestCaseKey, List<TraceabilityCoverageReportDTO> traceabilityForCoverage, Map<Long, List<IssueReportDTO>> issuesReportedByTestResult, List<StatusReportDTO> defaultStatusesByProject) {
        List<Tuple> tuplesWithoutCoverage = tuples.stream()
                .filter(r -> r.get(TQLTables.TRACE_LINK.issueId()) == null
                        && r.get(TQLTables.TRACE_LINK.confluencePageId()) == null
                        && r.get(TQLTables.TRACE_LINK.url()) == null).collect(
                        Collectors.toList());
        if (!tuplesWithoutCoverage.isEmpty()) {
            TraceabilityCoverageReportDTO traceabilityCoverageReport = new TraceabilityCoverageReportDTO();
            traceabilityCoverageReport.setIssue(new IssueReportDTO());
            traceabilityCoverageReport.setTraceLinks(createTraceLinks(tuplesWithoutCoverage, testResultsGroupedByTestCaseKey
                    , issuesReportedByTestResult, defaultStatusesByProject));
            traceabilityForCoverage.add(traceabilityCoverageReport);
        }
    }

    /**
     * One entry per distinct Confluence page id, holding the links of every row for that page.
     */
    private void addConfluencePageCoverage(List<Tuple> issueTraceLinks, Map<String, List<Tuple>> testResultsGroupedByTestCaseKey, List<TraceabilityCoverageReportDTO> traceabilityForCoverage, Map<Long, List<IssueReportDTO>> issuesReportedByTestResult, List<StatusReportDTO> defaultStatusesByProject) {
        Map<String, List<Tuple>> linksGroupedByConfluencePage = issueTraceLinks.stream()
                .filter(r -> r.get(TQLTables.TRACE_LINK.confluencePageId()) != null)
                .collect(groupingBy(r -> r.get(TQLTables.TRACE_LINK.confluencePageId())));
        linksGroupedByConfluencePage
                .forEach((confluencePageId, traceLinks) -> {
                    TraceabilityCoverageReportDTO traceabilityCoverageReport = new TraceabilityCoverageReportDTO();
                    traceabilityCoverageReport.setConfluencePage(new ConfluencePageReportDTO(confluencePageId));
                    traceabilityCoverageReport.setTraceLinks(createTraceLinks(traceLinks, testResultsGroupedByTestCaseKey
                            , issuesReportedByTestResult, defaultStatusesByProject));
                    traceabilityForCoverage.add(traceabilityCoverageReport);
                });
    }

    /**
     * One entry per distinct URL. The description comes from the first row of the group, so when
     * rows give different descriptions for one URL only that first one is kept.
     */
    private void addWebLinkCoverage(List<Tuple> issueTraceLinks, Map<String, List<Tuple>> testResultsGroupedByTestCaseKey, List<TraceabilityCoverageReportDTO> traceabilityForCoverage, Map<Long, List<IssueReportDTO>> issuesReportedByTestResult, List<StatusReportDTO> defaultStatusesByProject) {
        Map<String, List<Tuple>> linksGroupedByWebLink = issueTraceLinks.stream()
                .filter(r -> r.get(TQLTables.TRACE_LINK.url()) != null)
                .collect(
                        groupingBy(r -> r.get(TQLTables.TRACE_LINK.url())));
        linksGroupedByWebLink
                .forEach((url, traceLinks) -> {
                    TraceabilityCoverageReportDTO traceabilityCoverageReport = new TraceabilityCoverageReportDTO();
                    traceabilityCoverageReport.setWebLink(new WebLinkReportDTO(url, traceLinks.get(0).get(TQLTables.TRACE_LINK.urlDescription())));
                    traceabilityCoverageReport.setTraceLinks(createTraceLinks(traceLinks, testResultsGroupedByTestCaseKey
                            , issuesReportedByTestResult, defaultStatusesByProject));
                    traceabilityForCoverage.add(traceabilityCoverageReport);
                });
    }

    /**
     * One entry per distinct issue id; the id alone goes into the DTO and is resolved into key,
     * type and status later in buildTraceabilityTree.
     */
    private void addIssueCoverage(List<Tuple> issueTraceLinks, Map<String, List<Tuple>> testResultsGroupedByTestCaseKey,
                                  List<TraceabilityCoverageReportDTO> traceabilityForCoverage,
                                  Map<Long, List<IssueReportDTO>> issuesReportedByTestResult,
                                  List<StatusReportDTO> defaultStatusesByProject) {
        Map<String, List<Tuple>> linksGroupedByIssue = issueTraceLinks.stream()
                .filter(r -> r.get(TQLTables.TRACE_LINK.issueId()) != null)
                .collect(groupingBy(r -> r.get(TQLTables.TRACE_LINK.issueId())));
        linksGroupedByIssue
                .forEach((issueId, traceLinks) -> {
                    TraceabilityCoverageReportDTO traceabilityCoverageReport = new TraceabilityCoverageReportDTO();
                    traceabilityCoverageReport.setIssue(new IssueReportDTO(issueId));
                    traceabilityCoverageReport.setTraceLinks(
                            createTraceLinks(traceLinks, testResultsGroupedByTestCaseKey, issuesReportedByTestResult,
                                    defaultStatusesByProject));
                    traceabilityForCoverage.add(traceabilityCoverageReport);
                });
    }

    /**
     * Turns a group's rows into links deduplicated by key within the group, checking test case
     * key, then test run key, then test plan key; a row with none of them is dropped.
     */
    private List<TraceLinkReportDTO> createTraceLinks(List<Tuple> traceLinks, Map<String, List<Tuple>> testResultsGroupedByTestCaseKey, Map<Long, List<IssueReportDTO>> issuesReportedByTestResult, List<StatusReportDTO> defaultStatusesByProject) {
        List<TraceLinkReportDTO> traceLinksDTO = new ArrayList<>();

        traceLinks.forEach(traceLink -> {
            if (traceLink.get(TQLTables.TEST_CASE.key()) != null) {
                traceLinkForTestCase(defaultStatusesByProject, traceLinksDTO, traceLink);
            } else if (traceLink.get(TQLTables.TEST_RUN.key()) != null) {
                traceLinkForTestRun(traceLinksDTO, traceLink);
            } else if (traceLink.get(TQLTables.TEST_PLAN.key()) != null) {
                traceLinkForTestPlan(traceLinksDTO, traceLink);
            }
        });

        // Results are attached only after all links exist, so each deduplicated test case link
        // receives them once.
        addTestResultsToTestCases(testResultsGroupedByTestCaseKey, issuesReportedByTestResult, traceLinksDTO);

        return traceLinksDTO;
    }

    /**
     * Gives each test case link every result for its key. The user cache is rebuilt on each call
     * and covers the users of all results in the map, not just this group's.
     */
    private void addTestResultsToTestCases(Map<String, List<Tuple>> testResultsGroupedByTestCaseKey, Map<Long, List<IssueReportDTO>> issuesReportedByTestResult, List<TraceLinkReportDTO> traceLinksDTO) {

        Map<String, UserReportDTO> userCache = buildUserCache(testResultsGroupedByTestCaseKey);

        traceLinksDTO.stream().filter(t -> t.getTestCase() != null).forEach(traceLinkDTO -> {
            List<Tuple> testResults = testResultsGroupedByTestCaseKey.get(traceLinkDTO.getTestCase().getKey());
            if (testResults != null) {
                testResults.forEach(testResult -> traceLinkDTO.addResult(createTestResultDTO(testResult, issuesReportedByTestResult, userCache)));
            }
        });
    }

    /**
     * Adds a test plan link only for the first row with that plan key; later rows for the same
     * plan are ignored.
     */
    private void traceLinkForTestPlan(List<TraceLinkReportDTO> traceLinksDTO, Tuple traceLink) {
        Optional<TraceLinkReportDTO> testPlanTraceLink = traceLinksDTO.stream()
                .filter(t -> t.getTestPlan() != null)
                .filter(t -> t.getTestPlan().getKey().equals(traceLink.get(TQLTables.TEST_PLAN.key()))).findFirst();
        if (!testPlanTraceLink.isPresent()) {
            traceLinksDTO.add(TraceLinkReportDTO.createForTupleWithTestPlan(traceLink));
        }
    }

    /**
     * Adds a test run link only for the first row with that run key; later rows for the same run
     * are ignored.
     */
    private void traceLinkForTestRun(List<TraceLinkReportDTO> traceLinksDTO, Tuple traceLink) {
        Optional<TraceLinkReportDTO> testRunTraceLink = traceLinksDTO.stream()
                .filter(t -> t.getTestRun() != null)
                .filter(t -> t.getTestRun().getKey().equals(traceLink.get(TQLTables.TEST_RUN.key()))).findFirst();
        if (!testRunTraceLink.isPresent()) {
            traceLinksDTO.add(TraceLinkReportDTO.createForTupleWithTestRun(traceLink));
        }
    }

    /**
     * Adds a test case link only for the first row with that key, so repeated rows of the same
     * test case within the group are ignored and its columns come from the first row.
     */
    private void traceLinkForTestCase(List<StatusReportDTO> defaultStatusesByProject,
                                      List<TraceLinkReportDTO> traceLinksDTO, Tuple traceLink) {
        Optional<TraceLinkReportDTO> testCaseTraceLink = traceLinksDTO.stream()
                .filter(t -> t.getTestCase() != null)
                .filter(t -> t.getTestCase().getKey().equals(traceLink.get(TQLTables.TEST_CASE.key()))).findFirst();
        if (!testCaseTraceLink.isPresent()) {
            TraceLinkReportDTO traceLinkReportDTO = TraceLinkReportDTO.createForTupleWithTestCase(traceLink, defaultStatusesByProject);
            traceLinksDTO.add(traceLinkReportDTO);
        }
    }
}
