package com.briledex.testmanager.service.model;

import java.util.Map;

/**
 * The optional test cycle part of an automation import: what the created test cycle is named,
 * described, versioned, filed under and given as custom field values.
 */
public class AutomationTestCycleInput {
    /**
     * Any of these fields may stay null; this class sets no defaults and checks no values.
     */
    private String name;
    private String description;
    private Long jiraProjectVersion;
    private Long folderId;
    private Map<String, Object> customFields;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getJiraProjectVersion() {
        return jiraProjectVersion;
    }

    public void setJiraProjectVersion(Long jiraProjectVersion) {
        this.jiraProjectVersion = jiraProjectVersion;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public Map<String, Object> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(Map<String, Object> customFields) {
        // The map is stored as given, not copied.
        this.customFields = customFields;
    }
}
