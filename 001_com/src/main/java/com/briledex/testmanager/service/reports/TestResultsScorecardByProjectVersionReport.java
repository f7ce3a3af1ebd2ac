/*
 * Builds a test-result scorecard grouped by project version from a TQL filter string. build runs
 * one aggregate query that returns a row per version and status with summed effort and a result
 * count, then resolves version names. It then folds the rows into one entry per version and
 * attaches the distinct Jira issues reported for each version. The entries then go through the
 * inherited addPercentages and createScorecard steps. The order matters: names are set before
 * grouping, and addIssues and addPercentages both work on the grouped list before createScorecard
 * receives it.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.ProjectVersionReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByProjectVersionAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByProjectVersionReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
public class TestResultsScorecardByProjectVersionReport extends TestResultsScorecardReport {

	/**
	 * Turns the issue ids found in trace-link tuples into Jira Issue objects inside addIssues.
	 */
	private final IssueManager issueManager;
	/**
	 * Supplies the trace-link tuples of reported issues, keyed by version id, for the same TQL
	 * string that build receives.
	 */
	private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;

	/**
	 * Adds version names, which the aggregate query does not select.
	 */
	private final JiraDependenciesResolver jiraDependenciesResolver;

	@Autowired
	public TestResultsScorecardByProjectVersionReport(
			TQLQueryRunner tqlQueryRunner, IssueManager issueManager,
			StatusReportDAO statusReportDAO,
			IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
			JiraDependenciesResolver jiraDependenciesResolver) {
		// The superclass gets the same runner, plus its own result where-clause factory; build
		// passes a separate new factory to the query itself.
		super(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult(), statusReportDAO);
		this.issueManager = issueManager;
		this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
		this.jiraDependenciesResolver = jiraDependenciesResolver;
	}

	/**
	 * The tql string is used twice, unchanged: once for the scorecard query and once for the
	 * issues DAO.
	 */
	public TestResultScorecardReportDTO build(String tql) {
		// Each row is one version-and-status pair. Results whose run has no version are excluded
		// by the extra condition, so every row carries a version id. Grouping also on i18nKey,
		// color and projectId keeps statuses that share a name but differ in those fields in
		// separate rows.
		List<TestResultByProjectVersionAndStatusReportDTO> resultsByProjectVersionAndStatus =
				tqlQueryRunner
						.select(getProjection())
						.from(TEST_RESULT)
						.join(new TQLJoinBuilderForTestResult())
						.with(new TQLWhereClauseFactoryForTestResult())
						.where(tql)
						.addCondition(TEST_RUN.versionId().isNotNull())
						.groupBy(TEST_RUN.versionId(), TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.i18nKey(),
								TEST_RESULT_STATUS.color(), TEST_RESULT_STATUS.projectId())
						.execute();

		// Derived from the ungrouped rows and passed both to every per-version entry and to
		// createScorecard, so both work from one status list.
		List<StatusReportDTO> allStatuses = getStatuses(resultsByProjectVersionAndStatus);

		// The query only fills in the version ids; the names are added here
		jiraDependenciesResolver.addProjectVersionNames(resultsByProjectVersionAndStatus.stream()
				.map(TestResultByProjectVersionAndStatusReportDTO::getVersion)
				.collect(Collectors.toList()));

		// Names were attached just before this, so the version DTOs are not changed after they
		// become map keys in the grouping.
		List<TestResultScorecardByProjectVersionReportDTO> results =
				groupResultsByProjectVersion(resultsByProjectVersionAndStatus, allStatuses);

		// Runs after grouping because issues are set on each per-version entry; entries with no
		// matching tuples never have setIssues called.
		addIssues(results, tql);

		addPercentages(results);

		TestResultScorecardReportDTO scorecard = createScorecard(results, allStatuses);

		return scorecard;
	}

	/**
	 * Rows fall in one group only when their version DTOs are equal. For example, rows (v1,
	 * Passed, 3), (v1, Failed, 1) and (v2, Passed, 2) give two entries: v1 with two rows and v2
	 * with one. groupingBy collects into a HashMap, so the order of the returned entries is not
	 * defined.
	 */
	private List<TestResultScorecardByProjectVersionReportDTO> groupResultsByProjectVersion(
			List<TestResultByProjectVersionAndStatusReportDTO> resultsByProjectVersionAndStatus,
			List<StatusReportDTO> allStatuses) {

		Map<ProjectVersionReportDTO, List<TestResultByProjectVersionAndStatusReportDTO>> grouped =
				resultsByProjectVersionAndStatus.stream()
						.collect(groupingBy((TestResultByProjectVersionAndStatusReportDTO r) -> r.getVersion()));

		return grouped
				.keySet()
				.stream()
				.map(projectVersion ->
						TestResultScorecardByProjectVersionReportDTO.create(projectVersion, grouped.get(projectVersion), allStatuses))
				.collect(toList());
	}

	/**
	 * Looks up each entry by its version id in the DAO's map. Repeated issue ids across tuples are
	 * removed by distinct, so each version makes one getIssueObjects call with each id once.
	 */
	private void addIssues(List<TestResultScorecardByProjectVersionReportDTO> results, String tql) {
		Map<String, List<Tuple>> groupedByProjectVersion = issuesReportedDuringTestingReportDAO.groupedByProjectVersion(tql);
		results.forEach(result -> {
			List<Tuple> tuples = groupedByProjectVersion.get(result.getVersion().getId());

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
	 * Projections.bean fills each DTO through its setters by alias, so every alias must match a
	 * property name of its DTO. The sums and the count are taken per group of build's groupBy.
	 * quantity is the number of results with that status in that version.
	 */
	private QBean<TestResultByProjectVersionAndStatusReportDTO> getProjection() {
		return Projections.bean(TestResultByProjectVersionAndStatusReportDTO.class,
				Projections.bean(ProjectVersionReportDTO.class,
						TEST_RUN.versionId().as("id")
				).as("version"),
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
