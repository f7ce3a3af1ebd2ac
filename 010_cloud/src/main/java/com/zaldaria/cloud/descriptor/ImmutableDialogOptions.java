package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link DialogOptions}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableDialogOptions.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "DialogOptions", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableDialogOptions
    implements DialogOptions {
  private final @Nullable Boolean chrome;
  private final @Nullable I18nProperty header;
  private final @Nullable String height;
  private final @Nullable String width;
  @Nullable
  private final DialogOptions.Size size;

  @SuppressWarnings({"unchecked", "CheckReturnValue"})
  private ImmutableDialogOptions(
      @Nullable Boolean chrome,
      @Nullable I18nProperty header,
      @Nullable String height,
      @Nullable String width,
      @Nullable DialogOptions.Size size) {
    this.chrome = chrome;
    this.header = header;
    this.height = height;
    this.width = width;
    this.size = size;
  }

  /**
   * @return The value of the {@code chrome} attribute
   */
  @JsonProperty("chrome")
  @Override
  public Optional<Boolean> chrome() {
    return Optional.ofNullable(chrome);
  }

  /**
   * @return The value of the {@code header} attribute
   */
  @JsonProperty("header")
  @Override
  public Optional<I18nProperty> header() {
    return Optional.ofNullable(header);
  }

  /**
   * @return The value of the {@code height} attribute
   */
  @JsonProperty("height")
  @Override
  public Optional<String> height() {
    return Optional.ofNullable(height);
  }

  /**
   * @return The value of the {@code width} attribute
   */
  @JsonProperty("width")
  @Override
  public Optional<String> width() {
    return Optional.ofNullable(width);
  }

  /**
   * @return The value of the {@code size} attribute
   */
  @JsonProperty("size")
  @Override
  public Optional<DialogOptions.Size> size() {
    return Optional.ofNullable(size);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link DialogOptions#chrome() chrome} attribute.
   * A value strict check is applied to prevent storing {@code null} value.
   * @param value The value for chrome
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDialogOptions withChrome(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.chrome, newValue)) return this;
    return new ImmutableDialogOptions(newValue, this.header, this.height, this.width, this.size);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link DialogOptions#chrome() chrome} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for chrome
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDialogOptions withChrome(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.chrome, value)) return this;
    return new ImmutableDialogOptions(value, this.header, this.height, this.width, this.size);
  }

  /**
   * Copy the current immutable object by setting a <i>non-null</i> value for the {@link DialogOptions#header() header} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * An exception is thrown if the provided value is {@code null}.
   * @param value A new value for header (not null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDialogOptions withHeader(I18nProperty value) {
    I18nProperty newValue = Objects.requireNonNull(value, "header");
    if (this.header == newValue) return this;
    return new ImmutableDialogOptions(this.chrome, newValue, this.height, this.width, this.size);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link DialogOptions#header() header} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for header
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDialogOptions withHeader(Optional<? extends I18nProperty> optional) {
    I18nProperty value = optional.orElse(null);
    if (this.header == value) return this;
    return new ImmutableDialogOptions(this.chrome, value, this.height, this.width, this.size);
  }

  /**
   * Copy the current immutable object by setting a <i>non-null</i> value for the {@link DialogOptions#height() height} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * An exception is thrown if the provided value is {@code null}.
   * @param value A new value for height (not null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDialogOptions withHeight(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "height");
    if (Objects.equals(this.height, newValue)) return this;
    return new ImmutableDialogOptions(this.chrome, this.header, newValue, this.width, this.size);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link DialogOptions#height() height} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for height
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDialogOptions withHeight(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.height, value)) return this;
    return new ImmutableDialogOptions(this.chrome, this.header, value, this.width, this.size);
  }

  /**
   * Copy the current immutable object by setting a <i>non-null</i> value for the {@link DialogOptions#width() width} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * An exception is thrown if the provided value is {@code null}.
   * @param value A new value for width (not null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDialogOptions withWidth(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "width");
    if (Objects.equals(this.width, newValue)) return this;
    return new ImmutableDialogOptions(this.chrome, this.header, this.height, newValue, this.size);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link DialogOptions#width() width} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for width
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDialogOptions withWidth(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.width, value)) return this;
    return new ImmutableDialogOptions(this.chrome, this.header, this.height, value, this.size);
  }

  /**
   * Copy the current immutable object by setting a <i>non-null</i> value for the {@link DialogOptions#size() size} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * An exception is thrown if the provided value is {@code null}.
   * @param value A new value for size (not null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDialogOptions withSize(DialogOptions.Size value) {
    DialogOptions.Size newValue = Objects.requireNonNull(value, "size");
    if (this.size == newValue) return this;
    return new ImmutableDialogOptions(this.chrome, this.header, this.height, this.width, newValue);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link DialogOptions#size() size} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for size
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDialogOptions withSize(Optional<? extends DialogOptions.Size> optional) {
    DialogOptions.Size value = optional.orElse(null);
    if (Objects.equals(this.size, value)) return this;
    return new ImmutableDialogOptions(this.chrome, this.header, this.height, this.width, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDialogOptions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDialogOptions
        && equalTo((ImmutableDialogOptions) another);
  }

  private boolean equalTo(ImmutableDialogOptions another) {
    return Objects.equals(chrome, another.chrome)
        && Objects.equals(header, another.header)
        && Objects.equals(height, another.height)
        && Objects.equals(width, another.width)
        && Objects.equals(size, another.size);
  }

  /**
   * Computes a hash code from attributes: {@code chrome}, {@code header}, {@code height}, {@code width}, {@code size}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(chrome);
    h += (h << 5) + Objects.hashCode(header);
    h += (h << 5) + Objects.hashCode(height);
    h += (h << 5) + Objects.hashCode(width);
    h += (h << 5) + Objects.hashCode(size);
    return h;
  }

  /**
   * Prints the immutable value {@code DialogOptions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("DialogOptions")
        .omitNullValues()
        .add("chrome", chrome)
        .add("header", header)
        .add("height", height)
        .add("width", width)
        .add("size", size)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "DialogOptions", generator = "Immutables")
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json
      implements DialogOptions {
    @Nullable Optional<Boolean> chrome = Optional.empty();
    boolean chromeIsSet;
    @Nullable Optional<I18nProperty> header = Optional.empty();
    boolean headerIsSet;
    @Nullable Optional<String> height = Optional.empty();
    boolean heightIsSet;
    @Nullable Optional<String> width = Optional.empty();
    boolean widthIsSet;
    @Nullable Optional<DialogOptions.Size> size = Optional.empty();
    boolean sizeIsSet;
    @JsonProperty("chrome")
    public void setChrome(Optional<Boolean> chrome) {
      this.chrome = chrome;
      this.chromeIsSet = true;
    }
    @JsonProperty("header")
    public void setHeader(Optional<I18nProperty> header) {
      this.header = header;
      this.headerIsSet = true;
    }
    @JsonProperty("height")
    public void setHeight(Optional<String> height) {
      this.height = height;
      this.heightIsSet = true;
    }
    @JsonProperty("width")
    public void setWidth(Optional<String> width) {
      this.width = width;
      this.widthIsSet = true;
    }
    @JsonProperty("size")
    public void setSize(Optional<DialogOptions.Size> size) {
      this.size = size;
      this.sizeIsSet = true;
    }
    @Override
    public Optional<Boolean> chrome() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<I18nProperty> header() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> height() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> width() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<DialogOptions.Size> size() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableDialogOptions fromJson(Json json) {
    ImmutableDialogOptions.Builder builder = ImmutableDialogOptions.builder();
    if (json.chromeIsSet) {
      builder.chrome(json.chrome);
    }
    if (json.headerIsSet) {
      builder.header(json.header);
    }
    if (json.heightIsSet) {
      builder.height(json.height);
    }
    if (json.widthIsSet) {
      builder.width(json.width);
    }
    if (json.sizeIsSet) {
      builder.size(json.size);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link DialogOptions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DialogOptions instance
   */
  public static ImmutableDialogOptions copyOf(DialogOptions instance) {
    if (instance instanceof ImmutableDialogOptions) {
      return (ImmutableDialogOptions) instance;
    }
    return ImmutableDialogOptions.builder()
        .chrome(instance.chrome())
        .header(instance.header())
        .height(instance.height())
        .width(instance.width())
        .size(instance.size())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDialogOptions ImmutableDialogOptions}.
   * <pre>
   * ImmutableDialogOptions.builder()
   *    .chrome(Boolean) // optional {@link DialogOptions#chrome() chrome}
   *    .header(com.zaldaria.cloud.descriptor.I18nProperty) // optional {@link DialogOptions#header() header}
   *    .height(String) // optional {@link DialogOptions#height() height}
   *    .width(String) // optional {@link DialogOptions#width() width}
   *    .size(com.zaldaria.cloud.descriptor.DialogOptions.Size) // optional {@link DialogOptions#size() size}
   *    .build();
   * </pre>
   * @return A new ImmutableDialogOptions builder
   */
  public static ImmutableDialogOptions.Builder builder() {
    return new ImmutableDialogOptions.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDialogOptions ImmutableDialogOptions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "DialogOptions", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_CHROME = 0x1L;
    private static final long OPT_BIT_HEADER = 0x2L;
    private static final long OPT_BIT_HEIGHT = 0x4L;
    private static final long OPT_BIT_WIDTH = 0x8L;
    private static final long OPT_BIT_SIZE = 0x10L;
    private long optBits;

    private @Nullable Boolean chrome;
    private @Nullable I18nProperty header;
    private @Nullable String height;
    private @Nullable String width;
    @Nullable
    private DialogOptions.Size size;

    private Builder() {
    }

    /**
     * Initializes the optional value {@link DialogOptions#chrome() chrome} to chrome.
     * @param chrome The value for chrome
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder chrome(boolean chrome) {
      checkNotIsSet(chromeIsSet(), "chrome");
      this.chrome = chrome;
      optBits |= OPT_BIT_CHROME;
      return (Builder) this;
    }

    /**
     * Initializes the optional value {@link DialogOptions#chrome() chrome} to chrome.
     * @param optional A value for chrome
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder chrome(Optional<Boolean> optional) {
      checkNotIsSet(chromeIsSet(), "chrome");
      this.chrome = optional.orElse(null);
      optBits |= OPT_BIT_CHROME;
      return (Builder) this;
    }

    private boolean chromeIsSet() {
      return (optBits & OPT_BIT_CHROME) != 0;
    }

    /**
     * Initializes the optional value {@link DialogOptions#header() header} to header.
     * @param header The value for header
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder header(I18nProperty header) {
      checkNotIsSet(headerIsSet(), "header");
      this.header = Objects.requireNonNull(header, "header");
      optBits |= OPT_BIT_HEADER;
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link DialogOptions#header() header} attribute.
     * <p>The string is wrapped with {@code ImmutableI18nProperty.of}.</p>
     * @param value The value for header
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder header(String value) {
      return header(ImmutableI18nProperty.of(value));
    }

    /**
     * Initializes the optional value {@link DialogOptions#header() header} to header.
     * @param header A value for header
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder header(Optional<? extends I18nProperty> header) {
      checkNotIsSet(headerIsSet(), "header");
      this.header = header.orElse(null);
      optBits |= OPT_BIT_HEADER;
      return (Builder) this;
    }

    private boolean headerIsSet() {
      return (optBits & OPT_BIT_HEADER) != 0;
    }

    /**
     * Initializes the optional value {@link DialogOptions#height() height} to height.
     * @param height The value for height
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder height(String height) {
      checkNotIsSet(heightIsSet(), "height");
      this.height = Objects.requireNonNull(height, "height");
      optBits |= OPT_BIT_HEIGHT;
      return (Builder) this;
    }

    /**
     * Initializes the optional value {@link DialogOptions#height() height} to height.
     * @param height A value for height
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder height(Optional<String> height) {
      checkNotIsSet(heightIsSet(), "height");
      this.height = height.orElse(null);
      optBits |= OPT_BIT_HEIGHT;
      return (Builder) this;
    }

    private boolean heightIsSet() {
      return (optBits & OPT_BIT_HEIGHT) != 0;
    }

    /**
     * Initializes the optional value {@link DialogOptions#width() width} to width.
     * @param width The value for width
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder width(String width) {
      checkNotIsSet(widthIsSet(), "width");
      this.width = Objects.requireNonNull(width, "width");
      optBits |= OPT_BIT_WIDTH;
      return (Builder) this;
    }

    /**
     * Initializes the optional value {@link DialogOptions#width() width} to width.
     * @param width A value for width
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder width(Optional<String> width) {
      checkNotIsSet(widthIsSet(), "width");
      this.width = width.orElse(null);
      optBits |= OPT_BIT_WIDTH;
      return (Builder) this;
    }

    private boolean widthIsSet() {
      return (optBits & OPT_BIT_WIDTH) != 0;
    }

    /**
     * Initializes the optional value {@link DialogOptions#size() size} to size.
     * @param size The value for size
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder size(DialogOptions.Size size) {
      checkNotIsSet(sizeIsSet(), "size");
      this.size = Objects.requireNonNull(size, "size");
      optBits |= OPT_BIT_SIZE;
      return (Builder) this;
    }

    /**
     * Initializes the optional value {@link DialogOptions#size() size} to size.
     * @param size A value for size
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder size(Optional<? extends DialogOptions.Size> size) {
      checkNotIsSet(sizeIsSet(), "size");
      this.size = size.orElse(null);
      optBits |= OPT_BIT_SIZE;
      return (Builder) this;
    }

    private boolean sizeIsSet() {
      return (optBits & OPT_BIT_SIZE) != 0;
    }

    /**
     * Builds a new {@link ImmutableDialogOptions ImmutableDialogOptions}.
     * @return An immutable instance of DialogOptions
     */
    public ImmutableDialogOptions build() {
      return new ImmutableDialogOptions(chrome, header, height, width, size);
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of DialogOptions is strict, attribute is already set: ".concat(name));
    }
  }
}
