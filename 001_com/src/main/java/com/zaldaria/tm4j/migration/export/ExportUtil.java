/*
 * Static helpers shared by the export classes. They word entity skip messages for the ErrorReport,
 * write beans to a temp CSV file and read CSV back into beans, both with OpenCSV column-position
 * mapping. They also turn dates and numbers into the text and types used in rows. Files written
 * here are created through createTempFile, so they share the zephyr_scale_migration name prefix
 * and live in the default temp directory. I/O and CSV failures are rethrown as unchecked
 * RuntimeException.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.migration.util.MigrationLogUtil;
import com.opencsv.bean.ColumnPositionMappingStrategy;
import com.opencsv.bean.CsvToBean;
import com.opencsv.bean.CsvToBeanBuilder;
import com.opencsv.bean.StatefulBeanToCsv;
import com.opencsv.bean.StatefulBeanToCsvBuilder;
import com.opencsv.exceptions.CsvDataTypeMismatchException;
import com.opencsv.exceptions.CsvRequiredFieldEmptyException;
import com.welvitro.zephyrscale.model.enums.ExportFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import static java.lang.String.format;

public class ExportUtil {
    /**
     * Prefix of every temp file name built by createTempFile.
     */
    public static String MIGRATION_FILE_PREFIX = "zephyr_scale_migration";

    static void reportValidationEntitySkip(final ErrorReport errorReport,
                                           final String entityName,
                                           final Integer id,
                                           final MigrationValidationError e) {
        // Entity "Test Case" with id 7 gives "Entity Skipped - Test Case - ID: 7 - ...". Whether
        // the error details go into the report comes from the validation error's own flag, while
        // the two methods below always pass true.
        errorReport.report(
                format("Entity Skipped - %s - ID: %d - has been skipped due to the below validation error.", entityName, id),
                e,
                e.getShouldIncludeErrorInReport());
    }

    static void reportUnexpectedEntitySkip(final ErrorReport errorReport,
                                           final String entityName,
                                           final Integer id,
                                           final Throwable e) {
        errorReport.report(
                format("Entity Skipped - %s - ID: %d - has been skipped due to unexpected exception.",
                        entityName, id),
                e,
                true);
    }

    static void reportEntityChunkSkip(final ErrorReport errorReport,
                                      final String entityName,
                                      final Throwable e) {
        errorReport.report(
                format("Entity Chunk Skipped - %s - Entity chunk failed due to the below error.",
                        entityName),
                e,
                true);
    }

    static <T> File createFile(final ExportFile exportFile,
                               final Iterator<Iterator<T>> beans,
                               final Class<? extends T> type) {
        // The name is the shared prefix, the export file's base name and a random part, ending in
        // .csv.
        final File newFile = createTempFile(exportFile.getBaseFileName(), ".csv");
        final ColumnPositionMappingStrategy<T> strategy = new ColumnPositionMappingStrategy<>();
        strategy.setType(type);
        // Columns are matched by position: the n-th name in exportFile.getColumns() is the bean
        // property written to the n-th column.
        strategy.setColumnMapping(exportFile.getColumns());

        try (Writer writer = new OutputStreamWriter(new FileOutputStream(newFile), StandardCharsets.UTF_8)) {
            final StatefulBeanToCsv<T> beanToCsv = new StatefulBeanToCsvBuilder<T>(writer)
                    .withMappingStrategy(strategy)
                    .build();
            // The outer iterator is drained in order and each inner iterator is written bean by
            // bean, so all chunks land in one file in production order. A checked CSV error
            // becomes a RuntimeException, which leaves after the writer is closed; the partly
            // written file stays on disk.
            beans.forEachRemaining(beansIt -> {
                try {
                    beanToCsv.write(beansIt);
                } catch (CsvDataTypeMismatchException | CsvRequiredFieldEmptyException e) {
                    throw new RuntimeException("Error processing CSV", e);
                }
            });
        } catch (IOException e) {
            throw new RuntimeException("Error creating file", e);
        }

        return newFile;
    }

    static <T> List<T> readFile(final String filePath, final String[] columnMapping, final Class<? extends T> type) {
        final File file = new File(filePath);
        try (Reader reader = new FileReader(file)) {
            return readFileInternal(reader, columnMapping, type, false);
        } catch (IOException e) {
            throw new RuntimeException("Error reading file", e);
        }
    }

    /**
     * Shared by both readers. It builds the same position-based strategy as createFile, skips one
     * leading line only when skipHeaderLine is true, and parses the whole input into an in-memory
     * list.
     */
    static <T> List<T> readFileInternal(final Reader reader, final String[] columnMapping, final Class<? extends T> type, final boolean skipHeaderLine) {

        final ColumnPositionMappingStrategy<T> strategy = new ColumnPositionMappingStrategy<>();
        strategy.setType(type);
        strategy.setColumnMapping(columnMapping);

        // Create a CSV to bean builder
        CsvToBean<T> csvToBean =
                new CsvToBeanBuilder<T>(reader)
                        .withMappingStrategy(strategy)
                        .withSkipLines(skipHeaderLine ? 1 : 0)
                        .build();
        // Convert `CsvToBean` object to list of beans
        return csvToBean.parse();
    }

    public static <T> List<T> readFileFromInputStreamSkipHeader(final InputStream inputStream, final String[] columnMapping, final Class<? extends T> type) {
        // Closing this reader also closes the caller's input stream.
        try (Reader reader = new InputStreamReader(inputStream)) {
            return readFileInternal(reader, columnMapping, type, true);
        } catch (IOException e) {
            throw new RuntimeException("Error reading file", e);
        }

    }

    static String convertDateToString(Date date) {
        // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, dropping trailing zeros of the
        // nanoseconds down to one digit. This Date variant renders the instant in the JVM default
        // time zone.
        return Timestamp.from(date.toInstant()).toString();
    }

    static String convertDateToString(LocalDateTime date) {
        // The LocalDateTime fields are used as they are, with no time zone conversion.
        return Timestamp.valueOf(date).toString();
    }

    static Long convertToLong(Integer intNumber) {
        // Null stays null rather than becoming 0; 5 gives 5L.
        return intNumber != null ? intNumber.longValue() : null;
    }

    public static File createTempFile(final String fileName) {
        // A null suffix makes Files.createTempFile use ".tmp".
        return createTempFile(fileName, null);
    }

    public static File createTempFile(final String fileName, final String suffix) {
        try {
            // fileName "steps" gives the prefix zephyr_scale_migration_steps_, after which
            // Files.createTempFile adds a random part and the suffix.
            final File file = Files.createTempFile(format("%s_%s_", MIGRATION_FILE_PREFIX, fileName), suffix).toFile();
            MigrationLogUtil.logInfoMessagePrefixed(format("Created temp file: %s", file.getAbsolutePath()));
            return file;
        } catch (IOException e) {
            throw new RuntimeException("Error creating temp file");
        }
    }
}
