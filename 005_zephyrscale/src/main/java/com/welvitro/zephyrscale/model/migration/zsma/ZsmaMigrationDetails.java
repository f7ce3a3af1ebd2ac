/*
 * Typed variant of the shared migration details. Both constructors delegate to the parent without
 * adding any state.
 */
package com.welvitro.zephyrscale.model.migration.zsma;

import com.welvitro.zephyrscale.model.enums.MigrationStatus;

public class ZsmaMigrationDetails extends com.welvitro.zephyrscale.model.migration.internal.MigrationDetails {

    public ZsmaMigrationDetails() {
        super();
    }

    public ZsmaMigrationDetails(String transferId, MigrationStatus migrationStatus, String details, Integer progress) {
        super(transferId, migrationStatus, details, progress);
    }
}
