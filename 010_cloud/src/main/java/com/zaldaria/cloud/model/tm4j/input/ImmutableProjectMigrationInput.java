package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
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

@Generated(from = "ProjectMigrationInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableProjectMigrationInput implements ProjectMigrationInput {
  private final ImmutableList<MigrationProjectInput> projectInput;
  private final String serverKey;

  private ImmutableProjectMigrationInput(
      ImmutableList<MigrationProjectInput> projectInput,
      String serverKey) {
    this.projectInput = projectInput;
    this.serverKey = serverKey;
  }

  /**
   * @return The value of the {@code projectInput} attribute
   */
  @JsonProperty("projectInput")
  @Override
  public ImmutableList<MigrationProjectInput> projectInput() {
    return projectInput;
  }

  /**
   * @return The value of the {@code serverKey} attribute
   */
  @JsonProperty("serverKey")
  @Override
  public String serverKey() {
    return serverKey;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ProjectMigrationInput#projectInput() projectInput}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectMigrationInput withProjectInput(MigrationProjectInput... elements) {
    ImmutableList<MigrationProjectInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableProjectMigrationInput(newValue, this.serverKey);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ProjectMigrationInput#projectInput() projectInput}.
   * A shallow reference equality check is used to prevent copying if the whole collection value is the same.
   * @param elements An iterable of projectInput elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectMigrationInput withProjectInput(Iterable<? extends MigrationProjectInput> elements) {
    if (this.projectInput == elements) return this;
    ImmutableList<MigrationProjectInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableProjectMigrationInput(newValue, this.serverKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectMigrationInput#serverKey() serverKey} attribute.
   * An equals check used to compare new value with existing one for change detection.
   * @param value A new value for serverKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableProjectMigrationInput withServerKey(String value) {
    String newValue = Objects.requireNonNull(value, "serverKey");
    if (this.serverKey.equals(newValue)) return this;
    return new ImmutableProjectMigrationInput(this.projectInput, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableProjectMigrationInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableProjectMigrationInput
        && equalTo((ImmutableProjectMigrationInput) another);
  }

  private boolean equalTo(ImmutableProjectMigrationInput another) {
    return projectInput.equals(another.projectInput)
        && serverKey.equals(another.serverKey);
  }

  /**
   * Computes a hash code from attributes: {@code projectInput}, {@code serverKey}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + projectInput.hashCode();
    h += (h << 5) + serverKey.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ProjectMigrationInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ProjectMigrationInput")
        .omitNullValues()
        .add("projectInput", projectInput)
        .add("serverKey", serverKey)
        .toString();
  }

  /**
   * JSON binding for {@link ProjectMigrationInput}.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ProjectMigrationInput", generator = "Immutables")
  static final class Json implements ProjectMigrationInput {
    @Nullable List<MigrationProjectInput> projectInput = ImmutableList.of();
    @Nullable String serverKey;
    @JsonProperty("projectInput")
    public void setProjectInput(List<MigrationProjectInput> projectInput) {
      this.projectInput = projectInput;
    }
    @JsonProperty("serverKey")
    public void setServerKey(String serverKey) {
      this.serverKey = serverKey;
    }
    @Override
    public List<MigrationProjectInput> projectInput() { throw new UnsupportedOperationException(); }
    @Override
    public String serverKey() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableProjectMigrationInput fromJson(Json json) {
    ImmutableProjectMigrationInput.Builder builder = ImmutableProjectMigrationInput.builder();
    if (json.projectInput != null) {
      builder.addAllProjectInput(json.projectInput);
    }
    if (json.serverKey != null) {
      builder.serverKey(json.serverKey);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ProjectMigrationInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ProjectMigrationInput instance
   */
  public static ImmutableProjectMigrationInput copyOf(ProjectMigrationInput instance) {
    if (instance instanceof ImmutableProjectMigrationInput) {
      return (ImmutableProjectMigrationInput) instance;
    }
    return ImmutableProjectMigrationInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableProjectMigrationInput ImmutableProjectMigrationInput}.
   * <pre>
   * ImmutableProjectMigrationInput.builder()
   *    .addProjectInput|addAllProjectInput(com.zaldaria.cloud.model.tm4j.input.MigrationProjectInput) // {@link ProjectMigrationInput#projectInput() projectInput} elements
   *    .serverKey(String) // required {@link ProjectMigrationInput#serverKey() serverKey}
   *    .build();
   * </pre>
   * @return A new ImmutableProjectMigrationInput builder
   */
  public static ImmutableProjectMigrationInput.Builder builder() {
    return new ImmutableProjectMigrationInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableProjectMigrationInput ImmutableProjectMigrationInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ProjectMigrationInput", generator = "Immutables")
  @NotThreadSafe
  @JsonSerialize
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_SERVER_KEY = 0x1L;
    private long initBits = 0x1L;

    private ImmutableList.Builder<MigrationProjectInput> projectInput = ImmutableList.builder();
    private @Nullable String serverKey;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ProjectMigrationInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(ProjectMigrationInput instance) {
      Objects.requireNonNull(instance, "instance");
      addAllProjectInput(instance.projectInput());
      serverKey(instance.serverKey());
      return this;
    }

    /**
     * Adds one element to {@link ProjectMigrationInput#projectInput() projectInput} list.
     * @param element A projectInput element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addProjectInput(MigrationProjectInput element) {
      this.projectInput.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ProjectMigrationInput#projectInput() projectInput} list.
     * @param elements An array of projectInput elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addProjectInput(MigrationProjectInput... elements) {
      this.projectInput.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link ProjectMigrationInput#projectInput() projectInput} list.
     * @param elements An iterable of projectInput elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("projectInput")
    public final Builder projectInput(Iterable<? extends MigrationProjectInput> elements) {
      this.projectInput = ImmutableList.builder();
      return addAllProjectInput(elements);
    }

    /**
     * Adds elements to {@link ProjectMigrationInput#projectInput() projectInput} list.
     * @param elements An iterable of projectInput elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllProjectInput(Iterable<? extends MigrationProjectInput> elements) {
      this.projectInput.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectMigrationInput#serverKey() serverKey} attribute.
     * @param serverKey The value for serverKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("serverKey")
    public final Builder serverKey(String serverKey) {
      this.serverKey = Objects.requireNonNull(serverKey, "serverKey");
      initBits &= ~INIT_BIT_SERVER_KEY;
      return this;
    }

    /**
     * Builds a new {@link ImmutableProjectMigrationInput ImmutableProjectMigrationInput}.
     * @return An immutable instance of ProjectMigrationInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableProjectMigrationInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableProjectMigrationInput(projectInput.build(), serverKey);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_KEY) != 0) attributes.add("serverKey");
      return "Cannot build ProjectMigrationInput, some of required attributes are not set " + attributes;
    }
  }
}
