package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonProperty;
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

@Generated(from = "TestCaseParameterRepresentation", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableTestCaseParameterRepresentation implements TestCaseParameterRepresentation {
  private final Long id;
  private final Long index;
  private final String name;
  private final Long testCaseId;
  private final @Nullable String defaultValue;

  private ImmutableTestCaseParameterRepresentation(
      Long id,
      Long index,
      String name,
      Long testCaseId,
      @Nullable String defaultValue) {
    this.id = id;
    this.index = index;
    this.name = name;
    this.testCaseId = testCaseId;
    this.defaultValue = defaultValue;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public Long id() {
    return id;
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
   * @return The value of the {@code testCaseId} attribute
   */
  @JsonProperty("testCaseId")
  @Override
  public Long testCaseId() {
    return testCaseId;
  }

  /**
   * @return The value of the {@code defaultValue} attribute
   */
  @JsonProperty("defaultValue")
  @Override
  public Optional<String> defaultValue() {
    return Optional.ofNullable(defaultValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseParameterRepresentation#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseParameterRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableTestCaseParameterRepresentation(
        newValue,
        this.index,
        this.name,
        this.testCaseId,
        this.defaultValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseParameterRepresentation#index() index} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseParameterRepresentation withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableTestCaseParameterRepresentation(
        this.id,
        newValue,
        this.name,
        this.testCaseId,
        this.defaultValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseParameterRepresentation#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseParameterRepresentation withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableTestCaseParameterRepresentation(this.id, this.index, newValue, this.testCaseId, this.defaultValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseParameterRepresentation#testCaseId() testCaseId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testCaseId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseParameterRepresentation withTestCaseId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testCaseId");
    if (this.testCaseId.equals(newValue)) return this;
    return new ImmutableTestCaseParameterRepresentation(this.id, this.index, this.name, newValue, this.defaultValue);
  }

  /**
   * Copy the current immutable object with a present value for the {@link TestCaseParameterRepresentation#defaultValue() defaultValue} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for defaultValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseParameterRepresentation withDefaultValue(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "defaultValue");
    if (Objects.equals(this.defaultValue, newValue)) return this;
    return new ImmutableTestCaseParameterRepresentation(this.id, this.index, this.name, this.testCaseId, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseParameterRepresentation#defaultValue() defaultValue} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for defaultValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseParameterRepresentation withDefaultValue(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.defaultValue, value)) return this;
    return new ImmutableTestCaseParameterRepresentation(this.id, this.index, this.name, this.testCaseId, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestCaseParameterRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestCaseParameterRepresentation
        && equalTo((ImmutableTestCaseParameterRepresentation) another);
  }

  private boolean equalTo(ImmutableTestCaseParameterRepresentation another) {
    return id.equals(another.id)
        && index.equals(another.index)
        && name.equals(another.name)
        && testCaseId.equals(another.testCaseId)
        && Objects.equals(defaultValue, another.defaultValue);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code index}, {@code name}, {@code testCaseId}, {@code defaultValue}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + testCaseId.hashCode();
    h += (h << 5) + Objects.hashCode(defaultValue);
    return h;
  }

  /**
   * Prints the immutable value {@code TestCaseParameterRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestCaseParameterRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("index", index)
        .add("name", name)
        .add("testCaseId", testCaseId)
        .add("defaultValue", defaultValue)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link TestCaseParameterRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestCaseParameterRepresentation instance
   */
  public static ImmutableTestCaseParameterRepresentation copyOf(TestCaseParameterRepresentation instance) {
    if (instance instanceof ImmutableTestCaseParameterRepresentation) {
      return (ImmutableTestCaseParameterRepresentation) instance;
    }
    return ImmutableTestCaseParameterRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestCaseParameterRepresentation ImmutableTestCaseParameterRepresentation}.
   * <pre>
   * ImmutableTestCaseParameterRepresentation.builder()
   *    .id(Long) // required {@link TestCaseParameterRepresentation#id() id}
   *    .index(Long) // required {@link TestCaseParameterRepresentation#index() index}
   *    .name(String) // required {@link TestCaseParameterRepresentation#name() name}
   *    .testCaseId(Long) // required {@link TestCaseParameterRepresentation#testCaseId() testCaseId}
   *    .defaultValue(String) // optional {@link TestCaseParameterRepresentation#defaultValue() defaultValue}
   *    .build();
   * </pre>
   * @return A new ImmutableTestCaseParameterRepresentation builder
   */
  public static ImmutableTestCaseParameterRepresentation.Builder builder() {
    return new ImmutableTestCaseParameterRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestCaseParameterRepresentation ImmutableTestCaseParameterRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TestCaseParameterRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_INDEX = 0x2L;
    private static final long INIT_BIT_NAME = 0x4L;
    private static final long INIT_BIT_TEST_CASE_ID = 0x8L;
    private long initBits = 0xfL;

    private @Nullable Long id;
    private @Nullable Long index;
    private @Nullable String name;
    private @Nullable Long testCaseId;
    private @Nullable String defaultValue;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestCaseParameterRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TestCaseParameterRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      index(instance.index());
      name(instance.name());
      testCaseId(instance.testCaseId());
      Optional<String> defaultValueOptional = instance.defaultValue();
      if (defaultValueOptional.isPresent()) {
        defaultValue(defaultValueOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link TestCaseParameterRepresentation#id() id} attribute.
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
     * Initializes the value for the {@link TestCaseParameterRepresentation#index() index} attribute.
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
     * Initializes the value for the {@link TestCaseParameterRepresentation#name() name} attribute.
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
     * Initializes the value for the {@link TestCaseParameterRepresentation#testCaseId() testCaseId} attribute.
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
     * Initializes the optional value {@link TestCaseParameterRepresentation#defaultValue() defaultValue} to defaultValue.
     * @param defaultValue The value for defaultValue
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder defaultValue(String defaultValue) {
      this.defaultValue = Objects.requireNonNull(defaultValue, "defaultValue");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseParameterRepresentation#defaultValue() defaultValue} to defaultValue.
     * @param defaultValue The value for defaultValue
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("defaultValue")
    @CanIgnoreReturnValue 
    public final Builder defaultValue(Optional<String> defaultValue) {
      this.defaultValue = defaultValue.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableTestCaseParameterRepresentation ImmutableTestCaseParameterRepresentation}.
     * @return An immutable instance of TestCaseParameterRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTestCaseParameterRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestCaseParameterRepresentation(
          id,
          index,
          name,
          testCaseId,
          defaultValue);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_TEST_CASE_ID) != 0) attributes.add("testCaseId");
      return "Cannot build TestCaseParameterRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
