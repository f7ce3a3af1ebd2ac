/*
 * Reports the transfer id for a migration request, whether that request started a new migration,
 * and a message. The values are normally set once through the three-argument constructor.
 */
package com.welvitro.zephyrscale.model.migration.s2sma;

public class MigrationStartedResponse {

    private String transferId;

    private Boolean isNewMigrationStarted;

    private String responseMessage;

    public MigrationStartedResponse() {
    }

    public MigrationStartedResponse(String transferId, Boolean isNewMigrationStarted, String responseMessage) {
        this.transferId = transferId;
        this.isNewMigrationStarted = isNewMigrationStarted;
        this.responseMessage = responseMessage;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    /**
     * Returns the boxed flag, which is null when nothing set it. Unboxing it directly in a
     * condition would then throw a NullPointerException.
     */
    public Boolean isNewMigrationStarted() {
        return isNewMigrationStarted;
    }

    private Boolean getNewMigrationStarted() {
        return isNewMigrationStarted;
    }

    public void setNewMigrationStarted(Boolean newMigrationStarted) {
        isNewMigrationStarted = newMigrationStarted;
    }

    private String getResponseMessage() {
        return responseMessage;
    }

    private void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
