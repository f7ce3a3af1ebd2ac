/*
 * Data access for steps. The find and delete queries live in package-private helper classes, and
 * one paging query is written inline. Script ids go in to find step ids, step ids go in to delete
 * rows, and project ids go in to stream steps joined with their test cases. The injected
 * DatabaseAccessor and QueryUtils are passed down to the helpers, which hold no state of their
 * own.
 */
package com.zaldaria.tm4j.core.step.repository;

import com.zaldaria.tm4j.common.dto.mapping.StepWithTestCaseProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.StepWithTestCaseProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.briledex.testmanager.tqlimpl.QTables.STEP;

@Repository
public class StepRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public StepRepository(DatabaseAccessor databaseAccessor,
                          QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    public List<Integer> findStepIdsByStepByStepScriptIds(List<Integer> testScriptIds) {
        return FindStepIdsByStepByStepScriptIds.run(databaseAccessor, queryUtils, testScriptIds);
    }

    public void deleteStepByIds(List<Integer> stepIds) {
        DeleteStepByIds.run(databaseAccessor, stepIds);
    }

    /**
     * Each step is joined to the test case whose script is that step's step-by-step script. The
     * test case's script type must also equal the step-by-step type, so a script id belonging to
     * another script type cannot match. QueryUtils applies the lambda to partitions of the project
     * ids and builds the Iterator from the step id column, the DTO id getter and chunkSize.
     */
    public Iterator<StepWithTestCaseProjectionDTO> findTestCaseStepsByProjectIds(List<Integer> projectIds, Integer chunkSize) {

        return queryUtils.getPagingIterator(databaseAccessor, StepWithTestCaseProjectionDTO::getId, (connection, projectIdsPartition) ->
                connection
                        .select(StepWithTestCaseProjectionDTOMapping.mapping)
                        .from(STEP)
                        .innerJoin(TEST_CASE)
                        .on(TEST_CASE.testScriptType().eq("AO_4D28DD_STEP_BY_STEP_SCRIPT")
                                .and(TEST_CASE.testScriptId().eq(STEP.stepByStepScriptId())))
                        .where(TEST_CASE.projectId().in(projectIdsPartition)),
                STEP.id(),
                projectIds,
                chunkSize);
    }

}
