/*
 * Serves the trace links of one issue that point at test runs: a page of links for the related or
 * blocks link type, and a plain list of linked test-run ids filtered by the type's system key.
 * Paging runs a count query and a page query with the same filters and inner joins. It maps rows
 * into TraceLinkDTO trees through a Querydsl bean projection, then hands them to the inherited
 * helpers for project keys and for building the TraceLinkContainer.
 */
package com.briledex.testmanager.dao;

import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.service.model.TraceLinkContainer;
import com.briledex.testmanager.service.model.TraceLinkTypeDTO;
import com.briledex.testmanager.service.model.tracelink.TestRunForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TestRunStatusForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TraceLinkDTO;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.QBean;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK_TYPE;
import static com.querydsl.core.types.Projections.bean;

@Component
@Transactional
public class TestRunTraceLinkDAO extends TraceLinkDAO {

	@Autowired
	public TestRunTraceLinkDAO(DatabaseAccessor databaseAccessor, ProjectDAO projectDAO) {
		super(databaseAccessor, projectDAO);
	}

	/**
	 * Only SystemKey.RELATED selects the related type id; every other key falls through to the
	 * blocks type id. A null type throws NullPointerException from the equals call.
	 */
	public TraceLinkContainer getForIssueIdAndType(String issueId,
	                                               Integer startAt,
	                                               Integer maxResults,
	                                               TraceLinkTypeEntity.SystemKey type) {
		if (type.equals(TraceLinkTypeEntity.SystemKey.RELATED)) {
			return getAllForIssueIdAndRelatedTraceLinkType(issueId, startAt, maxResults);
		}
		return getAllForIssueIdAndBlocksTraceLinkType(issueId, startAt, maxResults);
	}

	/**
	 * Filters on the type's system key string rather than its id, so no type-id lookup is needed.
	 * One id is returned per matching link, with no ordering, so a run linked twice appears twice.
	 */
	public List<Integer> getTestRunSummaryForIssueId(String issueId, TraceLinkTypeEntity.SystemKey type) {
		return databaseAccessor.run(connection ->
				((SQLQuery<Integer>) connection.select(TEST_RUN.id()).from(TRACE_LINK)
						.innerJoin(TRACE_LINK.testRun(), TEST_RUN)
						.innerJoin(TRACE_LINK.type(), TRACE_LINK_TYPE)
						.where(TRACE_LINK.issueId().eq(issueId))
						.where(TRACE_LINK_TYPE.systemKey().eq(type.name())))
						.fetch());
	}

	private TraceLinkContainer getAllForIssueIdAndRelatedTraceLinkType(String issueId, Integer startAt,
	                                                                   Integer maxResults) {
		int traceLinkTypeId = this.getRelatedTraceLinkTypeId();
		return getAllForIssueIdAndTraceLinkTypeId(issueId, traceLinkTypeId, startAt, maxResults);
	}

	private TraceLinkContainer getAllForIssueIdAndBlocksTraceLinkType(String issueId, Integer startAt,
	                                                                  Integer maxResults) {
		int traceLinkTypeId = this.getBlocksTraceLinkTypeId();
		return getAllForIssueIdAndTraceLinkTypeId(issueId, traceLinkTypeId, startAt, maxResults);
	}

	/**
	 * All joins are inner, so a link whose test run, run status or link type row is absent is
	 * neither counted nor listed.
	 */
	private TraceLinkContainer getAllForIssueIdAndTraceLinkTypeId(String issueId, Integer traceLinkTypeId,
	                                                              Integer startAt, Integer maxResults) {
		QBean<TraceLinkDTO> projection = getProjection();

		// Counts link ids with the same filters as the page query; the key ordering has no effect
		// on fetchCount.
		Long total = databaseAccessor.run(databaseConnection -> ((SQLQuery<Integer>) databaseConnection.select((Expression<Integer>) TRACE_LINK.id())
				.from(TRACE_LINK)
				.where(TRACE_LINK.issueId().eq(issueId))
				.where(TRACE_LINK.typeId().eq(traceLinkTypeId))
				.innerJoin(TRACE_LINK.testRun(), TEST_RUN)
				.innerJoin(TEST_RUN.status(), TEST_RUN_STATUS)
				.innerJoin(TRACE_LINK.type(), TRACE_LINK_TYPE)
				.orderBy(TEST_RUN.key().asc()))
				.fetchCount());


		List<TraceLinkDTO> traceLinkDTOList = databaseAccessor.run(databaseConnection -> {
			SQLQuery<TraceLinkDTO> sqlQuery = (SQLQuery<TraceLinkDTO>) databaseConnection.select(projection)
					.from(TRACE_LINK)
					.where(TRACE_LINK.typeId().eq(traceLinkTypeId))
					.innerJoin(TRACE_LINK.testRun(), TEST_RUN)
					.innerJoin(TEST_RUN.status(), TEST_RUN_STATUS)
					.innerJoin(TRACE_LINK.type(), TRACE_LINK_TYPE)
					.orderBy(TEST_RUN.key().asc())
					.where(TRACE_LINK.issueId().eq(issueId));
			// A null startAt or maxResults leaves the offset or limit off. Pages follow ascending
			// test-run key, so startAt 20 with maxResults 10 returns the 21st to 30th links in
			// that order.
			if (startAt != null) {
				sqlQuery.offset(startAt);
			}

			if (maxResults != null) {
				sqlQuery.limit(maxResults);
			}
			return sqlQuery.fetch();
		});

		// The test run of each DTO is the object passed to the inherited project-key step.
		this.addProjectKeyToTraceLinkDTOEntities(traceLinkDTOList, TraceLinkDTO::getTestRun);

		return createTraceLinkContainer(startAt, maxResults, total, traceLinkDTOList);
	}

	/**
	 * Aliases must match DTO property names for Projections.bean. The run status id goes into
	 * testRunId of the status object, and the testResultStatusIds column is read into
	 * testResultStatusesString.
	 */
	private QBean<TraceLinkDTO> getProjection() {
		return bean(TraceLinkDTO.class,
				TRACE_LINK.id().as("id"),
				TRACE_LINK.issueId().as("issueId"),
				bean(TestRunForTraceLinkDTO.class,
						TEST_RUN.key().as("testRunKey"),
						TEST_RUN.name().as("testRunName"),
						TEST_RUN.projectId().as("projectId"),
						bean(TestRunStatusForTraceLinkDTO.class,
								TEST_RUN_STATUS.name().as("testRunStatusName"),
								TEST_RUN_STATUS.i18nKey().as("testRunI18nKey"),
								TEST_RUN_STATUS.color().as("testRunColor"),
								TEST_RUN_STATUS.id().as("testRunId"))
								.as("status"),
						TEST_RUN.testCaseCount().as("testCaseCount"),
						TEST_RUN.testResultStatusIds().as("testResultStatusesString"))
						.as("testRun"),
				bean(TraceLinkTypeDTO.class,
						TRACE_LINK_TYPE.name().as("traceLinkTypeName")
				).as("type")
		);
	}
}
