package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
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
 * Immutable implementation of {@link MigrationTestPlanInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableMigrationTestPlanInput.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "MigrationTestPlanInput", generator = "Immutables")
@Immutable
public final class ImmutableMigrationTestPlanInput implements MigrationTestPlanInput {
  private final Long jiraProjectId;
  private final String key;
  private final String name;
  private final @Nullable Long statusId;
  private final @Nullable String objective;
  private final @Nullable Long folderId;
  private final @Nullable String owner;
  private final @Nullable Long serverId;

  private ImmutableMigrationTestPlanInput(
      Long jiraProjectId,
      String key,
      String name,
      @Nullable Long statusId,
      @Nullable String objective,
      @Nullable Long folderId,
      @Nullable String owner,
      @Nullable Long serverId) {
    this.jiraProjectId = jiraProjectId;
    this.key = key;
    this.name = name;
    this.statusId = statusId;
    this.objective = objective;
    this.folderId = folderId;
    this.owner = owner;
    this.serverId = serverId;
  }

  @JsonProperty("jiraProjectId")
  @Override
  public Long jiraProjectId() {
    return jiraProjectId;
  }

  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("statusId")
  @Override
  public Optional<Long> statusId() {
    return Optional.ofNullable(statusId);
  }

  @JsonProperty("objective")
  @Override
  public Optional<String> objective() {
    return Optional.ofNullable(objective);
  }

  @JsonProperty("folderId")
  @Override
  public Optional<Long> folderId() {
    return Optional.ofNullable(folderId);
  }

  @JsonProperty("owner")
  @Override
  public Optional<String> owner() {
    return Optional.ofNullable(owner);
  }

