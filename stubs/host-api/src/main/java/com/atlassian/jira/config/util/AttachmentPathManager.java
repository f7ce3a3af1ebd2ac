// Stands in for the host's com.atlassian.jira.config.util.AttachmentPathManager: the attachment
// folder the start gives it.
package com.atlassian.jira.config.util;

public class AttachmentPathManager {
    private final String attachmentPath;

    public AttachmentPathManager(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }
}
