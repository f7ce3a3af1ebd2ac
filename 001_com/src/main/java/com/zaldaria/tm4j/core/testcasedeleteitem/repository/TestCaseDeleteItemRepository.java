/*
 * Reads and writes rows of the test case delete item table through QueryDSL calls run by the
 * injected DatabaseAccessor. Each row links one test case to a parent delete run through
 * testCaseDeleteId. Items are inserted in one batch per run, read back by parent id or by status,
 * moved between statuses one row or many at a time, and counted per status. Statuses are stored as
 * strings and parsed back with valueOf, so a stored value matching no constant makes valueOf throw
 * IllegalArgumentException.
 */
package com.zaldaria.tm4j.core.testcasedeleteitem.repository;

import com.zaldaria.tm4j.common.dto.IdAndKeyDTO;
import com.zaldaria.tm4j.common.dto.mapping.TestCaseDeleteItemProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TestCaseDeleteItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.core.testcasedeleteitem.dto.TestCaseDeleteItemDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.utils.DateUtils;
import com.querydsl.core.types.Projections;
import com.querydsl.sql.dml.SQLInsertClause;
import com.querydsl.sql.dml.SQLUpdateClause;
import com.welvitro.tm4j.model.enums.TestCaseDeleteItemStatus;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.briledex.testmanager.tqlimpl.QTables.TEST_CASE_DELETE;
import static com.briledex.testmanager.tqlimpl.QTables.TEST_CASE_DELETE_ITEM;

@Repository
public class TestCaseDeleteItemRepository {

    private final DatabaseAccessor databaseAccessor;

