/*
 * Builds a test-result scorecard grouped by test plan from a TQL filter string. The query starts
 * from trace links and returns one row per plan and status, with summed effort and a result count.
 * build folds those rows into one entry per plan and attaches the distinct Jira issues reported
 * under each plan key. It then runs the inherited percentage and scorecard steps and finally sorts
 * the scorecard rows by plan name.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestPlanReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByTestPlanAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByTestPlanReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResultsGroupedByTestPlan;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.briledex.testmanager.service.reports.utils.JiraIssueTransformer.createIssuesSummaryReportDTO;
import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.toList;

@Component
@Transactional
public class TestResultsScorecardByTestPlanReport extends TestResultsScorecardReport {

	private final IssueManager issueManager;
	private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
	/**
	 * Holds the same runner that is passed to the superclass constructor; build reads this field.
	 */
	private final TQLQueryRunner tqlQueryRunner;

	@Autowired
	public TestResultsScorecardByTestPlanReport(
			TQLQueryRunner tqlQueryRunner, IssueManager issueManager,
			StatusReportDAO statusReportDAO,
			IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO) {
		super(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult(), statusReportDAO);
		this.tqlQueryRunner = tqlQueryRunner;
		this.issueManager = issueManager;
		this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
	}

	/**
	 * The tql string goes unchanged to both the scorecard query and the issues DAO.
	 */
	public TestResultScorecardReportDTO build(String tql) {
		// Rows are grouped by plan key and name together with all four status fields, so each row
		// is one plan-and-status pair.
		List<TestResultByTestPlanAndStatusReportDTO> resultsByTestPlanAndStatus =
				tqlQueryRunner
						.select(getProjection())
						.from(TRACE_LINK)
						.join(new TQLJoinBuilderForTestResultsGroupedByTestPlan())
						.with(new TQLWhereClauseFactoryForTestResult())
						.where(tql)
						.groupBy(TEST_PLAN.key(), TEST_PLAN.name(), TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.i18nKey(),
								TEST_RESULT_STATUS.color(), TEST_RESULT_STATUS.projectId())
						.execute();

		// Taken from the ungrouped rows and shared by every per-plan entry and by createScorecard.
		List<StatusReportDTO> allStatuses = getStatuses(resultsByTestPlanAndStatus);

		List<TestResultScorecardByTestPlanReportDTO> results =
				groupResultsByTestPlan(resultsByTestPlanAndStatus, allStatuses);

		// Needs the grouped entries, since issues are attached per plan; plans with no matching
		// tuples never have setIssues called.
		addIssues(results, tql);

		addPercentages(results);

		TestResultScorecardReportDTO scorecard = createScorecard(results, allStatuses);

		// Needed because the HashMap grouping leaves entry order undefined; it runs last, on the
		// finished scorecard's data list.
		sortByTestPlanName(scorecard);

		return scorecard;
	}

	/**
	 * Casts every data element to the plan entry type, so the data list must hold only plan
	 * entries. Names compare in natural String order, so "Beta" sorts before "alpha".
	 */
	private void sortByTestPlanName(TestResultScorecardReportDTO scorecard) {
		scorecard.getData().sort(
				Comparator.comparing(o -> ((TestResultScorecardByTestPlanReportDTO) o).getTestPlan().getName()));
	}

	/**
	 * Rows merge only when their TestPlanReportDTO keys are equal. For example, (P1, Passed), (P1,
	 * Blocked) and (P2, Passed) give two entries, P1 holding two rows.
	 */
	private List<TestResultScorecardByTestPlanReportDTO> groupResultsByTestPlan(
			List<TestResultByTestPlanAndStatusReportDTO> resultsByTestPlanAndStatus,
			List<StatusReportDTO> allStatuses) {

		Map<TestPlanReportDTO, List<TestResultByTestPlanAndStatusReportDTO>> grouped =
				resultsByTestPlanAndStatus.stream()
						.collect(groupingBy((TestResultByTestPlanAndStatusReportDTO r) -> r.getTestPlan()));

		return grouped
				.keySet()
				.stream()
				.map(testPlan ->
						TestResultScorecardByTestPlanReportDTO.create(testPlan, grouped.get(testPlan), allStatuses))
				.collect(toList());
	}

	/**
	 * Matches DAO tuples to entries by plan key, removes repeated issue ids with distinct, and
	 * loads the Jira issues with one getIssueObjects call per plan.
	 */
	private void addIssues(List<TestResultScorecardByTestPlanReportDTO> results, String tql) {
		Map<String, List<Tuple>> groupedByTestPlanKey = issuesReportedDuringTestingReportDAO.groupedByTestPlan(tql);
		results.forEach(result -> {
			List<Tuple> tuples = groupedByTestPlanKey.get(result.getTestPlan().getKey());

			if (tuples != null) {
				List<Long> issueIds = tuples.stream()
						.map(t -> Long.valueOf(t.get(TRACE_LINK.issueId())))
						.distinct()
						.collect(toList());

				List<Issue> jiraIssues = issueManager.getIssueObjects(issueIds);

				result.setIssues(createIssuesSummaryReportDTO(jiraIssues));
			}
		});
	}

	/**
	 * Each alias must match a setter-backed property of its bean. Effort sums and the count are
	 * taken per plan-and-status group; quantity is the number of results with that status in that
	 * plan.
	 */
	public QBean<TestResultByTestPlanAndStatusReportDTO> getProjection() {
		return Projections.bean(TestResultByTestPlanAndStatusReportDTO.class,
				Projections.bean(TestPlanReportDTO.class,
						TEST_PLAN.key().as("key"),
						TEST_PLAN.name().as("name")
				).as("testPlan"),
				Projections.bean(EffortReportDTO.class,
						TEST_RESULT.estimatedTime().sum().as("estimated"),
						TEST_RESULT.executionTime().sum().as("actual")
				).as("effort"),
				Projections.bean(StatusReportDTO.class,
						TEST_RESULT_STATUS.name().as("name"),
						TEST_RESULT_STATUS.i18nKey().as("i18nKey"),
						TEST_RESULT_STATUS.color().as("color"),
						TEST_RESULT_STATUS.projectId().as("projectId")
				).as("status"),
				TEST_RESULT_STATUS.name().count().as("quantity")
		);
	}

}
