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

/**
 * Immutable implementation of {@link IssueLinkRepresentation}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableIssueLinkRepresentation.builder()}.
 */
@Generated(from = "IssueLinkRepresentation", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableIssueLinkRepresentation implements IssueLinkRepresentation {
  private final Long id;
  private final String issueId;

  private ImmutableIssueLinkRepresentation(Long id, String issueId) {
    this.id = id;
    this.issueId = issueId;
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
   * @return The value of the {@code issueId} attribute
   */
  @JsonProperty("issueId")
  @Override
  public String issueId() {
    return issueId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueLinkRepresentation#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableIssueLinkRepresentation(newValue, this.issueId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueLinkRepresentation#issueId() issueId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for issueId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkRepresentation withIssueId(String value) {
    String newValue = Objects.requireNonNull(value, "issueId");
    if (this.issueId.equals(newValue)) return this;
    return new ImmutableIssueLinkRepresentation(this.id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableIssueLinkRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIssueLinkRepresentation
        && equalTo((ImmutableIssueLinkRepresentation) another);
  }

  private boolean equalTo(ImmutableIssueLinkRepresentation another) {
    return id.equals(another.id)
        && issueId.equals(another.issueId);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code issueId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + issueId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code IssueLinkRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("IssueLinkRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("issueId", issueId)
        .toString();
  }

  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "IssueLinkRepresentation", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Json implements IssueLinkRepresentation {
    @Nullable Long id;
    @Nullable String issueId;
    @JsonProperty("id")
    public void setId(Long id) {
      this.id = id;
    }
    @JsonProperty("issueId")
    public void setIssueId(String issueId) {
      this.issueId = issueId;
    }
    @Override
    public Long id() { throw new UnsupportedOperationException(); } // Should not be called on generated instances
    @Override
    public String issueId() { throw new UnsupportedOperationException(); } // Should not be called on generated instances
  }
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  @SuppressWarnings("Immutable")
  static ImmutableIssueLinkRepresentation fromJson(Json json) {
    Builder builder = builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.issueId != null) {
      builder.issueId(json.issueId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link IssueLinkRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IssueLinkRepresentation instance
   */
  public static ImmutableIssueLinkRepresentation copyOf(IssueLinkRepresentation instance) {
    if (instance instanceof ImmutableIssueLinkRepresentation) {
      return (ImmutableIssueLinkRepresentation) instance;
    }
    return ImmutableIssueLinkRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIssueLinkRepresentation ImmutableIssueLinkRepresentation}.
   * <pre>
   * ImmutableIssueLinkRepresentation.builder()
   *    .id(Long) // required {@link IssueLinkRepresentation#id() id}
   *    .issueId(String) // required {@link IssueLinkRepresentation#issueId() issueId}
   *    .build();
   * </pre>
   * @return A new ImmutableIssueLinkRepresentation builder
   */
  public static ImmutableIssueLinkRepresentation.Builder builder() {
    return new ImmutableIssueLinkRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableIssueLinkRepresentation ImmutableIssueLinkRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "IssueLinkRepresentation", generator = "Immutables")
  @JsonSerialize
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_ISSUE_ID = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long id;
    private @Nullable String issueId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code IssueLinkRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(IssueLinkRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      issueId(instance.issueId());
      return this;
    }

    /**
     * Initializes the value for the {@link IssueLinkRepresentation#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("id")
    public final Builder id(Long id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link IssueLinkRepresentation#issueId() issueId} attribute.
     * @param issueId The value for issueId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("issueId")
    public final Builder issueId(String issueId) {
      this.issueId = Objects.requireNonNull(issueId, "issueId");
      initBits &= ~INIT_BIT_ISSUE_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableIssueLinkRepresentation ImmutableIssueLinkRepresentation}.
     * @return An immutable instance of IssueLinkRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableIssueLinkRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableIssueLinkRepresentation(id, issueId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_ISSUE_ID) != 0) attributes.add("issueId");
      return "Cannot build IssueLinkRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
