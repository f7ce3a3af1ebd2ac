package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.TestScriptType;
import com.fasterxml.jackson.annotation.JsonIgnore;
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
@Generated(from = "PlainTextTestScriptRepresentation", generator = "Immutables")
@Immutable
public final class ImmutablePlainTextTestScriptRepresentation implements PlainTextTestScriptRepresentation {
  private final Long id;
  private final TestScriptType type;
  private final String text;

  private ImmutablePlainTextTestScriptRepresentation(ImmutablePlainTextTestScriptRepresentation.Builder builder) {
    this.id = builder.id;
    this.text = builder.text;
    if (builder.type != null) {
      this.type = builder.type;
    } else {
      this.type = Objects.requireNonNull(PlainTextTestScriptRepresentation.super.type(), "type");
    }
  }

  private ImmutablePlainTextTestScriptRepresentation(
      Long id,
      TestScriptType type,
      String text) {
    this.id = id;
    this.type = type;
    this.text = text;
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
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @JsonIgnore
  @Override
  public TestScriptType type() {
    return type;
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
   * Copy the current immutable object by setting a value for the {@link PlainTextTestScriptRepresentation#id() id} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePlainTextTestScriptRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutablePlainTextTestScriptRepresentation(newValue, this.type, this.text);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PlainTextTestScriptRepresentation#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePlainTextTestScriptRepresentation withType(TestScriptType value) {
    if (this.type == value) return this;
    TestScriptType newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutablePlainTextTestScriptRepresentation(this.id, newValue, this.text);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PlainTextTestScriptRepresentation#text() text} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for text
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePlainTextTestScriptRepresentation withText(String value) {
    String newValue = Objects.requireNonNull(value, "text");
    if (this.text.equals(newValue)) return this;
    return new ImmutablePlainTextTestScriptRepresentation(this.id, this.type, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePlainTextTestScriptRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePlainTextTestScriptRepresentation
        && equalTo((ImmutablePlainTextTestScriptRepresentation) another);
  }

  private boolean equalTo(ImmutablePlainTextTestScriptRepresentation another) {
    return id.equals(another.id)
        && type.equals(another.type)
        && text.equals(another.text);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code type}, {@code text}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + text.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PlainTextTestScriptRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PlainTextTestScriptRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("type", type)
        .add("text", text)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link PlainTextTestScriptRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PlainTextTestScriptRepresentation instance
   */
  public static ImmutablePlainTextTestScriptRepresentation copyOf(PlainTextTestScriptRepresentation instance) {
    if (instance instanceof ImmutablePlainTextTestScriptRepresentation) {
      return (ImmutablePlainTextTestScriptRepresentation) instance;
    }
    return ImmutablePlainTextTestScriptRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePlainTextTestScriptRepresentation ImmutablePlainTextTestScriptRepresentation}.
   * <pre>
   * ImmutablePlainTextTestScriptRepresentation.builder()
   *    .id(Long) // required {@link PlainTextTestScriptRepresentation#id() id}
   *    .type(com.zaldaria.atm.cloud.database.enums.TestScriptType) // optional {@link PlainTextTestScriptRepresentation#type() type}
   *    .text(String) // required {@link PlainTextTestScriptRepresentation#text() text}
   *    .build();
   * </pre>
   * @return A new ImmutablePlainTextTestScriptRepresentation builder
   */
  public static ImmutablePlainTextTestScriptRepresentation.Builder builder() {
    return new ImmutablePlainTextTestScriptRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePlainTextTestScriptRepresentation ImmutablePlainTextTestScriptRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>Builder is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "PlainTextTestScriptRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_TEXT = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long id;
    private @Nullable TestScriptType type;
    private @Nullable String text;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestScriptRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TestScriptRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code PlainTextTestScriptRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(PlainTextTestScriptRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof TestScriptRepresentation) {
        TestScriptRepresentation instance = (TestScriptRepresentation) object;
        type(instance.type());
        id(instance.id());
      }
      if (object instanceof PlainTextTestScriptRepresentation) {
        PlainTextTestScriptRepresentation instance = (PlainTextTestScriptRepresentation) object;
        text(instance.text());
      }
    }

    /**
     * Initializes the value for the {@link PlainTextTestScriptRepresentation#id() id} attribute.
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
     * Initializes the value for the {@link PlainTextTestScriptRepresentation#type() type} attribute.
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @JsonIgnore
    @CanIgnoreReturnValue 
    public final Builder type(TestScriptType type) {
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }

    /**
     * Initializes the value for the {@link PlainTextTestScriptRepresentation#text() text} attribute.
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
     * Builds a new {@link ImmutablePlainTextTestScriptRepresentation ImmutablePlainTextTestScriptRepresentation}.
     * @return An immutable instance of PlainTextTestScriptRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutablePlainTextTestScriptRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePlainTextTestScriptRepresentation(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TEXT) != 0) attributes.add("text");
      return "Cannot build PlainTextTestScriptRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
