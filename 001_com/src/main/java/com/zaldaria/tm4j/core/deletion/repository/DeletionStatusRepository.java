/*
 * Writes and reads rows of the deletion-status table through the pocketknife DatabaseAccessor
 * using QueryDSL. createDeletionStatus inserts a row and returns its generated id.
 * updateDeletionStatus takes that id and applies the partial changes described by a
 * DeletionStatusUpdateDTO. getDeleteStatusIdByStatus looks up a row by its current state, and
 * getLastStatus maps the row with the highest id to a response DTO.
 */
package com.zaldaria.tm4j.core.deletion.repository;

import com.zaldaria.tm4j.common.dto.mapping.ExecutionDeletionStatusResponseDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.ExecutionDeletionStatusResponseDTO;
import com.zaldaria.tm4j.core.deletion.dto.DeletionStatus;
import com.zaldaria.tm4j.core.deletion.dto.DeletionStatusUpdateDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;
import com.briledex.testmanager.tqlimpl.QTables;
import com.briledex.testmanager.utils.DateUtils;
import com.querydsl.sql.dml.SQLUpdateClause;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class DeletionStatusRepository {


    private final DatabaseAccessor databaseAccessor;

    @Inject
    public DeletionStatusRepository(final DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Runs in its own transaction, separate from any the caller holds. startedAt and createdOn
     * each take a separate current-UTC call, so the two values can differ slightly. The generated
     * id is returned.
     */
    public Integer createDeletionStatus(DeletionStatus deletionStatus, String userKey, int testResultRecords) {
        return databaseAccessor.runInNewTransaction(connection ->
                connection.insert(QTables.DELETION_STATUS)
                        .set(QTables.DELETION_STATUS.status, deletionStatus.name())
                        .set(QTables.DELETION_STATUS.createdBy, userKey)
                        .set(QTables.DELETION_STATUS.startedAt, DateUtils.getCurrentUTCDate())
                        .set(QTables.DELETION_STATUS.createdOn, DateUtils.getCurrentUTCDate())
                        .set(QTables.DELETION_STATUS.testResultRecords, testResultRecords)
                        .executeWithKey(QTables.DELETION_STATUS.id)
        );
    }

    /**
     * Returns the id of the first matching row, or null when none has that state. With no ORDER
     * BY, the row chosen among several matches is left to the database.
     */
    public Integer getDeleteStatusIdByStatus(DeletionStatus status) {
        return databaseAccessor.run(connection ->
                connection.select(QTables.DELETION_STATUS.id)
                        .from(QTables.DELETION_STATUS)
                        .where(QTables.DELETION_STATUS.status.eq(status.name()))
                        .fetchFirst()
        );
    }

    /**
     * Only columns with a value in the DTO are added to the UPDATE. If none are, no SQL runs and
     * -1 is returned. Otherwise the result is the number of rows changed. For example, a DTO
     * holding only progress 50 sets progress to 50 and stamps updatedOn for the matching id,
     * returning 1 if that row exists and 0 if it does not.
     */
    public Long updateDeletionStatus(final int deletionStatusId, final DeletionStatusUpdateDTO deletionStatusUpdateDTO) {
        return databaseAccessor.run(connection -> {
            SQLUpdateClause updateClause = connection.update(QTables.DELETION_STATUS);
            if (deletionStatusUpdateDTO.getStatus() != null) {
                updateClause.set(QTables.DELETION_STATUS.status, deletionStatusUpdateDTO.getStatus().name());
            }
            if (deletionStatusUpdateDTO.isUpdateFinishedAt()) {
                updateClause.set(QTables.DELETION_STATUS.finishedAt, DateUtils.getCurrentUTCDate());
            }
            if (deletionStatusUpdateDTO.getProgress() != null) {
                updateClause.set(QTables.DELETION_STATUS.progress, deletionStatusUpdateDTO.getProgress());
            }
            // The emptiness check has to come before updatedOn is set, since adding updatedOn
            // would always make the clause non-empty.
            if (!updateClause.isEmpty()) {
                return updateClause.set(QTables.DELETION_STATUS.updatedOn, DateUtils.getCurrentUTCDate())
                        .where(QTables.DELETION_STATUS.id.eq(deletionStatusId))
                        .execute();
            }
            return -1L;
        });
    }

    /**
     * Descending id order makes the most recently inserted run win. The method returns null when
     * the table is empty, and OnRollback.NOOP means nothing extra happens on rollback.
     */
    public ExecutionDeletionStatusResponseDTO getLastStatus() {
        return databaseAccessor.run(connection ->
                connection.select(ExecutionDeletionStatusResponseDTOMapping.mapping)
                        .from(QTables.DELETION_STATUS)
                        .orderBy(QTables.DELETION_STATUS.id.desc())
                        .fetchFirst(),
                OnRollback.NOOP
        );
    }
}
