package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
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

/**
 * Immutable implementation of {@link Component}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableComponent.builder()}.
 */
@Generated(from = "Component", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableComponent
        implements Component
{
    private final URI self;
    private final String name;
    private final @Nullable
    String description;
    private final String id;
    private final @Nullable
    Boolean isAssigneeTypeValid;
    private final @Nullable
    User lead;
    private final @Nullable
    String leadUserName;
    private final @Nullable
    AssigneeType assigneeType;
    private final @Nullable
    User assignee;
    private final @Nullable
    AssigneeType realAssigneeType;
    private final @Nullable
    User realAssignee;
    private final @Nullable
    Long projectId;

    private ImmutableComponent(
            URI self,
            String name,
            @Nullable String description,
            String id,
            @Nullable Boolean isAssigneeTypeValid,
            @Nullable User lead,
            @Nullable String leadUserName,
            @Nullable AssigneeType assigneeType,
            @Nullable User assignee,
            @Nullable AssigneeType realAssigneeType,
            @Nullable User realAssignee,
            @Nullable Long projectId)
    {
        this.self = self;
        this.name = name;
        this.description = description;
        this.id = id;
        this.isAssigneeTypeValid = isAssigneeTypeValid;
        this.lead = lead;
        this.leadUserName = leadUserName;
        this.assigneeType = assigneeType;
        this.assignee = assignee;
        this.realAssigneeType = realAssigneeType;
        this.realAssignee = realAssignee;
        this.projectId = projectId;
    }

    /**
     * @return The value of the {@code self} attribute
     */
    @JsonProperty("self")
    @Override
    public URI self()
    {
        return self;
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
     * @return The value of the {@code description} attribute
     */
    @JsonProperty("description")
    @Override
    public Optional<String> description()
    {
        return Optional.ofNullable(description);
    }

    /**
     * @return The value of the {@code id} attribute
     */
    @JsonProperty("id")
    @Override
    public String id()
    {
        return id;
    }

    /**
     * @return The value of the {@code isAssigneeTypeValid} attribute
     */
    @JsonProperty("isAssigneeTypeValid")
    @Override
    public Optional<Boolean> isAssigneeTypeValid()
    {
        return Optional.ofNullable(isAssigneeTypeValid);
    }

    /**
     * @return The value of the {@code lead} attribute
     */
    @JsonProperty("lead")
    @Override
    public Optional<User> lead()
    {
        return Optional.ofNullable(lead);
    }

    /**
     * @return The value of the {@code leadUserName} attribute
     */
    @JsonProperty("leadUserName")
    @Override
    public Optional<String> leadUserName()
    {
        return Optional.ofNullable(leadUserName);
    }

    /**
     * @return The value of the {@code assigneeType} attribute
     */
    @JsonProperty("assigneeType")
    @Override
    public Optional<AssigneeType> assigneeType()
    {
        return Optional.ofNullable(assigneeType);
    }

    /**
     * @return The value of the {@code assignee} attribute
     */
    @JsonProperty("assignee")
    @Override
    public Optional<User> assignee()
    {
        return Optional.ofNullable(assignee);
    }

    /**
     * @return The value of the {@code realAssigneeType} attribute
     */
    @JsonProperty("realAssigneeType")
    @Override
    public Optional<AssigneeType> realAssigneeType()
    {
        return Optional.ofNullable(realAssigneeType);
    }

    /**
     * @return The value of the {@code realAssignee} attribute
     */
    @JsonProperty("realAssignee")
    @Override
    public Optional<User> realAssignee()
    {
        return Optional.ofNullable(realAssignee);
    }

    /**
     * @return The value of the {@code projectId} attribute
     */
    @JsonProperty("projectId")
    @Override
    public Optional<Long> projectId()
    {
        return Optional.ofNullable(projectId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Component#self() self} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for self
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableComponent withSelf(URI value)
    {
        if (this.self == value) {
            return this;
        }
        URI newValue = Objects.requireNonNull(value, "self");
        return new ImmutableComponent(
                newValue,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Component#name() name} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableComponent withName(String value)
    {
        String newValue = Objects.requireNonNull(value, "name");
        if (this.name.equals(newValue)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                newValue,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Component#description() description} attribute.
     *
     * @param value The value for description
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withDescription(String value)
    {
        String newValue = Objects.requireNonNull(value, "description");
        if (Objects.equals(this.description, newValue)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                newValue,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link Component#description() description} attribute.
     * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for description
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withDescription(Optional<String> optional)
    {
        String value = optional.orElse(null);
        if (Objects.equals(this.description, value)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                value,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Component#id() id} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableComponent withId(String value)
    {
        String newValue = Objects.requireNonNull(value, "id");
        if (this.id.equals(newValue)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                newValue,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Component#isAssigneeTypeValid() isAssigneeTypeValid} attribute.
     *
     * @param value The value for isAssigneeTypeValid
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withIsAssigneeTypeValid(boolean value)
    {
        Boolean newValue = value;
        if (Objects.equals(this.isAssigneeTypeValid, newValue)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                newValue,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link Component#isAssigneeTypeValid() isAssigneeTypeValid} attribute.
     * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for isAssigneeTypeValid
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withIsAssigneeTypeValid(Optional<Boolean> optional)
    {
        Boolean value = optional.orElse(null);
        if (Objects.equals(this.isAssigneeTypeValid, value)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                value,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Component#lead() lead} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value The value for lead
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withLead(User value)
    {
        User newValue = Objects.requireNonNull(value, "lead");
        if (this.lead == newValue) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                newValue,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link Component#lead() lead} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for lead
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withLead(Optional<? extends User> optional)
    {
        User value = optional.orElse(null);
        if (this.lead == value) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                value,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Component#leadUserName() leadUserName} attribute.
     *
     * @param value The value for leadUserName
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withLeadUserName(String value)
    {
        String newValue = Objects.requireNonNull(value, "leadUserName");
        if (Objects.equals(this.leadUserName, newValue)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                newValue,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link Component#leadUserName() leadUserName} attribute.
     * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for leadUserName
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withLeadUserName(Optional<String> optional)
    {
        String value = optional.orElse(null);
        if (Objects.equals(this.leadUserName, value)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                value,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Component#assigneeType() assigneeType} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for assigneeType
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableComponent withAssigneeType(AssigneeType value)
    {
        AssigneeType newValue = Objects.requireNonNull(value, "assigneeType");
        if (this.assigneeType == newValue) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                newValue,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link Component#assigneeType() assigneeType} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for assigneeType
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withAssigneeType(Optional<? extends AssigneeType> optional)
    {
        AssigneeType value = optional.orElse(null);
        if (Objects.equals(this.assigneeType, value)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                value,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Component#assignee() assignee} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for assignee
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableComponent withAssignee(User value)
    {
        User newValue = Objects.requireNonNull(value, "assignee");
        if (this.assignee == newValue) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                newValue,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link Component#assignee() assignee} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for assignee
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withAssignee(Optional<? extends User> optional)
    {
        User value = optional.orElse(null);
        if (this.assignee == value) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                value,
                this.realAssigneeType,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Component#realAssigneeType() realAssigneeType} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for realAssigneeType
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableComponent withRealAssigneeType(AssigneeType value)
    {
        AssigneeType newValue = Objects.requireNonNull(value, "realAssigneeType");
        if (this.realAssigneeType == newValue) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                newValue,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link Component#realAssigneeType() realAssigneeType} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for realAssigneeType
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withRealAssigneeType(Optional<? extends AssigneeType> optional)
    {
        AssigneeType value = optional.orElse(null);
        if (Objects.equals(this.realAssigneeType, value)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                value,
                this.realAssignee,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Component#realAssignee() realAssignee} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for realAssignee
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableComponent withRealAssignee(User value)
    {
        User newValue = Objects.requireNonNull(value, "realAssignee");
        if (this.realAssignee == newValue) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                newValue,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link Component#realAssignee() realAssignee} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for realAssignee
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withRealAssignee(Optional<? extends User> optional)
    {
        User value = optional.orElse(null);
        if (this.realAssignee == value) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                value,
                this.projectId);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Component#projectId() projectId} attribute.
     *
     * @param value The value for projectId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withProjectId(long value)
    {
        Long newValue = value;
        if (Objects.equals(this.projectId, newValue)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link Component#projectId() projectId} attribute.
     * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for projectId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableComponent withProjectId(Optional<Long> optional)
    {
        Long value = optional.orElse(null);
        if (Objects.equals(this.projectId, value)) {
            return this;
        }
        return new ImmutableComponent(
                this.self,
                this.name,
                this.description,
                this.id,
                this.isAssigneeTypeValid,
                this.lead,
                this.leadUserName,
                this.assigneeType,
                this.assignee,
                this.realAssigneeType,
                this.realAssignee,
                value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableComponent} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another)
    {
        if (this == another) {
            return true;
        }
        return another instanceof ImmutableComponent
                && equalTo((ImmutableComponent) another);
    }

    private boolean equalTo(ImmutableComponent another)
    {
        return self.equals(another.self)
                && name.equals(another.name)
                && Objects.equals(description, another.description)
                && id.equals(another.id)
                && Objects.equals(isAssigneeTypeValid, another.isAssigneeTypeValid)
                && Objects.equals(lead, another.lead)
                && Objects.equals(leadUserName, another.leadUserName)
                && Objects.equals(assigneeType, another.assigneeType)
                && Objects.equals(assignee, another.assignee)
                && Objects.equals(realAssigneeType, another.realAssigneeType)
                && Objects.equals(realAssignee, another.realAssignee)
                && Objects.equals(projectId, another.projectId);
    }

    /**
     * Computes a hash code from attributes: {@code self}, {@code name}, {@code description}, {@code id}, {@code isAssigneeTypeValid}, {@code lead}, {@code leadUserName}, {@code assigneeType}, {@code assignee}, {@code realAssigneeType}, {@code realAssignee}, {@code projectId}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode()
    {
        int h = 5381;
        h += (h << 5) + self.hashCode();
        h += (h << 5) + name.hashCode();
        h += (h << 5) + Objects.hashCode(description);
        h += (h << 5) + id.hashCode();
        h += (h << 5) + Objects.hashCode(isAssigneeTypeValid);
        h += (h << 5) + Objects.hashCode(lead);
        h += (h << 5) + Objects.hashCode(leadUserName);
        h += (h << 5) + Objects.hashCode(assigneeType);
        h += (h << 5) + Objects.hashCode(assignee);
        h += (h << 5) + Objects.hashCode(realAssigneeType);
        h += (h << 5) + Objects.hashCode(realAssignee);
        h += (h << 5) + Objects.hashCode(projectId);
        return h;
    }

    /**
     * Prints the immutable value {@code Component} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper("Component")
                .omitNullValues()
                .add("self", self)
                .add("name", name)
                .add("description", description)
                .add("id", id)
                .add("isAssigneeTypeValid", isAssigneeTypeValid)
                .add("lead", lead)
                .add("leadUserName", leadUserName)
                .add("assigneeType", assigneeType)
                .add("assignee", assignee)
                .add("realAssigneeType", realAssigneeType)
                .add("realAssignee", realAssignee)
                .add("projectId", projectId)
                .toString();
    }

    /**
     * Creates an immutable copy of a {@link Component} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable Component instance
     */
    public static ImmutableComponent copyOf(Component instance)
    {
        if (instance instanceof ImmutableComponent) {
            return (ImmutableComponent) instance;
        }
        return ImmutableComponent.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableComponent ImmutableComponent}.
     * <pre>
     * ImmutableComponent.builder()
     *    .self(URI) // required {@link Component#self() self}
     *    .name(String) // required {@link Component#name() name}
     *    .description(String) // optional {@link Component#description() description}
     *    .id(String) // required {@link Component#id() id}
     *    .isAssigneeTypeValid(boolean | Optional&lt;Boolean&gt;) // optional {@link Component#isAssigneeTypeValid() isAssigneeTypeValid}
     *    .lead(User | Optional&lt;? extends User&gt;) // optional {@link Component#lead() lead}
     *    .leadUserName(String) // optional {@link Component#leadUserName() leadUserName}
     *    .assigneeType(AssigneeType | Optional&lt;? extends AssigneeType&gt;) // optional {@link Component#assigneeType() assigneeType}
     *    .assignee(User | Optional&lt;? extends User&gt;) // optional {@link Component#assignee() assignee}
     *    .realAssigneeType(AssigneeType | Optional&lt;? extends AssigneeType&gt;) // optional {@link Component#realAssigneeType() realAssigneeType}
     *    .realAssignee(User | Optional&lt;? extends User&gt;) // optional {@link Component#realAssignee() realAssignee}
     *    .projectId(long | Optional&lt;Long&gt;) // optional {@link Component#projectId() projectId}
     *    .build();
     * </pre>
     *
     * @return A new ImmutableComponent builder
     */
    public static ImmutableComponent.Builder builder()
    {
        return new ImmutableComponent.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableComponent ImmutableComponent}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "Component", generator = "Immutables")
    @com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
    @NotThreadSafe
    public static final class Builder
    {
        private static final long INIT_BIT_SELF = 0x1L;
        private static final long INIT_BIT_NAME = 0x2L;
        private static final long INIT_BIT_ID = 0x4L;
        private long initBits = 0x7L;
        private @Nullable
        URI self;
        private @Nullable
        String name;
        private @Nullable
        String description;
        private @Nullable
        String id;
        private @Nullable
        Boolean isAssigneeTypeValid;
        private @Nullable
        User lead;
        private @Nullable
        String leadUserName;
        private @Nullable
        AssigneeType assigneeType;
        private @Nullable
        User assignee;
        private @Nullable
        AssigneeType realAssigneeType;
        private @Nullable
        User realAssignee;
        private @Nullable
        Long projectId;

        private Builder()
        {
        }

        /**
         * Fills this builder with the attribute values of the given {@link NamedEntity} instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(NamedEntity instance)
        {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fills this builder with the attribute values of the given {@link DescribedRemoteEntity} instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(DescribedRemoteEntity instance)
        {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fills this builder with the attribute values of the given {@link Component} instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(Component instance)
        {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fills this builder with the attribute values of the given {@link RemoteEntity} instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(RemoteEntity instance)
        {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        // Copies the attributes of every supertype the object implements; absent optionals are skipped.
        private void from(Object object)
        {
            if (object instanceof NamedEntity) {
                NamedEntity instance = (NamedEntity) object;
                name(instance.name());
            }
            if (object instanceof DescribedRemoteEntity) {
                DescribedRemoteEntity instance = (DescribedRemoteEntity) object;
                Optional<String> descriptionOptional = instance.description();
                if (descriptionOptional.isPresent()) {
                    description(descriptionOptional);
                }
            }
            if (object instanceof Component) {
                Component instance = (Component) object;
                Optional<Boolean> isAssigneeTypeValidOptional = instance.isAssigneeTypeValid();
                if (isAssigneeTypeValidOptional.isPresent()) {
                    isAssigneeTypeValid(isAssigneeTypeValidOptional);
                }
                Optional<String> leadUserNameOptional = instance.leadUserName();
                if (leadUserNameOptional.isPresent()) {
                    leadUserName(leadUserNameOptional);
                }
                Optional<AssigneeType> realAssigneeTypeOptional = instance.realAssigneeType();
                if (realAssigneeTypeOptional.isPresent()) {
                    realAssigneeType(realAssigneeTypeOptional);
                }
                Optional<User> realAssigneeOptional = instance.realAssignee();
                if (realAssigneeOptional.isPresent()) {
                    realAssignee(realAssigneeOptional);
                }
                id(instance.id());
                Optional<AssigneeType> assigneeTypeOptional = instance.assigneeType();
                if (assigneeTypeOptional.isPresent()) {
                    assigneeType(assigneeTypeOptional);
                }
                Optional<User> assigneeOptional = instance.assignee();
                if (assigneeOptional.isPresent()) {
                    assignee(assigneeOptional);
                }
                Optional<Long> projectIdOptional = instance.projectId();
                if (projectIdOptional.isPresent()) {
                    projectId(projectIdOptional);
                }
                Optional<User> leadOptional = instance.lead();
                if (leadOptional.isPresent()) {
                    lead(leadOptional);
                }
            }
            if (object instanceof RemoteEntity) {
                RemoteEntity instance = (RemoteEntity) object;
                self(instance.self());
            }
        }

        /**
         * Initializes the value for the {@link Component#self() self} attribute.
         *
         * @param self The value for self
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("self")
        @CanIgnoreReturnValue
        public final Builder self(URI self)
        {
            this.self = Objects.requireNonNull(self, "self");
            initBits &= ~INIT_BIT_SELF;
            return this;
        }

        /**
         * Initializes the value for the {@link Component#name() name} attribute.
         *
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
         * Initializes the optional value {@link Component#description() description} to description.
         *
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
         * Initializes the optional value {@link Component#description() description} to description.
         *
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
         * Initializes the value for the {@link Component#id() id} attribute.
         *
         * @param id The value for id
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("id")
        @CanIgnoreReturnValue
        public final Builder id(String id)
        {
            this.id = Objects.requireNonNull(id, "id");
            initBits &= ~INIT_BIT_ID;
            return this;
        }

        /**
         * Initializes the optional value {@link Component#isAssigneeTypeValid() isAssigneeTypeValid} to isAssigneeTypeValid.
         *
         * @param isAssigneeTypeValid The value for isAssigneeTypeValid
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder isAssigneeTypeValid(boolean isAssigneeTypeValid)
        {
            this.isAssigneeTypeValid = isAssigneeTypeValid;
            return this;
        }

        /**
         * Initializes the optional value {@link Component#isAssigneeTypeValid() isAssigneeTypeValid} to isAssigneeTypeValid.
         *
         * @param isAssigneeTypeValid The value for isAssigneeTypeValid
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("isAssigneeTypeValid")
        @CanIgnoreReturnValue
        public final Builder isAssigneeTypeValid(Optional<Boolean> isAssigneeTypeValid)
        {
            this.isAssigneeTypeValid = isAssigneeTypeValid.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link Component#lead() lead} to lead.
         *
         * @param lead The value for lead
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder lead(User lead)
        {
            this.lead = Objects.requireNonNull(lead, "lead");
            return this;
        }

        /**
         * Initializes the optional value {@link Component#lead() lead} to lead.
         *
         * @param lead The value for lead
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("lead")
        @CanIgnoreReturnValue
        public final Builder lead(Optional<? extends User> lead)
        {
            this.lead = lead.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link Component#leadUserName() leadUserName} to leadUserName.
         *
         * @param leadUserName The value for leadUserName
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder leadUserName(String leadUserName)
        {
            this.leadUserName = Objects.requireNonNull(leadUserName, "leadUserName");
            return this;
        }

        /**
         * Initializes the optional value {@link Component#leadUserName() leadUserName} to leadUserName.
         *
         * @param leadUserName The value for leadUserName
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("leadUserName")
        @CanIgnoreReturnValue
        public final Builder leadUserName(Optional<String> leadUserName)
        {
            this.leadUserName = leadUserName.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link Component#assigneeType() assigneeType} to assigneeType.
         *
         * @param assigneeType The value for assigneeType
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder assigneeType(AssigneeType assigneeType)
        {
            this.assigneeType = Objects.requireNonNull(assigneeType, "assigneeType");
            return this;
        }

        /**
         * Initializes the optional value {@link Component#assigneeType() assigneeType} to assigneeType.
         *
         * @param assigneeType The value for assigneeType
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("assigneeType")
        @CanIgnoreReturnValue
        public final Builder assigneeType(Optional<? extends AssigneeType> assigneeType)
        {
            this.assigneeType = assigneeType.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link Component#assignee() assignee} to assignee.
         *
         * @param assignee The value for assignee
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder assignee(User assignee)
        {
            this.assignee = Objects.requireNonNull(assignee, "assignee");
            return this;
        }

        /**
         * Initializes the optional value {@link Component#assignee() assignee} to assignee.
         *
         * @param assignee The value for assignee
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("assignee")
        @CanIgnoreReturnValue
        public final Builder assignee(Optional<? extends User> assignee)
        {
            this.assignee = assignee.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link Component#realAssigneeType() realAssigneeType} to realAssigneeType.
         *
         * @param realAssigneeType The value for realAssigneeType
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder realAssigneeType(AssigneeType realAssigneeType)
        {
            this.realAssigneeType = Objects.requireNonNull(realAssigneeType, "realAssigneeType");
            return this;
        }

        /**
         * Initializes the optional value {@link Component#realAssigneeType() realAssigneeType} to realAssigneeType.
         *
         * @param realAssigneeType The value for realAssigneeType
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("realAssigneeType")
        @CanIgnoreReturnValue
        public final Builder realAssigneeType(Optional<? extends AssigneeType> realAssigneeType)
        {
            this.realAssigneeType = realAssigneeType.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link Component#realAssignee() realAssignee} to realAssignee.
         *
         * @param realAssignee The value for realAssignee
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder realAssignee(User realAssignee)
        {
            this.realAssignee = Objects.requireNonNull(realAssignee, "realAssignee");
            return this;
        }

        /**
         * Initializes the optional value {@link Component#realAssignee() realAssignee} to realAssignee.
         *
         * @param realAssignee The value for realAssignee
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("realAssignee")
        @CanIgnoreReturnValue
        public final Builder realAssignee(Optional<? extends User> realAssignee)
        {
            this.realAssignee = realAssignee.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link Component#projectId() projectId} to projectId.
         *
         * @param projectId The value for projectId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder projectId(long projectId)
        {
            this.projectId = projectId;
            return this;
        }

        /**
         * Initializes the optional value {@link Component#projectId() projectId} to projectId.
         *
         * @param projectId The value for projectId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("projectId")
        @CanIgnoreReturnValue
        public final Builder projectId(Optional<Long> projectId)
        {
            this.projectId = projectId.orElse(null);
            return this;
        }

        /**
         * Builds a new {@link ImmutableComponent ImmutableComponent}.
         *
         * @return An immutable instance of Component
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableComponent build()
        {
            if (this.initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableComponent(
                    this.self,
                    this.name,
                    this.description,
                    this.id,
                    this.isAssigneeTypeValid,
                    this.lead,
                    this.leadUserName,
                    this.assigneeType,
                    this.assignee,
                    this.realAssigneeType,
                    this.realAssignee,
                    this.projectId);
        }

        private String formatRequiredAttributesMessage()
        {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_SELF) != 0) {
                attributes.add("self");
            }
            if ((initBits & INIT_BIT_NAME) != 0) {
                attributes.add("name");
            }
            if ((initBits & INIT_BIT_ID) != 0) {
                attributes.add("id");
            }
            return "Cannot build Component, some of required attributes are not set " + attributes;
        }
    }
}
