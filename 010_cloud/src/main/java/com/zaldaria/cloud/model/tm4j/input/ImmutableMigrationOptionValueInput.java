package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.OptionValueGroup;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "MigrationOptionValueInput", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableMigrationOptionValueInput
    implements MigrationOptionValueInput
{
    private final Long jiraProjectId;
    private final String name;
    private final OptionValueGroup group;
    private final @Nullable Long index;
    private final @Nullable Boolean isDefault;
    private final @Nullable Boolean isArchived;
    private final @Nullable String i18nKey;
    private final @Nullable String description;
    private final @Nullable String color;
    private final Long serverId;

    private ImmutableMigrationOptionValueInput(
        Long jiraProjectId,
        String name,
        OptionValueGroup group,
        @Nullable Long index,
        @Nullable Boolean isDefault,
        @Nullable Boolean isArchived,
        @Nullable String i18nKey,
        @Nullable String description,
        @Nullable String color,
        Long serverId)
    {
        this.jiraProjectId = jiraProjectId;
        this.name = name;
        this.group = group;
        this.index = index;
        this.isDefault = isDefault;
        this.isArchived = isArchived;
        this.i18nKey = i18nKey;
        this.description = description;
        this.color = color;
        this.serverId = serverId;
    }

    /**
     * @return The value of the {@code jiraProjectId} attribute
     */
    @JsonProperty("jiraProjectId")
    @Override
    public Long jiraProjectId()
    {
        return jiraProjectId;
    }

    /**
     * @return The value of the {@code name} attribute
     */
    @JsonProperty("name")
    @Override
    public String name()
    {
        return name;
    }

    /**
     * @return The value of the {@code group} attribute
     */
    @JsonProperty("group")
    @Override
    public OptionValueGroup group()
    {
        return group;
    }

    /**
     * @return The value of the {@code index} attribute
     */
    @JsonProperty("index")
    @Override
    public Optional<Long> index()
    {
        return Optional.ofNullable(index);
    }

    /**
     * @return The value of the {@code isDefault} attribute
     */
    @JsonProperty("isDefault")
    @Override
    public Optional<Boolean> isDefault()
    {
        return Optional.ofNullable(isDefault);
    }

    /**
     * @return The value of the {@code isArchived} attribute
     */
    @JsonProperty("isArchived")
    @Override
    public Optional<Boolean> isArchived()
    {
        return Optional.ofNullable(isArchived);
    }

    /**
     * @return The value of the {@code i18nKey} attribute
     */
    @JsonProperty("i18nKey")
    @Override
    public Optional<String> i18nKey()
    {
        return Optional.ofNullable(i18nKey);
    }

    /**
     * @return The value of the {@code description} attribute
     */
    @JsonProperty("description")
    @Override
    public Optional<String> description()
    {
        return Optional.ofNullable(description);
    }

    /**
     * @return The value of the {@code color} attribute
     */
    @JsonProperty("color")
    @Override
    public Optional<String> color()
    {
        return Optional.ofNullable(color);
    }

    /**
     * @return The value of the {@code serverId} attribute
     */
    @JsonProperty("serverId")
    @Override
    public Long serverId()
    {
        return serverId;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationOptionValueInput#jiraProjectId() jiraProjectId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for jiraProjectId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withJiraProjectId(Long value)
    {
        Long newValue = Objects.requireNonNull(value, "jiraProjectId");
        if (this.jiraProjectId.equals(newValue))
            return this;
        return new ImmutableMigrationOptionValueInput(
            newValue,
            this.name,
            this.group,
            this.index,
            this.isDefault,
            this.isArchived,
            this.i18nKey,
            this.description,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationOptionValueInput#name() name} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withName(String value)
    {
        String newValue = Objects.requireNonNull(value, "name");
        if (this.name.equals(newValue))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            newValue,
            this.group,
            this.index,
            this.isDefault,
            this.isArchived,
            this.i18nKey,
            this.description,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationOptionValueInput#group() group} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for group
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withGroup(OptionValueGroup value)
    {
        if (this.group == value)
            return this;
        OptionValueGroup newValue = Objects.requireNonNull(value, "group");
        if (this.group.equals(newValue))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            newValue,
            this.index,
            this.isDefault,
            this.isArchived,
            this.i18nKey,
            this.description,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting a <em>present</em> value for the optional {@link MigrationOptionValueInput#index() index} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param value The value for index
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withIndex(long value)
    {
        @Nullable Long newValue = value;
        if (Objects.equals(this.index, newValue))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            newValue,
            this.isDefault,
            this.isArchived,
            this.i18nKey,
            this.description,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationOptionValueInput#index() index} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for index
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withIndex(Optional<Long> optional)
    {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.index, value))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            value,
            this.isDefault,
            this.isArchived,
            this.i18nKey,
            this.description,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting a <em>present</em> value for the optional {@link MigrationOptionValueInput#isDefault() isDefault} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param value The value for isDefault
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withIsDefault(boolean value)
    {
        @Nullable Boolean newValue = value;
        if (Objects.equals(this.isDefault, newValue))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            this.index,
            newValue,
            this.isArchived,
            this.i18nKey,
            this.description,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationOptionValueInput#isDefault() isDefault} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for isDefault
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withIsDefault(Optional<Boolean> optional)
    {
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.isDefault, value))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            this.index,
            value,
            this.isArchived,
            this.i18nKey,
            this.description,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting a <em>present</em> value for the optional {@link MigrationOptionValueInput#isArchived() isArchived} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param value The value for isArchived
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withIsArchived(boolean value)
    {
        @Nullable Boolean newValue = value;
        if (Objects.equals(this.isArchived, newValue))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            this.index,
            this.isDefault,
            newValue,
            this.i18nKey,
            this.description,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationOptionValueInput#isArchived() isArchived} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for isArchived
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withIsArchived(Optional<Boolean> optional)
    {
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.isArchived, value))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            this.index,
            this.isDefault,
            value,
            this.i18nKey,
            this.description,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting a <em>present</em> value for the optional {@link MigrationOptionValueInput#i18nKey() i18nKey} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param value The value for i18nKey
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withI18nKey(String value)
    {
        String newValue = Objects.requireNonNull(value, "i18nKey");
        if (Objects.equals(this.i18nKey, newValue))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            this.index,
            this.isDefault,
            this.isArchived,
            newValue,
            this.description,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationOptionValueInput#i18nKey() i18nKey} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for i18nKey
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withI18nKey(Optional<String> optional)
    {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.i18nKey, value))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            this.index,
            this.isDefault,
            this.isArchived,
            value,
            this.description,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting a <em>present</em> value for the optional {@link MigrationOptionValueInput#description() description} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param value The value for description
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withDescription(String value)
    {
        String newValue = Objects.requireNonNull(value, "description");
        if (Objects.equals(this.description, newValue))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            this.index,
            this.isDefault,
            this.isArchived,
            this.i18nKey,
            newValue,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationOptionValueInput#description() description} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for description
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withDescription(Optional<String> optional)
    {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.description, value))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            this.index,
            this.isDefault,
            this.isArchived,
            this.i18nKey,
            value,
            this.color,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting a <em>present</em> value for the optional {@link MigrationOptionValueInput#color() color} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param value The value for color
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withColor(String value)
    {
        String newValue = Objects.requireNonNull(value, "color");
        if (Objects.equals(this.color, newValue))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            this.index,
            this.isDefault,
            this.isArchived,
            this.i18nKey,
            this.description,
            newValue,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationOptionValueInput#color() color} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for color
     * @return A modified copy of {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withColor(Optional<String> optional)
    {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.color, value))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            this.index,
            this.isDefault,
            this.isArchived,
            this.i18nKey,
            this.description,
            value,
            this.serverId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationOptionValueInput#serverId() serverId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for serverId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationOptionValueInput withServerId(Long value)
    {
        Long newValue = Objects.requireNonNull(value, "serverId");
        if (this.serverId.equals(newValue))
            return this;
        return new ImmutableMigrationOptionValueInput(
            this.jiraProjectId,
            this.name,
            this.group,
            this.index,
            this.isDefault,
            this.isArchived,
            this.i18nKey,
            this.description,
            this.color,
            newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableMigrationOptionValueInput} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another)
    {
        if (this == another)
            return true;
        return another instanceof ImmutableMigrationOptionValueInput
            && equalTo((ImmutableMigrationOptionValueInput) another);
    }

    private boolean equalTo(ImmutableMigrationOptionValueInput another)
    {
        return jiraProjectId.equals(another.jiraProjectId)
            && name.equals(another.name)
            && group.equals(another.group)
            && Objects.equals(index, another.index)
            && Objects.equals(isDefault, another.isDefault)
            && Objects.equals(isArchived, another.isArchived)
            && Objects.equals(i18nKey, another.i18nKey)
            && Objects.equals(description, another.description)
            && Objects.equals(color, another.color)
            && serverId.equals(another.serverId);
    }

    /**
     * Computes a hash code from attributes: {@code jiraProjectId}, {@code name}, {@code group}, {@code index}, {@code isDefault}, {@code isArchived}, {@code i18nKey}, {@code description}, {@code color}, {@code serverId}.
     * @return hashCode value
     */
    @Override
    public int hashCode()
    {
        int h = 5381;
        h += (h << 5) + jiraProjectId.hashCode();
        h += (h << 5) + name.hashCode();
        h += (h << 5) + group.hashCode();
        h += (h << 5) + Objects.hashCode(index);
        h += (h << 5) + Objects.hashCode(isDefault);
        h += (h << 5) + Objects.hashCode(isArchived);
        h += (h << 5) + Objects.hashCode(i18nKey);
        h += (h << 5) + Objects.hashCode(description);
        h += (h << 5) + Objects.hashCode(color);
        h += (h << 5) + serverId.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code MigrationOptionValueInput} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper("MigrationOptionValueInput")
            .omitNullValues()
            .add("jiraProjectId", jiraProjectId)
            .add("name", name)
            .add("group", group)
            .add("index", index)
            .add("isDefault", isDefault)
            .add("isArchived", isArchived)
            .add("i18nKey", i18nKey)
            .add("description", description)
            .add("color", color)
            .add("serverId", serverId)
            .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    @Generated(from = "MigrationOptionValueInput", generator = "Immutables")
    static final class Json
        implements MigrationOptionValueInput
    {
        @Nullable Long jiraProjectId;
        @Nullable String name;
        @Nullable OptionValueGroup group;
        @Nullable Optional<Long> index = Optional.empty();
        @Nullable Optional<Boolean> isDefault = Optional.empty();
        @Nullable Optional<Boolean> isArchived = Optional.empty();
        @Nullable Optional<String> i18nKey = Optional.empty();
        @Nullable Optional<String> description = Optional.empty();
        @Nullable Optional<String> color = Optional.empty();
        @Nullable Long serverId;
        @JsonProperty("jiraProjectId")
        public void setJiraProjectId(Long jiraProjectId)
        {
            this.jiraProjectId = jiraProjectId;
        }
        @JsonProperty("name")
        public void setName(String name)
        {
            this.name = name;
        }
        @JsonProperty("group")
        public void setGroup(OptionValueGroup group)
        {
            this.group = group;
        }
        @JsonProperty("index")
        public void setIndex(Optional<Long> index)
        {
            this.index = index;
        }
        @JsonProperty("isDefault")
        public void setIsDefault(Optional<Boolean> isDefault)
        {
            this.isDefault = isDefault;
        }
        @JsonProperty("isArchived")
        public void setIsArchived(Optional<Boolean> isArchived)
        {
            this.isArchived = isArchived;
        }
        @JsonProperty("i18nKey")
        public void setI18nKey(Optional<String> i18nKey)
        {
            this.i18nKey = i18nKey;
        }
        @JsonProperty("description")
        public void setDescription(Optional<String> description)
        {
            this.description = description;
        }
        @JsonProperty("color")
        public void setColor(Optional<String> color)
        {
            this.color = color;
        }
        @JsonProperty("serverId")
        public void setServerId(Long serverId)
        {
            this.serverId = serverId;
        }
        @Override
        public Long jiraProjectId() { throw new UnsupportedOperationException(); }
        @Override
        public String name() { throw new UnsupportedOperationException(); }
        @Override
        public OptionValueGroup group() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> index() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Boolean> isDefault() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Boolean> isArchived() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> i18nKey() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> description() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> color() { throw new UnsupportedOperationException(); }
        @Override
        public Long serverId() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableMigrationOptionValueInput fromJson(Json json)
    {
        ImmutableMigrationOptionValueInput.Builder builder = ImmutableMigrationOptionValueInput.builder();
        if (json.jiraProjectId != null) {
            builder.jiraProjectId(json.jiraProjectId);
        }
        if (json.name != null) {
            builder.name(json.name);
        }
        if (json.group != null) {
            builder.group(json.group);
        }
        if (json.index != null) {
            builder.index(json.index);
        }
        if (json.isDefault != null) {
            builder.isDefault(json.isDefault);
        }
        if (json.isArchived != null) {
            builder.isArchived(json.isArchived);
        }
        if (json.i18nKey != null) {
            builder.i18nKey(json.i18nKey);
        }
        if (json.description != null) {
            builder.description(json.description);
        }
        if (json.color != null) {
            builder.color(json.color);
        }
        if (json.serverId != null) {
            builder.serverId(json.serverId);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link MigrationOptionValueInput} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable MigrationOptionValueInput instance
     */
    public static ImmutableMigrationOptionValueInput copyOf(MigrationOptionValueInput instance)
    {
        if (instance instanceof ImmutableMigrationOptionValueInput) {
            return (ImmutableMigrationOptionValueInput) instance;
        }
        return ImmutableMigrationOptionValueInput.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableMigrationOptionValueInput ImmutableMigrationOptionValueInput}.
     * <pre>
     * ImmutableMigrationOptionValueInput.builder()
     *    .jiraProjectId(Long) // required {@link MigrationOptionValueInput#jiraProjectId() jiraProjectId}
     *    .name(String) // required {@link MigrationOptionValueInput#name() name}
     *    .group(com.zaldaria.atm.cloud.database.enums.OptionValueGroup) // required {@link MigrationOptionValueInput#group() group}
     *    .index(Long) // optional {@link MigrationOptionValueInput#index() index}
     *    .isDefault(Boolean) // optional {@link MigrationOptionValueInput#isDefault() isDefault}
     *    .isArchived(Boolean) // optional {@link MigrationOptionValueInput#isArchived() isArchived}
     *    .i18nKey(String) // optional {@link MigrationOptionValueInput#i18nKey() i18nKey}
     *    .description(String) // optional {@link MigrationOptionValueInput#description() description}
     *    .color(String) // optional {@link MigrationOptionValueInput#color() color}
     *    .serverId(Long) // required {@link MigrationOptionValueInput#serverId() serverId}
     *    .build();
     * </pre>
     * @return A new ImmutableMigrationOptionValueInput builder
     */
    public static ImmutableMigrationOptionValueInput.Builder builder()
    {
        return new ImmutableMigrationOptionValueInput.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableMigrationOptionValueInput ImmutableMigrationOptionValueInput}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @JsonSerialize
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    @JsonIgnoreProperties(ignoreUnknown=true)
    @Generated(from = "MigrationOptionValueInput", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder
    {

        private static final long INIT_BIT_JIRA_PROJECT_ID = 0x1L;
        private static final long INIT_BIT_NAME = 0x2L;
        private static final long INIT_BIT_GROUP = 0x4L;
        private static final long INIT_BIT_SERVER_ID = 0x8L;
        private long initBits = 0xfL;
        private @Nullable Long jiraProjectId;
        private @Nullable String name;
        private @Nullable OptionValueGroup group;
        private @Nullable Long index;
        private @Nullable Boolean isDefault;
        private @Nullable Boolean isArchived;
        private @Nullable String i18nKey;
        private @Nullable String description;
        private @Nullable String color;
        private @Nullable Long serverId;
        private Builder()
        {
        }

        /**
         * Fill a builder with attribute values from the provided {@code MigrationOptionValueInput} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(MigrationOptionValueInput instance)
        {
            Objects.requireNonNull(instance, "instance");
            jiraProjectId(instance.jiraProjectId());
            name(instance.name());
            group(instance.group());
            Optional<Long> indexOptional = instance.index();
            if (indexOptional.isPresent()) {
                index(indexOptional);
            }
            Optional<Boolean> isDefaultOptional = instance.isDefault();
            if (isDefaultOptional.isPresent()) {
                isDefault(isDefaultOptional);
            }
            Optional<Boolean> isArchivedOptional = instance.isArchived();
            if (isArchivedOptional.isPresent()) {
                isArchived(isArchivedOptional);
            }
            Optional<String> i18nKeyOptional = instance.i18nKey();
            if (i18nKeyOptional.isPresent()) {
                i18nKey(i18nKeyOptional);
            }
            Optional<String> descriptionOptional = instance.description();
            if (descriptionOptional.isPresent()) {
                description(descriptionOptional);
            }
            Optional<String> colorOptional = instance.color();
            if (colorOptional.isPresent()) {
                color(colorOptional);
            }
            serverId(instance.serverId());
            return this;
        }

        /**
         * Initializes the value for the {@link MigrationOptionValueInput#jiraProjectId() jiraProjectId} attribute.
         * @param jiraProjectId The value for jiraProjectId 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("jiraProjectId")
        @CanIgnoreReturnValue 
        public final Builder jiraProjectId(Long jiraProjectId)
        {
            this.jiraProjectId = Objects.requireNonNull(jiraProjectId, "jiraProjectId");
            initBits &= ~INIT_BIT_JIRA_PROJECT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link MigrationOptionValueInput#name() name} attribute.
         * @param name The value for name 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("name")
        @CanIgnoreReturnValue 
        public final Builder name(String name)
        {
            this.name = Objects.requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Initializes the value for the {@link MigrationOptionValueInput#group() group} attribute.
         * @param group The value for group 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("group")
        @CanIgnoreReturnValue 
        public final Builder group(OptionValueGroup group)
        {
            this.group = Objects.requireNonNull(group, "group");
            initBits &= ~INIT_BIT_GROUP;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#index() index} to index.
         * @param index The value for index
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder index(long index)
        {
            this.index = index;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#index() index} to index.
         * @param index The value for index
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("index")
        @CanIgnoreReturnValue 
        public final Builder index(Optional<Long> index)
        {
            this.index = index.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#isDefault() isDefault} to isDefault.
         * @param isDefault The value for isDefault
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder isDefault(boolean isDefault)
        {
            this.isDefault = isDefault;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#isDefault() isDefault} to isDefault.
         * @param isDefault The value for isDefault
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("isDefault")
        @CanIgnoreReturnValue 
        public final Builder isDefault(Optional<Boolean> isDefault)
        {
            this.isDefault = isDefault.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#isArchived() isArchived} to isArchived.
         * @param isArchived The value for isArchived
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder isArchived(boolean isArchived)
        {
            this.isArchived = isArchived;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#isArchived() isArchived} to isArchived.
         * @param isArchived The value for isArchived
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("isArchived")
        @CanIgnoreReturnValue 
        public final Builder isArchived(Optional<Boolean> isArchived)
        {
            this.isArchived = isArchived.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#i18nKey() i18nKey} to i18nKey.
         * @param i18nKey The value for i18nKey
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder i18nKey(String i18nKey)
        {
            this.i18nKey = Objects.requireNonNull(i18nKey, "i18nKey");
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#i18nKey() i18nKey} to i18nKey.
         * @param i18nKey The value for i18nKey
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("i18nKey")
        @CanIgnoreReturnValue 
        public final Builder i18nKey(Optional<String> i18nKey)
        {
            this.i18nKey = i18nKey.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#description() description} to description.
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder description(String description)
        {
            this.description = Objects.requireNonNull(description, "description");
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#description() description} to description.
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("description")
        @CanIgnoreReturnValue 
        public final Builder description(Optional<String> description)
        {
            this.description = description.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#color() color} to color.
         * @param color The value for color
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder color(String color)
        {
            this.color = Objects.requireNonNull(color, "color");
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationOptionValueInput#color() color} to color.
         * @param color The value for color
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("color")
        @CanIgnoreReturnValue 
        public final Builder color(Optional<String> color)
        {
            this.color = color.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link MigrationOptionValueInput#serverId() serverId} attribute.
         * @param serverId The value for serverId 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("serverId")
        @CanIgnoreReturnValue 
        public final Builder serverId(Long serverId)
        {
            this.serverId = Objects.requireNonNull(serverId, "serverId");
            initBits &= ~INIT_BIT_SERVER_ID;
            return this;
        }

        /**
         * Builds a new {@link ImmutableMigrationOptionValueInput ImmutableMigrationOptionValueInput}.
         * @return An immutable instance of MigrationOptionValueInput
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableMigrationOptionValueInput build()
        {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableMigrationOptionValueInput(
                jiraProjectId,
                name,
                group,
                index,
                isDefault,
                isArchived,
                i18nKey,
                description,
                color,
                serverId);
        }

        private String formatRequiredAttributesMessage()
        {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            if ((initBits & INIT_BIT_GROUP) != 0) attributes.add("group");
            if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
            return "Cannot build MigrationOptionValueInput, some of required attributes are not set " + attributes;
        }
    }
}
