/*
 * Upload contract: one method sends a given file for a transfer, and the others build and send
 * fixed metadata or marker files.
 */
package com.zaldaria.tm4j.migration;

import java.io.File;

public interface MigrationFileUploader {
    void upload(String transferId, File file);

    void createAndUploadServerMetadataFile();

    void createAndUploadProjectIdsMetadataFile();

    void createAndUploadNoDataToMigrateFile();
}
