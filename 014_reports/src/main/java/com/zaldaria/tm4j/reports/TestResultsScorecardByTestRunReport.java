/*
 * Builds a test-result scorecard with one entry per test run, counting results by status and
 * summing estimated and actual effort. build runs one grouped TQL query over test results joined
 * to their runs and statuses, keeps only results tied to a run, and shapes each row through the
 * bean projection from getProjection. The rows are then bucketed by run, and each bucket is filled
 * out against the full status list from the base class. Issues reported during testing are
 * attached by run key, and percentages and totals are added last.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByTestRunAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByTestRunReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.reports.utils.JiraIssueTransformer;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactory;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Abstract class responsible for building scorecard by test run.
 */
public abstract class TestResultsScorecardByTestRunReport extends TestResultsScorecardReport {

    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    /**
     * Kept here as well as in the base class because the base copy is private, and build assembles
     * its own query instead of calling the base build.
     */
    private final TQLWhereClauseFactory tqlWhereClauseFactory;

    /**
     * Constructor
     * @param tqlQueryRunner tql query runner
     * @param statusReportDAO status report dao
     * @param issuesReportedDuringTestingReportDAO issues reported during testing report dao
     * @param jiraDependenciesResolver jira dependencies resolver
     */
    public TestResultsScorecardByTestRunReport(TQLQueryRunner tqlQueryRunner, StatusReportDAO statusReportDAO, IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO, JiraDependenciesResolver jiraDependenciesResolver) {
        // Defaults to the test-result where-clause factory, so the tql is applied to test results.
        this(tqlQueryRunner, statusReportDAO, issuesReportedDuringTestingReportDAO, jiraDependenciesResolver, new TQLWhereClauseFactoryForTestResult());
    }

