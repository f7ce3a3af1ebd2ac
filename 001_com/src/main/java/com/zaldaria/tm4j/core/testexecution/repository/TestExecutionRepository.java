/*
 * Repository for test execution rows in the TEST_RESULT table. Most single-purpose operations are
 * handed to static query classes that receive the shared DatabaseAccessor. Lookups for partitioned
 * ID lists, paged exports and batched clean-up are written inline with QueryDSL. The lookup by
 * single ID adds an existence check on top of the fetched rows. The two clean-up queries share one
 * filter, so the count matches the rows that paging by ID goes through.
 */
package com.zaldaria.tm4j.core.testexecution.repository;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionExportProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.utils.ListUtils;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.testexecution.dto.NewTestExecutionDTO;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Predicate;
import com.querydsl.sql.SQLQuery;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.common.dto.mapping.TestExecutionExportProjectionDTOMapping.mapping;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;

@Repository
public class TestExecutionRepository {
    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public TestExecutionRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * Throws NotFoundException, listing every requested ID, when the number of fetched rows
     * differs from ListUtils.countUniqueListItems of the requested IDs.
     */
    private static void validateExistingTestExecutions(List<Integer> testExecutionIds, List<TestExecutionProjectionDTO> testExecutions) {
        if (testExecutions.size() != ListUtils.countUniqueListItems(testExecutionIds)) {
            throw new NotFoundException(String.format("Could not find some testExecutions with the IDs provided: %s", testExecutionIds));
        }
    }


    /**
     * Validation runs before get(0), so a missing ID surfaces as NotFoundException rather than an
     * index error on an empty list.
     */
    public TestExecutionProjectionDTO findFlatTestExecutionById(int testExecutionId) {
        return findFlatTestExecutionByIds(Collections.singletonList(testExecutionId)).get(0);
    }

    private List<TestExecutionProjectionDTO> findFlatTestExecutionByIds(List<Integer> testExecutionIds) {
        final List<TestExecutionProjectionDTO> testExecutions = FindFlatTestExecutionById.run(databaseAccessor, testExecutionIds);
        validateExistingTestExecutions(testExecutionIds, testExecutions);
        return testExecutions;
    }

    /**
     * Unlike findFlatTestExecutionById, this path does not call validateExistingTestExecutions, so
     * requested IDs without a row raise no error here.
     */
    public List<TestExecutionProjectionDTO> getTestExecutionByIds(List<Integer> testExecutionIds) {
        return GetTestExecutionByIds.run(databaseAccessor, testExecutionIds);
    }

    public List<TestExecutionProjectionDTO> getTestExecutionByTestCycleItemIds(List<Integer> testCycleItemIds) {
        return GetTestExecutionByTestCycleItemIds.run(databaseAccessor, testCycleItemIds);
    }

    public void deleteTestExecutionByIds(List<Integer> testExecutionIds) {
        DeleteTestExecutionByIds.run(databaseAccessor, testExecutionIds);
    }

    public Integer createTestExecution(NewTestExecutionDTO testExecution) {
        return CreateTestExecution.run(databaseAccessor, testExecution);
    }

    public Long getProjectId(Integer testCycleId, Integer testCaseId) {
        return GetTestExecutionProjectId.run(databaseAccessor, testCycleId, testCaseId);
    }

    public Integer getDefaultTestExecutionStatus(Long projectId) {
        return GetTestExecutionDefaultStatus.run(databaseAccessor, projectId);
    }

    public void updateTestCycleItemExecutionsLastExecutionFlagToFalse(Integer testCycleItemId) {
        UpdateTestCycleItemExecutionsLastExecutionFlagToFalse.run(databaseAccessor, testCycleItemId);
    }

    public Integer getTestCycleIdByTestCycleItemId(Integer testCycleItemId) {
        return GetTestCycleIdByTestCycleItemId.run(databaseAccessor, testCycleItemId);
    }

    public Long getTestCaseEstimatedTimeByTestCaseId(Integer testCaseId) {
        return GetTestCaseEstimatedTimeByTestCaseId.run(databaseAccessor, testCaseId);
    }

    /**
     * Selects IDs of results for the given test cases whose testRunId is null, that is, executions
     * not attached to a test cycle.
     */
    public List<Integer> getSingleTestExecutionIdByTestCaseIds(List<Integer> testCaseIds) {
        // The IN list comes from the function argument rather than from testCaseIds, so queryUtils
        // can apply the same query to any sublist it passes in.
        Function<List<Integer>, List<Integer>> function = testCasePartition -> databaseAccessor.run(connection -> {
            SQLQuery<Integer> query = connection.select((Expression<Integer>) TEST_RESULT.id())
                .from(TEST_RESULT)
                .where(TEST_RESULT.testCaseId().in(testCasePartition), TEST_RESULT.testRunId().isNull());

            return query.fetch();
        });

        return queryUtils.findUsingPartitionFunctionNext(function, testCaseIds);
    }

    /**
     * The ID getter and the TEST_RESULT.id() column are passed together, so the paging helper can
     * key chunks of chunkSize rows on the result ID for the given projects.
     */
    public Iterator<TestExecutionExportProjectionDTO> getTestExecutionsByProjectIds(List<Integer> projectIds, Integer chunkSize){
        return queryUtils.getPagingIterator(databaseAccessor,
                TestExecutionExportProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(mapping)
                        .from(TEST_RESULT).where(TEST_RESULT.projectId().in(projectIdsPartition)),
                TEST_RESULT.id(),
                projectIds,
                chunkSize
        );
    }

    /**
     * Keyset paging: rows with id greater than lastId, in ascending id order, at most limit rows.
     * The caller passes the last ID of the previous batch; for example, a batch ending at 110 is
     * followed by a call with lastId 110, which resumes at the next larger ID.
     */
    public List<Integer> getNotLastTestResultExecutionIdsToDelete(LocalDateTime createdBeforeDate, int lastId, int limit) {
        return databaseAccessor.run(connection -> {
            SQLQuery<Integer> query = connection.select((Expression<Integer>) TEST_RESULT.id())
                    .from(TEST_RESULT)
                    .where(getExecutionToDeleteFilter(createdBeforeDate))
                    .where(TEST_RESULT.id().gt(lastId))
                    .orderBy(TEST_RESULT.id().asc())
                    .limit(limit);
            return query.fetch();
        });
    }

    /**
     * Uses the same filter as the paged ID query, so while the data is unchanged this count equals
     * the total number of IDs that paging yields.
     */
    public Long getNotLastTestResultExecutionsCount(LocalDateTime createdBeforeDate) {
        return databaseAccessor.run(connection -> {
            SQLQuery<Integer> query = connection.select((Expression<Integer>) TEST_RESULT.id())
                    .from(TEST_RESULT)
                    .where(getExecutionToDeleteFilter(createdBeforeDate));
            return query.fetchCount();
        });
    }

    /**
     * QueryDSL joins where() predicates with AND: a row matches only when it was created strictly
     * before the date and its lastTestResult is false. A NULL flag does not match.
     */
    private Predicate[] getExecutionToDeleteFilter(LocalDateTime createdBeforeDate) {
        return new Predicate[] {
                TEST_RESULT.createdOn().before(createdBeforeDate),
                TEST_RESULT.lastTestResult().isFalse()
        };
    }

}
