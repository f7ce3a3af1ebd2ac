package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "ProjectInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableProjectInput implements ProjectInput {
  private final @Nullable Long jiraProjectId;
  private final @Nullable String projectKey;
  private final @Nullable Boolean permissionSystemEnabled;
  private final @Nullable Boolean briledexTestsEnabled;
  private final @Nullable String disabledIssueTypes;

  private ImmutableProjectInput(
      @Nullable Long jiraProjectId,
      @Nullable String projectKey,
      @Nullable Boolean permissionSystemEnabled,
      @Nullable Boolean briledexTestsEnabled,
      @Nullable String disabledIssueTypes) {
    this.jiraProjectId = jiraProjectId;
    this.projectKey = projectKey;
    this.permissionSystemEnabled = permissionSystemEnabled;
    this.briledexTestsEnabled = briledexTestsEnabled;
    this.disabledIssueTypes = disabledIssueTypes;
  }

  /**
   * @return The value of the {@code jiraProjectId} attribute
   */
  @JsonProperty("id")
  @Override
  public Optional<Long> jiraProjectId() {
    return Optional.ofNullable(jiraProjectId);
  }

  /**
   * @return The value of the {@code projectKey} attribute
   */
  @JsonProperty("key")
  @Override
  public Optional<String> projectKey() {
    return Optional.ofNullable(projectKey);
  }

  /**
   * @return The value of the {@code permissionSystemEnabled} attribute
   */
  @JsonProperty("permissionSystemEnabled")
  @Override
  public Optional<Boolean> permissionSystemEnabled() {
    return Optional.ofNullable(permissionSystemEnabled);
  }

  /**
   * @return The value of the {@code briledexTestsEnabled} attribute
   */
  @JsonProperty("briledexTestsEnabled")
  @Override
  public Optional<Boolean> briledexTestsEnabled() {
    return Optional.ofNullable(briledexTestsEnabled);
  }

  /**
   * @return The value of the {@code disabledIssueTypes} attribute
   */
  @JsonProperty("disabledIssueTypes")
  @Override
  public Optional<String> disabledIssueTypes() {
    return Optional.ofNullable(disabledIssueTypes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectInput#jiraProjectId() jiraProjectId} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableProjectInput withJiraProjectId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.jiraProjectId, newValue)) return this;
    return new ImmutableProjectInput(newValue, this.projectKey, this.permissionSystemEnabled, this.briledexTestsEnabled, this.disabledIssueTypes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ProjectInput#jiraProjectId() jiraProjectId} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param optional A value for jiraProjectId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectInput withJiraProjectId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.jiraProjectId, value)) return this;
    return new ImmutableProjectInput(value, this.projectKey, this.permissionSystemEnabled, this.briledexTestsEnabled, this.disabledIssueTypes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectInput#projectKey() projectKey} attribute.
   * An equals check used to compare new value with existing one for change detection.
   * @param value A new value for projectKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableProjectInput withProjectKey(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "projectKey");
    if (Objects.equals(this.projectKey, newValue)) return this;
    return new ImmutableProjectInput(this.jiraProjectId, newValue, this.permissionSystemEnabled, this.briledexTestsEnabled, this.disabledIssueTypes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ProjectInput#projectKey() projectKey} attribute.
   * An equals check used to compare new value with existing one for change detection.
   * @param optional A value for projectKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectInput withProjectKey(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.projectKey, value)) return this;
    return new ImmutableProjectInput(this.jiraProjectId, value, this.permissionSystemEnabled, this.briledexTestsEnabled, this.disabledIssueTypes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectInput#permissionSystemEnabled() permissionSystemEnabled} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for permissionSystemEnabled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableProjectInput withPermissionSystemEnabled(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.permissionSystemEnabled, newValue)) return this;
    return new ImmutableProjectInput(this.jiraProjectId, this.projectKey, newValue, this.briledexTestsEnabled, this.disabledIssueTypes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ProjectInput#permissionSystemEnabled() permissionSystemEnabled} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param optional A value for permissionSystemEnabled
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectInput withPermissionSystemEnabled(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.permissionSystemEnabled, value)) return this;
    return new ImmutableProjectInput(this.jiraProjectId, this.projectKey, value, this.briledexTestsEnabled, this.disabledIssueTypes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectInput#briledexTestsEnabled() briledexTestsEnabled} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for briledexTestsEnabled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableProjectInput withBriledexTestsEnabled(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.briledexTestsEnabled, newValue)) return this;
    return new ImmutableProjectInput(this.jiraProjectId, this.projectKey, this.permissionSystemEnabled, newValue, this.disabledIssueTypes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ProjectInput#briledexTestsEnabled() briledexTestsEnabled} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param optional A value for briledexTestsEnabled
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectInput withBriledexTestsEnabled(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.briledexTestsEnabled, value)) return this;
    return new ImmutableProjectInput(this.jiraProjectId, this.projectKey, this.permissionSystemEnabled, value, this.disabledIssueTypes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectInput#disabledIssueTypes() disabledIssueTypes} attribute.
   * An equals check used to compare new value with existing one for change detection.
   * @param value A new value for disabledIssueTypes
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableProjectInput withDisabledIssueTypes(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "disabledIssueTypes");
    if (Objects.equals(this.disabledIssueTypes, newValue)) return this;
    return new ImmutableProjectInput(this.jiraProjectId, this.projectKey, this.permissionSystemEnabled, this.briledexTestsEnabled, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ProjectInput#disabledIssueTypes() disabledIssueTypes} attribute.
   * An equals check used to compare new value with existing one for change detection.
   * @param optional A value for disabledIssueTypes
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectInput withDisabledIssueTypes(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.disabledIssueTypes, value)) return this;
    return new ImmutableProjectInput(this.jiraProjectId, this.projectKey, this.permissionSystemEnabled, this.briledexTestsEnabled, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableProjectInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableProjectInput
        && equalTo((ImmutableProjectInput) another);
  }

  private boolean equalTo(ImmutableProjectInput another) {
    return Objects.equals(jiraProjectId, another.jiraProjectId)
        && Objects.equals(projectKey, another.projectKey)
        && Objects.equals(permissionSystemEnabled, another.permissionSystemEnabled)
        && Objects.equals(briledexTestsEnabled, another.briledexTestsEnabled)
        && Objects.equals(disabledIssueTypes, another.disabledIssueTypes);
  }

  /**
   * Computes a hash code from attributes: {@code jiraProjectId}, {@code projectKey}, {@code permissionSystemEnabled}, {@code briledexTestsEnabled}, {@code disabledIssueTypes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(jiraProjectId);
    h += (h << 5) + Objects.hashCode(projectKey);
    h += (h << 5) + Objects.hashCode(permissionSystemEnabled);
    h += (h << 5) + Objects.hashCode(briledexTestsEnabled);
    h += (h << 5) + Objects.hashCode(disabledIssueTypes);
    return h;
  }

  /**
   * Prints the immutable value {@code ProjectInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ProjectInput")
        .omitNullValues()
        .add("jiraProjectId", jiraProjectId)
        .add("projectKey", projectKey)
        .add("permissionSystemEnabled", permissionSystemEnabled)
        .add("briledexTestsEnabled", briledexTestsEnabled)
        .add("disabledIssueTypes", disabledIssueTypes)
        .toString();
  }

  /**
   * JSON binding for {@link ProjectInput}.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ProjectInput", generator = "Immutables")
  static final class Json implements ProjectInput {
    @Nullable Optional<Long> jiraProjectId = Optional.empty();
    @Nullable Optional<String> projectKey = Optional.empty();
    @Nullable Optional<Boolean> permissionSystemEnabled = Optional.empty();
    @Nullable Optional<Boolean> briledexTestsEnabled = Optional.empty();
    @Nullable Optional<String> disabledIssueTypes = Optional.empty();
    @JsonProperty("id")
    public void setJiraProjectId(Optional<Long> jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @JsonProperty("key")
    public void setProjectKey(Optional<String> projectKey) {
      this.projectKey = projectKey;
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
    @Override
    public Optional<Long> jiraProjectId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> projectKey() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> permissionSystemEnabled() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> briledexTestsEnabled() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> disabledIssueTypes() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableProjectInput fromJson(Json json) {
    ImmutableProjectInput.Builder builder = ImmutableProjectInput.builder();
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.projectKey != null) {
      builder.projectKey(json.projectKey);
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
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ProjectInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ProjectInput instance
   */
  public static ImmutableProjectInput copyOf(ProjectInput instance) {
    if (instance instanceof ImmutableProjectInput) {
      return (ImmutableProjectInput) instance;
    }
    return ImmutableProjectInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableProjectInput ImmutableProjectInput}.
   * @return A new ImmutableProjectInput builder
   */
  public static ImmutableProjectInput.Builder builder() {
    return new ImmutableProjectInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableProjectInput ImmutableProjectInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ProjectInput", generator = "Immutables")
  @NotThreadSafe
  @JsonSerialize
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private @Nullable Long jiraProjectId;
    private @Nullable String projectKey;
    private @Nullable Boolean permissionSystemEnabled;
    private @Nullable Boolean briledexTestsEnabled;
    private @Nullable String disabledIssueTypes;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ProjectInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(ProjectInput instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Long> jiraProjectIdOptional = instance.jiraProjectId();
      if (jiraProjectIdOptional.isPresent()) {
        jiraProjectId(jiraProjectIdOptional);
      }
      Optional<String> projectKeyOptional = instance.projectKey();
      if (projectKeyOptional.isPresent()) {
        projectKey(projectKeyOptional);
      }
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
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectInput#jiraProjectId() jiraProjectId} attribute.
     * @param jiraProjectId The value for jiraProjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder jiraProjectId(long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectInput#jiraProjectId() jiraProjectId} to jiraProjectId.
     * @param jiraProjectId The value for jiraProjectId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("id")
    public final Builder jiraProjectId(Optional<Long> jiraProjectId) {
      this.jiraProjectId = jiraProjectId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectInput#projectKey() projectKey} attribute.
     * @param projectKey The value for projectKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder projectKey(String projectKey) {
      this.projectKey = Objects.requireNonNull(projectKey, "projectKey");
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectInput#projectKey() projectKey} to projectKey.
     * @param projectKey The value for projectKey
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("key")
    public final Builder projectKey(Optional<String> projectKey) {
      this.projectKey = projectKey.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectInput#permissionSystemEnabled() permissionSystemEnabled} attribute.
     * @param permissionSystemEnabled The value for permissionSystemEnabled 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder permissionSystemEnabled(boolean permissionSystemEnabled) {
      this.permissionSystemEnabled = permissionSystemEnabled;
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectInput#permissionSystemEnabled() permissionSystemEnabled} to permissionSystemEnabled.
     * @param permissionSystemEnabled The value for permissionSystemEnabled
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("permissionSystemEnabled")
    public final Builder permissionSystemEnabled(Optional<Boolean> permissionSystemEnabled) {
      this.permissionSystemEnabled = permissionSystemEnabled.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectInput#briledexTestsEnabled() briledexTestsEnabled} attribute.
     * @param briledexTestsEnabled The value for briledexTestsEnabled 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder briledexTestsEnabled(boolean briledexTestsEnabled) {
      this.briledexTestsEnabled = briledexTestsEnabled;
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectInput#briledexTestsEnabled() briledexTestsEnabled} to briledexTestsEnabled.
     * @param briledexTestsEnabled The value for briledexTestsEnabled
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("briledexTestsEnabled")
    public final Builder briledexTestsEnabled(Optional<Boolean> briledexTestsEnabled) {
      this.briledexTestsEnabled = briledexTestsEnabled.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectInput#disabledIssueTypes() disabledIssueTypes} attribute.
     * @param disabledIssueTypes The value for disabledIssueTypes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder disabledIssueTypes(String disabledIssueTypes) {
      this.disabledIssueTypes = Objects.requireNonNull(disabledIssueTypes, "disabledIssueTypes");
      return this;
    }

    /**
     * Initializes the optional value {@link ProjectInput#disabledIssueTypes() disabledIssueTypes} to disabledIssueTypes.
     * @param disabledIssueTypes The value for disabledIssueTypes
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("disabledIssueTypes")
    public final Builder disabledIssueTypes(Optional<String> disabledIssueTypes) {
      this.disabledIssueTypes = disabledIssueTypes.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableProjectInput ImmutableProjectInput}.
     * @return An immutable instance of ProjectInput
     */
    public ImmutableProjectInput build() {
      return new ImmutableProjectInput(
          jiraProjectId,
          projectKey,
          permissionSystemEnabled,
          briledexTestsEnabled,
          disabledIssueTypes);
    }
  }
}
