/*
 * Reads, creates and deletes attachment-table rows with Querydsl queries run by the injected
 * DatabaseAccessor. Lookups by lists of owner ids give a per-partition query and the full id list
 * to the static QueryUtils partition helpers. The two iterator methods use the injected QueryUtils
 * instance's paging iterator, keyed by attachment id. Both permanent-attachment queries share one
 * filter: the project is in the list, at least one owning entity is set, the row is not temporary,
 * and no archived test plan is linked.
 */
package com.zaldaria.tm4j.core.attachment.repository;

import com.zaldaria.tm4j.common.dto.projections.AttachmentProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.attachment.dto.StepAttachmentChangeHistoryDataDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.common.dto.mapping.AttachmentProjectionDTOMapping.attachmentMapping;
import static com.zaldaria.tm4j.common.dto.mapping.AttachmentProjectionDTOMapping.attachmentWithStepAttachmentMapping;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ATTACHMENT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_SCRIPT_RESULT;
import static com.briledex.testmanager.tqlimpl.QTables.STEP;
import static com.briledex.testmanager.tqlimpl.QTables.STEP_BY_STEP_SCRIPT;
import static com.querydsl.core.types.Projections.bean;

@Repository
public class AttachmentRepository {

    private final DatabaseAccessor databaseAccessor;
    /**
     * This instance is needed only for getPagingIterator; the partition helpers are called
     * statically.
     */
    private final QueryUtils queryUtils;

    @Inject
    public AttachmentRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * The query filters only on the ids it receives from the helper and matches them against
     * testResultId.
     */
    public List<AttachmentProjectionDTO> findAttachmentByTestExecutionIds(List<Integer> testExecutionIds) {
        return QueryUtils.findUsingPartitionFunction(testExecutionIdsPartition -> databaseAccessor.run(connection -> connection
                .select(attachmentMapping)
                .from(ATTACHMENT)
                .where(ATTACHMENT.testResultId().in(testExecutionIdsPartition))
                .fetch()), testExecutionIds);
    }

    public List<AttachmentProjectionDTO> findAttachmentByTestExecutionStepIds(List<Integer> testExecutionStepIds) {
        return QueryUtils.findUsingPartitionFunction(testExecutionStepIdsPartition -> databaseAccessor.run(connection -> connection
                .select(attachmentMapping)
                .from(ATTACHMENT)
                .where(ATTACHMENT.testScriptResultId().in(testExecutionStepIdsPartition))
                .fetch()), testExecutionStepIds);
    }

    /**
     * No partitioning here; several rows can share a file name and every matching row is returned.
     */
    public List<AttachmentProjectionDTO> findAttachmentsByFileName(String fileName) {
        return databaseAccessor.run(connection -> connection
                .select(attachmentMapping)
                .from(ATTACHMENT)
                .where(ATTACHMENT.fileName().eq(fileName))
                .fetch());
    }

    /**
     * Only issues row deletes on the attachment table; nothing here touches related step mapping
     * columns.
     */
    public void deleteAttachmentByIds(List<Integer> attachmentIds) {
        QueryUtils.deleteUsingPartitionFunction(attachmentIdsPartition ->
                databaseAccessor.run(connection -> connection
                        .delete(ATTACHMENT)
                        .where(ATTACHMENT.id().in(attachmentIdsPartition))
                        .execute()), attachmentIds);
    }

    /**
     * Filters on testRunId, the column that findAttachmentByIds exposes as testCycleId.
     */
    public List<AttachmentProjectionDTO> findAttachmentByTestCycleIds(List<Integer> testCycleIds) {
        return QueryUtils.findUsingPartitionFunction(testCycleIdsPartition -> databaseAccessor.run(connection -> connection
                .select(attachmentMapping)
                .from(ATTACHMENT)
                .where(ATTACHMENT.testRunId().in(testCycleIdsPartition))
                .fetch()), testCycleIds);
    }

    public List<AttachmentProjectionDTO> findAttachmentByTestCaseIds(List<Integer> testCaseIds) {
        return QueryUtils.findUsingPartitionFunction(testCaseIdsPartition -> databaseAccessor.run(connection -> connection
                .select(attachmentMapping)
                .from(ATTACHMENT)
                .where(ATTACHMENT.testCaseId().in(testCaseIdsPartition))
                .fetch()), testCaseIds);
    }

    public List<AttachmentProjectionDTO> findAttachmentByTestCaseStepIds(List<Integer> testCaseStepIds) {
        return QueryUtils.findUsingPartitionFunction(testCaseStepIdsPartition -> databaseAccessor.run(connection -> connection
                .select(attachmentMapping)
                .from(ATTACHMENT)
                .where(ATTACHMENT.stepId().in(testCaseStepIdsPartition))
                .fetch()), testCaseStepIds);
    }

