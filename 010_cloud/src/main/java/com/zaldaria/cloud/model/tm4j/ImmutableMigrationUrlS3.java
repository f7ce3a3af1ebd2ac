package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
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
@Generated(from = "MigrationUrlS3", generator = "Immutables")
@Immutable
public final class ImmutableMigrationUrlS3 implements MigrationUrlS3 {
  private final String url;

  private ImmutableMigrationUrlS3(String url) {
    this.url = url;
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
   * Copy the current immutable object by setting a value for the {@link MigrationUrlS3#url() url} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationUrlS3 withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (this.url.equals(newValue)) return this;
    return new ImmutableMigrationUrlS3(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationUrlS3} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationUrlS3
        && equalTo((ImmutableMigrationUrlS3) another);
  }

  private boolean equalTo(ImmutableMigrationUrlS3 another) {
    return url.equals(another.url);
  }

  /**
   * Computes a hash code from attributes: {@code url}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + url.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationUrlS3} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationUrlS3")
        .omitNullValues()
        .add("url", url)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationUrlS3", generator = "Immutables")
  static final class Json implements MigrationUrlS3 {
    @Nullable String url;
    @JsonProperty("url")
    public void setUrl(String url) {
      this.url = url;
    }
    @Override
    public String url() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationUrlS3 fromJson(Json json) {
    Builder builder = ImmutableMigrationUrlS3.builder();
    if (json.url != null) {
      builder.url(json.url);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationUrlS3} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationUrlS3 instance
   */
  public static ImmutableMigrationUrlS3 copyOf(MigrationUrlS3 instance) {
    if (instance instanceof ImmutableMigrationUrlS3) {
      return (ImmutableMigrationUrlS3) instance;
    }
    return ImmutableMigrationUrlS3.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationUrlS3 ImmutableMigrationUrlS3}.
   * <pre>
   * ImmutableMigrationUrlS3.builder()
   *    .url(String) // required {@link MigrationUrlS3#url() url}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationUrlS3 builder
   */
  public static ImmutableMigrationUrlS3.Builder builder() {
    return new ImmutableMigrationUrlS3.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationUrlS3 ImmutableMigrationUrlS3}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>Builder is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationUrlS3", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_URL = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String url;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationUrlS3} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationUrlS3 instance) {
      Objects.requireNonNull(instance, "instance");
      url(instance.url());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationUrlS3#url() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("url")
    @CanIgnoreReturnValue 
    public final Builder url(String url) {
      this.url = Objects.requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationUrlS3 ImmutableMigrationUrlS3}.
     * @return An immutable instance of MigrationUrlS3
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationUrlS3 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationUrlS3(url);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_URL) != 0) attributes.add("url");
      return "Cannot build MigrationUrlS3, some of required attributes are not set " + attributes;
    }
  }
}
