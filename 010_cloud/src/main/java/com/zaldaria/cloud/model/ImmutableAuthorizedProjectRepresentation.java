package com.zaldaria.cloud.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@Generated(from = "AuthorizedProjectRepresentation", generator = "Immutables")
public final class ImmutableAuthorizedProjectRepresentation
    implements AuthorizedProjectRepresentation {
  private final Long jiraProjectId;

  private ImmutableAuthorizedProjectRepresentation(Long jiraProjectId) {
    this.jiraProjectId = jiraProjectId;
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
   * Copy the current immutable object by setting a value for the {@link AuthorizedProjectRepresentation#jiraProjectId() jiraProjectId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthorizedProjectRepresentation withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableAuthorizedProjectRepresentation(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAuthorizedProjectRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAuthorizedProjectRepresentation
        && equalTo((ImmutableAuthorizedProjectRepresentation) another);
  }

  private boolean equalTo(ImmutableAuthorizedProjectRepresentation another) {
    return jiraProjectId.equals(another.jiraProjectId);
  }

  /**
   * Computes a hash code from attributes: {@code jiraProjectId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jiraProjectId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AuthorizedProjectRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AuthorizedProjectRepresentation")
        .omitNullValues()
        .add("jiraProjectId", jiraProjectId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "AuthorizedProjectRepresentation", generator = "Immutables")
  static final class Json
      implements AuthorizedProjectRepresentation {
    @Nullable Long jiraProjectId;
    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); } // signature, not implemented
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAuthorizedProjectRepresentation fromJson(Json json) {
    Builder builder = ImmutableAuthorizedProjectRepresentation.builder();
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AuthorizedProjectRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AuthorizedProjectRepresentation instance
   */
  public static ImmutableAuthorizedProjectRepresentation copyOf(AuthorizedProjectRepresentation instance) {
    if (instance instanceof ImmutableAuthorizedProjectRepresentation) {
      return (ImmutableAuthorizedProjectRepresentation) instance;
    }
    return ImmutableAuthorizedProjectRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAuthorizedProjectRepresentation ImmutableAuthorizedProjectRepresentation}.
   * <pre>
   * ImmutableAuthorizedProjectRepresentation.builder()
   *    .jiraProjectId(Long) // required {@link AuthorizedProjectRepresentation#jiraProjectId() jiraProjectId}
   *    .build();
   * </pre>
   * @return A new ImmutableAuthorizedProjectRepresentation builder
   */
  public static ImmutableAuthorizedProjectRepresentation.Builder builder() {
    return new ImmutableAuthorizedProjectRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAuthorizedProjectRepresentation ImmutableAuthorizedProjectRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AuthorizedProjectRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Long jiraProjectId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AuthorizedProjectRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AuthorizedProjectRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      jiraProjectId(instance.jiraProjectId());
      return this;
    }

    /**
     * Initializes the value for the {@link AuthorizedProjectRepresentation#jiraProjectId() jiraProjectId} attribute.
     * @param jiraProjectId The value for jiraProjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder jiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = Objects.requireNonNull(jiraProjectId, "jiraProjectId");
      initBits &= ~INIT_BIT_JIRA_PROJECT_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAuthorizedProjectRepresentation ImmutableAuthorizedProjectRepresentation}.
     * @return An immutable instance of AuthorizedProjectRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAuthorizedProjectRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAuthorizedProjectRepresentation(jiraProjectId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      return "Cannot build AuthorizedProjectRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
