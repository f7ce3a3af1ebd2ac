/*
 * Upgrade task for model version 99 that deletes every attachment row whose file name is null and
 * records a change history entry for each deleted row. upgrade migrates the attachment entity and
 * reaches the database through the entity manager of any stored attachment, skipping the work when
 * none exists. The affected rows are read first and then deleted in one statement. Their captured
 * data drives the history inserts, all in one transaction that commits together or rolls back.
 * Each entry is tied to the test case, test cycle or test plan that owned the attachment; step
 * attachments resolve to their test case through the step's script.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.common.dto.mapping.AttachmentProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.AttachmentProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.briledex.testmanager.tqlimpl.QTables;
import com.briledex.testmanager.utils.DateUtils;
import com.querydsl.sql.SQLQuery;

import java.util.List;
import java.util.Objects;

import net.java.ao.EntityManager;
import net.java.ao.Query;

import org.apache.commons.lang3.tuple.Pair;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ATTACHMENT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CHANGE_HISTORY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CHANGE_HISTORY_ITEM;
import static com.briledex.testmanager.tqlimpl.QTables.STEP;
import static com.briledex.testmanager.tqlimpl.QTables.STEP_BY_STEP_SCRIPT;

public class UT_99_RemoveAttachmentsWithoutFileName implements ActiveObjectsUpgradeTask {
    /**
     * Field name written to the history item for attachments that do not belong to a step.
     */
    private static final String CHANGE_HISTORY_ITEM_FIELD_NAME = "ATTACHMENT";
    /**
     * Fixed user key stored on every history record this task writes.
     */
    private static final String CHANGE_HISTORY_USER_KEY = "Zephyr Scale Upgrade Task";
    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_99_RemoveAttachmentsWithoutFileName.class);
    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_99_RemoveAttachmentsWithoutFileName(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("99");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        ao.migrate(AttachmentEntity.class);
        EntityManager entityManager = loadEntityManager(ao);

        if (entityManager != null) {
            runMigration(entityManager);
        }

        log.end();
    }

    private void runMigration(EntityManager entityManager) {
        long start = System.currentTimeMillis();
        // try-with-resources closes the connection whether the migration succeeds or fails; any
        // failure is logged and rethrown wrapped, so the upgrade stops.
        try (DatabaseConnection connection = databaseConnectionConverter.convert(entityManager.getProvider()
                .getConnection())) {
            deleteAttachmentsWithoutFileName(connection);
        } catch (Exception e) {
            log.debug("Exception while deleting attachments with filename null: ", e);
            throw new RuntimeException(e);
        }
        log.debug(String.format("SUCCESS: all of the invalid attachments were deleted in %dms",
                System.currentTimeMillis() - start));
    }

    private void deleteAttachmentsWithoutFileName(DatabaseConnection connection) {
        try {
            // Auto commit is switched off so the delete and all history inserts commit together;
            // on any runtime exception everything is rolled back before the exception propagates.
            connection.setAutoCommit(false);
            removeAttachmentsWithFileNameNull(connection);
            connection.commit();
        } catch (Exception e) {
            connection.rollback();
            throw e;
        }
    }

    private void removeAttachmentsWithFileNameNull(DatabaseConnection connection) {
        // Fetched before the delete because the rows, with their names and owner ids, are gone
        // afterward, and the history records are built from this list.
        List<AttachmentProjectionDTO> attachmentsWithoutFileName = connection
                .select(AttachmentProjectionDTOMapping.attachmentMapping)
                .from(ATTACHMENT)
                .where(ATTACHMENT.fileName().isNull())
                .fetch();

        connection.delete(ATTACHMENT)
                .where(ATTACHMENT.fileName().isNull())
                .execute();

        if (!attachmentsWithoutFileName.isEmpty()) {
            // Runs inside the same transaction as the delete, so a failing history insert undoes
            // the deletion as well.
            attachmentsWithoutFileName.forEach(attachmentProjectionDTO -> createChangeHistory(connection, attachmentProjectionDTO));
        } else {
            log.debug("No attachments without fileName found. Migration finishes.");
        }
    }

    private void createChangeHistory(DatabaseConnection connection, AttachmentProjectionDTO attachmentProjectionDTO) {
        // Step attachments name the step by its index in the field name; others use the plain
        // field name.
        String fieldName;
        if (isStepAttachment(attachmentProjectionDTO)) {
            Integer stepIndex = getStepIndexFromStepAttachment(connection, attachmentProjectionDTO);
            if (Objects.isNull(stepIndex)) {
                log.debug("Not creating change history record for step attachment deletion, because of lacking step index.");
                return;
            }
            // Example: a step with index 2 gives TEST_SCRIPT.STEP.ATTACHMENT.REMOVED {"step":2}.
            fieldName = "TEST_SCRIPT.STEP.ATTACHMENT.REMOVED {\"step\":" + stepIndex + "}";
        } else {
            fieldName = CHANGE_HISTORY_ITEM_FIELD_NAME;
        }
        // A null result means no owner could be found; that attachment is still deleted but gets
        // no history record.
        Pair<Integer, ChangeHistoryEntity.HistorySource> attachmentEntityIdAndType = getAttachmentSourceEntityIdAndSourceType(connection,
                attachmentProjectionDTO);
        if (Objects.isNull(attachmentEntityIdAndType)) {
            log.debug("Not creating change history record for attachment deletion, because it has no corresponding entity id.");
            return;
        }
        Integer entityId = attachmentEntityIdAndType.getLeft();
        String source = attachmentEntityIdAndType.getRight().toString();
        // The generated id of the new history row is read back so the item below can point to it.
        Integer changeHistoryId = (Integer) connection.insert(CHANGE_HISTORY)
                .columns(CHANGE_HISTORY.source(), CHANGE_HISTORY.sourceId(), CHANGE_HISTORY.type(),
                        CHANGE_HISTORY.historyDate(), CHANGE_HISTORY.userKey())
                .values(source,
                        entityId,
                        ChangeHistoryEntity.HistoryType.ATTACHMENT.toString(),
                        DateUtils.getCurrentUTCDate(),
                        CHANGE_HISTORY_USER_KEY)
                .executeWithKey(CHANGE_HISTORY.id());

        // The item keeps the attachment name as the original value and null as the new value,
        // marking a removal.
        connection.insert(CHANGE_HISTORY_ITEM)
                .columns(CHANGE_HISTORY_ITEM.changeHistoryId(), CHANGE_HISTORY_ITEM.fieldName(),
                        CHANGE_HISTORY_ITEM.originalValue(), CHANGE_HISTORY_ITEM.newValue())
                .values(changeHistoryId, fieldName, attachmentProjectionDTO.getName(), null)
                .executeWithKey(CHANGE_HISTORY_ITEM.id());
    }

    private Pair<Integer, ChangeHistoryEntity.HistorySource> getAttachmentSourceEntityIdAndSourceType(DatabaseConnection connection,
                                                                                                     AttachmentProjectionDTO attachment) {
        // Owners are checked in a fixed order: test case, then test cycle (recorded with the
        // TEST_RUN source), then test plan, then step, and the first non-null id wins. A step id
        // is resolved to its test case, and null is returned when nothing matches.
        if (attachment.getTestCaseId() != null) {
            return Pair.of(attachment.getTestCaseId(), ChangeHistoryEntity.HistorySource.TEST_CASE);
        } else if (attachment.getTestCycleId() != null) {
            return Pair.of(attachment.getTestCycleId(), ChangeHistoryEntity.HistorySource.TEST_RUN);
        } else if (attachment.getTestPlanId() != null) {
            return Pair.of(attachment.getTestPlanId(), ChangeHistoryEntity.HistorySource.TEST_PLAN);
        } else if (attachment.getStepId() != null) {
            Integer testCaseId = getTestCaseIdFromStepId(connection, attachment.getStepId());
            if (testCaseId != null) {
                return Pair.of(testCaseId, ChangeHistoryEntity.HistorySource.TEST_CASE);
            }
        }
        return null;
    }

    private boolean isStepAttachment(AttachmentProjectionDTO attachmentProjectionDTO) {
        // Decides only the field name format; the owner lookup still checks the test case, cycle
        // and plan ids before the step id.
        return attachmentProjectionDTO.getStepId() != null;
    }

    private EntityManager loadEntityManager(ActiveObjects ao) {
        AttachmentEntity[] entities = ao.find(AttachmentEntity.class, Query.select().limit(1));
        if (entities.length > 0) {
            return entities[0].getEntityManager();
        }
        return null;
    }

    private Integer getStepIndexFromStepAttachment(DatabaseConnection connection, AttachmentProjectionDTO attachment) {
        // Returns null when no step has the attachment's step id, and the caller then skips the
        // history record.
        return connection.select(QTables.STEP.index())
                .from(QTables.STEP)
                .where(QTables.STEP.id().eq(attachment.getStepId()))
                .fetchOne();
    }

    private Integer getTestCaseIdFromStepId(DatabaseConnection connection, Integer stepId) {
        // Joins the step to its script and the script to the test case that uses it, matching the
        // case's script type column against the step-by-step script table name. fetchOne yields
        // null when no case matches.
        return ((SQLQuery<Integer>) connection
                .select(TQLTables.TEST_CASE.id())
                .from(STEP)
                .innerJoin(STEP_BY_STEP_SCRIPT).on(QTables.STEP.stepByStepScriptId().eq(QTables.STEP_BY_STEP_SCRIPT.id()))
                .innerJoin(TQLTables.TEST_CASE)
                .on(TQLTables.TEST_CASE.testScriptId().eq(QTables.STEP_BY_STEP_SCRIPT.id())
                        .and(TQLTables.TEST_CASE.testScriptType().eq("AO_4D28DD_STEP_BY_STEP_SCRIPT")))
                .where(QTables.STEP.id().eq(stepId)))
                .fetchOne();
    }
}
