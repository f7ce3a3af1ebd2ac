/*
 * Packs the files named in the ATTACHMENTS CSV into a split zip archive. export reads that CSV
 * from the export's temp location, so the file must already be written when export runs. Each
 * entry's file location becomes a File under the configured attachments directory, and the total
 * byte size is logged. The distinct files then go to ZipUtil, whose name-to-file map is returned.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.zaldaria.tm4j.migration.ExportData;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.AttachmentsMigrationEntry;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Service class to manage attachments (creating ZIP archive with all files)
 */
@Service
public class ExportAttachmentsData implements MigrationExport {

    /**
     * Base name that ZipUtil uses for the split archive parts.
     */
    private static final String ATTACHMENTS_ZIP_FILE_NAME = "attachments.zip";

    private final AttachmentConfiguration attachmentConfiguration;
    private final ZipUtil zipUtil;

    @Inject
    public ExportAttachmentsData(AttachmentConfiguration attachmentConfiguration, ZipUtil zipUtil) {
        this.attachmentConfiguration = attachmentConfiguration;
        this.zipUtil = zipUtil;
    }

    @Override
    public Map<String, File> export(ExportData exportData, ErrorReport errorReport) {
        List<AttachmentsMigrationEntry> attachmentEntries = readAttachmentsCsv(exportData);
        List<File> attachmentFiles = getAttachmentFiles(attachmentEntries);
        // File.length returns 0 for a file that does not exist, so missing files add nothing to
        // the logged total.
        errorReport.info(String.format("Attachments size: %d bytes", attachmentFiles.stream().mapToLong(File::length).sum()));
        return zipUtil.createSplitZipFile(ATTACHMENTS_ZIP_FILE_NAME, attachmentFiles);
    }

    private List<File> getAttachmentFiles(List<AttachmentsMigrationEntry> attachmentEntries) {
        // Entry locations are relative to this configured directory.
        File attachmentsDir = attachmentConfiguration.getAttachmentsDir();

        // distinct relies on File equality by path, so several entries that point at the same
        // stored file, such as copies, put it in the archive only once.
        return attachmentEntries.stream()
            .map(AttachmentsMigrationEntry::getFileLocation)
            .map(fileLocation -> new File(attachmentsDir, fileLocation))
            .distinct()
            .collect(Collectors.toList());
    }

    private List<AttachmentsMigrationEntry> readAttachmentsCsv(ExportData exportData) {
        // Reads the CSV back using the ATTACHMENTS file name and column layout, bound to
        // AttachmentsMigrationEntry.
        return ExportUtil.readFile(
            exportData.getTempFilePath(ExportFile.ATTACHMENTS.getFileName()),
            ExportFile.ATTACHMENTS.getColumns(),
            AttachmentsMigrationEntry.class
        );
    }

}
