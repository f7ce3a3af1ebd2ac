/*
 * Uploads migration files to the cloud through the gateway, each stored as app data under the
 * transfer id held by MigrationProperties. A file comes either from disk through the public
 * upload, or from an in-memory string built here: the server metadata, the comma-joined project
 * ids or a fixed no-data marker. Both paths log the start, open one gateway stream per file, write
 * to it, log the byte count and close the stream. Any IOException is logged and rethrown
 * unchecked, so a failed file stops the caller.
 */
package com.zaldaria.tm4j.migration.jcma;

import com.zaldaria.tm4j.migration.MigrationFileUploader;
import com.zaldaria.tm4j.migration.util.MigrationLogUtil;
import com.atlassian.migration.app.gateway.AppCloudMigrationGateway;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.stream.Collectors;

class JcmaMigrationFileUploader implements MigrationFileUploader {

    private final MigrationProperties migrationProperties;
    private final AppCloudMigrationGateway gateway;

    public JcmaMigrationFileUploader(AppCloudMigrationGateway gateway, MigrationProperties migrationProperties) {
        this.gateway = gateway;
        this.migrationProperties = migrationProperties;
    }

    @Override
    public void upload(String fileName, File file) {
        MigrationLogUtil.logFileUploadStarted(fileName, migrationProperties.getTransferId());
        try (OutputStream dataStream = getOutputStream(gateway, fileName)) {
           // Files.copy streams the whole file and returns the number of bytes copied, which is
           // what gets logged. If the file is missing or unreadable, the IOException path runs
           // instead.
           long bytesWritten = Files.copy(file.toPath(), dataStream);
            MigrationLogUtil.logFileUploaded(fileName, migrationProperties.getTransferId(), bytesWritten);
        } catch (IOException e) {
            // This handler also catches an IOException thrown while the try-with-resources closes
            // the stream.
            handleUploadFailure(fileName,e);
        }
    }

    @Override
    public void createAndUploadServerMetadataFile() {
        final String serverMetadataFileName = "server-metadata";

        // The fields are joined in the order base URL, jira SID key, SEN, for example
        // "base,key,sen". A null part is written as the text "null".
        String commaDelimitedMetadata = String.join(",",
                migrationProperties.getBaseUrl(),
                migrationProperties.getJiraSidKey(),
                migrationProperties.getSEN());

        upload(serverMetadataFileName, commaDelimitedMetadata);
    }

    @Override
    public void createAndUploadProjectIdsMetadataFile() {
        final String projectIdsMetadataFileName = "server-metadata-project-ids";

        // Ids 10 and 20 give "10,20". An empty list gives an empty string, and a zero-byte file is
        // still uploaded.
        String commaDelimitedProjectIds = migrationProperties.getProjectIds().stream()
                .map(String::valueOf)
                .collect(Collectors.joining(","));

        upload(projectIdsMetadataFileName, commaDelimitedProjectIds);
    }

    @Override
    public void createAndUploadNoDataToMigrateFile() {
        final String noDataToMigrateFileName = "no-data-to-migrate";
        upload( noDataToMigrateFileName, "No data to migrate");
    }

    private void upload(String fileName, String fileContents) {
        MigrationLogUtil.logFileUploadStarted(fileName, migrationProperties.getTransferId());
        try (OutputStream dataStream = getOutputStream(gateway, fileName)) {
            // getBytes uses the platform default charset, so the logged size is the count of
            // encoded bytes, not characters.
            byte[] fileNamesInBytes = fileContents.getBytes();
            dataStream.write(fileNamesInBytes);
            MigrationLogUtil.logFileUploaded(fileName, migrationProperties.getTransferId(), fileNamesInBytes.length);
        } catch (IOException e) {
            handleUploadFailure(fileName, e);
        }
    }

    private OutputStream getOutputStream(AppCloudMigrationGateway gateway, String fileName) {
        return gateway.createAppData(migrationProperties.getTransferId(), fileName);
    }

    /**
     * The error is logged first and then wrapped as the cause of a RuntimeException, so callers of
     * the public methods get an unchecked exception.
     */
    private void handleUploadFailure(String fileName, Exception error) {
        MigrationLogUtil.logFileUploadFailure(fileName, error);
        throw new RuntimeException(error);
    }
}
