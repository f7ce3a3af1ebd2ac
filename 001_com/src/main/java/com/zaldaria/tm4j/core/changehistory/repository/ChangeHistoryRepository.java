/*
 * Data access for the change history table: writing a new entry, deleting entries by id, looking
 * up entry ids by source kind and source ids, and reading entries for a set of projects per source
 * kind. The write, delete and lookup are each handed to a small static helper class that receives
 * the injected database accessor. The three project-scoped readers build a query callback for the
 * shared paging iterator helper. Each of them inner-joins history rows to their source table on
 * the source id and filters by a literal source string, so entries are found only while their
 * source row still exists.
 */
package com.zaldaria.tm4j.core.changehistory.repository;

import com.zaldaria.tm4j.common.dto.mapping.ChangeHistoryProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.ChangeHistoryProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CHANGE_HISTORY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

@Repository
public class ChangeHistoryRepository {
    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public ChangeHistoryRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * Argument order is id, source, type, userKey; the helper maps them to the matching columns
     * and returns the generated key of the new row.
     */
    public Integer register(Integer id, String source, String type, String userKey) {
        return RegisterChangeHistory.run(databaseAccessor, id, source, type, userKey);
    }

    public void delete(List<Integer> changeHistoryIds) {
        DeleteChangeHistory.run(databaseAccessor, changeHistoryIds);
    }

    public List<Integer> getChangeHistoryIdsBySourceIds(ChangeHistoryEntity.HistorySource source, List<Integer> ids) {
        return GetChangeHistoryIdsBySourceIds.run(databaseAccessor, source, ids, queryUtils);
    }

    /**
     * Gives the paging helper the DTO id getter, the history id column, the project list and the
     * chunk size; the callback builds the test case query for whichever project ids it receives as
     * items.
     */
    public Iterator<ChangeHistoryProjectionDTO> getIteratorChangeHistoryByProjectIdsForTestCase(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor,
                ChangeHistoryProjectionDTO::getId,
                (databaseConnection, items) -> databaseConnection
                        .select(ChangeHistoryProjectionDTOMapping.mapping)
                        .from(TQLTables.CHANGE_HISTORY)
                        .join(TQLTables.TEST_CASE)
                        .on(CHANGE_HISTORY.sourceId().eq(TEST_CASE.id()))
                        .where(CHANGE_HISTORY.source().eq("TEST_CASE"),
                                TEST_CASE.projectId().in(items)),
                CHANGE_HISTORY.id(),
                projectIds,
                chunkSize);
    }

    /**
     * Test cycle history is stored under source TEST_RUN and joined to the TEST_RUN table, so this
     * string must match the one used when the entry was registered.
     */
    public Iterator<ChangeHistoryProjectionDTO> getIteratorChangeHistoryByProjectIdsForTestCycle(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor,
                ChangeHistoryProjectionDTO::getId,
                (databaseConnection, items) -> databaseConnection
                        .select(ChangeHistoryProjectionDTOMapping.mapping)
                        .from(TQLTables.CHANGE_HISTORY)
                        .join(TQLTables.TEST_RUN)
                        .on(CHANGE_HISTORY.sourceId().eq(TEST_RUN.id()))
                        .where(CHANGE_HISTORY.source().eq("TEST_RUN"),
                                TEST_RUN.projectId().in(items)),
                CHANGE_HISTORY.id(),
                projectIds,
                chunkSize);
    }

    /**
     * The archived check sits in the join condition, which for an inner join drops history of
     * archived test plans just as a WHERE clause would; the test case and cycle readers apply no
     * such filter.
     */
    public Iterator<ChangeHistoryProjectionDTO> getIteratorChangeHistoryByProjectIdsForTestPlan(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor,
                ChangeHistoryProjectionDTO::getId,
                (databaseConnection, items) -> databaseConnection
                        .select(ChangeHistoryProjectionDTOMapping.mapping)
                        .from(TQLTables.CHANGE_HISTORY)
                        .join(TQLTables.TEST_PLAN)
                        .on(CHANGE_HISTORY.sourceId().eq(TEST_PLAN.id()).and(TEST_PLAN.archived().isFalse()))
                        .where(CHANGE_HISTORY.source().eq("TEST_PLAN"),
                                TEST_PLAN.projectId().in(items)),
                CHANGE_HISTORY.id(),
                projectIds,
                chunkSize);
    }
}
