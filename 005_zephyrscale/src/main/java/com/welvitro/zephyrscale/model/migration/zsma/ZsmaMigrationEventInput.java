/*
 * Names a migration event by transfer id and label.
 */
package com.welvitro.zephyrscale.model.migration.zsma;

import jakarta.validation.constraints.NotNull;

/**
 * Migration event input
 */
public class ZsmaMigrationEventInput {

    /**
     * This annotation takes effect only when a Jakarta Validation validator checks the object. The
     * setters themselves still accept null.
     */
    @NotNull
    private String transferId;

    @NotNull
    private String label;

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
