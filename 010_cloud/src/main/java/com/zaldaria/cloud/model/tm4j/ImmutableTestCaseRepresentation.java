package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.ParamType;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link TestCaseRepresentation}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTestCaseRepresentation.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "TestCaseRepresentation", generator = "Immutables")
@Immutable
public final class ImmutableTestCaseRepresentation implements TestCaseRepresentation {
    private final Long id;
    private final Long jiraProjectId;
    private final @Nullable String projectKey;
    private final String name;
    private final String key;
    private final Long majorVersion;
    private final @Nullable String owner;
    private final @Nullable String componentId;
    private final @Nullable Long estimatedTime;
    private final @Nullable String objective;
    private final @Nullable String precondition;
    private final @Nullable String createdBy;
    private final @Nullable OffsetDateTime createdOn;
    private final @Nullable Long averageTime;
    private final @Nullable String data;
    private final @Nullable String output;
    private final @Nullable Long statusId;
    private final @Nullable OptionValueRepresentation status;
    private final @Nullable Long priorityId;
    private final @Nullable OptionValueRepresentation priority;
    private final @Nullable Long folderId;
    private final @Nullable FolderRepresentation folder;
    private final @Nullable Long testScriptId;
    private final @Nullable List<Map<String, TestDataRepresentation>> testData;
    private final @Nullable TestCaseScriptRepresentation testScript;
    private final @Nullable List<IssueLinkRepresentation> issueLinks;
    private final @Nullable Boolean archived;
    private final @Nullable Boolean latestVersion;
    private final @Nullable List<String> labels;
    private final @Nullable List<AttachmentMetadataRepresentation> attachments;
    private final @Nullable Long lastTestResultStatusId;
    private final @Nullable OptionValueRepresentation lastTestResultStatus;
    private final @Nullable List<CustomFieldValueRepresentation> customFieldValues;
    private final ImmutableList<TraceLink> traceLinks;
    private final @Nullable OffsetDateTime updatedOn;
    private final @Nullable String updatedBy;
    private final @Nullable ParamType paramType;
    private final ImmutableList<TestCaseParameterRepresentation> parameters;

    private ImmutableTestCaseRepresentation(
            Long id,
            Long jiraProjectId,
            @Nullable String projectKey,
            String name,
            String key,
            Long majorVersion,
            @Nullable String owner,
            @Nullable String componentId,
            @Nullable Long estimatedTime,
            @Nullable String objective,
            @Nullable String precondition,
            @Nullable String createdBy,
            @Nullable OffsetDateTime createdOn,
            @Nullable Long averageTime,
            @Nullable String data,
            @Nullable String output,
            @Nullable Long statusId,
            @Nullable OptionValueRepresentation status,
            @Nullable Long priorityId,
            @Nullable OptionValueRepresentation priority,
            @Nullable Long folderId,
            @Nullable FolderRepresentation folder,
            @Nullable Long testScriptId,
            @Nullable List<Map<String, TestDataRepresentation>> testData,
            @Nullable TestCaseScriptRepresentation testScript,
            @Nullable List<IssueLinkRepresentation> issueLinks,
            @Nullable Boolean archived,
            @Nullable Boolean latestVersion,
            @Nullable List<String> labels,
            @Nullable List<AttachmentMetadataRepresentation> attachments,
            @Nullable Long lastTestResultStatusId,
            @Nullable OptionValueRepresentation lastTestResultStatus,
            @Nullable List<CustomFieldValueRepresentation> customFieldValues,
            ImmutableList<TraceLink> traceLinks,
            @Nullable OffsetDateTime updatedOn,
            @Nullable String updatedBy,
            @Nullable ParamType paramType,
            ImmutableList<TestCaseParameterRepresentation> parameters) {
        this.id = id;
        this.jiraProjectId = jiraProjectId;
        this.projectKey = projectKey;
        this.name = name;
        this.key = key;
        this.majorVersion = majorVersion;
        this.owner = owner;
        this.componentId = componentId;
        this.estimatedTime = estimatedTime;
        this.objective = objective;
        this.precondition = precondition;
        this.createdBy = createdBy;
        this.createdOn = createdOn;
        this.averageTime = averageTime;
        this.data = data;
        this.output = output;
        this.statusId = statusId;
        this.status = status;
        this.priorityId = priorityId;
        this.priority = priority;
        this.folderId = folderId;
        this.folder = folder;
        this.testScriptId = testScriptId;
        this.testData = testData;
        this.testScript = testScript;
        this.issueLinks = issueLinks;
        this.archived = archived;
        this.latestVersion = latestVersion;
        this.labels = labels;
        this.attachments = attachments;
        this.lastTestResultStatusId = lastTestResultStatusId;
        this.lastTestResultStatus = lastTestResultStatus;
        this.customFieldValues = customFieldValues;
        this.traceLinks = traceLinks;
        this.updatedOn = updatedOn;
        this.updatedBy = updatedBy;
        this.paramType = paramType;
        this.parameters = parameters;
    }

    /**
     * @return The value of the {@code id} attribute
     */
    @JsonProperty("id")
    @Override
    public Long id() {
        return id;
    }

    /**
     * @return The value of the {@code jiraProjectId} attribute
     */
    @JsonProperty("projectId")
    @Override
    public Long jiraProjectId() {
        return jiraProjectId;
    }

    /**
     * @return The value of the {@code projectKey} attribute
     */
    @JsonProperty("projectKey")
    @Override
    public Optional<String> projectKey() {
        return Optional.ofNullable(projectKey);
    }

    /**
     * @return The value of the {@code name} attribute
     */
    @JsonProperty("name")
    @Override
    public String name() {
        return name;
    }

    /**
     * @return The value of the {@code key} attribute
     */
    @JsonProperty("key")
    @Override
    public String key() {
        return key;
    }

    /**
     * @return The value of the {@code majorVersion} attribute
     */
    @JsonProperty("majorVersion")
    @Override
    public Long majorVersion() {
        return majorVersion;
    }

    /**
     * @return The value of the {@code owner} attribute
     */
    @JsonProperty("owner")
    @Override
    public Optional<String> owner() {
        return Optional.ofNullable(owner);
    }

    /**
     * @return The value of the {@code componentId} attribute
     */
    @JsonProperty("componentId")
    @Override
    public Optional<String> componentId() {
        return Optional.ofNullable(componentId);
    }

    /**
     * @return The value of the {@code estimatedTime} attribute
     */
    @JsonProperty("estimatedTime")
    @Override
    public Optional<Long> estimatedTime() {
        return Optional.ofNullable(estimatedTime);
    }

    /**
     * @return The value of the {@code objective} attribute
     */
    @JsonProperty("objective")
    @Override
    public Optional<String> objective() {
        return Optional.ofNullable(objective);
    }

    /**
     * @return The value of the {@code precondition} attribute
     */
    @JsonProperty("precondition")
    @Override
    public Optional<String> precondition() {
        return Optional.ofNullable(precondition);
    }

    /**
     * @return The value of the {@code createdBy} attribute
     */
    @JsonProperty("createdBy")
    @Override
    public Optional<String> createdBy() {
        return Optional.ofNullable(createdBy);
    }

    /**
     * @return The value of the {@code createdOn} attribute
     */
    @JsonProperty("createdOn")
    @Override
    public Optional<OffsetDateTime> createdOn() {
        return Optional.ofNullable(createdOn);
    }

    /**
     * @return The value of the {@code averageTime} attribute
     */
    @JsonProperty("averageTime")
    @Override
    public Optional<Long> averageTime() {
        return Optional.ofNullable(averageTime);
    }

    /**
     * @return The value of the {@code data} attribute
     */
    @JsonProperty("data")
    @Override
    public Optional<String> data() {
        return Optional.ofNullable(data);
    }

    /**
     * @return The value of the {@code output} attribute
     */
    @JsonProperty("output")
    @Override
    public Optional<String> output() {
        return Optional.ofNullable(output);
    }

    /**
     * @return The value of the {@code statusId} attribute
     */
    @JsonProperty("statusId")
    @Override
    public Optional<Long> statusId() {
        return Optional.ofNullable(statusId);
    }

    /**
     * @return The value of the {@code status} attribute
     */
    @JsonProperty("status")
    @Override
    public Optional<OptionValueRepresentation> status() {
        return Optional.ofNullable(status);
    }

    /**
     * @return The value of the {@code priorityId} attribute
     */
    @JsonProperty("priorityId")
    @Override
    public Optional<Long> priorityId() {
        return Optional.ofNullable(priorityId);
    }

    /**
     * @return The value of the {@code priority} attribute
     */
    @JsonProperty("priority")
    @Override
    public Optional<OptionValueRepresentation> priority() {
        return Optional.ofNullable(priority);
    }

    /**
     * @return The value of the {@code folderId} attribute
     */
    @JsonProperty("folderId")
    @Override
    public Optional<Long> folderId() {
        return Optional.ofNullable(folderId);
    }

    /**
     * @return The value of the {@code folder} attribute
     */
    @JsonProperty("folder")
    @Override
    public Optional<FolderRepresentation> folder() {
        return Optional.ofNullable(folder);
    }

    /**
     * @return The value of the {@code testScriptId} attribute
     */
    @JsonProperty("testScriptId")
    @Override
    public Optional<Long> testScriptId() {
        return Optional.ofNullable(testScriptId);
    }

    /**
     * @return The value of the {@code testData} attribute
     */
    @JsonProperty("testData")
    @JsonSerialize(using = TestDataSerializer.class)
    @Override
    public Optional<List<Map<String, TestDataRepresentation>>> testData() {
        return Optional.ofNullable(testData);
    }

