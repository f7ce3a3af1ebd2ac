/*
 * Mutable holder for a migration request's inputs: transfer id, project keys, cloud token, cloud
 * URL and an optional chunk size. Each setter returns this so calls can be chained. Nothing is
 * validated, so fields that are never set stay null.
 */
package com.zaldaria.tm4j.migration.zsma;

import java.util.Set;

public class ZsmaMigrationParams {
    private String transferId;
    private Set<String> projectKeys;
    private String cloudToken;
    private String cloudUrl;
    /**
     * Boxed so it can be left unset. ZsmaExportDataService turns null, or any value below 10000,
     * into 10000.
     */
    private Integer chunkSize;

    public String getTransferId() {
        return transferId;
    }

    public ZsmaMigrationParams setTransferId(String transferId) {
        this.transferId = transferId;
        return this;
    }

    public Set<String> getProjectKeys() {
        return projectKeys;
    }

    public ZsmaMigrationParams setProjectKeys(Set<String> projectKeys) {
        this.projectKeys = projectKeys;
        return this;
    }

    public String getCloudToken() {
        return cloudToken;
    }

    public ZsmaMigrationParams setCloudToken(String cloudToken) {
        this.cloudToken = cloudToken;
        return this;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public ZsmaMigrationParams setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
        return this;
    }

    public Integer getChunkSize() {
        return chunkSize;
    }

    public ZsmaMigrationParams setChunkSize(Integer chunkSize) {
        this.chunkSize = chunkSize;
        return this;
    }
}
