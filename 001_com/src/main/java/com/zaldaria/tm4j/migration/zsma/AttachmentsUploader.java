/*
 * Uploads a set of attachment files from the configured local directory in parallel and waits for
 * all of them. `runUpload` fetches the upload details once and reads the directory once, starts a
 * repeating progress job, then submits one task per file name to a fresh pool and blocks until
 * every task completes. Each task reports exactly one outcome (skipped, succeeded or failed) to
 * the shared progress reporter. The progress job cancels itself once the reporter says the upload
 * is finished. Per-file problems only go to the error report. Only an exception raised while
 * waiting on a task aborts the whole batch.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.zaldaria.tm4j.migration.export.ErrorReport;
import com.zaldaria.tm4j.migration.zsma.client.CloudClient;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadDetails;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

class AttachmentsUploader {

    private final CloudClient cloudClient;
    private final AttachmentConfiguration attachmentConfiguration;
    private final MigrationConcurrency migrationConcurrency;
    private final PreUploadedAttachmentsUploader uploader;
    private final PreUploadProgressReporter uploadProgressReporter;
    private final Set<String> fileNamesToUpload;
    private final String cloudToken;
    private final ErrorReport errorReport;
    /**
     * Set by `runUpload` before any task is created. Every upload task reads these two fields, so
     * tasks must not run before `runUpload` has assigned them.
     */
    private S3ZsmaUploadDetails uploadDetails;
    private File attachmentsDir;

    public AttachmentsUploader(
            CloudClient cloudClient,
            AttachmentConfiguration attachmentConfiguration,
            MigrationConcurrency migrationConcurrency,
            PreUploadedAttachmentsUploader uploader,
            PreUploadProgressReporter.Factory preUploadProgressReporterFactory,
            Set<String> fileNamesToUpload,
            String transferId,
            String cloudToken,
            ErrorReport errorReport,
            boolean suppressStatusUpdate) {
        this.cloudClient = cloudClient;
        this.attachmentConfiguration = attachmentConfiguration;
        this.migrationConcurrency = migrationConcurrency;
        this.uploader = uploader;
        // The reporter is sized by the number of file names. Each task below reports one outcome,
        // so the outcomes can add up to that count.
        this.uploadProgressReporter = preUploadProgressReporterFactory.getInstance(fileNamesToUpload.size(), transferId, suppressStatusUpdate);
        this.fileNamesToUpload = fileNamesToUpload;
        this.cloudToken = cloudToken;
        this.errorReport = errorReport;
    }

    public void runUpload() {
        // Fetched once with the cloud token and shared by every upload task.
        uploadDetails = cloudClient.getS3PreUploadedAttachmentsUploadDetails(cloudToken);
        attachmentsDir = attachmentConfiguration.getAttachmentsDir();
        // Scheduled before any upload is submitted. With `MigrationConcurrencyImpl` it runs at
        // once and then every 10 seconds, storing progress each time and stopping itself when the
        // reporter reports completion.
        migrationConcurrency.scheduleProgressJob(() -> {
            boolean isUploadFinished = uploadProgressReporter.storeProgressAndCheckIfUploadFinished();
            if (isUploadFinished) {
                migrationConcurrency.cancelProgressJob();
            }
        });
        runUploadThreadsAndWait();
    }

    private void runUploadThreadsAndWait() {
        ExecutorService preUploadExecutor = migrationConcurrency.createAttachmentsPreUploadExecutorService();
        // All tasks are submitted before any is awaited, so uploads run concurrently up to the
        // pool size. The futures are collected so the loop below can block on each.
        List<Future<?>> submittedUploads = fileNamesToUpload
                .stream()
                .map(this::createUploadRunnable)
                .map(preUploadExecutor::submit)
                .collect(Collectors.toList());

        // Wait until all upload threads finish
        submittedUploads.forEach(uploadFuture -> {
            try {
                uploadFuture.get();
            } catch (Exception e) {
                // On the first exception while waiting, running tasks are interrupted and the
                // progress job is stopped. The error is then rethrown unchecked, and later futures
                // are not awaited.
                preUploadExecutor.shutdownNow();
                migrationConcurrency.cancelProgressJob();
                throw new RuntimeException(e);
            }
        });
    }

    private Runnable createUploadRunnable(String fileName) {
        return () -> {
            try {
                File attachmentFile = new File(attachmentsDir, fileName);
                // A missing file counts as a skip, not a failure, and the task returns without
                // calling the uploader.
                if (!attachmentFile.exists()) {
                    uploadProgressReporter.reportSkippedUpload();
                    errorReport.report(String.format("Attachment upload skipped, file doesn't exists - file name: %s", fileName), true);
                    return;
                }
                uploader.uploadAttachment(uploadDetails, attachmentFile);
                uploadProgressReporter.reportSuccessfulUpload();
            } catch (Exception e) {
                uploadProgressReporter.reportFailedUpload();
                errorReport.report(String.format("Attachment upload failed - file name: %s", fileName), e, true);
            }
        };
    }

    /**
     * Spring component holding the shared collaborators. It builds a new uploader per call, taking
     * the transfer id, token, file names, error report and status flag from that call.
     */
    @Component
    static class Factory {
        private final CloudClient cloudClient;
        private final AttachmentConfiguration attachmentConfiguration;
        private final MigrationConcurrency migrationConcurrency;
        private final PreUploadedAttachmentsUploader fileUploader;
        private final PreUploadProgressReporter.Factory preUploadProgressReporterFactory;

        @Inject
        private Factory(
                CloudClient cloudClient,
                AttachmentConfiguration attachmentConfiguration,
                MigrationConcurrency migrationConcurrency,
                PreUploadedAttachmentsUploader fileUploader, PreUploadProgressReporter.Factory preUploadProgressReporterFactory) {
            this.cloudClient = cloudClient;
            this.attachmentConfiguration = attachmentConfiguration;
            this.migrationConcurrency = migrationConcurrency;
            this.fileUploader = fileUploader;
            this.preUploadProgressReporterFactory = preUploadProgressReporterFactory;
        }

        AttachmentsUploader getInstance(String transferId, String cloudToken, Set<String> fileNamesToUpload, ErrorReport errorReport, boolean suppressStatusUpdate) {
            return new AttachmentsUploader(
                    cloudClient,
                    attachmentConfiguration,
                    migrationConcurrency,
                    fileUploader,
                    preUploadProgressReporterFactory,
                    fileNamesToUpload,
                    transferId,
                    cloudToken,
                    errorReport,
                    suppressStatusUpdate);
        }
    }
}
