/*
 * Logging layer over MigrationRepository: every method writes one INFO line naming the transferId
 * and then delegates unchanged. Conflict checks, retries and transactions all live in the
 * repository. Lookups return the repository's Optional as is.
 */
package com.zaldaria.tm4j.core.migration.service;

import com.zaldaria.tm4j.core.migration.repository.MigrationRepository;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;

import java.util.Optional;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MigrationEntityService {

    private static final Logger LOG = LoggerFactory.getLogger(MigrationEntityService.class);

    private final MigrationRepository migrationRepository;

    @Inject
    public MigrationEntityService(MigrationRepository migrationRepository) {
        this.migrationRepository = migrationRepository;
    }

    public Optional<ZsmaMigrationDetails> findMigrationDetailsByTransferId(String transferId) {
        LOG.info("Looking for the migration with transferId={} in server database", transferId);
        return migrationRepository.findMigrationDetailsByTransferId(transferId);
    }

    public Optional<String> findLastInProgressMigration() {
        LOG.info("Looking for last migration that is in progress");
        return migrationRepository.findLastInProgressMigration();
    }

    public void tryCreateNewMigration(String transferId) {
        // A migration already in progress surfaces here as ConflictException from the repository,
        // after the log line is written.
        LOG.info("Trying to create new migration with transferId={}", transferId);
        migrationRepository.tryCreateNewMigration(transferId);
    }

    public void tryRerunMigrationImport(String transferId) {
        // Besides ConflictException, an unknown transferId surfaces as ValidationException from
        // the repository.
        LOG.info("Trying to rerun migration import with transferId={}", transferId);
        migrationRepository.tryRerunMigrationImport(transferId);
    }

    public void setMigrationDoneByTransferId(String transferId, ZsmaMigrationDetails migrationDetails) {
        // The stored status is whatever migrationDetails carries; only the log line names SUCCESS,
        // and this method sets no status itself.
        LOG.info("Setting status of migration with transferId={} to SUCCESS", transferId);
        migrationRepository.setMigrationStatus(transferId, migrationDetails);
    }

    public void failMigrationByTransferId(String transferId, ZsmaMigrationDetails migrationDetails) {
        // This is the same repository write as setMigrationDoneByTransferId, so status, details
        // and progress all come from migrationDetails.
        LOG.info("Setting status of migration with transferId={} to FAILED", transferId);
        migrationRepository.setMigrationStatus(transferId, migrationDetails);
    }

    public void failMigrationByTransferId(String transferId, String cause) {
        // Unlike the overload above, this path has the repository write FAILED itself and keeps
        // the stored progress, storing cause as the details text.
        LOG.info("Setting status of migration with transferId={} to FAILED", transferId);
        migrationRepository.failMigrationByTransferId(transferId, cause);
    }

    public void setMigrationDetails(String transferId, ZsmaMigrationDetails migrationDetails) {
        // migrationDetails appears in the log through its toString.
        LOG.info("Setting status of migration with transferId={} to {}", transferId, migrationDetails);
        migrationRepository.setMigrationStatus(transferId, migrationDetails);
    }

    public void setMigrationMessage(String transferId, String message) {
        LOG.info("Setting status message of migration with transferId={} to {}", transferId, message);
        // Only the details text is replaced; status and progress stay as stored.
        migrationRepository.setMigrationMessage(transferId, message);
    }
}
