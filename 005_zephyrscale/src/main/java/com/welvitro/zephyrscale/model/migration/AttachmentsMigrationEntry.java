/*
 * Holds one row of the attachments file as mutable fields whose names and order match the
 * ATTACHMENTS columns of ExportFile. Each setter returns the same instance, so a row can be filled
 * in one chained expression. The jakarta validation annotations state which columns a validator
 * requires.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

/**
 * Represents an entry in attachments.csv
 **/

public class AttachmentsMigrationEntry {
    @NotNull
    private Long id;
    /**
     * Kept as text, not a number; NotNull still accepts an empty string, unlike the NotBlank
     * fields below.
     */
    @NotNull
    private String createdOn;
    @NotNull
    private Long jiraProjectId;
    @NotNull
    private Long entityId;
    /**
     * NotBlank rejects null, empty and whitespace-only text, a stricter rule than the NotNull on
     * the id fields.
     */
    @NotBlank
    private String entityType;
    @NotBlank
    private String fileName;
    @NotBlank
    private String fileLocation;
    @NotBlank
    private String userId;
    /**
     * The only two fields without a constraint, so a row may leave either of them null and still
     * pass validation.
     */
    private Long copyOfAttachmentId;
    private Long fileSize;

    public Long getId() {
        return id;
    }

    /**
     * Setters return this, so new AttachmentsMigrationEntry().setId(1L).setFileSize(2048L) yields
     * one object with both fields set.
     */
    public AttachmentsMigrationEntry setId(Long id) {
        this.id = id;
        return this;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public AttachmentsMigrationEntry setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
        return this;
    }

    public Long getJiraProjectId() {
        return jiraProjectId;
    }

    public AttachmentsMigrationEntry setJiraProjectId(Long jiraProjectId) {
        this.jiraProjectId = jiraProjectId;
        return this;
    }

    public Long getEntityId() {
        return entityId;
    }

    public AttachmentsMigrationEntry setEntityId(Long entityId) {
        this.entityId = entityId;
        return this;
    }

    public String getEntityType() {
        return entityType;
    }

    public AttachmentsMigrationEntry setEntityType(String entityType) {
        this.entityType = entityType;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public AttachmentsMigrationEntry setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public AttachmentsMigrationEntry setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public AttachmentsMigrationEntry setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Long getCopyOfAttachmentId() {
        return copyOfAttachmentId;
    }

    public AttachmentsMigrationEntry setCopyOfAttachmentId(Long copyOfAttachmentId) {
        this.copyOfAttachmentId = copyOfAttachmentId;
        return this;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public AttachmentsMigrationEntry setFileSize(Long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text from the getters, so null fields print as "null" rather than failing.
        return "AttachmentsMigrationEntry(id=" + this.getId() + ", createdOn=" + this.getCreatedOn() + ", jiraProjectId=" + this.getJiraProjectId() + ", entityId=" + this.getEntityId() + ", entityType=" + this.getEntityType() + ", fileName=" + this.getFileName() + ", fileLocation=" + this.getFileLocation() + ", userId=" + this.getUserId() + ", copyOfAttachmentId=" + this.getCopyOfAttachmentId() + ", fileSize=" + this.getFileSize() + ")";
    }
}
