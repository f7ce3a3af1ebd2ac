/*
 * Typed variant of the shared migration details that adds no state of its own. Both constructors
 * simply delegate to the parent.
 */
package com.welvitro.zephyrscale.model.migration.s2sma;

import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.internal.MigrationDetails;

public class S2SmaMigrationDetails extends MigrationDetails {

    public S2SmaMigrationDetails() {
        super();
    }

    /**
     * Because the parent compares runtime classes, this never equals a ZsmaMigrationDetails with
     * the same values.
     */
    public S2SmaMigrationDetails(String transferId, MigrationStatus migrationStatus, String details, Integer progress) {
        super(transferId, migrationStatus, details, progress);
    }
}
