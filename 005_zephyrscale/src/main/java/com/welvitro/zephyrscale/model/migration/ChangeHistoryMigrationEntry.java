/*
 * Holds one change-history row: a change of some type, made by a user at a date, to an entity
 * given by entityId and entityType. Fields and constructor arguments follow the CHANGE_HISTORY
 * column order. They are set once by the constructor and read through plain getters.
 */
package com.welvitro.zephyrscale.model.migration;

import com.welvitro.zephyrscale.model.annotations.NonBlankDateTime;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

/**
 * Represents an entry in the change_history.csv
 */
public class ChangeHistoryMigrationEntry {

    @NotNull
    private Long id;

    @NotNull
    private Long entityId;

    @NotBlank
    private String entityType;

    @NotBlank
    private String type;

    /**
     * Checked by the NonBlankDateTime annotation but kept as the raw string; getDate does no
     * parsing.
     */
    @NonBlankDateTime
    private String date;

    @NotBlank
    private String user;

    /**
     * Leaves every field null, which the constraints would reject if the object were validated.
     */
    public ChangeHistoryMigrationEntry() {
    }

    public ChangeHistoryMigrationEntry(Long id, Long entityId, String entityType, String type, String date, String user) {
        this.id = id;
        this.entityId = entityId;
        this.entityType = entityType;
        this.type = type;
        this.date = date;
        this.user = user;
    }

    public Long getId() {
        return id;
    }

    public Long getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "ChangeHistoryMigrationEntry(id=" + this.getId() + ", entityId=" + this.getEntityId() + ", entityType=" + this.getEntityType() + ", type=" + this.getType() + ", date=" + this.getDate() + ", user=" + this.getUser() + ")";
    }
}
