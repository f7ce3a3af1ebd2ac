/*
 * Resolves an attachment's stored file: temporary attachments are looked up under the configured
 * temp directory, all others under the main attachments directory.
 */
package com.zaldaria.tm4j.core.attachment.service;

import com.zaldaria.tm4j.common.dto.projections.AttachmentProjectionDTO;
import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;

import java.io.File;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AttachmentFileReader {

    private final AttachmentConfiguration attachmentConfiguration;

    @Inject
    public AttachmentFileReader(AttachmentConfiguration attachmentConfiguration) {
        this.attachmentConfiguration = attachmentConfiguration;
    }

    /**
     * The file name is used as a child of the chosen directory. No existence check is made here.
     */
    File getAttachmentFile(AttachmentProjectionDTO attachmentProjectionDTO) {
        final boolean isTemp = attachmentProjectionDTO.isTemporary();
        final String fileName = attachmentProjectionDTO.getFileName();
        final File filePath = isTemp ? attachmentConfiguration.getAttachmentsTempDir() : attachmentConfiguration.getAttachmentsDir();

        return new File(filePath, fileName);
    }
}
