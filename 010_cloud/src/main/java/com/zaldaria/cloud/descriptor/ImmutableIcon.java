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

@Generated(from = "Icon", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableIcon implements Icon {
  private final String url;
  private final int height;
  private final int width;

  private ImmutableIcon(String url, int height, int width) {
    this.url = Objects.requireNonNull(url, "url");
    this.height = height;
    this.width = width;
  }

  private ImmutableIcon(ImmutableIcon original, String url, int height, int width) {
    this.url = url;
    this.height = height;
    this.width = width;
  }

  /**
   * @return The value of the {@code url} attribute
   */
  @JsonProperty("url")
  @Override
  public String url() {
    return url;
  }

  /**
   * @return The value of the {@code height} attribute
   */
  @JsonProperty("height")
  @Override
  public int height() {
    return height;
  }

  /**
   * @return The value of the {@code width} attribute
   */
  @JsonProperty("width")
  @Override
  public int width() {
    return width;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Icon#url() url} attribute.
   * A value equality check is used to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIcon withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (this.url.equals(newValue)) return this;
    return new ImmutableIcon(this, newValue, this.height, this.width);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Icon#height() height} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for height
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIcon withHeight(int value) {
    if (this.height == value) return this;
    return new ImmutableIcon(this, this.url, value, this.width);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Icon#width() width} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for width
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIcon withWidth(int value) {
    if (this.width == value) return this;
    return new ImmutableIcon(this, this.url, this.height, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableIcon} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIcon
        && equalTo((ImmutableIcon) another);
  }

  private boolean equalTo(ImmutableIcon another) {
    return url.equals(another.url)
        && height == another.height
        && width == another.width;
  }

  /**
   * Computes a hash code from attributes: {@code url}, {@code height}, {@code width}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + url.hashCode();
    h += (h << 5) + height;
    h += (h << 5) + width;
    return h;
  }

  /**
   * Prints the immutable value {@code Icon} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Icon")
        .omitNullValues()
        .add("url", url)
        .add("height", height)
        .add("width", width)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "Icon", generator = "Immutables")
  static final class Json implements Icon {
    @Nullable String url;
    int height;
    boolean heightIsSet;
    int width;
    boolean widthIsSet;

    @JsonProperty("url")
    public void setUrl(String url) {
      this.url = url;
    }

    @JsonProperty("height")
    public void setHeight(int height) {
      this.height = height;
      this.heightIsSet = true;
    }

    @JsonProperty("width")
    public void setWidth(int width) {
      this.width = width;
      this.widthIsSet = true;
    }

    @Override
    public String url() { throw new UnsupportedOperationException(); }

    @Override
    public int height() { throw new UnsupportedOperationException(); }

    @Override
    public int width() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable instance of Icon
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableIcon fromJson(Json json) {
    Builder builder = (Builder) ImmutableIcon.builder();
    if (json.url != null) {
      builder.url(json.url);
    }
    if (json.heightIsSet) {
      builder.height(json.height);
    }
    if (json.widthIsSet) {
      builder.width(json.width);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Icon} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Icon instance
   */
  public static ImmutableIcon copyOf(Icon instance) {
    if (instance instanceof ImmutableIcon) {
      return (ImmutableIcon) instance;
    }
    return ImmutableIcon.builder()
        .url(instance.url())
        .height(instance.height())
        .width(instance.width())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIcon ImmutableIcon}.
   * <pre>
   * ImmutableIcon.builder()
   *    .url(String) // required {@link Icon#url() url}
   *    .height(int) // required {@link Icon#height() height}
   *    .width(int) // required {@link Icon#width() width}
   *    .build();
   * </pre>
   * @return A new ImmutableIcon builder
   */
  public static UrlBuildStage builder() {
    return new Builder();
  }

  /**
   * Creates an immutable instance of {@link Icon Icon} initialized using supplied parameters
   * @param url The value for {@link Icon#url() url}
   * @param height The value for {@link Icon#height() height}
   * @param width The value for {@link Icon#width() width}
   * @return An immutable Icon instance
   */
  public static ImmutableIcon of(String url, int height, int width) {
    return new ImmutableIcon(url, height, width);
  }

  /**
   * Builds instances of type {@link Icon Icon}.
   * Initialize attributes and then invoke {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Icon", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements UrlBuildStage, HeightBuildStage, WidthBuildStage, BuildFinal {
    private static final long INIT_BIT_URL = 0x1L;
    private static final long INIT_BIT_HEIGHT = 0x2L;
    private static final long INIT_BIT_WIDTH = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String url;
    private int height;
    private int width;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link Icon#url() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder url(String url) {
      checkNotIsSet(urlIsSet(), "url");
      this.url = Objects.requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link Icon#height() height} attribute.
     * @param height The value for height 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder height(int height) {
      checkNotIsSet(heightIsSet(), "height");
      this.height = height;
      initBits &= ~INIT_BIT_HEIGHT;
      return this;
    }

    /**
     * Initializes the value for the {@link Icon#width() width} attribute.
     * @param width The value for width 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder width(int width) {
      checkNotIsSet(widthIsSet(), "width");
      this.width = width;
      initBits &= ~INIT_BIT_WIDTH;
      return this;
    }

    /**
     * Builds a new {@link ImmutableIcon ImmutableIcon}.
     * @return An immutable instance of Icon
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableIcon build() {
      checkRequiredAttributes();
      return new ImmutableIcon(null, url, height, width);
    }

    private boolean urlIsSet() {
      return (initBits & INIT_BIT_URL) == 0;
    }

    private boolean heightIsSet() {
      return (initBits & INIT_BIT_HEIGHT) == 0;
    }

    private boolean widthIsSet() {
      return (initBits & INIT_BIT_WIDTH) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of Icon is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!urlIsSet()) attributes.add("url");
      if (!heightIsSet()) attributes.add("height");
      if (!widthIsSet()) attributes.add("width");
      return "Cannot build Icon, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Builds instances of type {@link Icon Icon}.
   * Stepwise initialization of builder instance, through staged builders,
   * enforces the rule that all required attributes have to be set before the {@code build()}
   * method could be invoked to materialize an immutable instance.
   * <p><em><b>Note:</b> {@code ImmutableIcon.Builder} is not thread-safe and
   * generally must not be stored in a fields or collections,
   * but used immediately to create instance or sequence of instances.</em>
   */
  @Generated(from = "Icon", generator = "Immutables")
  public interface UrlBuildStage {
    /**
     * Initializes the value for the {@link Icon#url() url} attribute.
     * @param url The value for url 
     * @return Next stage instance to continue build chain
     */
    HeightBuildStage url(String url);
  }

  /**
   * Builds instances of type {@link Icon Icon}.
   * Stepwise initialization of builder instance, through staged builders,
   * enforces the rule that all required attributes have to be set before the {@code build()}
   * method could be invoked to materialize an immutable instance.
   * <p><em><b>Note:</b> {@code ImmutableIcon.Builder} is not thread-safe and
   * generally must not be stored in a fields or collections,
   * but used immediately to create instance or sequence of instances.</em>
   */
  @Generated(from = "Icon", generator = "Immutables")
  public interface HeightBuildStage {
    /**
     * Initializes the value for the {@link Icon#height() height} attribute.
     * @param height The value for height 
     * @return Next stage instance to continue build chain
     */
    WidthBuildStage height(int height);
  }

  /**
   * Builds instances of type {@link Icon Icon}.
   * Stepwise initialization of builder instance, through staged builders,
   * enforces the rule that all required attributes have to be set before the {@code build()}
   * method could be invoked to materialize an immutable instance.
   * <p><em><b>Note:</b> {@code ImmutableIcon.Builder} is not thread-safe and
   * generally must not be stored in a fields or collections,
   * but used immediately to create instance or sequence of instances.</em>
   */
  @Generated(from = "Icon", generator = "Immutables")
  public interface WidthBuildStage {
    /**
     * Initializes the value for the {@link Icon#width() width} attribute.
     * @param width The value for width 
     * @return A final builder stage allows to complete object construction with {@code build()} method
     */
    BuildFinal width(int width);
  }

  /**
   * Builds instances of type {@link Icon Icon}.
   * This is final stage of object construction.
   */
  @Generated(from = "Icon", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Builds a new {@link ImmutableIcon ImmutableIcon}.
     * @return An immutable instance of Icon
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableIcon build();
  }
}
