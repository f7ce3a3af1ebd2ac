package com.briledex.testmanager.service.rest.publicapi;

import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartForm;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.attachment.AttachmentWriter;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Reads the "file" part of an attachment upload form.
 */
@Component
public class AttachmentHelper {

    private final AttachmentService attachmentService;

    @Autowired
    public AttachmentHelper(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }

    /**
     * A writer for the uploaded file, or null when the form has no usable "file" part (none, no
     * file name or no content).
     */
    public AttachmentWriter validateAttachmentFile(MultipartForm form) throws IOException {
        // The part is looked up by the fixed name "file". Any other part name gives null.
        FilePart filePart = form.getFilePart("file");
        // Each missing piece returns null instead of throwing, so callers must check for null.
        if (filePart == null
                || filePart.getName() == null
                || filePart.getInputStream() == null) {
            return null;
        }
        // The part's own name becomes the attachment's file name.
        return attachmentService.createAttachmentWriter(filePart.getName(), filePart.getInputStream());
    }
}
