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

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link MigrationLabelRelationshipInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableMigrationLabelRelationshipInput.builder()}.
 */
@Generated(from = "MigrationLabelRelationshipInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableMigrationLabelRelationshipInput
    implements MigrationLabelRelationshipInput {
  private final Long entityId;
  private final LabelEntityType entityType;
  private final Long labelId;

  private ImmutableMigrationLabelRelationshipInput(Long entityId, LabelEntityType entityType, Long labelId) {
    this.entityId = entityId;
    this.entityType = entityType;
    this.labelId = labelId;
  }

  /**
   * @return The value of the {@code entityId} attribute
   */
  @JsonProperty("entityId")
  @Override
  public Long entityId() {
    return entityId;
  }

  /**
   * @return The value of the {@code entityType} attribute
   */
  @JsonProperty("entityType")
  @Override
  public LabelEntityType entityType() {
    return entityType;
  }

  /**
   * @return The value of the {@code labelId} attribute
   */
  @JsonProperty("labelId")
  @Override
  public Long labelId() {
    return labelId;
  }

  /**
   * Copy current immutable object by setting a value for the {@link MigrationLabelRelationshipInput#entityId() entityId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for entityId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationLabelRelationshipInput withEntityId(Long value) {
    Long newValue = Objects.requireNonNull(value, "entityId");
    if (this.entityId.equals(newValue)) return this;
    return new ImmutableMigrationLabelRelationshipInput(newValue, this.entityType, this.labelId);
  }

  /**
   * Copy current immutable object by setting a value for the {@link MigrationLabelRelationshipInput#entityType() entityType} attribute.
   * A reference check and an equals check are used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for entityType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationLabelRelationshipInput withEntityType(LabelEntityType value) {
    if (this.entityType == value) return this;
    LabelEntityType newValue = Objects.requireNonNull(value, "entityType");
    if (this.entityType.equals(newValue)) return this;
    return new ImmutableMigrationLabelRelationshipInput(this.entityId, newValue, this.labelId);
  }

  /**
   * Copy current immutable object by setting a value for the {@link MigrationLabelRelationshipInput#labelId() labelId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for labelId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationLabelRelationshipInput withLabelId(Long value) {
    Long newValue = Objects.requireNonNull(value, "labelId");
    if (this.labelId.equals(newValue)) return this;
    return new ImmutableMigrationLabelRelationshipInput(this.entityId, this.entityType, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationLabelRelationshipInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationLabelRelationshipInput
        && equalTo((ImmutableMigrationLabelRelationshipInput) another);
  }

  private boolean equalTo(ImmutableMigrationLabelRelationshipInput another) {
    return entityId.equals(another.entityId)
        && entityType.equals(another.entityType)
        && labelId.equals(another.labelId);
  }

  /**
   * Computes a hash code from attributes: {@code entityId}, {@code entityType}, {@code labelId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + entityId.hashCode();
    h += (h << 5) + entityType.hashCode();
    h += (h << 5) + labelId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationLabelRelationshipInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationLabelRelationshipInput")
        .omitNullValues()
        .add("entityId", entityId)
        .add("entityType", entityType)
        .add("labelId", labelId)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link MigrationLabelRelationshipInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationLabelRelationshipInput instance
   */
  public static ImmutableMigrationLabelRelationshipInput copyOf(MigrationLabelRelationshipInput instance) {
    if (instance instanceof ImmutableMigrationLabelRelationshipInput) {
      return (ImmutableMigrationLabelRelationshipInput) instance;
    }
    return ImmutableMigrationLabelRelationshipInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationLabelRelationshipInput ImmutableMigrationLabelRelationshipInput}.
   * <pre>
   * ImmutableMigrationLabelRelationshipInput.builder()
   *    .entityId(Long) // required {@link MigrationLabelRelationshipInput#entityId() entityId}
   *    .entityType(MigrationLabelRelationshipInput.LabelEntityType) // required {@link MigrationLabelRelationshipInput#entityType() entityType}
   *    .labelId(Long) // required {@link MigrationLabelRelationshipInput#labelId() labelId}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationLabelRelationshipInput builder
   */
  public static ImmutableMigrationLabelRelationshipInput.Builder builder() {
    return new ImmutableMigrationLabelRelationshipInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationLabelRelationshipInput ImmutableMigrationLabelRelationshipInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationLabelRelationshipInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ENTITY_ID = 0x1L;
    private static final long INIT_BIT_ENTITY_TYPE = 0x2L;
    private static final long INIT_BIT_LABEL_ID = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Long entityId;
    private @Nullable LabelEntityType entityType;
    private @Nullable Long labelId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationLabelRelationshipInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationLabelRelationshipInput instance) {
      Objects.requireNonNull(instance, "instance");
      entityId(instance.entityId());
      entityType(instance.entityType());
      labelId(instance.labelId());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationLabelRelationshipInput#entityId() entityId} attribute.
     * @param entityId The value for entityId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("entityId")
    @CanIgnoreReturnValue 
    public final Builder entityId(Long entityId) {
      this.entityId = Objects.requireNonNull(entityId, "entityId");
      initBits &= ~INIT_BIT_ENTITY_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationLabelRelationshipInput#entityType() entityType} attribute.
     * @param entityType The value for entityType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("entityType")
    @CanIgnoreReturnValue 
    public final Builder entityType(LabelEntityType entityType) {
      this.entityType = Objects.requireNonNull(entityType, "entityType");
      initBits &= ~INIT_BIT_ENTITY_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationLabelRelationshipInput#labelId() labelId} attribute.
     * @param labelId The value for labelId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("labelId")
    @CanIgnoreReturnValue 
    public final Builder labelId(Long labelId) {
      this.labelId = Objects.requireNonNull(labelId, "labelId");
      initBits &= ~INIT_BIT_LABEL_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationLabelRelationshipInput ImmutableMigrationLabelRelationshipInput}.
     * @return An immutable instance of MigrationLabelRelationshipInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationLabelRelationshipInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationLabelRelationshipInput(entityId, entityType, labelId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ENTITY_ID) != 0) attributes.add("entityId");
      if ((initBits & INIT_BIT_ENTITY_TYPE) != 0) attributes.add("entityType");
      if ((initBits & INIT_BIT_LABEL_ID) != 0) attributes.add("labelId");
      return "Cannot build MigrationLabelRelationshipInput, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Used to deserialize JSON object as a {@link ImmutableMigrationLabelRelationshipInput ImmutableMigrationLabelRelationshipInput}.
   * @deprecated Only for use by generated code. Do not use it in your code.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationLabelRelationshipInput", generator = "Immutables")
  static final class Json implements MigrationLabelRelationshipInput {
    @Nullable Long entityId;
    @Nullable LabelEntityType entityType;
    @Nullable Long labelId;
    @JsonProperty("entityId") public void setEntityId(Long entityId) {
      this.entityId = entityId;
    }
    @JsonProperty("entityType") public void setEntityType(LabelEntityType entityType) {
      this.entityType = entityType;
    }
    @JsonProperty("labelId") public void setLabelId(Long labelId) {
      this.labelId = labelId;
    }
    @Override
    public Long entityId() { throw new UnsupportedOperationException(); }
    @Override
    public LabelEntityType entityType() { throw new UnsupportedOperationException(); }
    @Override
    public Long labelId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Only for use by generated code. Do not use it in your code.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationLabelRelationshipInput fromJson(Json json) {
    Builder builder = ImmutableMigrationLabelRelationshipInput.builder();
    if (json.entityId != null) {
      builder.entityId(json.entityId);
    }
    if (json.entityType != null) {
      builder.entityType(json.entityType);
    }
    if (json.labelId != null) {
      builder.labelId(json.labelId);
    }
    return builder.build();
  }
}
