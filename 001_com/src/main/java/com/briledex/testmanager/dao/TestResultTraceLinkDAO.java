/*
 * Pages through the trace links of one issue that point at test results, limited to the trace-link
 * type id that the inherited getBlocksTraceLinkTypeId returns. A count query and a page query run
 * with the same filters and joins, so the total describes the same rows the page is cut from. Rows
 * are mapped into TraceLinkDTO trees by a Querydsl bean projection, then handed to the inherited
 * helpers for project keys and for building the TraceLinkContainer.
 */
package com.briledex.testmanager.dao;

import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.service.model.TraceLinkContainer;
import com.briledex.testmanager.service.model.TraceLinkTypeDTO;
import com.briledex.testmanager.service.model.tracelink.StatusForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TestCaseForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TestResultForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TestRunForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.UserForTraceLinkDTO;
import com.querydsl.core.types.QBean;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK_TYPE;
import static com.querydsl.core.types.Projections.bean;

@Component
@Transactional
public class TestResultTraceLinkDAO extends TraceLinkDAO {

	@Autowired
	public TestResultTraceLinkDAO(DatabaseAccessor databaseAccessor, ProjectDAO projectDAO) {
		super(databaseAccessor, projectDAO);
	}

	public TraceLinkContainer forIssueId(String issueId, Integer startAt, Integer maxResults) {
		int traceLinkTypeId = this.getBlocksTraceLinkTypeId();
		return getAllForIssueIdAndTraceLinkTypeId(issueId, traceLinkTypeId, startAt, maxResults);
	}

	/**
	 * Inner joins drop any link whose test result, result status, trace-link type or test case row
	 * is absent. The test run is left-joined, so results without a run are still counted and come
	 * back with empty test-run fields.
	 */
	private TraceLinkContainer getAllForIssueIdAndTraceLinkTypeId(String issueId, Integer traceLinkTypeId,
	                                                              Integer startAt, Integer maxResults) {
		QBean<TraceLinkDTO> projection = getProjection();

		// The ordering has no effect on fetchCount; only the where and join clauses decide the
		// total.
		Long total = databaseAccessor.run(databaseConnection -> ((SQLQuery<String>) databaseConnection.select(TRACE_LINK.issueId())
				.from(TRACE_LINK)
				.where(TRACE_LINK.issueId().eq(issueId))
				.where(TRACE_LINK.typeId().eq(traceLinkTypeId))
				.innerJoin(TRACE_LINK.testResult(), TEST_RESULT)
				.innerJoin(TEST_RESULT.status(), TEST_RESULT_STATUS)
				.innerJoin(TRACE_LINK.type(), TRACE_LINK_TYPE)
				.innerJoin(TEST_RESULT.testCase(), TEST_CASE)
				.leftJoin(TEST_RESULT.testRun(), TEST_RUN)
				.orderBy(TEST_RESULT.id().desc()))
				.fetchCount());

		List<TraceLinkDTO> traceLinkDTOList = databaseAccessor.run(databaseConnection -> {
			SQLQuery<TraceLinkDTO> sqlQuery = (SQLQuery<TraceLinkDTO>) databaseConnection.select(projection)
					.from(TRACE_LINK)
					.where(TRACE_LINK.typeId().eq(traceLinkTypeId))
					.innerJoin(TRACE_LINK.testResult(), TEST_RESULT)
					.innerJoin(TEST_RESULT.status(), TEST_RESULT_STATUS)
					.innerJoin(TRACE_LINK.type(), TRACE_LINK_TYPE)
					.innerJoin(TEST_RESULT.testCase(), TEST_CASE)
					.leftJoin(TEST_RESULT.testRun(), TEST_RUN)
					.orderBy(TEST_RESULT.id().desc())
					.where(TRACE_LINK.issueId().eq(issueId));
			// A null startAt or maxResults leaves the offset or limit off, so with both null every
			// matching link is returned, highest test result id first.
			if (startAt != null) {
				sqlQuery.offset(startAt);
			}

			if (maxResults != null) {
				sqlQuery.limit(maxResults);
			}
			return sqlQuery.fetch();
		});

		// The test result of each DTO is the object handed to the inherited project-key step.
		this.addProjectKeyToTraceLinkDTOEntities(traceLinkDTOList, TraceLinkDTO::getTestResult);

		return createTraceLinkContainer(startAt, maxResults, total, traceLinkDTOList);
	}

	/**
	 * Each alias must match a property name of its target DTO, because Projections.bean fills
	 * properties by alias. The nested bean(...).as(name) calls build the user, status, test case
	 * and test run objects inside the test result, and build the type object beside it.
	 */
	private QBean<TraceLinkDTO> getProjection() {
		return bean(TraceLinkDTO.class,
				TRACE_LINK.id().as("id"),
				TRACE_LINK.issueId().as("issueId"),
				bean(TestResultForTraceLinkDTO.class,
						bean(UserForTraceLinkDTO.class,
								TEST_RESULT.userKey().as("userTestResultKey")
						).as("user"),
						bean(StatusForTraceLinkDTO.class,
								TEST_RESULT_STATUS.name().as("statusName"),
								TEST_RESULT_STATUS.i18nKey().as("statusI18nKey"),
								TEST_RESULT_STATUS.color().as("statusColor")
						).as("status"),
						bean(TestCaseForTraceLinkDTO.class,
								TEST_CASE.key().as("testCaseKey"),
								TEST_CASE.name().as("testCaseName")
						).as("testCase"),
						bean(TestRunForTraceLinkDTO.class,
								TEST_RUN.key().as("testRunKey")
						).as("testRun"),
						TEST_RESULT.testRunItemId().as("testRunItemId"),
						TEST_RESULT.executionDate().as("date"),
						TEST_RESULT.key().as("key"),
						TEST_RESULT.projectId().as("projectId")
				).as("testResult"),
				bean(TraceLinkTypeDTO.class,
						TRACE_LINK_TYPE.name().as("traceLinkTypeName")
				).as("type")
		);
	}
}
