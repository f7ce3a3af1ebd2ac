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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "TestData", generator = "Immutables")
@Immutable
public final class ImmutableTestData implements TestData {
  private final String columnName;
  private final TestDataType type;
  private final @Nullable String value;
  private final Integer rowIndex;
  private final Integer colIndex;
  private final @Nullable Long dataSetItemId;
  private final Long testCaseId;
  private final @Nullable Long serverId;

  private ImmutableTestData(
      String columnName,
      TestDataType type,
      @Nullable String value,
      Integer rowIndex,
      Integer colIndex,
      @Nullable Long dataSetItemId,
      Long testCaseId,
      @Nullable Long serverId) {
    this.columnName = columnName;
    this.type = type;
    this.value = value;
    this.rowIndex = rowIndex;
    this.colIndex = colIndex;
    this.dataSetItemId = dataSetItemId;
    this.testCaseId = testCaseId;
    this.serverId = serverId;
  }

  /**
   * @return The value of the {@code columnName} attribute
   */
  @JsonProperty("columnName")
  @Override
  public String columnName() {
    return columnName;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public TestDataType type() {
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
   * @return The value of the {@code rowIndex} attribute
   */
  @JsonProperty("rowIndex")
  @Override
  public Integer rowIndex() {
    return rowIndex;
  }

  /**
   * @return The value of the {@code colIndex} attribute
   */
  @JsonProperty("colIndex")
  @Override
  public Integer colIndex() {
    return colIndex;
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
   * @return The value of the {@code testCaseId} attribute
   */
  @JsonProperty("testCaseId")
  @Override
  public Long testCaseId() {
    return testCaseId;
  }

  /**
   * @return The value of the {@code serverId} attribute
   */
  @JsonProperty("serverId")
  @Override
  public Optional<Long> serverId() {
    return Optional.ofNullable(serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestData#columnName() columnName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for columnName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestData withColumnName(String value) {
    String newValue = Objects.requireNonNull(value, "columnName");
    if (this.columnName.equals(newValue)) return this;
    return new ImmutableTestData(
        newValue,
        this.type,
        this.value,
        this.rowIndex,
        this.colIndex,
        this.dataSetItemId,
        this.testCaseId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestData#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestData withType(TestDataType value) {
    if (this.type == value) return this;
    TestDataType newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableTestData(
        this.columnName,
        newValue,
        this.value,
        this.rowIndex,
        this.colIndex,
        this.dataSetItemId,
        this.testCaseId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestData#value() value} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for value
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestData withValue(String value) {
    String newValue = Objects.requireNonNull(value, "value");
    if (Objects.equals(this.value, newValue)) return this;
    return new ImmutableTestData(
        this.columnName,
        this.type,
        newValue,
        this.rowIndex,
        this.colIndex,
        this.dataSetItemId,
        this.testCaseId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestData#value() value} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for value
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestData withValue(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.value, value)) return this;
    return new ImmutableTestData(
        this.columnName,
        this.type,
        value,
        this.rowIndex,
        this.colIndex,
        this.dataSetItemId,
        this.testCaseId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestData#rowIndex() rowIndex} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for rowIndex
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestData withRowIndex(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "rowIndex");
    if (this.rowIndex.equals(newValue)) return this;
    return new ImmutableTestData(
        this.columnName,
        this.type,
        this.value,
        newValue,
        this.colIndex,
        this.dataSetItemId,
        this.testCaseId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestData#colIndex() colIndex} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for colIndex
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestData withColIndex(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "colIndex");
    if (this.colIndex.equals(newValue)) return this;
    return new ImmutableTestData(
        this.columnName,
        this.type,
        this.value,
        this.rowIndex,
        newValue,
        this.dataSetItemId,
        this.testCaseId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestData#dataSetItemId() dataSetItemId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for dataSetItemId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestData withDataSetItemId(long value) {
    Long newValue = value;
    if (Objects.equals(this.dataSetItemId, newValue)) return this;
    return new ImmutableTestData(
        this.columnName,
        this.type,
        this.value,
        this.rowIndex,
        this.colIndex,
        newValue,
        this.testCaseId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestData#dataSetItemId() dataSetItemId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for dataSetItemId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestData withDataSetItemId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.dataSetItemId, value)) return this;
    return new ImmutableTestData(
        this.columnName,
        this.type,
        this.value,
        this.rowIndex,
        this.colIndex,
        value,
        this.testCaseId,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestData#testCaseId() testCaseId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testCaseId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestData withTestCaseId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testCaseId");
    if (this.testCaseId.equals(newValue)) return this;
    return new ImmutableTestData(
        this.columnName,
        this.type,
        this.value,
        this.rowIndex,
        this.colIndex,
        this.dataSetItemId,
        newValue,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestData#serverId() serverId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestData withServerId(long value) {
    Long newValue = value;
    if (Objects.equals(this.serverId, newValue)) return this;
    return new ImmutableTestData(
        this.columnName,
        this.type,
        this.value,
        this.rowIndex,
        this.colIndex,
        this.dataSetItemId,
        this.testCaseId,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestData#serverId() serverId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestData withServerId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.serverId, value)) return this;
    return new ImmutableTestData(
        this.columnName,
        this.type,
        this.value,
        this.rowIndex,
        this.colIndex,
        this.dataSetItemId,
        this.testCaseId,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestData} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestData
        && equalTo((ImmutableTestData) another);
  }

  private boolean equalTo(ImmutableTestData another) {
    return columnName.equals(another.columnName)
        && type.equals(another.type)
        && Objects.equals(value, another.value)
        && rowIndex.equals(another.rowIndex)
        && colIndex.equals(another.colIndex)
        && Objects.equals(dataSetItemId, another.dataSetItemId)
        && testCaseId.equals(another.testCaseId)
        && Objects.equals(serverId, another.serverId);
  }

  /**
   * Computes a hash code from attributes: {@code columnName}, {@code type}, {@code value}, {@code rowIndex}, {@code colIndex}, {@code dataSetItemId}, {@code testCaseId}, {@code serverId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + columnName.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + Objects.hashCode(value);
    h += (h << 5) + rowIndex.hashCode();
    h += (h << 5) + colIndex.hashCode();
    h += (h << 5) + Objects.hashCode(dataSetItemId);
    h += (h << 5) + testCaseId.hashCode();
    h += (h << 5) + Objects.hashCode(serverId);
    return h;
  }

  /**
   * Prints the immutable value {@code TestData} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestData")
        .omitNullValues()
        .add("columnName", columnName)
        .add("type", type)
        .add("value", value)
        .add("rowIndex", rowIndex)
        .add("colIndex", colIndex)
        .add("dataSetItemId", dataSetItemId)
        .add("testCaseId", testCaseId)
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
  @Generated(from = "TestData", generator = "Immutables")
  static final class Json implements TestData {
    @Nullable String columnName;
    @Nullable TestDataType type;
    @Nullable Optional<String> value = Optional.empty();
    @Nullable Integer rowIndex;
    @Nullable Integer colIndex;
    @Nullable Optional<Long> dataSetItemId = Optional.empty();
    @Nullable Long testCaseId;
    @Nullable Optional<Long> serverId = Optional.empty();

    @JsonProperty("columnName")
    public void setColumnName(String columnName) {
      this.columnName = columnName;
    }

    @JsonProperty("type")
    public void setType(TestDataType type) {
      this.type = type;
    }

    @JsonProperty("value")
    public void setValue(Optional<String> value) {
      this.value = value;
    }

    @JsonProperty("rowIndex")
    public void setRowIndex(Integer rowIndex) {
      this.rowIndex = rowIndex;
    }

    @JsonProperty("colIndex")
    public void setColIndex(Integer colIndex) {
      this.colIndex = colIndex;
    }

    @JsonProperty("dataSetItemId")
    public void setDataSetItemId(Optional<Long> dataSetItemId) {
      this.dataSetItemId = dataSetItemId;
    }

    @JsonProperty("testCaseId")
    public void setTestCaseId(Long testCaseId) {
      this.testCaseId = testCaseId;
    }

    @JsonProperty("serverId")
    public void setServerId(Optional<Long> serverId) {
      this.serverId = serverId;
    }

    @Override
    public String columnName() { throw new UnsupportedOperationException(); }

    @Override
    public TestDataType type() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> value() { throw new UnsupportedOperationException(); }

    @Override
    public Integer rowIndex() { throw new UnsupportedOperationException(); }

    @Override
    public Integer colIndex() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> dataSetItemId() { throw new UnsupportedOperationException(); }

    @Override
    public Long testCaseId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> serverId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTestData fromJson(Json json) {
    ImmutableTestData.Builder builder = ImmutableTestData.builder();
    if (json.columnName != null) {
      builder.columnName(json.columnName);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.value != null) {
      builder.value(json.value);
    }
    if (json.rowIndex != null) {
      builder.rowIndex(json.rowIndex);
    }
    if (json.colIndex != null) {
      builder.colIndex(json.colIndex);
    }
    if (json.dataSetItemId != null) {
      builder.dataSetItemId(json.dataSetItemId);
    }
    if (json.testCaseId != null) {
      builder.testCaseId(json.testCaseId);
    }
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link TestData} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestData instance
   */
  public static ImmutableTestData copyOf(TestData instance) {
    if (instance instanceof ImmutableTestData) {
      return (ImmutableTestData) instance;
    }
    return ImmutableTestData.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestData ImmutableTestData}.
   * <pre>
   * ImmutableTestData.builder()
   *    .columnName(java.lang.String) // required {@link TestData#columnName() columnName}
   *    .type(com.zaldaria.cloud.model.tm4j.TestDataType) // required {@link TestData#type() type}
   *    .value(String) // optional {@link TestData#value() value}
   *    .rowIndex(Integer) // required {@link TestData#rowIndex() rowIndex}
   *    .colIndex(Integer) // required {@link TestData#colIndex() colIndex}
   *    .dataSetItemId(Long) // optional {@link TestData#dataSetItemId() dataSetItemId}
   *    .testCaseId(Long) // required {@link TestData#testCaseId() testCaseId}
   *    .serverId(Long) // optional {@link TestData#serverId() serverId}
   *    .build();
   * </pre>
   * @return A new ImmutableTestData builder
   */
  public static ImmutableTestData.Builder builder() {
    return new ImmutableTestData.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestData ImmutableTestData}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "TestData", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_COLUMN_NAME = 0x1L;
    private static final long INIT_BIT_TYPE = 0x2L;
    private static final long INIT_BIT_ROW_INDEX = 0x4L;
    private static final long INIT_BIT_COL_INDEX = 0x8L;
    private static final long INIT_BIT_TEST_CASE_ID = 0x10L;
    private long initBits = 0x1f;

    private @Nullable String columnName;
    private @Nullable TestDataType type;
    private @Nullable String value;
    private @Nullable Integer rowIndex;
    private @Nullable Integer colIndex;
    private @Nullable Long dataSetItemId;
    private @Nullable Long testCaseId;
    private @Nullable Long serverId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestData} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(TestData instance) {
      Objects.requireNonNull(instance, "instance");
      columnName(instance.columnName());
      type(instance.type());
      Optional<String> valueOptional = instance.value();
      if (valueOptional.isPresent()) {
        value(valueOptional);
      }
      rowIndex(instance.rowIndex());
      colIndex(instance.colIndex());
      Optional<Long> dataSetItemIdOptional = instance.dataSetItemId();
      if (dataSetItemIdOptional.isPresent()) {
        dataSetItemId(dataSetItemIdOptional);
      }
      testCaseId(instance.testCaseId());
      Optional<Long> serverIdOptional = instance.serverId();
      if (serverIdOptional.isPresent()) {
        serverId(serverIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link TestData#columnName() columnName} attribute.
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
     * Initializes the value for the {@link TestData#type() type} attribute.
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
     * Initializes the optional value {@link TestData#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      return this;
    }

    /**
     * Initializes the optional value {@link TestData#value() value} to value.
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
     * Initializes the value for the {@link TestData#rowIndex() rowIndex} attribute.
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
     * Initializes the value for the {@link TestData#colIndex() colIndex} attribute.
     * @param colIndex The value for colIndex 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("colIndex")
    @CanIgnoreReturnValue
    public final Builder colIndex(Integer colIndex) {
      this.colIndex = Objects.requireNonNull(colIndex, "colIndex");
      initBits &= ~INIT_BIT_COL_INDEX;
      return this;
    }

    /**
     * Initializes the optional value {@link TestData#dataSetItemId() dataSetItemId} to dataSetItemId.
     * @param dataSetItemId The value for dataSetItemId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder dataSetItemId(long dataSetItemId) {
      this.dataSetItemId = dataSetItemId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestData#dataSetItemId() dataSetItemId} to dataSetItemId.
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
     * Initializes the value for the {@link TestData#testCaseId() testCaseId} attribute.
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
     * Initializes the optional value {@link TestData#serverId() serverId} to serverId.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestData#serverId() serverId} to serverId.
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
     * Builds a new {@link ImmutableTestData ImmutableTestData}.
     * @return An immutable instance of TestData
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTestData build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestData(
          columnName,
          type,
          value,
          rowIndex,
          colIndex,
          dataSetItemId,
          testCaseId,
          serverId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_COLUMN_NAME) != 0) attributes.add("columnName");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_ROW_INDEX) != 0) attributes.add("rowIndex");
      if ((initBits & INIT_BIT_COL_INDEX) != 0) attributes.add("colIndex");
      if ((initBits & INIT_BIT_TEST_CASE_ID) != 0) attributes.add("testCaseId");
      return "Cannot build TestData, some of required attributes are not set " + attributes;
    }
  }
}
