/*
 * Checks why uploads are refused, before any mapping. File type and extension rules are asked of
 * the sources directly. Content rules are checked by sending strings through each source's
 * transformer into a temporary directory.
 */
package com.zaldaria.atm.fileimporter;

import com.zaldaria.atm.fileimporter.filetransformer.EmptyFileException;
import com.zaldaria.atm.fileimporter.filetransformer.UnparseableFileException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * What an upload is refused for: its type, its name, no content, or content that is not in its
 * source's format.
 */
class UploadRulesTest {

    @TempDir
    File tempDir;

    private void upload(ImportSourceTransformer source, String content) throws Exception {
        source.getFileTransformer().executeTransformation(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)), tempDir);
    }

    @Test
    void csvNeedsACsvNameWhileXmlSourcesAreCheckedByContentTypeOnly() {
        // CSV accepts the spreadsheet MIME type and matches the ".csv" extension regardless of
        // case, but rejects ".xlsx".
        assertTrue(ImportSourceTransformer.CSV.isValidFileType("application/vnd.ms-excel"));
        assertTrue(ImportSourceTransformer.CSV.isValidFileExtension("CASES.CSV"));
        assertFalse(ImportSourceTransformer.CSV.isValidFileExtension("cases.xlsx"));
        // TestRail rejects a CSV content type but accepts any extension, ".txt" included.
        assertFalse(ImportSourceTransformer.TESTRAIL.isValidFileType("text/csv"));
        assertTrue(ImportSourceTransformer.TESTRAIL.isValidFileType("application/xml"));
        assertTrue(ImportSourceTransformer.TESTRAIL.isValidFileExtension("cases.txt"));
    }

    @Test
    void filesWithoutTestCasesAreEmpty() {
        // A zero-length upload is empty for both the CSV and XML sources.
        assertThrows(EmptyFileException.class, () -> upload(ImportSourceTransformer.CSV, ""));
        assertThrows(EmptyFileException.class, () -> upload(ImportSourceTransformer.KANOAHTESTS, ""));
        // Well-formed XML can still be empty: either no test cases, or a TestRail export that
        // turns into none.
        assertThrows(EmptyFileException.class, () -> upload(ImportSourceTransformer.KANOAHTESTS, "<project><testCases/></project>"));
        assertThrows(EmptyFileException.class, () -> upload(ImportSourceTransformer.TESTRAIL, "<sections/>"));
    }

    @Test
    void filesNotInTheSourcesFormatAreUnparseable() {
        // CSV text sent to an XML source and truncated XML are both unparseable.
        assertThrows(UnparseableFileException.class, () -> upload(ImportSourceTransformer.KANOAHTESTS, "Name,Status"));
        assertThrows(UnparseableFileException.class, () -> upload(ImportSourceTransformer.QACOMPLETE, "<Tests><Test>"));
        // A document that declares an external entity is expected to be refused as unparseable and
        // not have the entity resolved.
        assertThrows(UnparseableFileException.class,
                () -> upload(ImportSourceTransformer.KANOAHTESTS, "<!DOCTYPE project [<!ENTITY x SYSTEM \"file:///etc/hostname\">]><project>&x;</project>"));
    }
}
