/*
 * Counts how each attachment pre-upload attempt ends and turns those counts into a status record
 * that it stores for the transfer. Callers report each file as successful, failed or skipped.
 * Those three methods only increment atomic counters, so concurrent callers lose no reports.
 * storeProgressAndCheckIfUploadFinished then takes a snapshot of the counters, builds a status
 * with a summary message and a percentage, and passes it to MigrationEntityService. The nested
 * Factory is the Spring bean that holds that service and creates a reporter for each run, given
 * the total, the transfer id and the suppression flag.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.core.migration.service.MigrationEntityService;
import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

class PreUploadProgressReporter {
    private final MigrationEntityService migrationEntityService;
    private final int totalFilesToUpload;
    private final String transferId;
    /**
     * When true, only the summary text goes to setMigrationMessage. The full details record, with
     * its status and percentage, is not passed on.
     */
    private final boolean suppressStatusUpdate;

    /**
     * AtomicInteger keeps increments from several threads from being lost. The counters start at
     * zero and are never reset, so each run needs a new instance from the Factory.
     */
    private final AtomicInteger successfulUploadsCounter = new AtomicInteger(0);
    private final AtomicInteger failedUploadsCounter = new AtomicInteger(0);
    private final AtomicInteger skippedUploadsCounter = new AtomicInteger(0);

    public PreUploadProgressReporter(MigrationEntityService migrationEntityService,
                                     int totalFilesToUpload, String transferId, boolean suppressStatusUpdate) {
        this.migrationEntityService = migrationEntityService;
        this.totalFilesToUpload = totalFilesToUpload;
        this.transferId = transferId;
        this.suppressStatusUpdate = suppressStatusUpdate;
    }

    public void reportSuccessfulUpload() {
        successfulUploadsCounter.incrementAndGet();
    }

    public void reportFailedUpload() {
        failedUploadsCounter.incrementAndGet();
    }

    public void reportSkippedUpload() {
        skippedUploadsCounter.incrementAndGet();
    }

    /**
     * Returns whether every expected file has been attempted, so the caller knows when to stop
     * storing progress. With a total of 0, the very first call reports finished at 100%.
     */
    public boolean storeProgressAndCheckIfUploadFinished() {
        int currentSuccessfulCounter = successfulUploadsCounter.get();
        int currentFailedCounter = failedUploadsCounter.get();
        int currentSkippedCounter = skippedUploadsCounter.get();
        int currentProgress = currentSuccessfulCounter + currentFailedCounter + currentSkippedCounter;

        // Uses >= rather than ==, so reports beyond the total still count as finished instead of
        // leaving the run in progress forever.
        boolean isUploadFinished = (currentProgress >= totalFilesToUpload);
        ZsmaMigrationDetails migrationDetails = createMigrationDetails(isUploadFinished, currentProgress,
                currentSuccessfulCounter, currentFailedCounter, currentSkippedCounter);
        updateMigrationDetails(migrationDetails);
        return isUploadFinished;
    }

    private void updateMigrationDetails(ZsmaMigrationDetails migrationDetails) {
        if (!suppressStatusUpdate) {
            migrationEntityService.setMigrationDetails(transferId, migrationDetails);
        } else {
            migrationEntityService.setMigrationMessage(transferId, migrationDetails.getDetails());
        }
    }

    /**
     * Truncates toward zero: 37 of 200 gives 0.185 * 100 = 18.5, stored as 18. Once attempts reach
     * the total, the result is 100, so it never exceeds 100 and divides only when progress is
     * below the total.
     */
    private int getCurrentProgressPercentage(int currentProgress) {
        return (currentProgress < totalFilesToUpload) ? (int) (((double) currentProgress / totalFilesToUpload) * 100) : 100;
    }

    private ZsmaMigrationDetails createMigrationDetails(boolean isUploadFinished, int currentProgress,
                                                        int currentSuccessfulCounter, int currentFailedCounter, int currentSkippedCounter) {
        Function<String, String> summary = (message) ->
                generateSummary(message, currentProgress, currentSuccessfulCounter, currentFailedCounter, currentSkippedCounter);

        int currentProgressPercentage = getCurrentProgressPercentage(currentProgress);
        // The status stays IN_PROGRESS until finished. It is SUCCESS only with zero failures, and
        // skipped files do not count against success. Any failure makes it INCOMPLETE.
        if (!isUploadFinished) {
            return new ZsmaMigrationDetails(transferId, MigrationStatus.IN_PROGRESS,
                    summary.apply("Pre-uploading attachments"), currentProgressPercentage);
        } else if (currentFailedCounter == 0) {
            return new ZsmaMigrationDetails(transferId, MigrationStatus.SUCCESS,
                    summary.apply("Attachments pre-upload finished successful"), currentProgressPercentage);
        } else {
            return new ZsmaMigrationDetails(transferId, MigrationStatus.INCOMPLETE,
                    summary.apply("Attachments pre-upload incomplete"), currentProgressPercentage);
        }
    }

    private String generateSummary(String message, int currentProgress, int currentSuccessfulCounter,
                                   int currentFailedCounter, int currentSkippedCounter) {
        // For example: "Pre-uploading attachments; total files: 200, upload attempts: 37 -
        // successful: 30, failed: 5, skipped: 2", where attempts is the sum of the three counters.
        return String.format("%s; total files: %d, upload attempts: %d - successful: %d, failed: %d, skipped: %d",
                message, totalFilesToUpload, currentProgress, currentSuccessfulCounter, currentFailedCounter, currentSkippedCounter);
    }

    /**
     * Singleton holding the shared MigrationEntityService. getInstance returns a new reporter with
     * zeroed counters on each call.
     */
    @Component
    static class Factory {
        private final MigrationEntityService migrationEntityService;

        @Inject
        private Factory(MigrationEntityService migrationEntityService) {
            this.migrationEntityService = migrationEntityService;
        }

        PreUploadProgressReporter getInstance(int totalFilesToUpload,
                                              String transferId, boolean suppressStatusUpdate) {
            return new PreUploadProgressReporter(migrationEntityService, totalFilesToUpload, transferId, suppressStatusUpdate);
        }
    }
}
