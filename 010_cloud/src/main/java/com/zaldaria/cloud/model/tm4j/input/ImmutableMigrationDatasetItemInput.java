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

/**
 * Represents item value of the test dataset records
 */
@Generated(from = "MigrationDatasetItemInput", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableMigrationDatasetItemInput implements MigrationDatasetItemInput {
  private final Long serverId;
  private final Long datasetId;
  private final Long index;
  private final String value;

  private ImmutableMigrationDatasetItemInput(Long serverId, Long datasetId, Long index, String value) {
    this.serverId = serverId;
    this.datasetId = datasetId;
    this.index = index;
    this.value = value;
  }

  /**
   * it's a reference to test server id
   */
  @JsonProperty("serverId")
  @Override
  public Long serverId() {
    return serverId;
  }

  /**
   * it's a reference to dataset id
   */
  @JsonProperty("datasetId")
  @Override
  public Long datasetId() {
    return datasetId;
  }

  /**
   * it's a reference to dataset row
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
  }

  @JsonProperty("value")
  @Override
  public String value() {
    return value;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationDatasetItemInput#serverId() serverId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationDatasetItemInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationDatasetItemInput(newValue, this.datasetId, this.index, this.value);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationDatasetItemInput#datasetId() datasetId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for datasetId (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationDatasetItemInput withDatasetId(Long value) {
    Long newValue = Objects.requireNonNull(value, "datasetId");
    if (this.datasetId.equals(newValue)) return this;
    return new ImmutableMigrationDatasetItemInput(this.serverId, newValue, this.index, this.value);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationDatasetItemInput#index() index} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationDatasetItemInput withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableMigrationDatasetItemInput(this.serverId, this.datasetId, newValue, this.value);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationDatasetItemInput#value() value} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationDatasetItemInput withValue(String value) {
    String newValue = Objects.requireNonNull(value, "value");
    if (this.value.equals(newValue)) return this;
    return new ImmutableMigrationDatasetItemInput(this.serverId, this.datasetId, this.index, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationDatasetItemInput
        && equalTo((ImmutableMigrationDatasetItemInput) another);
  }

  private boolean equalTo(ImmutableMigrationDatasetItemInput another) {
    return serverId.equals(another.serverId)
        && datasetId.equals(another.datasetId)
        && index.equals(another.index)
        && value.equals(another.value);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + datasetId.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + value.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationDatasetItemInput")
        .omitNullValues()
        .add("serverId", serverId)
        .add("datasetId", datasetId)
        .add("index", index)
        .add("value", value)
        .toString();
  }

  /**
   * JSON-bindable holder used only by the Jackson deserialization infrastructure.
   * @deprecated Do not use this type directly.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationDatasetItemInput", generator = "Immutables")
  static final class Json implements MigrationDatasetItemInput {
    @Nullable Long serverId;
    @Nullable Long datasetId;
    @Nullable Long index;
    @Nullable String value;
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("datasetId")
    public void setDatasetId(Long datasetId) {
      this.datasetId = datasetId;
    }
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("value")
    public void setValue(String value) {
      this.value = value;
    }
    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Long datasetId() { throw new UnsupportedOperationException(); }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public String value() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This is a private API for use by generated JSON mapping code only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationDatasetItemInput fromJson(Json json) {
    Builder builder = builder();
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.datasetId != null) {
      builder.datasetId(json.datasetId);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.value != null) {
      builder.value(json.value);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationDatasetItemInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationDatasetItemInput instance
   */
  public static ImmutableMigrationDatasetItemInput copyOf(MigrationDatasetItemInput instance) {
    if (instance instanceof ImmutableMigrationDatasetItemInput) {
      return (ImmutableMigrationDatasetItemInput) instance;
    }
    return ImmutableMigrationDatasetItemInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationDatasetItemInput ImmutableMigrationDatasetItemInput}.
   * <pre>
   * ImmutableMigrationDatasetItemInput.builder()
   *    .serverId(Long) // required {@link MigrationDatasetItemInput#serverId() serverId}
   *    .datasetId(Long) // required {@link MigrationDatasetItemInput#datasetId() datasetId}
   *    .index(Long) // required {@link MigrationDatasetItemInput#index() index}
   *    .value(String) // required {@link MigrationDatasetItemInput#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationDatasetItemInput builder
   */
  public static ImmutableMigrationDatasetItemInput.Builder builder() {
    return new ImmutableMigrationDatasetItemInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationDatasetItemInput ImmutableMigrationDatasetItemInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationDatasetItemInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private static final long INIT_BIT_DATASET_ID = 0x2L;
    private static final long INIT_BIT_INDEX = 0x4L;
    private static final long INIT_BIT_VALUE = 0x8L;
    private long initBits = 0xfL;

    private @Nullable Long serverId;
    private @Nullable Long datasetId;
    private @Nullable Long index;
    private @Nullable String value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationDatasetItemInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationDatasetItemInput instance) {
      Objects.requireNonNull(instance, "instance");
      serverId(instance.serverId());
      datasetId(instance.datasetId());
      index(instance.index());
      value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationDatasetItemInput#serverId() serverId} attribute.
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
     * Initializes the value for the {@link MigrationDatasetItemInput#datasetId() datasetId} attribute.
     * @param datasetId The value for datasetId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("datasetId")
    @CanIgnoreReturnValue 
    public final Builder datasetId(Long datasetId) {
      this.datasetId = Objects.requireNonNull(datasetId, "datasetId");
      initBits &= ~INIT_BIT_DATASET_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationDatasetItemInput#index() index} attribute.
     * @param index The value for index 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("index")
    @CanIgnoreReturnValue 
    public final Builder index(Long index) {
      this.index = Objects.requireNonNull(index, "index");
      initBits &= ~INIT_BIT_INDEX;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationDatasetItemInput#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue 
    public final Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationDatasetItemInput ImmutableMigrationDatasetItemInput}.
     * @return An immutable instance of MigrationDatasetItemInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationDatasetItemInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationDatasetItemInput(serverId, datasetId, index, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_DATASET_ID) != 0) attributes.add("datasetId");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build MigrationDatasetItemInput, some of required attributes are not set " + attributes;
    }
  }
}
