/*
 * Creates all executors through the SAL executor factory so submitted tasks run with the caller's
 * thread-local context. Migration jobs share one single-thread executor and so run one at a time.
 * Progress jobs run on one single-thread scheduler, and only the most recently scheduled job is
 * tracked for cancellation.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.atlassian.sal.api.executor.ThreadLocalDelegateExecutorFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
class MigrationConcurrencyImpl implements MigrationConcurrency {

    private final ThreadLocalDelegateExecutorFactory jiraExecutorFactory;

    private final ExecutorService migrationExecutor;

    private final ScheduledExecutorService progressExecutor;

    private ScheduledFuture<?> progressFuture;

    @Inject
    public MigrationConcurrencyImpl(ThreadLocalDelegateExecutorFactory jiraExecutorFactory) {
        this.jiraExecutorFactory = jiraExecutorFactory;
        this.migrationExecutor = jiraExecutorFactory.createExecutorService(Executors.newSingleThreadExecutor());
        this.progressExecutor = jiraExecutorFactory.createScheduledExecutorService(Executors.newSingleThreadScheduledExecutor());
    }

    @Override
    public ExecutorService createAttachmentsPreUploadExecutorService() {
        // Four threads per available processor, for example 8 processors give 32 threads. Each
        // call creates a new pool.
        int numberOfUploadThreads = Runtime.getRuntime().availableProcessors() * 4;
        return jiraExecutorFactory.createExecutorService(Executors.newFixedThreadPool(numberOfUploadThreads));
    }

    @Override
    public void submitMigrationJob(Runnable migrationJob) {
        migrationExecutor.submit(migrationJob);
    }

    @Override
    public void scheduleProgressJob(Runnable progressJob) {
        // Cancelling first means only one progress job is tracked at a time. The new job starts
        // with no delay and repeats every 10 seconds.
        cancelProgressJob();
        this.progressFuture = progressExecutor.scheduleAtFixedRate(progressJob, 0, 10, TimeUnit.SECONDS);
    }

    @Override
    public void cancelProgressJob() {
        // Null until the first job is scheduled, so cancelling before then does nothing.
        // `cancel(true)` interrupts the job if it is running.
        if (progressFuture != null) {
            progressFuture.cancel(true);
        }
    }
}
