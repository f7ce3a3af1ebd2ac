/*
 * Runs the database queries on test data entries through a shared DatabaseAccessor. It reads
 * entries as columns, meaning distinct test case, index and name groups found by joining entries
 * to their test data and test case. It reads the values of one such column, rewrites entries that
 * point at a dataset item, and deletes entries by parent test data id. Callers usually fetch the
 * columns first and then query values column by column.
 */
package com.zaldaria.tm4j.core.testdataentry.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_DATA;
import static com.briledex.testmanager.tqlimpl.QTables.TEST_DATA_ENTRY;

import com.zaldaria.tm4j.common.dto.mapping.TestDataColumnProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.mapping.TestDataValueProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.DatasetItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestDataColumnProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestDataValueProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class TestDataEntryRepository {

    private final DatabaseAccessor databaseAccessor;

    private final QueryUtils queryUtils;

    @Inject
    public TestDataEntryRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * Delegates to the package-private helper so that the transactional partitioned delete lives
     * in one place.
     */
    public void deleteTestDataEntryByTestDataIds(List<Integer> tesDataIds) {
        DeleteTestDataEntryByTestDataIds.run(databaseAccessor, tesDataIds);
    }

    /**
     * Finds every distinct column of test data in the given projects.
     */
    public List<TestDataColumnProjectionDTO> getTestDataColumnsByProject(List<Integer> projectIds,
                                                                         Integer chunkSize) {
        // The partition helper calls the lambda with subsets of projectIds, sized by chunkSize,
        // and returns the combined rows. Entries join to test data on testCaseParameterId and to
        // the test case, then are filtered by project. Grouping on test case id, entry index and
        // entry name leaves one row per column per test case, even when that column has many value
        // rows.
        return queryUtils.findUsingPartitionFunctionNext(
                projectIdsPartition ->
                        databaseAccessor.run(
                                connection -> {
                                    return connection
                                            .select(TestDataColumnProjectionDTOMapping.mapping)
                                            .from(TEST_DATA_ENTRY)
                                            .innerJoin(TEST_DATA)
                                            .on(TEST_DATA.id().eq(TEST_DATA_ENTRY.testCaseParameterId))
                                            .innerJoin(TEST_CASE)
                                            .on(TEST_DATA.testCaseId().eq(TEST_CASE.id()))
                                            .where(TEST_CASE.projectId().in(projectIdsPartition))
                                            .groupBy(TEST_DATA.testCaseId(),
                                                    TEST_DATA_ENTRY.index, TEST_DATA_ENTRY.name)
                                            .fetch();
                                }),
                projectIds,
                chunkSize);
    }

    public List<TestDataValueProjectionDTO> getTestDataValuesByTestDataColumn(TestDataColumnProjectionDTO testDataColumn) {
        return databaseAccessor.run(
                connection -> {
                    // All three filters must match: the same test case, index and name that
                    // identify the column. Sorting by entry id ascending gives a stable order, and
                    // the service turns that order into row indexes.
                    return connection
                            .select(TestDataValueProjectionDTOMapping.mapping)
                            .from(TEST_DATA_ENTRY)
                            .innerJoin(TEST_DATA)
                            .on(TEST_DATA.id().eq(TEST_DATA_ENTRY.testCaseParameterId))
                            .where(TEST_DATA.testCaseId().eq(testDataColumn.getTestCaseId()),
                                    TEST_DATA_ENTRY.index.eq(testDataColumn.getIndex()),
                                    TEST_DATA_ENTRY.name.eq(testDataColumn.getColumnName()))
                            .orderBy(TEST_DATA_ENTRY.id.asc())
                            .fetch();
                });
    }

    /**
     * Replaces references to one dataset item with the item's name as plain text.
     */
    public void replaceDatasetRefsWithValues(DatasetItemProjectionDTO dataSetItem) {
        databaseAccessor.run(
                connection -> {
                    // Every entry whose dataSetItemId equals the item's id gets the item name as
                    // its value and loses the reference. If no entry matches, nothing changes, and
                    // the update count is discarded. OnRollback.NOOP registers no extra action for
                    // a rollback.
                    return connection
                            .update(TEST_DATA_ENTRY)
                            .set(TEST_DATA_ENTRY.value, dataSetItem.getName())
                            .setNull(TEST_DATA_ENTRY.dataSetItemId)
                            .where(TEST_DATA_ENTRY.dataSetItemId.eq(dataSetItem.getId()))
                            .execute();
                },
                OnRollback.NOOP
        );
    }
}
