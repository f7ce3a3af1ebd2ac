package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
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

@Generated(from = "Target", generator = "Immutables")
@SuppressWarnings({"all", "deprecation"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableTarget implements Target {
  private final String url;
  private final transient String type;

  private ImmutableTarget(String url) {
    this.url = Objects.requireNonNull(url, "url");
    this.type = Objects.requireNonNull(Target.super.type(), "type");
  }

  private ImmutableTarget(ImmutableTarget original, String url) {
    this.url = url;
    this.type = Objects.requireNonNull(Target.super.type(), "type");
  }

  /**
   * The URL for this installation target.
   * @return A string
   */
  @JsonProperty("url")
  @Override
  public String url() {
    return url;
  }

  /**
   * The type of installation target.
   * @return A string
   */
  @JsonProperty("type")
  @Override
  public String type() {
    return type;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Target#url() url} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTarget withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (this.url.equals(newValue)) return this;
    return new ImmutableTarget(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTarget} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTarget
        && equalTo((ImmutableTarget) another);
  }

  private boolean equalTo(ImmutableTarget another) {
    return url.equals(another.url)
        && type.equals(another.type);
  }

  /**
   * Computes a hash code from attributes: {@code url}, {@code type}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + url.hashCode();
    h += (h << 5) + type.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Target} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Target")
        .omitNullValues()
        .add("url", url)
        .add("type", type)
        .toString();
  }

  /**
   * Construct a new immutable {@code Target} instance.
   * @param url The value for the {@code url} attribute
   * @return An immutable Target instance
   */
  public static ImmutableTarget of(String url) {
    return new ImmutableTarget(url);
  }

  /**
   * Creates an immutable copy of a {@link Target} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Target instance
   */
  public static ImmutableTarget copyOf(Target instance) {
    if (instance instanceof ImmutableTarget) {
      return (ImmutableTarget) instance;
    }
    return ImmutableTarget.builder()
        .url(instance.url())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTarget ImmutableTarget}.
   * <pre>
   * ImmutableTarget.builder()
   *    .url(String) // required {@link Target#url() url}
   *    .build();
   * </pre>
   * @return A new ImmutableTarget builder
   */
  public static UrlBuildStage builder() {
    return new Builder();
  }

  @Generated(from = "Target", generator = "Immutables")
  @SuppressWarnings({"all", "deprecation"})
  @ParametersAreNonnullByDefault
  @javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
  @NotThreadSafe
  public static final class Builder implements UrlBuildStage, BuildFinal {
    private static final long INIT_BIT_URL = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String url;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link Target#url() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder url(String url) {
      checkNotIsSet(urlIsSet(), "url");
      this.url = Objects.requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Builds a new {@link ImmutableTarget ImmutableTarget}.
     * @return An immutable instance of Target
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableTarget build() {
      checkRequiredAttributes();
      return new ImmutableTarget(null, url);
    }

    private boolean urlIsSet() {
      return (initBits & INIT_BIT_URL) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of Target is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!urlIsSet()) attributes.add("url");
      return "Cannot build Target, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "Target", generator = "Immutables")
  @ParametersAreNonnullByDefault
  @javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
  @Deprecated
  @SuppressWarnings("Immutable")
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements Target {
    @Nullable String url;
    @JsonProperty("url")
    public void setUrl(String url) {
      this.url = url;
    }
    @Override
    public String url() { throw new UnsupportedOperationException(); }
    @JsonIgnore @Override
    public String type() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTarget fromJson(Json json) {
    Builder builder = (Builder) ImmutableTarget.builder();
    if (json.url != null) {
      builder.url(json.url);
    }
    return builder.build();
  }

  /**
   * Available stages for {@link ImmutableTarget ImmutableTarget} instantiation.
   * <p>
   * The required {@code url} attribute is set first, then the final {@code build} stage is returned.
   */
  @Generated(from = "Target", generator = "Immutables")
  public interface UrlBuildStage {

    /**
     * Initializes the value for the {@link Target#url() url} attribute.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal url(String url);
  }

  @Generated(from = "Target", generator = "Immutables")
  @SuppressWarnings({"all", "deprecation"})
  @ParametersAreNonnullByDefault
  @javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
  public interface BuildFinal {

    /**
     * Builds a new {@link ImmutableTarget ImmutableTarget}.
     * @return An immutable instance of Target
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableTarget build();
  }
}
