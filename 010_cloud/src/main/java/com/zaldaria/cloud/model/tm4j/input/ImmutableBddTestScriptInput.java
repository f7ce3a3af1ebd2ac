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

@Generated(from = "BddTestScriptInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressWarnings({"all"})
public final class ImmutableBddTestScriptInput implements BddTestScriptInput {
  private final String text;
  private final @Nullable Long id;

  private ImmutableBddTestScriptInput(String text, @Nullable Long id) {
    this.text = text;
    this.id = id;
  }

  /**
   * @return The value of the {@code text} attribute
   */
  @JsonProperty("text")
  @Override
  public String text() {
    return text;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public Optional<Long> id() {
    return Optional.ofNullable(id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BddTestScriptInput#text() text} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for text
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBddTestScriptInput withText(String value) {
    String newValue = Objects.requireNonNull(value, "text");
    if (this.text.equals(newValue)) return this;
    return new ImmutableBddTestScriptInput(newValue, this.id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BddTestScriptInput#id() id} attribute.
   * A value equality used to compare attribute values.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBddTestScriptInput withId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.id, newValue)) return this;
    return new ImmutableBddTestScriptInput(this.text, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BddTestScriptInput#id() id} attribute.
   * An equality comparison is used on unboxed optional value.
   * @param optional A value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBddTestScriptInput withId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new ImmutableBddTestScriptInput(this.text, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBddTestScriptInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBddTestScriptInput
        && equalTo((ImmutableBddTestScriptInput) another);
  }

  private boolean equalTo(ImmutableBddTestScriptInput another) {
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
   * Prints the immutable value {@code BddTestScriptInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BddTestScriptInput")
        .omitNullValues()
        .add("text", text)
        .add("id", id)
        .toString();
  }

  /**
   * @deprecated Do not use this class, for use by JSON framework only.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "BddTestScriptInput", generator = "Immutables")
  static final class Json implements BddTestScriptInput {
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
   * @deprecated Do not use this method, for use by JSON framework only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableBddTestScriptInput fromJson(Json json) {
    ImmutableBddTestScriptInput.Builder builder = ImmutableBddTestScriptInput.builder();
    if (json.text != null) {
      builder.text(json.text);
    }
    if (json.id != null) {
      builder.id(json.id);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link BddTestScriptInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BddTestScriptInput instance
   */
  public static ImmutableBddTestScriptInput copyOf(BddTestScriptInput instance) {
    if (instance instanceof ImmutableBddTestScriptInput) {
      return (ImmutableBddTestScriptInput) instance;
    }
    return ImmutableBddTestScriptInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBddTestScriptInput ImmutableBddTestScriptInput}.
   * <pre>
   * ImmutableBddTestScriptInput.builder()
   *    .text(String) // required {@link BddTestScriptInput#text() text}
   *    .id(Long) // optional {@link BddTestScriptInput#id() id}
   *    .build();
   * </pre>
   * @return A new ImmutableBddTestScriptInput builder
   */
  public static ImmutableBddTestScriptInput.Builder builder() {
    return new ImmutableBddTestScriptInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBddTestScriptInput ImmutableBddTestScriptInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "BddTestScriptInput", generator = "Immutables")
  @JsonSerialize
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TEXT = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String text;
    private @Nullable Long id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BddTestScriptInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(BddTestScriptInput instance) {
      Objects.requireNonNull(instance, "instance");
      text(instance.text());
      {
        Optional<Long> idOptional = instance.id();
        if (idOptional.isPresent()) {
          id(idOptional);
        }
      }
      return this;
    }

    /**
     * Initializes the value for the {@link BddTestScriptInput#text() text} attribute.
     * <p><em>If not set, this attribute must be present before attempting to build an instance.</em>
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
     * Initializes the value for the {@link BddTestScriptInput#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(long id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the optional value {@link BddTestScriptInput#id() id} to id.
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
     * Builds a new {@link ImmutableBddTestScriptInput ImmutableBddTestScriptInput}.
     * @return An immutable instance of BddTestScriptInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBddTestScriptInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableBddTestScriptInput(text, id);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TEXT) != 0) attributes.add("text");
      return "Cannot build BddTestScriptInput, some of required attributes are not set " + attributes;
    }
  }
}
