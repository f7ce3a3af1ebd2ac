package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.Var;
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
 * Immutable implementation of {@link I18nProperty}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableI18nProperty.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableI18nProperty.of()}.
 */
@Generated(from = "I18nProperty", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableI18nProperty implements I18nProperty {
  private final String value;

  private ImmutableI18nProperty(String value) {
    this.value = Objects.requireNonNull(value, "value");
  }

  private ImmutableI18nProperty(ImmutableI18nProperty original, String value) {
    this.value = value;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @JsonProperty("value")
  @Override
  public String value() {
    return value;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link I18nProperty#value() value} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableI18nProperty withValue(String value) {
    String newValue = Objects.requireNonNull(value, "value");
    if (this.value.equals(newValue)) return this;
    return new ImmutableI18nProperty(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableI18nProperty} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableI18nProperty
        && equalTo(0, (ImmutableI18nProperty) another);
  }

  private boolean equalTo(int synthetic, ImmutableI18nProperty another) {
    return value.equals(another.value);
  }

  /**
   * Computes a hash code from attributes: {@code value}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    @Var int h = 5381;
    h += (h << 5) + value.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code I18nProperty} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("I18nProperty")
        .omitNullValues()
        .add("value", value)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "I18nProperty", generator = "Immutables")
  @Deprecated
  @SuppressWarnings("Immutable")
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements I18nProperty {
    @Nullable String value;
    @JsonProperty("value")
    public void setValue(String value) {
      this.value = value;
    }
    @Override
    public String value() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableI18nProperty fromJson(Json json) {
    ImmutableI18nProperty.Builder builder = ImmutableI18nProperty.builder();
    if (json.value != null) {
      builder.value(json.value);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code I18nProperty} instance.
   * @param value The value for the {@code value} attribute
   * @return An immutable I18nProperty instance
   */
  public static ImmutableI18nProperty of(String value) {
    return new ImmutableI18nProperty(value);
  }

  /**
   * Creates an immutable copy of a {@link I18nProperty} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable I18nProperty instance
   */
  public static ImmutableI18nProperty copyOf(I18nProperty instance) {
    if (instance instanceof ImmutableI18nProperty) {
      return (ImmutableI18nProperty) instance;
    }
    return ImmutableI18nProperty.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableI18nProperty ImmutableI18nProperty}.
   * <pre>
   * ImmutableI18nProperty.builder()
   *    .value(String) // required {@link I18nProperty#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutableI18nProperty builder
   */
  public static ImmutableI18nProperty.Builder builder() {
    return new ImmutableI18nProperty.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableI18nProperty ImmutableI18nProperty}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "I18nProperty", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code I18nProperty} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(I18nProperty instance) {
      Objects.requireNonNull(instance, "instance");
      this.value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link I18nProperty#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableI18nProperty ImmutableI18nProperty}.
     * @return An immutable instance of I18nProperty
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableI18nProperty build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableI18nProperty(null, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build I18nProperty, some of required attributes are not set " + attributes;
    }
  }
}