  @JsonProperty("serverId")
  @Override
  public Optional<Long> serverId() {
    return Optional.ofNullable(serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestPlanInput#jiraProjectId() jiraProjectId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableMigrationTestPlanInput(
        newValue,
        this.key,
        this.name,
        this.statusId,
        this.objective,
        this.folderId,
        this.owner,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestPlanInput#key() key} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        newValue,
        this.name,
        this.statusId,
        this.objective,
        this.folderId,
        this.owner,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestPlanInput#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        this.key,
        newValue,
        this.statusId,
        this.objective,
        this.folderId,
        this.owner,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link MigrationTestPlanInput#statusId() statusId} attribute.
   * @param value The value for statusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withStatusId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.statusId, newValue)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        this.key,
        this.name,
        newValue,
        this.objective,
        this.folderId,
        this.owner,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestPlanInput#statusId() statusId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for statusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withStatusId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.statusId, value)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        this.key,
        this.name,
        value,
        this.objective,
        this.folderId,
        this.owner,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link MigrationTestPlanInput#objective() objective} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for objective
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withObjective(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "objective");
    if (Objects.equals(this.objective, newValue)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        this.key,
        this.name,
        this.statusId,
        newValue,
        this.folderId,
        this.owner,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestPlanInput#objective() objective} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for objective
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withObjective(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.objective, value)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        this.key,
        this.name,
        this.statusId,
        value,
        this.folderId,
        this.owner,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link MigrationTestPlanInput#folderId() folderId} attribute.
   * @param value The value for folderId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withFolderId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.folderId, newValue)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        this.key,
        this.name,
        this.statusId,
        this.objective,
        newValue,
        this.owner,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestPlanInput#folderId() folderId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for folderId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withFolderId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.folderId, value)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        this.key,
        this.name,
        this.statusId,
        this.objective,
        value,
        this.owner,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link MigrationTestPlanInput#owner() owner} attribute.
   * @param value The value for owner
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withOwner(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "owner");
    if (Objects.equals(this.owner, newValue)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        this.key,
        this.name,
        this.statusId,
        this.objective,
        this.folderId,
        newValue,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestPlanInput#owner() owner} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for owner
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withOwner(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.owner, value)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        this.key,
        this.name,
        this.statusId,
        this.objective,
        this.folderId,
        value,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link MigrationTestPlanInput#serverId() serverId} attribute.
   * @param value The value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withServerId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.serverId, newValue)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        this.key,
        this.name,
        this.statusId,
        this.objective,
        this.folderId,
        this.owner,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestPlanInput#serverId() serverId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestPlanInput withServerId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.serverId, value)) return this;
    return new ImmutableMigrationTestPlanInput(
        this.jiraProjectId,
        this.key,
        this.name,
        this.statusId,
        this.objective,
        this.folderId,
        this.owner,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationTestPlanInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationTestPlanInput
        && equalTo((ImmutableMigrationTestPlanInput) another);
  }

  private boolean equalTo(ImmutableMigrationTestPlanInput another) {
    return jiraProjectId.equals(another.jiraProjectId)
        && key.equals(another.key)
        && name.equals(another.name)
        && Objects.equals(statusId, another.statusId)
        && Objects.equals(objective, another.objective)
        && Objects.equals(folderId, another.folderId)
        && Objects.equals(owner, another.owner)
        && Objects.equals(serverId, another.serverId);
  }

  /**
   * Computes a hash code from attributes: {@code jiraProjectId}, {@code key}, {@code name}, {@code statusId}, {@code objective}, {@code folderId}, {@code owner}, {@code serverId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jiraProjectId.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(statusId);
    h += (h << 5) + Objects.hashCode(objective);
    h += (h << 5) + Objects.hashCode(folderId);
    h += (h << 5) + Objects.hashCode(owner);
    h += (h << 5) + Objects.hashCode(serverId);
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationTestPlanInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationTestPlanInput")
        .omitNullValues()
        .add("jiraProjectId", jiraProjectId)
        .add("key", key)
        .add("name", name)
        .add("statusId", statusId)
        .add("objective", objective)
        .add("folderId", folderId)
        .add("owner", owner)
        .add("serverId", serverId)
        .toString();
  }

  /**
   * Used by Jackson to create Json that can be deserialized using `fromJson`.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationTestPlanInput", generator = "Immutables")
  static final class Json implements MigrationTestPlanInput {
    @Nullable Long jiraProjectId;
    @Nullable String key;
    @Nullable String name;
    @Nullable Optional<Long> statusId = Optional.empty();
    @Nullable Optional<String> objective = Optional.empty();
    @Nullable Optional<Long> folderId = Optional.empty();
    @Nullable Optional<String> owner = Optional.empty();
    @Nullable Optional<Long> serverId = Optional.empty();
    
    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    
    @JsonProperty("key")
    public void setKey(String key) {
      this.key = key;
    }
    
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    
    @JsonProperty("statusId")
    public void setStatusId(Optional<Long> statusId) {
      this.statusId = statusId;
    }
    
    @JsonProperty("objective")
    public void setObjective(Optional<String> objective) {
      this.objective = objective;
    }
    
    @JsonProperty("folderId")
    public void setFolderId(Optional<Long> folderId) {
      this.folderId = folderId;
    }
    
    @JsonProperty("owner")
    public void setOwner(Optional<String> owner) {
      this.owner = owner;
    }
    
    @JsonProperty("serverId")
    public void setServerId(Optional<Long> serverId) {
      this.serverId = serverId;
    }

    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); }

    @Override
    public String key() { throw new UnsupportedOperationException(); }

    @Override
    public String name() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> statusId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> objective() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> folderId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> owner() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> serverId() { throw new UnsupportedOperationException(); }
  }

  /**
   * Used by Jackson to create an instance of {@code MigrationTestPlanInput} from Json
   * that was created by {@code Json}.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationTestPlanInput fromJson(Json json) {
    Builder builder = ImmutableMigrationTestPlanInput.builder();
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.statusId != null) {
      builder.statusId(json.statusId);
    }
    if (json.objective != null) {
      builder.objective(json.objective);
    }
    if (json.folderId != null) {
      builder.folderId(json.folderId);
    }
    if (json.owner != null) {
      builder.owner(json.owner);
    }
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationTestPlanInput} value.
   * <p><em>If the instance is already an instance of {@code ImmutableMigrationTestPlanInput}, this method will just return the same instance.</em>
   * @param instance The instance to copy, may not be {@code null}.
   * @return A copied immutable MigrationTestPlanInput instance
   */
  public static ImmutableMigrationTestPlanInput copyOf(MigrationTestPlanInput instance) {
    if (instance instanceof ImmutableMigrationTestPlanInput) {
      return (ImmutableMigrationTestPlanInput) instance;
    }
    return ImmutableMigrationTestPlanInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationTestPlanInput ImmutableMigrationTestPlanInput}.
   * <pre>
   * ImmutableMigrationTestPlanInput.builder()
   *    .jiraProjectId(Long) // required {@link MigrationTestPlanInput#jiraProjectId() jiraProjectId}
   *    .key(String) // required {@link MigrationTestPlanInput#key() key}
   *    .name(String) // required {@link MigrationTestPlanInput#name() name}
   *    .statusId(Long) // optional {@link MigrationTestPlanInput#statusId() statusId}
   *    .objective(String) // optional {@link MigrationTestPlanInput#objective() objective}
   *    .folderId(Long) // optional {@link MigrationTestPlanInput#folderId() folderId}
   *    .owner(String) // optional {@link MigrationTestPlanInput#owner() owner}
   *    .serverId(Long) // optional {@link MigrationTestPlanInput#serverId() serverId}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationTestPlanInput builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationTestPlanInput ImmutableMigrationTestPlanInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationTestPlanInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x1L;
    private static final long INIT_BIT_KEY = 0x2L;
    private static final long INIT_BIT_NAME = 0x4L;
    
    private long initBits = 0x7L;
    
    private @Nullable Long jiraProjectId;
    private @Nullable String key;
    private @Nullable String name;
    private @Nullable Long statusId;
    private @Nullable String objective;
    private @Nullable Long folderId;
    private @Nullable String owner;
    private @Nullable Long serverId;
    
    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.model.tm4j.input.MigrationTestPlanInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(MigrationTestPlanInput instance) {
      Objects.requireNonNull(instance, "instance");
      jiraProjectId(instance.jiraProjectId());
      key(instance.key());
      name(instance.name());
      Optional<Long> statusIdOptional = instance.statusId();
      if (statusIdOptional.isPresent()) {
        statusId(statusIdOptional);
      }
      Optional<String> objectiveOptional = instance.objective();
      if (objectiveOptional.isPresent()) {
        objective(objectiveOptional);
      }
      Optional<Long> folderIdOptional = instance.folderId();
      if (folderIdOptional.isPresent()) {
        folderId(folderIdOptional);
      }
      Optional<String> ownerOptional = instance.owner();
      if (ownerOptional.isPresent()) {
        owner(ownerOptional);
      }
      Optional<Long> serverIdOptional = instance.serverId();
      if (serverIdOptional.isPresent()) {
        serverId(serverIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestPlanInput#jiraProjectId() jiraProjectId} attribute.
     * @param jiraProjectId The value for jiraProjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jiraProjectId")
    @CanIgnoreReturnValue
    public final Builder jiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = Objects.requireNonNull(jiraProjectId, "jiraProjectId");
      initBits &= ~INIT_BIT_JIRA_PROJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestPlanInput#key() key} attribute.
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
     * Initializes the value for the {@link MigrationTestPlanInput#name() name} attribute.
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
     * Initializes the optional value {@link MigrationTestPlanInput#statusId() statusId} to statusId.
     * @param statusId The value for statusId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder statusId(long statusId) {
      this.statusId = statusId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestPlanInput#statusId() statusId} to statusId.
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
     * Initializes the optional value {@link MigrationTestPlanInput#objective() objective} to objective.
     * @param objective The value for objective
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder objective(String objective) {
      this.objective = Objects.requireNonNull(objective, "objective");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestPlanInput#objective() objective} to objective.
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
     * Initializes the optional value {@link MigrationTestPlanInput#folderId() folderId} to folderId.
     * @param folderId The value for folderId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder folderId(long folderId) {
      this.folderId = folderId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestPlanInput#folderId() folderId} to folderId.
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
     * Initializes the optional value {@link MigrationTestPlanInput#owner() owner} to owner.
     * @param owner The value for owner
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder owner(String owner) {
      this.owner = Objects.requireNonNull(owner, "owner");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestPlanInput#owner() owner} to owner.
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
     * Initializes the optional value {@link MigrationTestPlanInput#serverId() serverId} to serverId.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestPlanInput#serverId() serverId} to serverId.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("serverId")
    @CanIgnoreReturnValue
    public final Builder serverId(Optional<Long> serverId) {
      this.serverId = serverId.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationTestPlanInput ImmutableMigrationTestPlanInput}.
     * @return An immutable instance of MigrationTestPlanInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationTestPlanInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationTestPlanInput(
          jiraProjectId,
          key,
          name,
          statusId,
          objective,
          folderId,
          owner,
          serverId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build MigrationTestPlanInput, some of required attributes are not set " + attributes;
    }
  }
}
