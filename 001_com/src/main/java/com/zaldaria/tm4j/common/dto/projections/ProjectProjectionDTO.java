/*
 * Holds one project's settings: disabled issue types and the issue link type as text, three
 * feature flags and two ids. The flag getters turn an unset value into false, so callers need no
 * null checks, while the fields themselves keep null.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

import java.util.Optional;

/**
 * Implementing EntityWithId exposes the id field through getId; projectId is a separate value.
 */
public class ProjectProjectionDTO implements EntityWithId {

    /**
     * Kept as one string; this class does no parsing of its contents.
     */
    private String disabledIssueTypes;
    private Integer id;
    private Boolean issueLinksEnabled;
    private String issueLinkTypeId;
    private Boolean briledexTestsEnabled;
    private Boolean permissionSystemEnabled;
    private Integer projectId;

    public String getDisabledIssueTypes() {
        return disabledIssueTypes;
    }

    public void setDisabledIssueTypes( String disabledIssueTypes ) {
        this.disabledIssueTypes = disabledIssueTypes;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId( Integer id ) {
        this.id = id;
    }

    /**
     * Same null-to-false rule as the two is-getters below, so a stored false and a missing value
     * read the same.
     */
    public Boolean getIssueLinksEnabled() {
        return Optional.ofNullable(issueLinksEnabled).orElse(false);
    }

    public void setIssueLinksEnabled( Boolean issueLinksEnabled ) {
        this.issueLinksEnabled = issueLinksEnabled;
    }

    public Boolean isBriledexTestsEnabled() {
        return briledexTestsEnabled == null ? false : briledexTestsEnabled;
    }

    public void setBriledexTestsEnabled( Boolean briledexTestsEnabled ) {
        this.briledexTestsEnabled = briledexTestsEnabled;
    }

    public Boolean isPermissionSystemEnabled() {
        return permissionSystemEnabled == null ? false : permissionSystemEnabled;
    }

    public void setPermissionSystemEnabled( Boolean permissionSystemEnabled ) {
        this.permissionSystemEnabled = permissionSystemEnabled;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId( Integer projectId ) {
        this.projectId = projectId;
    }

    public String getIssueLinkTypeId() {
        return issueLinkTypeId;
    }

    public void setIssueLinkTypeId( String issueLinkTypeId ) {
        this.issueLinkTypeId = issueLinkTypeId;
    }
}
