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

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "MigrationDatasetInput", generator = "Immutables")
@Immutable
public final class ImmutableMigrationDatasetInput
    implements MigrationDatasetInput {
  private final Long serverId;
  private final Long jiraProjectId;
  private final Long index;
  private final String name;

  private ImmutableMigrationDatasetInput(Long serverId, Long jiraProjectId, Long index, String name) {
    this.serverId = serverId;
    this.jiraProjectId = jiraProjectId;
    this.index = index;
    this.name = name;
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
   * @return The value of the {@code jiraProjectId} attribute
   */
  @JsonProperty("jiraProjectId")
  @Override
  public Long jiraProjectId() {
    return jiraProjectId;
  }

  /**
   * @return The value of the {@code index} attribute
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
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
   * Copy the current immutable object by setting a value for the {@link MigrationDatasetInput#serverId() serverId} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationDatasetInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationDatasetInput(newValue, this.jiraProjectId, this.index, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationDatasetInput#jiraProjectId() jiraProjectId} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationDatasetInput withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableMigrationDatasetInput(this.serverId, newValue, this.index, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationDatasetInput#index() index} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationDatasetInput withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableMigrationDatasetInput(this.serverId, this.jiraProjectId, newValue, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationDatasetInput#name() name} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationDatasetInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableMigrationDatasetInput(this.serverId, this.jiraProjectId, this.index, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationDatasetInput
        && equalTo((ImmutableMigrationDatasetInput) another);
  }

  private boolean equalTo(ImmutableMigrationDatasetInput another) {
    return serverId.equals(another.serverId)
        && jiraProjectId.equals(another.jiraProjectId)
        && index.equals(another.index)
        && name.equals(another.name);
  }

  /**
   * Computes a hash code from attributes: {@code serverId}, {@code jiraProjectId}, {@code index}, {@code name}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + jiraProjectId.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + name.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationDatasetInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationDatasetInput")
        .omitNullValues()
        .add("serverId", serverId)
        .add("jiraProjectId", jiraProjectId)
        .add("index", index)
        .add("name", name)
        .toString();
  }

  /**
   * Mutable holder that Jackson fills through its setters during deserialization.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationDatasetInput", generator = "Immutables")
  static final class Json implements MigrationDatasetInput {
    @Nullable Long serverId;
    @Nullable Long jiraProjectId;
    @Nullable Long index;
    @Nullable String name;
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationDatasetInput fromJson(Json json) {
    ImmutableMigrationDatasetInput.Builder builder = ImmutableMigrationDatasetInput.builder();
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationDatasetInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationDatasetInput instance
   */
  public static ImmutableMigrationDatasetInput copyOf(MigrationDatasetInput instance) {
    if (instance instanceof ImmutableMigrationDatasetInput) {
      return (ImmutableMigrationDatasetInput) instance;
    }
    return ImmutableMigrationDatasetInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationDatasetInput ImmutableMigrationDatasetInput}.
   * <pre>
   * ImmutableMigrationDatasetInput.builder()
   *    .serverId(Long) // required {@link MigrationDatasetInput#serverId() serverId}
   *    .jiraProjectId(Long) // required {@link MigrationDatasetInput#jiraProjectId() jiraProjectId}
   *    .index(Long) // required {@link MigrationDatasetInput#index() index}
   *    .name(String) // required {@link MigrationDatasetInput#name() name}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationDatasetInput builder
   */
  public static ImmutableMigrationDatasetInput.Builder builder() {
    return new ImmutableMigrationDatasetInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationDatasetInput ImmutableMigrationDatasetInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationDatasetInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x2L;
    private static final long INIT_BIT_INDEX = 0x4L;
    private static final long INIT_BIT_NAME = 0x8L;
    private long initBits = 0xfL;

    private @Nullable Long serverId;
    private @Nullable Long jiraProjectId;
    private @Nullable Long index;
    private @Nullable String name;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationDatasetInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(MigrationDatasetInput instance) {
      Objects.requireNonNull(instance, "instance");
      serverId(instance.serverId());
      jiraProjectId(instance.jiraProjectId());
      index(instance.index());
      name(instance.name());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationDatasetInput#serverId() serverId} attribute.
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
     * Initializes the value for the {@link MigrationDatasetInput#jiraProjectId() jiraProjectId} attribute.
     * @param jiraProjectId The value for jiraProjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("jiraProjectId")
    public final Builder jiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = Objects.requireNonNull(jiraProjectId, "jiraProjectId");
      initBits &= ~INIT_BIT_JIRA_PROJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationDatasetInput#index() index} attribute.
     * @param index The value for index 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("index")
    public final Builder index(Long index) {
      this.index = Objects.requireNonNull(index, "index");
      initBits &= ~INIT_BIT_INDEX;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationDatasetInput#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("name")
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationDatasetInput ImmutableMigrationDatasetInput}.
     * @return An immutable instance of MigrationDatasetInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationDatasetInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationDatasetInput(serverId, jiraProjectId, index, name);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build MigrationDatasetInput, some of required attributes are not set " + attributes;
    }
  }
}