    /**
     * @return The value of the {@code testScript} attribute
     */
    @JsonProperty("testScript")
    @Override
    public Optional<TestCaseScriptRepresentation> testScript() {
        return Optional.ofNullable(testScript);
    }

    /**
     * @return The value of the {@code issueLinks} attribute
     */
    @JsonProperty("issueLinks")
    @Override
    public Optional<List<IssueLinkRepresentation>> issueLinks() {
        return Optional.ofNullable(issueLinks);
    }

    /**
     * @return The value of the {@code archived} attribute
     */
    @JsonProperty("archived")
    @Override
    public Optional<Boolean> archived() {
        return Optional.ofNullable(archived);
    }

    /**
     * @return The value of the {@code latestVersion} attribute
     */
    @JsonProperty("latestVersion")
    @Override
    public Optional<Boolean> latestVersion() {
        return Optional.ofNullable(latestVersion);
    }

    /**
     * @return The value of the {@code labels} attribute
     */
    @JsonProperty("labels")
    @Override
    public Optional<List<String>> labels() {
        return Optional.ofNullable(labels);
    }

    /**
     * @return The value of the {@code attachments} attribute
     */
    @JsonProperty("attachments")
    @Override
    public Optional<List<AttachmentMetadataRepresentation>> attachments() {
        return Optional.ofNullable(attachments);
    }

    /**
     * @return The value of the {@code lastTestResultStatusId} attribute
     */
    @JsonProperty("lastTestResultStatusId")
    @Override
    public Optional<Long> lastTestResultStatusId() {
        return Optional.ofNullable(lastTestResultStatusId);
    }

    /**
     * @return The value of the {@code lastTestResultStatus} attribute
     */
    @JsonProperty("lastTestResultStatus")
    @Override
    public Optional<OptionValueRepresentation> lastTestResultStatus() {
        return Optional.ofNullable(lastTestResultStatus);
    }

    /**
     * @return The value of the {@code customFieldValues} attribute
     */
    @JsonProperty("customFieldValues")
    @Override
    public Optional<List<CustomFieldValueRepresentation>> customFieldValues() {
        return Optional.ofNullable(customFieldValues);
    }

    /**
     * @return The value of the {@code traceLinks} attribute
     */
    @JsonProperty("traceLinks")
    @Override
    public ImmutableList<TraceLink> traceLinks() {
        return traceLinks;
    }

    /**
     * @return The value of the {@code updatedOn} attribute
     */
    @JsonProperty("updatedOn")
    @Override
    public Optional<OffsetDateTime> updatedOn() {
        return Optional.ofNullable(updatedOn);
    }

    /**
     * @return The value of the {@code updatedBy} attribute
     */
    @JsonProperty("updatedBy")
    @Override
    public Optional<String> updatedBy() {
        return Optional.ofNullable(updatedBy);
    }

    /**
     * @return The value of the {@code paramType} attribute
     */
    @JsonProperty("paramType")
    @Override
    public Optional<ParamType> paramType() {
        return Optional.ofNullable(paramType);
    }

