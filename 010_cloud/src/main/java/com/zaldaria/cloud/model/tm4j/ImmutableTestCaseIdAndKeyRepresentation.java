package com.zaldaria.cloud.model.tm4j;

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
 * Immutable implementation of {@link TestCaseIdAndKeyRepresentation}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTestCaseIdAndKeyRepresentation.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableTestCaseIdAndKeyRepresentation.of()}.
 */
@Generated(from = "TestCaseIdAndKeyRepresentation", generator = "Immutables")
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@Immutable
@CheckReturnValue
public final class ImmutableTestCaseIdAndKeyRepresentation implements TestCaseIdAndKeyRepresentation {
  private final Long id;
  private final String key;
  private final Boolean latestVersion;
  private final Long majorVersion;

  private ImmutableTestCaseIdAndKeyRepresentation(
      Long id,
      String key,
      Boolean latestVersion,
      Long majorVersion) {
    this.id = Objects.requireNonNull(id, "id");
    this.key = Objects.requireNonNull(key, "key");
    this.latestVersion = Objects.requireNonNull(latestVersion, "latestVersion");
    this.majorVersion = Objects.requireNonNull(majorVersion, "majorVersion");
  }

  private ImmutableTestCaseIdAndKeyRepresentation(
      ImmutableTestCaseIdAndKeyRepresentation original,
      Long id,
      String key,
      Boolean latestVersion,
      Long majorVersion) {
    this.id = id;
    this.key = key;
    this.latestVersion = latestVersion;
    this.majorVersion = majorVersion;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public Long id() {
    return id;
  }

  /**
   * @return The value of the {@code key} attribute
   */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  /**
   * @return The value of the {@code latestVersion} attribute
   */
  @JsonProperty("latestVersion")
  @Override
  public Boolean latestVersion() {
    return latestVersion;
  }

  /**
   * @return The value of the {@code majorVersion} attribute
   */
  @JsonProperty("majorVersion")
  @Override
  public Long majorVersion() {
    return majorVersion;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseIdAndKeyRepresentation#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseIdAndKeyRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableTestCaseIdAndKeyRepresentation(this, newValue, this.key, this.latestVersion, this.majorVersion);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseIdAndKeyRepresentation#key() key} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseIdAndKeyRepresentation withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableTestCaseIdAndKeyRepresentation(this, this.id, newValue, this.latestVersion, this.majorVersion);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseIdAndKeyRepresentation#latestVersion() latestVersion} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for latestVersion
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseIdAndKeyRepresentation withLatestVersion(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "latestVersion");
    if (this.latestVersion.equals(newValue)) return this;
    return new ImmutableTestCaseIdAndKeyRepresentation(this, this.id, this.key, newValue, this.majorVersion);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseIdAndKeyRepresentation#majorVersion() majorVersion} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for majorVersion
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseIdAndKeyRepresentation withMajorVersion(Long value) {
    Long newValue = Objects.requireNonNull(value, "majorVersion");
    if (this.majorVersion.equals(newValue)) return this;
    return new ImmutableTestCaseIdAndKeyRepresentation(this, this.id, this.key, this.latestVersion, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestCaseIdAndKeyRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestCaseIdAndKeyRepresentation
        && equalTo((ImmutableTestCaseIdAndKeyRepresentation) another);
  }

  private boolean equalTo(ImmutableTestCaseIdAndKeyRepresentation another) {
    return id.equals(another.id)
        && key.equals(another.key)
        && latestVersion.equals(another.latestVersion)
        && majorVersion.equals(another.majorVersion);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code key}, {@code latestVersion}, {@code majorVersion}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + latestVersion.hashCode();
    h += (h << 5) + majorVersion.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TestCaseIdAndKeyRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestCaseIdAndKeyRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("key", key)
        .add("latestVersion", latestVersion)
        .add("majorVersion", majorVersion)
        .toString();
  }

  /**
   * Construct a new immutable {@code TestCaseIdAndKeyRepresentation} instance.
   * @param id The value for the {@code id} attribute
   * @param key The value for the {@code key} attribute
   * @param latestVersion The value for the {@code latestVersion} attribute
   * @param majorVersion The value for the {@code majorVersion} attribute
   * @return An immutable TestCaseIdAndKeyRepresentation instance
   */
  public static ImmutableTestCaseIdAndKeyRepresentation of(Long id, String key, Boolean latestVersion, Long majorVersion) {
    return new ImmutableTestCaseIdAndKeyRepresentation(id, key, latestVersion, majorVersion);
  }

  /**
   * Creates an immutable copy of a {@link TestCaseIdAndKeyRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestCaseIdAndKeyRepresentation instance
   */
  public static ImmutableTestCaseIdAndKeyRepresentation copyOf(TestCaseIdAndKeyRepresentation instance) {
    if (instance instanceof ImmutableTestCaseIdAndKeyRepresentation) {
      return (ImmutableTestCaseIdAndKeyRepresentation) instance;
    }
    return ImmutableTestCaseIdAndKeyRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestCaseIdAndKeyRepresentation ImmutableTestCaseIdAndKeyRepresentation}.
   * <pre>
   * ImmutableTestCaseIdAndKeyRepresentation.builder()
   *    .id(Long) // required {@link TestCaseIdAndKeyRepresentation#id() id}
   *    .key(String) // required {@link TestCaseIdAndKeyRepresentation#key() key}
   *    .latestVersion(Boolean) // required {@link TestCaseIdAndKeyRepresentation#latestVersion() latestVersion}
   *    .majorVersion(Long) // required {@link TestCaseIdAndKeyRepresentation#majorVersion() majorVersion}
   *    .build();
   * </pre>
   * @return A new ImmutableTestCaseIdAndKeyRepresentation builder
   */
  public static ImmutableTestCaseIdAndKeyRepresentation.Builder builder() {
    return new ImmutableTestCaseIdAndKeyRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestCaseIdAndKeyRepresentation ImmutableTestCaseIdAndKeyRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "TestCaseIdAndKeyRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_KEY = 0x2L;
    private static final long INIT_BIT_LATEST_VERSION = 0x4L;
    private static final long INIT_BIT_MAJOR_VERSION = 0x8L;
    private long initBits = 0xfL;

    private @Nullable Long id;
    private @Nullable String key;
    private @Nullable Boolean latestVersion;
    private @Nullable Long majorVersion;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestCaseIdAndKeyRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TestCaseIdAndKeyRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      key(instance.key());
      latestVersion(instance.latestVersion());
      majorVersion(instance.majorVersion());
      return this;
    }

    /**
     * Initializes the value for the {@link TestCaseIdAndKeyRepresentation#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(Long id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link TestCaseIdAndKeyRepresentation#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("key")
    @CanIgnoreReturnValue 
    public final Builder key(String key) {
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link TestCaseIdAndKeyRepresentation#latestVersion() latestVersion} attribute.
     * @param latestVersion The value for latestVersion 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("latestVersion")
    @CanIgnoreReturnValue 
    public final Builder latestVersion(Boolean latestVersion) {
      this.latestVersion = Objects.requireNonNull(latestVersion, "latestVersion");
      initBits &= ~INIT_BIT_LATEST_VERSION;
      return this;
    }

    /**
     * Initializes the value for the {@link TestCaseIdAndKeyRepresentation#majorVersion() majorVersion} attribute.
     * @param majorVersion The value for majorVersion 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("majorVersion")
    @CanIgnoreReturnValue 
    public final Builder majorVersion(Long majorVersion) {
      this.majorVersion = Objects.requireNonNull(majorVersion, "majorVersion");
      initBits &= ~INIT_BIT_MAJOR_VERSION;
      return this;
    }

    /**
     * Builds a new {@link ImmutableTestCaseIdAndKeyRepresentation ImmutableTestCaseIdAndKeyRepresentation}.
     * @return An immutable instance of TestCaseIdAndKeyRepresentation
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableTestCaseIdAndKeyRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestCaseIdAndKeyRepresentation(null, id, key, latestVersion, majorVersion);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      if ((initBits & INIT_BIT_LATEST_VERSION) != 0) attributes.add("latestVersion");
      if ((initBits & INIT_BIT_MAJOR_VERSION) != 0) attributes.add("majorVersion");
      return "Cannot build TestCaseIdAndKeyRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
