/*
 * Hands attachment transfer to PreUploadedAttachmentsService instead of zipping files locally,
 * passing the project ids, transfer id, cloud token and error report. It then returns two
 * placeholder temp files under fixed part names.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.migration.ExportData;
import com.zaldaria.tm4j.migration.zsma.PreUploadedAttachmentsService;
import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportAttachmentsDataPreUpload implements MigrationExport {

    private final PreUploadedAttachmentsService preUploadedAttachmentsService;

    @Inject
    public ExportAttachmentsDataPreUpload(PreUploadedAttachmentsService preUploadedAttachmentsService) {
        this.preUploadedAttachmentsService = preUploadedAttachmentsService;
    }

    @Override
    public Map<String, File> export(ExportData exportData, ErrorReport errorReport) {
        preUploadedAttachmentsService.startAttachmentsPreUpload(
                exportData.getProjectIds(),
                exportData.getTransferId(),
                exportData.getCloudToken(),
                errorReport
        );

        // Both keys name the first part of an archive, so callers still find entries under these
        // names even though the files carry no attachment data.
        return ImmutableMap.of(
                "attachments.zip-0", ExportUtil.createTempFile("attachments.zip-0_placeholder"),
                "rich_text_attachments.zip-0", ExportUtil.createTempFile("rich_text_attachments.zip-0_placeholder")
        );
    }

}
