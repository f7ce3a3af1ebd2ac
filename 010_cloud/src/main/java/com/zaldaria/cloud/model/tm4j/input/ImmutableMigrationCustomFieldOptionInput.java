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
@Generated(from = "MigrationCustomFieldOptionInput", generator = "Immutables")
@Immutable
public final class ImmutableMigrationCustomFieldOptionInput
    implements MigrationCustomFieldOptionInput {
  private final Long serverId;
  private final Long customFieldId;
  private final Long index;
  private final Boolean archived;
  private final String name;

  private ImmutableMigrationCustomFieldOptionInput(Long serverId, Long customFieldId, Long index, Boolean archived, String name) {
    this.serverId = serverId;
    this.customFieldId = customFieldId;
    this.index = index;
    this.archived = archived;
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
   * @return The value of the {@code customFieldId} attribute
   */
  @JsonProperty("customFieldId")
  @Override
  public Long customFieldId() {
    return customFieldId;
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
   * @return The value of the {@code archived} attribute
   */
  @JsonProperty("archived")
  @Override
  public Boolean archived() {
    return archived;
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
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldOptionInput#serverId() serverId} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldOptionInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldOptionInput(newValue, this.customFieldId, this.index, this.archived, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldOptionInput#customFieldId() customFieldId} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for customFieldId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldOptionInput withCustomFieldId(Long value) {
    Long newValue = Objects.requireNonNull(value, "customFieldId");
    if (this.customFieldId.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldOptionInput(this.serverId, newValue, this.index, this.archived, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldOptionInput#index() index} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldOptionInput withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldOptionInput(this.serverId, this.customFieldId, newValue, this.archived, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldOptionInput#archived() archived} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for archived
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldOptionInput withArchived(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "archived");
    if (this.archived.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldOptionInput(this.serverId, this.customFieldId, this.index, newValue, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldOptionInput#name() name} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldOptionInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldOptionInput(this.serverId, this.customFieldId, this.index, this.archived, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationCustomFieldOptionInput
        && equalTo((ImmutableMigrationCustomFieldOptionInput) another);
  }

  private boolean equalTo(ImmutableMigrationCustomFieldOptionInput another) {
    return serverId.equals(another.serverId)
        && customFieldId.equals(another.customFieldId)
        && index.equals(another.index)
        && archived.equals(another.archived)
        && name.equals(another.name);
  }

  /**
   * Computes a hash code from attributes: {@code serverId}, {@code customFieldId}, {@code index}, {@code archived}, {@code name}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + customFieldId.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + archived.hashCode();
    h += (h << 5) + name.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationCustomFieldOptionInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationCustomFieldOptionInput")
        .omitNullValues()
        .add("serverId", serverId)
        .add("customFieldId", customFieldId)
        .add("index", index)
        .add("archived", archived)
        .add("name", name)
        .toString();
  }

  /**
   * Mutable holder that Jackson fills through its setters during deserialization.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationCustomFieldOptionInput", generator = "Immutables")
  static final class Json implements MigrationCustomFieldOptionInput {
    @Nullable Long serverId;
    @Nullable Long customFieldId;
    @Nullable Long index;
    @Nullable Boolean archived;
    @Nullable String name;
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("customFieldId")
    public void setCustomFieldId(Long customFieldId) {
      this.customFieldId = customFieldId;
    }
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("archived")
    public void setArchived(Boolean archived) {
      this.archived = archived;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Long customFieldId() { throw new UnsupportedOperationException(); }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public Boolean archived() { throw new UnsupportedOperationException(); }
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
  static ImmutableMigrationCustomFieldOptionInput fromJson(Json json) {
    ImmutableMigrationCustomFieldOptionInput.Builder builder = ImmutableMigrationCustomFieldOptionInput.builder();
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.customFieldId != null) {
      builder.customFieldId(json.customFieldId);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.archived != null) {
      builder.archived(json.archived);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationCustomFieldOptionInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationCustomFieldOptionInput instance
   */
  public static ImmutableMigrationCustomFieldOptionInput copyOf(MigrationCustomFieldOptionInput instance) {
    if (instance instanceof ImmutableMigrationCustomFieldOptionInput) {
      return (ImmutableMigrationCustomFieldOptionInput) instance;
    }
    return ImmutableMigrationCustomFieldOptionInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationCustomFieldOptionInput ImmutableMigrationCustomFieldOptionInput}.
   * <pre>
   * ImmutableMigrationCustomFieldOptionInput.builder()
   *    .serverId(Long) // required {@link MigrationCustomFieldOptionInput#serverId() serverId}
   *    .customFieldId(Long) // required {@link MigrationCustomFieldOptionInput#customFieldId() customFieldId}
   *    .index(Long) // required {@link MigrationCustomFieldOptionInput#index() index}
   *    .archived(Boolean) // required {@link MigrationCustomFieldOptionInput#archived() archived}
   *    .name(String) // required {@link MigrationCustomFieldOptionInput#name() name}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationCustomFieldOptionInput builder
   */
  public static ImmutableMigrationCustomFieldOptionInput.Builder builder() {
    return new ImmutableMigrationCustomFieldOptionInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationCustomFieldOptionInput ImmutableMigrationCustomFieldOptionInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationCustomFieldOptionInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private static final long INIT_BIT_CUSTOM_FIELD_ID = 0x2L;
    private static final long INIT_BIT_INDEX = 0x4L;
    private static final long INIT_BIT_ARCHIVED = 0x8L;
    private static final long INIT_BIT_NAME = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable Long serverId;
    private @Nullable Long customFieldId;
    private @Nullable Long index;
    private @Nullable Boolean archived;
    private @Nullable String name;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationCustomFieldOptionInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(MigrationCustomFieldOptionInput instance) {
      Objects.requireNonNull(instance, "instance");
      serverId(instance.serverId());
      customFieldId(instance.customFieldId());
      index(instance.index());
      archived(instance.archived());
      name(instance.name());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCustomFieldOptionInput#serverId() serverId} attribute.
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
     * Initializes the value for the {@link MigrationCustomFieldOptionInput#customFieldId() customFieldId} attribute.
     * @param customFieldId The value for customFieldId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("customFieldId")
    public final Builder customFieldId(Long customFieldId) {
      this.customFieldId = Objects.requireNonNull(customFieldId, "customFieldId");
      initBits &= ~INIT_BIT_CUSTOM_FIELD_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCustomFieldOptionInput#index() index} attribute.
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
     * Initializes the value for the {@link MigrationCustomFieldOptionInput#archived() archived} attribute.
     * @param archived The value for archived 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("archived")
    public final Builder archived(Boolean archived) {
      this.archived = Objects.requireNonNull(archived, "archived");
      initBits &= ~INIT_BIT_ARCHIVED;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCustomFieldOptionInput#name() name} attribute.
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
     * Builds a new {@link ImmutableMigrationCustomFieldOptionInput ImmutableMigrationCustomFieldOptionInput}.
     * @return An immutable instance of MigrationCustomFieldOptionInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationCustomFieldOptionInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationCustomFieldOptionInput(serverId, customFieldId, index, archived, name);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_CUSTOM_FIELD_ID) != 0) attributes.add("customFieldId");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_ARCHIVED) != 0) attributes.add("archived");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build MigrationCustomFieldOptionInput, some of required attributes are not set " + attributes;
    }
  }
}