    /**
     * The inner join returns only steps that own at least one listed attachment, and a step owning
     * two listed attachments comes back twice; each bean carries the step id and its raw
     * stepAttachmentsMapping value.
     */
    public List<TestExecutionStepProjectionDTO> findRelatedTestExecutionStepByAttachmentIds(List<Integer> attachmentIds) {
        return QueryUtils.findUsingPartitionFunction(attachmentIdsPartition -> databaseAccessor.run(connection -> connection
                .select(bean(TestExecutionStepProjectionDTO.class,
                        TEST_SCRIPT_RESULT.id().as("id"),
                        TEST_SCRIPT_RESULT.stepAttachmentsMapping().as("attachmentsMapping")
                ))
                .from(TEST_SCRIPT_RESULT)
                .join(ATTACHMENT)
                .on(TEST_SCRIPT_RESULT.id().eq(ATTACHMENT.testScriptResultId()))
                .where(ATTACHMENT.id().in(attachmentIdsPartition)).fetch()
        ), attachmentIds);
    }

    /**
     * Uses its own projection instead of attachmentMapping, so only the eight listed columns are
     * set and testRunId lands in testCycleId. Execution ids, file size and MIME type are not
     * filled by this query.
     */
    public List<AttachmentProjectionDTO> findAttachmentByIds(List<Integer> attachmentIds) {
        return QueryUtils.findUsingPartitionFunction(attachmentIdsPartition -> databaseAccessor.run(connection -> connection
                .select(bean(AttachmentProjectionDTO.class,
                        ATTACHMENT.id().as("id"),
                        ATTACHMENT.testCaseId().as("testCaseId"),
                        ATTACHMENT.testPlanId().as("testPlanId"),
                        ATTACHMENT.testRunId().as("testCycleId"),
                        ATTACHMENT.stepId().as("stepId"),
                        ATTACHMENT.fileName().as("fileName"),
                        ATTACHMENT.name().as("name"),
                        ATTACHMENT.temporary().as("temporary")
                ))
                .from(ATTACHMENT)
                .where(ATTACHMENT.id().in(attachmentIdsPartition)).fetch()
        ), attachmentIds);
    }

    /**
     * Walks from the attachment to its step, then the step-by-step script, then the test case
     * whose testScriptType matches the given literal. Only the argument's id is read. Because the
     * attachment row itself is joined, this must run before that row is deleted, or fetchOne finds
     * nothing and returns null. Querydsl's fetchOne also throws if more than one row matches.
     */
    public StepAttachmentChangeHistoryDataDTO findDeletedStepAttachmentDataForChangeHistory(AttachmentProjectionDTO attachment) {
        return databaseAccessor.run(connection -> connection
                .select(bean(StepAttachmentChangeHistoryDataDTO.class,
                        TEST_CASE.id().as("testCaseId"),
                        STEP.index().as("stepIndex")
                ))
                .from(ATTACHMENT)
                .innerJoin(STEP)
                .on(ATTACHMENT.stepId().eq(STEP.id()))
                .innerJoin(STEP_BY_STEP_SCRIPT)
                .on(STEP.stepByStepScriptId().eq(STEP_BY_STEP_SCRIPT.id()))
                .innerJoin(TEST_CASE)
                .on(TEST_CASE.testScriptId().eq(STEP_BY_STEP_SCRIPT.id())
                        .and(TEST_CASE.testScriptType().eq("AO_4D28DD_STEP_BY_STEP_SCRIPT")))
                .where(ATTACHMENT.stepId().isNotNull())
                .where(ATTACHMENT.id().eq(attachment.getId()))
                .fetchOne()
        );
    }

    /**
     * Columns and values pair by position, so reordering one list without the other writes data
     * into the wrong columns. The DTO's execution id goes to testResultId, its execution step id
     * to testScriptResultId and its cycle id to testRunId. The id column is left out so the
     * database supplies it, and executeWithKey returns that key cast to Integer.
     */
    public Integer createAttachment(AttachmentProjectionDTO attachmentProjectionDTO) {
        return databaseAccessor.run(connection -> (Integer) connection
                .insert(ATTACHMENT)
                .columns(ATTACHMENT.testCaseId(), ATTACHMENT.testResultId(),
                        ATTACHMENT.testScriptResultId(), ATTACHMENT.testPlanId(),
                        ATTACHMENT.testRunId(), ATTACHMENT.stepId(),
                        ATTACHMENT.fileName(), ATTACHMENT.name(), ATTACHMENT.temporary(),
                        ATTACHMENT.fileSize(), ATTACHMENT.mimeType(),
                        ATTACHMENT.createdOn(), ATTACHMENT.projectId(), ATTACHMENT.userKey())
                .values(attachmentProjectionDTO.getTestCaseId(),
                        attachmentProjectionDTO.getTestExecutionId(), attachmentProjectionDTO.getTestExecutionStepId(),
                        attachmentProjectionDTO.getTestPlanId(), attachmentProjectionDTO.getTestCycleId(),
                        attachmentProjectionDTO.getStepId(), attachmentProjectionDTO.getFileName(),
                        attachmentProjectionDTO.getName(), attachmentProjectionDTO.isTemporary(),
                        attachmentProjectionDTO.getFileSize(), attachmentProjectionDTO.getMimeType(),
                        attachmentProjectionDTO.getCreatedOn(), attachmentProjectionDTO.getProjectId(),
                        attachmentProjectionDTO.getUserKey())
                .executeWithKey(ATTACHMENT.id())
        );
    }

