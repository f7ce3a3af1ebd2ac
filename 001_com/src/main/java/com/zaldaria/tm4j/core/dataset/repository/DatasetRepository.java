/*
 * Reads and deletes dataset rows through the Pocketknife QueryDSL DatabaseAccessor. Two overloads
 * return the datasets of given projects as iterators built by QueryUtils.getPagingIterator, and
 * one of them adds a chunk size. Another query walks from test cases through test data, test data
 * entries and dataset items to find the test cases that use a dataset. A last method removes the
 * dataset row itself.
 */
package com.zaldaria.tm4j.core.dataset.repository;

import com.zaldaria.tm4j.common.dto.mapping.DatasetProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.DatasetProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;
import com.briledex.testmanager.tqlimpl.QTables;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class DatasetRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public DatasetRepository(DatabaseAccessor databaseAccessor,
                             QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }


    /**
     * The lambda builds the query for one projectIdsPartition. The id getter and the DATASET id
     * column are handed to QueryUtils along with the full project id list.
     */
    public Iterator<DatasetProjectionDTO> getDatasetIteratorByProjectIds(List<Integer> projectIds) {
        return queryUtils.getPagingIterator(databaseAccessor, DatasetProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(DatasetProjectionDTOMapping.mapping)
                        .from(TQLTables.DATASET)
                        .where(TQLTables.DATASET.projectId().in(projectIdsPartition)),
                TQLTables.DATASET.id(), projectIds);
    }

    /**
     * Same query as the overload above, with chunkSize also passed to QueryUtils.
     */
    public Iterator<DatasetProjectionDTO> getDatasetIteratorByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor, DatasetProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(DatasetProjectionDTOMapping.mapping)
                        .from(TQLTables.DATASET)
                        .where(TQLTables.DATASET.projectId().in(projectIdsPartition)),
                TQLTables.DATASET.id(), projectIds, chunkSize);
    }

    /**
     * A test case counts when any of its test data rows has an entry pointing at an item of this
     * dataset. distinct collapses several such entries into one row per id and archived pair. The
     * id is read through toString and parseInt, so whatever numeric type the column yields becomes
     * an Integer key. When nothing matches, the result is an empty map.
     */
    public Map<Integer, Boolean> getTestCasesIdAndArchivedByDatasetId(Integer dataSetId) {
        return databaseAccessor.run(connection -> connection
                .select(TQLTables.TEST_CASE.id(), TQLTables.TEST_CASE.archived())
                .distinct()
                .from(TQLTables.TEST_CASE)
                .innerJoin(TQLTables.TEST_DATA)
                .on(TQLTables.TEST_DATA.testCaseId().eq(TQLTables.TEST_CASE.id()))
                .innerJoin(QTables.TEST_DATA_ENTRY)
                .on(QTables.TEST_DATA_ENTRY.testCaseParameterId.eq(TQLTables.TEST_DATA.id()))
                .innerJoin(QTables.DATASET_ITEM)
                .on(QTables.DATASET_ITEM.id().eq(QTables.TEST_DATA_ENTRY.dataSetItemId))
                .innerJoin(TQLTables.DATASET)
                .on(QTables.DATASET_ITEM.datasetId().eq(TQLTables.DATASET.id()))
                .where(TQLTables.DATASET.id().eq(dataSetId))
                .fetch()
                .stream()
                .collect(Collectors.toMap(
                        t -> Integer.parseInt(t.get(TQLTables.TEST_CASE.id()).toString()),
                        t -> t.get(TQLTables.TEST_CASE.archived())
                )));
    }

    /**
     * Deletes only the DATASET row, matched by id; item rows are not touched here.
     */
    public void deleteDateSet(int dataSetId) {
        databaseAccessor.run(connection -> connection
                .delete(TQLTables.DATASET)
                .where(TQLTables.DATASET.id().eq(dataSetId))
                .execute(), OnRollback.NOOP);
    }
}
