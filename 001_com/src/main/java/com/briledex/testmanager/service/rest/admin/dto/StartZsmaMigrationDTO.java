/*
 * Request body for starting a migration: project keys, cloud token and an optional chunk size,
 * copied field by field into the migration parameters. Unknown JSON properties are ignored rather
 * than rejected.
 */
package com.briledex.testmanager.service.rest.admin.dto;

import java.util.Set;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StartZsmaMigrationDTO {
    /**
     * Accepts "projectKeys": "ABC" as well as ["ABC","DEF"]; both become a set of strings.
     */
    @JsonDeserialize(using = CustomStringSetDeserializer.class)
    private Set<String> projectKeys;
    private String cloudToken;
    private Integer chunkSize;

    public StartZsmaMigrationDTO() {
    }

    /**
     * Leaves chunkSize null.
     */
    public StartZsmaMigrationDTO(Set<String> projectKeys, String cloudToken) {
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

    public Integer getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(Integer chunkSize) {
        this.chunkSize = chunkSize;
    }
}
