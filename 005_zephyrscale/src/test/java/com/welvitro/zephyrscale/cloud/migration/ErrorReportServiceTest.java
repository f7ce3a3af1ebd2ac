/*
 * Tests ErrorReportService.appendExportErrorReportAndUpload with a stub uploader that records each
 * file it receives and returns a URI ending in the transfer id. The cases cover a server report
 * merged with import warnings and uploaded, a fully successful run that uploads nothing, and an
 * empty server report that ends as FAILED without upload. JUnit makes a new test instance per
 * method, so the uploaded list only sees that test's calls.
 */
package com.welvitro.zephyrscale.cloud.migration;

import com.welvitro.zephyrscale.model.enums.MigrationStatus;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ErrorReportServiceTest {

    @TempDir
    Path tempDir;

    private final List<File> uploaded = new ArrayList<>();

    private final ErrorReportService service = new ErrorReportService((jwt, clientKey, transferId, name, file) -> {
        uploaded.add(file);
        return URI.create("http://reports.example/" + transferId);
    });

    @Test
    void appendsImportMessagesToServerReportAndUploadsWhenNotSuccessful() throws Exception {
        ErrorReport importReport = ErrorReport.forImport();
        importReport.report("Entity Skipped - Label - ID: 3");
        String fileName = tempDir.resolve("error_report.txt").toString();

        service.appendExportErrorReportAndUpload(importReport, () -> "jwt", "client", "t-1", fileName,
                () -> new ByteArrayInputStream("EXPORT_INFO: 3 folders\nExport status: SUCCESS".getBytes(UTF_8)));

        // Server lines come first in their read order, then import messages prefixed
        // IMPORT_WARNING, then a final status line. One warning turns the exported SUCCESS into
        // INCOMPLETE.
        assertEquals(List.of("EXPORT_INFO: 3 folders", "Export status: SUCCESS",
                        "IMPORT_WARNING: Entity Skipped - Label - ID: 3", "Migration status: INCOMPLETE"),
                Files.readAllLines(Path.of(fileName)));
        assertEquals(List.of(new File(fileName)), uploaded);
        assertEquals("http://reports.example/t-1", importReport.getErrorReportUrl().orElseThrow().toString());
    }

    @Test
    void successfulImportAndExportIsNotUploaded() {
        ErrorReport importReport = ErrorReport.forImport();
        importReport.info("3 folders imported");

        service.appendExportErrorReportAndUpload(importReport, () -> "jwt", "client", "t-2",
                tempDir.resolve("error_report.txt").toString(),
                () -> new ByteArrayInputStream("Export status: SUCCESS".getBytes(UTF_8)));

        assertTrue(uploaded.isEmpty());
        assertEquals(MigrationStatus.SUCCESS, importReport.getImportAndExportMigrationStatusCombined());
    }

    @Test
    void emptyServerReportIsRecordedAsFailure() {
        ErrorReport importReport = ErrorReport.forImport();

        // An empty byte stream gives the service a server report with no lines at all.
        service.appendExportErrorReportAndUpload(importReport, () -> "jwt", "client", "t-3",
                tempDir.resolve("error_report.txt").toString(), () -> new ByteArrayInputStream(new byte[0]));

        assertEquals(MigrationStatus.FAILED, importReport.getImportAndExportMigrationStatusCombined());
        assertTrue(uploaded.isEmpty());
    }
}
