package com.zaldaria.cloud.model.tm4j;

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

@Generated(from = "TestDataRepresentation", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableTestDataRepresentation implements TestDataRepresentation {
  private final Long id;
  private final String columnName;
  private final TestDataType type;
  private final Integer rowIndex;
  private final Integer index;
  private final Long testCaseId;
  private final @Nullable String value;
  private final @Nullable Long dataSetItemId;
  private final @Nullable Long serverId;

  private ImmutableTestDataRepresentation(
      Long id,
      String columnName,
      TestDataType type,
      Integer rowIndex,
      Integer index,
      Long testCaseId,
      @Nullable String value,
      @Nullable Long dataSetItemId,
      @Nullable Long serverId) {
    this.id = id;
    this.columnName = columnName;
    this.type = type;
    this.rowIndex = rowIndex;
    this.index = index;
    this.testCaseId = testCaseId;
    this.value = value;
    this.dataSetItemId = dataSetItemId;
    this.serverId = serverId;
  }

  /**
   * Identifier of the resource.
   * @return the id
   */
  @JsonProperty("id")
  @Override
  public Long id() {
    return id;
  }

  /**
   * Name of the column
   * @return the columnName
   */
  @JsonProperty("columnName")
  @Override
  public String columnName() {
    return columnName;
  }

  /**
   * Type of the column
   * @return the type
   */
  @JsonProperty("type")
  @Override
  public TestDataType type() {
    return type;
  }

  /**
   * Identifier of the row containing a cell with the latest test data value
   * @return the rowIndex
   */
  @JsonProperty("rowIndex")
  @Override
  public Integer rowIndex() {
    return rowIndex;
  }

  /**
   * Position of the column on the test data set table
   * @return the index
   */
  @JsonProperty("index")
  @Override
  public Integer index() {
    return index;
  }

  /**
   * The identifier of the test case linked to this specific test data.
   * @return the testCaseId
   */
  @JsonProperty("testCaseId")
  @Override
  public Long testCaseId() {
    return testCaseId;
  }

  @JsonProperty("value")
  @Override
  public Optional<String> value() {
    return Optional.ofNullable(value);
  }

  @JsonProperty("dataSetItemId")
  @Override
  public Optional<Long> dataSetItemId() {
    return Optional.ofNullable(dataSetItemId);
  }

  @JsonProperty("serverId")
  @Override
  public Optional<Long> serverId() {
    return Optional.ofNullable(serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestDataRepresentation#id() id} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestDataRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableTestDataRepresentation(
        newValue,
        this.columnName,
        this.type,
        this.rowIndex,
        this.index,
        this.testCaseId,
        this.value,
        this.dataSetItemId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestDataRepresentation#columnName() columnName} attribute.
   * An equals check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for columnName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestDataRepresentation withColumnName(String value) {
    String newValue = Objects.requireNonNull(value, "columnName");
    if (this.columnName.equals(newValue)) return this;
    return new ImmutableTestDataRepresentation(
        this.id,
        newValue,
        this.type,
        this.rowIndex,
        this.index,
        this.testCaseId,
        this.value,
        this.dataSetItemId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestDataRepresentation#type() type} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestDataRepresentation withType(TestDataType value) {
    if (this.type == value) return this;
    TestDataType newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableTestDataRepresentation(
        this.id,
        this.columnName,
        newValue,
        this.rowIndex,
        this.index,
        this.testCaseId,
        this.value,
        this.dataSetItemId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestDataRepresentation#rowIndex() rowIndex} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for rowIndex
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestDataRepresentation withRowIndex(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "rowIndex");
    if (this.rowIndex.equals(newValue)) return this;
    return new ImmutableTestDataRepresentation(
        this.id,
        this.columnName,
        this.type,
        newValue,
        this.index,
        this.testCaseId,
        this.value,
        this.dataSetItemId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestDataRepresentation#index() index} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestDataRepresentation withIndex(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableTestDataRepresentation(
        this.id,
        this.columnName,
        this.type,
        this.rowIndex,
        newValue,
        this.testCaseId,
        this.value,
        this.dataSetItemId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestDataRepresentation#testCaseId() testCaseId} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for testCaseId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestDataRepresentation withTestCaseId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testCaseId");
    if (this.testCaseId.equals(newValue)) return this;
    return new ImmutableTestDataRepresentation(
        this.id,
        this.columnName,
        this.type,
        this.rowIndex,
        this.index,
        newValue,
        this.value,
        this.dataSetItemId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestDataRepresentation#value() value} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value The value for value
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestDataRepresentation withValue(String value) {
    String newValue = Objects.requireNonNull(value, "value");
    if (Objects.equals(this.value, newValue)) return this;
    return new ImmutableTestDataRepresentation(this.id, this.columnName, this.type, this.rowIndex, this.index, this.testCaseId, newValue, this.dataSetItemId, this.serverId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestDataRepresentation#value() value} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for value
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestDataRepresentation withValue(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.value, value)) return this;
    return new ImmutableTestDataRepresentation(this.id, this.columnName, this.type, this.rowIndex, this.index, this.testCaseId, value, this.dataSetItemId, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestDataRepresentation#dataSetItemId() dataSetItemId} attribute.
   * A value strict equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value The value for dataSetItemId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestDataRepresentation withDataSetItemId(long value) {
    Long newValue = value;
    if (Objects.equals(this.dataSetItemId, newValue)) return this;
    return new ImmutableTestDataRepresentation(this.id, this.columnName, this.type, this.rowIndex, this.index, this.testCaseId, this.value, newValue, this.serverId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestDataRepresentation#dataSetItemId() dataSetItemId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for dataSetItemId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestDataRepresentation withDataSetItemId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.dataSetItemId, value)) return this;
    return new ImmutableTestDataRepresentation(this.id, this.columnName, this.type, this.rowIndex, this.index, this.testCaseId, this.value, value, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestDataRepresentation#serverId() serverId} attribute.
   * A value strict equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value The value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestDataRepresentation withServerId(long value) {
    Long newValue = value;
    if (Objects.equals(this.serverId, newValue)) return this;
    return new ImmutableTestDataRepresentation(this.id, this.columnName, this.type, this.rowIndex, this.index, this.testCaseId, this.value, this.dataSetItemId, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestDataRepresentation#serverId() serverId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestDataRepresentation withServerId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.serverId, value)) return this;
    return new ImmutableTestDataRepresentation(this.id, this.columnName, this.type, this.rowIndex, this.index, this.testCaseId, this.value, this.dataSetItemId, value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestDataRepresentation
        && equalTo((ImmutableTestDataRepresentation) another);
  }

  private boolean equalTo(ImmutableTestDataRepresentation another) {
    return id.equals(another.id)
        && columnName.equals(another.columnName)
        && type.equals(another.type)
        && rowIndex.equals(another.rowIndex)
        && index.equals(another.index)
        && testCaseId.equals(another.testCaseId)
        && Objects.equals(value, another.value)
        && Objects.equals(dataSetItemId, another.dataSetItemId)
        && Objects.equals(serverId, another.serverId);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + columnName.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + rowIndex.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + testCaseId.hashCode();
    h += (h << 5) + Objects.hashCode(value);
    h += (h << 5) + Objects.hashCode(dataSetItemId);
    h += (h << 5) + Objects.hashCode(serverId);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestDataRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("columnName", columnName)
        .add("type", type)
        .add("rowIndex", rowIndex)
        .add("index", index)
        .add("testCaseId", testCaseId)
        .add("value", value)
        .add("dataSetItemId", dataSetItemId)
        .add("serverId", serverId)
        .toString();
  }

  /**
   *
   *     Utility type to aid in defining JSON deserialization creator, that uses only constructor or factory method arguments,
   *     with optional properties for post-construction
   *
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "TestDataRepresentation", generator = "Immutables")
  static final class Json implements TestDataRepresentation {
    @Nullable Long id;
    @Nullable String columnName;
    @Nullable TestDataType type;
    @Nullable Integer rowIndex;
    @Nullable Integer index;
    @Nullable Long testCaseId;
    @Nullable Optional<String> value = Optional.empty();
    @Nullable Optional<Long> dataSetItemId = Optional.empty();
    @Nullable Optional<Long> serverId = Optional.empty();

    @JsonProperty("id")
    public void setId(Long id) {
      this.id = id;
    }

    @JsonProperty("columnName")
    public void setColumnName(String columnName) {
      this.columnName = columnName;
    }

    @JsonProperty("type")
    public void setType(TestDataType type) {
      this.type = type;
    }

    @JsonProperty("rowIndex")
    public void setRowIndex(Integer rowIndex) {
      this.rowIndex = rowIndex;
    }

    @JsonProperty("index")
    public void setIndex(Integer index) {
      this.index = index;
    }

    @JsonProperty("testCaseId")
    public void setTestCaseId(Long testCaseId) {
      this.testCaseId = testCaseId;
    }

    @JsonProperty("value")
    public void setValue(Optional<String> value) {
      this.value = value;
    }

    @JsonProperty("dataSetItemId")
    public void setDataSetItemId(Optional<Long> dataSetItemId) {
      this.dataSetItemId = dataSetItemId;
    }

    @JsonProperty("serverId")
    public void setServerId(Optional<Long> serverId) {
      this.serverId = serverId;
    }

    @Override
    public Long id() { throw new UnsupportedOperationException(); }

    @Override
    public String columnName() { throw new UnsupportedOperationException(); }

    @Override
    public TestDataType type() { throw new UnsupportedOperationException(); }

    @Override
    public Integer rowIndex() { throw new UnsupportedOperationException(); }

    @Override
    public Integer index() { throw new UnsupportedOperationException(); }

    @Override
    public Long testCaseId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> value() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> dataSetItemId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> serverId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this constructor, for use by JSON-binding only
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTestDataRepresentation fromJson(Json json) {
    Builder builder = ImmutableTestDataRepresentation.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.columnName != null) {
      builder.columnName(json.columnName);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.rowIndex != null) {
      builder.rowIndex(json.rowIndex);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.testCaseId != null) {
      builder.testCaseId(json.testCaseId);
    }
    if (json.value != null) {
      builder.value(json.value);
    }
    if (json.dataSetItemId != null) {
      builder.dataSetItemId(json.dataSetItemId);
    }
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link TestDataRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestDataRepresentation instance
   */
  public static ImmutableTestDataRepresentation copyOf(TestDataRepresentation instance) {
    if (instance instanceof ImmutableTestDataRepresentation) {
      return (ImmutableTestDataRepresentation) instance;
    }
    return ImmutableTestDataRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestDataRepresentation ImmutableTestDataRepresentation}.
   * <pre>
   * ImmutableTestDataRepresentation.builder()
   *    .id(Long) // required {@link TestDataRepresentation#id() id}
   *    .columnName(String) // required {@link TestDataRepresentation#columnName() columnName}
   *    .type(TestDataType) // required {@link TestDataRepresentation#type() type}
   *    .rowIndex(Integer) // required {@link TestDataRepresentation#rowIndex() rowIndex}
   *    .index(Integer) // required {@link TestDataRepresentation#index() index}
   *    .testCaseId(Long) // required {@link TestDataRepresentation#testCaseId() testCaseId}
   *    .value(String) // optional {@link TestDataRepresentation#value() value}
   *    .dataSetItemId(Long) // optional {@link TestDataRepresentation#dataSetItemId() dataSetItemId}
   *    .serverId(Long) // optional {@link TestDataRepresentation#serverId() serverId}
   *    .build();
   * </pre>
   * @return A new ImmutableTestDataRepresentation builder
   */
  public static ImmutableTestDataRepresentation.Builder builder() {
    return new ImmutableTestDataRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestDataRepresentation ImmutableTestDataRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "TestDataRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_COLUMN_NAME = 0x2L;
    private static final long INIT_BIT_TYPE = 0x4L;
    private static final long INIT_BIT_ROW_INDEX = 0x8L;
    private static final long INIT_BIT_INDEX = 0x10L;
    private static final long INIT_BIT_TEST_CASE_ID = 0x20L;
    private long initBits = 0x3fL;

    private @Nullable Long id;
    private @Nullable String columnName;
    private @Nullable TestDataType type;
    private @Nullable Integer rowIndex;
    private @Nullable Integer index;
    private @Nullable Long testCaseId;
    private @Nullable String value;
    private @Nullable Long dataSetItemId;
    private @Nullable Long serverId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestDataRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(TestDataRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      columnName(instance.columnName());
      type(instance.type());
      rowIndex(instance.rowIndex());
      index(instance.index());
      testCaseId(instance.testCaseId());
      Optional<String> valueOptional = instance.value();
      if (valueOptional.isPresent()) {
        value(valueOptional);
      }
      Optional<Long> dataSetItemIdOptional = instance.dataSetItemId();
      if (dataSetItemIdOptional.isPresent()) {
        dataSetItemId(dataSetItemIdOptional);
      }
      Optional<Long> serverIdOptional = instance.serverId();
      if (serverIdOptional.isPresent()) {
        serverId(serverIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link TestDataRepresentation#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue
    public final Builder id(Long id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link TestDataRepresentation#columnName() columnName} attribute.
     * @param columnName The value for columnName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("columnName")
    @CanIgnoreReturnValue
    public final Builder columnName(String columnName) {
      this.columnName = Objects.requireNonNull(columnName, "columnName");
      initBits &= ~INIT_BIT_COLUMN_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link TestDataRepresentation#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue
    public final Builder type(TestDataType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link TestDataRepresentation#rowIndex() rowIndex} attribute.
     * @param rowIndex The value for rowIndex 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("rowIndex")
    @CanIgnoreReturnValue
    public final Builder rowIndex(Integer rowIndex) {
      this.rowIndex = Objects.requireNonNull(rowIndex, "rowIndex");
      initBits &= ~INIT_BIT_ROW_INDEX;
      return this;
    }

    /**
     * Initializes the value for the {@link TestDataRepresentation#index() index} attribute.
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
     * Initializes the value for the {@link TestDataRepresentation#testCaseId() testCaseId} attribute.
     * @param testCaseId The value for testCaseId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCaseId")
    @CanIgnoreReturnValue
    public final Builder testCaseId(Long testCaseId) {
      this.testCaseId = Objects.requireNonNull(testCaseId, "testCaseId");
      initBits &= ~INIT_BIT_TEST_CASE_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link TestDataRepresentation#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      return this;
    }

    /**
     * Initializes the optional value {@link TestDataRepresentation#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue
    public final Builder value(Optional<String> value) {
      this.value = value.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TestDataRepresentation#dataSetItemId() dataSetItemId} to dataSetItemId.
     * @param dataSetItemId The value for dataSetItemId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder dataSetItemId(long dataSetItemId) {
      this.dataSetItemId = dataSetItemId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestDataRepresentation#dataSetItemId() dataSetItemId} to dataSetItemId.
     * @param dataSetItemId The value for dataSetItemId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dataSetItemId")
    @CanIgnoreReturnValue
    public final Builder dataSetItemId(Optional<Long> dataSetItemId) {
      this.dataSetItemId = dataSetItemId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TestDataRepresentation#serverId() serverId} to serverId.
     * @param serverId The value for serverId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestDataRepresentation#serverId() serverId} to serverId.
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
     * Builds a new {@link ImmutableTestDataRepresentation ImmutableTestDataRepresentation}.
     * @return An immutable instance of TestDataRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTestDataRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestDataRepresentation(
          id,
          columnName,
          type,
          rowIndex,
          index,
          testCaseId,
          value,
          dataSetItemId,
          serverId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_COLUMN_NAME) != 0) attributes.add("columnName");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_ROW_INDEX) != 0) attributes.add("rowIndex");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_TEST_CASE_ID) != 0) attributes.add("testCaseId");
      return "Cannot build TestDataRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
