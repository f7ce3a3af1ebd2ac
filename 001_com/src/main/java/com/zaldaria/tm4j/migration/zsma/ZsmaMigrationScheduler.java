/*
 * Starts and tracks server-to-cloud migrations. Each entry point first checks the cloud's health
 * and version. It then registers a new transfer id while holding a cluster-wide lock, and submits
 * the long work to MigrationConcurrency so the caller gets the id back at once. A scheduled
 * MigrationProgressJob polls the cloud and reports back through four callbacks. Those callbacks
 * persist each status through MigrationEntityService, cache it in cloudStatusMap, and cancel
 * polling once the migration ends. getMigrationDetails reads the cache first and otherwise asks
 * the cloud or the server record.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.common.exception.ConflictException;
import com.zaldaria.tm4j.common.utils.versioncheck.AppVersionChecker;
import com.zaldaria.tm4j.core.migration.service.MigrationEntityService;
import com.zaldaria.tm4j.core.migrationusermap.service.MigrationUserMapService;
import com.zaldaria.tm4j.migration.zsma.client.CloudClient;
import com.atlassian.beehive.ClusterLock;
import com.atlassian.beehive.ClusterLockService;
import com.atlassian.jira.exception.NotFoundException;
import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import static java.lang.String.format;

@Component
public class ZsmaMigrationScheduler {
    /**
     * Derived from the class name, so every cluster node asks ClusterLockService for the same lock
     * and only one node at a time can register a migration.
     */
    static final String LOCK_NAME = ZsmaMigrationScheduler.class.getName() + "_MIGRATION_LOCK";
    private static final Logger LOG = LoggerFactory.getLogger(ZsmaMigrationScheduler.class);
    private final ZsmaMigrationService zsmaMigrationService;
    private final PreUploadedAttachmentsService preUploadedAttachmentsService;
    private final MigrationEntityService migrationEntityService;
    private final MigrationConcurrency migrationConcurrency;
    private final ClusterLockService clusterLockService;
    private final CloudClient cloudClient;
    /**
     * Holds the latest cloud-reported details per transferId while a progress job is polling.
     * Entries are added on each status update and removed on finish, failure or exception, so
     * ended migrations fall back to a persisted or cloud lookup.
     */
    private final ConcurrentHashMap<String, ZsmaMigrationDetails> cloudStatusMap = new ConcurrentHashMap<>();
    private final AppVersionChecker appVersionChecker;
    private final MigrationUserMapService migrationUserMapService;

    @Inject
    public ZsmaMigrationScheduler(ZsmaMigrationService zsmaMigrationService,
                                  PreUploadedAttachmentsService preUploadedAttachmentsService,
                                  MigrationEntityService migrationEntityService,
                                  MigrationConcurrency migrationConcurrency,
                                  ClusterLockService clusterLockService,
                                  CloudClient cloudClient,
                                  AppVersionChecker appVersionChecker,
                                  MigrationUserMapService migrationUserMapService) {
        this.zsmaMigrationService = zsmaMigrationService;
        this.preUploadedAttachmentsService = preUploadedAttachmentsService;
        this.migrationEntityService = migrationEntityService;
        this.migrationConcurrency = migrationConcurrency;
        this.clusterLockService = clusterLockService;
        this.cloudClient = cloudClient;
        this.appVersionChecker = appVersionChecker;
        this.migrationUserMapService = migrationUserMapService;
    }

    /**
     * Returns the new transferId as soon as the job is queued. Export and upload then run on a
     * MigrationConcurrency thread, so failures there surface only through the migration record,
     * not to this caller.
     */
    public String startMigration(ZsmaMigrationParams migrationParams) {
        String cloudToken = migrationParams.getCloudToken();
        // Both checks run before the lock is taken, so a failing health, version or user-map check
        // throws before any migration record is created.
        cloudPreCheck(cloudToken);
        validateIfMigrationUserMapIsPopulated();

        // Inside the lock, the cloud check runs before the record is created. A second request
        // arriving while the cloud still reports IN_PROGRESS gets a ConflictException and leaves
        // no new record behind.
        String transferId = trySetCurrentMigration(generatedTransferId -> {
            ensureNothingIsRunningOnCloud(cloudToken);
            migrationEntityService.tryCreateNewMigration(generatedTransferId);
        });

        migrationParams.setTransferId(transferId);

        // Polling is scheduled only after startMigrationProcess returns. The cloud is therefore
        // watched only once every file has been exported and uploaded.
        Runnable serverMigrationJob = () -> {
            try {
                zsmaMigrationService.startMigrationProcess(migrationParams);
                // The lambda binds cloudToken, so each poll asks the cloud about the transfer id
                // it is given, using the token from this request.
                Runnable cloudProgressJob = new MigrationProgressJob(tr -> cloudClient.getMigrationDetails(cloudToken, tr),
                        transferId,
                        this::onCloudStatusUpdate,
                        this::onMigrationFinished,
                        this::onMigrationFailed,
                        this::onException);
                migrationConcurrency.scheduleProgressJob(cloudProgressJob);
            } catch (Exception exception) {
                LOG.error("ZSMA exception",exception);
                onException(transferId, exception);
                // onException has already marked the migration failed and cleared the cache. The
                // rethrow only ends the submitted job with an error.
                throw new RuntimeException(exception);
            }
        };

        migrationConcurrency.submitMigrationJob(serverMigrationJob);

        return transferId;
    }

    /**
     * The pre-upload path skips the user-map check and the cloud in-progress check. Its only
     * registration step is creating the migration record with the generated id.
     */
    public String startAttachmentsPreUpload(ZsmaAttachmentsPreUploadParams zsmaAttachmentsPreUploadParams) {
        String cloudToken = zsmaAttachmentsPreUploadParams.getCloudToken();
        cloudPreCheck(cloudToken);

        // The method reference receives the freshly generated UUID, the same value
        // trySetCurrentMigration returns.
        String transferId = trySetCurrentMigration(migrationEntityService::tryCreateNewMigration);

        zsmaAttachmentsPreUploadParams.setTransferId(transferId);

        Runnable attachmentsPreUploadJob = () -> {
            try {
                preUploadedAttachmentsService.startAttachmentsPreUpload(zsmaAttachmentsPreUploadParams);
            } catch (Exception exception) {
                LOG.error("ZSMA exception",exception);
                // No progress job exists for a pre-upload, so it records the failure directly
                // instead of calling onException, which would cancel the progress job.
                migrationEntityService.failMigrationByTransferId(transferId, exception.getMessage());
                throw new RuntimeException(exception);
            }
        };

        migrationConcurrency.submitMigrationJob(attachmentsPreUploadJob);

        return transferId;
    }

    /**
     * Unlike the start methods, this runs the cloud call and schedules polling on the caller's
     * thread, and it reuses the existing transferId. The id generated by trySetCurrentMigration
     * goes unused, and its return value is discarded.
     */
    public void rerunMigrationImport(String transferId, String cloudToken) {
        cloudPreCheck(cloudToken);
        trySetCurrentMigration(generatedTransferId -> {
            ensureNothingIsRunningOnCloud(cloudToken);
            migrationEntityService.tryRerunMigrationImport(transferId);
        });

        // Any failure from the cloud rerun or from scheduling marks the migration failed through
        // onException. The error is then rethrown to the caller.
        try {
            cloudClient.rerunMigrationImport(cloudToken, transferId);
            Runnable cloudProgressJob = new MigrationProgressJob(tr -> cloudClient.getMigrationDetails(cloudToken, tr),
                    transferId,
                    this::onCloudStatusUpdate,
                    this::onMigrationFinished,
                    this::onMigrationFailed,
                    this::onException);
            migrationConcurrency.scheduleProgressJob(cloudProgressJob);
        } catch (Exception exception) {
            LOG.error("ZSMA exception",exception);
            onException(transferId, exception);
            throw new RuntimeException(exception);
        }
    }

    /**
     * The health check runs first, so an unreachable cloud fails before the token is sent for
     * version validation.
     */
    private void cloudPreCheck(String cloudToken) {
        cloudClient.healthCheck();
        appVersionChecker.validateVersion(cloudToken);
    }

    /**
     * Throws ConflictException when the user mapping is empty, since startMigration must not begin
     * until users are mapped.
     */
    private void validateIfMigrationUserMapIsPopulated() {
        if (!migrationUserMapService.isMigrationUserMapPopulated()) {
            throw new ConflictException("User Mapping hasn't been created");
        }
    }

    /**
     * Returns the cached status while a progress job is active. Otherwise it returns the result of
     * getDetailsOnCloudOrServer.
     */
    public ZsmaMigrationDetails getMigrationDetails(String transferId, String cloudToken) {
        return cloudStatusMap.getOrDefault(transferId, getDetailsOnCloudOrServer(transferId, cloudToken));
    }

    private ZsmaMigrationDetails getDetailsOnCloudOrServer(String transferId, String cloudToken) {
        // With a token, the cloud's answer is returned. With a null token, the persisted server
        // record is returned, and a missing record throws NotFoundException.
        return Optional.ofNullable(cloudToken)
                .map(ct -> cloudClient.getMigrationDetails(ct, transferId))
                .orElse(getServerMigrationStatus(transferId));
    }

    private ZsmaMigrationDetails getServerMigrationStatus(String transferId) {
        Optional<ZsmaMigrationDetails> status = migrationEntityService.findMigrationDetailsByTransferId(transferId);
        return status.orElseThrow(() -> new NotFoundException(format("Migration with transferId=%s does not exist.", transferId)));
    }

    /**
     * Uses a non-blocking tryLock: a second caller anywhere in the cluster fails immediately with
     * ConflictException instead of waiting. The lock covers only the registration step, not the
     * migration run that follows.
     */
    private String trySetCurrentMigration(Consumer<String> setCurrentMigration) {
        String transferId = generateTransferId();

        ClusterLock lock = clusterLockService.getLockForName(LOCK_NAME);
        if (!lock.tryLock()) {
            ConflictException conflictException = new ConflictException("Another migration is already in progress");
            LOG.warn("ZSMA exception",conflictException);
            throw conflictException;
        }
        try {
            // Also serializes callers on this node, since this object's monitor is held while the
            // consumer runs.
            synchronized (this) {
                setCurrentMigration.accept(transferId);
                return transferId;
            }
        } finally {
            // Releases the lock even when the consumer throws, so a rejected or failed
            // registration never blocks later attempts.
            lock.unlock();
        }
    }

    /**
     * Checks only the newest server record still marked in progress. If the cloud says that
     * migration is IN_PROGRESS, a conflict is raised. Any other cloud status is copied onto the
     * server record. For example, a record left in progress whose cloud status is finished gets
     * updated, and the new migration may proceed.
     */
    private void ensureNothingIsRunningOnCloud(String cloudToken) {
        migrationEntityService.findLastInProgressMigration().ifPresent(transferId -> {
            ZsmaMigrationDetails migrationDetails = cloudClient.getMigrationDetails(cloudToken, transferId);
            if (migrationDetails.getMigrationStatus() == MigrationStatus.IN_PROGRESS) {
                ConflictException conflictException = new ConflictException(format("A migration with transferId=%s is already in progress", transferId));
                LOG.warn("ZSMA exception",conflictException);
                throw conflictException;
            }

            LOG.info("Found migration with transferId={} in cloud, synchronizing its status to {}", transferId, migrationDetails);
            migrationEntityService.setMigrationDetails(transferId, migrationDetails);
        });
    }

    private void onCloudStatusUpdate(String transferId, ZsmaMigrationDetails migrationDetails) {
        LOG.info("Migration with transferId={} status updated to {}", transferId, migrationDetails);
        migrationEntityService.setMigrationDetails(transferId, migrationDetails);
        cloudStatusMap.put(transferId, migrationDetails);
    }

    /**
     * cancelProgressJob takes no id, so it stops whichever progress job MigrationConcurrency
     * holds. This is done before the final status is stored.
     */
    private void onMigrationFinished(String transferId, ZsmaMigrationDetails migrationDetails) {
        LOG.info("Migration with transferId={} finished", transferId);
        migrationConcurrency.cancelProgressJob();
        migrationEntityService.setMigrationDoneByTransferId(transferId, migrationDetails);
        cloudStatusMap.remove(transferId);
    }

    private void onMigrationFailed(String transferId, ZsmaMigrationDetails migrationDetails) {
        LOG.info("Migration with transferId={} failed", transferId);
        migrationConcurrency.cancelProgressJob();
        migrationEntityService.failMigrationByTransferId(transferId, migrationDetails);
        cloudStatusMap.remove(transferId);
    }

    /**
     * Shares the cleanup steps of onMigrationFailed but stores the throwable's message instead of
     * cloud details, so a failure outside the cloud still leaves a failed record.
     */
    private void onException(String transferId, Throwable throwable) {
        LOG.info("Migration with transferId={} failed", transferId);
        migrationConcurrency.cancelProgressJob();
        migrationEntityService.failMigrationByTransferId(transferId, throwable.getMessage());
        cloudStatusMap.remove(transferId);
    }

    /**
     * A random UUID string, so the id does not depend on time or node.
     */
    private String generateTransferId() {
        return UUID.randomUUID().toString();
    }
}
