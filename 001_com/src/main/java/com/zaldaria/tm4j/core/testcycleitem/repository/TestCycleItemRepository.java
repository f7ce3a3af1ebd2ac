/*
 * Gives services one entry point for test cycle item persistence: the find, delete and create
 * methods pass the shared DatabaseAccessor to package-private query classes, while
 * getTestCycleItemsByProjectIds builds a query for QueryUtils' paging iterator. The injected
 * QueryUtils instance is used only by that method; the find and delete classes call QueryUtils
 * statically.
 */
package com.zaldaria.tm4j.core.testcycleitem.repository;

import com.zaldaria.tm4j.common.dto.mapping.TestCycleItemProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TestCycleItemProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.testcycleitem.dto.AddedTestCycleItemDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class TestCycleItemRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public TestCycleItemRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    public List<TestCycleItemProjectionDTO> findTestCycleItemByTestCycleIds(List<Integer> testCycleIds) {
        return FindTestCycleItemByTestCycleIds.run(databaseAccessor, testCycleIds);
    }

    public void deleteTestCycleItemByIds(List<Integer> testCycleItemIds) {
        DeleteTestCycleItemByIds.run(databaseAccessor, testCycleItemIds);
    }

    public Integer createTestCycleItem(AddedTestCycleItemDTO addedTestCycleItemDTO) {
        return CreateTestCycleItem.run(databaseAccessor, addedTestCycleItemDTO);
    }

    /**
     * The lambda receives a connection and one partition of the project IDs and returns an
     * unexecuted query joining each item to its cycle in TEST_RUN on testRunId, filtered by the
     * cycle's projectId. The helper also gets the item ID getter and column and the chunk size; a
     * null chunkSize throws NullPointerException at intValue().
     */
    public Iterator<TestCycleItemProjectionDTO> getTestCycleItemsByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor,
                TestCycleItemProjectionDTO::getId,
                (connection, projectIdsPartition) ->
                        connection.select(TestCycleItemProjectionDTOMapping.mapping)
                                .from(TQLTables.TEST_RUN_ITEM)
                                .innerJoin(TQLTables.TEST_RUN).on(TQLTables.TEST_RUN.id().eq(TQLTables.TEST_RUN_ITEM.testRunId()))
                                .where(TQLTables.TEST_RUN.projectId().in(projectIdsPartition)),
                TQLTables.TEST_RUN_ITEM.id(),
                projectIds,
                chunkSize.intValue()
        );
    }
}
