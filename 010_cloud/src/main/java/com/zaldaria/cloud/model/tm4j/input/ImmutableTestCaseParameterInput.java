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
 * Immutable implementation of {@link TestCaseParameterInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTestCaseParameterInput.builder()}.
 */
@Generated(from = "TestCaseParameterInput", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableTestCaseParameterInput implements TestCaseParameterInput {
  private final Long index;
  private final String name;
  private final @Nullable String defaultValue;
  private final @Nullable Long testCaseId;
  private final @Nullable Long serverId;

  private ImmutableTestCaseParameterInput(
      Long index,
      String name,
      @Nullable String defaultValue,
      @Nullable Long testCaseId,
      @Nullable Long serverId) {
    this.index = index;
    this.name = name;
    this.defaultValue = defaultValue;
    this.testCaseId = testCaseId;
    this.serverId = serverId;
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
   * @return The value of the {@code defaultValue} attribute
   */
  @JsonProperty("defaultValue")
  @Override
  public Optional<String> defaultValue() {
    return Optional.ofNullable(defaultValue);
  }

  /**
   * @return The value of the {@code testCaseId} attribute
   */
  @JsonProperty("testCaseId")
  @Override
  public Optional<Long> testCaseId() {
    return Optional.ofNullable(testCaseId);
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
   * Copy the current immutable object by setting a value for the {@link TestCaseParameterInput#index() index} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseParameterInput withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableTestCaseParameterInput(newValue, this.name, this.defaultValue, this.testCaseId, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseParameterInput#name() name} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseParameterInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableTestCaseParameterInput(this.index, newValue, this.defaultValue, this.testCaseId, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestCaseParameterInput#defaultValue() defaultValue} attribute.
   * @param value The value for defaultValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseParameterInput withDefaultValue(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "defaultValue");
    if (Objects.equals(this.defaultValue, newValue)) return this;
    return new ImmutableTestCaseParameterInput(this.index, this.name, newValue, this.testCaseId, this.serverId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseParameterInput#defaultValue() defaultValue} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for defaultValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseParameterInput withDefaultValue(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.defaultValue, value)) return this;
    return new ImmutableTestCaseParameterInput(this.index, this.name, value, this.testCaseId, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestCaseParameterInput#testCaseId() testCaseId} attribute.
   * @param value The value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseParameterInput withTestCaseId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCaseId, newValue)) return this;
    return new ImmutableTestCaseParameterInput(this.index, this.name, this.defaultValue, newValue, this.serverId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseParameterInput#testCaseId() testCaseId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseParameterInput withTestCaseId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCaseId, value)) return this;
    return new ImmutableTestCaseParameterInput(this.index, this.name, this.defaultValue, value, this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestCaseParameterInput#serverId() serverId} attribute.
   * @param value The value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseParameterInput withServerId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.serverId, newValue)) return this;
    return new ImmutableTestCaseParameterInput(this.index, this.name, this.defaultValue, this.testCaseId, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseParameterInput#serverId() serverId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseParameterInput withServerId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.serverId, value)) return this;
    return new ImmutableTestCaseParameterInput(this.index, this.name, this.defaultValue, this.testCaseId, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestCaseParameterInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestCaseParameterInput
        && equalTo((ImmutableTestCaseParameterInput) another);
  }

  private boolean equalTo(ImmutableTestCaseParameterInput another) {
    return index.equals(another.index)
        && name.equals(another.name)
        && Objects.equals(defaultValue, another.defaultValue)
        && Objects.equals(testCaseId, another.testCaseId)
        && Objects.equals(serverId, another.serverId);
  }

  /**
   * Computes a hash code from attributes: {@code index}, {@code name}, {@code defaultValue}, {@code testCaseId}, {@code serverId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + index.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(defaultValue);
    h += (h << 5) + Objects.hashCode(testCaseId);
    h += (h << 5) + Objects.hashCode(serverId);
    return h;
  }

  /**
   * Prints the immutable value {@code TestCaseParameterInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestCaseParameterInput")
        .omitNullValues()
        .add("index", index)
        .add("name", name)
        .add("defaultValue", defaultValue)
        .add("testCaseId", testCaseId)
        .add("serverId", serverId)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "TestCaseParameterInput", generator = "Immutables")
  static final class Json implements TestCaseParameterInput {
    @Nullable Long index;
    @Nullable String name;
    @Nullable Optional<String> defaultValue = Optional.empty();
    @Nullable Optional<Long> testCaseId = Optional.empty();
    @Nullable Optional<Long> serverId = Optional.empty();
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("defaultValue")
    public void setDefaultValue(Optional<String> defaultValue) {
      this.defaultValue = defaultValue;
    }
    @JsonProperty("testCaseId")
    public void setTestCaseId(Optional<Long> testCaseId) {
      this.testCaseId = testCaseId;
    }
    @JsonProperty("serverId")
    public void setServerId(Optional<Long> serverId) {
      this.serverId = serverId;
    }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> defaultValue() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testCaseId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> serverId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this constructor, it exists for JSON binding only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTestCaseParameterInput fromJson(Json json) {
    Builder builder = ImmutableTestCaseParameterInput.builder();
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.defaultValue != null) {
      builder.defaultValue(json.defaultValue);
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
   * Creates an immutable copy of a {@link TestCaseParameterInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestCaseParameterInput instance
   */
  public static ImmutableTestCaseParameterInput copyOf(TestCaseParameterInput instance) {
    if (instance instanceof ImmutableTestCaseParameterInput) {
      return (ImmutableTestCaseParameterInput) instance;
    }
    return ImmutableTestCaseParameterInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestCaseParameterInput ImmutableTestCaseParameterInput}.
   * <pre>
   * ImmutableTestCaseParameterInput.builder()
   *    .index(Long) // required {@link TestCaseParameterInput#index() index}
   *    .name(String) // required {@link TestCaseParameterInput#name() name}
   *    .defaultValue(String) // optional {@link TestCaseParameterInput#defaultValue() defaultValue}
   *    .testCaseId(long) // optional {@link TestCaseParameterInput#testCaseId() testCaseId}
   *    .serverId(long) // optional {@link TestCaseParameterInput#serverId() serverId}
   *    .build();
   * </pre>
   * @return A new ImmutableTestCaseParameterInput builder
   */
  public static ImmutableTestCaseParameterInput.Builder builder() {
    return new ImmutableTestCaseParameterInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestCaseParameterInput ImmutableTestCaseParameterInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "TestCaseParameterInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_INDEX = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long index;
    private @Nullable String name;
    private @Nullable String defaultValue;
    private @Nullable Long testCaseId;
    private @Nullable Long serverId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * @param instance The instance from which to copy values
     * @return this {@code Builder} for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(TestCaseParameterInput instance) {
      Objects.requireNonNull(instance, "instance");
      index(instance.index());
      name(instance.name());
      Optional<String> defaultValueOptional = instance.defaultValue();
      if (defaultValueOptional.isPresent()) {
        defaultValue(defaultValueOptional);
      }
      Optional<Long> testCaseIdOptional = instance.testCaseId();
      if (testCaseIdOptional.isPresent()) {
        testCaseId(testCaseIdOptional);
      }
      Optional<Long> serverIdOptional = instance.serverId();
      if (serverIdOptional.isPresent()) {
        serverId(serverIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link TestCaseParameterInput#index() index} attribute.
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
     * Initializes the value for the {@link TestCaseParameterInput#name() name} attribute.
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
     * Initializes the optional value {@link TestCaseParameterInput#defaultValue() defaultValue} to defaultValue.
     * @param defaultValue The value for defaultValue
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder defaultValue(String defaultValue) {
      this.defaultValue = Objects.requireNonNull(defaultValue, "defaultValue");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseParameterInput#defaultValue() defaultValue} to defaultValue.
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
     * Initializes the optional value {@link TestCaseParameterInput#testCaseId() testCaseId} to testCaseId.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder testCaseId(long testCaseId) {
      this.testCaseId = testCaseId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseParameterInput#testCaseId() testCaseId} to testCaseId.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCaseId")
    @CanIgnoreReturnValue
    public final Builder testCaseId(Optional<Long> testCaseId) {
      this.testCaseId = testCaseId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseParameterInput#serverId() serverId} to serverId.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseParameterInput#serverId() serverId} to serverId.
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
     * Builds a new {@link ImmutableTestCaseParameterInput ImmutableTestCaseParameterInput}.
     * @return An immutable instance of TestCaseParameterInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTestCaseParameterInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestCaseParameterInput(index, name, defaultValue, testCaseId, serverId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build TestCaseParameterInput, some of required attributes are not set " + attributes;
    }
  }
}
