/*
 * Data access for step parameters: a delete by owning step ids, which is handed to a
 * package-private helper, and a paged read of the parameters belonging to given projects. The read
 * walks from parameter to step to test case. A parameter is returned only when its step belongs to
 * a step-by-step script used by a test case in one of the projects.
 */
package com.zaldaria.tm4j.core.stepparameter.repository;

import com.zaldaria.tm4j.common.dto.mapping.StepParameterProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.StepParameterProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.briledex.testmanager.tqlimpl.QTables.STEP;
import static com.briledex.testmanager.tqlimpl.QTables.STEP_PARAMETER;

@Repository
public class StepParameterRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public StepParameterRepository(DatabaseAccessor databaseAccessor,
                                   QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    public void deleteStepParametersByStepIds(List<Integer> stepIds) {
        DeleteStepParametersByStepIds.run(databaseAccessor, stepIds);
    }

    /**
     * The test case join requires the step-by-step script type, so a test case of another script
     * type whose script id happens to equal a step's script id is not matched. Paging is keyed on
     * the parameter id column and the DTO getter, and chunkSize is forwarded to QueryUtils.
     */
    public Iterator<StepParameterProjectionDTO> findStepParametersByProjectIds(List<Integer> projectIds, Integer chunkSize) {

        return queryUtils.getPagingIterator(databaseAccessor, StepParameterProjectionDTO::getId, (connection, projectIdsPartition) ->
                connection
                        .select(StepParameterProjectionDTOMapping.mapping)
                        .from(STEP_PARAMETER)
                        .innerJoin(STEP).on(STEP_PARAMETER.stepId.eq(STEP.id()))
                        .innerJoin(TEST_CASE)
                        .on(TEST_CASE.testScriptType().eq("AO_4D28DD_STEP_BY_STEP_SCRIPT")
                                .and(TEST_CASE.testScriptId().eq(STEP.stepByStepScriptId())))
                        .where(TEST_CASE.projectId().in(projectIdsPartition)),
                STEP_PARAMETER.id,
                projectIds,
                chunkSize);
    }

}
