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
 * Immutable implementation of {@link MigrationProjectInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableMigrationProjectInput.builder()}.
 */
@Generated(from = "MigrationProjectInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableMigrationProjectInput implements MigrationProjectInput {
  private final @Nullable Long jiraProjectId;
  private final @Nullable String projectKey;
  private final @Nullable Boolean permissionSystemEnabled;
  private final @Nullable Boolean briledexTestsEnabled;
  private final @Nullable String disabledIssueTypes;
  private final Long serverId;

  private ImmutableMigrationProjectInput(
      @Nullable Long jiraProjectId,
      @Nullable String projectKey,
      @Nullable Boolean permissionSystemEnabled,
      @Nullable Boolean briledexTestsEnabled,
      @Nullable String disabledIssueTypes,
      Long serverId) {
    this.jiraProjectId = jiraProjectId;
    this.projectKey = projectKey;
    this.permissionSystemEnabled = permissionSystemEnabled;
    this.briledexTestsEnabled = briledexTestsEnabled;
    this.disabledIssueTypes = disabledIssueTypes;
    this.serverId = serverId;
  }

  /**
   * @return The value of the {@code jiraProjectId} attribute
   */
  @Override
  @JsonProperty("id")
  public Optional<Long> jiraProjectId() {
    return Optional.ofNullable(jiraProjectId);
  }

  /**
   * @return The value of the {@code projectKey} attribute
   */
  @Override
  @JsonProperty("key")
  public Optional<String> projectKey() {
    return Optional.ofNullable(projectKey);
  }

  /**
   * @return The value of the {@code permissionSystemEnabled} attribute
   */
  @Override
  @JsonProperty("permissionSystemEnabled")
  public Optional<Boolean> permissionSystemEnabled() {
    return Optional.ofNullable(permissionSystemEnabled);
  }

  /**
   * @return The value of the {@code briledexTestsEnabled} attribute
   */
  @Override
  @JsonProperty("briledexTestsEnabled")
  public Optional<Boolean> briledexTestsEnabled() {
    return Optional.ofNullable(briledexTestsEnabled);
  }

  /**
   * @return The value of the {@code disabledIssueTypes} attribute
   */
  @Override
  @JsonProperty("disabledIssueTypes")
  public Optional<String> disabledIssueTypes() {
    return Optional.ofNullable(disabledIssueTypes);
  }

  /**
   * @return The value of the {@code serverId} attribute
   */
  @Override
  @JsonProperty("serverId")
  public Long serverId() {
    return serverId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProjectInput#jiraProjectId() jiraProjectId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProjectInput withJiraProjectId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.jiraProjectId, newValue)) return this;
    return new ImmutableMigrationProjectInput(newValue, this.projectKey, this.permissionSystemEnabled, this.briledexTestsEnabled, this.disabledIssueTypes, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link MigrationProjectInput#jiraProjectId() jiraProjectId} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for jiraProjectId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationProjectInput withJiraProjectId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.jiraProjectId, value)) return this;
    return new ImmutableMigrationProjectInput(value, this.projectKey, this.permissionSystemEnabled, this.briledexTestsEnabled, this.disabledIssueTypes, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProjectInput#projectKey() projectKey} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for projectKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProjectInput withProjectKey(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "projectKey");
    if (Objects.equals(this.projectKey, newValue)) return this;
    return new ImmutableMigrationProjectInput(this.jiraProjectId, newValue, this.permissionSystemEnabled, this.briledexTestsEnabled, this.disabledIssueTypes, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link MigrationProjectInput#projectKey() projectKey} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for projectKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationProjectInput withProjectKey(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.projectKey, value)) return this;
    return new ImmutableMigrationProjectInput(this.jiraProjectId, value, this.permissionSystemEnabled, this.briledexTestsEnabled, this.disabledIssueTypes, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProjectInput#permissionSystemEnabled() permissionSystemEnabled} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for permissionSystemEnabled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProjectInput withPermissionSystemEnabled(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.permissionSystemEnabled, newValue)) return this;
    return new ImmutableMigrationProjectInput(this.jiraProjectId, this.projectKey, newValue, this.briledexTestsEnabled, this.disabledIssueTypes, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link MigrationProjectInput#permissionSystemEnabled() permissionSystemEnabled} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for permissionSystemEnabled
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationProjectInput withPermissionSystemEnabled(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.permissionSystemEnabled, value)) return this;
    return new ImmutableMigrationProjectInput(this.jiraProjectId, this.projectKey, value, this.briledexTestsEnabled, this.disabledIssueTypes, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProjectInput#briledexTestsEnabled() briledexTestsEnabled} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for briledexTestsEnabled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProjectInput withBriledexTestsEnabled(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.briledexTestsEnabled, newValue)) return this;
    return new ImmutableMigrationProjectInput(this.jiraProjectId, this.projectKey, this.permissionSystemEnabled, newValue, this.disabledIssueTypes, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link MigrationProjectInput#briledexTestsEnabled() briledexTestsEnabled} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for briledexTestsEnabled
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationProjectInput withBriledexTestsEnabled(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.briledexTestsEnabled, value)) return this;
    return new ImmutableMigrationProjectInput(this.jiraProjectId, this.projectKey, this.permissionSystemEnabled, value, this.disabledIssueTypes, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProjectInput#disabledIssueTypes() disabledIssueTypes} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for disabledIssueTypes
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProjectInput withDisabledIssueTypes(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "disabledIssueTypes");
    if (Objects.equals(this.disabledIssueTypes, newValue)) return this;
    return new ImmutableMigrationProjectInput(this.jiraProjectId, this.projectKey, this.permissionSystemEnabled, this.briledexTestsEnabled, newValue, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link MigrationProjectInput#disabledIssueTypes() disabledIssueTypes} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for disabledIssueTypes
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationProjectInput withDisabledIssueTypes(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.disabledIssueTypes, value)) return this;
    return new ImmutableMigrationProjectInput(this.jiraProjectId, this.projectKey, this.permissionSystemEnabled, this.briledexTestsEnabled, value, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProjectInput#serverId() serverId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as the current value, this instance is returned.</em>
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProjectInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationProjectInput(
        this.jiraProjectId,
        this.projectKey,
        this.permissionSystemEnabled,
        this.briledexTestsEnabled,
        this.disabledIssueTypes,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationProjectInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationProjectInput
        && equalTo((ImmutableMigrationProjectInput) another);
  }

  private boolean equalTo(ImmutableMigrationProjectInput another) {
    return Objects.equals(jiraProjectId, another.jiraProjectId)
        && Objects.equals(projectKey, another.projectKey)
        && Objects.equals(permissionSystemEnabled, another.permissionSystemEnabled)
        && Objects.equals(briledexTestsEnabled, another.briledexTestsEnabled)
        && Objects.equals(disabledIssueTypes, another.disabledIssueTypes)
        && serverId.equals(another.serverId);
  }

  /**
   * Computes a hash code from attributes: {@code jiraProjectId}, {@code projectKey}, {@code permissionSystemEnabled}, {@code briledexTestsEnabled}, {@code disabledIssueTypes}, {@code serverId}.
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
    h += (h << 5) + serverId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationProjectInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationProjectInput")
        .omitNullValues()
        .add("jiraProjectId", jiraProjectId)
        .add("projectKey", projectKey)
        .add("permissionSystemEnabled", permissionSystemEnabled)
        .add("briledexTestsEnabled", briledexTestsEnabled)
        .add("disabledIssueTypes", disabledIssueTypes)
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
  @Generated(from = "MigrationProjectInput", generator = "Immutables")
  static final class Json implements MigrationProjectInput {
    @Nullable Optional<Long> jiraProjectId = Optional.empty();
    @Nullable Optional<String> projectKey = Optional.empty();
    @Nullable Optional<Boolean> permissionSystemEnabled = Optional.empty();
    @Nullable Optional<Boolean> briledexTestsEnabled = Optional.empty();
    @Nullable Optional<String> disabledIssueTypes = Optional.empty();
    @Nullable Long serverId;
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
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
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
  static ImmutableMigrationProjectInput fromJson(Json json) {
    ImmutableMigrationProjectInput.Builder builder = ImmutableMigrationProjectInput.builder();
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
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationProjectInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationProjectInput instance
   */
  public static ImmutableMigrationProjectInput copyOf(MigrationProjectInput instance) {
    if (instance instanceof ImmutableMigrationProjectInput) {
      return (ImmutableMigrationProjectInput) instance;
    }
    return ImmutableMigrationProjectInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationProjectInput ImmutableMigrationProjectInput}.
   * <pre>
   * ImmutableMigrationProjectInput.builder()
   *    .jiraProjectId(long | Optional[Long]) // optional {@link MigrationProjectInput#jiraProjectId() jiraProjectId}
   *    .projectKey(String | Optional[String]) // optional {@link MigrationProjectInput#projectKey() projectKey}
   *    .permissionSystemEnabled(boolean | Optional[Boolean]) // optional {@link MigrationProjectInput#permissionSystemEnabled() permissionSystemEnabled}
   *    .briledexTestsEnabled(boolean | Optional[Boolean]) // optional {@link MigrationProjectInput#briledexTestsEnabled() briledexTestsEnabled}
   *    .disabledIssueTypes(String | Optional[String]) // optional {@link MigrationProjectInput#disabledIssueTypes() disabledIssueTypes}
   *    .serverId(Long) // required {@link MigrationProjectInput#serverId() serverId}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationProjectInput builder
   */
  public static ImmutableMigrationProjectInput.Builder builder() {
    return new ImmutableMigrationProjectInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationProjectInput ImmutableMigrationProjectInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationProjectInput", generator = "Immutables")
  @NotThreadSafe
  @JsonSerialize
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown=true)
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Long jiraProjectId;
    private @Nullable String projectKey;
    private @Nullable Boolean permissionSystemEnabled;
    private @Nullable Boolean briledexTestsEnabled;
    private @Nullable String disabledIssueTypes;
    private @Nullable Long serverId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationProjectInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(MigrationProjectInput instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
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
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof MigrationProjectInput) {
        MigrationProjectInput instance = (MigrationProjectInput) object;
        serverId(instance.serverId());
      }
      if (object instanceof ProjectInput) {
        ProjectInput instance = (ProjectInput) object;
        Optional<Boolean> briledexTestsEnabledOptional = instance.briledexTestsEnabled();
        if (briledexTestsEnabledOptional.isPresent()) {
          briledexTestsEnabled(briledexTestsEnabledOptional);
        }
        Optional<String> disabledIssueTypesOptional = instance.disabledIssueTypes();
        if (disabledIssueTypesOptional.isPresent()) {
          disabledIssueTypes(disabledIssueTypesOptional);
        }
        Optional<String> projectKeyOptional = instance.projectKey();
        if (projectKeyOptional.isPresent()) {
          projectKey(projectKeyOptional);
        }
        Optional<Long> jiraProjectIdOptional = instance.jiraProjectId();
        if (jiraProjectIdOptional.isPresent()) {
          jiraProjectId(jiraProjectIdOptional);
        }
        Optional<Boolean> permissionSystemEnabledOptional = instance.permissionSystemEnabled();
        if (permissionSystemEnabledOptional.isPresent()) {
          permissionSystemEnabled(permissionSystemEnabledOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link MigrationProjectInput#jiraProjectId() jiraProjectId} attribute.
     * @param jiraProjectId The value for jiraProjectId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder jiraProjectId(long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationProjectInput#jiraProjectId() jiraProjectId} to jiraProjectId.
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
     * Initializes the value for the {@link MigrationProjectInput#projectKey() projectKey} attribute.
     * @param projectKey The value for projectKey
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder projectKey(String projectKey) {
      this.projectKey = Objects.requireNonNull(projectKey, "projectKey");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationProjectInput#projectKey() projectKey} to projectKey.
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
     * Initializes the value for the {@link MigrationProjectInput#permissionSystemEnabled() permissionSystemEnabled} attribute.
     * @param permissionSystemEnabled The value for permissionSystemEnabled
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder permissionSystemEnabled(boolean permissionSystemEnabled) {
      this.permissionSystemEnabled = permissionSystemEnabled;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationProjectInput#permissionSystemEnabled() permissionSystemEnabled} to permissionSystemEnabled.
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
     * Initializes the value for the {@link MigrationProjectInput#briledexTestsEnabled() briledexTestsEnabled} attribute.
     * @param briledexTestsEnabled The value for briledexTestsEnabled
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder briledexTestsEnabled(boolean briledexTestsEnabled) {
      this.briledexTestsEnabled = briledexTestsEnabled;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationProjectInput#briledexTestsEnabled() briledexTestsEnabled} to briledexTestsEnabled.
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
     * Initializes the value for the {@link MigrationProjectInput#disabledIssueTypes() disabledIssueTypes} attribute.
     * @param disabledIssueTypes The value for disabledIssueTypes
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder disabledIssueTypes(String disabledIssueTypes) {
      this.disabledIssueTypes = Objects.requireNonNull(disabledIssueTypes, "disabledIssueTypes");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationProjectInput#disabledIssueTypes() disabledIssueTypes} to disabledIssueTypes.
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
     * Initializes the value for the {@link MigrationProjectInput#serverId() serverId} attribute.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("serverId")
    public final Builder serverId(Long serverId) {
      this.serverId = Objects.requireNonNull(serverId, "serverId");
      initBits &= ~INIT_BIT_SERVER_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationProjectInput ImmutableMigrationProjectInput}.
     * @return An immutable instance of MigrationProjectInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationProjectInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationProjectInput(
          jiraProjectId,
          projectKey,
          permissionSystemEnabled,
          briledexTestsEnabled,
          disabledIssueTypes,
          serverId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      return "Cannot build MigrationProjectInput, some of required attributes are not set " + attributes;
    }
  }
}
