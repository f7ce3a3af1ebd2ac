/*
 * Holds the state of one migration: its transfer id, status, free-text details and progress. All
 * four fields are mutable and are set either through the four-argument constructor or through the
 * setters. Value equality and hashing cover the same four fields, and comparison also requires the
 * exact same runtime class.
 */
package com.welvitro.zephyrscale.model.migration.internal;

import com.welvitro.zephyrscale.model.enums.MigrationStatus;

import java.util.Objects;

public abstract class MigrationDetails {

    private String transferId;

    private MigrationStatus migrationStatus;

    private String details;

    /**
     * Boxed, so it may be null. Neither the constructor nor the setter checks its range.
     */
    private Integer progress;

    public MigrationDetails() {
    }

    public MigrationDetails(String transferId, MigrationStatus migrationStatus, String details, Integer progress) {
        this.transferId = transferId;
        this.migrationStatus = migrationStatus;
        this.details = details;
        this.progress = progress;
    }

    public MigrationStatus getMigrationStatus() {
        return migrationStatus;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public void setMigrationStatus(MigrationStatus migrationStatus) {
        this.migrationStatus = migrationStatus;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means an S2SmaMigrationDetails and a ZsmaMigrationDetails
        // holding identical values are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        MigrationDetails that = (MigrationDetails) o;
        // The enum status is compared by identity. Two null statuses count as equal.
        return Objects.equals(transferId, that.transferId) && migrationStatus == that.migrationStatus && Objects.equals(details, that.details) && Objects.equals(progress, that.progress);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, so equal objects always share a hash code.
        return Objects.hash(transferId, migrationStatus, details, progress);
    }

    @Override
    public String toString() {
        // The label is a fixed literal, so every subclass prints the same "MigrationDetails{"
        // prefix.
        return "MigrationDetails{" +
                "transferId='" + transferId + '\'' +
                ", migrationStatus=" + migrationStatus +
                ", details='" + details + '\'' +
                ", progress=" + progress +
                '}';
    }
}
