package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "Vendor", generator = "Immutables")
@SuppressWarnings({"all", "deprecation"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableVendor implements Vendor {
  private final String name;
  private final URI url;

  private ImmutableVendor(String name, URI url) {
    this.name = Objects.requireNonNull(name, "name");
    this.url = Objects.requireNonNull(url, "url");
  }

  private ImmutableVendor(ImmutableVendor original, String name, URI url) {
    this.name = name;
    this.url = url;
  }

  /**
   * The vendor name of the plugin.
   * @return A string
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * The vendor website of the plugin.
   * @return A URI
   */
  @JsonProperty("url")
  @Override
  public URI url() {
    return url;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Vendor#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVendor withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableVendor(this, newValue, this.url);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Vendor#url() url} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVendor withUrl(URI value) {
    if (this.url == value) return this;
    URI newValue = Objects.requireNonNull(value, "url");
    return new ImmutableVendor(this, this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableVendor} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableVendor
        && equalTo((ImmutableVendor) another);
  }

  private boolean equalTo(ImmutableVendor another) {
    return name.equals(another.name)
        && url.equals(another.url);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code url}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + url.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Vendor} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Vendor")
        .omitNullValues()
        .add("name", name)
        .add("url", url)
        .toString();
  }

  /**
   * Construct a new immutable {@code Vendor} instance.
   * @param name The value for the {@code name} attribute
   * @param url The value for the {@code url} attribute
   * @return An immutable Vendor instance
   */
  public static ImmutableVendor of(String name, URI url) {
    return new ImmutableVendor(name, url);
  }

  /**
   * Creates an immutable copy of a {@link Vendor} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Vendor instance
   */
  public static ImmutableVendor copyOf(Vendor instance) {
    if (instance instanceof ImmutableVendor) {
      return (ImmutableVendor) instance;
    }
    return ImmutableVendor.builder()
        .name(instance.name())
        .url(instance.url())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableVendor ImmutableVendor}.
   * <pre>
   * ImmutableVendor.builder()
   *    .name(String) // required {@link Vendor#name() name}
   *    .url(URI) // required {@link Vendor#url() url}
   *    .build();
   * </pre>
   * @return A new ImmutableVendor builder
   */
  public static NameBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableVendor ImmutableVendor}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Vendor", generator = "Immutables")
  @SuppressWarnings({"all", "deprecation"})
  @ParametersAreNonnullByDefault
  @javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
  @NotThreadSafe
  public static final class Builder implements NameBuildStage, UrlBuildStage, BuildFinal {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_URL = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String name;
    private @Nullable URI url;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link Vendor#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder name(String name) {
      checkNotIsSet(nameIsSet(), "name");
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link Vendor#url() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder url(URI url) {
      checkNotIsSet(urlIsSet(), "url");
      this.url = Objects.requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Builds a new {@link ImmutableVendor ImmutableVendor}.
     * @return An immutable instance of Vendor
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableVendor build() {
      checkRequiredAttributes();
      return new ImmutableVendor(null, name, url);
    }

    private boolean nameIsSet() {
      return (initBits & INIT_BIT_NAME) == 0;
    }

    private boolean urlIsSet() {
      return (initBits & INIT_BIT_URL) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of Vendor is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!nameIsSet()) attributes.add("name");
      if (!urlIsSet()) attributes.add("url");
      return "Cannot build Vendor, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "Vendor", generator = "Immutables")
  @ParametersAreNonnullByDefault
  @javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
  @Deprecated
  @SuppressWarnings("Immutable")
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements Vendor {
    @Nullable String name;
    @Nullable URI url;
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("url")
    public void setUrl(URI url) {
      this.url = url;
    }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public URI url() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableVendor fromJson(Json json) {
    Builder builder = (Builder) ImmutableVendor.builder();
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.url != null) {
      builder.url(json.url);
    }
    return builder.build();
  }

  /**
   * Available stages for {@link ImmutableVendor ImmutableVendor} instantiation.
   * <p>
   * The required attributes {@code name} and {@code url} are set in that order,
   * then the final {@code build} stage is returned.
   */
  @Generated(from = "Vendor", generator = "Immutables")
  public interface NameBuildStage {

    /**
     * Initializes the value for the {@link Vendor#name() name} attribute.
     * <p><em>The result of this method can be safely ignored</em>.
     *
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */    
    UrlBuildStage name(String name);
  }

  @Generated(from = "Vendor", generator = "Immutables")
  public interface UrlBuildStage {

    /**
     * Initializes the value for the {@link Vendor#url() url} attribute.
     * <p><em>The result of this method can be safely ignored</em>.
     *
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */    
    BuildFinal url(URI url);
  }

  @Generated(from = "Vendor", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Builds a new {@link ImmutableVendor ImmutableVendor}.
     * @return An immutable instance of Vendor
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableVendor build();
  }
}
