/*
 * Reads and writes the MIGRATION rows that track a migration, each row found by its transferId,
 * through DatabaseAccessor. Creating or rerunning a migration first checks for rows with status
 * IN_PROGRESS in the same new transaction, so a start is refused with ConflictException while
 * another migration is in progress. Status, details and progress updates each run in their own new
 * transaction, wrapped in a Failsafe retry policy for SQLException. Reads return either the shared
 * ZsmaMigrationDetails projection or a bare transferId inside an Optional.
 */
package com.zaldaria.tm4j.core.migration.repository;

import static com.briledex.testmanager.tqlimpl.QTables.MIGRATION;

import com.zaldaria.tm4j.common.exception.ConflictException;
import com.zaldaria.tm4j.common.exception.ValidationException;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.MappingProjection;
import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;

import java.sql.SQLException;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import net.jodah.failsafe.Failsafe;
import net.jodah.failsafe.RetryPolicy;

import org.springframework.stereotype.Repository;

@Repository
public class MigrationRepository {

    /**
     * This is the status string written when a migration starts or reruns, and the in-progress
     * checks filter on it. Rows read through the projection must hold a MigrationStatus constant
     * name, because the projection maps the status with valueOf.
     */
    private static final String IN_PROGRESS_STATUS = "IN_PROGRESS";
    /**
     * The policy retries only when a SQLException is thrown, with at most 3 attempts in total.
     * With Failsafe's default backoff factor of 2, the waits are 500 ms after the first failure
     * and 1000 ms after the second, capped at 1500 ms. A third failure propagates to the caller.
     */
    private static final RetryPolicy<Void> RETRY_POLICY = new RetryPolicy<Void>()
            .handle(SQLException.class)
            .withBackoff(500, 1500, ChronoUnit.MILLIS)
            .withMaxAttempts(3);

    /**
     * These are the columns the projection selects. id is fetched but is not passed into
     * ZsmaMigrationDetails.
     */
    private static final Expression<?>[] migrationColumns = {
            MIGRATION.id,
            MIGRATION.transferId,
            MIGRATION.status,
            MIGRATION.details,
            MIGRATION.progress
    };

    private static final MappingProjection<ZsmaMigrationDetails> migrationDetailsProjection =
            new MappingProjection<ZsmaMigrationDetails>(ZsmaMigrationDetails.class, migrationColumns) {
                @Override
                protected ZsmaMigrationDetails map(Tuple row) {
                    // A status value that is not a MigrationStatus constant name makes valueOf
                    // throw while the row is being mapped.
                    return new ZsmaMigrationDetails(
                            row.get(MIGRATION.transferId),
                            MigrationStatus.valueOf(row.get(MIGRATION.status)),
                            row.get(MIGRATION.details),
                            row.get(MIGRATION.progress));
                }
            };

    private final DatabaseAccessor databaseAccessor;

