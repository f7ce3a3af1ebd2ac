package com.zaldaria.cloud.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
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
@Immutable
@Generated(from = "JiraProjectIdHeaderValue", generator = "Immutables")
public final class ImmutableJiraProjectIdHeaderValue
    implements JiraProjectIdHeaderValue {
  private final Long value;

  private ImmutableJiraProjectIdHeaderValue(Long value) {
    this.value = Objects.requireNonNull(value, "value");
  }

  private ImmutableJiraProjectIdHeaderValue(ImmutableJiraProjectIdHeaderValue original, Long value) {
    this.value = value;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @JsonProperty("value")
  @Override
  public Long value() {
    return value;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraProjectIdHeaderValue#value() value} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraProjectIdHeaderValue withValue(Long value) {
    Long newValue = Objects.requireNonNull(value, "value");
    if (this.value.equals(newValue)) return this;
    return new ImmutableJiraProjectIdHeaderValue(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraProjectIdHeaderValue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraProjectIdHeaderValue
        && equalTo((ImmutableJiraProjectIdHeaderValue) another);
  }

  private boolean equalTo(ImmutableJiraProjectIdHeaderValue another) {
    return value.equals(another.value);
  }

  /**
   * Computes a hash code from attributes: {@code value}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + value.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JiraProjectIdHeaderValue} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraProjectIdHeaderValue")
        .omitNullValues()
        .add("value", value)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "JiraProjectIdHeaderValue", generator = "Immutables")
  static final class Json
      implements JiraProjectIdHeaderValue {
    @Nullable Long value;
    @JsonProperty("value")
    public void setValue(Long value) {
      this.value = value;
    }
    @Override
    public Long value() { throw new UnsupportedOperationException(); } // signature, not implemented
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableJiraProjectIdHeaderValue fromJson(Json json) {
    Builder builder = ImmutableJiraProjectIdHeaderValue.builder();
    if (json.value != null) {
      builder.value(json.value);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code JiraProjectIdHeaderValue} instance.
   * @param value The value for the {@code value} attribute
   * @return An immutable JiraProjectIdHeaderValue instance
   */
  public static ImmutableJiraProjectIdHeaderValue of(Long value) {
    return new ImmutableJiraProjectIdHeaderValue(value);
  }

  /**
   * Creates an immutable copy of a {@link JiraProjectIdHeaderValue} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraProjectIdHeaderValue instance
   */
  public static ImmutableJiraProjectIdHeaderValue copyOf(JiraProjectIdHeaderValue instance) {
    if (instance instanceof ImmutableJiraProjectIdHeaderValue) {
      return (ImmutableJiraProjectIdHeaderValue) instance;
    }
    return ImmutableJiraProjectIdHeaderValue.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraProjectIdHeaderValue ImmutableJiraProjectIdHeaderValue}.
   * <pre>
   * ImmutableJiraProjectIdHeaderValue.builder()
   *    .value(Long) // required {@link JiraProjectIdHeaderValue#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutableJiraProjectIdHeaderValue builder
   */
  public static ImmutableJiraProjectIdHeaderValue.Builder builder() {
    return new ImmutableJiraProjectIdHeaderValue.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraProjectIdHeaderValue ImmutableJiraProjectIdHeaderValue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JiraProjectIdHeaderValue", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Long value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code JiraProjectIdHeaderValue} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(JiraProjectIdHeaderValue instance) {
      Objects.requireNonNull(instance, "instance");
      value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link JiraProjectIdHeaderValue#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder value(Long value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraProjectIdHeaderValue ImmutableJiraProjectIdHeaderValue}.
     * @return An immutable instance of JiraProjectIdHeaderValue
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableJiraProjectIdHeaderValue build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableJiraProjectIdHeaderValue(null, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build JiraProjectIdHeaderValue, some of required attributes are not set " + attributes;
    }
  }
}
