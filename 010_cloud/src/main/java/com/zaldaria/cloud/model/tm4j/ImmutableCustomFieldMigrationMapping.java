package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.CustomFieldType;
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

@Generated(from = "CustomFieldMigrationMapping", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableCustomFieldMigrationMapping
    implements CustomFieldMigrationMapping {
  private final Long customFieldId;
  private final CustomFieldType customFieldType;

  private ImmutableCustomFieldMigrationMapping(
      Long customFieldId,
      CustomFieldType customFieldType) {
    this.customFieldId = customFieldId;
    this.customFieldType = customFieldType;
  }

  /**
   * @return The value of the {@code customFieldId} attribute
   */
  @JsonProperty("customFieldId")
  @Override
  public Long customFieldId() {
    return customFieldId;
  }

  /**
   * @return The value of the {@code customFieldType} attribute
   */
  @JsonProperty("customFieldType")
  @Override
  public CustomFieldType customFieldType() {
    return customFieldType;
  }

  /**
   * Copy the current immutable object with a value for the {@link CustomFieldMigrationMapping#customFieldId() customFieldId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for customFieldId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldMigrationMapping withCustomFieldId(Long value) {
    Long newValue = Objects.requireNonNull(value, "customFieldId");
    if (this.customFieldId.equals(newValue)) return this;
    return new ImmutableCustomFieldMigrationMapping(newValue, this.customFieldType);
  }

  /**
   * Copy the current immutable object with a value for the {@link CustomFieldMigrationMapping#customFieldType() customFieldType} attribute.
   * A value equality check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for customFieldType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldMigrationMapping withCustomFieldType(CustomFieldType value) {
    if (this.customFieldType == value) return this;
    CustomFieldType newValue = Objects.requireNonNull(value, "customFieldType");
    if (this.customFieldType.equals(newValue)) return this;
    return new ImmutableCustomFieldMigrationMapping(this.customFieldId, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCustomFieldMigrationMapping} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCustomFieldMigrationMapping
        && equalTo((ImmutableCustomFieldMigrationMapping) another);
  }

  private boolean equalTo(ImmutableCustomFieldMigrationMapping another) {
    return customFieldId.equals(another.customFieldId)
        && customFieldType.equals(another.customFieldType);
  }

  /**
   * Computes a hash code from attributes: {@code customFieldId}, {@code customFieldType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + customFieldId.hashCode();
    h += (h << 5) + customFieldType.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CustomFieldMigrationMapping} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CustomFieldMigrationMapping")
        .omitNullValues()
        .add("customFieldId", customFieldId)
        .add("customFieldType", customFieldType)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link CustomFieldMigrationMapping} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CustomFieldMigrationMapping instance
   */
  public static ImmutableCustomFieldMigrationMapping copyOf(CustomFieldMigrationMapping instance) {
    if (instance instanceof ImmutableCustomFieldMigrationMapping) {
      return (ImmutableCustomFieldMigrationMapping) instance;
    }
    return ImmutableCustomFieldMigrationMapping.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCustomFieldMigrationMapping ImmutableCustomFieldMigrationMapping}.
   * <pre>
   * ImmutableCustomFieldMigrationMapping.builder()
   *    .customFieldId(Long) // required {@link CustomFieldMigrationMapping#customFieldId() customFieldId}
   *    .customFieldType(com.zaldaria.atm.cloud.database.enums.CustomFieldType) // required {@link CustomFieldMigrationMapping#customFieldType() customFieldType}
   *    .build();
   * </pre>
   * @return A new ImmutableCustomFieldMigrationMapping builder
   */
  public static ImmutableCustomFieldMigrationMapping.Builder builder() {
    return new ImmutableCustomFieldMigrationMapping.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCustomFieldMigrationMapping ImmutableCustomFieldMigrationMapping}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CustomFieldMigrationMapping", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CUSTOM_FIELD_ID = 0x1L;
    private static final long INIT_BIT_CUSTOM_FIELD_TYPE = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long customFieldId;
    private @Nullable CustomFieldType customFieldType;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CustomFieldMigrationMapping} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(CustomFieldMigrationMapping instance) {
      Objects.requireNonNull(instance, "instance");
      customFieldId(instance.customFieldId());
      customFieldType(instance.customFieldType());
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldMigrationMapping#customFieldId() customFieldId} attribute.
     * @param customFieldId The value for customFieldId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("customFieldId")
    @CanIgnoreReturnValue 
    public final Builder customFieldId(Long customFieldId) {
      this.customFieldId = Objects.requireNonNull(customFieldId, "customFieldId");
      initBits &= ~INIT_BIT_CUSTOM_FIELD_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldMigrationMapping#customFieldType() customFieldType} attribute.
     * @param customFieldType The value for customFieldType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("customFieldType")
    @CanIgnoreReturnValue 
    public final Builder customFieldType(CustomFieldType customFieldType) {
      this.customFieldType = Objects.requireNonNull(customFieldType, "customFieldType");
      initBits &= ~INIT_BIT_CUSTOM_FIELD_TYPE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCustomFieldMigrationMapping ImmutableCustomFieldMigrationMapping}.
     * @return An immutable instance of CustomFieldMigrationMapping
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCustomFieldMigrationMapping build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCustomFieldMigrationMapping(customFieldId, customFieldType);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CUSTOM_FIELD_ID) != 0) attributes.add("customFieldId");
      if ((initBits & INIT_BIT_CUSTOM_FIELD_TYPE) != 0) attributes.add("customFieldType");
      return "Cannot build CustomFieldMigrationMapping, some of required attributes are not set " + attributes;
    }
  }
}
