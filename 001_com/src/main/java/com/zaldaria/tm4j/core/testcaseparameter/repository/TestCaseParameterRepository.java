/*
 * Data access for test case parameters through one injected database accessor. Deletion by test
 * case IDs is passed to a package-private static helper that opens its own transaction. Lookup by
 * project IDs joins parameters to their test cases and returns an iterator built by the injected
 * query utility instance.
 */
package com.zaldaria.tm4j.core.testcaseparameter.repository;

import com.zaldaria.tm4j.common.dto.mapping.TestCaseParameterProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TestCaseParameterProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.tqlimpl.QTables;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class TestCaseParameterRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public TestCaseParameterRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    public void deleteDeleteTestCaseParametersByTestCaseIds(List<Integer> testCaseIds) {
        DeleteTestCaseParametersByTestCaseIds.run(databaseAccessor, testCaseIds);
    }

    /**
     * Filters by project through the inner join to the test case table, so a parameter whose test
     * case ID matches no test case row is left out. getPagingIterator receives the parameter ID
     * column and the DTO's getId alongside projectIds and chunkSize. The query lambda is called
     * with a partition of the project IDs.
     */
    public Iterator<TestCaseParameterProjectionDTO> findTestCaseParametersByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor,
                TestCaseParameterProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(TestCaseParameterProjectionDTOMapping.mapping)
                        .from(QTables.TEST_CASE_PARAMETER)
                        .innerJoin(TQLTables.TEST_CASE)
                        .on(TQLTables.TEST_CASE.id().eq(QTables.TEST_CASE_PARAMETER.testCaseId()))
                        .where(TQLTables.TEST_CASE.projectId().in(projectIdsPartition)),
                QTables.TEST_CASE_PARAMETER.id(),
                projectIds,
                chunkSize
        );
    }

}
