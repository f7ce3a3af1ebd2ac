/*
 * Runs one JCMA migration for a transfer. It logs the start and the migration details, removes
 * leftover migration temp files and loads the export data. It then builds a file uploader bound to
 * this transfer, seeds an error report with a header and hands all three to the migration process
 * to export and upload. The uploader and its properties are built fresh on each call from the
 * app's base URL, project ids and static metadata. The success line with the elapsed time is
 * logged only when the process returns without throwing; exceptions propagate to the caller.
 */
package com.zaldaria.tm4j.migration.jcma;

import com.zaldaria.tm4j.common.dto.ApplicationMetadataDTO;
import com.zaldaria.tm4j.core.analytics.service.StaticApplicationMetadataService;
import com.zaldaria.tm4j.core.project.service.ProjectService;
import com.zaldaria.tm4j.migration.ExportData;
import com.zaldaria.tm4j.migration.MigrationFileUploader;
import com.zaldaria.tm4j.migration.export.ErrorReport;
import com.zaldaria.tm4j.migration.export.JcmaMigrationProcess;
import com.zaldaria.tm4j.migration.util.MigrationFileUtil;
import com.zaldaria.tm4j.migration.util.MigrationLogUtil;
import com.atlassian.migration.app.gateway.AppCloudMigrationGateway;
import com.atlassian.migration.app.gateway.MigrationDetailsV1;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.UrlMode;

import java.time.Instant;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class JcmaMigrationService {

    private final JcmaMigrationProcess jcmaMigrationProcess;
    private final JcmaExportDataService jcmaExportDataService;
    private final ApplicationProperties applicationProperties;
    private final ProjectService projectService;
    private final StaticApplicationMetadataService staticApplicationMetadataService;

    @Inject
    public JcmaMigrationService(
            JcmaMigrationProcess jcmaMigrationProcess,
            JcmaExportDataService jcmaExportDataService,
            ApplicationProperties applicationProperties,
            ProjectService projectService,
            StaticApplicationMetadataService staticApplicationMetadataService
    ) {
        this.jcmaMigrationProcess = jcmaMigrationProcess;
        this.jcmaExportDataService = jcmaExportDataService;
        this.applicationProperties = applicationProperties;
        this.projectService = projectService;
        this.staticApplicationMetadataService = staticApplicationMetadataService;
    }

    public void startMigrationProcess(AppCloudMigrationGateway gateway, String transferId, MigrationDetailsV1 migrationDetails) {
        MigrationLogUtil.logJcmaMigrationStarted(transferId);
        MigrationLogUtil.logMigrationDetails(migrationDetails);
        // Cleanup runs before the new export starts, deleting files in the temp directory that
        // carry the migration prefix. Failed deletions are ignored.
        MigrationFileUtil.cleanOldTempFiles();
        // The start time is captured after cleanup, so the elapsed time logged at the end does not
        // include it.
        final long migrationStartTime = MigrationLogUtil.getCurrentTimeMillis();
        ExportData exportData = jcmaExportDataService.loadExportData(gateway, transferId);
        MigrationFileUploader fileUploader = createFileUploader(gateway, transferId, migrationDetails);
        ErrorReport errorReport = new ErrorReport();
        // The header records the current instant in ISO-8601 form, the transfer id, the type
        // "JCMA" and the cloud URL from the migration details. That cloud URL fills the baseUrl
        // parameter.
        MigrationLogUtil.appendMigrationInfoToErrorReport(Instant.now().toString(), transferId, "JCMA", migrationDetails.getCloudUrl(), errorReport);

        // Export and upload happen in this one call. If it throws, the success log below is
        // skipped.
        jcmaMigrationProcess.exportAndUploadZephyrScaleData(fileUploader, exportData, errorReport);

        MigrationLogUtil.logSuccessfulMigrationFinished(transferId, migrationStartTime);
    }

    private MigrationFileUploader createFileUploader(AppCloudMigrationGateway gateway, String transferId, MigrationDetailsV1 migrationDetails) {
        // ABSOLUTE requests a full URL rather than a relative path. It becomes the first field of
        // the server metadata file.
        String baseUrl = applicationProperties.getBaseUrl(UrlMode.ABSOLUTE);
        ApplicationMetadataDTO applicationMetadataDTO = staticApplicationMetadataService.getStaticMetadata();
        // The support entitlement number is passed as SEN, and the tenant from the static metadata
        // is passed in the jiraSidKey position.
        MigrationProperties migrationProperties = new MigrationProperties(
                applicationProperties,
                projectService.getProjectIds(),
                transferId,
                migrationDetails,
                baseUrl,
                applicationMetadataDTO.getSupportEntitlementNumber(),
                applicationMetadataDTO.getTenant());
        return new JcmaMigrationFileUploader(gateway, migrationProperties);
    }
}
