/*
 * Reads and deletes comment rows through QueryDSL. The three private builders each join COMMENT to
 * its owning table and select a projection that carries that owner's project id. The public
 * readers add a project filter to one of these builders and hand it to QueryUtils' paging
 * iterator. The deletes split the id list with QueryUtils' partition helper and run every
 * partition on one connection.
 */
package com.zaldaria.tm4j.core.comment.repository;

import com.zaldaria.tm4j.common.dto.mapping.CommentProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.CommentProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.sql.SQLQuery;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class CommentRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public CommentRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * Joins each comment to its test case, so that callers can filter on TEST_CASE.projectId. The
     * builder adds no WHERE clause of its own.
     */
    private static SQLQuery<CommentProjectionDTO> getTestCaseComments(DatabaseConnection connection) {
        return connection
                .select(CommentProjectionDTOMapping.getProjectionWithTestCaseProjectId())
                .from(TQLTables.COMMENT)
                .join(TQLTables.TEST_CASE)
                .on(TQLTables.COMMENT.testCaseId().eq(TQLTables.TEST_CASE.id()));
    }

    /**
     * Test cycle comments are joined to the TEST_RUN table through COMMENT.testCycleId, so the
     * project filter is applied to TEST_RUN.projectId.
     */
    private static SQLQuery<CommentProjectionDTO> getTestCycleComments(DatabaseConnection connection) {
        return connection
                .select(CommentProjectionDTOMapping.getProjectionWithTestCycleProjectId())
                .from(TQLTables.COMMENT)
                .join(TQLTables.TEST_RUN)
                .on(TQLTables.COMMENT.testCycleId().eq(TQLTables.TEST_RUN.id()));
    }

    /**
     * Joins to TEST_PLAN. Filtering, including the archived check, is left to the caller.
     */
    private static SQLQuery<CommentProjectionDTO> getTestPlanComments(DatabaseConnection connection) {
        return connection
                .select(CommentProjectionDTOMapping.getProjectionWithTestPlanProjectId())
                .from(TQLTables.COMMENT)
                .join(TQLTables.TEST_PLAN)
                .on(TQLTables.COMMENT.testPlanId().eq(TQLTables.TEST_PLAN.id()));
    }

    public void deleteCommentsByTestCaseIds(List<Integer> testCaseIds) {
        // Every partition runs inside this one run call, so all the partial deletes share one
        // connection.
        databaseAccessor.run(connection -> {
                    // The partition function gets one slice of the ids at a time, which keeps each
                    // IN list bounded. It is the same pattern as the delete by test cycle ids
                    // below.
                    QueryUtils.deleteUsingPartitionFunction(partitionedTestCaseIds ->
                            connection.delete(TQLTables.COMMENT)
                                    .where(TQLTables.COMMENT.testCaseId().in(partitionedTestCaseIds))
                                    .execute(), testCaseIds);
                    // run needs a return value, and the affected row counts are not passed back to
                    // the caller.
                    return null;
                }
        );
    }

    public void deleteCommentsByTestCycleIds(List<Integer> testCycleIds) {
        databaseAccessor.run(connection -> {
                    QueryUtils.deleteUsingPartitionFunction(partitionedTestCycleIds ->
                            connection.delete(TQLTables.COMMENT)
                                    .where(TQLTables.COMMENT.testCycleId().in(partitionedTestCycleIds))
                                    .execute(), testCycleIds);
                    return null;
                }
        );
    }

    /**
     * The lambda builds a query for each slice of project ids. The comment id column and
     * CommentProjectionDTO::getId are passed as the paging key, along with chunkSize.
     */
    public Iterator<CommentProjectionDTO> getTestCaseCommentsByProjectId(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor, CommentProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestCaseComments(connection)
                        .where(TQLTables.TEST_CASE.projectId().in(projectIdsPartition)),
                TQLTables.COMMENT.id(), projectIds, chunkSize
        );
    }

    public Iterator<CommentProjectionDTO> getTestPlanCommentsByProjectId(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor, CommentProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestPlanComments(connection)
                        .where(TQLTables.TEST_PLAN.projectId().in(projectIdsPartition).and(TQLTables.TEST_PLAN.archived().isFalse())),
                TQLTables.COMMENT.id(), projectIds, chunkSize
        );
    }

    /**
     * Same paging as the other readers, but the project comes from the TEST_RUN row that the
     * comment is joined to.
     */
    public Iterator<CommentProjectionDTO> getTestCycleCommentsByProjectId(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor, CommentProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestCycleComments(connection)
                        .where(TQLTables.TEST_RUN.projectId().in(projectIdsPartition)),
                TQLTables.COMMENT.id(), projectIds, chunkSize
        );
    }
}