    @Inject
    public TestCaseDeleteItemRepository(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Each test case adds one batched row sharing the parent id, status and user key, and
     * createdOn is read anew for each row; the batch runs in its own new transaction.
     */
    public void createTestCaseDeleteItems(Integer testCaseDeleteId, List<TestCaseProjectionDTO> testCases, TestCaseDeleteItemStatus status, String userKey) {
        databaseAccessor.runInNewTransaction(connection -> {
            SQLInsertClause insert = connection.insert(TEST_CASE_DELETE_ITEM);
            testCases.forEach(testCase ->
                    insert.set(TEST_CASE_DELETE_ITEM.testCaseDeleteId, testCaseDeleteId)
                            .set(TEST_CASE_DELETE_ITEM.testCaseId, testCase.getId())
                            .set(TEST_CASE_DELETE_ITEM.testCaseKey, testCase.getKey())
                            .set(TEST_CASE_DELETE_ITEM.status, status.name())
                            .set(TEST_CASE_DELETE_ITEM.createdOn, DateUtils.getCurrentUTCDate())
                            .set(TEST_CASE_DELETE_ITEM.createdBy, userKey)
                            .addBatch());

            // With an empty testCases list no row was added, so the insert is skipped rather than
            // executed with nothing in it.
            if(!insert.isEmpty()){
                insert.execute();
            }

            return null;
        });
    }

    /**
     * Returns the test case id and key of each item of the run whose status matches, filled into
     * IdAndKeyDTO through the id and key aliases. The inner join drops items whose parent row is
     * missing.
     */
    public List<IdAndKeyDTO> getTestCaseItemsByStatus(Integer testCaseDeleteId, TestCaseDeleteItemStatus status) {
        return databaseAccessor.run(connection -> connection.select(Projections.bean(
                IdAndKeyDTO.class,
                TEST_CASE_DELETE_ITEM.testCaseId.as("id"),
                TEST_CASE_DELETE_ITEM.testCaseKey.as("key")))
                .from(TEST_CASE_DELETE_ITEM)
                    .join(TEST_CASE_DELETE)
                    .on(TEST_CASE_DELETE_ITEM.testCaseDeleteId.eq(TEST_CASE_DELETE.id))
                    .where(
                            TEST_CASE_DELETE_ITEM.testCaseDeleteId.eq(testCaseDeleteId),
                            TEST_CASE_DELETE_ITEM.status.eq(status.toString())
                    )
                .fetch());
    }

    /**
     * Moves every item of the run whose current status is one of oldStatuses to newStatus in one
     * statement; items in other statuses keep theirs.
     */
    public void updateTestCaseDeleteItemStatus(Integer testCaseDeleteId, TestCaseDeleteItemStatus newStatus, List<TestCaseDeleteItemStatus> oldStatuses) {
        databaseAccessor.run(connection -> connection.update(TEST_CASE_DELETE_ITEM)
                .set(TEST_CASE_DELETE_ITEM.status, newStatus.toString())
                .where(
                        TEST_CASE_DELETE_ITEM.testCaseDeleteId.eq(testCaseDeleteId),
                        TEST_CASE_DELETE_ITEM.status.in(oldStatuses.stream().map(Object::toString).collect(Collectors.toList()))
                )
                .execute());
    }


    /**
     * The argument is compared with testCaseDeleteId, so this returns all items of one parent run,
     * with no ordering applied.
     */
    public List<TestCaseDeleteItemProjectionDTO> getItemsByTestCaseDeleteId(Integer testCaseDeleteItemId) {
        return databaseAccessor.run(connection -> connection.select(TestCaseDeleteItemProjectionDTOMapping.mapping)
                .from(TEST_CASE_DELETE_ITEM)
                .where(TEST_CASE_DELETE_ITEM.testCaseDeleteId.eq(testCaseDeleteItemId)).fetch());
    }

    /**
     * Looks up one item by its own id; fetchOne gives null when no row matches, which becomes an
     * empty Optional.
     */
    public Optional<TestCaseDeleteItemStatus> getStatusByTestCaseDeleteItem(Integer testCaseDeleteItemId) {
        return databaseAccessor.run(connection -> Optional.ofNullable(connection.select(TEST_CASE_DELETE_ITEM.status)
                .from(TEST_CASE_DELETE_ITEM)
                .where(TEST_CASE_DELETE_ITEM.id.eq(testCaseDeleteItemId))
                .fetchOne())
                .map( status -> TestCaseDeleteItemStatus.valueOf((String) status)));
    }

    /**
     * Status is always written, so it must be non-null or toString throws. Each date is set only
     * when present, so setStartStatus leaves finishedAt as stored and setDoneStatus leaves
     * startedAt as stored.
     */
    public void updateItem(TestCaseDeleteItemDTO testCaseDeleteItem) {
        databaseAccessor.run(connection -> {
            SQLUpdateClause updateClause = connection.update(TEST_CASE_DELETE_ITEM)
                    .where(TEST_CASE_DELETE_ITEM.id.eq(testCaseDeleteItem.getId()))
                    .set(TEST_CASE_DELETE_ITEM.status, testCaseDeleteItem.getStatus().toString());

            // map is used only for its side effect: set adds the column to updateClause, and the
            // mapped value is discarded.
            testCaseDeleteItem.getStartedAt()
                    .map(date -> updateClause.set(TEST_CASE_DELETE_ITEM.startedAt, date));

            testCaseDeleteItem.getFinishedAt()
                    .map(date -> updateClause.set(TEST_CASE_DELETE_ITEM.finishedAt, date));

            return updateClause.execute();
        });
    }

    /**
     * Groups the run's items by status and maps each status to its row count, e.g. three SUCCESS
     * and one ERROR rows give {SUCCESS=3, ERROR=1}; statuses with no items are absent from the
     * map, not mapped to zero.
     */
    public Map<TestCaseDeleteItemStatus, Long> getTestCaseDeleteItemsCountByStatus(Integer testCaseDeleteId) {
        return databaseAccessor.run(connection -> connection.select(
                        TEST_CASE_DELETE_ITEM.id.count(),
                        TEST_CASE_DELETE_ITEM.status
                )
                .from(TEST_CASE_DELETE_ITEM)
                .join(TEST_CASE_DELETE)
                .on(TEST_CASE_DELETE_ITEM.testCaseDeleteId.eq(TEST_CASE_DELETE.id))
                .where(TEST_CASE_DELETE_ITEM.testCaseDeleteId.eq(testCaseDeleteId))
                .groupBy(TEST_CASE_DELETE_ITEM.status)
                .fetch()
                .stream()
                .collect(Collectors.toMap(
                            tuple -> TestCaseDeleteItemStatus.valueOf(tuple.get(TEST_CASE_DELETE_ITEM.status)),
                            tuple -> tuple.get(TEST_CASE_DELETE_ITEM.id.count())
                        )
                )
        );
    }
}
