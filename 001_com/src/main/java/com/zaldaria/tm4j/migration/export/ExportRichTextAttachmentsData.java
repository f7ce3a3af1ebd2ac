/*
 * Packs the files behind rich text attachments into a split zip archive for migration. export
 * reads the rich text attachments CSV from the export data's temp path and resolves each entry's
 * file location against the configured attachments directory. It logs the summed size of those
 * files to the error report, then passes the list to ZipUtil, whose returned name-to-file map
 * becomes the result.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.RichTextAttachmentsMigrationEntry;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportRichTextAttachmentsData implements MigrationExport {

    private final static String RICH_TEXT_ATTACHMENTS_ZIP_FILE_NAME = "rich_text_attachments.zip";
    private final AttachmentConfiguration attachmentConfiguration;
    private final ZipUtil zipUtil;

    @Inject
    public ExportRichTextAttachmentsData(AttachmentConfiguration attachmentConfiguration,
                                         ZipUtil zipUtil) {
        this.attachmentConfiguration = attachmentConfiguration;
        this.zipUtil = zipUtil;
    }

    @Override
    public Map<String, File> export(ExportData exportData, ErrorReport errorReport) {
        List<RichTextAttachmentsMigrationEntry> attachmentEntries = readRichTextAttachmentsCsv(exportData);
        List<File> attachmentFiles = getAttachmentFiles(attachmentEntries);
        // File.length returns 0 for a file that does not exist, so the logged total counts only
        // bytes of files actually present on disk.
        errorReport.info(String.format("Rich text attachments size: %d bytes", attachmentFiles.stream().mapToLong(File::length).sum()));
        return zipUtil.createSplitZipFile(RICH_TEXT_ATTACHMENTS_ZIP_FILE_NAME, attachmentFiles);
    }

    private List<File> getAttachmentFiles(List<RichTextAttachmentsMigrationEntry> attachmentEntries) {
        File attachmentsDir = attachmentConfiguration.getAttachmentsDir();
        // Locations are resolved relative to the attachments directory. distinct compares File
        // paths, so two entries that point at the same location, such as two links to img/a.png,
        // yield one file in the archive and count once in the logged size.
        return attachmentEntries.stream()
                .map(RichTextAttachmentsMigrationEntry::getFileLocation)
                .map(fileLocation -> new File(attachmentsDir, fileLocation))
                .distinct()
                .collect(Collectors.toList());
    }

    private List<RichTextAttachmentsMigrationEntry> readRichTextAttachmentsCsv(ExportData exportData) {
        return ExportUtil.readFile(
            exportData.getTempFilePath(ExportFile.RICH_TEXT_ATTACHMENTS.getFileName()),
            ExportFile.RICH_TEXT_ATTACHMENTS.getColumns(),
            RichTextAttachmentsMigrationEntry.class
        );
    }
}
