package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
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

@SuppressWarnings({ "all" })
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AtlassianAddon", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableAtlassianAddon implements AtlassianAddon {
  private final @Nullable License license;

  private ImmutableAtlassianAddon(@Nullable License license) {
    this.license = license;
  }

  /**
   * @return The value of the {@code license} attribute
   */
  @JsonProperty("license")
  @Override
  public Optional<License> license() {
    return Optional.ofNullable(license);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AtlassianAddon#license() license} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for license
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAtlassianAddon withLicense(License value) {
    License newValue = Objects.requireNonNull(value, "license");
    if (this.license == newValue) return this;
    return new ImmutableAtlassianAddon(newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AtlassianAddon#license() license} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for license
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAtlassianAddon withLicense(Optional<? extends License> optional) {
    License value = optional.orElse(null);
    if (this.license == value) return this;
    return new ImmutableAtlassianAddon(value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAtlassianAddon} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAtlassianAddon
        && equalTo((ImmutableAtlassianAddon) another);
  }

  private boolean equalTo(ImmutableAtlassianAddon another) {
    return Objects.equals(license, another.license);
  }

  /**
   * Computes a hash code from attributes: {@code license}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(license);
    return h;
  }

  /**
   * Prints the immutable value {@code AtlassianAddon} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AtlassianAddon")
        .omitNullValues()
        .add("license", license)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link AtlassianAddon} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AtlassianAddon instance
   */
  public static ImmutableAtlassianAddon copyOf(AtlassianAddon instance) {
    if (instance instanceof ImmutableAtlassianAddon) {
      return (ImmutableAtlassianAddon) instance;
    }
    return ImmutableAtlassianAddon.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAtlassianAddon ImmutableAtlassianAddon}.
   * @return A new ImmutableAtlassianAddon builder
   */
  public static ImmutableAtlassianAddon.Builder builder() {
    return new ImmutableAtlassianAddon.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAtlassianAddon ImmutableAtlassianAddon}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "AtlassianAddon", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private @Nullable License license;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AtlassianAddon} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AtlassianAddon instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<License> licenseOptional = instance.license();
      if (licenseOptional.isPresent()) {
        license(licenseOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AtlassianAddon#license() license} attribute.
     * @param license The value for license 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder license(License license) {
      this.license = Objects.requireNonNull(license, "license");
      return this;
    }

    /**
     * Initializes the optional value {@link AtlassianAddon#license() license} to license.
     * @param license The value for license
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("license")
    @CanIgnoreReturnValue
    public final Builder license(Optional<? extends License> license) {
      this.license = license.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableAtlassianAddon ImmutableAtlassianAddon}.
     * @return An immutable instance of AtlassianAddon
     */
    public ImmutableAtlassianAddon build() {
      return new ImmutableAtlassianAddon(license);
    }
  }
}
