/*
 * Counts files as they are exported for one transfer and stores an in-progress status after each.
 * The percentage is scaled so it reaches 50 when the count equals the total.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.core.migration.service.MigrationEntityService;
import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;

public class ExportProgressReporter {
    private final MigrationEntityService migrationEntityService;
    private final Integer totalNumberOfFiles;
    private Integer counter = 0;

    public ExportProgressReporter(MigrationEntityService migrationEntityService, Integer totalNumberOfFiles) {
        this.migrationEntityService = migrationEntityService;
        this.totalNumberOfFiles = totalNumberOfFiles;
    }

    public void calculateAndReport(String fileName, String transferId) {
        counter += 1;
        // Example: the 3rd of 10 files gives 3/10*50 = 15.0, stored as 15. Truncation means 1 of 3
        // gives 16.66…, stored as 16.
        double progress = ((double) counter / totalNumberOfFiles) * 50;
        String message = "Exported and uploaded " + fileName;
        ZsmaMigrationDetails migrationDetails = new ZsmaMigrationDetails(transferId, MigrationStatus.IN_PROGRESS, message, (int) progress);
        migrationEntityService.setMigrationDetails(transferId, migrationDetails);
    }
}
