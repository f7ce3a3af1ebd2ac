/*
 * Reads unarchived test plans for a set of projects as a paged iterator of projection DTOs. The
 * one query method hands the shared paging helper several things: a query builder, the plan id
 * column and the matching DTO id getter, the project ids and a chunk size.
 */
package com.zaldaria.tm4j.core.testplan.repository;

import com.zaldaria.tm4j.common.dto.mapping.TestPlanProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TestPlanProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class TestPlanRepository {
    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public TestPlanRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * The lambda is called with a partition of projectIds rather than the whole list. It selects
     * plan rows whose project id is in that partition and whose archived flag is false, and
     * TestPlanProjectionDTOMapping.mapping decides which columns fill each DTO.
     */
    public Iterator<TestPlanProjectionDTO> getUnarchivedTestPlansByProjectId(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor, TestPlanProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(TestPlanProjectionDTOMapping.mapping)
                        .from(TQLTables.TEST_PLAN)
                        .where(TQLTables.TEST_PLAN.projectId().in(projectIdsPartition).and(TQLTables.TEST_PLAN.archived().isFalse())),
                TQLTables.TEST_PLAN.id(), projectIds, chunkSize);
    }


}
