/*
 * Round-trips migration entry beans through OpenCSV using the column order each ExportFile
 * declares. write serializes one bean with a ColumnPositionMappingStrategy built from
 * exportFile.getColumns(). read parses the text back with the same strategy and fails unless
 * exactly one row results, so both directions share one column mapping.
 */
package com.welvitro.zephyrscale.model.migration;

import com.opencsv.bean.ColumnPositionMappingStrategy;
import com.opencsv.bean.CsvToBeanBuilder;
import com.opencsv.bean.StatefulBeanToCsvBuilder;
import com.welvitro.zephyrscale.model.enums.ExportFile;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MigrationEntryCsvTest {

    @Test
    void folderEntryRoundTripsThroughCsvColumnsOfItsExportFile() throws Exception {
        String csv = write(ExportFile.FOLDERS, FolderMigrationEntry.class,
                new FolderMigrationEntry(7L, 10100L, 0L, "Smoke, \"fast\"", "TEST_CASE", null));

        // Every field is quoted and embedded quotes are doubled. The null parentId becomes an
        // empty quoted field, which read turns back into null.
        assertEquals("\"7\",\"10100\",\"0\",\"Smoke, \"\"fast\"\"\",\"TEST_CASE\",\"\"", csv.trim());
        FolderMigrationEntry read = read(csv, ExportFile.FOLDERS, FolderMigrationEntry.class);
        assertEquals(7L, read.getId());
        assertEquals(10100L, read.getProjectId());
        assertEquals("Smoke, \"fast\"", read.getName());
        assertEquals("TEST_CASE", read.getType());
        assertNull(read.getParentId());
    }

    @Test
    void optionalGettersDoNotLeakIntoTheCsv() throws Exception {
        String csv = write(ExportFile.PROJECTS, ProjectMigrationEntry.class,
                new ProjectMigrationEntry(1L, "ABC", 10000L, true, null, ""));

        // Six columns only: getters returning Optional add no column. The null and empty arguments
        // both write as empty fields, and getPermissionsEnabled reads back empty.
        assertEquals("\"1\",\"ABC\",\"10000\",\"true\",\"\",\"\"", csv.trim());
        ProjectMigrationEntry read = read(csv, ExportFile.PROJECTS, ProjectMigrationEntry.class);
        assertEquals(true, read.getEnabled().orElseThrow());
        assertTrue(read.getPermissionsEnabled().isEmpty());
    }

    private static <T> String write(ExportFile exportFile, Class<T> type, T entry) throws Exception {
        StringWriter writer = new StringWriter();
        new StatefulBeanToCsvBuilder<T>(writer).withMappingStrategy(strategy(exportFile, type)).build().write(List.of(entry));
        return writer.toString();
    }

    private static <T> T read(String csv, ExportFile exportFile, Class<T> type) {
        List<T> entries = new CsvToBeanBuilder<T>(new StringReader(csv)).withMappingStrategy(strategy(exportFile, type)).build().parse();
        // Fails the test if the CSV parses to anything but a single bean.
        assertEquals(1, entries.size());
        return entries.get(0);
    }

    private static <T> ColumnPositionMappingStrategy<T> strategy(ExportFile exportFile, Class<T> type) {
        ColumnPositionMappingStrategy<T> strategy = new ColumnPositionMappingStrategy<>();
        strategy.setType(type);
        strategy.setColumnMapping(exportFile.getColumns());
        return strategy;
    }
}
