package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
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

@Generated(from = "ProjectRepresentation", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableProjectRepresentation implements ProjectRepresentation {
  private final Long jiraProjectId;
  private final Long id;
  private final String key;
  private final @Nullable Boolean permissionSystemEnabled;
  private final @Nullable Boolean briledexTestsEnabled;
  private final @Nullable String disabledIssueTypes;
  private final @Nullable String name;
  private final @Nullable Long avatarId;
  private final @Nullable Integer active;

  private ImmutableProjectRepresentation(
      Long jiraProjectId,
      Long id,
      String key,
      @Nullable Boolean permissionSystemEnabled,
      @Nullable Boolean briledexTestsEnabled,
      @Nullable String disabledIssueTypes,
      @Nullable String name,
      @Nullable Long avatarId,
      @Nullable Integer active) {
    this.jiraProjectId = jiraProjectId;
    this.id = id;
    this.key = key;
    this.permissionSystemEnabled = permissionSystemEnabled;
    this.briledexTestsEnabled = briledexTestsEnabled;
    this.disabledIssueTypes = disabledIssueTypes;
    this.name = name;
    this.avatarId = avatarId;
    this.active = active;
  }

  /**
   * The Jira project id of this TM4J project, serialized as {@code "id"}.
   * @return The value of the {@code jiraProjectId} attribute
   */
  @JsonProperty("id")
  @Override
  public Long jiraProjectId() {
    return jiraProjectId;
  }

  /**
   * The id of this TM4J project.
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @JsonIgnore
  @Override
  public Long id() {
    return id;
  }

  /**
   * The key of this TM4J project.
   * @return The value of the {@code key} attribute
   */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  /**
   * Tells whether the permission system is enabled in this project.
   * @return The value of the {@code permissionSystemEnabled} attribute
   */
  @JsonProperty("permissionSystemEnabled")
  @Override
  public Optional<Boolean> permissionSystemEnabled() {
    return Optional.ofNullable(permissionSystemEnabled);
  }

  /**
   * Tells whether tests are enabled in this project.
   * @return The value of the {@code briledexTestsEnabled} attribute
   */
  @JsonProperty("briledexTestsEnabled")
  @Override
  public Optional<Boolean> briledexTestsEnabled() {
    return Optional.ofNullable(briledexTestsEnabled);
  }

  /**
   * The disabled issue types for this project.
   * @return The value of the {@code disabledIssueTypes} attribute
   */
  @JsonProperty("disabledIssueTypes")
  @Override
  public Optional<String> disabledIssueTypes() {
    return Optional.ofNullable(disabledIssueTypes);
  }

  /**
   * The name of this TM4J project.
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public Optional<String> name() {
    return Optional.ofNullable(name);
  }

  /**
   * The avatar id used in this TM4J project.
   * @return The value of the {@code avatarId} attribute
   */
  @JsonProperty("avatarId")
  @Override
  public Optional<Long> avatarId() {
    return Optional.ofNullable(avatarId);
  }

  /**
   * The active status of this TM4J project.
   * @return The value of the {@code active} attribute
   */
  @JsonProperty("active")
  @Override
  public Optional<Integer> active() {
    return Optional.ofNullable(active);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectRepresentation#jiraProjectId() jiraProjectId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableProjectRepresentation withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableProjectRepresentation(
        newValue,
        this.id,
        this.key,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        this.name,
        this.avatarId,
        this.active);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectRepresentation#id() id} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableProjectRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        newValue,
        this.key,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        this.name,
        this.avatarId,
        this.active);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectRepresentation#key() key} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableProjectRepresentation withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        newValue,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        this.name,
        this.avatarId,
        this.active);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ProjectRepresentation#permissionSystemEnabled() permissionSystemEnabled} attribute.
   * @param value The value for permissionSystemEnabled
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withPermissionSystemEnabled(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.permissionSystemEnabled, newValue)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        newValue,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        this.name,
        this.avatarId,
        this.active);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ProjectRepresentation#permissionSystemEnabled() permissionSystemEnabled} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for permissionSystemEnabled
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withPermissionSystemEnabled(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.permissionSystemEnabled, value)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        value,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        this.name,
        this.avatarId,
        this.active);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ProjectRepresentation#briledexTestsEnabled() briledexTestsEnabled} attribute.
   * @param value The value for briledexTestsEnabled
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withBriledexTestsEnabled(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.briledexTestsEnabled, newValue)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        this.permissionSystemEnabled,
        newValue,
        this.disabledIssueTypes,
        this.name,
        this.avatarId,
        this.active);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ProjectRepresentation#briledexTestsEnabled() briledexTestsEnabled} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for briledexTestsEnabled
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withBriledexTestsEnabled(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.briledexTestsEnabled, value)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        this.permissionSystemEnabled,
        value,
        this.disabledIssueTypes,
        this.name,
        this.avatarId,
        this.active);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ProjectRepresentation#disabledIssueTypes() disabledIssueTypes} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for disabledIssueTypes
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withDisabledIssueTypes(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "disabledIssueTypes");
    if (Objects.equals(this.disabledIssueTypes, newValue)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        newValue,
        this.name,
        this.avatarId,
        this.active);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ProjectRepresentation#disabledIssueTypes() disabledIssueTypes} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for disabledIssueTypes
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withDisabledIssueTypes(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.disabledIssueTypes, value)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        value,
        this.name,
        this.avatarId,
        this.active);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ProjectRepresentation#name() name} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for name
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withName(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "name");
    if (Objects.equals(this.name, newValue)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        newValue,
        this.avatarId,
        this.active);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ProjectRepresentation#name() name} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for name
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withName(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.name, value)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        value,
        this.avatarId,
        this.active);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ProjectRepresentation#avatarId() avatarId} attribute.
   * @param value The value for avatarId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withAvatarId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.avatarId, newValue)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        this.name,
        newValue,
        this.active);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ProjectRepresentation#avatarId() avatarId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for avatarId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withAvatarId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.avatarId, value)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        this.name,
        value,
        this.active);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ProjectRepresentation#active() active} attribute.
   * @param value The value for active
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withActive(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.active, newValue)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        this.name,
        this.avatarId,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ProjectRepresentation#active() active} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for active
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectRepresentation withActive(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.active, value)) return this;
    return new ImmutableProjectRepresentation(
        this.jiraProjectId,
        this.id,
        this.key,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        this.name,
        this.avatarId,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableProjectRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableProjectRepresentation
        && equalTo((ImmutableProjectRepresentation) another);
  }

  private boolean equalTo(ImmutableProjectRepresentation another) {
    return jiraProjectId.equals(another.jiraProjectId)
        && id.equals(another.id)
        && key.equals(another.key)
        && Objects.equals(permissionSystemEnabled, another.permissionSystemEnabled)
        && Objects.equals(briledexTestsEnabled, another.briledexTestsEnabled)
        && Objects.equals(disabledIssueTypes, another.disabledIssueTypes)
        && Objects.equals(name, another.name)
        && Objects.equals(avatarId, another.avatarId)
        && Objects.equals(active, another.active);
  }

  /**
   * Computes a hash code from attributes: {@code jiraProjectId}, {@code id}, {@code key}, {@code permissionSystemEnabled}, {@code briledexTestsEnabled}, {@code disabledIssueTypes}, {@code name}, {@code avatarId}, {@code active}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jiraProjectId.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + Objects.hashCode(permissionSystemEnabled);
    h += (h << 5) + Objects.hashCode(briledexTestsEnabled);
    h += (h << 5) + Objects.hashCode(disabledIssueTypes);
    h += (h << 5) + Objects.hashCode(name);
    h += (h << 5) + Objects.hashCode(avatarId);
    h += (h << 5) + Objects.hashCode(active);
    return h;
  }

  /**
   * Prints the immutable value {@code ProjectRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ProjectRepresentation")
        .omitNullValues()
        .add("jiraProjectId", jiraProjectId)
        .add("id", id)
        .add("key", key)
        .add("permissionSystemEnabled", permissionSystemEnabled)
        .add("briledexTestsEnabled", briledexTestsEnabled)
        .add("disabledIssueTypes", disabledIssueTypes)
        .add("name", name)
        .add("avatarId", avatarId)
        .add("active", active)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @Generated(from = "ProjectRepresentation", generator = "Immutables")
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements ProjectRepresentation {
    @Nullable Long jiraProjectId;
    @Nullable Long id;
    @Nullable String key;
    @Nullable Optional<Boolean> permissionSystemEnabled = Optional.empty();
    @Nullable Optional<Boolean> briledexTestsEnabled = Optional.empty();
    @Nullable Optional<String> disabledIssueTypes = Optional.empty();
    @Nullable Optional<String> name = Optional.empty();
    @Nullable Optional<Long> avatarId = Optional.empty();
    @Nullable Optional<Integer> active = Optional.empty();
    @JsonProperty("id")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @JsonProperty("id")
    @JsonIgnore
    public void setId(Long id) {
      this.id = id;
    }
    @JsonProperty("key")
    public void setKey(String key) {
      this.key = key;
    }
    @JsonProperty("permissionSystemEnabled")
    public void setPermissionSystemEnabled(Optional<Boolean> permissionSystemEnabled) {
      this.permissionSystemEnabled = permissionSystemEnabled;
    }
    @JsonProperty("briledexTestsEnabled")
    public void setBriledexTestsEnabled(Optional<Boolean> briledexTestsEnabled) {
      this.briledexTestsEnabled = briledexTestsEnabled;
    }
    @JsonProperty("disabledIssueTypes")
    public void setDisabledIssueTypes(Optional<String> disabledIssueTypes) {
      this.disabledIssueTypes = disabledIssueTypes;
    }
    @JsonProperty("name")
    public void setName(Optional<String> name) {
      this.name = name;
    }
    @JsonProperty("avatarId")
    public void setAvatarId(Optional<Long> avatarId) {
      this.avatarId = avatarId;
    }
    @JsonProperty("active")
    public void setActive(Optional<Integer> active) {
      this.active = active;
    }
    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); }
    @Override
    public Long id() { throw new UnsupportedOperationException(); }
    @Override
    public String key() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> permissionSystemEnabled() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> briledexTestsEnabled() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> disabledIssueTypes() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> name() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> avatarId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Integer> active() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableProjectRepresentation fromJson(Json json) {
    Builder builder = ImmutableProjectRepresentation.builder();
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.permissionSystemEnabled != null) {
      builder.permissionSystemEnabled(json.permissionSystemEnabled);
    }
    if (json.briledexTestsEnabled != null) {
      builder.briledexTestsEnabled(json.briledexTestsEnabled);
    }
    if (json.disabledIssueTypes != null) {
      builder.disabledIssueTypes(json.disabledIssueTypes);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.avatarId != null) {
      builder.avatarId(json.avatarId);
    }
    if (json.active != null) {
      builder.active(json.active);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ProjectRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ProjectRepresentation instance
   */
  public static ImmutableProjectRepresentation copyOf(ProjectRepresentation instance) {
    if (instance instanceof ImmutableProjectRepresentation) {
      return (ImmutableProjectRepresentation) instance;
    }
    return ImmutableProjectRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableProjectRepresentation ImmutableProjectRepresentation}.
   * <pre>
   * ImmutableProjectRepresentation.builder()
   *    .jiraProjectId(Long) // required {@link ProjectRepresentation#jiraProjectId() jiraProjectId}
   *    .id(Long) // required {@link ProjectRepresentation#id() id}
   *    .key(String) // required {@link ProjectRepresentation#key() key}
   *    .permissionSystemEnabled(Boolean | Optional[Boolean]) // optional {@link ProjectRepresentation#permissionSystemEnabled() permissionSystemEnabled}
   *    .briledexTestsEnabled(Boolean | Optional[Boolean]) // optional {@link ProjectRepresentation#briledexTestsEnabled() briledexTestsEnabled}
   *    .disabledIssueTypes(String | Optional[String]) // optional {@link ProjectRepresentation#disabledIssueTypes() disabledIssueTypes}
   *    .name(String | Optional[String]) // optional {@link ProjectRepresentation#name() name}
   *    .avatarId(Long | Optional[Long]) // optional {@link ProjectRepresentation#avatarId() avatarId}
   *    .active(Integer | Optional[Integer]) // optional {@link ProjectRepresentation#active() active}
   *    .build();
   * </pre>
   * @return A new ImmutableProjectRepresentation builder
   */
  public static ImmutableProjectRepresentation.Builder builder() {
    return new ImmutableProjectRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableProjectRepresentation ImmutableProjectRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ProjectRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x1L;
    private static final long INIT_BIT_ID = 0x2L;
    private static final long INIT_BIT_KEY = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Long jiraProjectId;
    private @Nullable Long id;
    private @Nullable String key;
    private @Nullable Boolean permissionSystemEnabled;
    private @Nullable Boolean briledexTestsEnabled;
    private @Nullable String disabledIssueTypes;
    private @Nullable String name;
    private @Nullable Long avatarId;
    private @Nullable Integer active;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ProjectRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ProjectRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      jiraProjectId(instance.jiraProjectId());
      id(instance.id());
      key(instance.key());
      Optional<Boolean> permissionSystemEnabledOptional = instance.permissionSystemEnabled();
      if (permissionSystemEnabledOptional.isPresent()) {
        permissionSystemEnabled(permissionSystemEnabledOptional);
      }
      Optional<Boolean> briledexTestsEnabledOptional = instance.briledexTestsEnabled();
      if (briledexTestsEnabledOptional.isPresent()) {
        briledexTestsEnabled(briledexTestsEnabledOptional);
      }
      Optional<String> disabledIssueTypesOptional = instance.disabledIssueTypes();
      if (disabledIssueTypesOptional.isPresent()) {
        disabledIssueTypes(disabledIssueTypesOptional);
      }
      Optional<String> nameOptional = instance.name();
      if (nameOptional.isPresent()) {
        name(nameOptional);
      }
      Optional<Long> avatarIdOptional = instance.avatarId();
      if (avatarIdOptional.isPresent()) {
        avatarId(avatarIdOptional);
      }
      Optional<Integer> activeOptional = instance.active();
      if (activeOptional.isPresent()) {
        active(activeOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectRepresentation#jiraProjectId() jiraProjectId} attribute.
     * @param jiraProjectId The value for jiraProjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder jiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = Objects.requireNonNull(jiraProjectId, "jiraProjectId");
      initBits &= ~INIT_BIT_JIRA_PROJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectRepresentation#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(Long id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectRepresentation#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder key(String key) {
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#permissionSystemEnabled() permissionSystemEnabled} to permissionSystemEnabled.
     * @param permissionSystemEnabled The value for permissionSystemEnabled
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder permissionSystemEnabled(boolean permissionSystemEnabled) {
      this.permissionSystemEnabled = permissionSystemEnabled;
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#permissionSystemEnabled() permissionSystemEnabled} to permissionSystemEnabled.
     * @param permissionSystemEnabled The Optional value for permissionSystemEnabled
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder permissionSystemEnabled(Optional<Boolean> permissionSystemEnabled) {
      this.permissionSystemEnabled = permissionSystemEnabled.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#briledexTestsEnabled() briledexTestsEnabled} to briledexTestsEnabled.
     * @param briledexTestsEnabled The value for briledexTestsEnabled
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder briledexTestsEnabled(boolean briledexTestsEnabled) {
      this.briledexTestsEnabled = briledexTestsEnabled;
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#briledexTestsEnabled() briledexTestsEnabled} to briledexTestsEnabled.
     * @param briledexTestsEnabled The Optional value for briledexTestsEnabled
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder briledexTestsEnabled(Optional<Boolean> briledexTestsEnabled) {
      this.briledexTestsEnabled = briledexTestsEnabled.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#disabledIssueTypes() disabledIssueTypes} to disabledIssueTypes.
     * @param disabledIssueTypes The value for disabledIssueTypes
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder disabledIssueTypes(String disabledIssueTypes) {
      this.disabledIssueTypes = Objects.requireNonNull(disabledIssueTypes, "disabledIssueTypes");
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#disabledIssueTypes() disabledIssueTypes} to disabledIssueTypes.
     * @param disabledIssueTypes The Optional value for disabledIssueTypes
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder disabledIssueTypes(Optional<String> disabledIssueTypes) {
      this.disabledIssueTypes = disabledIssueTypes.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#name() name} to name.
     * @param name The value for name
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#name() name} to name.
     * @param name The Optional value for name
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder name(Optional<String> name) {
      this.name = name.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#avatarId() avatarId} to avatarId.
     * @param avatarId The value for avatarId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder avatarId(long avatarId) {
      this.avatarId = avatarId;
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#avatarId() avatarId} to avatarId.
     * @param avatarId The Optional value for avatarId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder avatarId(Optional<Long> avatarId) {
      this.avatarId = avatarId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#active() active} to active.
     * @param active The value for active
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder active(int active) {
      this.active = active;
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectRepresentation#active() active} to active.
     * @param active The Optional value for active
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder active(Optional<Integer> active) {
      this.active = active.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableProjectRepresentation ImmutableProjectRepresentation}.
     * @return An immutable instance of ProjectRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableProjectRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableProjectRepresentation(
          jiraProjectId,
          id,
          key,
          permissionSystemEnabled,
          briledexTestsEnabled,
          disabledIssueTypes,
          name,
          avatarId,
          active);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      return "Cannot build ProjectRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
