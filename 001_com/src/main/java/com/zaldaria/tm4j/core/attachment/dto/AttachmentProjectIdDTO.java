/*
 * Immutable pairing of an attachment id with a project id, with value-based equality so instances
 * can serve as set elements or map keys.
 */
package com.zaldaria.tm4j.core.attachment.dto;

import java.util.Objects;

public class AttachmentProjectIdDTO {

    private Integer attachmentId;
    private Long projectId;

    public AttachmentProjectIdDTO(Integer attachmentId, Long projectId) {
        this.attachmentId = attachmentId;
        this.projectId = projectId;
    }

    public Integer getAttachmentId() {
        return attachmentId;
    }

    public Long getProjectId() {
        return projectId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means no subclass instance ever equals this class, and
        // Objects.equals treats two null ids as equal.
        if (o == null || getClass() != o.getClass()) return false;
        AttachmentProjectIdDTO that = (AttachmentProjectIdDTO) o;
        return Objects.equals(attachmentId, that.attachmentId) &&
                Objects.equals(projectId, that.projectId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(attachmentId, projectId);
    }
}
