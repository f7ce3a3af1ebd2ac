/*
 * Resolves the location of an attachment's stored file, choosing the temporary or permanent
 * directory from the entity's temporary flag.
 */
package com.briledex.testmanager.service.attachment;

import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;

import java.io.File;

public class AttachmentReader {
    private final AttachmentEntity attachmentEntity;
    private final AttachmentConfiguration attachmentConfiguration;

    public AttachmentReader(AttachmentEntity attachmentEntity, AttachmentConfiguration attachmentConfiguration) {
        this.attachmentEntity = attachmentEntity;
        this.attachmentConfiguration = attachmentConfiguration;
    }

    /**
     * Builds the path only and does not check that the file exists. Example: a temporary entity
     * with file name abc resolves to abc inside the temp directory.
     */
    public File getAttachmentFile() {
        return new File(attachmentEntity.getTemporary()
                ? this.attachmentConfiguration.getAttachmentsTempDir()
                : this.attachmentConfiguration.getAttachmentsDir(),
            this.attachmentEntity.getFileName()
        );
    }

    public AttachmentEntity getEntity() {
        return attachmentEntity;
    }
}
