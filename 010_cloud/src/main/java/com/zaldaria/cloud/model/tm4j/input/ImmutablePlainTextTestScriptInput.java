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

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "PlainTextTestScriptInput", generator = "Immutables")
@CheckReturnValue
@Immutable
public final class ImmutablePlainTextTestScriptInput
    implements PlainTextTestScriptInput {
  private final String text;
  private final @Nullable Long id;

  private ImmutablePlainTextTestScriptInput(String text, @Nullable Long id) {
    this.text = text;
    this.id = id;
  }

  /**
   * @return The value of the {@code text} attribute
   */
  @JsonProperty("text") @Override
  public String text() {
    return text;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id") @Override
  public Optional<Long> id() {
    return Optional.ofNullable(id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PlainTextTestScriptInput#text() text} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for text
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePlainTextTestScriptInput withText(String value) {
    String newValue = Objects.requireNonNull(value, "text");
    if (this.text.equals(newValue)) return this;
    return new ImmutablePlainTextTestScriptInput(newValue, this.id);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link PlainTextTestScriptInput#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePlainTextTestScriptInput withId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.id, newValue)) return this;
    return new ImmutablePlainTextTestScriptInput(text, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link PlainTextTestScriptInput#id() id} attribute.
   * An empty optional clears the value.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePlainTextTestScriptInput withId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new ImmutablePlainTextTestScriptInput(text, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePlainTextTestScriptInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePlainTextTestScriptInput
        && equalTo((ImmutablePlainTextTestScriptInput) another);
  }

  private boolean equalTo(ImmutablePlainTextTestScriptInput another) {
    return text.equals(another.text)
        && Objects.equals(id, another.id);
  }

  /**
   * Computes a hash code from attributes: {@code text}, {@code id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + text.hashCode();
    h += (h << 5) + Objects.hashCode(id);
    return h;
  }

  /**
   * Prints the immutable value {@code PlainTextTestScriptInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PlainTextTestScriptInput")
        .omitNullValues()
        .add("text", text)
        .add("id", id)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "PlainTextTestScriptInput", generator = "Immutables")
  static final class Json implements PlainTextTestScriptInput {
    @Nullable String text;
    @Nullable Optional<Long> id = Optional.empty();
    @JsonProperty("text")
    public void setText(String text) {
      this.text = text;
    }
    @JsonProperty("id")
    public void setId(Optional<Long> id) {
      this.id = id;
    }
    @Override
    public String text() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> id() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutablePlainTextTestScriptInput fromJson(Json json) {
    Builder builder = ImmutablePlainTextTestScriptInput.builder();
    if (json.text != null) {
      builder.text(json.text);
    }
    if (json.id != null) {
      builder.id(json.id);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link PlainTextTestScriptInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PlainTextTestScriptInput instance
   */
  public static ImmutablePlainTextTestScriptInput copyOf(PlainTextTestScriptInput instance) {
    if (instance instanceof ImmutablePlainTextTestScriptInput) {
      return (ImmutablePlainTextTestScriptInput) instance;
    }
    return ImmutablePlainTextTestScriptInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePlainTextTestScriptInput ImmutablePlainTextTestScriptInput}.
   * <pre>
   * ImmutablePlainTextTestScriptInput.builder()
   *    .text(String) // required {@link PlainTextTestScriptInput#text() text}
   *    .id(long) // optional {@link PlainTextTestScriptInput#id() id}
   *    .build();
   * </pre>
   * @return A new ImmutablePlainTextTestScriptInput builder
   */
  public static ImmutablePlainTextTestScriptInput.Builder builder() {
    return new ImmutablePlainTextTestScriptInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePlainTextTestScriptInput ImmutablePlainTextTestScriptInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "PlainTextTestScriptInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TEXT = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String text;
    private @Nullable Long id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PlainTextTestScriptInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(PlainTextTestScriptInput instance) {
      Objects.requireNonNull(instance, "instance");
      text(instance.text());
      Optional<Long> idOptional = instance.id();
      if (idOptional.isPresent()) {
        id(idOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link PlainTextTestScriptInput#text() text} attribute.
     * @param text The value for text 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("text")
    @CanIgnoreReturnValue 
    public final Builder text(String text) {
      this.text = Objects.requireNonNull(text, "text");
      initBits &= ~INIT_BIT_TEXT;
      return this;
    }

    /**
     * Initializes the optional value {@link PlainTextTestScriptInput#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(long id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the optional value {@link PlainTextTestScriptInput#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(Optional<Long> id) {
      this.id = id.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutablePlainTextTestScriptInput ImmutablePlainTextTestScriptInput}.
     * @return An immutable instance of PlainTextTestScriptInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutablePlainTextTestScriptInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePlainTextTestScriptInput(text, id);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TEXT) != 0) attributes.add("text");
      return "Cannot build PlainTextTestScriptInput, some of required attributes are not set " + attributes;
    }
  }
}
