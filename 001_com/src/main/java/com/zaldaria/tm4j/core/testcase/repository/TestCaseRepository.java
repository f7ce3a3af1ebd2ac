/*
 * Spring repository that forwards each test case query or update to a static helper class, passing
 * along the DatabaseAccessor, TQL runner or QueryUtils that the helper needs. It keeps no state
 * beyond these three injected collaborators. Only two methods add logic of their own:
 * findFlatTestCaseById turns a missing row into an exception, and getTestCasesByProjectIds builds
 * its query inline for a paging iterator.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.dto.mapping.CompleteTestCaseProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.CompleteTestCaseProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.tqlimpl.QTables;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class TestCaseRepository {

    /**
     * Runs the SQL of every helper except the TQL ones, and is also handed to the paging iterator.
     */
    private final DatabaseAccessor databaseAccessor;

    /**
     * Used only by the two TQL-based lookups, one for ids and one for counts.
     */
    private final TQLQueryRunner tqlQueryRunner;

    /**
     * Passed to the helpers that split id lists through partition functions, and used to build the
     * paging iterator.
     */
    private final QueryUtils queryUtils;

    @Inject
    public TestCaseRepository(DatabaseAccessor databaseAccessor, TQLQueryRunner tqlQueryRunner, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.tqlQueryRunner = tqlQueryRunner;
        this.queryUtils = queryUtils;
    }

    public List<Integer> getTestCaseIdsByTQL(String tql, Long startAt, Long maxResults, Boolean shouldReturnArchivedItems) {
        return GetTestCaseIdsByTQL.run(tqlQueryRunner, tql, startAt, maxResults, shouldReturnArchivedItems);
    }

    public Long getTestCaseCountByTQL(String tql, Boolean shouldReturnArchivedItems) {
        return GetTestCaseCountByTQL.run(tqlQueryRunner, tql, shouldReturnArchivedItems);
    }

    public Long unarchiveInBulk(List<Integer> testCaseIds) {
        return UnarchiveInBulk.run(databaseAccessor, testCaseIds);
    }

    public List<Integer> getArchivedTestCaseIds(List<Integer> testCaseIds) {
        return GetArchivedTestCaseIdsByIds.run(databaseAccessor, testCaseIds);
    }

    public Map<Integer, List<String>> findTestCasesByTestCycleItemIdsGroupedByTestCycleIds(List<Integer> testCycleItemIds) {
        return FindTestCasesByTestCycleItemIdsGroupedByTestCycleIds.run(databaseAccessor, testCycleItemIds);
    }

    /**
     * Unlike getTestCaseByTestCaseId, which returns an Optional, a missing test case here raises
     * NotFoundException naming the requested id.
     */
    public TestCaseProjectionDTO findFlatTestCaseById(Integer testCaseId) {
        TestCaseProjectionDTO testcase = FindFlatTestCaseById.run(databaseAccessor, testCaseId);

        if (testcase == null) {
            throw new NotFoundException(String.format("Could not find the testCase with the ID provided: %s", testCaseId));
        }

        return testcase;
    }

    public Map<Integer, List<Integer>> getCalledTestCaseIdsToCallerTestCaseIds(List<Integer> testCaseIds) {
        return GetCalledTestCaseToCallerTestCaseId.run(databaseAccessor, queryUtils, testCaseIds);
    }

    /**
     * Test cases with no latest result in any run have no entry in the returned map.
     */
    public Map<Integer, List<Integer>> getTestCaseIdsToTestRunIds(List<Integer> testCaseIds) {
        return GetTestCaseIdsToTestRunIds.run(databaseAccessor, queryUtils, testCaseIds);
    }

    public List<TestCaseProjectionDTO> getTestCaseIdsKeysProjectIds(List<Integer> testCaseIds) {
        return GetTestCaseIdsKeysAndProjectIds.run(databaseAccessor, queryUtils, testCaseIds);
    }

    public List<TestCaseProjectionDTO> getTestCasesByTestCaseIds(List<Integer> testCaseIds) {
        return GetTestCasesByTestCaseIds.run(databaseAccessor, queryUtils, testCaseIds);
    }
    public Optional<TestCaseProjectionDTO> getTestCaseByTestCaseId(Integer testCaseId) {
        return GetTestCaseByTestCaseId.run(databaseAccessor, testCaseId);
    }

    public List<TestCaseProjectionDTO> getTestCaseVersions(Integer testCaseId) {
        return GetTestCaseVersions.run(databaseAccessor, testCaseId);
    }

    /**
     * Delegates the whole id list to DeleteTestCases and returns nothing, so callers get no count
     * of removed rows.
     */
    public void deleteByIds(List<Integer> testCaseIds) {
        DeleteTestCases.run(databaseAccessor, testCaseIds);
    }

    /**
     * Returns the iterator without running anything itself, because the lambda builds, but does
     * not fetch, the query for a group of project ids. The left joins keep test cases that have
     * neither a plain text nor a BDD script, leaving the script side null.
     */
    public Iterator<CompleteTestCaseProjectionDTO> getTestCasesByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                CompleteTestCaseProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(CompleteTestCaseProjectionDTOMapping.mapping)
                        .from(TQLTables.TEST_CASE)
                        .leftJoin(QTables.PLAIN_TEXT_SCRIPT).on(TQLTables.TEST_CASE.testScriptId().eq(QTables.PLAIN_TEXT_SCRIPT.id()))
                        .leftJoin(TQLTables.BDDSCRIPT).on(TQLTables.TEST_CASE.testScriptId().eq(TQLTables.BDDSCRIPT.id()))
                        .where(TQLTables.TEST_CASE.projectId().in(projectIdsPartition)),
                TQLTables.TEST_CASE.id(), projectIds, chunkSize);
    }
}
