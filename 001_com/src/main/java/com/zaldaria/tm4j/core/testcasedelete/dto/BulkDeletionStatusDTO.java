/*
 * Reports the state of a bulk deletion as a Status value plus a ProgressDTO. The no-arg
 * constructor serves XML binding and leaves both fields null.
 */
package com.zaldaria.tm4j.core.testcasedelete.dto;

import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType
public class BulkDeletionStatusDTO {

    /**
     * IN_PROGRESS, DONE and CANCELED are the only states a status can report.
     */
    public enum Status {IN_PROGRESS, DONE, CANCELED}

    private Status status;
    private ProgressDTO progress;

    public BulkDeletionStatusDTO() {}

    public BulkDeletionStatusDTO(Status status, ProgressDTO progress) {
        this.status = status;
        this.progress = progress;
    }

    public Status getStatus() {
        return status;
    }

    public ProgressDTO getProgress() {
        return progress;
    }
}
