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

@Generated(from = "License", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableLicense implements License {
  private final @Nullable String type;
  private final @Nullable String supportEntitlementNumber;
  private final @Nullable String entitlementId;
  private final @Nullable String entitlementNumber;

  private ImmutableLicense(
      @Nullable String type,
      @Nullable String supportEntitlementNumber,
      @Nullable String entitlementId,
      @Nullable String entitlementNumber) {
    this.type = type;
    this.supportEntitlementNumber = supportEntitlementNumber;
    this.entitlementId = entitlementId;
    this.entitlementNumber = entitlementNumber;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public Optional<String> type() {
    return Optional.ofNullable(type);
  }

  /**
   * @return The value of the {@code supportEntitlementNumber} attribute
   */
  @JsonProperty("supportEntitlementNumber")
  @Override
  public Optional<String> supportEntitlementNumber() {
    return Optional.ofNullable(supportEntitlementNumber);
  }

  /**
   * @return The value of the {@code entitlementId} attribute
   */
  @JsonProperty("entitlementId")
  @Override
  public Optional<String> entitlementId() {
    return Optional.ofNullable(entitlementId);
  }

  /**
   * @return The value of the {@code entitlementNumber} attribute
   */
  @JsonProperty("entitlementNumber")
  @Override
  public Optional<String> entitlementNumber() {
    return Optional.ofNullable(entitlementNumber);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaldaria.cloud.jira.License#type() type} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLicense withType(String value) {
    String newValue = Objects.requireNonNull(value, "type");
    if (Objects.equals(this.type, newValue)) return this;
    return new ImmutableLicense(newValue, this.supportEntitlementNumber, this.entitlementId, this.entitlementNumber);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link com.zaldaria.cloud.jira.License#type() type} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for type
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLicense withType(Optional<String> optional) {
    String value = optional.orElse(null);
    return Objects.equals(this.type, value) ? this : new ImmutableLicense(
        value,
        this.supportEntitlementNumber,
        this.entitlementId,
        this.entitlementNumber);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaldaria.cloud.jira.License#supportEntitlementNumber() supportEntitlementNumber} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for supportEntitlementNumber
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLicense withSupportEntitlementNumber(String value) {
    String newValue = Objects.requireNonNull(value, "supportEntitlementNumber");
    if (Objects.equals(this.supportEntitlementNumber, newValue)) return this;
    return new ImmutableLicense(this.type, newValue, this.entitlementId, this.entitlementNumber);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link com.zaldaria.cloud.jira.License#supportEntitlementNumber() supportEntitlementNumber} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for supportEntitlementNumber
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLicense withSupportEntitlementNumber(Optional<String> optional) {
    String value = optional.orElse(null);
    return Objects.equals(this.supportEntitlementNumber, value) ? this : new ImmutableLicense(
        this.type,
        value,
        this.entitlementId,
        this.entitlementNumber);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaldaria.cloud.jira.License#entitlementId() entitlementId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for entitlementId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLicense withEntitlementId(String value) {
    String newValue = Objects.requireNonNull(value, "entitlementId");
    if (Objects.equals(this.entitlementId, newValue)) return this;
    return new ImmutableLicense(this.type, this.supportEntitlementNumber, newValue, this.entitlementNumber);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link com.zaldaria.cloud.jira.License#entitlementId() entitlementId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for entitlementId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLicense withEntitlementId(Optional<String> optional) {
    String value = optional.orElse(null);
    return Objects.equals(this.entitlementId, value) ? this : new ImmutableLicense(
        this.type,
        this.supportEntitlementNumber,
        value,
        this.entitlementNumber);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaldaria.cloud.jira.License#entitlementNumber() entitlementNumber} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for entitlementNumber
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLicense withEntitlementNumber(String value) {
    String newValue = Objects.requireNonNull(value, "entitlementNumber");
    if (Objects.equals(this.entitlementNumber, newValue)) return this;
    return new ImmutableLicense(this.type, this.supportEntitlementNumber, this.entitlementId, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link com.zaldaria.cloud.jira.License#entitlementNumber() entitlementNumber} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for entitlementNumber
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLicense withEntitlementNumber(Optional<String> optional) {
    String value = optional.orElse(null);
    return Objects.equals(this.entitlementNumber, value) ? this : new ImmutableLicense(
        this.type,
        this.supportEntitlementNumber,
        this.entitlementId,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLicense} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLicense
        && equalTo((ImmutableLicense) another);
  }

  private boolean equalTo(ImmutableLicense another) {
    return Objects.equals(type, another.type)
        && Objects.equals(supportEntitlementNumber, another.supportEntitlementNumber)
        && Objects.equals(entitlementId, another.entitlementId)
        && Objects.equals(entitlementNumber, another.entitlementNumber);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code supportEntitlementNumber}, {@code entitlementId}, {@code entitlementNumber}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(type);
    h += (h << 5) + Objects.hashCode(supportEntitlementNumber);
    h += (h << 5) + Objects.hashCode(entitlementId);
    h += (h << 5) + Objects.hashCode(entitlementNumber);
    return h;
  }

  /**
   * Prints the immutable value {@code License} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("License")
        .omitNullValues()
        .add("type", type)
        .add("supportEntitlementNumber", supportEntitlementNumber)
        .add("entitlementId", entitlementId)
        .add("entitlementNumber", entitlementNumber)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link License} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable License instance
   */
  public static ImmutableLicense copyOf(License instance) {
    if (instance instanceof ImmutableLicense) {
      return (ImmutableLicense) instance;
    }
    return ImmutableLicense.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLicense ImmutableLicense}.
   * <pre>
   * ImmutableLicense.builder()
   *    .type(String | Optional[String]) // optional {@link com.zaldaria.cloud.jira.License#type() type}
   *    .supportEntitlementNumber(String | Optional[String]) // optional {@link com.zaldaria.cloud.jira.License#supportEntitlementNumber() supportEntitlementNumber}
   *    .entitlementId(String | Optional[String]) // optional {@link com.zaldaria.cloud.jira.License#entitlementId() entitlementId}
   *    .entitlementNumber(String | Optional[String]) // optional {@link com.zaldaria.cloud.jira.License#entitlementNumber() entitlementNumber}
   *    .build();
   * </pre>
   * @return A new ImmutableLicense builder
   */
  public static ImmutableLicense.Builder builder() {
    return new ImmutableLicense.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLicense ImmutableLicense}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "License", generator = "Immutables")
  @NotThreadSafe
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private @Nullable String type;
    private @Nullable String supportEntitlementNumber;
    private @Nullable String entitlementId;
    private @Nullable String entitlementNumber;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code License} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(License instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> typeOptional = instance.type();
      if (typeOptional.isPresent()) {
        type(typeOptional);
      }
      Optional<String> supportEntitlementNumberOptional = instance.supportEntitlementNumber();
      if (supportEntitlementNumberOptional.isPresent()) {
        supportEntitlementNumber(supportEntitlementNumberOptional);
      }
      Optional<String> entitlementIdOptional = instance.entitlementId();
      if (entitlementIdOptional.isPresent()) {
        entitlementId(entitlementIdOptional);
      }
      Optional<String> entitlementNumberOptional = instance.entitlementNumber();
      if (entitlementNumberOptional.isPresent()) {
        entitlementNumber(entitlementNumberOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaldaria.cloud.jira.License#type() type} attribute.
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder type(String type) {
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }

    /**
     * Initializes the optional value {@link com.zaldaria.cloud.jira.License#type() type} to type.
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue
    public final Builder type(Optional<String> type) {
      this.type = type.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaldaria.cloud.jira.License#supportEntitlementNumber() supportEntitlementNumber} attribute.
     * @param supportEntitlementNumber The value for supportEntitlementNumber
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder supportEntitlementNumber(String supportEntitlementNumber) {
      this.supportEntitlementNumber = Objects.requireNonNull(supportEntitlementNumber, "supportEntitlementNumber");
      return this;
    }

    /**
     * Initializes the optional value {@link com.zaldaria.cloud.jira.License#supportEntitlementNumber() supportEntitlementNumber} to supportEntitlementNumber.
     * @param supportEntitlementNumber The value for supportEntitlementNumber
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("supportEntitlementNumber")
    @CanIgnoreReturnValue
    public final Builder supportEntitlementNumber(Optional<String> supportEntitlementNumber) {
      this.supportEntitlementNumber = supportEntitlementNumber.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaldaria.cloud.jira.License#entitlementId() entitlementId} attribute.
     * @param entitlementId The value for entitlementId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder entitlementId(String entitlementId) {
      this.entitlementId = Objects.requireNonNull(entitlementId, "entitlementId");
      return this;
    }

    /**
     * Initializes the optional value {@link com.zaldaria.cloud.jira.License#entitlementId() entitlementId} to entitlementId.
     * @param entitlementId The value for entitlementId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("entitlementId")
    @CanIgnoreReturnValue
    public final Builder entitlementId(Optional<String> entitlementId) {
      this.entitlementId = entitlementId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaldaria.cloud.jira.License#entitlementNumber() entitlementNumber} attribute.
     * @param entitlementNumber The value for entitlementNumber
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder entitlementNumber(String entitlementNumber) {
      this.entitlementNumber = Objects.requireNonNull(entitlementNumber, "entitlementNumber");
      return this;
    }

    /**
     * Initializes the optional value {@link com.zaldaria.cloud.jira.License#entitlementNumber() entitlementNumber} to entitlementNumber.
     * @param entitlementNumber The value for entitlementNumber
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("entitlementNumber")
    @CanIgnoreReturnValue
    public final Builder entitlementNumber(Optional<String> entitlementNumber) {
      this.entitlementNumber = entitlementNumber.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableLicense ImmutableLicense}.
     * @return An immutable instance of License
     */
    public ImmutableLicense build() {
      return new ImmutableLicense(
          type,
          supportEntitlementNumber,
          entitlementId,
          entitlementNumber);
    }
  }
}
