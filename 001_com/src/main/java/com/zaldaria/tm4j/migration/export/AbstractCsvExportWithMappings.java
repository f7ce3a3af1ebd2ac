package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.migration.EntityWithId;
import com.zaldaria.tm4j.migration.ExportData;
import com.zaldaria.tm4j.migration.util.MigrationLogUtil;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;
import com.welvitro.zephyrscale.model.enums.ExportFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Same chunked CSV export, but with a fixed chunk size and mappings supplied by the caller instead
 * of per-chunk data.
 */
public abstract class AbstractCsvExportWithMappings<D extends EntityWithId, M, P> implements MigrationExportWithMappings<P> {

    /**
     * Fixed chunk size, unlike AbstractCsvExport, which reads the chunk size from ExportData.
     */
    private static final Integer PARTITION_SIZE = 10000;

    private int exportedEntriesTotal = 0;

    abstract Iterator<D> getServerData(ExportData exportData);

    /**
     * Converts data entity coming from the server to the entity migration entry
     * that will be exported to CSV file.
     *
     * @param serverData server data that is used to create the entry
     * @param providedMappings mapped data required for the migration entry
     * @return entity entry for the export
     */
    abstract M convertToMigrationEntry(ExportData exportData, D serverData, P providedMappings) throws MigrationValidationError;

    /**
     * Returns exported file specs - name and entity name information
     *
     * @return type of file to be created
     */
    abstract ExportFile getExportFile();

    /**
     * Returns the migration entry class that describes export fields which are used to resolve column
     * names and order when parsing the CSV file.
     * @return the class of migration entity
     */
    abstract Class<? extends M> getType();

    /**
     * For all retrieved {@link #getServerData} data converts them to {@link M} class with the given function and returns them as a file.
     *
     * @param exportData method for resolving project, component, version names from their ID's
     * @param providedMappings provided mappings that will be used in the conversion
     * @return file name and content
     */
    @Override
    public Map<String, File> exportWithProvidedMappings(ExportData exportData, ErrorReport errorReport, P providedMappings) {

        MigrationLogUtil.logStartedEntityExport(getExportFile().getEntityName());
        long migrationStartTime = MigrationLogUtil.getCurrentTimeMillis();

        // Lazy iterator; conversion happens while the file is written at line 427.
        Iterator<Iterator<M>> iteratorsOfValidConvertedMigrationEntries = getConvertedMigrationEntriesIterator(exportData, errorReport, providedMappings);

        File exportFile = ExportUtil.createFile(getExportFile(), iteratorsOfValidConvertedMigrationEntries, getType());

        MigrationLogUtil.logFinishedEntityExport(getExportFile().getEntityName(), exportedEntriesTotal, migrationStartTime);

        return ImmutableMap.of(getExportFile().getFileName(), exportFile);
    }

    private Iterator<Iterator<M>> getConvertedMigrationEntriesIterator(ExportData exportData, ErrorReport errorReport,
                                                                       P providedMappings) {
        Iterator<D> serverData = getServerData(exportData);
        Iterator<List<D>> partitionedIterator = Iterators.partition(serverData, PARTITION_SIZE);
        // Each chunk is converted only when the file writer reaches it.
        return Iterators.transform(partitionedIterator, chunk -> convertToMigrationEntries(exportData, errorReport, chunk, providedMappings).iterator());
    }

    private List<M> convertToMigrationEntries(ExportData exportData, ErrorReport errorReport, List<D> serverData, P providedMappings) {
        try {
            List<M> results = new ArrayList<>();
            // Per-entry failures are reported and skipped so the chunk continues.
            serverData.forEach(item -> {
                try {
                    results.add(convertToMigrationEntry(exportData, item, providedMappings));
                } catch (MigrationValidationError e) {
                    ExportUtil.reportValidationEntitySkip(errorReport, getExportFile().getEntityName(), item.getId(), e);
                } catch (Throwable e) {
                    ExportUtil.reportUnexpectedEntitySkip(errorReport, getExportFile().getEntityName(), item.getId(), e);
                }
            });
            exportedEntriesTotal += serverData.size();
            MigrationLogUtil.logEntityExportInProgress(getExportFile().getEntityName(), exportedEntriesTotal);
            return results;
        } catch (Throwable e) {
            ExportUtil.reportEntityChunkSkip(errorReport, getExportFile().getEntityName(), e);
            throw e;
        }
    }
}
