/*
 * Queries and deletes dataset item rows through the Pocketknife QueryDSL DatabaseAccessor. Items
 * of given projects are found by joining each item to its DATASET row and filtering on that
 * dataset's project. They are returned as QueryUtils paging iterators, with or without a chunk
 * size. Items can also be listed or deleted by dataset id. A join chain from test cases down to an
 * item finds which test cases reference that item.
 */
package com.zaldaria.tm4j.core.datasetitem.repository;

import com.zaldaria.tm4j.common.dto.mapping.DatasetItemProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.DatasetItemProjectionDTO;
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
public class DatasetItemRepository {
    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public DatasetItemRepository(DatabaseAccessor databaseAccessor,
                                 QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * The project filter is on DATASET.projectId, so the inner join is what links items to
     * projects, and an item whose dataset row is missing is left out. The lambda is built per
     * projectIdsPartition, and the DATASET_ITEM id column is passed to QueryUtils with the id
     * getter.
     */
    public Iterator<DatasetItemProjectionDTO> getDatasetItemsIteratorByProjectIds(List<Integer> projectIds) {
        return queryUtils.getPagingIterator(databaseAccessor, DatasetItemProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(DatasetItemProjectionDTOMapping.mapping)
                        .from(QTables.DATASET_ITEM)
                        .innerJoin(TQLTables.DATASET)
                        .on(TQLTables.DATASET.id().eq(QTables.DATASET_ITEM.datasetId()))
                        .where(TQLTables.DATASET.projectId().in(projectIdsPartition)),
                QTables.DATASET_ITEM.id(), projectIds);
    }

    /**
     * Same query as the overload above, with chunkSize passed through to QueryUtils.
     */
    public Iterator<DatasetItemProjectionDTO> getDatasetItemsIteratorByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor, DatasetItemProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(DatasetItemProjectionDTOMapping.mapping)
                        .from(QTables.DATASET_ITEM)
                        .innerJoin(TQLTables.DATASET)
                        .on(TQLTables.DATASET.id().eq(QTables.DATASET_ITEM.datasetId()))
                        .where(TQLTables.DATASET.projectId().in(projectIdsPartition)),
                QTables.DATASET_ITEM.id(), projectIds, chunkSize);
    }

    /**
     * Loads every item of the dataset at once as a list, with no paging; an unknown dataset id
     * gives an empty list.
     */
    public List<DatasetItemProjectionDTO> getDataSetItemsByDataSetId(Integer dataSetId) {
        return databaseAccessor.run(connection -> connection
                .select(DatasetItemProjectionDTOMapping.mapping)
                .from(QTables.DATASET_ITEM)
                .where(QTables.DATASET_ITEM.datasetId().eq(dataSetId))
                .fetch(), OnRollback.NOOP);
    }

    /**
     * Removes all items of the dataset in one statement; a dataset with no items deletes nothing.
     */
    public void deleteDataSetItemsByDataSetId(int dataSetId) {
        databaseAccessor.run(connection -> connection
                .delete(QTables.DATASET_ITEM)
                .where(QTables.DATASET_ITEM.datasetId().eq(dataSetId))
                .execute(), OnRollback.NOOP);
    }

    /**
     * Same join chain as the dataset-level count in DatasetRepository, but filtered on the item
     * id, so only test cases whose test data entries point at this item appear. The DATASET join
     * still requires the item's dataset row to exist. Ids are converted with toString and parseInt
     * into Integer keys, and no matching entries yields an empty map.
     */
    public Map<Integer, Boolean> getTestCasesIdAndArchivedByDatasetItemId(Integer dataSetItemId) {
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
                .where(QTables.DATASET_ITEM.id().eq(dataSetItemId))
                .fetch()
                .stream()
                .collect(Collectors.toMap(
                        t -> Integer.parseInt(t.get(TQLTables.TEST_CASE.id()).toString()),
                        t -> t.get(TQLTables.TEST_CASE.archived())
                )));
    }
}
