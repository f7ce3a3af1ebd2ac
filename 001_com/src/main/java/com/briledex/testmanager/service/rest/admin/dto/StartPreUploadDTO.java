/*
 * Request body for starting an attachment pre-upload, carrying project keys and a cloud token.
 * Unlike StartZsmaMigrationDTO it has no chunk size and no custom deserializer for projectKeys.
 */
package com.briledex.testmanager.service.rest.admin.dto;

import java.util.Set;

public class StartPreUploadDTO {
    private Set<String> projectKeys;
    private String cloudToken;

    public StartPreUploadDTO() {
    }

    public StartPreUploadDTO(Set<String> projectKeys, String cloudToken) {
        this.projectKeys = projectKeys;
        this.cloudToken = cloudToken;
    }

    public Set<String> getProjectKeys() {
        return projectKeys;
    }

    public void setProjectKeys(Set<String> projectKeys) {
        this.projectKeys = projectKeys;
    }

    public String getCloudToken() {
        return cloudToken;
    }

    public void setCloudToken(String cloudToken) {
        this.cloudToken = cloudToken;
    }
}
