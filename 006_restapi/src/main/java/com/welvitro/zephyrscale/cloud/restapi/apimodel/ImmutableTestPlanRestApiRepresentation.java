package com.welvitro.zephyrscale.cloud.restapi.apimodel;

import com.zaldaria.cloud.model.tm4j.AttachmentMetadataRepresentation;
import com.zaldaria.cloud.model.tm4j.CustomFieldValueRepresentation;
import com.zaldaria.cloud.model.tm4j.FolderRepresentation;
import com.zaldaria.cloud.model.tm4j.OptionValueRepresentation;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "TestPlanRestApiRepresentation", generator = "Immutables")
@Immutable
public final class ImmutableTestPlanRestApiRepresentation implements TestPlanRestApiRepresentation {
    private final Long id;
    private final String name;
    private final String key;
    private final @Nullable Long zephyrScaleProjectId;
    private final Long projectId;
    private final @Nullable Boolean archived;
    private final @Nullable Long folderId;
    private final @Nullable FolderRepresentation folder;
    private final @Nullable List<String> labels;
    private final @Nullable String objective;
    private final @Nullable Long statusId;
    private final @Nullable OptionValueRepresentation status;
    private final @Nullable List<AttachmentMetadataRepresentation> attachments;
    private final @Nullable List<CustomFieldValueRepresentation> customFieldValues;
    private final @Nullable String owner;
    private final @Nullable String updatedBy;
    private final @Nullable String createdBy;
    private final @Nullable OffsetDateTime updatedOn;
    private final @Nullable OffsetDateTime createdOn;

