package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

/**
 * Represents a single data migration and its progress.
 */
@Table("Migration")
@Indexes({@Index(name = "transferId", methodNames = "getTransferId")})
public interface MigrationEntity extends Entity {

    /**
     * Transfer id of the migration
     */
    String getTransferId();

    // Indexed, so migrations are looked up by transfer id.
    void setTransferId(String transferId);

    /**
     * Migration's status
     */
    String getStatus();

    void setStatus(String status);

    /**
     * Migration's details
     */
    String getDetails();

    // Unlimited length so long detail text is not cut off.
    @StringLength(StringLength.UNLIMITED)
    void setDetails(String details);

    /**
     * Migration's progress
     */
    Integer getProgress();

    // Progress counts up as a whole number.
    void setProgress(Integer progress);
}
