/*
 * Mutable holder for the inputs of a standalone attachment pre-upload: transfer id, project keys
 * and cloud token. Each setter returns this so calls can be chained. Nothing is validated, so
 * fields that are never set stay null.
 */
package com.zaldaria.tm4j.migration.zsma;

import java.util.Set;

public class ZsmaAttachmentsPreUploadParams {
    private String transferId;
    private Set<String> projectKeys;
    private String cloudToken;

    public String getTransferId() {
        return transferId;
    }

    public ZsmaAttachmentsPreUploadParams setTransferId(String transferId) {
        this.transferId = transferId;
        return this;
    }

    public Set<String> getProjectKeys() {
        return projectKeys;
    }

    public ZsmaAttachmentsPreUploadParams setProjectKeys(Set<String> projectKeys) {
        this.projectKeys = projectKeys;
        return this;
    }

    public String getCloudToken() {
        return cloudToken;
    }

    public ZsmaAttachmentsPreUploadParams setCloudToken(String cloudToken) {
        this.cloudToken = cloudToken;
        return this;
    }
}
