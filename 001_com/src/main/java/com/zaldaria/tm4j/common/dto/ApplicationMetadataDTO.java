/*
 * Holds metadata about an application installation as mutable string fields plus an enabled flag,
 * filled through setters and read back through getters. Two methods export these values as flat
 * maps with different key sets. The analytics-settings map prefixes every key and includes the
 * user and the enabled flag. The traits map uses plain field names and leaves both of those out.
 * toString serializes the object with Gson, so the JSON keys come from the field names rather than
 * the getter names.
 */
package com.zaldaria.tm4j.common.dto;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ApplicationMetadataDTO {

    private String app;
    private String jiraVersion;
    private String version;
    private String environment;
    private String tenant;
    private String supportEntitlementNumber;
    private String user;
    private String licenseType;
    private String jiraNumberOfUsers;
    /**
     * Read and written only through isDataCenter and setDataCenter; its name becomes the key in
     * both the traits map and the toString JSON.
     */
    private String DC;
    private boolean enabled;

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getJiraNumberOfUsers() { return jiraNumberOfUsers; }

    public void setJiraNumberOfUsers(String jiraNumberOfUsers) { this.jiraNumberOfUsers = jiraNumberOfUsers; }

    /**
     * Returns the stored DC string unchanged rather than a boolean, so callers get whatever text
     * setDataCenter was given.
     */
    public String isDataCenter() { return DC;}

    public void setDataCenter(String isDataCenter) { DC = isDataCenter; }

    @Override
    public String toString() {
        // A new Gson instance is built on each call; with Gson's default settings, null fields are
        // left out of the output.
        return new Gson().toJson(this);
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getJiraVersion() {
        return jiraVersion;
    }

    public void setJiraVersion(String jiraVersion) {
        this.jiraVersion = jiraVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getSupportEntitlementNumber() {
        return supportEntitlementNumber;
    }

    public void setSupportEntitlementNumber(String supportEntitlementNumber) {
        this.supportEntitlementNumber = supportEntitlementNumber;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Keys are the field names prefixed with analyticsSettings, and the DC value goes under
     * analyticsSettingsDataCenter. HashMap accepts nulls, so an unset field still yields its key
     * with a null value. The enabled flag is boxed to a Boolean.
     */
    public Map<String, Object> asAnalyticsSettingsMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("analyticsSettingsApp", this.getApp());
        map.put("analyticsSettingsJiraVersion", this.getJiraVersion());
        map.put("analyticsSettingsVersion", this.getVersion());
        map.put("analyticsSettingsEnvironment", this.getEnvironment());
        map.put("analyticsSettingsTenant", this.getTenant());
        map.put("analyticsSettingsSupportEntitlementNumber", this.getSupportEntitlementNumber());
        map.put("analyticsSettingsUser", this.getUser());
        map.put("analyticsSettingsJiraNumberOfUsers", this.getJiraNumberOfUsers());
        map.put("analyticsSettingsLicenseType", this.getLicenseType());
        map.put("analyticsSettingsDataCenter", this.isDataCenter());
        map.put("analyticsSettingsEnabled", this.isEnabled());
        return map;
    }

    /**
     * Holds the same values as the analytics map minus user and enabled, keyed by plain field
     * names; the data-center value keeps the key DC. Unset fields appear as keys mapped to null.
     */
    public Map<String, String> asTraitsMap() {
        Map<String, String> map = new HashMap<>();
        map.put("app", this.getApp());
        map.put("jiraVersion", this.getJiraVersion());
        map.put("version", this.getVersion());
        map.put("environment", this.getEnvironment());
        map.put("tenant", this.getTenant());
        map.put("supportEntitlementNumber", this.getSupportEntitlementNumber());
        map.put("jiraNumberOfUsers", this.getJiraNumberOfUsers());
        map.put("licenseType", this.getLicenseType());
        map.put("DC", this.isDataCenter());
        return map;
    }
}
