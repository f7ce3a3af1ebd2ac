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

@Generated(from = "MigrationProgress", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableMigrationProgress implements MigrationProgress {
  private final MigrationStatus status;
  private final String message;
  private final Integer percent;
  private final String migrationType;

  private ImmutableMigrationProgress(
      MigrationStatus status,
      String message,
      Integer percent,
      String migrationType) {
    this.status = status;
    this.message = message;
    this.percent = percent;
    this.migrationType = migrationType;
  }

  /**
   * @return The value of the {@code status} attribute
   */
  @JsonProperty("status")
  @Override
  public MigrationStatus status() {
    return status;
  }

  /**
   * @return The value of the {@code message} attribute
   */
  @JsonProperty("message")
  @Override
  public String message() {
    return message;
  }

  /**
   * @return The value of the {@code percent} attribute
   */
  @JsonProperty("percent")
  @Override
  public Integer percent() {
    return percent;
  }

  /**
   * @return The value of the {@code migrationType} attribute
   */
  @JsonProperty("migrationType")
  @Override
  public String migrationType() {
    return migrationType;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProgress#status() status} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProgress withStatus(MigrationStatus value) {
    if (this.status == value) return this;
    MigrationStatus newValue = Objects.requireNonNull(value, "status");
    if (this.status.equals(newValue)) return this;
    return new ImmutableMigrationProgress(
        newValue,
        this.message,
        this.percent,
        this.migrationType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProgress#message() message} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for message
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProgress withMessage(String value) {
    String newValue = Objects.requireNonNull(value, "message");
    if (this.message.equals(newValue)) return this;
    return new ImmutableMigrationProgress(this.status, newValue, this.percent, this.migrationType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProgress#percent() percent} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for percent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProgress withPercent(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "percent");
    if (this.percent.equals(newValue)) return this;
    return new ImmutableMigrationProgress(this.status, this.message, newValue, this.migrationType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProgress#migrationType() migrationType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for migrationType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProgress withMigrationType(String value) {
    String newValue = Objects.requireNonNull(value, "migrationType");
    if (this.migrationType.equals(newValue)) return this;
    return new ImmutableMigrationProgress(this.status, this.message, this.percent, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationProgress} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationProgress
        && equalTo((ImmutableMigrationProgress) another);
  }

  private boolean equalTo(ImmutableMigrationProgress another) {
    return status.equals(another.status)
        && message.equals(another.message)
        && percent.equals(another.percent)
        && migrationType.equals(another.migrationType);
  }

  /**
   * Computes a hash code from attributes: {@code status}, {@code message}, {@code percent}, {@code migrationType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + status.hashCode();
    h += (h << 5) + message.hashCode();
    h += (h << 5) + percent.hashCode();
    h += (h << 5) + migrationType.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationProgress} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationProgress")
        .omitNullValues()
        .add("status", status)
        .add("message", message)
        .add("percent", percent)
        .add("migrationType", migrationType)
        .toString();
  }

  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationProgress", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Json implements MigrationProgress {
    @Nullable MigrationStatus status;
    @Nullable String message;
    @Nullable Integer percent;
    @Nullable String migrationType;
    @JsonProperty("status")
    public void setStatus(MigrationStatus status) {
      this.status = status;
    }
    @JsonProperty("message")
    public void setMessage(String message) {
      this.message = message;
    }
    @JsonProperty("percent")
    public void setPercent(Integer percent) {
      this.percent = percent;
    }
    @JsonProperty("migrationType")
    public void setMigrationType(String migrationType) {
      this.migrationType = migrationType;
    }
    @Override
    public MigrationStatus status() { throw new UnsupportedOperationException(); } // Should not be called on generated instances
    @Override
    public String message() { throw new UnsupportedOperationException(); } // Should not be called on generated instances
    @Override
    public Integer percent() { throw new UnsupportedOperationException(); } // Should not be called on generated instances
    @Override
    public String migrationType() { throw new UnsupportedOperationException(); } // Should not be called on generated instances
  }
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  @SuppressWarnings("Immutable")
  static ImmutableMigrationProgress fromJson(Json json) {
    Builder builder = builder();
    if (json.status != null) {
      builder.status(json.status);
    }
    if (json.message != null) {
      builder.message(json.message);
    }
    if (json.percent != null) {
      builder.percent(json.percent);
    }
    if (json.migrationType != null) {
      builder.migrationType(json.migrationType);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationProgress} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationProgress instance
   */
  public static ImmutableMigrationProgress copyOf(MigrationProgress instance) {
    if (instance instanceof ImmutableMigrationProgress) {
      return (ImmutableMigrationProgress) instance;
    }
    return ImmutableMigrationProgress.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationProgress ImmutableMigrationProgress}.
   * <pre>
   * ImmutableMigrationProgress.builder()
   *    .status(com.zaldaria.cloud.model.tm4j.MigrationStatus) // required {@link MigrationProgress#status() status}
   *    .message(String) // required {@link MigrationProgress#message() message}
   *    .percent(Integer) // required {@link MigrationProgress#percent() percent}
   *    .migrationType(String) // required {@link MigrationProgress#migrationType() migrationType}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationProgress builder
   */
  public static ImmutableMigrationProgress.Builder builder() {
    return new ImmutableMigrationProgress.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationProgress ImmutableMigrationProgress}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationProgress", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_STATUS = 0x1L;
    private static final long INIT_BIT_MESSAGE = 0x2L;
    private static final long INIT_BIT_PERCENT = 0x4L;
    private static final long INIT_BIT_MIGRATION_TYPE = 0x8L;
    private long initBits = 0xfL;

    private @Nullable MigrationStatus status;
    private @Nullable String message;
    private @Nullable Integer percent;
    private @Nullable String migrationType;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationProgress} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(MigrationProgress instance) {
      Objects.requireNonNull(instance, "instance");
      status(instance.status());
      message(instance.message());
      percent(instance.percent());
      migrationType(instance.migrationType());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationProgress#status() status} attribute.
     * @param status The value for status 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("status")
    public final Builder status(MigrationStatus status) {
      this.status = Objects.requireNonNull(status, "status");
      initBits &= ~INIT_BIT_STATUS;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationProgress#message() message} attribute.
     * @param message The value for message 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("message")
    public final Builder message(String message) {
      this.message = Objects.requireNonNull(message, "message");
      initBits &= ~INIT_BIT_MESSAGE;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationProgress#percent() percent} attribute.
     * @param percent The value for percent 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("percent")
    public final Builder percent(Integer percent) {
      this.percent = Objects.requireNonNull(percent, "percent");
      initBits &= ~INIT_BIT_PERCENT;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationProgress#migrationType() migrationType} attribute.
     * @param migrationType The value for migrationType 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("migrationType")
    public final Builder migrationType(String migrationType) {
      this.migrationType = Objects.requireNonNull(migrationType, "migrationType");
      initBits &= ~INIT_BIT_MIGRATION_TYPE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationProgress ImmutableMigrationProgress}.
     * @return An immutable instance of MigrationProgress
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationProgress build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationProgress(
          status,
          message,
          percent,
          migrationType);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_STATUS) != 0) attributes.add("status");
      if ((initBits & INIT_BIT_MESSAGE) != 0) attributes.add("message");
      if ((initBits & INIT_BIT_PERCENT) != 0) attributes.add("percent");
      if ((initBits & INIT_BIT_MIGRATION_TYPE) != 0) attributes.add("migrationType");
      return "Cannot build MigrationProgress, some of required attributes are not set " + attributes;
    }
  }
}
