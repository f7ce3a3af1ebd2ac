/*
 * Loads the test plans traced to an issue for either the related or the blocks trace link type.
 * Unlike the test-case path, paging happens in SQL: one query counts matching links and a second
 * fetches the page with offset and limit. Both queries use the same inner joins to plan, plan
 * status and link type, so a link missing any of these joined rows is left out of both. The
 * fetched DTOs come straight from nested bean projections and get project keys through the
 * inherited helper before being wrapped with the total.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.service.model.TraceLinkContainer;
import com.briledex.testmanager.service.model.TraceLinkTypeDTO;
import com.briledex.testmanager.service.model.tracelink.TestPlanForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TestPlanStatusForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TraceLinkDTO;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestPlanTraceLinkDAO extends TraceLinkDAO {

    @Autowired
    public TestPlanTraceLinkDAO(DatabaseAccessor databaseAccessor, ProjectDAO projectDAO) {
        super(databaseAccessor, projectDAO);
    }

    public TraceLinkContainer getForIssueIdAndType(String issueId, Integer startAt, Integer maxResults,
            TraceLinkTypeEntity.SystemKey type) {
        // Only RELATED selects the related type; every other system key falls through to the
        // blocks type.
        if (type.equals(TraceLinkTypeEntity.SystemKey.RELATED)) {
            return getAllForIssueIdAndRelatedTraceLinkType(issueId, startAt, maxResults);
        }

        return getAllForIssueIdAndBlocksTraceLinkType(issueId, startAt, maxResults);
    }

    /**
     * Matches the type by its system key name through a join rather than by id, and returns the
     * plan id for every matching link with no paging.
     */
    public List<Integer> getTestPlanSummaryForIssueId(String issueId, TraceLinkTypeEntity.SystemKey type) {
        return databaseAccessor.run(connection -> ((SQLQuery<Integer>) connection
                .select(TQLTables.TEST_PLAN.id())
                .from(TQLTables.TRACE_LINK)
                .innerJoin(TQLTables.TRACE_LINK.testPlan(), TQLTables.TEST_PLAN)
                .innerJoin(TQLTables.TRACE_LINK.type(), TQLTables.TRACE_LINK_TYPE)
                .where(TQLTables.TRACE_LINK.issueId().eq(issueId))
                .where(TQLTables.TRACE_LINK_TYPE.systemKey().eq(type.name())))
                .fetch());
    }

    private TraceLinkContainer getAllForIssueIdAndRelatedTraceLinkType(String issueId,
            Integer startAt, Integer maxResults) {

        int typeId = getRelatedTraceLinkTypeId();
        return getAllForIssueIdAndTraceLinkTypeId(issueId, typeId, startAt, maxResults);
    }

    private TraceLinkContainer getAllForIssueIdAndBlocksTraceLinkType(String issueId,
            Integer startAt, Integer maxResults) {
        int typeId = getBlocksTraceLinkTypeId();
        return getAllForIssueIdAndTraceLinkTypeId(issueId, typeId, startAt, maxResults);
    }

    private TraceLinkContainer getAllForIssueIdAndTraceLinkTypeId(String issueId,
            Integer traceLinkTypeId, Integer startAt, Integer maxResults) {

        QBean<TraceLinkDTO> projection = getProjection();

        // The count uses the same filters and joins as the page query so that the total and the
        // page agree; its orderBy does not change the count.
        Long total = databaseAccessor.run(databaseConnection ->
                ((SQLQuery<Integer>) databaseConnection
                        .select((Expression<Integer>) TQLTables.TRACE_LINK.id())
                        .from(TQLTables.TRACE_LINK)
                        .where(TQLTables.TRACE_LINK.issueId().eq(issueId))
                        .where(TQLTables.TRACE_LINK.typeId().eq(traceLinkTypeId))
                        .innerJoin(TQLTables.TRACE_LINK.testPlan(), TQLTables.TEST_PLAN)
                        .innerJoin(TQLTables.TEST_PLAN.status(), TQLTables.TEST_PLAN_STATUS)
                        .innerJoin(TQLTables.TRACE_LINK.type(), TQLTables.TRACE_LINK_TYPE)
                        .orderBy(TQLTables.TEST_PLAN.key().asc()))
                        .fetchCount()
        );

        List<TraceLinkDTO> traceLinkDTOList = databaseAccessor.run(databaseConnection -> {
            SQLQuery<TraceLinkDTO> sqlQuery = (SQLQuery<TraceLinkDTO>) databaseConnection
                    .select(projection)
                    .from(TQLTables.TRACE_LINK)
                    .where(TQLTables.TRACE_LINK.typeId().eq(traceLinkTypeId))
                    .innerJoin(TQLTables.TRACE_LINK.testPlan(), TQLTables.TEST_PLAN)
                    .innerJoin(TQLTables.TEST_PLAN.status(), TQLTables.TEST_PLAN_STATUS)
                    .innerJoin(TQLTables.TRACE_LINK.type(), TQLTables.TRACE_LINK_TYPE)
                    .orderBy(TQLTables.TEST_PLAN.key().asc())
                    .where(TQLTables.TRACE_LINK.issueId().eq(issueId));
            // Offset and limit are applied only when given, so null values return every matching
            // link from the start. For example, startAt 20 with maxResults 10 returns links 21 to
            // 30 in plan key order.
            if (startAt != null)
                sqlQuery.offset(startAt);
            if (maxResults != null)
                sqlQuery.limit(maxResults);

            return sqlQuery.fetch();
        });

        // The projection carries projectId but no project key, so the key is added afterward
        // through the plan getter.
        addProjectKeyToTraceLinkDTOEntities(traceLinkDTOList, TraceLinkDTO::getTestPlan);

        return createTraceLinkContainer(startAt, maxResults, total, traceLinkDTOList);
    }

    private QBean<TraceLinkDTO> getProjection() {
        // Nested beans are filled through the alias names, which must match setters on each DTO,
        // and are attached under the status, testPlan and type aliases. The plan id itself is not
        // selected.
        return Projections.bean(TraceLinkDTO.class,
                TQLTables.TRACE_LINK.id().as("id"),
                TQLTables.TRACE_LINK.issueId().as("issueId"),
                Projections.bean(TestPlanForTraceLinkDTO.class,
                        TQLTables.TEST_PLAN.key().as("key"),
                        TQLTables.TEST_PLAN.name().as("testPlanName"),
                        TQLTables.TEST_PLAN.projectId().as("projectId"),

                        Projections.bean(TestPlanStatusForTraceLinkDTO.class,
                                TQLTables.TEST_PLAN_STATUS.name().as("testPlanStatusName"),
                                TQLTables.TEST_PLAN_STATUS.i18nKey().as("i18nKey"),
                                TQLTables.TEST_PLAN_STATUS.color().as("color"))
                                .as("status")
                ).as("testPlan"),
                Projections.bean(TraceLinkTypeDTO.class,
                        TQLTables.TRACE_LINK_TYPE.name().as("traceLinkTypeName")
                ).as("type")
        );
    }
}
