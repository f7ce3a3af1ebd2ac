package com.welvitro.zephyrscale.model.migration.s2sma;

/**
 * Request to run the scheduled server-to-server migration with the given transfer id
 */
public class S2SmaMigrationRequest {

    /**
     * Not checked here: a null or blank transfer id is stored as given.
     */
    private String transferId;

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }
}