    /**
     * @return The value of the {@code parameters} attribute
     */
    @JsonProperty("parameters")
    @Override
    public ImmutableList<TestCaseParameterRepresentation> parameters() {
        return parameters;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#id() id} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withId(Long value) {
        Long newValue = Objects.requireNonNull(value, "id");
        if (this.id.equals(newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                newValue,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#jiraProjectId() jiraProjectId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for jiraProjectId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withJiraProjectId(Long value) {
        Long newValue = Objects.requireNonNull(value, "jiraProjectId");
        if (this.jiraProjectId.equals(newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                newValue,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#projectKey() projectKey} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for projectKey
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withProjectKey(String value) {
        String newValue = Objects.requireNonNull(value, "projectKey");
        if (Objects.equals(this.projectKey, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                newValue,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#projectKey() projectKey} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for projectKey
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withProjectKey(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.projectKey, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                value,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#name() name} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withName(String value) {
        String newValue = Objects.requireNonNull(value, "name");
        if (this.name.equals(newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                newValue,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#key() key} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for key
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withKey(String value) {
        String newValue = Objects.requireNonNull(value, "key");
        if (this.key.equals(newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                newValue,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#majorVersion() majorVersion} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for majorVersion
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withMajorVersion(Long value) {
        Long newValue = Objects.requireNonNull(value, "majorVersion");
        if (this.majorVersion.equals(newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                newValue,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#owner() owner} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for owner
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withOwner(String value) {
        String newValue = Objects.requireNonNull(value, "owner");
        if (Objects.equals(this.owner, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                newValue,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#owner() owner} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for owner
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withOwner(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.owner, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                value,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#componentId() componentId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for componentId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withComponentId(String value) {
        String newValue = Objects.requireNonNull(value, "componentId");
        if (Objects.equals(this.componentId, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                newValue,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#componentId() componentId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for componentId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withComponentId(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.componentId, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                value,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#estimatedTime() estimatedTime} attribute.
     * A primitive value is meant to be set.
     * @param value A new value for estimatedTime
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withEstimatedTime(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.estimatedTime, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                newValue,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#estimatedTime() estimatedTime} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for estimatedTime
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withEstimatedTime(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.estimatedTime, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                value,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#objective() objective} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for objective
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withObjective(String value) {
        String newValue = Objects.requireNonNull(value, "objective");
        if (Objects.equals(this.objective, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                newValue,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#objective() objective} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for objective
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withObjective(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.objective, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                value,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#precondition() precondition} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for precondition
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withPrecondition(String value) {
        String newValue = Objects.requireNonNull(value, "precondition");
        if (Objects.equals(this.precondition, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                newValue,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#precondition() precondition} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for precondition
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withPrecondition(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.precondition, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                value,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#createdBy() createdBy} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for createdBy
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withCreatedBy(String value) {
        String newValue = Objects.requireNonNull(value, "createdBy");
        if (Objects.equals(this.createdBy, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                newValue,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#createdBy() createdBy} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for createdBy
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withCreatedBy(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.createdBy, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                value,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#createdOn() createdOn} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for createdOn
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withCreatedOn(OffsetDateTime value) {
        OffsetDateTime newValue = Objects.requireNonNull(value, "createdOn");
        if (this.createdOn == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                newValue,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#createdOn() createdOn} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for createdOn
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withCreatedOn(Optional<? extends OffsetDateTime> optional) {
        @Nullable OffsetDateTime value = optional.orElse(null);
        if (this.createdOn == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                value,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#averageTime() averageTime} attribute.
     * A primitive value is meant to be set.
     * @param value A new value for averageTime
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withAverageTime(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.averageTime, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                newValue,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#averageTime() averageTime} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for averageTime
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withAverageTime(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.averageTime, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                value,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#data() data} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for data
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withData(String value) {
        String newValue = Objects.requireNonNull(value, "data");
        if (Objects.equals(this.data, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                newValue,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#data() data} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for data
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withData(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.data, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                value,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#output() output} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for output
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withOutput(String value) {
        String newValue = Objects.requireNonNull(value, "output");
        if (Objects.equals(this.output, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                newValue,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#output() output} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for output
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withOutput(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.output, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                value,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#statusId() statusId} attribute.
     * A primitive value is meant to be set.
     * @param value A new value for statusId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withStatusId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.statusId, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                newValue,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#statusId() statusId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for statusId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withStatusId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.statusId, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                value,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#status() status} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for status
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withStatus(OptionValueRepresentation value) {
        OptionValueRepresentation newValue = Objects.requireNonNull(value, "status");
        if (this.status == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                newValue,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#status() status} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for status
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withStatus(Optional<? extends OptionValueRepresentation> optional) {
        @Nullable OptionValueRepresentation value = optional.orElse(null);
        if (this.status == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                value,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#priorityId() priorityId} attribute.
     * A primitive value is meant to be set.
     * @param value A new value for priorityId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withPriorityId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.priorityId, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                newValue,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#priorityId() priorityId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for priorityId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withPriorityId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.priorityId, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                value,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#priority() priority} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for priority
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withPriority(OptionValueRepresentation value) {
        OptionValueRepresentation newValue = Objects.requireNonNull(value, "priority");
        if (this.priority == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                newValue,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#priority() priority} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for priority
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withPriority(Optional<? extends OptionValueRepresentation> optional) {
        @Nullable OptionValueRepresentation value = optional.orElse(null);
        if (this.priority == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                value,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#folderId() folderId} attribute.
     * A primitive value is meant to be set.
     * @param value A new value for folderId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withFolderId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.folderId, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                newValue,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#folderId() folderId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for folderId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withFolderId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.folderId, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                value,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#folder() folder} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for folder
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withFolder(FolderRepresentation value) {
        FolderRepresentation newValue = Objects.requireNonNull(value, "folder");
        if (this.folder == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                newValue,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#folder() folder} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for folder
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withFolder(Optional<? extends FolderRepresentation> optional) {
        @Nullable FolderRepresentation value = optional.orElse(null);
        if (this.folder == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                value,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#testScriptId() testScriptId} attribute.
     * A primitive value is meant to be set.
     * @param value A new value for testScriptId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withTestScriptId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testScriptId, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                newValue,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#testScriptId() testScriptId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for testScriptId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withTestScriptId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testScriptId, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                value,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#testData() testData} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for testData
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withTestData(List<Map<String, TestDataRepresentation>> value) {
        List<Map<String, TestDataRepresentation>> newValue = Objects.requireNonNull(value, "testData");
        if (this.testData == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                newValue,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#testData() testData} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for testData
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withTestData(Optional<? extends List<Map<String, TestDataRepresentation>>> optional) {
        @Nullable List<Map<String, TestDataRepresentation>> value = optional.orElse(null);
        if (this.testData == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                value,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#testScript() testScript} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for testScript
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withTestScript(TestCaseScriptRepresentation value) {
        TestCaseScriptRepresentation newValue = Objects.requireNonNull(value, "testScript");
        if (this.testScript == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                newValue,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#testScript() testScript} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for testScript
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withTestScript(Optional<? extends TestCaseScriptRepresentation> optional) {
        @Nullable TestCaseScriptRepresentation value = optional.orElse(null);
        if (this.testScript == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                value,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#issueLinks() issueLinks} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for issueLinks
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withIssueLinks(List<IssueLinkRepresentation> value) {
        List<IssueLinkRepresentation> newValue = Objects.requireNonNull(value, "issueLinks");
        if (this.issueLinks == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                newValue,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#issueLinks() issueLinks} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for issueLinks
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withIssueLinks(Optional<? extends List<IssueLinkRepresentation>> optional) {
        @Nullable List<IssueLinkRepresentation> value = optional.orElse(null);
        if (this.issueLinks == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                value,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#archived() archived} attribute.
     * A primitive value is meant to be set.
     * @param value A new value for archived
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withArchived(boolean value) {
        @Nullable Boolean newValue = value;
        if (Objects.equals(this.archived, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                newValue,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#archived() archived} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for archived
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withArchived(Optional<Boolean> optional) {
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.archived, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                value,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#latestVersion() latestVersion} attribute.
     * A primitive value is meant to be set.
     * @param value A new value for latestVersion
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withLatestVersion(boolean value) {
        @Nullable Boolean newValue = value;
        if (Objects.equals(this.latestVersion, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                newValue,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#latestVersion() latestVersion} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for latestVersion
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withLatestVersion(Optional<Boolean> optional) {
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.latestVersion, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                value,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#labels() labels} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for labels
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withLabels(List<String> value) {
        List<String> newValue = Objects.requireNonNull(value, "labels");
        if (this.labels == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                newValue,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#labels() labels} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for labels
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withLabels(Optional<? extends List<String>> optional) {
        @Nullable List<String> value = optional.orElse(null);
        if (this.labels == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                value,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#attachments() attachments} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for attachments
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withAttachments(List<AttachmentMetadataRepresentation> value) {
        List<AttachmentMetadataRepresentation> newValue = Objects.requireNonNull(value, "attachments");
        if (this.attachments == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                newValue,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#attachments() attachments} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for attachments
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withAttachments(Optional<? extends List<AttachmentMetadataRepresentation>> optional) {
        @Nullable List<AttachmentMetadataRepresentation> value = optional.orElse(null);
        if (this.attachments == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                value,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#lastTestResultStatusId() lastTestResultStatusId} attribute.
     * A primitive value is meant to be set.
     * @param value A new value for lastTestResultStatusId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withLastTestResultStatusId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.lastTestResultStatusId, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                newValue,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#lastTestResultStatusId() lastTestResultStatusId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for lastTestResultStatusId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withLastTestResultStatusId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.lastTestResultStatusId, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                value,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#lastTestResultStatus() lastTestResultStatus} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for lastTestResultStatus
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withLastTestResultStatus(OptionValueRepresentation value) {
        OptionValueRepresentation newValue = Objects.requireNonNull(value, "lastTestResultStatus");
        if (this.lastTestResultStatus == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                newValue,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#lastTestResultStatus() lastTestResultStatus} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for lastTestResultStatus
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withLastTestResultStatus(Optional<? extends OptionValueRepresentation> optional) {
        @Nullable OptionValueRepresentation value = optional.orElse(null);
        if (this.lastTestResultStatus == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                value,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#customFieldValues() customFieldValues} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for customFieldValues
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withCustomFieldValues(List<CustomFieldValueRepresentation> value) {
        List<CustomFieldValueRepresentation> newValue = Objects.requireNonNull(value, "customFieldValues");
        if (this.customFieldValues == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                newValue,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#customFieldValues() customFieldValues} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for customFieldValues
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withCustomFieldValues(Optional<? extends List<CustomFieldValueRepresentation>> optional) {
        @Nullable List<CustomFieldValueRepresentation> value = optional.orElse(null);
        if (this.customFieldValues == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                value,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link TestCaseRepresentation#traceLinks() traceLinks}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withTraceLinks(TraceLink... elements) {
        ImmutableList<TraceLink> newValue = ImmutableList.copyOf(elements);
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                newValue,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link TestCaseRepresentation#traceLinks() traceLinks}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of traceLinks elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withTraceLinks(Iterable<? extends TraceLink> elements) {
        if (this.traceLinks == elements) return this;
        ImmutableList<TraceLink> newValue = ImmutableList.copyOf(elements);
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                newValue,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#updatedOn() updatedOn} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for updatedOn
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withUpdatedOn(OffsetDateTime value) {
        OffsetDateTime newValue = Objects.requireNonNull(value, "updatedOn");
        if (this.updatedOn == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                newValue,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#updatedOn() updatedOn} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for updatedOn
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withUpdatedOn(Optional<? extends OffsetDateTime> optional) {
        @Nullable OffsetDateTime value = optional.orElse(null);
        if (this.updatedOn == value) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                value,
                this.updatedBy,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#updatedBy() updatedBy} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for updatedBy
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withUpdatedBy(String value) {
        String newValue = Objects.requireNonNull(value, "updatedBy");
        if (Objects.equals(this.updatedBy, newValue)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                newValue,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#updatedBy() updatedBy} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for updatedBy
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withUpdatedBy(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.updatedBy, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                value,
                this.paramType,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestCaseRepresentation#paramType() paramType} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for paramType
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestCaseRepresentation withParamType(ParamType value) {
        ParamType newValue = Objects.requireNonNull(value, "paramType");
        if (this.paramType == newValue) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                newValue,
                this.parameters);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestCaseRepresentation#paramType() paramType} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for paramType
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withParamType(Optional<? extends ParamType> optional) {
        @Nullable ParamType value = optional.orElse(null);
        if (Objects.equals(this.paramType, value)) return this;
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                value,
                this.parameters);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link TestCaseRepresentation#parameters() parameters}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withParameters(TestCaseParameterRepresentation... elements) {
        ImmutableList<TestCaseParameterRepresentation> newValue = ImmutableList.copyOf(elements);
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                newValue);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link TestCaseRepresentation#parameters() parameters}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of parameters elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestCaseRepresentation withParameters(Iterable<? extends TestCaseParameterRepresentation> elements) {
        if (this.parameters == elements) return this;
        ImmutableList<TestCaseParameterRepresentation> newValue = ImmutableList.copyOf(elements);
        return new ImmutableTestCaseRepresentation(
                this.id,
                this.jiraProjectId,
                this.projectKey,
                this.name,
                this.key,
                this.majorVersion,
                this.owner,
                this.componentId,
                this.estimatedTime,
                this.objective,
                this.precondition,
                this.createdBy,
                this.createdOn,
                this.averageTime,
                this.data,
                this.output,
                this.statusId,
                this.status,
                this.priorityId,
                this.priority,
                this.folderId,
                this.folder,
                this.testScriptId,
                this.testData,
                this.testScript,
                this.issueLinks,
                this.archived,
                this.latestVersion,
                this.labels,
                this.attachments,
                this.lastTestResultStatusId,
                this.lastTestResultStatus,
                this.customFieldValues,
                this.traceLinks,
                this.updatedOn,
                this.updatedBy,
                this.paramType,
                newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableTestCaseRepresentation} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableTestCaseRepresentation
            && equalTo((ImmutableTestCaseRepresentation) another);
    }

    private boolean equalTo(ImmutableTestCaseRepresentation another) {
        return id.equals(another.id)
            && jiraProjectId.equals(another.jiraProjectId)
            && Objects.equals(projectKey, another.projectKey)
            && name.equals(another.name)
            && key.equals(another.key)
            && majorVersion.equals(another.majorVersion)
            && Objects.equals(owner, another.owner)
            && Objects.equals(componentId, another.componentId)
            && Objects.equals(estimatedTime, another.estimatedTime)
            && Objects.equals(objective, another.objective)
            && Objects.equals(precondition, another.precondition)
            && Objects.equals(createdBy, another.createdBy)
            && Objects.equals(createdOn, another.createdOn)
            && Objects.equals(averageTime, another.averageTime)
            && Objects.equals(data, another.data)
            && Objects.equals(output, another.output)
            && Objects.equals(statusId, another.statusId)
            && Objects.equals(status, another.status)
            && Objects.equals(priorityId, another.priorityId)
            && Objects.equals(priority, another.priority)
            && Objects.equals(folderId, another.folderId)
            && Objects.equals(folder, another.folder)
            && Objects.equals(testScriptId, another.testScriptId)
            && Objects.equals(testData, another.testData)
            && Objects.equals(testScript, another.testScript)
            && Objects.equals(issueLinks, another.issueLinks)
            && Objects.equals(archived, another.archived)
            && Objects.equals(latestVersion, another.latestVersion)
            && Objects.equals(labels, another.labels)
            && Objects.equals(attachments, another.attachments)
            && Objects.equals(lastTestResultStatusId, another.lastTestResultStatusId)
            && Objects.equals(lastTestResultStatus, another.lastTestResultStatus)
            && Objects.equals(customFieldValues, another.customFieldValues)
            && traceLinks.equals(another.traceLinks)
            && Objects.equals(updatedOn, another.updatedOn)
            && Objects.equals(updatedBy, another.updatedBy)
            && Objects.equals(paramType, another.paramType)
            && parameters.equals(another.parameters);
    }

    /**
     * Computes a hash code from attributes: {@code id}, {@code jiraProjectId}, {@code projectKey}, {@code name}, {@code key}, {@code majorVersion}, {@code owner}, {@code componentId}, {@code estimatedTime}, {@code objective}, {@code precondition}, {@code createdBy}, {@code createdOn}, {@code averageTime}, {@code data}, {@code output}, {@code statusId}, {@code status}, {@code priorityId}, {@code priority}, {@code folderId}, {@code folder}, {@code testScriptId}, {@code testData}, {@code testScript}, {@code issueLinks}, {@code archived}, {@code latestVersion}, {@code labels}, {@code attachments}, {@code lastTestResultStatusId}, {@code lastTestResultStatus}, {@code customFieldValues}, {@code traceLinks}, {@code updatedOn}, {@code updatedBy}, {@code paramType}, {@code parameters}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + id.hashCode();
        h += (h << 5) + jiraProjectId.hashCode();
        h += (h << 5) + Objects.hashCode(projectKey);
        h += (h << 5) + name.hashCode();
        h += (h << 5) + key.hashCode();
        h += (h << 5) + majorVersion.hashCode();
        h += (h << 5) + Objects.hashCode(owner);
        h += (h << 5) + Objects.hashCode(componentId);
        h += (h << 5) + Objects.hashCode(estimatedTime);
        h += (h << 5) + Objects.hashCode(objective);
        h += (h << 5) + Objects.hashCode(precondition);
        h += (h << 5) + Objects.hashCode(createdBy);
        h += (h << 5) + Objects.hashCode(createdOn);
        h += (h << 5) + Objects.hashCode(averageTime);
        h += (h << 5) + Objects.hashCode(data);
        h += (h << 5) + Objects.hashCode(output);
        h += (h << 5) + Objects.hashCode(statusId);
        h += (h << 5) + Objects.hashCode(status);
        h += (h << 5) + Objects.hashCode(priorityId);
        h += (h << 5) + Objects.hashCode(priority);
        h += (h << 5) + Objects.hashCode(folderId);
        h += (h << 5) + Objects.hashCode(folder);
        h += (h << 5) + Objects.hashCode(testScriptId);
        h += (h << 5) + Objects.hashCode(testData);
        h += (h << 5) + Objects.hashCode(testScript);
        h += (h << 5) + Objects.hashCode(issueLinks);
        h += (h << 5) + Objects.hashCode(archived);
        h += (h << 5) + Objects.hashCode(latestVersion);
        h += (h << 5) + Objects.hashCode(labels);
        h += (h << 5) + Objects.hashCode(attachments);
        h += (h << 5) + Objects.hashCode(lastTestResultStatusId);
        h += (h << 5) + Objects.hashCode(lastTestResultStatus);
        h += (h << 5) + Objects.hashCode(customFieldValues);
        h += (h << 5) + traceLinks.hashCode();
        h += (h << 5) + Objects.hashCode(updatedOn);
        h += (h << 5) + Objects.hashCode(updatedBy);
        h += (h << 5) + Objects.hashCode(paramType);
        h += (h << 5) + parameters.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code TestCaseRepresentation} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("TestCaseRepresentation")
                .omitNullValues()
                .add("id", id)
                .add("jiraProjectId", jiraProjectId)
                .add("projectKey", projectKey)
                .add("name", name)
                .add("key", key)
                .add("majorVersion", majorVersion)
                .add("owner", owner)
                .add("componentId", componentId)
                .add("estimatedTime", estimatedTime)
                .add("objective", objective)
                .add("precondition", precondition)
                .add("createdBy", createdBy)
                .add("createdOn", createdOn)
                .add("averageTime", averageTime)
                .add("data", data)
                .add("output", output)
                .add("statusId", statusId)
                .add("status", status)
                .add("priorityId", priorityId)
                .add("priority", priority)
                .add("folderId", folderId)
                .add("folder", folder)
                .add("testScriptId", testScriptId)
                .add("testData", testData)
                .add("testScript", testScript)
                .add("issueLinks", issueLinks)
                .add("archived", archived)
                .add("latestVersion", latestVersion)
                .add("labels", labels)
                .add("attachments", attachments)
                .add("lastTestResultStatusId", lastTestResultStatusId)
                .add("lastTestResultStatus", lastTestResultStatus)
                .add("customFieldValues", customFieldValues)
                .add("traceLinks", traceLinks)
                .add("updatedOn", updatedOn)
                .add("updatedBy", updatedBy)
                .add("paramType", paramType)
                .add("parameters", parameters)
                .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    @Generated(from = "TestCaseRepresentation", generator = "Immutables")
    static final class Json implements TestCaseRepresentation {
        @Nullable Long id;
        @Nullable Long jiraProjectId;
        @Nullable Optional<String> projectKey = Optional.empty();
        @Nullable String name;
        @Nullable String key;
        @Nullable Long majorVersion;
        @Nullable Optional<String> owner = Optional.empty();
        @Nullable Optional<String> componentId = Optional.empty();
        @Nullable Optional<Long> estimatedTime = Optional.empty();
        @Nullable Optional<String> objective = Optional.empty();
        @Nullable Optional<String> precondition = Optional.empty();
        @Nullable Optional<String> createdBy = Optional.empty();
        @Nullable Optional<OffsetDateTime> createdOn = Optional.empty();
        @Nullable Optional<Long> averageTime = Optional.empty();
        @Nullable Optional<String> data = Optional.empty();
        @Nullable Optional<String> output = Optional.empty();
        @Nullable Optional<Long> statusId = Optional.empty();
        @Nullable Optional<OptionValueRepresentation> status = Optional.empty();
        @Nullable Optional<Long> priorityId = Optional.empty();
        @Nullable Optional<OptionValueRepresentation> priority = Optional.empty();
        @Nullable Optional<Long> folderId = Optional.empty();
        @Nullable Optional<FolderRepresentation> folder = Optional.empty();
        @Nullable Optional<Long> testScriptId = Optional.empty();
        @Nullable Optional<List<Map<String, TestDataRepresentation>>> testData = Optional.empty();
        @Nullable Optional<TestCaseScriptRepresentation> testScript = Optional.empty();
        @Nullable Optional<List<IssueLinkRepresentation>> issueLinks = Optional.empty();
        @Nullable Optional<Boolean> archived = Optional.empty();
        @Nullable Optional<Boolean> latestVersion = Optional.empty();
        @Nullable Optional<List<String>> labels = Optional.empty();
        @Nullable Optional<List<AttachmentMetadataRepresentation>> attachments = Optional.empty();
        @Nullable Optional<Long> lastTestResultStatusId = Optional.empty();
        @Nullable Optional<OptionValueRepresentation> lastTestResultStatus = Optional.empty();
        @Nullable Optional<List<CustomFieldValueRepresentation>> customFieldValues = Optional.empty();
        @Nullable List<TraceLink> traceLinks = ImmutableList.of();
        @Nullable Optional<OffsetDateTime> updatedOn = Optional.empty();
        @Nullable Optional<String> updatedBy = Optional.empty();
        @Nullable Optional<ParamType> paramType = Optional.empty();
        @Nullable List<TestCaseParameterRepresentation> parameters = ImmutableList.of();
        @JsonProperty("id") public void setId(Long id) {
            this.id = id;
        }
        @JsonProperty("projectId") public void setJiraProjectId(Long jiraProjectId) {
            this.jiraProjectId = jiraProjectId;
        }
        @JsonProperty("projectKey") public void setProjectKey(Optional<String> projectKey) {
            this.projectKey = projectKey;
        }
        @JsonProperty("name") public void setName(String name) {
            this.name = name;
        }
        @JsonProperty("key") public void setKey(String key) {
            this.key = key;
        }
        @JsonProperty("majorVersion") public void setMajorVersion(Long majorVersion) {
            this.majorVersion = majorVersion;
        }
        @JsonProperty("owner") public void setOwner(Optional<String> owner) {
            this.owner = owner;
        }
        @JsonProperty("componentId") public void setComponentId(Optional<String> componentId) {
            this.componentId = componentId;
        }
        @JsonProperty("estimatedTime") public void setEstimatedTime(Optional<Long> estimatedTime) {
            this.estimatedTime = estimatedTime;
        }
        @JsonProperty("objective") public void setObjective(Optional<String> objective) {
            this.objective = objective;
        }
        @JsonProperty("precondition") public void setPrecondition(Optional<String> precondition) {
            this.precondition = precondition;
        }
        @JsonProperty("createdBy") public void setCreatedBy(Optional<String> createdBy) {
            this.createdBy = createdBy;
        }
        @JsonProperty("createdOn") public void setCreatedOn(Optional<OffsetDateTime> createdOn) {
            this.createdOn = createdOn;
        }
        @JsonProperty("averageTime") public void setAverageTime(Optional<Long> averageTime) {
            this.averageTime = averageTime;
        }
        @JsonProperty("data") public void setData(Optional<String> data) {
            this.data = data;
        }
        @JsonProperty("output") public void setOutput(Optional<String> output) {
            this.output = output;
        }
        @JsonProperty("statusId") public void setStatusId(Optional<Long> statusId) {
            this.statusId = statusId;
        }
        @JsonProperty("status") public void setStatus(Optional<OptionValueRepresentation> status) {
            this.status = status;
        }
        @JsonProperty("priorityId") public void setPriorityId(Optional<Long> priorityId) {
            this.priorityId = priorityId;
        }
        @JsonProperty("priority") public void setPriority(Optional<OptionValueRepresentation> priority) {
            this.priority = priority;
        }
        @JsonProperty("folderId") public void setFolderId(Optional<Long> folderId) {
            this.folderId = folderId;
        }
        @JsonProperty("folder") public void setFolder(Optional<FolderRepresentation> folder) {
            this.folder = folder;
        }
        @JsonProperty("testScriptId") public void setTestScriptId(Optional<Long> testScriptId) {
            this.testScriptId = testScriptId;
        }
        @JsonProperty("testData")
        @JsonSerialize(using = TestDataSerializer.class) public void setTestData(Optional<List<Map<String, TestDataRepresentation>>> testData) {
            this.testData = testData;
        }
        @JsonProperty("testScript") public void setTestScript(Optional<TestCaseScriptRepresentation> testScript) {
            this.testScript = testScript;
        }
        @JsonProperty("issueLinks") public void setIssueLinks(Optional<List<IssueLinkRepresentation>> issueLinks) {
            this.issueLinks = issueLinks;
        }
        @JsonProperty("archived") public void setArchived(Optional<Boolean> archived) {
            this.archived = archived;
        }
        @JsonProperty("latestVersion") public void setLatestVersion(Optional<Boolean> latestVersion) {
            this.latestVersion = latestVersion;
        }
        @JsonProperty("labels") public void setLabels(Optional<List<String>> labels) {
            this.labels = labels;
        }
        @JsonProperty("attachments") public void setAttachments(Optional<List<AttachmentMetadataRepresentation>> attachments) {
            this.attachments = attachments;
        }
        @JsonProperty("lastTestResultStatusId") public void setLastTestResultStatusId(Optional<Long> lastTestResultStatusId) {
            this.lastTestResultStatusId = lastTestResultStatusId;
        }
        @JsonProperty("lastTestResultStatus") public void setLastTestResultStatus(Optional<OptionValueRepresentation> lastTestResultStatus) {
            this.lastTestResultStatus = lastTestResultStatus;
        }
        @JsonProperty("customFieldValues") public void setCustomFieldValues(Optional<List<CustomFieldValueRepresentation>> customFieldValues) {
            this.customFieldValues = customFieldValues;
        }
        @JsonProperty("traceLinks") public void setTraceLinks(List<TraceLink> traceLinks) {
            this.traceLinks = traceLinks;
        }
        @JsonProperty("updatedOn") public void setUpdatedOn(Optional<OffsetDateTime> updatedOn) {
            this.updatedOn = updatedOn;
        }
        @JsonProperty("updatedBy") public void setUpdatedBy(Optional<String> updatedBy) {
            this.updatedBy = updatedBy;
        }
        @JsonProperty("paramType") public void setParamType(Optional<ParamType> paramType) {
            this.paramType = paramType;
        }
        @JsonProperty("parameters") public void setParameters(List<TestCaseParameterRepresentation> parameters) {
            this.parameters = parameters;
        }
        @Override
        public Long id() { throw new UnsupportedOperationException(); }
        @Override
        public Long jiraProjectId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> projectKey() { throw new UnsupportedOperationException(); }
        @Override
        public String name() { throw new UnsupportedOperationException(); }
        @Override
        public String key() { throw new UnsupportedOperationException(); }
        @Override
        public Long majorVersion() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> owner() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> componentId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> estimatedTime() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> objective() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> precondition() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> createdBy() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<OffsetDateTime> createdOn() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> averageTime() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> data() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> output() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> statusId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<OptionValueRepresentation> status() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> priorityId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<OptionValueRepresentation> priority() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> folderId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<FolderRepresentation> folder() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testScriptId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<List<Map<String, TestDataRepresentation>>> testData() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<TestCaseScriptRepresentation> testScript() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<List<IssueLinkRepresentation>> issueLinks() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Boolean> archived() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Boolean> latestVersion() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<List<String>> labels() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<List<AttachmentMetadataRepresentation>> attachments() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> lastTestResultStatusId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<OptionValueRepresentation> lastTestResultStatus() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<List<CustomFieldValueRepresentation>> customFieldValues() { throw new UnsupportedOperationException(); }
        @Override
        public List<TraceLink> traceLinks() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<OffsetDateTime> updatedOn() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> updatedBy() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<ParamType> paramType() { throw new UnsupportedOperationException(); }
        @Override
        public List<TestCaseParameterRepresentation> parameters() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableTestCaseRepresentation fromJson(Json json) {
        ImmutableTestCaseRepresentation.Builder builder = ImmutableTestCaseRepresentation.builder();
        if (json.id != null) {
            builder.id(json.id);
        }
        if (json.jiraProjectId != null) {
            builder.jiraProjectId(json.jiraProjectId);
        }
        if (json.projectKey != null) {
            builder.projectKey(json.projectKey);
        }
        if (json.name != null) {
            builder.name(json.name);
        }
        if (json.key != null) {
            builder.key(json.key);
        }
        if (json.majorVersion != null) {
            builder.majorVersion(json.majorVersion);
        }
        if (json.owner != null) {
            builder.owner(json.owner);
        }
        if (json.componentId != null) {
            builder.componentId(json.componentId);
        }
        if (json.estimatedTime != null) {
            builder.estimatedTime(json.estimatedTime);
        }
        if (json.objective != null) {
            builder.objective(json.objective);
        }
        if (json.precondition != null) {
            builder.precondition(json.precondition);
        }
        if (json.createdBy != null) {
            builder.createdBy(json.createdBy);
        }
        if (json.createdOn != null) {
            builder.createdOn(json.createdOn);
        }
        if (json.averageTime != null) {
            builder.averageTime(json.averageTime);
        }
        if (json.data != null) {
            builder.data(json.data);
        }
        if (json.output != null) {
            builder.output(json.output);
        }
        if (json.statusId != null) {
            builder.statusId(json.statusId);
        }
        if (json.status != null) {
            builder.status(json.status);
        }
        if (json.priorityId != null) {
            builder.priorityId(json.priorityId);
        }
        if (json.priority != null) {
            builder.priority(json.priority);
        }
        if (json.folderId != null) {
            builder.folderId(json.folderId);
        }
        if (json.folder != null) {
            builder.folder(json.folder);
        }
        if (json.testScriptId != null) {
            builder.testScriptId(json.testScriptId);
        }
        if (json.testData != null) {
            builder.testData(json.testData);
        }
        if (json.testScript != null) {
            builder.testScript(json.testScript);
        }
        if (json.issueLinks != null) {
            builder.issueLinks(json.issueLinks);
        }
        if (json.archived != null) {
            builder.archived(json.archived);
        }
        if (json.latestVersion != null) {
            builder.latestVersion(json.latestVersion);
        }
        if (json.labels != null) {
            builder.labels(json.labels);
        }
        if (json.attachments != null) {
            builder.attachments(json.attachments);
        }
        if (json.lastTestResultStatusId != null) {
            builder.lastTestResultStatusId(json.lastTestResultStatusId);
        }
        if (json.lastTestResultStatus != null) {
            builder.lastTestResultStatus(json.lastTestResultStatus);
        }
        if (json.customFieldValues != null) {
            builder.customFieldValues(json.customFieldValues);
        }
        if (json.traceLinks != null) {
            builder.addAllTraceLinks(json.traceLinks);
        }
        if (json.updatedOn != null) {
            builder.updatedOn(json.updatedOn);
        }
        if (json.updatedBy != null) {
            builder.updatedBy(json.updatedBy);
        }
        if (json.paramType != null) {
            builder.paramType(json.paramType);
        }
        if (json.parameters != null) {
            builder.addAllParameters(json.parameters);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link TestCaseRepresentation} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable TestCaseRepresentation instance
     */
    public static ImmutableTestCaseRepresentation copyOf(TestCaseRepresentation instance) {
        if (instance instanceof ImmutableTestCaseRepresentation) {
            return (ImmutableTestCaseRepresentation) instance;
        }
        return ImmutableTestCaseRepresentation.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableTestCaseRepresentation ImmutableTestCaseRepresentation}.
     * <pre>
     * ImmutableTestCaseRepresentation.builder()
     *    .id(Long) // required {@link TestCaseRepresentation#id() id}
     *    .jiraProjectId(Long) // required {@link TestCaseRepresentation#jiraProjectId() jiraProjectId}
     *    .projectKey(String) // optional {@link TestCaseRepresentation#projectKey() projectKey}
     *    .name(String) // required {@link TestCaseRepresentation#name() name}
     *    .key(String) // required {@link TestCaseRepresentation#key() key}
     *    .majorVersion(Long) // required {@link TestCaseRepresentation#majorVersion() majorVersion}
     *    .owner(String) // optional {@link TestCaseRepresentation#owner() owner}
     *    .componentId(String) // optional {@link TestCaseRepresentation#componentId() componentId}
     *    .estimatedTime(Long) // optional {@link TestCaseRepresentation#estimatedTime() estimatedTime}
     *    .objective(String) // optional {@link TestCaseRepresentation#objective() objective}
     *    .precondition(String) // optional {@link TestCaseRepresentation#precondition() precondition}
     *    .createdBy(String) // optional {@link TestCaseRepresentation#createdBy() createdBy}
     *    .createdOn(OffsetDateTime) // optional {@link TestCaseRepresentation#createdOn() createdOn}
     *    .averageTime(Long) // optional {@link TestCaseRepresentation#averageTime() averageTime}
     *    .data(String) // optional {@link TestCaseRepresentation#data() data}
     *    .output(String) // optional {@link TestCaseRepresentation#output() output}
     *    .statusId(Long) // optional {@link TestCaseRepresentation#statusId() statusId}
     *    .status(OptionValueRepresentation) // optional {@link TestCaseRepresentation#status() status}
     *    .priorityId(Long) // optional {@link TestCaseRepresentation#priorityId() priorityId}
     *    .priority(OptionValueRepresentation) // optional {@link TestCaseRepresentation#priority() priority}
     *    .folderId(Long) // optional {@link TestCaseRepresentation#folderId() folderId}
     *    .folder(FolderRepresentation) // optional {@link TestCaseRepresentation#folder() folder}
     *    .testScriptId(Long) // optional {@link TestCaseRepresentation#testScriptId() testScriptId}
     *    .testData(List&lt;Map&lt;String, TestDataRepresentation&gt;&gt;) // optional {@link TestCaseRepresentation#testData() testData}
     *    .testScript(TestCaseScriptRepresentation) // optional {@link TestCaseRepresentation#testScript() testScript}
     *    .issueLinks(List&lt;IssueLinkRepresentation&gt;) // optional {@link TestCaseRepresentation#issueLinks() issueLinks}
     *    .archived(Boolean) // optional {@link TestCaseRepresentation#archived() archived}
     *    .latestVersion(Boolean) // optional {@link TestCaseRepresentation#latestVersion() latestVersion}
     *    .labels(List&lt;String&gt;) // optional {@link TestCaseRepresentation#labels() labels}
     *    .attachments(List&lt;AttachmentMetadataRepresentation&gt;) // optional {@link TestCaseRepresentation#attachments() attachments}
     *    .lastTestResultStatusId(Long) // optional {@link TestCaseRepresentation#lastTestResultStatusId() lastTestResultStatusId}
     *    .lastTestResultStatus(OptionValueRepresentation) // optional {@link TestCaseRepresentation#lastTestResultStatus() lastTestResultStatus}
     *    .customFieldValues(List&lt;CustomFieldValueRepresentation&gt;) // optional {@link TestCaseRepresentation#customFieldValues() customFieldValues}
     *    .addTraceLinks|addAllTraceLinks(TraceLink) // {@link TestCaseRepresentation#traceLinks() traceLinks} elements
     *    .updatedOn(OffsetDateTime) // optional {@link TestCaseRepresentation#updatedOn() updatedOn}
     *    .updatedBy(String) // optional {@link TestCaseRepresentation#updatedBy() updatedBy}
     *    .paramType(ParamType) // optional {@link TestCaseRepresentation#paramType() paramType}
     *    .addParameters|addAllParameters(TestCaseParameterRepresentation) // {@link TestCaseRepresentation#parameters() parameters} elements
     *    .build();
     * </pre>
     * @return A new ImmutableTestCaseRepresentation builder
     */
    public static ImmutableTestCaseRepresentation.Builder builder() {
        return new ImmutableTestCaseRepresentation.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableTestCaseRepresentation ImmutableTestCaseRepresentation}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but used immediately to create instances.</em>
     */
    @JsonSerialize
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Generated(from = "TestCaseRepresentation", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_ID = 0x1L;
        private static final long INIT_BIT_JIRA_PROJECT_ID = 0x2L;
        private static final long INIT_BIT_NAME = 0x4L;
        private static final long INIT_BIT_KEY = 0x8L;
        private static final long INIT_BIT_MAJOR_VERSION = 0x10L;
        private long initBits = 0x1fL;

        private @Nullable Long id;
        private @Nullable Long jiraProjectId;
        private @Nullable String projectKey;
        private @Nullable String name;
        private @Nullable String key;
        private @Nullable Long majorVersion;
        private @Nullable String owner;
        private @Nullable String componentId;
        private @Nullable Long estimatedTime;
        private @Nullable String objective;
        private @Nullable String precondition;
        private @Nullable String createdBy;
        private @Nullable OffsetDateTime createdOn;
        private @Nullable Long averageTime;
        private @Nullable String data;
        private @Nullable String output;
        private @Nullable Long statusId;
        private @Nullable OptionValueRepresentation status;
        private @Nullable Long priorityId;
        private @Nullable OptionValueRepresentation priority;
        private @Nullable Long folderId;
        private @Nullable FolderRepresentation folder;
        private @Nullable Long testScriptId;
        private @Nullable List<Map<String, TestDataRepresentation>> testData;
        private @Nullable TestCaseScriptRepresentation testScript;
        private @Nullable List<IssueLinkRepresentation> issueLinks;
        private @Nullable Boolean archived;
        private @Nullable Boolean latestVersion;
        private @Nullable List<String> labels;
        private @Nullable List<AttachmentMetadataRepresentation> attachments;
        private @Nullable Long lastTestResultStatusId;
        private @Nullable OptionValueRepresentation lastTestResultStatus;
        private @Nullable List<CustomFieldValueRepresentation> customFieldValues;
        private ImmutableList.Builder<TraceLink> traceLinks = ImmutableList.builder();
        private @Nullable OffsetDateTime updatedOn;
        private @Nullable String updatedBy;
        private @Nullable ParamType paramType;
        private ImmutableList.Builder<TestCaseParameterRepresentation> parameters = ImmutableList.builder();

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code TestCaseRepresentation} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(TestCaseRepresentation instance) {
            Objects.requireNonNull(instance, "instance");
            id(instance.id());
            jiraProjectId(instance.jiraProjectId());
            Optional<String> projectKeyOptional = instance.projectKey();
            if (projectKeyOptional.isPresent()) {
                projectKey(projectKeyOptional);
            }
            name(instance.name());
            key(instance.key());
            majorVersion(instance.majorVersion());
            Optional<String> ownerOptional = instance.owner();
            if (ownerOptional.isPresent()) {
                owner(ownerOptional);
            }
            Optional<String> componentIdOptional = instance.componentId();
            if (componentIdOptional.isPresent()) {
                componentId(componentIdOptional);
            }
            Optional<Long> estimatedTimeOptional = instance.estimatedTime();
            if (estimatedTimeOptional.isPresent()) {
                estimatedTime(estimatedTimeOptional);
            }
            Optional<String> objectiveOptional = instance.objective();
            if (objectiveOptional.isPresent()) {
                objective(objectiveOptional);
            }
            Optional<String> preconditionOptional = instance.precondition();
            if (preconditionOptional.isPresent()) {
                precondition(preconditionOptional);
            }
            Optional<String> createdByOptional = instance.createdBy();
            if (createdByOptional.isPresent()) {
                createdBy(createdByOptional);
            }
            Optional<OffsetDateTime> createdOnOptional = instance.createdOn();
            if (createdOnOptional.isPresent()) {
                createdOn(createdOnOptional);
            }
            Optional<Long> averageTimeOptional = instance.averageTime();
            if (averageTimeOptional.isPresent()) {
                averageTime(averageTimeOptional);
            }
            Optional<String> dataOptional = instance.data();
            if (dataOptional.isPresent()) {
                data(dataOptional);
            }
            Optional<String> outputOptional = instance.output();
            if (outputOptional.isPresent()) {
                output(outputOptional);
            }
            Optional<Long> statusIdOptional = instance.statusId();
            if (statusIdOptional.isPresent()) {
                statusId(statusIdOptional);
            }
            Optional<OptionValueRepresentation> statusOptional = instance.status();
            if (statusOptional.isPresent()) {
                status(statusOptional);
            }
            Optional<Long> priorityIdOptional = instance.priorityId();
            if (priorityIdOptional.isPresent()) {
                priorityId(priorityIdOptional);
            }
            Optional<OptionValueRepresentation> priorityOptional = instance.priority();
            if (priorityOptional.isPresent()) {
                priority(priorityOptional);
            }
            Optional<Long> folderIdOptional = instance.folderId();
            if (folderIdOptional.isPresent()) {
                folderId(folderIdOptional);
            }
            Optional<FolderRepresentation> folderOptional = instance.folder();
            if (folderOptional.isPresent()) {
                folder(folderOptional);
            }
            Optional<Long> testScriptIdOptional = instance.testScriptId();
            if (testScriptIdOptional.isPresent()) {
                testScriptId(testScriptIdOptional);
            }
            Optional<List<Map<String, TestDataRepresentation>>> testDataOptional = instance.testData();
            if (testDataOptional.isPresent()) {
                testData(testDataOptional);
            }
            Optional<TestCaseScriptRepresentation> testScriptOptional = instance.testScript();
            if (testScriptOptional.isPresent()) {
                testScript(testScriptOptional);
            }
            Optional<List<IssueLinkRepresentation>> issueLinksOptional = instance.issueLinks();
            if (issueLinksOptional.isPresent()) {
                issueLinks(issueLinksOptional);
            }
            Optional<Boolean> archivedOptional = instance.archived();
            if (archivedOptional.isPresent()) {
                archived(archivedOptional);
            }
            Optional<Boolean> latestVersionOptional = instance.latestVersion();
            if (latestVersionOptional.isPresent()) {
                latestVersion(latestVersionOptional);
            }
            Optional<List<String>> labelsOptional = instance.labels();
            if (labelsOptional.isPresent()) {
                labels(labelsOptional);
            }
            Optional<List<AttachmentMetadataRepresentation>> attachmentsOptional = instance.attachments();
            if (attachmentsOptional.isPresent()) {
                attachments(attachmentsOptional);
            }
            Optional<Long> lastTestResultStatusIdOptional = instance.lastTestResultStatusId();
            if (lastTestResultStatusIdOptional.isPresent()) {
                lastTestResultStatusId(lastTestResultStatusIdOptional);
            }
            Optional<OptionValueRepresentation> lastTestResultStatusOptional = instance.lastTestResultStatus();
            if (lastTestResultStatusOptional.isPresent()) {
                lastTestResultStatus(lastTestResultStatusOptional);
            }
            Optional<List<CustomFieldValueRepresentation>> customFieldValuesOptional = instance.customFieldValues();
            if (customFieldValuesOptional.isPresent()) {
                customFieldValues(customFieldValuesOptional);
            }
            addAllTraceLinks(instance.traceLinks());
            Optional<OffsetDateTime> updatedOnOptional = instance.updatedOn();
            if (updatedOnOptional.isPresent()) {
                updatedOn(updatedOnOptional);
            }
            Optional<String> updatedByOptional = instance.updatedBy();
            if (updatedByOptional.isPresent()) {
                updatedBy(updatedByOptional);
            }
            Optional<ParamType> paramTypeOptional = instance.paramType();
            if (paramTypeOptional.isPresent()) {
                paramType(paramTypeOptional);
            }
            addAllParameters(instance.parameters());
            return this;
        }

        /**
         * Initializes the value for the {@link TestCaseRepresentation#id() id} attribute.
         * @param id The value for id 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("id")
        @CanIgnoreReturnValue 
        public final Builder id(Long id) {
            this.id = Objects.requireNonNull(id, "id");
            initBits &= ~INIT_BIT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link TestCaseRepresentation#jiraProjectId() jiraProjectId} attribute.
         * @param jiraProjectId The value for jiraProjectId 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("projectId")
        @CanIgnoreReturnValue 
        public final Builder jiraProjectId(Long jiraProjectId) {
            this.jiraProjectId = Objects.requireNonNull(jiraProjectId, "jiraProjectId");
            initBits &= ~INIT_BIT_JIRA_PROJECT_ID;
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#projectKey() projectKey} to projectKey.
         * @param projectKey The value for projectKey
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder projectKey(String projectKey) {
            this.projectKey = Objects.requireNonNull(projectKey, "projectKey");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#projectKey() projectKey} to projectKey.
         * @param projectKey The value for projectKey
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("projectKey")
        @CanIgnoreReturnValue 
        public final Builder projectKey(Optional<String> projectKey) {
            this.projectKey = projectKey.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link TestCaseRepresentation#name() name} attribute.
         * @param name The value for name 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("name")
        @CanIgnoreReturnValue 
        public final Builder name(String name) {
            this.name = Objects.requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Initializes the value for the {@link TestCaseRepresentation#key() key} attribute.
         * @param key The value for key 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("key")
        @CanIgnoreReturnValue 
        public final Builder key(String key) {
            this.key = Objects.requireNonNull(key, "key");
            initBits &= ~INIT_BIT_KEY;
            return this;
        }

        /**
         * Initializes the value for the {@link TestCaseRepresentation#majorVersion() majorVersion} attribute.
         * @param majorVersion The value for majorVersion 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("majorVersion")
        @CanIgnoreReturnValue 
        public final Builder majorVersion(Long majorVersion) {
            this.majorVersion = Objects.requireNonNull(majorVersion, "majorVersion");
            initBits &= ~INIT_BIT_MAJOR_VERSION;
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#owner() owner} to owner.
         * @param owner The value for owner
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder owner(String owner) {
            this.owner = Objects.requireNonNull(owner, "owner");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#owner() owner} to owner.
         * @param owner The value for owner
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("owner")
        @CanIgnoreReturnValue 
        public final Builder owner(Optional<String> owner) {
            this.owner = owner.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#componentId() componentId} to componentId.
         * @param componentId The value for componentId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder componentId(String componentId) {
            this.componentId = Objects.requireNonNull(componentId, "componentId");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#componentId() componentId} to componentId.
         * @param componentId The value for componentId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("componentId")
        @CanIgnoreReturnValue 
        public final Builder componentId(Optional<String> componentId) {
            this.componentId = componentId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#estimatedTime() estimatedTime} to estimatedTime.
         * @param estimatedTime The value for estimatedTime
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder estimatedTime(long estimatedTime) {
            this.estimatedTime = estimatedTime;
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#estimatedTime() estimatedTime} to estimatedTime.
         * @param estimatedTime The value for estimatedTime
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("estimatedTime")
        @CanIgnoreReturnValue 
        public final Builder estimatedTime(Optional<Long> estimatedTime) {
            this.estimatedTime = estimatedTime.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#objective() objective} to objective.
         * @param objective The value for objective
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder objective(String objective) {
            this.objective = Objects.requireNonNull(objective, "objective");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#objective() objective} to objective.
         * @param objective The value for objective
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("objective")
        @CanIgnoreReturnValue 
        public final Builder objective(Optional<String> objective) {
            this.objective = objective.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#precondition() precondition} to precondition.
         * @param precondition The value for precondition
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder precondition(String precondition) {
            this.precondition = Objects.requireNonNull(precondition, "precondition");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#precondition() precondition} to precondition.
         * @param precondition The value for precondition
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("precondition")
        @CanIgnoreReturnValue 
        public final Builder precondition(Optional<String> precondition) {
            this.precondition = precondition.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#createdBy() createdBy} to createdBy.
         * @param createdBy The value for createdBy
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder createdBy(String createdBy) {
            this.createdBy = Objects.requireNonNull(createdBy, "createdBy");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#createdBy() createdBy} to createdBy.
         * @param createdBy The value for createdBy
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("createdBy")
        @CanIgnoreReturnValue 
        public final Builder createdBy(Optional<String> createdBy) {
            this.createdBy = createdBy.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#createdOn() createdOn} to createdOn.
         * @param createdOn The value for createdOn
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder createdOn(OffsetDateTime createdOn) {
            this.createdOn = Objects.requireNonNull(createdOn, "createdOn");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#createdOn() createdOn} to createdOn.
         * @param createdOn The value for createdOn
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("createdOn")
        @CanIgnoreReturnValue 
        public final Builder createdOn(Optional<? extends OffsetDateTime> createdOn) {
            this.createdOn = createdOn.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#averageTime() averageTime} to averageTime.
         * @param averageTime The value for averageTime
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder averageTime(long averageTime) {
            this.averageTime = averageTime;
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#averageTime() averageTime} to averageTime.
         * @param averageTime The value for averageTime
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("averageTime")
        @CanIgnoreReturnValue 
        public final Builder averageTime(Optional<Long> averageTime) {
            this.averageTime = averageTime.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#data() data} to data.
         * @param data The value for data
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder data(String data) {
            this.data = Objects.requireNonNull(data, "data");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#data() data} to data.
         * @param data The value for data
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("data")
        @CanIgnoreReturnValue 
        public final Builder data(Optional<String> data) {
            this.data = data.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#output() output} to output.
         * @param output The value for output
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder output(String output) {
            this.output = Objects.requireNonNull(output, "output");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#output() output} to output.
         * @param output The value for output
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("output")
        @CanIgnoreReturnValue 
        public final Builder output(Optional<String> output) {
            this.output = output.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#statusId() statusId} to statusId.
         * @param statusId The value for statusId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder statusId(long statusId) {
            this.statusId = statusId;
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#statusId() statusId} to statusId.
         * @param statusId The value for statusId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("statusId")
        @CanIgnoreReturnValue 
        public final Builder statusId(Optional<Long> statusId) {
            this.statusId = statusId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#status() status} to status.
         * @param status The value for status
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder status(OptionValueRepresentation status) {
            this.status = Objects.requireNonNull(status, "status");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#status() status} to status.
         * @param status The value for status
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("status")
        @CanIgnoreReturnValue 
        public final Builder status(Optional<? extends OptionValueRepresentation> status) {
            this.status = status.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#priorityId() priorityId} to priorityId.
         * @param priorityId The value for priorityId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder priorityId(long priorityId) {
            this.priorityId = priorityId;
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#priorityId() priorityId} to priorityId.
         * @param priorityId The value for priorityId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("priorityId")
        @CanIgnoreReturnValue 
        public final Builder priorityId(Optional<Long> priorityId) {
            this.priorityId = priorityId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#priority() priority} to priority.
         * @param priority The value for priority
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder priority(OptionValueRepresentation priority) {
            this.priority = Objects.requireNonNull(priority, "priority");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#priority() priority} to priority.
         * @param priority The value for priority
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("priority")
        @CanIgnoreReturnValue 
        public final Builder priority(Optional<? extends OptionValueRepresentation> priority) {
            this.priority = priority.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#folderId() folderId} to folderId.
         * @param folderId The value for folderId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder folderId(long folderId) {
            this.folderId = folderId;
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#folderId() folderId} to folderId.
         * @param folderId The value for folderId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("folderId")
        @CanIgnoreReturnValue 
        public final Builder folderId(Optional<Long> folderId) {
            this.folderId = folderId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#folder() folder} to folder.
         * @param folder The value for folder
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder folder(FolderRepresentation folder) {
            this.folder = Objects.requireNonNull(folder, "folder");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#folder() folder} to folder.
         * @param folder The value for folder
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("folder")
        @CanIgnoreReturnValue 
        public final Builder folder(Optional<? extends FolderRepresentation> folder) {
            this.folder = folder.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#testScriptId() testScriptId} to testScriptId.
         * @param testScriptId The value for testScriptId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testScriptId(long testScriptId) {
            this.testScriptId = testScriptId;
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#testScriptId() testScriptId} to testScriptId.
         * @param testScriptId The value for testScriptId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testScriptId")
        @CanIgnoreReturnValue 
        public final Builder testScriptId(Optional<Long> testScriptId) {
            this.testScriptId = testScriptId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#testData() testData} to testData.
         * @param testData The value for testData
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testData(List<Map<String, TestDataRepresentation>> testData) {
            this.testData = Objects.requireNonNull(testData, "testData");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#testData() testData} to testData.
         * @param testData The value for testData
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testData")
        @JsonSerialize(using = TestDataSerializer.class)
        @CanIgnoreReturnValue 
        public final Builder testData(Optional<? extends List<Map<String, TestDataRepresentation>>> testData) {
            this.testData = testData.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#testScript() testScript} to testScript.
         * @param testScript The value for testScript
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testScript(TestCaseScriptRepresentation testScript) {
            this.testScript = Objects.requireNonNull(testScript, "testScript");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#testScript() testScript} to testScript.
         * @param testScript The value for testScript
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testScript")
        @CanIgnoreReturnValue 
        public final Builder testScript(Optional<? extends TestCaseScriptRepresentation> testScript) {
            this.testScript = testScript.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#issueLinks() issueLinks} to issueLinks.
         * @param issueLinks The value for issueLinks
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder issueLinks(List<IssueLinkRepresentation> issueLinks) {
            this.issueLinks = Objects.requireNonNull(issueLinks, "issueLinks");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#issueLinks() issueLinks} to issueLinks.
         * @param issueLinks The value for issueLinks
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("issueLinks")
        @CanIgnoreReturnValue 
        public final Builder issueLinks(Optional<? extends List<IssueLinkRepresentation>> issueLinks) {
            this.issueLinks = issueLinks.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#archived() archived} to archived.
         * @param archived The value for archived
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder archived(boolean archived) {
            this.archived = archived;
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#archived() archived} to archived.
         * @param archived The value for archived
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("archived")
        @CanIgnoreReturnValue 
        public final Builder archived(Optional<Boolean> archived) {
            this.archived = archived.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#latestVersion() latestVersion} to latestVersion.
         * @param latestVersion The value for latestVersion
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder latestVersion(boolean latestVersion) {
            this.latestVersion = latestVersion;
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#latestVersion() latestVersion} to latestVersion.
         * @param latestVersion The value for latestVersion
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("latestVersion")
        @CanIgnoreReturnValue 
        public final Builder latestVersion(Optional<Boolean> latestVersion) {
            this.latestVersion = latestVersion.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#labels() labels} to labels.
         * @param labels The value for labels
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder labels(List<String> labels) {
            this.labels = Objects.requireNonNull(labels, "labels");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#labels() labels} to labels.
         * @param labels The value for labels
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("labels")
        @CanIgnoreReturnValue 
        public final Builder labels(Optional<? extends List<String>> labels) {
            this.labels = labels.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#attachments() attachments} to attachments.
         * @param attachments The value for attachments
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder attachments(List<AttachmentMetadataRepresentation> attachments) {
            this.attachments = Objects.requireNonNull(attachments, "attachments");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#attachments() attachments} to attachments.
         * @param attachments The value for attachments
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("attachments")
        @CanIgnoreReturnValue 
        public final Builder attachments(Optional<? extends List<AttachmentMetadataRepresentation>> attachments) {
            this.attachments = attachments.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#lastTestResultStatusId() lastTestResultStatusId} to lastTestResultStatusId.
         * @param lastTestResultStatusId The value for lastTestResultStatusId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder lastTestResultStatusId(long lastTestResultStatusId) {
            this.lastTestResultStatusId = lastTestResultStatusId;
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#lastTestResultStatusId() lastTestResultStatusId} to lastTestResultStatusId.
         * @param lastTestResultStatusId The value for lastTestResultStatusId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("lastTestResultStatusId")
        @CanIgnoreReturnValue 
        public final Builder lastTestResultStatusId(Optional<Long> lastTestResultStatusId) {
            this.lastTestResultStatusId = lastTestResultStatusId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#lastTestResultStatus() lastTestResultStatus} to lastTestResultStatus.
         * @param lastTestResultStatus The value for lastTestResultStatus
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder lastTestResultStatus(OptionValueRepresentation lastTestResultStatus) {
            this.lastTestResultStatus = Objects.requireNonNull(lastTestResultStatus, "lastTestResultStatus");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#lastTestResultStatus() lastTestResultStatus} to lastTestResultStatus.
         * @param lastTestResultStatus The value for lastTestResultStatus
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("lastTestResultStatus")
        @CanIgnoreReturnValue 
        public final Builder lastTestResultStatus(Optional<? extends OptionValueRepresentation> lastTestResultStatus) {
            this.lastTestResultStatus = lastTestResultStatus.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#customFieldValues() customFieldValues} to customFieldValues.
         * @param customFieldValues The value for customFieldValues
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder customFieldValues(List<CustomFieldValueRepresentation> customFieldValues) {
            this.customFieldValues = Objects.requireNonNull(customFieldValues, "customFieldValues");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#customFieldValues() customFieldValues} to customFieldValues.
         * @param customFieldValues The value for customFieldValues
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("customFieldValues")
        @CanIgnoreReturnValue 
        public final Builder customFieldValues(Optional<? extends List<CustomFieldValueRepresentation>> customFieldValues) {
            this.customFieldValues = customFieldValues.orElse(null);
            return this;
        }

        /**
         * Adds one element to {@link TestCaseRepresentation#traceLinks() traceLinks} list.
         * @param element A traceLinks element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addTraceLinks(TraceLink element) {
            this.traceLinks.add(element);
            return this;
        }

        /**
         * Adds elements to {@link TestCaseRepresentation#traceLinks() traceLinks} list.
         * @param elements An array of traceLinks elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addTraceLinks(TraceLink... elements) {
            this.traceLinks.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link TestCaseRepresentation#traceLinks() traceLinks} list.
         * @param elements An iterable of traceLinks elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("traceLinks")
        @CanIgnoreReturnValue 
        public final Builder traceLinks(Iterable<? extends TraceLink> elements) {
            this.traceLinks = ImmutableList.builder();
            return addAllTraceLinks(elements);
        }

        /**
         * Adds elements to {@link TestCaseRepresentation#traceLinks() traceLinks} list.
         * @param elements An iterable of traceLinks elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addAllTraceLinks(Iterable<? extends TraceLink> elements) {
            this.traceLinks.addAll(elements);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#updatedOn() updatedOn} to updatedOn.
         * @param updatedOn The value for updatedOn
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder updatedOn(OffsetDateTime updatedOn) {
            this.updatedOn = Objects.requireNonNull(updatedOn, "updatedOn");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#updatedOn() updatedOn} to updatedOn.
         * @param updatedOn The value for updatedOn
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("updatedOn")
        @CanIgnoreReturnValue 
        public final Builder updatedOn(Optional<? extends OffsetDateTime> updatedOn) {
            this.updatedOn = updatedOn.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#updatedBy() updatedBy} to updatedBy.
         * @param updatedBy The value for updatedBy
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder updatedBy(String updatedBy) {
            this.updatedBy = Objects.requireNonNull(updatedBy, "updatedBy");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#updatedBy() updatedBy} to updatedBy.
         * @param updatedBy The value for updatedBy
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("updatedBy")
        @CanIgnoreReturnValue 
        public final Builder updatedBy(Optional<String> updatedBy) {
            this.updatedBy = updatedBy.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#paramType() paramType} to paramType.
         * @param paramType The value for paramType
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder paramType(ParamType paramType) {
            this.paramType = Objects.requireNonNull(paramType, "paramType");
            return this;
        }

        /**
         * Initializes the optional value {@link TestCaseRepresentation#paramType() paramType} to paramType.
         * @param paramType The value for paramType
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("paramType")
        @CanIgnoreReturnValue 
        public final Builder paramType(Optional<? extends ParamType> paramType) {
            this.paramType = paramType.orElse(null);
            return this;
        }

        /**
         * Adds one element to {@link TestCaseRepresentation#parameters() parameters} list.
         * @param element A parameters element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addParameters(TestCaseParameterRepresentation element) {
            this.parameters.add(element);
            return this;
        }

        /**
         * Adds elements to {@link TestCaseRepresentation#parameters() parameters} list.
         * @param elements An array of parameters elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addParameters(TestCaseParameterRepresentation... elements) {
            this.parameters.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link TestCaseRepresentation#parameters() parameters} list.
         * @param elements An iterable of parameters elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("parameters")
        @CanIgnoreReturnValue 
        public final Builder parameters(Iterable<? extends TestCaseParameterRepresentation> elements) {
            this.parameters = ImmutableList.builder();
            return addAllParameters(elements);
        }

        /**
         * Adds elements to {@link TestCaseRepresentation#parameters() parameters} list.
         * @param elements An iterable of parameters elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addAllParameters(Iterable<? extends TestCaseParameterRepresentation> elements) {
            this.parameters.addAll(elements);
            return this;
        }

        /**
         * Builds a new {@link ImmutableTestCaseRepresentation ImmutableTestCaseRepresentation}.
         * @return An immutable instance of TestCaseRepresentation
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableTestCaseRepresentation build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableTestCaseRepresentation(
                    id,
                    jiraProjectId,
                    projectKey,
                    name,
                    key,
                    majorVersion,
                    owner,
                    componentId,
                    estimatedTime,
                    objective,
                    precondition,
                    createdBy,
                    createdOn,
                    averageTime,
                    data,
                    output,
                    statusId,
                    status,
                    priorityId,
                    priority,
                    folderId,
                    folder,
                    testScriptId,
                    testData,
                    testScript,
                    issueLinks,
                    archived,
                    latestVersion,
                    labels,
                    attachments,
                    lastTestResultStatusId,
                    lastTestResultStatus,
                    customFieldValues,
                    traceLinks.build(),
                    updatedOn,
                    updatedBy,
                    paramType,
                    parameters.build());
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
            if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
            if ((initBits & INIT_BIT_MAJOR_VERSION) != 0) attributes.add("majorVersion");
            return "Cannot build TestCaseRepresentation, some of required attributes are not set " + attributes;
        }
    }
}
