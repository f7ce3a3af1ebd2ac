package com.zaldaria.cloud.descriptor;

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

@Generated(from = "Layout", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableLayout implements Layout {
  private final String width;
  private final String height;

  private ImmutableLayout(String width, String height) {
    this.width = Objects.requireNonNull(width, "width");
    this.height = Objects.requireNonNull(height, "height");
  }

  private ImmutableLayout(ImmutableLayout original, String width, String height) {
    this.width = width;
    this.height = height;
  }

  /**
   * @return The value of the {@code width} attribute
   */
  @JsonProperty("width")
  @Override
  public String width() {
    return width;
  }

  /**
   * @return The value of the {@code height} attribute
   */
  @JsonProperty("height")
  @Override
  public String height() {
    return height;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Layout#width() width} attribute.
   * An equals check is used on attribute value to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for width
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLayout withWidth(String value) {
    String newValue = Objects.requireNonNull(value, "width");
    if (this.width.equals(newValue)) return this;
    return new ImmutableLayout(this, newValue, this.height);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Layout#height() height} attribute.
   * An equals check is used on attribute value to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for height
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLayout withHeight(String value) {
    String newValue = Objects.requireNonNull(value, "height");
    if (this.height.equals(newValue)) return this;
    return new ImmutableLayout(this, this.width, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLayout} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLayout
        && equalTo((ImmutableLayout) another);
  }

  private boolean equalTo(ImmutableLayout another) {
    return width.equals(another.width)
        && height.equals(another.height);
  }

  /**
   * Computes a hash code from attributes: {@code width}, {@code height}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + width.hashCode();
    h += (h << 5) + height.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Layout} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Layout")
        .omitNullValues()
        .add("width", width)
        .add("height", height)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "Layout", generator = "Immutables")
  static final class Json implements Layout {
    @Nullable String width;
    @Nullable String height;
    @JsonProperty("width")
    public void setWidth(String width) {
      this.width = width;
    }
    @JsonProperty("height")
    public void setHeight(String height) {
      this.height = height;
    }
    @Override
    public String width() { throw new UnsupportedOperationException(); }
    @Override
    public String height() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLayout fromJson(Json json) {
    ImmutableLayout.Builder builder = ImmutableLayout.builder();
    if (json.width != null) {
      builder.width(json.width);
    }
    if (json.height != null) {
      builder.height(json.height);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code Layout} instance.
   * @param width The value for the {@code width} attribute
   * @param height The value for the {@code height} attribute
   * @return An immutable Layout instance
   */
  public static ImmutableLayout of(String width, String height) {
    return new ImmutableLayout(width, height);
  }

  /**
   * Creates an immutable copy of a {@link Layout} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Layout instance
   */
  public static ImmutableLayout copyOf(Layout instance) {
    if (instance instanceof ImmutableLayout) {
      return (ImmutableLayout) instance;
    }
    return ImmutableLayout.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLayout ImmutableLayout}.
   * <pre>
   * ImmutableLayout.builder()
   *    .width(String) // required {@link Layout#width() width}
   *    .height(String) // required {@link Layout#height() height}
   *    .build();
   * </pre>
   * @return A new ImmutableLayout builder
   */
  public static ImmutableLayout.Builder builder() {
    return new ImmutableLayout.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLayout ImmutableLayout}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Layout", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_WIDTH = 0x1L;
    private static final long INIT_BIT_HEIGHT = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String width;
    private @Nullable String height;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Layout} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(Layout instance) {
      Objects.requireNonNull(instance, "instance");
      width(instance.width());
      height(instance.height());
      return this;
    }

    /**
     * Initializes the value for the {@link Layout#width() width} attribute.
     * @param width The value for width 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder width(String width) {
      this.width = Objects.requireNonNull(width, "width");
      initBits &= ~INIT_BIT_WIDTH;
      return this;
    }

    /**
     * Initializes the value for the {@link Layout#height() height} attribute.
     * @param height The value for height 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder height(String height) {
      this.height = Objects.requireNonNull(height, "height");
      initBits &= ~INIT_BIT_HEIGHT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLayout ImmutableLayout}.
     * @return An immutable instance of Layout
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLayout build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLayout(null, width, height);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_WIDTH) != 0) attributes.add("width");
      if ((initBits & INIT_BIT_HEIGHT) != 0) attributes.add("height");
      return "Cannot build Layout, some of required attributes are not set " + attributes;
    }
  }
}
