/*
 * Reads and writes test execution step rows in TEST_SCRIPT_RESULT. Lookup and deletion by IDs are
 * delegated to package-private helper classes that receive the shared DatabaseAccessor. The
 * insert, the attachment-mapping update, the project-wide paging and the step-by-step index query
 * are built inline here. Every query runs through databaseAccessor.run. The list-based reads hand
 * their ID lists to QueryUtils helpers together with a lambda that queries one sublist.
 */
package com.zaldaria.tm4j.core.testexecutionstep.repository;

import com.zaldaria.tm4j.common.dto.mapping.TestExecutionStepIndexProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.mapping.TestExecutionStepProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepIndexProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.testexecutionstep.dto.TestExecutionStepDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_SCRIPT_RESULT;

@Repository
public class TestExecutionStepRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public TestExecutionStepRepository(DatabaseAccessor databaseAccessor,
                                       QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    public List<TestExecutionStepProjectionDTO> findTestExecutionStepByTestExecutionIds(List<Integer> testExecutionIds) {
        return FindTestExecutionStepByTestExecutionIds.run(databaseAccessor, testExecutionIds);
    }

    public void deleteTestExecutionStepByIds(List<Integer> testExecutionStepIds) {
        DeleteTestExecutionStepByIds.run(databaseAccessor, testExecutionStepIds);
    }

    /**
     * Inserts one step for a test execution and returns the generated id read back by
     * executeWithKey. The source script type is stored as its toString text, so a null type throws
     * NullPointerException before any insert runs.
     */
    public Integer createTestExecutionStep(TestExecutionStepDTO testExecutionStepDTO) {
        // Columns and values are matched by position, so adding or reordering a column means
        // changing both lists together. testExecutionId is written to testResultId, and
        // testExecutionStatusId is written to statusId.
        return databaseAccessor.run(connection ->
                (Integer) connection.insert(TEST_SCRIPT_RESULT)
                        .columns(
                                TEST_SCRIPT_RESULT.sourceScriptId(),
                                TEST_SCRIPT_RESULT.sourceScriptType(),
                                TEST_SCRIPT_RESULT.parameterSetId(),
                                TEST_SCRIPT_RESULT.index(),
                                TEST_SCRIPT_RESULT.description(),
                                TEST_SCRIPT_RESULT.testData(),
                                TEST_SCRIPT_RESULT.expectedResult(),
                                TEST_SCRIPT_RESULT.testResultId(),
                                TEST_SCRIPT_RESULT.statusId()
                        )
                        .values(
                                testExecutionStepDTO.getSourceScriptId(),
                                testExecutionStepDTO.getSourceScriptType().toString(),
                                testExecutionStepDTO.getParameterSetId(),
                                testExecutionStepDTO.getIndex(),
                                testExecutionStepDTO.getDescription(),
                                testExecutionStepDTO.getTestData(),
                                testExecutionStepDTO.getExpectedResult(),
                                testExecutionStepDTO.getTestExecutionId(),
                                testExecutionStepDTO.getTestExecutionStatusId()
                        )
                        .executeWithKey(TEST_SCRIPT_RESULT.id()));
    }

    /**
     * Overwrites the stored attachments mapping JSON for one step and returns the affected row
     * count, so 0 means no step had that ID.
     */
    public Long updateTestExecutionStepAttachmentsMappingByTestExecutionStepId(Integer testExecutionStepId,
                                                                               String attachmentsMappingJson) {
        return databaseAccessor.run(connection ->
                connection.update(TEST_SCRIPT_RESULT)
                        .set(TEST_SCRIPT_RESULT.stepAttachmentsMapping(), attachmentsMappingJson)
                        .where(TEST_SCRIPT_RESULT.id().eq(testExecutionStepId))
                        .execute()
        );
    }

    /**
     * Returns an iterator over the steps of executions in the given projects. The lambda only
     * builds the query for a connection and a sublist of project IDs, and QueryUtils runs it. The
     * DTO id getter, the TEST_SCRIPT_RESULT id column and chunkSize are passed to the helper
     * alongside the lambda.
     */
    public Iterator<TestExecutionStepProjectionDTO> getTestExecutionStepsByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        // The inner join on testResultId is what makes the project filter possible, because the
        // project ID lives on TEST_RESULT. Steps whose execution row is absent are left out.
        return queryUtils.getPagingIterator(databaseAccessor,
                TestExecutionStepProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(
                        TestExecutionStepProjectionDTOMapping.mappingWithTestExecutionProjectId)
                        .from(TEST_SCRIPT_RESULT)
                        .join(TEST_RESULT)
                        .on(TEST_RESULT.id().eq(TEST_SCRIPT_RESULT.testResultId()))
                        .where(TEST_RESULT.projectId().in(projectIdsPartition)),
                TEST_SCRIPT_RESULT.id(), projectIds, chunkSize);
    }

    /**
     * Keeps only the step-by-step steps of the given executions by comparing the stored source
     * script type text with the constant's name().
     */
    public List<TestExecutionStepIndexProjectionDTO> getTestExecutionStepStepByStepIndexesByExecutionIdsWithoutProjectId(List<Integer> executionIds) {
        return queryUtils.findUsingPartitionFunctionNext(
                executionIdChunk ->
                        databaseAccessor.run(connection ->
                                connection.select(TestExecutionStepIndexProjectionDTOMapping.mapping)
                                        .from(TEST_SCRIPT_RESULT)
                                        .where(TEST_SCRIPT_RESULT.testResultId().in(executionIdChunk)
                                                .and(TEST_SCRIPT_RESULT.sourceScriptType().eq(TestScriptEntity.Type.STEP_BY_STEP.name())))
                                        .fetch()),
                executionIds);
    }
}
