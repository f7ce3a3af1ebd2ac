/*
 * Builds a detailed listing of the test results that match a TQL filter, grouped under their test
 * runs. build first loads one flat row per result, carrying its status, test case, test run, users
 * and environment. It then enriches those row objects in place through a fixed series of steps:
 * script results and trace links come from the two DAOs, while attachments, custom fields,
 * reported issues, issue keys, page names and project version names are left to subclass hooks.
 * Only after every step has run are the results grouped by test run and wrapped in one
 * TestResultsDetailedReportDTO.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dao.TestScriptResultsReportDAO;
import com.zaldaria.tm4j.reports.dao.TraceLinkReportDAO;
import com.zaldaria.tm4j.reports.dto.EnvironmentReportDTO;
import com.zaldaria.tm4j.reports.dto.IterationReportDTO;
import com.zaldaria.tm4j.reports.dto.ProjectVersionReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestCaseReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsDetailedReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunDetailedReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestScriptResultReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceLinkReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.SQLQuery;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Subclasses implement the six abstract hooks, while the query, the DAO lookups and the grouping
 * live here.
 */
public abstract class TestResultsDetailedReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final TestScriptResultsReportDAO testScriptResultsReportDAO;
    private final TraceLinkReportDAO traceLinkReportDAO;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    /**
     * Uses a new default where-clause factory when none is injected.
     */
    public TestResultsDetailedReport(TQLQueryRunner tqlQueryRunner, TestScriptResultsReportDAO testScriptResultsReportDAO,
                                     TraceLinkReportDAO traceLinkReportDAO) {
        this(tqlQueryRunner, testScriptResultsReportDAO, traceLinkReportDAO, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsDetailedReport(TQLQueryRunner tqlQueryRunner, TestScriptResultsReportDAO testScriptResultsReportDAO,
                                     TraceLinkReportDAO traceLinkReportDAO, TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.testScriptResultsReportDAO = testScriptResultsReportDAO;
        this.traceLinkReportDAO = traceLinkReportDAO;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * Uses the result's userKey column for the user and its assignedTo column for the assigned
     * user.
     */
    public TestResultsDetailedReportDTO build(String tql) {
        return build(tql, TQLTables.TEST_RESULT.userKey(), TQLTables.TEST_RESULT.assignedTo());
    }

    /**
     * Grouping only collects references to these same result objects, so every add step runs first
     * and its changes show up in the grouped report.
     */
    public TestResultsDetailedReportDTO build(String tql, StringPath userKeyPath, StringPath assignedToPath) {
        List<TestResultReportDTO> results = findTestResultReportDTOs(tql, userKeyPath, assignedToPath);

        addTestScriptResults(results);
        addAttachments(results);
        addCustomFieldValues(results);
        addIssuesReportedDuringTesting(results);
        addTraceLinks(results);
        addProjectVersionNames(results);

        Map<TestRunReportDTO, List<TestResultReportDTO>> testResultsGroupedByTestRun = getTestResultsGroupedByTestRun(results);
        List<TestRunDetailedReportDTO> testRunDetailedReportDTOs = createTestRunDetailedReportDTOs(testResultsGroupedByTestRun);

        return createTestResultsDetailedReportDTO(testRunDetailedReportDTOs);
    }

    /**
     * Selects the project version only as its id and the iteration only as its name. The user and
     * assigned-user beans take their keys from the caller's two paths, so the two build overloads
     * differ only in those columns.
     */
    private List<TestResultReportDTO> findTestResultReportDTOs(String tql, StringPath userKeyPath, StringPath assignedToPath) {
        QBean<TestResultReportDTO> projection = Projections.bean(TestResultReportDTO.class,
            TQLTables.TEST_RESULT.id().as("id"),
            TQLTables.TEST_RESULT.lastTestResult().as("lastTestResult"),
            TQLTables.TEST_RESULT.executionDate().as("date"),
            TQLTables.TEST_RESULT.executionTime().as("executionTime"),
            TQLTables.TEST_RESULT.estimatedTime().as("estimatedTime"),
            TQLTables.TEST_RESULT.automated().as("automated"),
            TQLTables.TEST_RESULT.scenarioResultIds().as("scenarioResultIdsAsText"),
            Projections.bean(StatusReportDTO.class,
                TQLTables.TEST_RESULT_STATUS.name().as("name"),
                TQLTables.TEST_RESULT_STATUS.color().as("color"),
                TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
            ).as("status"),
            Projections.bean(TestCaseReportDTO.class,
                TQLTables.TEST_CASE.id().as("id"),
                TQLTables.TEST_CASE.key().as("key"),
                TQLTables.TEST_CASE.name().as("name"),
                TQLTables.TEST_CASE.objective().as("objective"),
                TQLTables.TEST_CASE.precondition().as("precondition")
            ).as("testCase"),
            Projections.bean(TestRunReportDTO.class,
                TQLTables.TEST_RUN.id().as("id"),
                TQLTables.TEST_RUN.key().as("key"),
                TQLTables.TEST_RUN.name().as("name"),
                TQLTables.TEST_RUN.description().as("description"),
                TQLTables.TEST_RUN.plannedStartDate().as("plannedStartDateValue"),
                TQLTables.TEST_RUN.plannedEndDate().as("plannedEndDateValue"),
                Projections.bean(IterationReportDTO.class,
                    TQLTables.ITERATION.name().as("name")
                ).as("iteration"),
                Projections.bean(ProjectVersionReportDTO.class,
                    TQLTables.TEST_RUN.versionId().as("id")
                ).as("projectVersion"),
                Projections.bean(TestRunStatusReportDTO.class,
                    TQLTables.TEST_RUN_STATUS.name().as("name"),
                    TQLTables.TEST_RUN_STATUS.i18nKey().as("i18nKey"),
                    TQLTables.TEST_RUN_STATUS.color().as("color")
                ).as("status")
            ).as("testRun"),
            Projections.bean(UserReportDTO.class, userKeyPath.as("key")).as("user"),
            Projections.bean(UserReportDTO.class, assignedToPath.as("key")).as("assignedToUser"),
            Projections.bean(EnvironmentReportDTO.class,
                TQLTables.ENVIRONMENT.name().as("name")
            ).as("environment")
        );

        // the test run item join is needed to order results by their position within the test run
        return tqlQueryRunner.select(projection)
            .from(TQLTables.TEST_RESULT)
            .join(query -> (SQLQuery) new TQLJoinBuilderForTestResult().build(query)
                .leftJoin(TQLTables.TEST_RESULT.testRunItem(), TQLTables.TEST_RUN_ITEM)
            )
            .with(tqlWhereClauseFactory)
            .where(tql)
            .orderBy(
                TQLTables.TEST_RUN.id().asc(),
                TQLTables.TEST_RUN_ITEM.index().asc()
            )
            .execute();
    }

    /**
     * Fetches the script results for all result ids in one DAO call and attaches each result's
     * list. A result with no script results receives null, not an empty list.
     */
    private void addTestScriptResults(List<TestResultReportDTO> results) {
        List<Number> testResultIds = results.stream().map(TestResultReportDTO::getId).collect(Collectors.toList());
        Map<Number, List<TestScriptResultReportDTO>> testScriptResultsGroupedByTestResultIds =
            testScriptResultsReportDAO.getAllGroupedByTestResultIds(testResultIds);
        results.forEach(r -> {
            List<TestScriptResultReportDTO> testScriptResults = testScriptResultsGroupedByTestResultIds.get(r.getId());
            if (testScriptResults != null) {
                // Sorts the list taken from the DAO map in place, so that list has to be mutable.
                orderTestScriptResultsByParameterAndIndex(testScriptResults);
            }
            r.setTestScriptResults(testScriptResults);
        });
    }

    /**
     * For example, steps given as (parameter set 5, index 1), (none, 2), (3, none), (none, 1) sort
     * to (none, 1), (none, 2), (3, none), (5, 1). Both keys are compared as long values.
     */
    private void orderTestScriptResultsByParameterAndIndex(List<TestScriptResultReportDTO> testScriptResults) {
        // steps without a parameter set come first; missing indexes count as 0
        testScriptResults.sort(
            Comparator.comparing(
                (TestScriptResultReportDTO testScriptResultReportDTO) -> {
                    Optional<Number> stepsGroup = Optional.ofNullable(testScriptResultReportDTO.getParameterSetId());
                    return stepsGroup.map(Number::longValue).orElse(null);
                },
                Comparator.nullsFirst(Long::compareTo)
            ).thenComparing(
                (TestScriptResultReportDTO testScriptResultReportDTO) -> {
                    Optional<Number> index = Optional.ofNullable(testScriptResultReportDTO.getIndex());
                    return index.map(Number::longValue).orElse(0L);
                }
            )
        );
    }

    /**
     * Test case ids may repeat when several results share a test case, and the DAO gets them all
     * in one call. Results of the same test case receive the same coverage list, so both hooks see
     * that list once for each such result.
     */
    private void addTraceLinks(List<TestResultReportDTO> results) {
        List<Number> testCaseIds = results.stream().map(r -> r.getTestCase().getId()).collect(Collectors.toList());

        Map<Number, List<TraceLinkReportDTO>> traceLinksByTestCaseId = traceLinkReportDAO.getTraceLinksGroupedByTestCaseIds(testCaseIds);
        results.forEach(r -> {
            r.getTestCase().setCoverage(traceLinksByTestCaseId.get(r.getTestCase().getId()));
            // Reads the coverage back so the hooks only run when the DAO found trace links for
            // this test case.
            List<TraceLinkReportDTO> traceLinkReportDTOS = r.getTestCase().getCoverage();
            if (traceLinkReportDTOS != null) {
                addIssueKeysForTestCases(traceLinkReportDTOS);
                addConfluencePageNamesForTestCases(traceLinkReportDTOS);
            }
        });
    }

    /**
     * Results without a test run go under a fresh empty TestRunReportDTO, and whether they all
     * share one group depends on that class's equality. Within each group the results keep the
     * query order of test run id and then item index.
     */
    private Map<TestRunReportDTO, List<TestResultReportDTO>> getTestResultsGroupedByTestRun(List<TestResultReportDTO> results) {
        return results.stream().collect(Collectors.groupingBy(r -> r.getTestRun() == null ? new TestRunReportDTO() : r.getTestRun()));
    }

    /**
     * Builds one detailed entry per group, in the map's iteration order, which need not follow the
     * SQL ordering of test runs.
     */
    private List<TestRunDetailedReportDTO> createTestRunDetailedReportDTOs(Map<TestRunReportDTO, List<TestResultReportDTO>> testResultsGroupedByTestRun) {
        return testResultsGroupedByTestRun.keySet().stream().map(testRunReportDTO -> {
            TestRunDetailedReportDTO testRunDetailedReportDTO = new TestRunDetailedReportDTO();
            testRunDetailedReportDTO.setTestRun(testRunReportDTO);
            testRunDetailedReportDTO.setTestResults(testResultsGroupedByTestRun.get(testRunReportDTO));
            return testRunDetailedReportDTO;
        }).collect(Collectors.toList());
    }

    private TestResultsDetailedReportDTO createTestResultsDetailedReportDTO(List<TestRunDetailedReportDTO> testRunDetailedReportDTOs) {
        TestResultsDetailedReportDTO testResultsDetailedReportDTO = new TestResultsDetailedReportDTO();
        testResultsDetailedReportDTO.setTestRunsDetailReports(testRunDetailedReportDTOs);
        return testResultsDetailedReportDTO;
    }

    /**
     * Runs once per build, after script results are attached and before grouping, and receives the
     * full result list.
     */
    protected abstract void addAttachments(List<TestResultReportDTO> results);

    /**
     * The list-wide hooks run in build's fixed order: attachments, custom fields, reported issues,
     * and then, after trace links, project version names.
     */
    protected abstract void addCustomFieldValues(List<TestResultReportDTO> results);

    protected abstract void addIssuesReportedDuringTesting(List<TestResultReportDTO> results);

    /**
     * Called from addTraceLinks once for each result whose test case has a non-null coverage list,
     * before the page-name hook runs on that same list.
     */
    protected abstract void addIssueKeysForTestCases(List<TraceLinkReportDTO> traceLinks);

    protected abstract void addConfluencePageNamesForTestCases(List<TraceLinkReportDTO> traceLinks);

    /**
     * Runs last of the enrichment steps, so it sees trace links already attached, and the query
     * has filled only the version id.
     */
    protected abstract void addProjectVersionNames(List<TestResultReportDTO> results);
}
