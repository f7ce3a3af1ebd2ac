package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.welvitro.tm4j.unique.key.model.UniqueKeyType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "MigrationUniqueKeyInput", generator = "Immutables")
@CheckReturnValue
@Immutable
public final class ImmutableMigrationUniqueKeyInput implements MigrationUniqueKeyInput {
  private final Long jiraProjectId;
  private final Long increment;
  private final UniqueKeyType uniqueKeyType;
  
  private ImmutableMigrationUniqueKeyInput(
      Long jiraProjectId,
      Long increment,
      UniqueKeyType uniqueKeyType) {
    this.jiraProjectId = jiraProjectId;
    this.increment = increment;
    this.uniqueKeyType = uniqueKeyType;
  }
  
  /**
   * @return The value of the {@code jiraProjectId} attribute
   */
  @JsonProperty("jiraProjectId")
  @Override
  public Long jiraProjectId() {
    return jiraProjectId;
  }
  
  /**
   * @return The value of the {@code increment} attribute
   */
  @JsonProperty("increment")
  @Override
  public Long increment() {
    return increment;
  }
  
  /**
   * @return The value of the {@code uniqueKeyType} attribute
   */
  @JsonProperty("uniqueKeyType")
  @Override
  public UniqueKeyType uniqueKeyType() {
    return uniqueKeyType;
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link MigrationUniqueKeyInput#jiraProjectId() jiraProjectId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationUniqueKeyInput withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableMigrationUniqueKeyInput(newValue, this.increment, this.uniqueKeyType);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link MigrationUniqueKeyInput#increment() increment} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for increment
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationUniqueKeyInput withIncrement(Long value) {
    Long newValue = Objects.requireNonNull(value, "increment");
    if (this.increment.equals(newValue)) return this;
    return new ImmutableMigrationUniqueKeyInput(this.jiraProjectId, newValue, this.uniqueKeyType);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link MigrationUniqueKeyInput#uniqueKeyType() uniqueKeyType} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for uniqueKeyType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationUniqueKeyInput withUniqueKeyType(UniqueKeyType value) {
    if (this.uniqueKeyType == value) return this;
    UniqueKeyType newValue = Objects.requireNonNull(value, "uniqueKeyType");
    if (this.uniqueKeyType.equals(newValue)) return this;
    return new ImmutableMigrationUniqueKeyInput(this.jiraProjectId, this.increment, newValue);
  }
  
  /**
   * This instance is equal to all instances of {@code ImmutableMigrationUniqueKeyInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationUniqueKeyInput
        && equalTo((ImmutableMigrationUniqueKeyInput) another);
  }
  
  private boolean equalTo(ImmutableMigrationUniqueKeyInput another) {
    return jiraProjectId.equals(another.jiraProjectId)
        && increment.equals(another.increment)
        && uniqueKeyType.equals(another.uniqueKeyType);
  }
  
  /**
   * Computes a hash code from attributes: {@code jiraProjectId}, {@code increment}, {@code uniqueKeyType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jiraProjectId.hashCode();
    h += (h << 5) + increment.hashCode();
    h += (h << 5) + uniqueKeyType.hashCode();
    return h;
  }
  
  /**
   * Prints the immutable value {@code MigrationUniqueKeyInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationUniqueKeyInput")
        .omitNullValues()
        .add("jiraProjectId", jiraProjectId)
        .add("increment", increment)
        .add("uniqueKeyType", uniqueKeyType)
        .toString();
  }
  
  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationUniqueKeyInput", generator = "Immutables")
  static final class Json implements MigrationUniqueKeyInput {
    @Nullable Long jiraProjectId;
    @Nullable Long increment;
    @Nullable UniqueKeyType uniqueKeyType;
    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @JsonProperty("increment")
    public void setIncrement(Long increment) {
      this.increment = increment;
    }
    @JsonProperty("uniqueKeyType")
    public void setUniqueKeyType(UniqueKeyType uniqueKeyType) {
      this.uniqueKeyType = uniqueKeyType;
    }
    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); }
    @Override
    public Long increment() { throw new UnsupportedOperationException(); }
    @Override
    public UniqueKeyType uniqueKeyType() { throw new UnsupportedOperationException(); }
  }
  
  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationUniqueKeyInput fromJson(Json json) {
    Builder builder = ImmutableMigrationUniqueKeyInput.builder();
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.increment != null) {
      builder.increment(json.increment);
    }
    if (json.uniqueKeyType != null) {
      builder.uniqueKeyType(json.uniqueKeyType);
    }
    return builder.build();
  }
  
  /**
   * Creates an immutable copy of a {@link MigrationUniqueKeyInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationUniqueKeyInput instance
   */
  public static ImmutableMigrationUniqueKeyInput copyOf(MigrationUniqueKeyInput instance) {
    if (instance instanceof ImmutableMigrationUniqueKeyInput) {
      return (ImmutableMigrationUniqueKeyInput) instance;
    }
    return ImmutableMigrationUniqueKeyInput.builder()
        .from(instance)
        .build();
  }
  
  /**
   * Creates a builder for {@link ImmutableMigrationUniqueKeyInput ImmutableMigrationUniqueKeyInput}.
   * <pre>
   * ImmutableMigrationUniqueKeyInput.builder()
   *    .jiraProjectId(Long) // required {@link MigrationUniqueKeyInput#jiraProjectId() jiraProjectId}
   *    .increment(Long) // required {@link MigrationUniqueKeyInput#increment() increment}
   *    .uniqueKeyType(com.welvitro.tm4j.unique.key.model.UniqueKeyType) // required {@link MigrationUniqueKeyInput#uniqueKeyType() uniqueKeyType}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationUniqueKeyInput builder
   */
  public static ImmutableMigrationUniqueKeyInput.Builder builder() {
    return new ImmutableMigrationUniqueKeyInput.Builder();
  }
  
  /**
   * Builds instances of type {@link ImmutableMigrationUniqueKeyInput ImmutableMigrationUniqueKeyInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationUniqueKeyInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x1L;
    private static final long INIT_BIT_INCREMENT = 0x2L;
    private static final long INIT_BIT_UNIQUE_KEY_TYPE = 0x4L;
    private long initBits = 0x7L;
    
    private @Nullable Long jiraProjectId;
    private @Nullable Long increment;
    private @Nullable UniqueKeyType uniqueKeyType;
    
    private Builder() {
    }
    
    /**
     * Fill a builder with attribute values from the provided {@code MigrationUniqueKeyInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationUniqueKeyInput instance) {
      Objects.requireNonNull(instance, "instance");
      jiraProjectId(instance.jiraProjectId());
      increment(instance.increment());
      uniqueKeyType(instance.uniqueKeyType());
      return this;
    }
    
    /**
     * Initializes the value for the {@link MigrationUniqueKeyInput#jiraProjectId() jiraProjectId} attribute.
     * @param jiraProjectId The value for jiraProjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jiraProjectId")
    @CanIgnoreReturnValue 
    public final Builder jiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = Objects.requireNonNull(jiraProjectId, "jiraProjectId");
      initBits &= ~INIT_BIT_JIRA_PROJECT_ID;
      return this;
    }
    
    /**
     * Initializes the value for the {@link MigrationUniqueKeyInput#increment() increment} attribute.
     * @param increment The value for increment 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("increment")
    @CanIgnoreReturnValue 
    public final Builder increment(Long increment) {
      this.increment = Objects.requireNonNull(increment, "increment");
      initBits &= ~INIT_BIT_INCREMENT;
      return this;
    }
    
    /**
     * Initializes the value for the {@link MigrationUniqueKeyInput#uniqueKeyType() uniqueKeyType} attribute.
     * @param uniqueKeyType The value for uniqueKeyType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("uniqueKeyType")
    @CanIgnoreReturnValue 
    public final Builder uniqueKeyType(UniqueKeyType uniqueKeyType) {
      this.uniqueKeyType = Objects.requireNonNull(uniqueKeyType, "uniqueKeyType");
      initBits &= ~INIT_BIT_UNIQUE_KEY_TYPE;
      return this;
    }
    
    /**
     * Builds a new {@link ImmutableMigrationUniqueKeyInput ImmutableMigrationUniqueKeyInput}.
     * @return An immutable instance of MigrationUniqueKeyInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationUniqueKeyInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationUniqueKeyInput(jiraProjectId, increment, uniqueKeyType);
    }
    
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      if ((initBits & INIT_BIT_INCREMENT) != 0) attributes.add("increment");
      if ((initBits & INIT_BIT_UNIQUE_KEY_TYPE) != 0) attributes.add("uniqueKeyType");
      return "Cannot build MigrationUniqueKeyInput, some of required attributes are not set " + attributes;
    }
  }
}
