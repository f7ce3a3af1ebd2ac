/*
 * Promotes a temporary attachment. It moves the stored file from the temporary directory to the
 * permanent one, then clears the entity's temporary flag and saves it.
 */
package com.briledex.testmanager.service.attachment;

import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class AttachmentConversor {
    private final AttachmentConfiguration attachmentConfiguration;

    public AttachmentConversor(AttachmentConfiguration attachmentConfiguration) {
        this.attachmentConfiguration = attachmentConfiguration;
    }

    public void convertFromTemporary(AttachmentEntity attachmentEntity) {
        // Fails before touching the disk or the entity when no file name is stored.
        if (StringUtils.isBlank(attachmentEntity.getFileName())) {
            throw new IllegalStateException("Attachment cannot be converted, because it's missing a fileName");
        }
        File file = new File(attachmentConfiguration.getAttachmentsTempDir(), attachmentEntity.getFileName());
        // The entity is only marked permanent once the file has been moved.
        if (!file.renameTo(new File(attachmentConfiguration.getAttachmentsDir(), attachmentEntity.getFileName()))) {
            throw new IllegalStateException("Attachment cannot be converted, because its file could not be moved");
        }
        // The file name is unchanged, so after this flag flips AttachmentReader resolves the same
        // name under the permanent directory, where the file now is.
        attachmentEntity.setTemporary(false);
        attachmentEntity.save();
    }
}
