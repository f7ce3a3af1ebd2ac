/*
 * Resolves attachment directories beneath the attachment path configured in Jira, read through the
 * injected AttachmentPathManager. The temp directory nests inside the attachments directory, so
 * both move together if the base path changes. Only File objects are built here; nothing creates
 * or checks the directories on disk.
 */
package com.zaldaria.tm4j.common.utils;

import com.atlassian.jira.config.util.AttachmentPathManager;

import java.io.File;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AttachmentConfiguration {
    private static final String ATTACHMENTS_SUB_DIR = "briledexTests/";
    private static final String ATTACHMENTS_TEMP_SUB_DIR = "temp/";

    private final AttachmentPathManager attachmentPathManager;

    @Autowired
    public AttachmentConfiguration(AttachmentPathManager attachmentPathManager) {
        this.attachmentPathManager = attachmentPathManager;
    }

    public File getAttachmentsDir() {
        // The path is read from the manager on every call rather than cached at construction.
        return new File(attachmentPathManager.getAttachmentPath(), ATTACHMENTS_SUB_DIR);
    }

    /**
     * For example, a Jira path of /data/attachments gives /data/attachments/briledexTests/temp.
     */
    public File getAttachmentsTempDir() {
        return new File(getAttachmentsDir(), ATTACHMENTS_TEMP_SUB_DIR);
    }
}
