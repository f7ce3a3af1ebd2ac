/*
 * Turns an ErrorReport into a text report file and hands it to an ErrorReportUploader. On the main
 * path, the server's report is copied line by line, its last line is read as the export status,
 * and the local entries are appended after it with a combined status line. The file is uploaded
 * and its URL stored only when that status is not SUCCESS. The other public upload writes the
 * local entries with an export status line to a temp file and always uploads it.
 */
package com.welvitro.zephyrscale.cloud.migration;

import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.ErrorReportMigrationEntry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import static com.welvitro.zephyrscale.cloud.migration.Level.EXPORT_STATUS;
import static com.welvitro.zephyrscale.cloud.migration.Level.MIGRATION_STATUS;
import static com.welvitro.zephyrscale.model.enums.MigrationStatus.SUCCESS;
import static java.lang.String.format;
import static java.util.stream.Collectors.toList;

public class ErrorReportService {

    private static final String FILE_NAME = "error_report.txt";
    private final ErrorReportUploader uploader;

    public ErrorReportService(ErrorReportUploader uploader) {
        this.uploader = uploader;
    }

    /**
     * Any failure, such as an unreadable server status or an upload error, is caught and recorded
     * with reportFail, which marks the whole migration FAILED. The export status must be set
     * before appendErrorReport, because that call computes the combined status.
     */
    public void appendExportErrorReportAndUpload(ErrorReport errorReport, Supplier<String> jwtSupplier, String clientKey,
                                                 String transferId, String errorReportFileName,
                                                 Supplier<InputStream> serverErrorReportInputStreamSupplier) {
        File localErrorReportFile = new File(errorReportFileName);
        try {
            // The writer is closed at the end of this block, before the upload, so the file is
            // fully written when it is sent.
            try (BufferedWriter localErrorReportWriter = new BufferedWriter(new OutputStreamWriter(Files.newOutputStream(localErrorReportFile.toPath())))) {
                MigrationStatus exportStatus = copyServerErrorReportAndGetStatus(localErrorReportWriter, serverErrorReportInputStreamSupplier.get());
                errorReport.setExportStatus(exportStatus);
                appendErrorReport(localErrorReportWriter, errorReport);
            }
            // The upload happens only for FAILED or INCOMPLETE results; a clean migration leaves
            // the URL empty.
            if (errorReport.getImportAndExportMigrationStatusCombined() != SUCCESS) {
                URI errorReportUrl = upload(jwtSupplier, clientKey, transferId, errorReportFileName, localErrorReportFile);
                errorReport.setErrorReportUrl(errorReportUrl.toURL());
            }
        } catch (Exception e) {
            errorReport.reportFail("Error occurred while processing error report", e);
        }
    }

    /**
     * Uploads under the fixed name error_report.txt whatever the status; an export status that was
     * never set is written as "null".
     */
    public URI upload(Supplier<String> jwtSupplier, String clientKey, String transferId, ErrorReport errorReport) {
        return upload(jwtSupplier, clientKey, transferId, FILE_NAME, export(errorReport));
    }

    private URI upload(Supplier<String> jwtSupplier, String clientKey, String transferId, String errorReportFileName, File localErrorReportFile) {
        return uploader.uploadErrorReport(jwtSupplier, clientKey, transferId, errorReportFileName, localErrorReportFile);
    }

    private File export(ErrorReport errorReport) {
        File newFile = createTempFile(FILE_NAME);
        try (Writer writer = new FileWriter(newFile)) {
            writeTo(writer, getReportEntries(errorReport, EXPORT_STATUS.getDisplayValue() + ": " + errorReport.getExportStatus()));
            return newFile;
        } catch (IOException e) {
            throw new RuntimeException("Error creating file", e);
        }
    }

    /**
     * Copies every server line unchanged, ending each with the platform line separator, and keeps
     * only the last line for parsing.
     */
    private MigrationStatus copyServerErrorReportAndGetStatus(
            BufferedWriter localErrorReportWriter, InputStream inputStream) throws IOException {
        try (BufferedReader serverErrorReportReader = new BufferedReader(new InputStreamReader(inputStream))) {
            String nextLine;
            String lastLine = null;
            while ((nextLine = serverErrorReportReader.readLine()) != null) {
                lastLine = nextLine;
                localErrorReportWriter.write(nextLine);
                localErrorReportWriter.newLine();
            }
            // the server report ends with its status line
            return parseStatus(lastLine);
        }
    }

    /**
     * Takes the first MigrationStatus, in declaration order, whose name occurs in the line, so
     * "Migration status: SUCCESS" gives SUCCESS. A line that matches none throws
     * IllegalArgumentException. An empty server report passes null here and fails on contains.
     */
    private MigrationStatus parseStatus(String statusLine) {
        return Arrays.stream(MigrationStatus.values()).filter(status -> statusLine.contains(status.name()))
                .findFirst().orElseThrow(IllegalArgumentException::new);
    }

    private void appendErrorReport(BufferedWriter localErrorReportWriter, ErrorReport errorReport) {
        // Produces a line such as "Migration status: INCOMPLETE", placed last so that the report
        // keeps the convention that its final line holds the status.
        String statusLine = MIGRATION_STATUS.getDisplayValue() + ": " + errorReport.getImportAndExportMigrationStatusCombined();
        try {
            writeTo(localErrorReportWriter, getReportEntries(errorReport, statusLine));
        } catch (IOException e) {
            throw new RuntimeException("Error writing error report", e);
        }
    }

    /**
     * Separates entries with "\n" and writes no trailing newline.
     */
    private void writeTo(Writer localErrorReportWriter, List<String> entries) throws IOException {
        localErrorReportWriter.write(String.join("\n", entries));
    }

    /**
     * Messages appear in the order they were reported, with the given status line always last.
     */
    private List<String> getReportEntries(ErrorReport errorReport, String statusLine) {
        return Stream.concat(errorReport.getMessages().stream().map(ErrorReportMigrationEntry::toString), Stream.of(statusLine)).collect(toList());
    }

    /**
     * Gives names such as "error_report.txt_<random>" with no suffix; the IOException cause is not
     * kept in the thrown exception.
     */
    private static File createTempFile(String fileName) {
        try {
            return Files.createTempFile(format("%s_", fileName), "").toFile();
        } catch (IOException e) {
            throw new RuntimeException(format("Error creating %s temp file", fileName));
        }
    }
}
