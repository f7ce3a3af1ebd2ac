package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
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
@Generated(from = "ProjectMigrationInfo", generator = "Immutables")
@Immutable
public final class ImmutableProjectMigrationInfo implements ProjectMigrationInfo {
  private final Long successfulProjectsCount;
  private final Long failedProjectsCount;

  private ImmutableProjectMigrationInfo(
      Long successfulProjectsCount,
      Long failedProjectsCount) {
    this.successfulProjectsCount = successfulProjectsCount;
    this.failedProjectsCount = failedProjectsCount;
  }

  /**
   * @return The value of the {@code successfulProjectsCount} attribute
   */
  @JsonProperty("successfulProjectsCount")
  @Override
  public Long successfulProjectsCount() {
    return successfulProjectsCount;
  }

  /**
   * @return The value of the {@code failedProjectsCount} attribute
   */
  @JsonProperty("failedProjectsCount")
  @Override
  public Long failedProjectsCount() {
    return failedProjectsCount;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectMigrationInfo#successfulProjectsCount() successfulProjectsCount} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for successfulProjectsCount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableProjectMigrationInfo withSuccessfulProjectsCount(Long value) {
    Long newValue = Objects.requireNonNull(value, "successfulProjectsCount");
    if (this.successfulProjectsCount.equals(newValue)) return this;
    return new ImmutableProjectMigrationInfo(newValue, this.failedProjectsCount);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectMigrationInfo#failedProjectsCount() failedProjectsCount} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for failedProjectsCount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableProjectMigrationInfo withFailedProjectsCount(Long value) {
    Long newValue = Objects.requireNonNull(value, "failedProjectsCount");
    if (this.failedProjectsCount.equals(newValue)) return this;
    return new ImmutableProjectMigrationInfo(this.successfulProjectsCount, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableProjectMigrationInfo} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableProjectMigrationInfo
        && equalTo((ImmutableProjectMigrationInfo) another);
  }

  private boolean equalTo(ImmutableProjectMigrationInfo another) {
    return successfulProjectsCount.equals(another.successfulProjectsCount)
        && failedProjectsCount.equals(another.failedProjectsCount);
  }

  /**
   * Computes a hash code from attributes: {@code successfulProjectsCount}, {@code failedProjectsCount}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + successfulProjectsCount.hashCode();
    h += (h << 5) + failedProjectsCount.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ProjectMigrationInfo} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ProjectMigrationInfo")
        .omitNullValues()
        .add("successfulProjectsCount", successfulProjectsCount)
        .add("failedProjectsCount", failedProjectsCount)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ProjectMigrationInfo", generator = "Immutables")
  static final class Json implements ProjectMigrationInfo {
    @Nullable Long successfulProjectsCount;
    @Nullable Long failedProjectsCount;
    @JsonProperty("successfulProjectsCount")
    public void setSuccessfulProjectsCount(Long successfulProjectsCount) {
      this.successfulProjectsCount = successfulProjectsCount;
    }
    @JsonProperty("failedProjectsCount")
    public void setFailedProjectsCount(Long failedProjectsCount) {
      this.failedProjectsCount = failedProjectsCount;
    }
    @Override
    public Long successfulProjectsCount() { throw new UnsupportedOperationException(); }
    @Override
    public Long failedProjectsCount() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableProjectMigrationInfo fromJson(Json json) {
    Builder builder = ImmutableProjectMigrationInfo.builder();
    if (json.successfulProjectsCount != null) {
      builder.successfulProjectsCount(json.successfulProjectsCount);
    }
    if (json.failedProjectsCount != null) {
      builder.failedProjectsCount(json.failedProjectsCount);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ProjectMigrationInfo} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ProjectMigrationInfo instance
   */
  public static ImmutableProjectMigrationInfo copyOf(ProjectMigrationInfo instance) {
    if (instance instanceof ImmutableProjectMigrationInfo) {
      return (ImmutableProjectMigrationInfo) instance;
    }
    return ImmutableProjectMigrationInfo.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableProjectMigrationInfo ImmutableProjectMigrationInfo}.
   * <pre>
   * ImmutableProjectMigrationInfo.builder()
   *    .successfulProjectsCount(Long) // required {@link ProjectMigrationInfo#successfulProjectsCount() successfulProjectsCount}
   *    .failedProjectsCount(Long) // required {@link ProjectMigrationInfo#failedProjectsCount() failedProjectsCount}
   *    .build();
   * </pre>
   * @return A new ImmutableProjectMigrationInfo builder
   */
  public static ImmutableProjectMigrationInfo.Builder builder() {
    return new ImmutableProjectMigrationInfo.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableProjectMigrationInfo ImmutableProjectMigrationInfo}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>Builder is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ProjectMigrationInfo", generator = "Immutables")
  @NotThreadSafe
  @JsonSerialize
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_SUCCESSFUL_PROJECTS_COUNT = 0x1L;
    private static final long INIT_BIT_FAILED_PROJECTS_COUNT = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long successfulProjectsCount;
    private @Nullable Long failedProjectsCount;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ProjectMigrationInfo} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ProjectMigrationInfo instance) {
      Objects.requireNonNull(instance, "instance");
      successfulProjectsCount(instance.successfulProjectsCount());
      failedProjectsCount(instance.failedProjectsCount());
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectMigrationInfo#successfulProjectsCount() successfulProjectsCount} attribute.
     * @param successfulProjectsCount The value for successfulProjectsCount 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("successfulProjectsCount")
    @CanIgnoreReturnValue 
    public final Builder successfulProjectsCount(Long successfulProjectsCount) {
      this.successfulProjectsCount = Objects.requireNonNull(successfulProjectsCount, "successfulProjectsCount");
      initBits &= ~INIT_BIT_SUCCESSFUL_PROJECTS_COUNT;
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectMigrationInfo#failedProjectsCount() failedProjectsCount} attribute.
     * @param failedProjectsCount The value for failedProjectsCount 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("failedProjectsCount")
    @CanIgnoreReturnValue 
    public final Builder failedProjectsCount(Long failedProjectsCount) {
      this.failedProjectsCount = Objects.requireNonNull(failedProjectsCount, "failedProjectsCount");
      initBits &= ~INIT_BIT_FAILED_PROJECTS_COUNT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableProjectMigrationInfo ImmutableProjectMigrationInfo}.
     * @return An immutable instance of ProjectMigrationInfo
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableProjectMigrationInfo build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableProjectMigrationInfo(successfulProjectsCount, failedProjectsCount);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SUCCESSFUL_PROJECTS_COUNT) != 0) attributes.add("successfulProjectsCount");
      if ((initBits & INIT_BIT_FAILED_PROJECTS_COUNT) != 0) attributes.add("failedProjectsCount");
      return "Cannot build ProjectMigrationInfo, some of required attributes are not set " + attributes;
    }
  }
}
