package com.zaldaria.cloud.tenant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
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

/**
 * Immutable implementation of {@link TenantStatus}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTenantStatus.builder()}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "TenantStatus", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableTenantStatus implements TenantStatus {
  private final Long timestamp;
  private final AddonStatus status;
  private final @Nullable Boolean licenceValid;

  private ImmutableTenantStatus(Long timestamp, AddonStatus status, @Nullable Boolean licenceValid) {
    this.timestamp = timestamp;
    this.status = status;
    this.licenceValid = licenceValid;
  }

  /**
   * @return The value of the {@code timestamp} attribute
   */
  @JsonProperty("timestamp")
  @Override
  public Long timestamp() {
    return timestamp;
  }

  /**
   * @return The value of the {@code status} attribute
   */
  @JsonProperty("status")
  @Override
  public AddonStatus status() {
    return status;
  }

  /**
   * @return The value of the {@code licenceValid} attribute
   */
  @JsonProperty("licenceValid")
  @Override
  public @Nullable Boolean licenceValid() {
    return licenceValid;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TenantStatus#timestamp() timestamp} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timestamp
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTenantStatus withTimestamp(Long value) {
    Long newValue = Objects.requireNonNull(value, "timestamp");
    if (this.timestamp.equals(newValue)) return this;
    return new ImmutableTenantStatus(newValue, this.status, this.licenceValid);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TenantStatus#status() status} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTenantStatus withStatus(AddonStatus value) {
    if (this.status == value) return this;
    AddonStatus newValue = Objects.requireNonNull(value, "status");
    if (this.status.equals(newValue)) return this;
    return new ImmutableTenantStatus(this.timestamp, newValue, this.licenceValid);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link TenantStatus#licenceValid() licenceValid} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for licenceValid (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTenantStatus withLicenceValid(@Nullable Boolean value) {
    if (Objects.equals(this.licenceValid, value)) return this;
    return new ImmutableTenantStatus(this.timestamp, this.status, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTenantStatus} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTenantStatus
        && equalTo((ImmutableTenantStatus) another);
  }

  private boolean equalTo(ImmutableTenantStatus another) {
    return timestamp.equals(another.timestamp)
        && status.equals(another.status)
        && Objects.equals(licenceValid, another.licenceValid);
  }

  /**
   * Computes a hash code from attributes: {@code timestamp}, {@code status}, {@code licenceValid}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + timestamp.hashCode();
    h += (h << 5) + status.hashCode();
    h += (h << 5) + Objects.hashCode(licenceValid);
    return h;
  }

  /**
   * Prints the immutable value {@code TenantStatus} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TenantStatus")
        .omitNullValues()
        .add("timestamp", timestamp)
        .add("status", status)
        .add("licenceValid", licenceValid)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link TenantStatus} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TenantStatus instance
   */
  public static ImmutableTenantStatus copyOf(TenantStatus instance) {
    if (instance instanceof ImmutableTenantStatus) {
      return (ImmutableTenantStatus) instance;
    }
    return ImmutableTenantStatus.builder()
        .timestamp(instance.timestamp())
        .status(instance.status())
        .licenceValid(instance.licenceValid())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTenantStatus ImmutableTenantStatus}
   * that follows the defined build order. Its intent is to provide a guide
   * for supplying attribute values while building a new immutable object:
   * <pre>
   * ImmutableTenantStatus.builder()
   *    .timestamp(Long) // required {@link TenantStatus#timestamp() timestamp}
   *    .status(com.zaldaria.cloud.tenant.AddonStatus) // required {@link TenantStatus#status() status}
   *    .licenceValid(Boolean | null) // nullable {@link TenantStatus#licenceValid() licenceValid}
   *    .build();
   * </pre>
   * @return A new ImmutableTenantStatus builder
   */
  public static TimestampBuildStage builder() {
    return new Builder();
  }

  @Generated(from = "TenantStatus", generator = "Immutables")
  public interface TimestampBuildStage {

    /**
     * Initializes the value for the {@link TenantStatus#timestamp() timestamp} attribute.
     * @param timestamp The value for timestamp
     * @return {@code this} builder for use in a chained invocation
     */
    StatusBuildStage timestamp(Long timestamp);
  }

  @Generated(from = "TenantStatus", generator = "Immutables")
  public interface StatusBuildStage {

    /**
     * Initializes the value for the {@link TenantStatus#status() status} attribute.
     * @param status The value for status
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal status(AddonStatus status);
  }

  /** Build stage of the {@link ImmutableTenantStatus ImmutableTenantStatus} builder */
  @Generated(from = "TenantStatus", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Initializes the value for the {@link TenantStatus#licenceValid() licenceValid} attribute.
     * @param licenceValid The value for licenceValid (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal licenceValid(@Nullable Boolean licenceValid);

    /**
     * Builds a new {@link ImmutableTenantStatus ImmutableTenantStatus}.
     * @return An immutable instance of TenantStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableTenantStatus build();
  }

  /** Builds instances of type {@link ImmutableTenantStatus ImmutableTenantStatus} in order specified by {@link TenantStatus} builder contract. */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "TenantStatus", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements TimestampBuildStage, StatusBuildStage, BuildFinal {
    private static final long INIT_BIT_TIMESTAMP = 0x1L;
    private static final long INIT_BIT_STATUS = 0x2L;
    private static final long OPT_BIT_LICENCE_VALID = 0x1L;
    private long initBits = 0x3L;
    private long optBits;

    private @Nullable Long timestamp;
    private @Nullable AddonStatus status;
    private @Nullable Boolean licenceValid;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link TenantStatus#timestamp() timestamp} attribute.
     * @param timestamp The value for timestamp 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("timestamp")
    @CanIgnoreReturnValue 
    public final Builder timestamp(Long timestamp) {
      checkNotIsSet(timestampIsSet(), "timestamp");
      this.timestamp = Objects.requireNonNull(timestamp, "timestamp");
      initBits &= ~INIT_BIT_TIMESTAMP;
      return this;
    }

    /**
     * Initializes the value for the {@link TenantStatus#status() status} attribute.
     * @param status The value for status 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("status")
    @CanIgnoreReturnValue 
    public final Builder status(AddonStatus status) {
      checkNotIsSet(statusIsSet(), "status");
      this.status = Objects.requireNonNull(status, "status");
      initBits &= ~INIT_BIT_STATUS;
      return this;
    }

    /**
     * Initializes the value for the {@link TenantStatus#licenceValid() licenceValid} attribute.
     * @param licenceValid The value for licenceValid (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("licenceValid")
    @CanIgnoreReturnValue 
    public final Builder licenceValid(@Nullable Boolean licenceValid) {
      checkNotIsSet(licenceValidIsSet(), "licenceValid");
      this.licenceValid = licenceValid;
      optBits |= OPT_BIT_LICENCE_VALID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableTenantStatus ImmutableTenantStatus}.
     * @return An immutable instance of TenantStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableTenantStatus build() {
      checkRequiredAttributes();
      return new ImmutableTenantStatus(timestamp, status, licenceValid);
    }

    private boolean licenceValidIsSet() {
      return (optBits & OPT_BIT_LICENCE_VALID) != 0;
    }

    private boolean timestampIsSet() {
      return (initBits & INIT_BIT_TIMESTAMP) == 0;
    }

    private boolean statusIsSet() {
      return (initBits & INIT_BIT_STATUS) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet)
        throw new IllegalStateException("Builder of TenantStatus is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!timestampIsSet()) attributes.add("timestamp");
      if (!statusIsSet()) attributes.add("status");
      return "Cannot build TenantStatus, some of required attributes are not set " + attributes;
    }
  }
}
