/*
 * Specialises the chunked CSV exporter for subclasses that need no per-chunk data. The chunk type
 * is fixed to Void, and getChunkData returns null. The four-argument conversion drops that null
 * and calls the three-argument form that subclasses implement.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.migration.EntityWithId;
import com.zaldaria.tm4j.migration.ExportData;

import java.util.List;

public abstract class AbstractCsvExportNoChunkData<D extends EntityWithId, M>
        extends AbstractCsvExport<D, M, Void> {

    abstract M convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, D serverData) throws MigrationValidationError;

    @Override
    M convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, D serverData, Void chunkData) throws MigrationValidationError {
        return convertToMigrationEntry(exportData, errorReport, serverData);
    }

    @Override
    Void getChunkData(ExportData exportData, List<D> serverData) {
        // Null is the only Void value, so the chunkData seen by conversion is always null.
        return null;
    }
}
