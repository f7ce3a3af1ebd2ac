/*
 * Holds one test case record for migration and is filled through chained setters after the
 * no-argument constructor, since no all-args constructor exists. Each setter returns this. Seven
 * setters reject null at once with NullPointerException. The rest store whatever they get, leaving
 * constraints such as @NotNull to a validator. Getters for nullable columns and for text fields
 * stored as "" when empty return Optional; the others return the raw value.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Objects;
import java.util.Optional;

@Getter
@NoArgsConstructor
@ToString
public class TestCaseMigrationEntry {
    @NotNull private Long id;
    @NotNull private Long projectId;
    @Pattern(regexp = MigrationEntryUtil.TEST_CASE_ENTITY_KEY_REGEX) private String key;
    @NotBlank private String name;
    @NotNull private Boolean archived;
    @NotNull private String objective; /* it's empty string when none */
    @NotNull private String precondition; /* it's empty string when none */
    @NotNull private Long statusId;
    private Long priorityId; /* optional in DB */
    private Long componentId; /* optional in DB */
    @NotNull private String owner; /* it's empty string when none */
    private Long averageTime; /* optional in DB */
    private Long estimatedTime; /* optional in DB */
    private Long folderId; /* optional in DB */
    @NotBlank private String testCaseType;
    @NotNull private String testCaseScript; /* it's empty string when none */
    @NotNull private Long testScriptId;
    @NotNull private Long createdOn;
    @NotNull private String createdBy;
    @NotNull private Long version;
    @NotNull private String parameterType; /* it's empty string when none */
    @NotNull private Boolean latestVersion;
    private Long lastTestResultStatusId; /* optional in DB */

    public Long getId() {
        return id;
    }

    /**
     * Fails fast: a null id throws NullPointerException here and leaves the previous value in
     * place.
     */
    public TestCaseMigrationEntry setId(final Long id) {
        this.id = Objects.requireNonNull(id);
        return this;
    }

    public Long getProjectId() {
        return projectId;
    }

    public TestCaseMigrationEntry setProjectId(final Long projectId) {
        this.projectId = Objects.requireNonNull(projectId);
        return this;
    }

    public String getKey() {
        return key;
    }

    /**
     * Only null is rejected; the key is not matched against the test case pattern until a
     * validator runs, so "bad" is stored as is.
     */
    public TestCaseMigrationEntry setKey(final String key) {
        this.key = Objects.requireNonNull(key);
        return this;
    }

    public String getName() {
        return name;
    }

    public TestCaseMigrationEntry setName(final String name) {
        this.name = Objects.requireNonNull(name);
        return this;
    }

    public Boolean getArchived() {
        return archived;
    }

    public TestCaseMigrationEntry setArchived(final Boolean archived) {
        this.archived = archived;
        return this;
    }

    /**
     * Returns empty for both null and "", so setObjective("") followed by this getter gives
     * Optional.empty(), not an empty string.
     */
    public Optional<String> getObjective() {
        return MigrationEntryUtil.optionalString(objective);
    }

    public TestCaseMigrationEntry setObjective(final String objective) {
        this.objective = objective;
        return this;
    }

    public Optional<String> getPrecondition() {
        return MigrationEntryUtil.optionalString(precondition);
    }

    public TestCaseMigrationEntry setPrecondition(final String precondition) {
        this.precondition = precondition;
        return this;
    }

    public Long getStatusId() {
        return statusId;
    }

    public TestCaseMigrationEntry setStatusId(final Long statusId) {
        this.statusId = Objects.requireNonNull(statusId);
        return this;
    }

    /**
     * The priority column is nullable, so a missing priority reads as Optional.empty() rather than
     * null.
     */
    public Optional<Long> getPriorityId() {
        return Optional.ofNullable(priorityId);
    }

    public TestCaseMigrationEntry setPriorityId(final Long priorityId) {
        this.priorityId = priorityId;
        return this;
    }

    public Optional<Long> getComponentId() {
        return Optional.ofNullable(componentId);
    }

    public TestCaseMigrationEntry setComponentId(final Long componentId) {
        this.componentId = componentId;
        return this;
    }

    /**
     * Owner is stored as "" when none, so "" maps to Optional.empty() here.
     */
    public Optional<String> getOwner() {
        return MigrationEntryUtil.optionalString(owner);
    }

    public TestCaseMigrationEntry setOwner(final String owner) {
        this.owner = owner;
        return this;
    }

    public Optional<Long> getAverageTime() {
        return Optional.ofNullable(averageTime);
    }

    public TestCaseMigrationEntry setAverageTime(final Long averageTime) {
        this.averageTime = averageTime;
        return this;
    }

    public Optional<Long> getEstimatedTime() {
        return Optional.ofNullable(estimatedTime);
    }

    public TestCaseMigrationEntry setEstimatedTime(final Long estimatedTime) {
        this.estimatedTime = estimatedTime;
        return this;
    }

    public Optional<Long> getFolderId() {
        return Optional.ofNullable(folderId);
    }

    public TestCaseMigrationEntry setFolderId(final Long folderId) {
        this.folderId = folderId;
        return this;
    }

    public String getTestCaseType() {
        return testCaseType;
    }

    public TestCaseMigrationEntry setTestCaseType(final String testCaseType) {
        // Null throws here, but a blank type still passes the setter and is caught only by
        // @NotBlank under validation.
        this.testCaseType = Objects.requireNonNull(testCaseType);
        return this;
    }

    public Optional<String> getTestCaseScript() {
        return MigrationEntryUtil.optionalString(testCaseScript);
    }

    public TestCaseMigrationEntry setTestCaseScript(final String testCaseScript) {
        this.testCaseScript = testCaseScript;
        return this;
    }

    /**
     * Returned raw, so a caller unboxing to long gets a NullPointerException if setCreatedOn was
     * never called or was passed null.
     */
    public Long getCreatedOn() {
        return createdOn;
    }

    public TestCaseMigrationEntry setCreatedOn(final Long createdOn) {
        this.createdOn = createdOn;
        return this;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public TestCaseMigrationEntry setCreatedBy(final String createdBy) {
        this.createdBy = createdBy;
        return this;
    }

    public Long getVersion() {
        return version;
    }

    public TestCaseMigrationEntry setVersion(final Long version) {
        this.version = version;
        return this;
    }

    public Optional<String> getParameterType() {
        return MigrationEntryUtil.optionalString(parameterType);
    }

    public TestCaseMigrationEntry setParameterType(final String parameterType) {
        this.parameterType = parameterType;
        return this;
    }

    public Boolean getLatestVersion() {
        return latestVersion;
    }

    public TestCaseMigrationEntry setLatestVersion(final Boolean latestVersion) {
        // Rejects null, so once set, getLatestVersion() returns a non-null Boolean; before any
        // call it is still null from the no-argument constructor.
        this.latestVersion = Objects.requireNonNull(latestVersion);
        return this;
    }

    /**
     * Nullable column, so an entry without a last result reads as Optional.empty().
     */
    public Optional<Long> getLastTestResultStatusId() {
        return Optional.ofNullable(lastTestResultStatusId);
    }

    public TestCaseMigrationEntry setLastTestResultStatusId(final Long lastTestResultStatusId) {
        this.lastTestResultStatusId = lastTestResultStatusId;
        return this;
    }

    public Long getTestScriptId() {
        return testScriptId;
    }

    public TestCaseMigrationEntry setTestScriptId(final Long testScriptId) {
        this.testScriptId = testScriptId;
        return this;
    }
}