    private ImmutableTestPlanRestApiRepresentation(
            Long id,
            String name,
            String key,
            @Nullable Long zephyrScaleProjectId,
            Long projectId,
            @Nullable Boolean archived,
            @Nullable Long folderId,
            @Nullable FolderRepresentation folder,
            @Nullable List<String> labels,
            @Nullable String objective,
            @Nullable Long statusId,
            @Nullable OptionValueRepresentation status,
            @Nullable List<AttachmentMetadataRepresentation> attachments,
            @Nullable List<CustomFieldValueRepresentation> customFieldValues,
            @Nullable String owner,
            @Nullable String updatedBy,
            @Nullable String createdBy,
            @Nullable OffsetDateTime updatedOn,
            @Nullable OffsetDateTime createdOn) {
        this.id = id;
        this.name = name;
        this.key = key;
        this.zephyrScaleProjectId = zephyrScaleProjectId;
        this.projectId = projectId;
        this.archived = archived;
        this.folderId = folderId;
        this.folder = folder;
        this.labels = labels;
        this.objective = objective;
        this.statusId = statusId;
        this.status = status;
        this.attachments = attachments;
        this.customFieldValues = customFieldValues;
        this.owner = owner;
        this.updatedBy = updatedBy;
        this.createdBy = createdBy;
        this.updatedOn = updatedOn;
        this.createdOn = createdOn;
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
     * @return The value of the {@code zephyrScaleProjectId} attribute
     */
    @JsonProperty("zephyrScaleProjectId")
    @Override
    public Optional<Long> zephyrScaleProjectId() {
        return Optional.ofNullable(zephyrScaleProjectId);
    }

    /**
     * @return The value of the {@code projectId} attribute
     */
    @JsonProperty("projectId")
    @Override
    public Long projectId() {
        return projectId;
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
     * @return The value of the {@code labels} attribute
     */
    @JsonProperty("labels")
    @Override
    public Optional<List<String>> labels() {
        return Optional.ofNullable(labels);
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
     * @return The value of the {@code attachments} attribute
     */
    @JsonProperty("attachments")
    @Override
    public Optional<List<AttachmentMetadataRepresentation>> attachments() {
        return Optional.ofNullable(attachments);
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
     * @return The value of the {@code owner} attribute
     */
    @JsonProperty("owner")
    @Override
    public Optional<String> owner() {
        return Optional.ofNullable(owner);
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
     * @return The value of the {@code createdBy} attribute
     */
    @JsonProperty("createdBy")
    @Override
    public Optional<String> createdBy() {
        return Optional.ofNullable(createdBy);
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
     * @return The value of the {@code createdOn} attribute
     */
    @JsonProperty("createdOn")
    @Override
    public Optional<OffsetDateTime> createdOn() {
        return Optional.ofNullable(createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#id() id} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withId(Long value) {
        Long newValue = Objects.requireNonNull(value, "id");
        if (this.id.equals(newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                newValue,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#name() name} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withName(String value) {
        String newValue = Objects.requireNonNull(value, "name");
        if (this.name.equals(newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                newValue,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#key() key} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for key
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withKey(String value) {
        String newValue = Objects.requireNonNull(value, "key");
        if (this.key.equals(newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                newValue,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestPlanRestApiRepresentation#zephyrScaleProjectId() zephyrScaleProjectId} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for zephyrScaleProjectId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withZephyrScaleProjectId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.zephyrScaleProjectId, newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                newValue,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#zephyrScaleProjectId() zephyrScaleProjectId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for zephyrScaleProjectId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withZephyrScaleProjectId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.zephyrScaleProjectId, value)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                value,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#projectId() projectId} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for projectId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withProjectId(Long value) {
        Long newValue = Objects.requireNonNull(value, "projectId");
        if (this.projectId.equals(newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                newValue,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestPlanRestApiRepresentation#archived() archived} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for archived
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withArchived(boolean value) {
        @Nullable Boolean newValue = value;
        if (Objects.equals(this.archived, newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                newValue,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#archived() archived} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for archived
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withArchived(Optional<Boolean> optional) {
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.archived, value)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                value,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestPlanRestApiRepresentation#folderId() folderId} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for folderId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withFolderId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.folderId, newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                newValue,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#folderId() folderId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for folderId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withFolderId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.folderId, value)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                value,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#folder() folder} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for folder
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withFolder(FolderRepresentation value) {
        FolderRepresentation newValue = Objects.requireNonNull(value, "folder");
        if (this.folder == newValue) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                newValue,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#folder() folder} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for folder
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withFolder(Optional<? extends FolderRepresentation> optional) {
        FolderRepresentation value = optional.orElse(null);
        if (this.folder == value) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                value,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#labels() labels} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for labels
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withLabels(List<String> value) {
        List<String> newValue = Objects.requireNonNull(value, "labels");
        if (this.labels == newValue) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                newValue,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#labels() labels} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for labels
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withLabels(Optional<? extends List<String>> optional) {
        List<String> value = optional.orElse(null);
        if (this.labels == value) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                value,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#objective() objective} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for objective
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withObjective(String value) {
        String newValue = Objects.requireNonNull(value, "objective");
        if (Objects.equals(this.objective, newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                newValue,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#objective() objective} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for objective
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withObjective(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.objective, value)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                value,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestPlanRestApiRepresentation#statusId() statusId} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for statusId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withStatusId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.statusId, newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                newValue,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#statusId() statusId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for statusId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withStatusId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.statusId, value)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                value,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#status() status} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for status
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withStatus(OptionValueRepresentation value) {
        OptionValueRepresentation newValue = Objects.requireNonNull(value, "status");
        if (this.status == newValue) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                newValue,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#status() status} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for status
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withStatus(Optional<? extends OptionValueRepresentation> optional) {
        OptionValueRepresentation value = optional.orElse(null);
        if (this.status == value) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                value,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#attachments() attachments} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for attachments
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withAttachments(List<AttachmentMetadataRepresentation> value) {
        List<AttachmentMetadataRepresentation> newValue = Objects.requireNonNull(value, "attachments");
        if (this.attachments == newValue) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                newValue,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#attachments() attachments} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for attachments
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withAttachments(Optional<? extends List<AttachmentMetadataRepresentation>> optional) {
        List<AttachmentMetadataRepresentation> value = optional.orElse(null);
        if (this.attachments == value) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                value,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#customFieldValues() customFieldValues} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for customFieldValues
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withCustomFieldValues(List<CustomFieldValueRepresentation> value) {
        List<CustomFieldValueRepresentation> newValue = Objects.requireNonNull(value, "customFieldValues");
        if (this.customFieldValues == newValue) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                newValue,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#customFieldValues() customFieldValues} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for customFieldValues
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withCustomFieldValues(Optional<? extends List<CustomFieldValueRepresentation>> optional) {
        List<CustomFieldValueRepresentation> value = optional.orElse(null);
        if (this.customFieldValues == value) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                value,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#owner() owner} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for owner
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withOwner(String value) {
        String newValue = Objects.requireNonNull(value, "owner");
        if (Objects.equals(this.owner, newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                newValue,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#owner() owner} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for owner
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withOwner(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.owner, value)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                value,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#updatedBy() updatedBy} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for updatedBy
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withUpdatedBy(String value) {
        String newValue = Objects.requireNonNull(value, "updatedBy");
        if (Objects.equals(this.updatedBy, newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                newValue,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#updatedBy() updatedBy} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for updatedBy
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withUpdatedBy(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.updatedBy, value)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                value,
                this.createdBy,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#createdBy() createdBy} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for createdBy
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withCreatedBy(String value) {
        String newValue = Objects.requireNonNull(value, "createdBy");
        if (Objects.equals(this.createdBy, newValue)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                newValue,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#createdBy() createdBy} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for createdBy
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withCreatedBy(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.createdBy, value)) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                value,
                this.updatedOn,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#updatedOn() updatedOn} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for updatedOn
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withUpdatedOn(OffsetDateTime value) {
        OffsetDateTime newValue = Objects.requireNonNull(value, "updatedOn");
        if (this.updatedOn == newValue) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                newValue,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#updatedOn() updatedOn} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for updatedOn
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withUpdatedOn(Optional<? extends OffsetDateTime> optional) {
        OffsetDateTime value = optional.orElse(null);
        if (this.updatedOn == value) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                value,
                this.createdOn);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentation#createdOn() createdOn} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for createdOn
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withCreatedOn(OffsetDateTime value) {
        OffsetDateTime newValue = Objects.requireNonNull(value, "createdOn");
        if (this.createdOn == newValue) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiRepresentation#createdOn() createdOn} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for createdOn
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTestPlanRestApiRepresentation withCreatedOn(Optional<? extends OffsetDateTime> optional) {
        OffsetDateTime value = optional.orElse(null);
        if (this.createdOn == value) return this;
        return new ImmutableTestPlanRestApiRepresentation(
                this.id,
                this.name,
                this.key,
                this.zephyrScaleProjectId,
                this.projectId,
                this.archived,
                this.folderId,
                this.folder,
                this.labels,
                this.objective,
                this.statusId,
                this.status,
                this.attachments,
                this.customFieldValues,
                this.owner,
                this.updatedBy,
                this.createdBy,
                this.updatedOn,
                value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableTestPlanRestApiRepresentation} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableTestPlanRestApiRepresentation
                && equalTo((ImmutableTestPlanRestApiRepresentation) another);
    }

    private boolean equalTo(ImmutableTestPlanRestApiRepresentation another) {
        return id.equals(another.id)
                && name.equals(another.name)
                && key.equals(another.key)
                && Objects.equals(zephyrScaleProjectId, another.zephyrScaleProjectId)
                && projectId.equals(another.projectId)
                && Objects.equals(archived, another.archived)
                && Objects.equals(folderId, another.folderId)
                && Objects.equals(folder, another.folder)
                && Objects.equals(labels, another.labels)
                && Objects.equals(objective, another.objective)
                && Objects.equals(statusId, another.statusId)
                && Objects.equals(status, another.status)
                && Objects.equals(attachments, another.attachments)
                && Objects.equals(customFieldValues, another.customFieldValues)
                && Objects.equals(owner, another.owner)
                && Objects.equals(updatedBy, another.updatedBy)
                && Objects.equals(createdBy, another.createdBy)
                && Objects.equals(updatedOn, another.updatedOn)
                && Objects.equals(createdOn, another.createdOn);
    }

    /**
     * Computes a hash code from attributes: {@code id}, {@code name}, {@code key}, {@code zephyrScaleProjectId}, {@code projectId}, {@code archived}, {@code folderId}, {@code folder}, {@code labels}, {@code objective}, {@code statusId}, {@code status}, {@code attachments}, {@code customFieldValues}, {@code owner}, {@code updatedBy}, {@code createdBy}, {@code updatedOn}, {@code createdOn}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + id.hashCode();
        h += (h << 5) + name.hashCode();
        h += (h << 5) + key.hashCode();
        h += (h << 5) + Objects.hashCode(zephyrScaleProjectId);
        h += (h << 5) + projectId.hashCode();
        h += (h << 5) + Objects.hashCode(archived);
        h += (h << 5) + Objects.hashCode(folderId);
        h += (h << 5) + Objects.hashCode(folder);
        h += (h << 5) + Objects.hashCode(labels);
        h += (h << 5) + Objects.hashCode(objective);
        h += (h << 5) + Objects.hashCode(statusId);
        h += (h << 5) + Objects.hashCode(status);
        h += (h << 5) + Objects.hashCode(attachments);
        h += (h << 5) + Objects.hashCode(customFieldValues);
        h += (h << 5) + Objects.hashCode(owner);
        h += (h << 5) + Objects.hashCode(updatedBy);
        h += (h << 5) + Objects.hashCode(createdBy);
        h += (h << 5) + Objects.hashCode(updatedOn);
        h += (h << 5) + Objects.hashCode(createdOn);
        return h;
    }

    /**
     * Prints the immutable value {@code TestPlanRestApiRepresentation} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TestPlanRestApiRepresentation{");
        builder.append("id=").append(id);
        builder.append(", ");
        builder.append("name=").append(name);
        builder.append(", ");
        builder.append("key=").append(key);
        if (zephyrScaleProjectId != null) {
            builder.append(", ");
            builder.append("zephyrScaleProjectId=").append(zephyrScaleProjectId);
        }
        builder.append(", ");
        builder.append("projectId=").append(projectId);
        if (archived != null) {
            builder.append(", ");
            builder.append("archived=").append(archived);
        }
        if (folderId != null) {
            builder.append(", ");
            builder.append("folderId=").append(folderId);
        }
        if (folder != null) {
            builder.append(", ");
            builder.append("folder=").append(folder);
        }
        if (labels != null) {
            builder.append(", ");
            builder.append("labels=").append(labels);
        }
        if (objective != null) {
            builder.append(", ");
            builder.append("objective=").append(objective);
        }
        if (statusId != null) {
            builder.append(", ");
            builder.append("statusId=").append(statusId);
        }
        if (status != null) {
            builder.append(", ");
            builder.append("status=").append(status);
        }
        if (attachments != null) {
            builder.append(", ");
            builder.append("attachments=").append(attachments);
        }
        if (customFieldValues != null) {
            builder.append(", ");
            builder.append("customFieldValues=").append(customFieldValues);
        }
        if (owner != null) {
            builder.append(", ");
            builder.append("owner=").append(owner);
        }
        if (updatedBy != null) {
            builder.append(", ");
            builder.append("updatedBy=").append(updatedBy);
        }
        if (createdBy != null) {
            builder.append(", ");
            builder.append("createdBy=").append(createdBy);
        }
        if (updatedOn != null) {
            builder.append(", ");
            builder.append("updatedOn=").append(updatedOn);
        }
        if (createdOn != null) {
            builder.append(", ");
            builder.append("createdOn=").append(createdOn);
        }
        return builder.append("}").toString();
    }

    /**
     * Creates an immutable copy of a {@link TestPlanRestApiRepresentation} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable TestPlanRestApiRepresentation instance
     */
    public static ImmutableTestPlanRestApiRepresentation copyOf(TestPlanRestApiRepresentation instance) {
        if (instance instanceof ImmutableTestPlanRestApiRepresentation) {
            return (ImmutableTestPlanRestApiRepresentation) instance;
        }
        return ImmutableTestPlanRestApiRepresentation.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableTestPlanRestApiRepresentation ImmutableTestPlanRestApiRepresentation}.
     * <pre>
     * ImmutableTestPlanRestApiRepresentation.builder()
     *    .id(Long) // required {@link TestPlanRestApiRepresentation#id() id}
     *    .name(String) // required {@link TestPlanRestApiRepresentation#name() name}
     *    .key(String) // required {@link TestPlanRestApiRepresentation#key() key}
     *    .zephyrScaleProjectId(Long) // optional {@link TestPlanRestApiRepresentation#zephyrScaleProjectId() zephyrScaleProjectId}
     *    .projectId(Long) // required {@link TestPlanRestApiRepresentation#projectId() projectId}
     *    .archived(Boolean) // optional {@link TestPlanRestApiRepresentation#archived() archived}
     *    .folderId(Long) // optional {@link TestPlanRestApiRepresentation#folderId() folderId}
     *    .folder(com.zaldaria.cloud.model.tm4j.FolderRepresentation) // optional {@link TestPlanRestApiRepresentation#folder() folder}
     *    .labels(List&lt;String&gt;) // optional {@link TestPlanRestApiRepresentation#labels() labels}
     *    .objective(String) // optional {@link TestPlanRestApiRepresentation#objective() objective}
     *    .statusId(Long) // optional {@link TestPlanRestApiRepresentation#statusId() statusId}
     *    .status(com.zaldaria.cloud.model.tm4j.OptionValueRepresentation) // optional {@link TestPlanRestApiRepresentation#status() status}
     *    .attachments(List&lt;com.zaldaria.cloud.model.tm4j.AttachmentMetadataRepresentation&gt;) // optional {@link TestPlanRestApiRepresentation#attachments() attachments}
     *    .customFieldValues(List&lt;com.zaldaria.cloud.model.tm4j.CustomFieldValueRepresentation&gt;) // optional {@link TestPlanRestApiRepresentation#customFieldValues() customFieldValues}
     *    .owner(String) // optional {@link TestPlanRestApiRepresentation#owner() owner}
     *    .updatedBy(String) // optional {@link TestPlanRestApiRepresentation#updatedBy() updatedBy}
     *    .createdBy(String) // optional {@link TestPlanRestApiRepresentation#createdBy() createdBy}
     *    .updatedOn(java.time.OffsetDateTime) // optional {@link TestPlanRestApiRepresentation#updatedOn() updatedOn}
     *    .createdOn(java.time.OffsetDateTime) // optional {@link TestPlanRestApiRepresentation#createdOn() createdOn}
     *    .build();
     * </pre>
     * @return A new ImmutableTestPlanRestApiRepresentation builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link ImmutableTestPlanRestApiRepresentation ImmutableTestPlanRestApiRepresentation}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @JsonSerialize
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Generated(from = "TestPlanRestApiRepresentation", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_ID = 0x1L;
        private static final long INIT_BIT_NAME = 0x2L;
        private static final long INIT_BIT_KEY = 0x4L;
        private static final long INIT_BIT_PROJECT_ID = 0x8L;
        private long initBits = 0xfL;

        private @Nullable Long id;
        private @Nullable String name;
        private @Nullable String key;
        private @Nullable Long zephyrScaleProjectId;
        private @Nullable Long projectId;
        private @Nullable Boolean archived;
        private @Nullable Long folderId;
        private @Nullable FolderRepresentation folder;
        private @Nullable List<String> labels;
        private @Nullable String objective;
        private @Nullable Long statusId;
        private @Nullable OptionValueRepresentation status;
        private @Nullable List<AttachmentMetadataRepresentation> attachments;
        private @Nullable List<CustomFieldValueRepresentation> customFieldValues;
        private @Nullable String owner;
        private @Nullable String updatedBy;
        private @Nullable String createdBy;
        private @Nullable OffsetDateTime updatedOn;
        private @Nullable OffsetDateTime createdOn;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code TestPlanRestApiRepresentation} instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(TestPlanRestApiRepresentation instance) {
            Objects.requireNonNull(instance, "instance");
            id(instance.id());
            name(instance.name());
            key(instance.key());
            Optional<Long> zephyrScaleProjectIdOptional = instance.zephyrScaleProjectId();
            if (zephyrScaleProjectIdOptional.isPresent()) {
                zephyrScaleProjectId(zephyrScaleProjectIdOptional);
            }
            projectId(instance.projectId());
            Optional<Boolean> archivedOptional = instance.archived();
            if (archivedOptional.isPresent()) {
                archived(archivedOptional);
            }
            Optional<Long> folderIdOptional = instance.folderId();
            if (folderIdOptional.isPresent()) {
                folderId(folderIdOptional);
            }
            Optional<FolderRepresentation> folderOptional = instance.folder();
            if (folderOptional.isPresent()) {
                folder(folderOptional);
            }
            Optional<List<String>> labelsOptional = instance.labels();
            if (labelsOptional.isPresent()) {
                labels(labelsOptional);
            }
            Optional<String> objectiveOptional = instance.objective();
            if (objectiveOptional.isPresent()) {
                objective(objectiveOptional);
            }
            Optional<Long> statusIdOptional = instance.statusId();
            if (statusIdOptional.isPresent()) {
                statusId(statusIdOptional);
            }
            Optional<OptionValueRepresentation> statusOptional = instance.status();
            if (statusOptional.isPresent()) {
                status(statusOptional);
            }
            Optional<List<AttachmentMetadataRepresentation>> attachmentsOptional = instance.attachments();
            if (attachmentsOptional.isPresent()) {
                attachments(attachmentsOptional);
            }
            Optional<List<CustomFieldValueRepresentation>> customFieldValuesOptional = instance.customFieldValues();
            if (customFieldValuesOptional.isPresent()) {
                customFieldValues(customFieldValuesOptional);
            }
            Optional<String> ownerOptional = instance.owner();
            if (ownerOptional.isPresent()) {
                owner(ownerOptional);
            }
            Optional<String> updatedByOptional = instance.updatedBy();
            if (updatedByOptional.isPresent()) {
                updatedBy(updatedByOptional);
            }
            Optional<String> createdByOptional = instance.createdBy();
            if (createdByOptional.isPresent()) {
                createdBy(createdByOptional);
            }
            Optional<OffsetDateTime> updatedOnOptional = instance.updatedOn();
            if (updatedOnOptional.isPresent()) {
                updatedOn(updatedOnOptional);
            }
            Optional<OffsetDateTime> createdOnOptional = instance.createdOn();
            if (createdOnOptional.isPresent()) {
                createdOn(createdOnOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link TestPlanRestApiRepresentation#id() id} attribute.
         * @param id The value for id 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("id")
        public final Builder id(Long id) {
            this.id = Objects.requireNonNull(id, "id");
            initBits &= ~INIT_BIT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link TestPlanRestApiRepresentation#name() name} attribute.
         * @param name The value for name 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("name")
        public final Builder name(String name) {
            this.name = Objects.requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Initializes the value for the {@link TestPlanRestApiRepresentation#key() key} attribute.
         * @param key The value for key 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("key")
        public final Builder key(String key) {
            this.key = Objects.requireNonNull(key, "key");
            initBits &= ~INIT_BIT_KEY;
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#zephyrScaleProjectId() zephyrScaleProjectId} to zephyrScaleProjectId.
         * @param zephyrScaleProjectId The value for zephyrScaleProjectId
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder zephyrScaleProjectId(long zephyrScaleProjectId) {
            this.zephyrScaleProjectId = zephyrScaleProjectId;
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#zephyrScaleProjectId() zephyrScaleProjectId} to zephyrScaleProjectId.
         * @param zephyrScaleProjectId The value for zephyrScaleProjectId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("zephyrScaleProjectId")
        public final Builder zephyrScaleProjectId(Optional<Long> zephyrScaleProjectId) {
            this.zephyrScaleProjectId = zephyrScaleProjectId.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link TestPlanRestApiRepresentation#projectId() projectId} attribute.
         * @param projectId The value for projectId 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("projectId")
        public final Builder projectId(Long projectId) {
            this.projectId = Objects.requireNonNull(projectId, "projectId");
            initBits &= ~INIT_BIT_PROJECT_ID;
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#archived() archived} to archived.
         * @param archived The value for archived
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder archived(boolean archived) {
            this.archived = archived;
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#archived() archived} to archived.
         * @param archived The value for archived
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("archived")
        public final Builder archived(Optional<Boolean> archived) {
            this.archived = archived.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#folderId() folderId} to folderId.
         * @param folderId The value for folderId
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder folderId(long folderId) {
            this.folderId = folderId;
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#folderId() folderId} to folderId.
         * @param folderId The value for folderId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("folderId")
        public final Builder folderId(Optional<Long> folderId) {
            this.folderId = folderId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#folder() folder} to folder.
         * @param folder The value for folder
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder folder(FolderRepresentation folder) {
            this.folder = Objects.requireNonNull(folder, "folder");
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#folder() folder} to folder.
         * @param folder The value for folder
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("folder")
        public final Builder folder(Optional<? extends FolderRepresentation> folder) {
            this.folder = folder.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#labels() labels} to labels.
         * @param labels The value for labels
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder labels(List<String> labels) {
            this.labels = Objects.requireNonNull(labels, "labels");
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#labels() labels} to labels.
         * @param labels The value for labels
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("labels")
        public final Builder labels(Optional<? extends List<String>> labels) {
            this.labels = labels.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#objective() objective} to objective.
         * @param objective The value for objective
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder objective(String objective) {
            this.objective = Objects.requireNonNull(objective, "objective");
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#objective() objective} to objective.
         * @param objective The value for objective
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("objective")
        public final Builder objective(Optional<String> objective) {
            this.objective = objective.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#statusId() statusId} to statusId.
         * @param statusId The value for statusId
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder statusId(long statusId) {
            this.statusId = statusId;
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#statusId() statusId} to statusId.
         * @param statusId The value for statusId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("statusId")
        public final Builder statusId(Optional<Long> statusId) {
            this.statusId = statusId.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#status() status} to status.
         * @param status The value for status
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder status(OptionValueRepresentation status) {
            this.status = Objects.requireNonNull(status, "status");
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#status() status} to status.
         * @param status The value for status
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("status")
        public final Builder status(Optional<? extends OptionValueRepresentation> status) {
            this.status = status.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#attachments() attachments} to attachments.
         * @param attachments The value for attachments
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder attachments(List<AttachmentMetadataRepresentation> attachments) {
            this.attachments = Objects.requireNonNull(attachments, "attachments");
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#attachments() attachments} to attachments.
         * @param attachments The value for attachments
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("attachments")
        public final Builder attachments(Optional<? extends List<AttachmentMetadataRepresentation>> attachments) {
            this.attachments = attachments.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#customFieldValues() customFieldValues} to customFieldValues.
         * @param customFieldValues The value for customFieldValues
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder customFieldValues(List<CustomFieldValueRepresentation> customFieldValues) {
            this.customFieldValues = Objects.requireNonNull(customFieldValues, "customFieldValues");
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#customFieldValues() customFieldValues} to customFieldValues.
         * @param customFieldValues The value for customFieldValues
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("customFieldValues")
        public final Builder customFieldValues(Optional<? extends List<CustomFieldValueRepresentation>> customFieldValues) {
            this.customFieldValues = customFieldValues.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#owner() owner} to owner.
         * @param owner The value for owner
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder owner(String owner) {
            this.owner = Objects.requireNonNull(owner, "owner");
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#owner() owner} to owner.
         * @param owner The value for owner
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("owner")
        public final Builder owner(Optional<String> owner) {
            this.owner = owner.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#updatedBy() updatedBy} to updatedBy.
         * @param updatedBy The value for updatedBy
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder updatedBy(String updatedBy) {
            this.updatedBy = Objects.requireNonNull(updatedBy, "updatedBy");
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#updatedBy() updatedBy} to updatedBy.
         * @param updatedBy The value for updatedBy
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("updatedBy")
        public final Builder updatedBy(Optional<String> updatedBy) {
            this.updatedBy = updatedBy.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#createdBy() createdBy} to createdBy.
         * @param createdBy The value for createdBy
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder createdBy(String createdBy) {
            this.createdBy = Objects.requireNonNull(createdBy, "createdBy");
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#createdBy() createdBy} to createdBy.
         * @param createdBy The value for createdBy
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("createdBy")
        public final Builder createdBy(Optional<String> createdBy) {
            this.createdBy = createdBy.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#updatedOn() updatedOn} to updatedOn.
         * @param updatedOn The value for updatedOn
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder updatedOn(OffsetDateTime updatedOn) {
            this.updatedOn = Objects.requireNonNull(updatedOn, "updatedOn");
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#updatedOn() updatedOn} to updatedOn.
         * @param updatedOn The value for updatedOn
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("updatedOn")
        public final Builder updatedOn(Optional<? extends OffsetDateTime> updatedOn) {
            this.updatedOn = updatedOn.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#createdOn() createdOn} to createdOn.
         * @param createdOn The value for createdOn
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder createdOn(OffsetDateTime createdOn) {
            this.createdOn = Objects.requireNonNull(createdOn, "createdOn");
            return this;
        }

        /**
         * Initializes the optional value {@link TestPlanRestApiRepresentation#createdOn() createdOn} to createdOn.
         * @param createdOn The value for createdOn
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("createdOn")
        public final Builder createdOn(Optional<? extends OffsetDateTime> createdOn) {
            this.createdOn = createdOn.orElse(null);
            return this;
        }

        /**
         * Builds a new {@link ImmutableTestPlanRestApiRepresentation ImmutableTestPlanRestApiRepresentation}.
         * @return An immutable instance of TestPlanRestApiRepresentation
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableTestPlanRestApiRepresentation build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableTestPlanRestApiRepresentation(
                    id,
                    name,
                    key,
                    zephyrScaleProjectId,
                    projectId,
                    archived,
                    folderId,
                    folder,
                    labels,
                    objective,
                    statusId,
                    status,
                    attachments,
                    customFieldValues,
                    owner,
                    updatedBy,
                    createdBy,
                    updatedOn,
                    createdOn);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
            if ((initBits & INIT_BIT_PROJECT_ID) != 0) attributes.add("projectId");
            return "Cannot build TestPlanRestApiRepresentation, some of required attributes are not set " + attributes;
        }
    }

    /**
     * Data structure used by the default Jackson de-serializer
     * to create immutable object instances.
     */
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    @Generated(from = "TestPlanRestApiRepresentation", generator = "Immutables")
    static final class Json implements TestPlanRestApiRepresentation {
        @Nullable Long id;
        @Nullable String name;
        @Nullable String key;
        @Nullable Optional<Long> zephyrScaleProjectId = Optional.empty();
        @Nullable Long projectId;
        @Nullable Optional<Boolean> archived = Optional.empty();
        @Nullable Optional<Long> folderId = Optional.empty();
        @Nullable Optional<FolderRepresentation> folder = Optional.empty();
        @Nullable Optional<List<String>> labels = Optional.empty();
        @Nullable Optional<String> objective = Optional.empty();
        @Nullable Optional<Long> statusId = Optional.empty();
        @Nullable Optional<OptionValueRepresentation> status = Optional.empty();
        @Nullable Optional<List<AttachmentMetadataRepresentation>> attachments = Optional.empty();
        @Nullable Optional<List<CustomFieldValueRepresentation>> customFieldValues = Optional.empty();
        @Nullable Optional<String> owner = Optional.empty();
        @Nullable Optional<String> updatedBy = Optional.empty();
        @Nullable Optional<String> createdBy = Optional.empty();
        @Nullable Optional<OffsetDateTime> updatedOn = Optional.empty();
        @Nullable Optional<OffsetDateTime> createdOn = Optional.empty();
        @JsonProperty("id")
        public void setId(Long id) {
            this.id = id;
        }
        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }
        @JsonProperty("key")
        public void setKey(String key) {
            this.key = key;
        }
        @JsonProperty("zephyrScaleProjectId")
        public void setZephyrScaleProjectId(Optional<Long> zephyrScaleProjectId) {
            this.zephyrScaleProjectId = zephyrScaleProjectId;
        }
        @JsonProperty("projectId")
        public void setProjectId(Long projectId) {
            this.projectId = projectId;
        }
        @JsonProperty("archived")
        public void setArchived(Optional<Boolean> archived) {
            this.archived = archived;
        }
        @JsonProperty("folderId")
        public void setFolderId(Optional<Long> folderId) {
            this.folderId = folderId;
        }
        @JsonProperty("folder")
        public void setFolder(Optional<FolderRepresentation> folder) {
            this.folder = folder;
        }
        @JsonProperty("labels")
        public void setLabels(Optional<List<String>> labels) {
            this.labels = labels;
        }
        @JsonProperty("objective")
        public void setObjective(Optional<String> objective) {
            this.objective = objective;
        }
        @JsonProperty("statusId")
        public void setStatusId(Optional<Long> statusId) {
            this.statusId = statusId;
        }
        @JsonProperty("status")
        public void setStatus(Optional<OptionValueRepresentation> status) {
            this.status = status;
        }
        @JsonProperty("attachments")
        public void setAttachments(Optional<List<AttachmentMetadataRepresentation>> attachments) {
            this.attachments = attachments;
        }
        @JsonProperty("customFieldValues")
        public void setCustomFieldValues(Optional<List<CustomFieldValueRepresentation>> customFieldValues) {
            this.customFieldValues = customFieldValues;
        }
        @JsonProperty("owner")
        public void setOwner(Optional<String> owner) {
            this.owner = owner;
        }
        @JsonProperty("updatedBy")
        public void setUpdatedBy(Optional<String> updatedBy) {
            this.updatedBy = updatedBy;
        }
        @JsonProperty("createdBy")
        public void setCreatedBy(Optional<String> createdBy) {
            this.createdBy = createdBy;
        }
        @JsonProperty("updatedOn")
        public void setUpdatedOn(Optional<OffsetDateTime> updatedOn) {
            this.updatedOn = updatedOn;
        }
        @JsonProperty("createdOn")
        public void setCreatedOn(Optional<OffsetDateTime> createdOn) {
            this.createdOn = createdOn;
        }
        @Override
        public Long id() {
            throw new UnsupportedOperationException();
        }
        @Override
        public String name() {
            throw new UnsupportedOperationException();
        }
        @Override
        public String key() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<Long> zephyrScaleProjectId() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Long projectId() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<Boolean> archived() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<Long> folderId() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<FolderRepresentation> folder() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<List<String>> labels() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<String> objective() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<Long> statusId() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<OptionValueRepresentation> status() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<List<AttachmentMetadataRepresentation>> attachments() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<List<CustomFieldValueRepresentation>> customFieldValues() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<String> owner() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<String> updatedBy() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<String> createdBy() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<OffsetDateTime> updatedOn() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<OffsetDateTime> createdOn() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableTestPlanRestApiRepresentation fromJson(Json json) {
        Builder builder = ImmutableTestPlanRestApiRepresentation.builder();
        if (json.id != null) {
            builder.id(json.id);
        }
        if (json.name != null) {
            builder.name(json.name);
        }
        if (json.key != null) {
            builder.key(json.key);
        }
        if (json.zephyrScaleProjectId != null) {
            builder.zephyrScaleProjectId(json.zephyrScaleProjectId);
        }
        if (json.projectId != null) {
            builder.projectId(json.projectId);
        }
        if (json.archived != null) {
            builder.archived(json.archived);
        }
        if (json.folderId != null) {
            builder.folderId(json.folderId);
        }
        if (json.folder != null) {
            builder.folder(json.folder);
        }
        if (json.labels != null) {
            builder.labels(json.labels);
        }
        if (json.objective != null) {
            builder.objective(json.objective);
        }
        if (json.statusId != null) {
            builder.statusId(json.statusId);
        }
        if (json.status != null) {
            builder.status(json.status);
        }
        if (json.attachments != null) {
            builder.attachments(json.attachments);
        }
        if (json.customFieldValues != null) {
            builder.customFieldValues(json.customFieldValues);
        }
        if (json.owner != null) {
            builder.owner(json.owner);
        }
        if (json.updatedBy != null) {
            builder.updatedBy(json.updatedBy);
        }
        if (json.createdBy != null) {
            builder.createdBy(json.createdBy);
        }
        if (json.updatedOn != null) {
            builder.updatedOn(json.updatedOn);
        }
        if (json.createdOn != null) {
            builder.createdOn(json.createdOn);
        }
        return builder.build();
    }
}
