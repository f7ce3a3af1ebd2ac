package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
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

/**
 * Immutable implementation of {@link Dialog}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableDialog.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "Dialog", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableDialog
    implements Dialog {
  private final String url;
  private final String key;
  private final @Nullable DialogOptions options;

  @SuppressWarnings({"unchecked", "CheckReturnValue"})
  private ImmutableDialog(
      String url,
      String key,
      @Nullable DialogOptions options) {
    this.url = url;
    this.key = key;
    this.options = options;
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
   * @return The value of the {@code key} attribute
   */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  /**
   * @return The value of the {@code options} attribute
   */
  @JsonProperty("options")
  @Override
  public Optional<DialogOptions> options() {
    return Optional.ofNullable(options);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Dialog#url() url} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDialog withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (this.url.equals(newValue)) return this;
    return new ImmutableDialog(newValue, this.key, this.options);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Dialog#key() key} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDialog withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableDialog(this.url, newValue, this.options);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link Dialog#options() options} attribute.
   * @param value The value for options
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDialog withOptions(DialogOptions value) {
    DialogOptions newValue = Objects.requireNonNull(value, "options");
    if (this.options == newValue) return this;
    return new ImmutableDialog(this.url, this.key, newValue);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link Dialog#options() options} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for options
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDialog withOptions(Optional<? extends DialogOptions> optional) {
    DialogOptions value = optional.orElse(null);
    if (this.options == value) return this;
    return new ImmutableDialog(this.url, this.key, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDialog} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDialog
        && equalTo((ImmutableDialog) another);
  }

  private boolean equalTo(ImmutableDialog another) {
    return url.equals(another.url)
        && key.equals(another.key)
        && Objects.equals(options, another.options);
  }

  /**
   * Computes a hash code from attributes: {@code url}, {@code key}, {@code options}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + url.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + Objects.hashCode(options);
    return h;
  }

  /**
   * Prints the immutable value {@code Dialog} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Dialog")
        .omitNullValues()
        .add("url", url)
        .add("key", key)
        .add("options", options)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "Dialog", generator = "Immutables")
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json
      implements Dialog {
    @Nullable String url;
    @Nullable String key;
    @Nullable Optional<DialogOptions> options = Optional.empty();
    boolean optionsIsSet;
    @JsonProperty("url")
    public void setUrl(String url) {
      this.url = url;
    }
    @JsonProperty("key")
    public void setKey(String key) {
      this.key = key;
    }
    @JsonProperty("options")
    public void setOptions(Optional<DialogOptions> options) {
      this.options = options;
      this.optionsIsSet = true;
    }
    @Override
    public String url() { throw new UnsupportedOperationException(); }
    @Override
    public String key() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<DialogOptions> options() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableDialog fromJson(Json json) {
    ImmutableDialog.Builder builder = (ImmutableDialog.Builder) ImmutableDialog.builder();
    if (json.url != null) {
      builder.url(json.url);
    }
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.optionsIsSet) {
      builder.options(json.options);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Dialog} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Dialog instance
   */
  public static ImmutableDialog copyOf(Dialog instance) {
    if (instance instanceof ImmutableDialog) {
      return (ImmutableDialog) instance;
    }
    return ((ImmutableDialog.Builder) ImmutableDialog.builder())
        .url(instance.url())
        .key(instance.key())
        .options(instance.options())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDialog ImmutableDialog}.
   * <pre>
   * ImmutableDialog.builder()
   *    .url(String) // required {@link Dialog#url() url}
   *    .key(String) // required {@link Dialog#key() key}
   *    .options(com.zaldaria.cloud.descriptor.DialogOptions) // optional {@link Dialog#options() options}
   *    .build();
   * </pre>
   * @return A new ImmutableDialog builder
   */
  public static ImmutableDialog.UrlBuildStage builder() {
    return new ImmutableDialog.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDialog ImmutableDialog}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Dialog", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements UrlBuildStage, KeyBuildStage, BuildFinal {
    private static final long INIT_BIT_URL = 0x1L;
    private static final long INIT_BIT_KEY = 0x2L;
    private static final long OPT_BIT_OPTIONS = 0x1L;
    private long initBits = 0x3L;
    private long optBits;

    private @Nullable String url;
    private @Nullable String key;
    private @Nullable DialogOptions options;

    private Builder() {
    }

    private boolean optionsIsSet() {
      return (optBits & OPT_BIT_OPTIONS) != 0;
    }

    /**
     * Initializes the value for the {@link Dialog#url() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder url(String url) {
      checkNotIsSet(urlIsSet(), "url");
      this.url = Objects.requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return (Builder) this;
    }

    private boolean urlIsSet() {
      return (initBits & INIT_BIT_URL) == 0;
    }

    /**
     * Initializes the value for the {@link Dialog#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder key(String key) {
      checkNotIsSet(keyIsSet(), "key");
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return (Builder) this;
    }

    private boolean keyIsSet() {
      return (initBits & INIT_BIT_KEY) == 0;
    }

    /**
     * Initializes the optional value {@link Dialog#options() options} to options.
     * @param options The value for options
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder options(DialogOptions options) {
      checkNotIsSet(optionsIsSet(), "options");
      this.options = Objects.requireNonNull(options, "options");
      optBits |= OPT_BIT_OPTIONS;
      return (Builder) this;
    }

    /**
     * Initializes the optional value {@link Dialog#options() options} to options.
     * @param optional A value for options
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder options(Optional<? extends DialogOptions> optional) {
      checkNotIsSet(optionsIsSet(), "options");
      this.options = optional.orElse(null);
      optBits |= OPT_BIT_OPTIONS;
      return (Builder) this;
    }

    /**
     * Builds a new {@link ImmutableDialog ImmutableDialog}.
     * @return An immutable instance of Dialog
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableDialog build() {
      checkRequiredAttributes();
      return new ImmutableDialog(url, key, options);
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of Dialog is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!urlIsSet()) attributes.add("url");
      if (!keyIsSet()) attributes.add("key");
      return "Cannot build Dialog, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "Dialog", generator = "Immutables")
  public interface UrlBuildStage {

    KeyBuildStage url(String url);

  }

  @Generated(from = "Dialog", generator = "Immutables")
  public interface KeyBuildStage {

    BuildFinal key(String key);

  }

  @Generated(from = "Dialog", generator = "Immutables")
  public interface BuildFinal {

    BuildFinal options(DialogOptions value);

    BuildFinal options(Optional<? extends DialogOptions> value);

    ImmutableDialog build();

  }
}
