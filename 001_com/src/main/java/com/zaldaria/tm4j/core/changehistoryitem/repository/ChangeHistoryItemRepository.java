/*
 * Database access for change-history items: inserts and deletes go through the package-level
 * RegisterChangeHistoryItems and DeleteChangeHistoryItems helpers. The three iterator methods read
 * items per entity type in chunks through QueryUtils.getPagingIterator. Each iterator starts from
 * getChangeHistoryItemQuery, which joins every item to its parent change-history row. It then
 * joins the owning entity table on the row's sourceId, filtered by the matching source string and
 * by project. The DTO mapping passed in decides how each row becomes a
 * CompleteChangeHistoryItemProjectionDTO.
 */
package com.zaldaria.tm4j.core.changehistoryitem.repository;

import com.zaldaria.tm4j.common.dto.mapping.CompleteChangeHistoryItemProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.ChangeHistoryItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.CompleteChangeHistoryItemProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.core.types.MappingProjection;
import com.querydsl.sql.SQLQuery;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class ChangeHistoryItemRepository {
    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public ChangeHistoryItemRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    public void registerChangeHistoryItems(List<ChangeHistoryItemProjectionDTO> changeHistoryItems) {
        RegisterChangeHistoryItems.run(this.databaseAccessor, changeHistoryItems);
    }

    public void deleteByChangeHistoryIds(List<Integer> changeHistoryIds) {
        DeleteChangeHistoryItems.run(this.databaseAccessor, changeHistoryIds);
    }

    /**
     * The DTO id getter and the CHANGE_HISTORY_ITEM id column are given to the paging helper
     * alongside the query builder. The builder receives a connection and a collection of project
     * ids that is bound into the IN clause. Items are limited to change-history rows whose source
     * is "TEST_CASE" and whose test case belongs to one of those projects.
     */
    public Iterator<CompleteChangeHistoryItemProjectionDTO> getIteratorChangeHistoryItemByProjectIdsForTestCase(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                this.databaseAccessor,
                ChangeHistoryItemProjectionDTO::getId,
                (connection, projectIdsPartition) ->
                        getChangeHistoryItemQuery(connection, CompleteChangeHistoryItemProjectionDTOMapping.TEST_CASE_MAPPING)
                                .join(TQLTables.TEST_CASE)
                                .on(TQLTables.CHANGE_HISTORY.sourceId().eq(TQLTables.TEST_CASE.id()))
                                .where(
                                        TQLTables.CHANGE_HISTORY.source().eq("TEST_CASE"),
                                        TQLTables.TEST_CASE.projectId().in(projectIdsPartition)
                                ),
                TQLTables.CHANGE_HISTORY_ITEM.id(),
                projectIds,
                chunkSize
        );
    }

    /**
     * Test-cycle history is found through the TEST_RUN table and the "TEST_RUN" source value, not
     * a table or value named after cycles. Changing either string or join here changes which items
     * are returned.
     */
    public Iterator<CompleteChangeHistoryItemProjectionDTO> getIteratorChangeHistoryItemByProjectIdsForTestCycle(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                this.databaseAccessor,
                ChangeHistoryItemProjectionDTO::getId,
                (connection, projectIdsPartition) ->
                        getChangeHistoryItemQuery(connection, CompleteChangeHistoryItemProjectionDTOMapping.TEST_CYCLE_MAPPING)
                                .join(TQLTables.TEST_RUN)
                                .on(TQLTables.CHANGE_HISTORY.sourceId().eq(TQLTables.TEST_RUN.id()))
                                .where(
                                        TQLTables.CHANGE_HISTORY.source().eq("TEST_RUN"),
                                        TQLTables.TEST_RUN.projectId().in(projectIdsPartition)
                                ),
                TQLTables.CHANGE_HISTORY_ITEM.id(),
                projectIds,
                chunkSize
        );
    }

    /**
     * The archived check sits in the join condition, so items of archived test plans drop out of
     * the inner join entirely.
     */
    public Iterator<CompleteChangeHistoryItemProjectionDTO> getIteratorChangeHistoryItemByProjectIdsForTestPlan(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                this.databaseAccessor,
                ChangeHistoryItemProjectionDTO::getId,
                (connection, projectIdsPartition) ->
                        getChangeHistoryItemQuery(connection, CompleteChangeHistoryItemProjectionDTOMapping.TEST_PLAN_MAPPING)
                                .join(TQLTables.TEST_PLAN)
                                .on(TQLTables.CHANGE_HISTORY.sourceId().eq(TQLTables.TEST_PLAN.id())
                                        .and(TQLTables.TEST_PLAN.archived().isFalse()))
                                .where(
                                        TQLTables.CHANGE_HISTORY.source().eq("TEST_PLAN"),
                                        TQLTables.TEST_PLAN.projectId().in(projectIdsPartition)
                                ),
                TQLTables.CHANGE_HISTORY_ITEM.id(),
                projectIds,
                chunkSize
        );
    }

    /**
     * Inner joins mean an item without a parent change-history row, or whose source entity row is
     * gone, is not returned by any iterator.
     */
    private SQLQuery<CompleteChangeHistoryItemProjectionDTO> getChangeHistoryItemQuery(DatabaseConnection connection, MappingProjection<CompleteChangeHistoryItemProjectionDTO> mapping) {
        return connection.select(mapping)
                .from(TQLTables.CHANGE_HISTORY_ITEM)
                .join(TQLTables.CHANGE_HISTORY)
                .on(TQLTables.CHANGE_HISTORY_ITEM.changeHistoryId().eq(TQLTables.CHANGE_HISTORY.id()));
    }
}
