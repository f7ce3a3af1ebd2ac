package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.TestDataType;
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
 * Immutable implementation of {@link TestDataInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTestDataInput.builder()}.
 */
@Generated(from = "TestDataInput", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableTestDataInput implements TestDataInput {
  private final String type;
  private final @Nullable String value;
  private final Integer index;
  private final @Nullable Long dataSetItemId;

  private ImmutableTestDataInput(
      String type,
      @Nullable String value,
      Integer index,
      @Nullable Long dataSetItemId) {
    this.type = type;
    this.value = value;
    this.index = index;
    this.dataSetItemId = dataSetItemId;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public String type() {
    return type;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @JsonProperty("value")
  @Override
  public Optional<String> value() {
    return Optional.ofNullable(value);
  }

  /**
   * @return The value of the {@code index} attribute
   */
  @JsonProperty("index")
  @Override
  public Integer index() {
    return index;
  }

  /**
   * @return The value of the {@code dataSetItemId} attribute
   */
  @JsonProperty("dataSetItemId")
  @Override
  public Optional<Long> dataSetItemId() {
    return Optional.ofNullable(dataSetItemId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestDataInput#type() type} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestDataInput withType(String value) {
    String newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableTestDataInput(newValue, this.value, this.index, this.dataSetItemId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestDataInput#value() value} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for value
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestDataInput withValue(String value) {
    String newValue = Objects.requireNonNull(value, "value");
    if (Objects.equals(this.value, newValue)) return this;
    return new ImmutableTestDataInput(this.type, newValue, this.index, this.dataSetItemId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestDataInput#value() value} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for value
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestDataInput withValue(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.value, value)) return this;
    return new ImmutableTestDataInput(this.type, value, this.index, this.dataSetItemId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestDataInput#index() index} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestDataInput withIndex(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableTestDataInput(this.type, this.value, newValue, this.dataSetItemId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestDataInput#dataSetItemId() dataSetItemId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for dataSetItemId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestDataInput withDataSetItemId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.dataSetItemId, newValue)) return this;
    return new ImmutableTestDataInput(this.type, this.value, this.index, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestDataInput#dataSetItemId() dataSetItemId} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for dataSetItemId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestDataInput withDataSetItemId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.dataSetItemId, value)) return this;
    return new ImmutableTestDataInput(this.type, this.value, this.index, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestDataInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestDataInput
        && equalTo((ImmutableTestDataInput) another);
  }

  private boolean equalTo(ImmutableTestDataInput another) {
    return type.equals(another.type)
        && Objects.equals(value, another.value)
        && index.equals(another.index)
        && Objects.equals(dataSetItemId, another.dataSetItemId);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code value}, {@code index}, {@code dataSetItemId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + Objects.hashCode(value);
    h += (h << 5) + index.hashCode();
    h += (h << 5) + Objects.hashCode(dataSetItemId);
    return h;
  }

  /**
   * Prints the immutable value {@code TestDataInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestDataInput")
        .omitNullValues()
        .add("type", type)
        .add("value", value)
        .add("index", index)
        .add("dataSetItemId", dataSetItemId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "TestDataInput", generator = "Immutables")
  static final class Json implements TestDataInput {
    @Nullable String type;
    @Nullable Optional<String> value = Optional.empty();
    @Nullable Integer index;
    @Nullable Optional<Long> dataSetItemId = Optional.empty();
    @JsonProperty("type")
    public void setType(String type) {
      this.type = type;
    }
    @JsonProperty("value")
    public void setValue(Optional<String> value) {
      this.value = value;
    }
    @JsonProperty("index")
    public void setIndex(Integer index) {
      this.index = index;
    }
    @JsonProperty("dataSetItemId")
    public void setDataSetItemId(Optional<Long> dataSetItemId) {
      this.dataSetItemId = dataSetItemId;
    }
    @Override
    public String type() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> value() { throw new UnsupportedOperationException(); }
    @Override
    public Integer index() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> dataSetItemId() { throw new UnsupportedOperationException(); }
    @Override
    public TestDataType testDataType() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTestDataInput fromJson(Json json) {
    ImmutableTestDataInput.Builder builder = ImmutableTestDataInput.builder();
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.value != null) {
      builder.value(json.value);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.dataSetItemId != null) {
      builder.dataSetItemId(json.dataSetItemId);
    }
    return builder.build();
  }

  private static final long TEST_DATA_TYPE_LAZY_INIT_BIT = 0x1L;
  private transient volatile long lazyInitBitmap;

  private transient TestDataType testDataType;

  @Override
  public TestDataType testDataType() {
    if ((lazyInitBitmap & TEST_DATA_TYPE_LAZY_INIT_BIT) == 0) {
      synchronized (this) {
        if ((lazyInitBitmap & TEST_DATA_TYPE_LAZY_INIT_BIT) == 0) {
          this.testDataType = Objects.requireNonNull(TestDataInput.super.testDataType(), "testDataType");
          lazyInitBitmap |= TEST_DATA_TYPE_LAZY_INIT_BIT;
        }
      }
    }
    return testDataType;
  }

  /**
   * Creates an immutable copy of a {@link TestDataInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestDataInput instance
   */
  public static ImmutableTestDataInput copyOf(TestDataInput instance) {
    if (instance instanceof ImmutableTestDataInput) {
      return (ImmutableTestDataInput) instance;
    }
    return ImmutableTestDataInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestDataInput ImmutableTestDataInput}.
   * <pre>
   * ImmutableTestDataInput.builder()
   *    .type(String) // required {@link TestDataInput#type() type}
   *    .value(String) // optional {@link TestDataInput#value() value}
   *    .index(Integer) // required {@link TestDataInput#index() index}
   *    .dataSetItemId(Long) // optional {@link TestDataInput#dataSetItemId() dataSetItemId}
   *    .build();
   * </pre>
   * @return A new ImmutableTestDataInput builder
   */
  public static ImmutableTestDataInput.Builder builder() {
    return new ImmutableTestDataInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestDataInput ImmutableTestDataInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TestDataInput", generator = "Immutables")
  @NotThreadSafe
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_TYPE = 0x1L;
    private static final long INIT_BIT_INDEX = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String type;
    private @Nullable String value;
    private @Nullable Integer index;
    private @Nullable Long dataSetItemId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestDataInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TestDataInput instance) {
      Objects.requireNonNull(instance, "instance");
      type(instance.type());
      Optional<String> valueOptional = instance.value();
      if (valueOptional.isPresent()) {
        value(valueOptional);
      }
      index(instance.index());
      Optional<Long> dataSetItemIdOptional = instance.dataSetItemId();
      if (dataSetItemIdOptional.isPresent()) {
        dataSetItemId(dataSetItemIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link TestDataInput#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final Builder type(String type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the optional value {@link TestDataInput#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      return this;
    }

    /**
     * Initializes the optional value {@link TestDataInput#value() value} to value.
     * @param optional A value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue 
    public final Builder value(Optional<String> optional) {
      this.value = optional.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TestDataInput#index() index} attribute.
     * @param index The value for index 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("index")
    @CanIgnoreReturnValue 
    public final Builder index(Integer index) {
      this.index = Objects.requireNonNull(index, "index");
      initBits &= ~INIT_BIT_INDEX;
      return this;
    }

    /**
     * Initializes the optional value {@link TestDataInput#dataSetItemId() dataSetItemId} to dataSetItemId.
     * @param dataSetItemId The value for dataSetItemId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder dataSetItemId(long dataSetItemId) {
      this.dataSetItemId = dataSetItemId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestDataInput#dataSetItemId() dataSetItemId} to dataSetItemId.
     * @param optional A value for dataSetItemId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dataSetItemId")
    @CanIgnoreReturnValue 
    public final Builder dataSetItemId(Optional<Long> optional) {
      this.dataSetItemId = optional.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableTestDataInput ImmutableTestDataInput}.
     * @return An immutable instance of TestDataInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTestDataInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestDataInput(type, value, index, dataSetItemId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      return "Cannot build TestDataInput, some of required attributes are not set " + attributes;
    }
  }
}
