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

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "MigrationLabelInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableMigrationLabelInput implements MigrationLabelInput {
  private final Long serverId;
  private final String name;
  private final Long jiraProjectId;

  private ImmutableMigrationLabelInput(Long serverId, String name, Long jiraProjectId) {
    this.serverId = serverId;
    this.name = name;
    this.jiraProjectId = jiraProjectId;
  }

  /**
   * @return The value of the {@code serverId} attribute
   */
  @JsonProperty("serverId")
  @Override
  public Long serverId() {
    return serverId;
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
   * @return The value of the {@code jiraProjectId} attribute
   */
  @JsonProperty("jiraProjectId")
  @Override
  public Long jiraProjectId() {
    return jiraProjectId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationLabelInput#serverId() serverId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationLabelInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationLabelInput(newValue, this.name, this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationLabelInput#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationLabelInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableMigrationLabelInput(this.serverId, newValue, this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationLabelInput#jiraProjectId() jiraProjectId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationLabelInput withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableMigrationLabelInput(this.serverId, this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationLabelInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationLabelInput
        && equalTo((ImmutableMigrationLabelInput) another);
  }

  private boolean equalTo(ImmutableMigrationLabelInput another) {
    return serverId.equals(another.serverId)
        && name.equals(another.name)
        && jiraProjectId.equals(another.jiraProjectId);
  }

  /**
   * Computes a hash code from attributes: {@code serverId}, {@code name}, {@code jiraProjectId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + jiraProjectId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationLabelInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationLabelInput")
        .omitNullValues()
        .add("serverId", serverId)
        .add("name", name)
        .add("jiraProjectId", jiraProjectId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "MigrationLabelInput", generator = "Immutables")
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Deprecated
  static final class Json implements MigrationLabelInput {
    @Nullable Long serverId;
    @Nullable String name;
    @Nullable Long jiraProjectId;
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationLabelInput fromJson(Json json) {
    ImmutableMigrationLabelInput.Builder builder = ImmutableMigrationLabelInput.builder();
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationLabelInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationLabelInput instance
   */
  public static ImmutableMigrationLabelInput copyOf(MigrationLabelInput instance) {
    if (instance instanceof ImmutableMigrationLabelInput) {
      return (ImmutableMigrationLabelInput) instance;
    }
    return ImmutableMigrationLabelInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationLabelInput ImmutableMigrationLabelInput}.
   * <pre>
   * ImmutableMigrationLabelInput.builder()
   *    .serverId(Long) // required {@link MigrationLabelInput#serverId() serverId}
   *    .name(String) // required {@link MigrationLabelInput#name() name}
   *    .jiraProjectId(Long) // required {@link MigrationLabelInput#jiraProjectId() jiraProjectId}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationLabelInput builder
   */
  public static ImmutableMigrationLabelInput.Builder builder() {
    return new ImmutableMigrationLabelInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationLabelInput ImmutableMigrationLabelInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationLabelInput", generator = "Immutables")
  @NotThreadSafe
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Long serverId;
    private @Nullable String name;
    private @Nullable Long jiraProjectId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationLabelInput} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationLabelInput instance) {
      Objects.requireNonNull(instance, "instance");
      serverId(instance.serverId());
      name(instance.name());
      jiraProjectId(instance.jiraProjectId());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationLabelInput#serverId() serverId} attribute.
     * @param serverId The value for serverId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("serverId")
    @CanIgnoreReturnValue 
    public final Builder serverId(Long serverId) {
      this.serverId = Objects.requireNonNull(serverId, "serverId");
      initBits &= ~INIT_BIT_SERVER_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationLabelInput#name() name} attribute.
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
     * Initializes the value for the {@link MigrationLabelInput#jiraProjectId() jiraProjectId} attribute.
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
     * Builds a new {@link ImmutableMigrationLabelInput ImmutableMigrationLabelInput}.
     * @return An immutable instance of MigrationLabelInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationLabelInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationLabelInput(serverId, name, jiraProjectId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      return "Cannot build MigrationLabelInput, some of required attributes are not set " + attributes;
    }
  }
}