    /**
     * Constructor
     * @param tqlQueryRunner tql query runner
     * @param statusReportDAO status report dao
     * @param issuesReportedDuringTestingReportDAO issues reported during testing report dao
     * @param jiraDependenciesResolver jira dependencies resolver
     * @param tqlWhereClauseFactory tql where clause factory
     */
    public TestResultsScorecardByTestRunReport(TQLQueryRunner tqlQueryRunner, StatusReportDAO statusReportDAO, IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO, JiraDependenciesResolver jiraDependenciesResolver, TQLWhereClauseFactory tqlWhereClauseFactory) {
        super(tqlQueryRunner, tqlWhereClauseFactory, statusReportDAO);
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * Get test result scorecard which is grouped by test run
     * @param tql tql expression
     * @return test result scorecard report
     */
    public TestResultScorecardReportDTO build(String tql) {
        // Each row is one (run, status) pair. For example, results Pass, Pass and Fail in run R1
        // give two rows: Pass with quantity 2 and Fail with quantity 1, each carrying the summed
        // effort of its own results. Every non-aggregated column in getProjection appears in this
        // group-by list.
        List<TestResultByTestRunAndStatusReportDTO> resultsByTestRunAndStatus = tqlQueryRunner.select(getProjection())
            .from(TQLTables.TEST_RESULT)
            .join(new TQLJoinBuilderForTestResult())
            .with(tqlWhereClauseFactory)
            .where(tql)
            .addCondition(TQLTables.TEST_RESULT.testRunId().isNotNull()) // only results linked to a test run
            .groupBy(TQLTables.TEST_RUN.key(), TQLTables.TEST_RUN.name(), TQLTables.TEST_RESULT_STATUS.name(), TQLTables.TEST_RESULT_STATUS.i18nKey(), TQLTables.TEST_RESULT_STATUS.color(), TQLTables.TEST_RESULT_STATUS.projectId())
            .execute();

        // Statuses are looked up from the projects seen in the rows, so they are read from the raw
        // rows before grouping. With no rows, this list is empty.
        List<StatusReportDTO> allStatuses = getStatuses(resultsByTestRunAndStatus);
        List<TestResultScorecardByTestRunReportDTO> results = groupResultsByTestRun(resultsByTestRunAndStatus, allStatuses);

        // The same tql is passed to the issue lookup, so issues come from the same query text as
        // the scorecard. Issues are attached before percentages and totals are computed.
        addIssues(results, tql);
        addPercentages(results);
        return createScorecard(results, allStatuses);
    }

    /**
     * Buckets rows by their TestRunReportDTO, so two rows share a bucket only when their run
     * objects are equal under that class's equals and hashCode. groupingBy makes no ordering
     * promise, so runs come out in map order rather than query order. Each bucket goes with
     * allStatuses to create, which builds that run's entry.
     */
    private List<TestResultScorecardByTestRunReportDTO> groupResultsByTestRun(List<TestResultByTestRunAndStatusReportDTO> resultsByTestRunAndStatus, List<StatusReportDTO> allStatuses) {
        Map<TestRunReportDTO, List<TestResultByTestRunAndStatusReportDTO>> grouped = resultsByTestRunAndStatus.stream().collect(
            Collectors.groupingBy(testResultByTestRunAndStatusReportDTO -> testResultByTestRunAndStatusReportDTO.getTestRun()));
        return grouped.keySet()
            .stream()
            .map(testRun -> TestResultScorecardByTestRunReportDTO.create(testRun, grouped.get(testRun), allStatuses))
            .collect(Collectors.toList());
    }

    private void addIssues(List<TestResultScorecardByTestRunReportDTO> results, String tql) {
        // The map is keyed by test-run key, matching getTestRun().getKey() in the lookup below.
        Map<String, List<IssueReportDTO>> groupedByTestRunKey = issuesReportedDuringTestingReportDAO.groupedByTestRun(tql);
        // All issues are decorated in one flattened call. The flattened list is a new list holding
        // the same issue objects: changes made to those objects show through the map, but anything
        // removed from this list stays in the map's own lists.
        jiraDependenciesResolver.decorateIssuesAndRemoveDeleted(groupedByTestRunKey.values()
            .stream()
            .flatMap(Collection::stream)
            .collect(Collectors.toList())
        );
        // Drops, run by run, the issues whose key is null. This has to follow the decoration call
        // because it tests the state that call leaves behind.
        groupedByTestRunKey.values().forEach(issues -> issues.removeIf(issue -> issue.getKey() == null));

        results.forEach(result -> {
            // A run with no entry in the map gets null here, and that null is what the transformer
            // receives.
            List<IssueReportDTO> jiraIssues = groupedByTestRunKey.get(result.getTestRun().getKey());
            result.setIssues(JiraIssueTransformer.createIssuesSummaryReportDTO(jiraIssues));
        });
    }

    /**
     * Aliases must match the DTO property names, because Projections.bean fills beans by property
     * name. The two effort sums and the quantity count are aggregates within one (run, status)
     * group. Quantity counts the status name, so under SQL COUNT a result whose status name is
     * null adds nothing.
     */
    private QBean<TestResultByTestRunAndStatusReportDTO> getProjection() {
        return Projections.bean(
            TestResultByTestRunAndStatusReportDTO.class,
            Projections.bean(
                TestRunReportDTO.class,
                TQLTables.TEST_RUN.key().as("key"),
                TQLTables.TEST_RUN.name().as("name")
            ).as("testRun"),
            Projections.bean(
                EffortReportDTO.class,
                TQLTables.TEST_RESULT.estimatedTime().sum().as("estimated"),
                TQLTables.TEST_RESULT.executionTime().sum().as("actual")
            ).as("effort"),
            Projections.bean(
                StatusReportDTO.class,
                TQLTables.TEST_RESULT_STATUS.name().as("name"),
                TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey"),
                TQLTables.TEST_RESULT_STATUS.color().as("color"),
                TQLTables.TEST_RESULT_STATUS.projectId().as("projectId")
            ).as("status"),
            TQLTables.TEST_RESULT_STATUS.name().count().as("quantity")
        );
    }
}