    @Inject
    public MigrationRepository(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Exposed statically so callers can select MIGRATION rows into the same ZsmaMigrationDetails
     * shape.
     */
    public static MappingProjection<ZsmaMigrationDetails> getProjection() {
        return migrationDetailsProjection;
    }

    public Optional<ZsmaMigrationDetails> findMigrationDetailsByTransferId(String transferId) {
        // fetchOne yields null when no row has this transferId, which becomes an empty Optional.
        return Optional.ofNullable(
                databaseAccessor.run(connection ->
                        connection.select(getProjection())
                                .from(MIGRATION)
                                .where(MIGRATION.transferId.eq(transferId))
                                .fetchOne(),
                OnRollback.NOOP));
    }

    public Optional<String> findLastInProgressMigration() {
        // Returns the transferId of a row whose status is IN_PROGRESS, or empty when no such row
        // exists.
        return Optional.ofNullable(
                databaseAccessor.run(connection ->
                        connection.select(MIGRATION.transferId)
                                .from(MIGRATION)
                                .where(MIGRATION.status.eq(IN_PROGRESS_STATUS))
                                .fetchOne(),
                OnRollback.NOOP));
    }

    public void tryCreateNewMigration(String transferId) {
        // The conflict check and the insert share one new transaction, so a ConflictException from
        // the check stops the call before any row is written.
        databaseAccessor.runInNewTransaction(connection -> {
            validateIfNoMigrationIsInProgress(connection);
            // A new row starts at progress 1 with an export message. The affected-row count from
            // execute is discarded.
            return connection.insert(MIGRATION)
                    .set(MIGRATION.transferId, transferId)
                    .set(MIGRATION.status, IN_PROGRESS_STATUS)
                    .set(MIGRATION.details, "Exporting server data")
                    .set(MIGRATION.progress, 1)
                    .execute();
            },
            OnRollback.NOOP);
    }

    public void tryRerunMigrationImport(String transferId) {
        databaseAccessor.runInNewTransaction(connection -> {
            validateIfNoMigrationIsInProgress(connection);
            // This lookup runs after the conflict check, so a rerun is refused while any migration
            // is in progress, including this one.
            Integer migrationId = connection.select(MIGRATION.id)
                    .from(MIGRATION)
                    .where(MIGRATION.transferId.eq(transferId))
                    .fetchOne();
            // A rerun needs an existing row; an unknown transferId ends the transaction with
            // ValidationException and nothing is updated.
            if (migrationId == null) {
                throw new ValidationException(String.format("Migration with transferId=%s does not exist", transferId));
            }
            // The existing row is reset to IN_PROGRESS at progress 50 rather than 1, keeping the
            // same transferId.
            return connection.update(MIGRATION)
                    .set(MIGRATION.status, IN_PROGRESS_STATUS)
                    .set(MIGRATION.details, "Rerunning import")
                    .set(MIGRATION.progress, 50)
                    .where(MIGRATION.id.eq(migrationId))
                    .execute();
            },
            OnRollback.NOOP);
    }

    /**
     * Fetches every in-progress transferId rather than one, so the message can name them all. For
     * example, rows "a" and "b" give "transferId=a,b".
     */
    private void validateIfNoMigrationIsInProgress(DatabaseConnection connection) {
        List<String> list = connection.select(MIGRATION.transferId)
                .from(MIGRATION)
                .where(MIGRATION.status.eq(IN_PROGRESS_STATUS))
                .fetch();
        if (!list.isEmpty()) {
            throw new ConflictException(String.format("A migration with transferId=%s is already in progress", String.join(",", list)));
        }
    }

    /**
     * Only status and details change here; the stored progress keeps its last value.
     */
    public void failMigrationByTransferId(String transferId, String details) {
        Failsafe.with(RETRY_POLICY)
                .run(() -> setMigrationStatusWithRetry(transferId, MigrationStatus.FAILED, details));
    }

    public void setMigrationStatus(String transferId, ZsmaMigrationDetails migrationDetails) {
        Failsafe.with(RETRY_POLICY)
                .run(() -> setMigrationStatusWithRetry(transferId, migrationDetails));
    }

    /**
     * migrationDetails and its status must be non-null, because name() is called on the status. An
     * unknown transferId updates zero rows without an error.
     */
    private void setMigrationStatusWithRetry(String transferId, ZsmaMigrationDetails migrationDetails) {
        databaseAccessor.runInNewTransaction(connection ->
                connection.update(MIGRATION)
                        .set(MIGRATION.status, migrationDetails.getMigrationStatus().name())
                        .set(MIGRATION.details, migrationDetails.getDetails())
                        .set(MIGRATION.progress, migrationDetails.getProgress())
                        .where(MIGRATION.transferId.eq(transferId))
                        .execute(),
                OnRollback.NOOP);
    }

    private void setMigrationStatusWithRetry(String transferId, MigrationStatus migrationStatus, String details) {
        // This is the overload used for failures: it writes the status name and the details text
        // but leaves progress untouched.
        databaseAccessor.runInNewTransaction(connection ->
                        connection.update(MIGRATION)
                                .set(MIGRATION.status, migrationStatus.name())
                                .set(MIGRATION.details, details)
                                .where(MIGRATION.transferId.eq(transferId))
                                .execute(),
                OnRollback.NOOP);
    }

    /**
     * Retries follow the same policy as the status updates, up to 3 attempts on SQLException.
     */
    public void setMigrationMessage(String transferId, String message) {
        Failsafe.with(RETRY_POLICY)
                .run(() -> setMigrationMessageWithRetry(transferId, message));
    }

    private void setMigrationMessageWithRetry(String transferId, String message) {
        // Only the details column is written; status and progress stay as stored.
        databaseAccessor.runInNewTransaction(connection ->
                        connection.update(MIGRATION)
                                .set(MIGRATION.details, message)
                                .where(MIGRATION.transferId.eq(transferId))
                                .execute(),
                OnRollback.NOOP);
    }
}