    /**
     * The paging helper receives the id getter, the id column and a query builder that filters on
     * whichever id partition it is handed; no chunk size is passed here, unlike the
     * permanent-attachment variant.
     */
    public Iterator<AttachmentProjectionDTO> getAttachmentsByIds(List<Integer> attachmentIds) {
        return queryUtils.getPagingIterator(
                databaseAccessor,
                AttachmentProjectionDTO::getId,
                (connection, attachmentIdsPartition) -> connection
                        .select(attachmentMapping)
                        .from(ATTACHMENT)
                        .where(ATTACHMENT.id().in(attachmentIdsPartition)),
                ATTACHMENT.id(),
                attachmentIds
        );
    }

    /**
     * The where arguments are ANDed, and the left joins keep attachments with no matching
     * execution step or plan. For example, with testPlanId null no plan joins, so
     * TEST_PLAN.archived is null and the row is kept. A row on a plan with archived true is
     * dropped, as is any temporary or ownerless row.
     */
    public Iterator<AttachmentProjectionDTO> getPermanentAttachmentsWithStepAttachmentMappingsByProjectIds(
            List<Integer> projectIds, Integer chunkSize) {
        // Here the partitioned list is project ids, while paging is still keyed by attachment id;
        // chunkSize is passed straight to the helper.
        return queryUtils.getPagingIterator(
                databaseAccessor,
                AttachmentProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection
                        .select(attachmentWithStepAttachmentMapping)
                        .from(ATTACHMENT)
                        .leftJoin(TEST_SCRIPT_RESULT)
                        .on(TEST_SCRIPT_RESULT.id().eq(ATTACHMENT.testScriptResultId()))
                        .leftJoin(TEST_PLAN)
                        .on(TEST_PLAN.id().eq(ATTACHMENT.testPlanId()))
                        .where(
                                ATTACHMENT.projectId().in(projectIdsPartition),
                                entitiesNotNull(),
                                ATTACHMENT.temporary().isFalse(),
                                TEST_PLAN.archived().isFalse().or(TEST_PLAN.archived().isNull())
                        ),
                ATTACHMENT.id(),
                projectIds,
                chunkSize
        );
    }

    // Attachment is linked to at least one owning entity
    private Predicate entitiesNotNull() {
        // anyOf ORs the six null checks; both permanent-attachment queries reuse it, so they agree
        // on what counts as owned.
        return ExpressionUtils.anyOf(
                ATTACHMENT.stepId().isNotNull(),
                ATTACHMENT.testCaseId().isNotNull(),
                ATTACHMENT.testResultId().isNotNull(),
                ATTACHMENT.testRunId().isNotNull(),
                ATTACHMENT.testScriptResultId().isNotNull(),
                ATTACHMENT.testPlanId().isNotNull()
        );
    }

    /**
     * Uses the same filter as the iterator method, but in one query over the whole projectIds
     * list, with no execution-step join and no DISTINCT. A file name shared by several rows is
     * returned once per row.
     */
    public List<String> getPermanentAttachmentsFileNamesByProjectIds(List<Integer> projectIds) {
        return databaseAccessor.run(connection -> connection
                .select(ATTACHMENT.fileName())
                .from(ATTACHMENT)
                .leftJoin(TEST_PLAN)
                .on(TEST_PLAN.id().eq(ATTACHMENT.testPlanId()))
                .where(ATTACHMENT.projectId().in(projectIds),
                        entitiesNotNull(),
                        ATTACHMENT.temporary().isFalse(),
                        TEST_PLAN.archived().isFalse().or(TEST_PLAN.archived().isNull())
                )
                .fetch());
    }

    /**
     * These rows, which have no project id, can never satisfy the projectId IN filter used by the
     * permanent-attachment queries.
     */
    public List<String> getRichTextAttachmentsFileNames() {
        return databaseAccessor.run(connection -> connection
                .select(ATTACHMENT.fileName())
                .from(ATTACHMENT)
                .where(ATTACHMENT.projectId().isNull())
                .fetch());
    }
}
