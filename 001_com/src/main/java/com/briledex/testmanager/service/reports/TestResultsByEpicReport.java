/*
 * Builds a test results report per epic. The query counts test results per linked Jira issue and
 * status. Each count is then credited to every epic that issue belongs to, and counts for the same
 * status within one epic are summed. The per-epic entries are passed to the Jira dependency
 * resolver before they are returned.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByCoverageAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByCoverageReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResultsWithJoinToCoverage;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResultWithJoinToCoverage;
import com.atlassian.jira.issue.Issue;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.querydsl.core.types.Projections.bean;

@Component
public class TestResultsByEpicReport {

	private final TQLQueryRunner tqlQueryRunner;
	private final JiraDependenciesResolver jiraDependenciesResolver;
	private final IssueDAO issueDAO;

	@Autowired
	public TestResultsByEpicReport(final TQLQueryRunner tqlQueryRunner,
			final JiraDependenciesResolver jiraDependenciesResolver,
			final IssueDAO issueDAO) {
		this.tqlQueryRunner = tqlQueryRunner;
		this.jiraDependenciesResolver = jiraDependenciesResolver;
		this.issueDAO = issueDAO;
	}

	/**
	 * Grouping by issue id and the three status columns makes each row one (issue, status) pair,
	 * whose quantity is the number of matching results. Results with no linked issue are excluded
	 * by the isNotNull condition.
	 */
	public List<TestResultsByCoverageReportDTO> build(final String tql) {
		final var projection = bean(TestResultByCoverageAndStatusReportDTO.class,
				bean(IssueReportDTO.class,
						TRACE_LINK.issueId().as("id")
				).as("issue"),
				bean(StatusReportDTO.class,
						TEST_RESULT_STATUS.name().as("name"),
						TEST_RESULT_STATUS.color().as("color"),
						TEST_RESULT_STATUS.i18nKey().as("i18nKey")).as("status"),
				TEST_RESULT_STATUS.name().count().as("quantity")
		);
		final List<TestResultByCoverageAndStatusReportDTO> results = tqlQueryRunner.select(projection).from(TEST_RESULT)
				.join(new TQLJoinBuilderForTestResultsWithJoinToCoverage())
				.with(new TQLWhereClauseFactoryForTestResultWithJoinToCoverage())
				.addCondition(TRACE_LINK.issueId().isNotNull())
				.where(tql)
				.groupBy(TRACE_LINK.issueId(), TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.color(),
						TEST_RESULT_STATUS.i18nKey()).execute();

		return groupEpics(results);
	}

	/**
	 * Each row's issue id is looked up for its epics. An issue with two epics adds its row to
	 * both, and an issue with no epic adds nothing. Entry order follows HashMap key order and is
	 * not defined.
	 */
	private List<TestResultsByCoverageReportDTO> groupEpics(
			final List<TestResultByCoverageAndStatusReportDTO> results) {
		final Map<IssueReportDTO, List<TestResultByCoverageAndStatusReportDTO>>
				resultsGroupedByEpic = new HashMap<>();

		results.stream().forEach(result -> {
			final List<Issue> epicsByIssueId = getEpicsByIssueId(result.getIssue().getId());

			epicsByIssueId.forEach(epic -> addResultToEpic(resultsGroupedByEpic, result, epic));
		});

		// A new empty list is returned when no row reaches an epic, so the resolver is not called
		// in that case.
		if (resultsGroupedByEpic.isEmpty()) {
			return new ArrayList<>();
		}

		final List<TestResultsByCoverageReportDTO> resultsByEpics = resultsGroupedByEpic.keySet().stream()
				.map(issue -> TestResultsByCoverageReportDTO.createForIssue(issue,
						resultsGroupedByEpic.get(issue)))
				.collect(Collectors.toList());

		// The resolver receives the epic DTOs of the returned entries, which carry only the key
		// and id set in addResultToEpic.
		jiraDependenciesResolver
				.addIssueKeys(resultsByEpics.stream().map(r -> r.getIssue()).collect(Collectors.toList()));

		return resultsByEpics;
	}

	/**
	 * Each epic is keyed by a fresh IssueReportDTO holding its key and id, so lookups depend on
	 * IssueReportDTO equality. Example: I1 has status P=3 and I2 has P=2, both in epic E. The
	 * first row is stored as is; the second finds P already listed, and the entry becomes a new
	 * row with quantity 5, while I1's own row still reads 3.
	 */
	private void addResultToEpic(final Map<IssueReportDTO, List<TestResultByCoverageAndStatusReportDTO>>
			resultsGroupedByEpic, final TestResultByCoverageAndStatusReportDTO result, final Issue epic) {
		final var epicIssueReportDTO = new IssueReportDTO();

		epicIssueReportDTO.setKey(epic.getKey());
		epicIssueReportDTO.setId(String.valueOf(epic.getId()));

		if (resultsGroupedByEpic.containsKey(epicIssueReportDTO)) {
			final List<TestResultByCoverageAndStatusReportDTO> dtos =
					resultsGroupedByEpic.get(epicIssueReportDTO);

			if (statusIsNotOnTheList(result, dtos)) {
				dtos.add(result);
			} else {
				// Replaces the row already in the list with a summed copy, since that row may be
				// an object shared with another epic's list.
				sumStatusQuantityOnExistingDTO(result, dtos);
			}
		} else {
			final List<TestResultByCoverageAndStatusReportDTO> list = new ArrayList<>();

			list.add(result);

			resultsGroupedByEpic.put(epicIssueReportDTO, list);
		}
	}

	/**
	 * Precondition: dtos already holds a row with the same status name, which the caller checks
	 * first; otherwise get() throws NoSuchElementException. The summed copy keeps the issue and
	 * status of the row it replaces.
	 */
	private void sumStatusQuantityOnExistingDTO(
			final TestResultByCoverageAndStatusReportDTO result,
			final List<TestResultByCoverageAndStatusReportDTO> dtos) {
		final TestResultByCoverageAndStatusReportDTO currentDto =
				dtos.stream().filter(dto -> dtoIsEqualsResult(result, dto)).findFirst().get();

		final TestResultByCoverageAndStatusReportDTO summedDto = new TestResultByCoverageAndStatusReportDTO();
		summedDto.setIssue(currentDto.getIssue());
		summedDto.setStatus(currentDto.getStatus());
		summedDto.setQuantity(currentDto.getQuantity() + result.getQuantity());
		dtos.set(dtos.indexOf(currentDto), summedDto);
	}

	/**
	 * Rows match on status name only; color and i18n key are not compared.
	 */
	private boolean dtoIsEqualsResult(final TestResultByCoverageAndStatusReportDTO result,
			final TestResultByCoverageAndStatusReportDTO dto) {
		return dto.getStatus().getName().equals(result.getStatus().getName());
	}

	private boolean statusIsNotOnTheList(final TestResultByCoverageAndStatusReportDTO result,
			final List<TestResultByCoverageAndStatusReportDTO> dtos) {
		return dtos.stream().noneMatch(dto -> dtoIsEqualsResult(result, dto));
	}

	/**
	 * The issue id string is parsed with Long.valueOf, so it must be numeric.
	 */
	private List<Issue> getEpicsByIssueId(final String issueId) {
		return issueDAO.getEpicsByIssueId(Long.valueOf(issueId));
	}

}
