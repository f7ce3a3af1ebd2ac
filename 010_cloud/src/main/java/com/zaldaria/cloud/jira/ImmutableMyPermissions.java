package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@SuppressWarnings({"all"})
@javax.annotation.ParametersAreNonnullByDefault
@javax.annotation.CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "MyPermissions", generator = "Immutables")
@Immutable
public final class ImmutableMyPermissions implements MyPermissions {
  private final @Nullable MyPermission administer;

  private ImmutableMyPermissions(@Nullable MyPermission administer) {
    this.administer = administer;
  }

  @JsonProperty("ADMINISTER")
  @Override
  public Optional<MyPermission> administer() {
    return Optional.ofNullable(administer);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MyPermissions#administer() administer} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for administer
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMyPermissions withAdminister(MyPermission value) {
    @Nullable MyPermission newValue = Objects.requireNonNull(value, "administer");
    if (this.administer == newValue) return this;
    return new ImmutableMyPermissions(newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MyPermissions#administer() administer} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for administer
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMyPermissions withAdminister(Optional<? extends MyPermission> optional) {
    @Nullable MyPermission value = optional.orElse(null);
    if (this.administer == value) return this;
    return new ImmutableMyPermissions(value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMyPermissions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMyPermissions
        && equalTo((ImmutableMyPermissions) another);
  }

  private boolean equalTo(ImmutableMyPermissions another) {
    return Objects.equals(administer, another.administer);
  }

  /**
   * Computes a hash code from attributes: {@code administer}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(administer);
    return h;
  }

  /**
   * Prints the immutable value {@code MyPermissions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MyPermissions")
        .omitNullValues()
        .add("administer", administer)
        .toString();
  }

  /**
   * Copy the given instance as a new instance of {@code ImmutableMyPermissions}.
   * @param instance The instance to copy
   * @return A copied immutable ImmutableMyPermissions instance
   */
  public static ImmutableMyPermissions copyOf(MyPermissions instance) {
    if (instance instanceof ImmutableMyPermissions) {
      return (ImmutableMyPermissions) instance;
    }
    return ImmutableMyPermissions.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMyPermissions ImmutableMyPermissions}.
   * <pre>
   * ImmutableMyPermissions.builder()
   *    .administer(com.zaldaria.cloud.jira.MyPermission) // optional {@link MyPermissions#administer() administer}
   *    .build();
   * </pre>
   * @return A new ImmutableMyPermissions builder
   */
  public static ImmutableMyPermissions.Builder builder() {
    return new ImmutableMyPermissions.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMyPermissions ImmutableMyPermissions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MyPermissions", generator = "Immutables")
  @NotThreadSafe
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private @Nullable MyPermission administer;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MyPermissions} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableMyPermissions.Builder from(MyPermissions instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<MyPermission> administerOptional = instance.administer();
      if (administerOptional.isPresent()) {
        administer(administerOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link MyPermissions#administer() administer} attribute.
     * @param administer The value for administer
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableMyPermissions.Builder administer(MyPermission administer) {
      this.administer = Objects.requireNonNull(administer, "administer");
      return this;
    }

    /**
     * Initializes the optional value {@link MyPermissions#administer() administer} to administer.
     * @param administer The value for administer
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("ADMINISTER")
    @CanIgnoreReturnValue 
    public final ImmutableMyPermissions.Builder administer(Optional<? extends MyPermission> administer) {
      this.administer = administer.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMyPermissions ImmutableMyPermissions}.
     * @return An immutable instance of MyPermissions
     */
    public ImmutableMyPermissions build() {
      return new ImmutableMyPermissions(administer);
    }
  }
}
