/*
 * Executor facilities used by migration: an upload pool, a job queue and one cancellable repeating
 * progress job.
 */
package com.zaldaria.tm4j.migration.zsma;

import java.util.concurrent.ExecutorService;

interface MigrationConcurrency {
    ExecutorService createAttachmentsPreUploadExecutorService();

    void submitMigrationJob(Runnable migrationJob);

    void scheduleProgressJob(Runnable progressJob);

    void cancelProgressJob();
}
