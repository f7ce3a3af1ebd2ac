/*
 * Carries a deletion status and a progress text as one response object, filled by chaining the
 * setters.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.core.deletion.dto.DeletionStatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * JAXB binds the two fields directly, so the getters and chaining setters play no part in XML
 * mapping.
 */
@XmlAccessorType( XmlAccessType.FIELD )
public class ExecutionDeletionStatusResponseDTO {
    private DeletionStatus deletionStatus;
    private String progress;

    public DeletionStatus getDeletionStatus() {
        return deletionStatus;
    }

    public ExecutionDeletionStatusResponseDTO setDeletionStatus(DeletionStatus deletionStatus) {
        this.deletionStatus = deletionStatus;
        return this;
    }

    public String getProgress() {
        return progress;
    }

    public ExecutionDeletionStatusResponseDTO setProgress(String progress) {
        this.progress = progress;
        return this;
    }
}
