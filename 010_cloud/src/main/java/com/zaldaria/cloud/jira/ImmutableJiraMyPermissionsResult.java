package com.zaldaria.cloud.jira;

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

@CheckReturnValue
@Generated(from = "JiraMyPermissionsResult", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableJiraMyPermissionsResult implements JiraMyPermissionsResult {
  private final MyPermissions permissions;

  private ImmutableJiraMyPermissionsResult(MyPermissions permissions) {
    this.permissions = permissions;
  }

  /**
   * @return The value of the {@code permissions} attribute
   */
  @JsonProperty("permissions")
  @Override
  public MyPermissions permissions() {
    return permissions;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraMyPermissionsResult#permissions() permissions} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for permissions
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraMyPermissionsResult withPermissions(MyPermissions value) {
    if (this.permissions == value) return this;
    MyPermissions newValue = Objects.requireNonNull(value, "permissions");
    return new ImmutableJiraMyPermissionsResult(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraMyPermissionsResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraMyPermissionsResult
        && equalTo((ImmutableJiraMyPermissionsResult) another);
  }

  private boolean equalTo(ImmutableJiraMyPermissionsResult another) {
    return permissions.equals(another.permissions);
  }

  /**
   * Computes a hash code from attributes: {@code permissions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + permissions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JiraMyPermissionsResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraMyPermissionsResult")
        .omitNullValues()
        .add("permissions", permissions)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link JiraMyPermissionsResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraMyPermissionsResult instance
   */
  public static ImmutableJiraMyPermissionsResult copyOf(JiraMyPermissionsResult instance) {
    if (instance instanceof ImmutableJiraMyPermissionsResult) {
      return (ImmutableJiraMyPermissionsResult) instance;
    }
    return ImmutableJiraMyPermissionsResult.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraMyPermissionsResult ImmutableJiraMyPermissionsResult}.
   * <pre>
   * ImmutableJiraMyPermissionsResult.builder()
   *    .permissions(com.zaldaria.cloud.jira.MyPermissions) // required {@link JiraMyPermissionsResult#permissions() permissions}
   *    .build();
   * </pre>
   * @return A new ImmutableJiraMyPermissionsResult builder
   */
  public static ImmutableJiraMyPermissionsResult.Builder builder() {
    return new ImmutableJiraMyPermissionsResult.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraMyPermissionsResult ImmutableJiraMyPermissionsResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "JiraMyPermissionsResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PERMISSIONS = 0x1L;
    private long initBits = 0x1L;

    private @Nullable MyPermissions permissions;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code JiraMyPermissionsResult} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableJiraMyPermissionsResult.Builder from(JiraMyPermissionsResult instance) {
      Objects.requireNonNull(instance, "instance");
      permissions(instance.permissions());
      return this;
    }

    /**
     * Initializes the value for the {@link JiraMyPermissionsResult#permissions() permissions} attribute.
     * @param permissions The value for permissions 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("permissions")
    @CanIgnoreReturnValue 
    public final ImmutableJiraMyPermissionsResult.Builder permissions(MyPermissions permissions) {
      this.permissions = Objects.requireNonNull(permissions, "permissions");
      initBits &= ~INIT_BIT_PERMISSIONS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraMyPermissionsResult ImmutableJiraMyPermissionsResult}.
     * @return An immutable instance of JiraMyPermissionsResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableJiraMyPermissionsResult build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableJiraMyPermissionsResult(permissions);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PERMISSIONS) != 0) attributes.add("permissions");
      return "Cannot build JiraMyPermissionsResult, some of required attributes are not set " + attributes;
    }
  }
}
