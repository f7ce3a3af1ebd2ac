package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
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

@ParametersAreNonnullByDefault
@SuppressWarnings({"all"})
@CheckReturnValue
@Generated(from = "MigrationChangeHistoryItemInput", generator = "Immutables")
@Immutable
public final class ImmutableMigrationChangeHistoryItemInput
    implements MigrationChangeHistoryItemInput {
  private final Long changeHistoryId;
  private final String fieldName;
  private final @Nullable String originalValue;
  private final @Nullable String newValue;
  private final @Nullable String customFieldType;

  private ImmutableMigrationChangeHistoryItemInput(
      Long changeHistoryId,
      String fieldName,
      @Nullable String originalValue,
      @Nullable String newValue,
      @Nullable String customFieldType) {
    this.changeHistoryId = changeHistoryId;
    this.fieldName = fieldName;
    this.originalValue = originalValue;
    this.newValue = newValue;
    this.customFieldType = customFieldType;
  }

  @JsonProperty("changeHistoryId")
  @Override
  public Long changeHistoryId() {
    return changeHistoryId;
  }

  @JsonProperty("fieldName")
  @Override
  public String fieldName() {
    return fieldName;
  }

  @JsonProperty("originalValue")
  @Override
  public Optional<String> originalValue() {
    return Optional.ofNullable(originalValue);
  }

  @JsonProperty("newValue")
  @Override
  public Optional<String> newValue() {
    return Optional.ofNullable(newValue);
  }

  @JsonProperty("customFieldType")
  @Override
  public Optional<String> customFieldType() {
    return Optional.ofNullable(customFieldType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationChangeHistoryItemInput#changeHistoryId() changeHistoryId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for changeHistoryId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationChangeHistoryItemInput withChangeHistoryId(Long value) {
    Long newValue = Objects.requireNonNull(value, "changeHistoryId");
    if (this.changeHistoryId.equals(newValue)) return this;
    return new ImmutableMigrationChangeHistoryItemInput(newValue, this.fieldName, this.originalValue, this.newValue, this.customFieldType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationChangeHistoryItemInput#fieldName() fieldName} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fieldName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationChangeHistoryItemInput withFieldName(String value) {
    String newValue = Objects.requireNonNull(value, "fieldName");
    if (this.fieldName.equals(newValue)) return this;
    return new ImmutableMigrationChangeHistoryItemInput(this.changeHistoryId, newValue, this.originalValue, this.newValue, this.customFieldType);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationChangeHistoryItemInput#originalValue() originalValue} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for originalValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryItemInput withOriginalValue(String value) {
    String newValue = Objects.requireNonNull(value, "originalValue");
    if (Objects.equals(this.originalValue, newValue)) return this;
    return new ImmutableMigrationChangeHistoryItemInput(this.changeHistoryId, this.fieldName, newValue, this.newValue, this.customFieldType);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationChangeHistoryItemInput#originalValue() originalValue} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for originalValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryItemInput withOriginalValue(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.originalValue, value)) return this;
    return new ImmutableMigrationChangeHistoryItemInput(this.changeHistoryId, this.fieldName, value, this.newValue, this.customFieldType);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationChangeHistoryItemInput#newValue() newValue} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for newValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryItemInput withNewValue(String value) {
    String newValue = Objects.requireNonNull(value, "newValue");
    if (Objects.equals(this.newValue, newValue)) return this;
    return new ImmutableMigrationChangeHistoryItemInput(this.changeHistoryId, this.fieldName, this.originalValue, newValue, this.customFieldType);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationChangeHistoryItemInput#newValue() newValue} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for newValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryItemInput withNewValue(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.newValue, value)) return this;
    return new ImmutableMigrationChangeHistoryItemInput(this.changeHistoryId, this.fieldName, this.originalValue, value, this.customFieldType);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationChangeHistoryItemInput#customFieldType() customFieldType} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for customFieldType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryItemInput withCustomFieldType(String value) {
    String newValue = Objects.requireNonNull(value, "customFieldType");
    if (Objects.equals(this.customFieldType, newValue)) return this;
    return new ImmutableMigrationChangeHistoryItemInput(this.changeHistoryId, this.fieldName, this.originalValue, this.newValue, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationChangeHistoryItemInput#customFieldType() customFieldType} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for customFieldType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryItemInput withCustomFieldType(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.customFieldType, value)) return this;
    return new ImmutableMigrationChangeHistoryItemInput(this.changeHistoryId, this.fieldName, this.originalValue, this.newValue, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationChangeHistoryItemInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationChangeHistoryItemInput
        && equalTo((ImmutableMigrationChangeHistoryItemInput) another);
  }

  private boolean equalTo(ImmutableMigrationChangeHistoryItemInput another) {
    return changeHistoryId.equals(another.changeHistoryId)
        && fieldName.equals(another.fieldName)
        && Objects.equals(originalValue, another.originalValue)
        && Objects.equals(newValue, another.newValue)
        && Objects.equals(customFieldType, another.customFieldType);
  }

  /**
   * Computes a hash code from attributes: {@code changeHistoryId}, {@code fieldName}, {@code originalValue}, {@code newValue}, {@code customFieldType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + changeHistoryId.hashCode();
    h += (h << 5) + fieldName.hashCode();
    h += (h << 5) + Objects.hashCode(originalValue);
    h += (h << 5) + Objects.hashCode(newValue);
    h += (h << 5) + Objects.hashCode(customFieldType);
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationChangeHistoryItemInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationChangeHistoryItemInput")
        .omitNullValues()
        .add("changeHistoryId", changeHistoryId)
        .add("fieldName", fieldName)
        .add("originalValue", originalValue)
        .add("newValue", newValue)
        .add("customFieldType", customFieldType)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationChangeHistoryItemInput", generator = "Immutables")
  static final class Json implements MigrationChangeHistoryItemInput {
    @Nullable Long changeHistoryId;
    @Nullable String fieldName;
    @Nullable Optional<String> originalValue = Optional.empty();
    @Nullable Optional<String> newValue = Optional.empty();
    @Nullable Optional<String> customFieldType = Optional.empty();
    @JsonProperty("changeHistoryId")
    public void setChangeHistoryId(Long changeHistoryId) {
      this.changeHistoryId = changeHistoryId;
    }
    @JsonProperty("fieldName")
    public void setFieldName(String fieldName) {
      this.fieldName = fieldName;
    }
    @JsonProperty("originalValue")
    public void setOriginalValue(Optional<String> originalValue) {
      this.originalValue = originalValue;
    }
    @JsonProperty("newValue")
    public void setNewValue(Optional<String> newValue) {
      this.newValue = newValue;
    }
    @JsonProperty("customFieldType")
    public void setCustomFieldType(Optional<String> customFieldType) {
      this.customFieldType = customFieldType;
    }
    @Override
    public Long changeHistoryId() { throw new UnsupportedOperationException(); }
    @Override
    public String fieldName() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> originalValue() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> newValue() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> customFieldType() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationChangeHistoryItemInput fromJson(Json json) {
    ImmutableMigrationChangeHistoryItemInput.Builder builder = ImmutableMigrationChangeHistoryItemInput.builder();
    if (json.changeHistoryId != null) {
      builder.changeHistoryId(json.changeHistoryId);
    }
    if (json.fieldName != null) {
      builder.fieldName(json.fieldName);
    }
    if (json.originalValue != null) {
      builder.originalValue(json.originalValue);
    }
    if (json.newValue != null) {
      builder.newValue(json.newValue);
    }
    if (json.customFieldType != null) {
      builder.customFieldType(json.customFieldType);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationChangeHistoryItemInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationChangeHistoryItemInput instance
   */
  public static ImmutableMigrationChangeHistoryItemInput copyOf(MigrationChangeHistoryItemInput instance) {
    if (instance instanceof ImmutableMigrationChangeHistoryItemInput) {
      return (ImmutableMigrationChangeHistoryItemInput) instance;
    }
    return ImmutableMigrationChangeHistoryItemInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationChangeHistoryItemInput ImmutableMigrationChangeHistoryItemInput}.
   * <pre>
   * ImmutableMigrationChangeHistoryItemInput.builder()
   *    .changeHistoryId(java.lang.Long) // required {@link MigrationChangeHistoryItemInput#changeHistoryId() changeHistoryId}
   *    .fieldName(String) // required {@link MigrationChangeHistoryItemInput#fieldName() fieldName}
   *    .originalValue(String) // optional {@link MigrationChangeHistoryItemInput#originalValue() originalValue}
   *    .newValue(String) // optional {@link MigrationChangeHistoryItemInput#newValue() newValue}
   *    .customFieldType(String) // optional {@link MigrationChangeHistoryItemInput#customFieldType() customFieldType}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationChangeHistoryItemInput builder
   */
  public static ImmutableMigrationChangeHistoryItemInput.Builder builder() {
    return new ImmutableMigrationChangeHistoryItemInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationChangeHistoryItemInput ImmutableMigrationChangeHistoryItemInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationChangeHistoryItemInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CHANGE_HISTORY_ID = 0x1L;
    private static final long INIT_BIT_FIELD_NAME = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long changeHistoryId;
    private @Nullable String fieldName;
    private @Nullable String originalValue;
    private @Nullable String newValue;
    private @Nullable String customFieldType;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationChangeHistoryItemInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationChangeHistoryItemInput instance) {
      Objects.requireNonNull(instance, "instance");
      changeHistoryId(instance.changeHistoryId());
      fieldName(instance.fieldName());
      Optional<String> originalValueOptional = instance.originalValue();
      if (originalValueOptional.isPresent()) {
        originalValue(originalValueOptional);
      }
      Optional<String> newValueOptional = instance.newValue();
      if (newValueOptional.isPresent()) {
        newValue(newValueOptional);
      }
      Optional<String> customFieldTypeOptional = instance.customFieldType();
      if (customFieldTypeOptional.isPresent()) {
        customFieldType(customFieldTypeOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationChangeHistoryItemInput#changeHistoryId() changeHistoryId} attribute.
     * @param changeHistoryId The value for changeHistoryId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("changeHistoryId")
    @CanIgnoreReturnValue 
    public final Builder changeHistoryId(Long changeHistoryId) {
      this.changeHistoryId = Objects.requireNonNull(changeHistoryId, "changeHistoryId");
      initBits &= ~INIT_BIT_CHANGE_HISTORY_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationChangeHistoryItemInput#fieldName() fieldName} attribute.
     * @param fieldName The value for fieldName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("fieldName")
    @CanIgnoreReturnValue 
    public final Builder fieldName(String fieldName) {
      this.fieldName = Objects.requireNonNull(fieldName, "fieldName");
      initBits &= ~INIT_BIT_FIELD_NAME;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationChangeHistoryItemInput#originalValue() originalValue} to originalValue.
     * @param originalValue The value for originalValue
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder originalValue(String originalValue) {
      this.originalValue = Objects.requireNonNull(originalValue, "originalValue");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationChangeHistoryItemInput#originalValue() originalValue} to originalValue.
     * @param originalValue The value for originalValue
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("originalValue")
    @CanIgnoreReturnValue 
    public final Builder originalValue(Optional<String> originalValue) {
      this.originalValue = originalValue.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationChangeHistoryItemInput#newValue() newValue} to newValue.
     * @param newValue The value for newValue
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder newValue(String newValue) {
      this.newValue = Objects.requireNonNull(newValue, "newValue");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationChangeHistoryItemInput#newValue() newValue} to newValue.
     * @param newValue The value for newValue
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("newValue")
    @CanIgnoreReturnValue 
    public final Builder newValue(Optional<String> newValue) {
      this.newValue = newValue.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationChangeHistoryItemInput#customFieldType() customFieldType} to customFieldType.
     * @param customFieldType The value for customFieldType
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder customFieldType(String customFieldType) {
      this.customFieldType = Objects.requireNonNull(customFieldType, "customFieldType");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationChangeHistoryItemInput#customFieldType() customFieldType} to customFieldType.
     * @param customFieldType The value for customFieldType
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("customFieldType")
    @CanIgnoreReturnValue 
    public final Builder customFieldType(Optional<String> customFieldType) {
      this.customFieldType = customFieldType.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationChangeHistoryItemInput ImmutableMigrationChangeHistoryItemInput}.
     * @return An immutable instance of MigrationChangeHistoryItemInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationChangeHistoryItemInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationChangeHistoryItemInput(changeHistoryId, fieldName, originalValue, newValue, customFieldType);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CHANGE_HISTORY_ID) != 0) attributes.add("changeHistoryId");
      if ((initBits & INIT_BIT_FIELD_NAME) != 0) attributes.add("fieldName");
      return "Cannot build MigrationChangeHistoryItemInput, some of required attributes are not set " + attributes;
    }
  }
}
