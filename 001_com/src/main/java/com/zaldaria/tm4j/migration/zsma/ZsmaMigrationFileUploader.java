/*
 * Uploads migration output for one transfer to cloud storage through AwsClient, wrapping each
 * upload in AwsFailsafeUploadRunner. Inside the same wrapped call, it then passes the file name to
 * the notification callback. Besides real files, it builds three small text uploads from strings:
 * server metadata, the list of project ids, and a marker saying there is nothing to migrate. The
 * JWT comes from a supplier handed to AwsClient on every upload instead of being stored as a fixed
 * string.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.migration.MigrationFileUploader;
import com.zaldaria.tm4j.migration.zsma.client.AwsClient;
import com.zaldaria.tm4j.migration.zsma.client.AwsFailsafeUploadRunner;

import java.io.File;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

class ZsmaMigrationFileUploader implements MigrationFileUploader {
    /**
     * These names are the file names used for the string uploads; the contents come from
     * MigrationProperties or from NO_DATA_TO_MIGRATE_CONTENTS.
     */
    private static final String PROJECT_IDS_METADATA_FILE_NAME = "server-metadata-project-ids";
    private static final String SERVER_METADATA_FILE_NAME = "server-metadata";
    private static final String NO_DATA_TO_MIGRATE_NAME = "no-data-to-migrate";
    private static final String NO_DATA_TO_MIGRATE_CONTENTS = "No data to migrate";

    private final MigrationProperties migrationProperties;
    private final Consumer<String> fileUploadNotification;
    private final Supplier<String> jwtSupplier;
    private final AwsClient awsClient;
    private final AwsFailsafeUploadRunner awsFailsafeUploadRunner;
    private final String transferId;

    public ZsmaMigrationFileUploader(MigrationProperties migrationProperties,
                                     Consumer<String> fileUploadNotification,
                                     Supplier<String> jwtSupplier,
                                     AwsClient awsClient,
                                     AwsFailsafeUploadRunner awsFailsafeUploadRunner,
                                     String transferId) {
        this.migrationProperties = migrationProperties;
        this.fileUploadNotification = fileUploadNotification;
        this.jwtSupplier = jwtSupplier;
        this.awsClient = awsClient;
        this.awsFailsafeUploadRunner = awsFailsafeUploadRunner;
        this.transferId = transferId;
    }

    @Override
    public void upload(String fileName, File file) {
        // The notification is inside the runner's lambda, after uploadFile, so within one attempt
        // it fires only if uploadFile returns without throwing.
        awsFailsafeUploadRunner.run(() -> {
            awsClient.uploadFile(jwtSupplier, file, fileName, transferId);
            fileUploadNotification.accept(fileName);
        });
    }

    @Override
    public void createAndUploadServerMetadataFile() {
        // The fields are joined in a fixed order, base URL, Jira SID key and SEN, with plain
        // commas and no quoting.
        String commaDelimitedMetadata = String.join(",",
                migrationProperties.getBaseUrl(),
                migrationProperties.getJiraSidKey(),
                migrationProperties.getSEN());

        upload(SERVER_METADATA_FILE_NAME, commaDelimitedMetadata);
    }

    @Override
    public void createAndUploadProjectIdsMetadataFile() {
        // Project ids [10000, 10001] become "10000,10001". An empty list uploads an empty string.
        String commaDelimitedProjectIds = migrationProperties.getProjectIds().stream()
                .map(String::valueOf)
                .collect(Collectors.joining(","));

        upload(PROJECT_IDS_METADATA_FILE_NAME, commaDelimitedProjectIds);
    }

    @Override
    public void createAndUploadNoDataToMigrateFile() {
        upload(NO_DATA_TO_MIGRATE_NAME, NO_DATA_TO_MIGRATE_CONTENTS);
    }

    /**
     * Uses the uploadFile overload that takes string contents, so no local file is needed. It
     * follows the same notify-after-upload order as the File variant.
     */
    private void upload(String fileName, String contents) {
        awsFailsafeUploadRunner.run(() -> {
            awsClient.uploadFile(jwtSupplier, contents, fileName, transferId);
            fileUploadNotification.accept(fileName);
        });
    }
}
