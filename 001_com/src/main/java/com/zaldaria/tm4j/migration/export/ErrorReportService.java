/*
 * Turns an ErrorReport into a temp text file. The info statistics are written first, one per line,
 * then every queued message and finally a status line, joined by newlines. The returned pair holds
 * the file plus a name chosen by status: error_report_failed.txt when FAILED, error_report.txt
 * otherwise. An IOException during writing is rethrown as a RuntimeException.
 */
package com.zaldaria.tm4j.migration.export;

import com.welvitro.zephyrscale.cloud.migration.Level;
import com.welvitro.zephyrscale.cloud.migration.ReportType;
import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.ErrorReportMigrationEntry;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Service;

@Service
public class ErrorReportService {

    private static final String ERROR_REPORT_FAILED_FILE_NAME = "error_report_failed.txt";

    private static final String ERROR_REPORT_FILE_NAME = "error_report.txt";

    public Pair<String, File> export(ErrorReport errorReport) {

        List<ErrorReportMigrationEntry> entries = getReportEntries(errorReport);

        File newFile = ExportUtil.createTempFile("error_report", ".txt");

        Collection<String> nonCriticalStatistics = errorReport.getNonCriticalStatistics();

        String fileName = getFileName(errorReport);

        try (Writer writer = new FileWriter(newFile)) {

            // A trailing newline keeps the last statistic off the first message's line; with no
            // statistics an empty string is written, so the file starts with the messages.
            String nonCriticalStatisticsJoined = nonCriticalStatistics.isEmpty() ? "" : nonCriticalStatistics.stream()
                    .collect(Collectors.joining("\n", "", "\n"));

            writer.write(nonCriticalStatisticsJoined);

            writer.write(entries.stream()
                    .map(ErrorReportMigrationEntry::getMessage)
                    .collect(Collectors.joining("\n")));

            // Returning inside try-with-resources closes and flushes the writer before the caller
            // gets the file.
            return ImmutablePair.of(fileName, newFile);

        } catch (IOException e) {
            throw new RuntimeException("Error creating file", e);
        }

    }

    private List<ErrorReportMigrationEntry> getReportEntries(ErrorReport errorReport) {

        String statusMessage = getStatusMessage(errorReport);

        // The status entry is always last and tagged ERROR even for SUCCESS; only its message text
        // reaches the file, so the level has no effect there.
        return Stream
                .concat(errorReport.getMessages()
                                .stream(),
                        Stream
                                .of(new ErrorReportMigrationEntry(statusMessage, Level.ERROR, ReportType.EXPORT)))
                .collect(Collectors.toList());
    }

    private String getStatusMessage(ErrorReport errorReport) {
        return String.format("Export status: %s", errorReport.getMigrationStatus());
    }

    private String getFileName(ErrorReport errorReport) {
        // FAILED is the only status that selects the failed-file name; INCOMPLETE and SUCCESS
        // share error_report.txt.
        return errorReport.getMigrationStatus() == MigrationStatus.FAILED ? ERROR_REPORT_FAILED_FILE_NAME : ERROR_REPORT_FILE_NAME;
    }
}
