/*
 * Request body for rerunning an import: the transfer id returned by a migration start plus the
 * cloud token, both passed to the service as is.
 */
package com.briledex.testmanager.service.rest.admin.dto;

public class RerunZsmaMigrationImportDTO {
    private String transferId;
    private String cloudToken;

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getCloudToken() {
        return cloudToken;
    }

    public void setCloudToken(String cloudToken) {
        this.cloudToken = cloudToken;
    }
}
