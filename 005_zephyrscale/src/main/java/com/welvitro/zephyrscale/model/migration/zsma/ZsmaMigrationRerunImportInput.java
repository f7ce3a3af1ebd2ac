/*
 * Input that names which transfer should rerun its import.
 */
package com.welvitro.zephyrscale.model.migration.zsma;

import jakarta.validation.constraints.NotNull;

/**
 * Migration rerun import input
 */
public class ZsmaMigrationRerunImportInput {

    /**
     * Enforced only when a validator runs, since the setter itself still accepts null.
     */
    @NotNull
    private String transferId;

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }
}
