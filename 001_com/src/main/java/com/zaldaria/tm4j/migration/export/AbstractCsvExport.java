package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.migration.EntityWithId;
import com.zaldaria.tm4j.migration.ExportData;
import com.zaldaria.tm4j.migration.util.MigrationLogUtil;
import com.google.common.base.Stopwatch;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;
import com.welvitro.zephyrscale.model.enums.ExportFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Streams server entities in chunks, converts each chunk, and writes a single CSV, so the whole
 * data set is never held in memory. D is the server entity, M is the CSV row type and C is
 * per-chunk shared data.
 */
public abstract class AbstractCsvExport<D extends EntityWithId, M, C> implements MigrationExport {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractCsvExport.class);

    /**
     * Counts every fetched entity, including ones skipped by conversion. Instance state, so one
     * instance should serve only one export at a time.
     */
    private int exportedEntriesTotal = 0;

    abstract Iterator<D> getServerData(ExportData exportData);

    /**
     * Converts data entity coming from the server to the entity migration entry
     * that will be exported to CSV file.
     *
     * @param serverData server data that is used to create the entry
     * @param chunkData data that is common to all entries in the chunk
     * @return entity entry for the export
     */
    abstract M convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, D serverData, C chunkData) throws MigrationValidationError;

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
     * Returns data common to all entries in a chunk.
     *
     * @param serverData to fetch chunk data for
     * @return chunk data common to all entries
     */
    abstract C getChunkData(ExportData exportData, List<D> serverData);

    /**
     * For all retrieved getServerData data converts them to {@link M} class with the given function and returns them as a file.
     *
     * @param exportData method for resolving certain data
     * @return file name and content
     */
    @Override
    public Map<String, File> export(ExportData exportData, ErrorReport errorReport) {

        String entityName = getExportFile().getEntityName();
        MigrationLogUtil.logStartedEntityExport(entityName);
        long migrationStartTime = MigrationLogUtil.getCurrentTimeMillis();

        Iterator<D> serverData = getServerData(exportData);

        // Number of items to be fetched really depends on the heap size, since fetched data stays in the memory,
        // before all items have been converted, files created and then marked for garbage collection.
        // The lower the number of items per fetch is, the more fetches will be performed to DB.
        Stopwatch queryStopWatch = Stopwatch.createStarted();
        // The chunk size from ExportData bounds memory use. For example, a size of 500 with 1200
        // entities gives chunks of 500, 500 and 200.
        Iterator<List<D>> partitionedIterator = Iterators.partition(serverData, exportData.getChunkSize());
        Holder<Long> countOfExportedEntities = new Holder<>(0L);
        // Lazy: no fetch or conversion happens until createFile iterates, so the counter and
        // stopwatch values are only meaningful after line 271.
        Iterator<Iterator<M>> transformedIterator = Iterators.transform(
                partitionedIterator,
                fetchedData -> {
                    // The stopwatch is reset after each chunk, so this measures only the fetch
                    // time of the current chunk.
                    logTime(queryStopWatch, String.format("Fetched %d %s", fetchedData.size(), entityName));
                    List<M> processedPart = internalConvertToMigrationEntries(exportData, errorReport, fetchedData, entityName);
                    // Counts converted rows only, whereas exportedEntriesTotal also includes
                    // skipped entries.
                    countOfExportedEntities.value += processedPart.size();
                    queryStopWatch.reset().start();
                    return processedPart.iterator();
                }
        );

        ExportFile exportFile = getExportFile();
        Stopwatch stopwatch = Stopwatch.createStarted();
        File file = ExportUtil.createFile(exportFile, transformedIterator, getType());
        // Must come after createFile, since the count is filled in while the file is being
        // written.
        if (isCountReportingEnabled()) {
            errorReport.info(String.format("Count [%s]: %d", entityName, countOfExportedEntities.value));
        }
        // Records the file path so later steps can look it up by export file name.
        exportData.putFileNameToTempFileEntry(exportFile.getFileName(), file.getAbsolutePath());
        logTime(stopwatch, String.format("File exported: %s, file size: %d", entityName, file.length()));
        MigrationLogUtil.logFinishedEntityExport(entityName, exportedEntriesTotal, migrationStartTime);

        return ImmutableMap.of(exportFile.getFileName(), file);
    }

    /**
     * Should be disabled for relatively small entities.
     *
     * @return true if exported number of entities should be reported (false by default)
     */
    protected boolean isCountReportingEnabled() {
        return false;
    }

    private List<M> internalConvertToMigrationEntries(ExportData exportData, ErrorReport errorReport, List<D> serverData, String entityName) {
        try {
            Stopwatch stopwatch = Stopwatch.createStarted();
            // Computed once per chunk, so per-entry conversion can share lookups instead of
            // querying for each entry.
            C chunkData = getChunkData(exportData, serverData);
            logTime(stopwatch, String.format("Chunk data processed: %s", entityName));
            List<M> results = new ArrayList<>();
            // Runs before conversion so that mappings are ready when entries are converted.
            createOptionalMapping(serverData);
            stopwatch.reset().start();
            // One bad entry is reported and skipped; the rest of the chunk still converts.
            serverData.forEach(item -> {
                try {
                    results.add(convertToMigrationEntry(exportData, errorReport, item, chunkData));
                } catch (MigrationValidationError e) {
                    ExportUtil.reportValidationEntitySkip(errorReport, getExportFile().getEntityName(), item.getId(), e);
                } catch (Throwable e) {
                    ExportUtil.reportUnexpectedEntitySkip(errorReport, getExportFile().getEntityName(), item.getId(), e);
                }
            });
            logTime(stopwatch, String.format("Converted migration entries: %d %s", serverData.size(), entityName));
            exportedEntriesTotal += serverData.size();
            MigrationLogUtil.logEntityExportInProgress(getExportFile().getEntityName(), exportedEntriesTotal);
            return results;
        } catch (Throwable e) {
            ExportUtil.reportEntityChunkSkip(errorReport, getExportFile().getEntityName(), e);
            throw e;
        }
    }

    /**
     * Used primarily when there is a need to find mapped ID's (e.g cloud ID's) by original ones in the data.
     *
     * @param serverData to be exported
     */
    protected void createOptionalMapping(List<D> serverData) {

    }

    private void logTime(Stopwatch stopwatch, String message) {
        String timeMessage = String.format(" in %s ms", stopwatch.elapsed(TimeUnit.MILLISECONDS));
        LOG.info(message + timeMessage);
    }

    @SuppressWarnings("NullableProblems")
    static class Holder<T> {
        public Holder(T value) {
            this.value = value;
        }

        public T value;
    }
}
