/*
 * Runs one server-side migration export end to end on the thread ZsmaMigrationScheduler submits it
 * to. It loads the export data, prepares instance properties and a new error report, then hands
 * everything to ZsmaMigrationProcess with a ZsmaMigrationFileUploader. After each file upload, the
 * uploader triggers a callback that notifies the cloud and updates export progress through
 * MigrationEntityService. Exceptions are not caught here; they propagate to the scheduler's job,
 * which marks the migration failed.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.common.dto.ApplicationMetadataDTO;
import com.zaldaria.tm4j.core.analytics.service.StaticApplicationMetadataService;
import com.zaldaria.tm4j.core.migration.service.MigrationEntityService;
import com.zaldaria.tm4j.core.project.service.ProjectService;
import com.zaldaria.tm4j.migration.ExportData;
import com.zaldaria.tm4j.migration.export.ErrorReport;
import com.zaldaria.tm4j.migration.util.MigrationFileUtil;
import com.zaldaria.tm4j.migration.util.MigrationLogUtil;
import com.zaldaria.tm4j.migration.zsma.client.AwsClient;
import com.zaldaria.tm4j.migration.zsma.client.AwsFailsafeUploadRunner;
import com.zaldaria.tm4j.migration.zsma.client.CloudClient;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.UrlMode;
import com.welvitro.zephyrscale.model.enums.MigrationType;

import java.time.Instant;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ZsmaMigrationService {

    private final ZsmaMigrationProcess migrationProcess;
    private final ZsmaExportDataService zsmaExportDataService;
    private final CloudClient cloudClient;
    private final AwsClient awsClient;
    private final AwsFailsafeUploadRunner awsFailsafeUploadRunner;
    private final ApplicationProperties applicationProperties;
    private final ProjectService projectService;
    private final StaticApplicationMetadataService staticApplicationMetadataService;
    private final MigrationEntityService migrationEntityService;

    @Inject
    public ZsmaMigrationService(ZsmaMigrationProcess migrationProcess,
                                ZsmaExportDataService zsmaExportDataService,
                                CloudClient cloudClient,
                                AwsClient awsClient,
                                AwsFailsafeUploadRunner awsFailsafeUploadRunner,
                                ApplicationProperties applicationProperties,
                                ProjectService projectService,
                                StaticApplicationMetadataService staticApplicationMetadataService,
                                MigrationEntityService migrationEntityService) {
        this.migrationProcess = migrationProcess;
        this.zsmaExportDataService = zsmaExportDataService;
        this.cloudClient = cloudClient;
        this.awsClient = awsClient;
        this.awsFailsafeUploadRunner = awsFailsafeUploadRunner;
        this.applicationProperties = applicationProperties;
        this.projectService = projectService;
        this.staticApplicationMetadataService = staticApplicationMetadataService;
        this.migrationEntityService = migrationEntityService;
    }

    /**
     * The success log line at the end is reached only when export and upload complete without
     * throwing.
     */
    public void startMigrationProcess(ZsmaMigrationParams migrationParams) {
        MigrationLogUtil.logZsmaMigrationStarted(migrationParams.getTransferId());
        // Old temp files are removed before anything is written, so this run's files are not mixed
        // with files left by an earlier run.
        MigrationFileUtil.cleanOldTempFiles();

        // The reporter is sized by the process's exporter count, which it uses as the total when
        // computing progress.
        ExportProgressReporter exportProgressReporter = new ExportProgressReporter(migrationEntityService, migrationProcess.getExportListCount());

        MigrationProperties migrationProperties = prepareMigrationProperties();

        long migrationStartTime = MigrationLogUtil.getCurrentTimeMillis();
        ExportData exportData = zsmaExportDataService.loadExportData(migrationParams);

        // The callback captures migrationParams itself, so it reads the token and transfer id at
        // each upload rather than copying them now.
        Consumer<String> fileUploadNotification = createFileUploadNotificationConsumer(migrationParams, exportProgressReporter);
        // A method reference rather than a fixed string, so every upload asks migrationParams for
        // the token afresh.
        Supplier<String> jwtSupplier = migrationParams::getCloudToken;

        ErrorReport errorReport = new ErrorReport();

        // Records the start time, transfer id, ZSMA type and cloud URL in the report before any
        // exporter adds errors to it.
        MigrationLogUtil.appendMigrationInfoToErrorReport(Instant.now().toString(), migrationParams.getTransferId(), MigrationType.ZSMA.name(), migrationParams.getCloudUrl(), errorReport);

        migrationProcess.exportAndUploadZephyrScaleData(new ZsmaMigrationFileUploader(
                migrationProperties, fileUploadNotification, jwtSupplier, awsClient, awsFailsafeUploadRunner, migrationParams.getTransferId()),
                exportData, errorReport);

        MigrationLogUtil.logSuccessfulMigrationFinished(migrationParams.getTransferId(), migrationStartTime);
    }

    /**
     * Package-private so it can be called without a full migration. The cloud is notified before
     * progress is reported, so if notification throws, progress for that file is not recorded.
     */
    Consumer<String> createFileUploadNotificationConsumer(ZsmaMigrationParams migrationParams, ExportProgressReporter exportProgressReporter) {
        return fileName -> {
            cloudClient.notifyCloudInstance(migrationParams.getCloudToken(), migrationParams.getTransferId(), fileName);
            exportProgressReporter.calculateAndReport(fileName, migrationParams.getTransferId());
        };
    }

    /**
     * The absolute base URL is requested so the cloud side receives a full address. Project ids,
     * support entitlement number and tenant come from the live services at the start of each run.
     */
    private MigrationProperties prepareMigrationProperties() {
        String baseUrl = applicationProperties.getBaseUrl(UrlMode.ABSOLUTE);
        ApplicationMetadataDTO applicationMetadataDTO = staticApplicationMetadataService.getStaticMetadata();
        return new MigrationProperties(projectService.getProjectIds(), baseUrl, applicationMetadataDTO.getSupportEntitlementNumber(), applicationMetadataDTO.getTenant());
    }
}
