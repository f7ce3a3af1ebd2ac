/*
 * Builds a test-result scorecard grouped by test run from a TQL filter string. One aggregate query
 * returns a row per run and status with summed effort and a result count. build folds those rows
 * into one entry per run and attaches the distinct Jira issues reported under each run key. It
 * then passes the entries through the inherited addPercentages and createScorecard steps. Unlike
 * the plan report, the resulting entries are not sorted.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByTestRunAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByTestRunReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.briledex.testmanager.service.reports.utils.JiraIssueTransformer.createIssuesSummaryReportDTO;
import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.toList;

@Component
@Transactional
public class TestResultsScorecardByTestRunReport extends TestResultsScorecardReport {

	/**
	 * Resolves issue ids gathered in addIssues into Jira Issue objects.
	 */
	private final IssueManager issueManager;
	/**
	 * Provides reported-issue tuples keyed by test run key for the same TQL string.
	 */
	private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;

	@Autowired
	public TestResultsScorecardByTestRunReport(
			TQLQueryRunner tqlQueryRunner, IssueManager issueManager,
			StatusReportDAO statusReportDAO,
			IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO) {
		super(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult(), statusReportDAO);
		this.issueManager = issueManager;
		this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
	}

	/**
	 * The same tql string filters both the scorecard query and the issues DAO lookup.
	 */
	public TestResultScorecardReportDTO build(String tql) {
		// Results that belong to no test run are excluded by the extra condition. The remaining
		// rows are grouped by run key and name plus the status fields, one row per run-and-status
		// pair.
		List<TestResultByTestRunAndStatusReportDTO> resultsByTestRunAndStatus =
				tqlQueryRunner
						.select(getProjection())
						.from(TEST_RESULT)
						.join(new TQLJoinBuilderForTestResult())
						.with(new TQLWhereClauseFactoryForTestResult())
						.where(tql)
						.addCondition(TEST_RESULT.testRunId().isNotNull())
						.groupBy(TEST_RUN.key(), TEST_RUN.name(), TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.i18nKey(),
								TEST_RESULT_STATUS.color(), TEST_RESULT_STATUS.projectId())
						.execute();

		// Computed once from the ungrouped rows and shared by every per-run entry and by
		// createScorecard.
		List<StatusReportDTO> allStatuses = getStatuses(resultsByTestRunAndStatus);

		List<TestResultScorecardByTestRunReportDTO> results =
				groupResultsByTestRun(resultsByTestRunAndStatus, allStatuses);

		// Must follow grouping, since issues are set on each per-run entry.
		addIssues(results, tql);

		addPercentages(results);

		TestResultScorecardReportDTO scorecard = createScorecard(results, allStatuses);

		return scorecard;
	}

	/**
	 * Rows merge when their TestRunReportDTO keys are equal. For example, (R1, Passed, 4) and (R1,
	 * Failed, 2) become one R1 entry with two rows. HashMap grouping leaves the list order
	 * undefined.
	 */
	private List<TestResultScorecardByTestRunReportDTO> groupResultsByTestRun(
			List<TestResultByTestRunAndStatusReportDTO> resultsByTestRunAndStatus,
			List<StatusReportDTO> allStatuses) {

		Map<TestRunReportDTO, List<TestResultByTestRunAndStatusReportDTO>> grouped =
				resultsByTestRunAndStatus.stream()
						.collect(groupingBy((TestResultByTestRunAndStatusReportDTO r) -> r.getTestRun()));

		return grouped
				.keySet()
				.stream()
				.map(testRun ->
						TestResultScorecardByTestRunReportDTO.create(testRun, grouped.get(testRun), allStatuses))
				.collect(toList());
	}

	/**
	 * Entries whose run key has no tuples are left without setIssues; otherwise duplicate issue
	 * ids are dropped before one getIssueObjects call.
	 */
	private void addIssues(List<TestResultScorecardByTestRunReportDTO> results, String tql) {
		Map<String, List<Tuple>> groupedByTestRunKey = issuesReportedDuringTestingReportDAO.groupedByTestRun(tql);
		results.forEach(result -> {
			List<Tuple> tuples = groupedByTestRunKey.get(result.getTestRun().getKey());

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
	 * Aliases must match bean property names; quantity counts results per run-and-status group.
	 */
	private QBean<TestResultByTestRunAndStatusReportDTO> getProjection() {
		return Projections.bean(TestResultByTestRunAndStatusReportDTO.class,
				Projections.bean(TestRunReportDTO.class,
						TEST_RUN.key().as("key"),
						TEST_RUN.name().as("name")
				).as("testRun"),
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
