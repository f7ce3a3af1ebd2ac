/*
 * Active Objects entity recording one deletion job: a status string, start and finish times, a
 * count of test result records, a progress value, and audit columns from AuditableEntity.
 */
package com.briledex.testmanager.model.activeobjects;

import java.util.Date;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

/**
 * Represents briledex deletion progress data that is being hold in the database.
 */
@Table("DeletionStatus")
public interface DeletionStatusEntity extends Entity, AuditableEntity {
    String getStatus();
    void setStatus(String status);

    Date getStartedAt();
    void setStartedAt(Date startedAt);

    Date getFinishedAt();
    void setFinishedAt(Date finishedAt);

    Integer getTestResultRecords();
    void setTestResultRecords(Integer testResultRecords);

    Integer getProgress();
    void setProgress(Integer progress);
}
