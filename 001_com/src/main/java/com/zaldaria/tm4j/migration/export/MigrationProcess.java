/*
 * Runs a full export: it checks that a selected project exists, then uploads two metadata files,
 * each entity file, the label files and finally the error report through a MigrationFileUploader.
 * Subclasses supply the two exporter lists in run order. The ErrorReport passed in is shared by
 * all exporters and is itself exported last. On any exception the failure is recorded and the
 * error report uploaded before the exception is rethrown.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.core.project.service.ProjectSearchService;
import com.zaldaria.tm4j.migration.ExportData;
import com.zaldaria.tm4j.migration.MigrationFileUploader;
import com.zaldaria.tm4j.migration.util.MigrationLogUtil;

import java.io.File;
import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

import static java.lang.String.format;

public abstract class MigrationProcess {
    /**
     * Files counted in getExportListCount on top of the exporters.
     */
    private static final int ADDITIONAL_FILES_COUNT = 3;

    private final List<MigrationExport> exportList;
    private final List<MigrationExportWithMappings<Map<Long, Map<String, Long>>>> exportLabelsList;
    private final ErrorReportService errorReportService;
    private final ProjectSearchService projectSearchService;

    protected MigrationProcess(ErrorReportService errorReportService,
                               ProjectSearchService projectSearchService,
                               List<MigrationExport> exportList,
                               List<MigrationExportWithMappings<Map<Long, Map<String, Long>>>> exportLabelsList) {
        this.errorReportService = errorReportService;
        this.projectSearchService = projectSearchService;
        this.exportList = exportList;
        this.exportLabelsList = exportLabelsList;
    }

    public void exportAndUploadZephyrScaleData(MigrationFileUploader fileUploader, ExportData exportData, final ErrorReport errorReport) {
        try {
            // When none of the project ids exist, only the no-data file is uploaded and no error
            // report is sent.
            if (isThereAnyDataToMigrate(exportData)) {
                fileUploader.createAndUploadServerMetadataFile();
                fileUploader.createAndUploadProjectIdsMetadataFile();
                exportAndUploadEntities(fileUploader, exportData, errorReport);
                exportAndUploadLabelsAndLabelEntities(fileUploader, exportData, errorReport);
                exportAndUploadErrorReport(fileUploader, errorReport);
            } else {
                MigrationLogUtil.logInfoMessagePrefixed("No data to migrate");
                fileUploader.createAndUploadNoDataToMigrateFile();
            }
        } catch (Exception e) {
            handleUnrecoverableError(fileUploader, errorReport, e);
            // Rethrown after the error report upload, so callers still see the failure.
            throw e;
        }
    }

    public int getExportListCount() {
        // With 32 plain exporters and 2 label exporters this gives 32 + 2 + 3 = 37.
        return exportList.size() + exportLabelsList.size() + ADDITIONAL_FILES_COUNT;
    }

    private void exportAndUploadEntities(MigrationFileUploader fileUploader, ExportData exportData, final ErrorReport errorReport) {
        // Project ids become their keys for one report line; ids whose keys are AB and CD give
        // "Projects to export: AB, CD".
        String projectsToExport = exportData.getProjectIds().stream()
                .map(exportData::getProjectKey)
                .collect(Collectors.joining(", "));
        errorReport.info(format("Projects to export: %s", projectsToExport));
        // Each exporter runs to completion and its files are uploaded under the names it returned
        // before the next exporter starts.
        exportList.forEach(entityExport -> {
            Map<String, File> exportedFiles = entityExport.export(exportData, errorReport);
            exportedFiles.forEach(fileUploader::upload);
        });
    }

    private void exportAndUploadLabelsAndLabelEntities(MigrationFileUploader fileUploader, ExportData exportData, final ErrorReport errorReport) {
        // A fresh map for each run, handed to every label exporter in list order, so whatever an
        // earlier exporter stores in it is visible to later ones.
        final Map<Long, Map<String, Long>> projectIdToLabelNameAndIdMapping = new HashMap<>();

        exportLabelsList.forEach(export -> {
            Map<String, File> exportedFiles = export.exportWithProvidedMappings(exportData, errorReport, projectIdToLabelNameAndIdMapping);
            exportedFiles.forEach(fileUploader::upload);
        });
    }

    private void exportAndUploadErrorReport(MigrationFileUploader fileUploader, final ErrorReport errorReport) {
        // Logged into the report before it is exported, so the uploaded file contains the finish
        // time.
        errorReport.info(format("Finish export timestamp: %s", Instant.now()));
        Pair<String, File> errorReportFile = errorReportService.export(errorReport);
        fileUploader.upload(errorReportFile.getKey(), errorReportFile.getRight());
    }

    private boolean isThereAnyDataToMigrate(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        return projectSearchService.existsProjectsByJiraProjectIds(projectIds);
    }

    private void handleUnrecoverableError(final MigrationFileUploader fileUploader,
                                          final ErrorReport errorReport, final Exception e) {
        // Recorded first so that the uploaded report includes the failure.
        errorReport.reportFail("A fatal error happened during export. The rest of the migration will not be executed.", e);
        exportAndUploadErrorReport(fileUploader, errorReport);
    }
}
