package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.OffsetDateTime;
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

@Generated(from = "AutomationInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableAutomationInput implements AutomationInput {
  private final String name;
  private final OffsetDateTime plannedStartDate;
  private final OffsetDateTime plannedEndDate;
  private final ImmutableList<AutomationResultInput> results;
  private final @Nullable String description;
  private final @Nullable Long jiraProjectVersion;
  private final @Nullable Long folderId;

  private ImmutableAutomationInput(
      String name,
      OffsetDateTime plannedStartDate,
      OffsetDateTime plannedEndDate,
      ImmutableList<AutomationResultInput> results,
      @Nullable String description,
      @Nullable Long jiraProjectVersion,
      @Nullable Long folderId) {
    this.name = name;
    this.plannedStartDate = plannedStartDate;
    this.plannedEndDate = plannedEndDate;
    this.results = results;
    this.description = description;
    this.jiraProjectVersion = jiraProjectVersion;
    this.folderId = folderId;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code plannedStartDate} attribute
   */
  @JsonProperty("plannedStartDate")
  @Override
  public OffsetDateTime plannedStartDate() {
    return plannedStartDate;
  }

  /**
   * @return The value of the {@code plannedEndDate} attribute
   */
  @JsonProperty("plannedEndDate")
  @Override
  public OffsetDateTime plannedEndDate() {
    return plannedEndDate;
  }

  /**
   * @return The value of the {@code results} attribute
   */
  @JsonProperty("results")
  @Override
  public ImmutableList<AutomationResultInput> results() {
    return results;
  }

  /**
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
  }

  /**
   * @return The value of the {@code jiraProjectVersion} attribute
   */
  @JsonProperty("jiraProjectVersion")
  @Override
  public Optional<Long> jiraProjectVersion() {
    return Optional.ofNullable(jiraProjectVersion);
  }

  /**
   * @return The value of the {@code folderId} attribute
   */
  @JsonProperty("folderId")
  @Override
  public Optional<Long> folderId() {
    return Optional.ofNullable(folderId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AutomationInput#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAutomationInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableAutomationInput(
        newValue,
        this.plannedStartDate,
        this.plannedEndDate,
        this.results,
        this.description,
        this.jiraProjectVersion,
        this.folderId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AutomationInput#plannedStartDate() plannedStartDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for plannedStartDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAutomationInput withPlannedStartDate(OffsetDateTime value) {
    if (this.plannedStartDate == value) return this;
    OffsetDateTime newValue = Objects.requireNonNull(value, "plannedStartDate");
    return new ImmutableAutomationInput(
        this.name,
        newValue,
        this.plannedEndDate,
        this.results,
        this.description,
        this.jiraProjectVersion,
        this.folderId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AutomationInput#plannedEndDate() plannedEndDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for plannedEndDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAutomationInput withPlannedEndDate(OffsetDateTime value) {
    if (this.plannedEndDate == value) return this;
    OffsetDateTime newValue = Objects.requireNonNull(value, "plannedEndDate");
    return new ImmutableAutomationInput(
        this.name,
        this.plannedStartDate,
        newValue,
        this.results,
        this.description,
        this.jiraProjectVersion,
        this.folderId);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AutomationInput#results() results}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAutomationInput withResults(AutomationResultInput... elements) {
    ImmutableList<AutomationResultInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableAutomationInput(
        this.name,
        this.plannedStartDate,
        this.plannedEndDate,
        newValue,
        this.description,
        this.jiraProjectVersion,
        this.folderId);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AutomationInput#results() results}.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of results elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAutomationInput withResults(Iterable<? extends AutomationResultInput> elements) {
    if (this.results == elements) return this;
    ImmutableList<AutomationResultInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableAutomationInput(
        this.name,
        this.plannedStartDate,
        this.plannedEndDate,
        newValue,
        this.description,
        this.jiraProjectVersion,
        this.folderId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AutomationInput#description() description} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAutomationInput withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableAutomationInput(
        this.name,
        this.plannedStartDate,
        this.plannedEndDate,
        this.results,
        newValue,
        this.jiraProjectVersion,
        this.folderId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AutomationInput#description() description} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * <p><em>If the optional has its value absent, this method considers it to be "unsetting" the previous value.</em>
   * @param optional A value for description, non-{@code null}, possibly {@link Optional#empty() empty}
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAutomationInput withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableAutomationInput(
        this.name,
        this.plannedStartDate,
        this.plannedEndDate,
        this.results,
        value,
        this.jiraProjectVersion,
        this.folderId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AutomationInput#jiraProjectVersion() jiraProjectVersion} attribute.
   * @param value The value for jiraProjectVersion
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAutomationInput withJiraProjectVersion(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.jiraProjectVersion, newValue)) return this;
    return new ImmutableAutomationInput(
        this.name,
        this.plannedStartDate,
        this.plannedEndDate,
        this.results,
        this.description,
        newValue,
        this.folderId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AutomationInput#jiraProjectVersion() jiraProjectVersion} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * <p><em>If the optional has its value absent, this method considers it to be "unsetting" the previous value.</em>
   * @param optional A value for jiraProjectVersion, non-{@code null}, possibly {@link Optional#empty() empty}
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAutomationInput withJiraProjectVersion(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.jiraProjectVersion, value)) return this;
    return new ImmutableAutomationInput(
        this.name,
        this.plannedStartDate,
        this.plannedEndDate,
        this.results,
        this.description,
        value,
        this.folderId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AutomationInput#folderId() folderId} attribute.
   * @param value The value for folderId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAutomationInput withFolderId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.folderId, newValue)) return this;
    return new ImmutableAutomationInput(
        this.name,
        this.plannedStartDate,
        this.plannedEndDate,
        this.results,
        this.description,
        this.jiraProjectVersion,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AutomationInput#folderId() folderId} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * <p><em>If the optional has its value absent, this method considers it to be "unsetting" the previous value.</em>
   * @param optional A value for folderId, non-{@code null}, possibly {@link Optional#empty() empty}
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAutomationInput withFolderId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.folderId, value)) return this;
    return new ImmutableAutomationInput(
        this.name,
        this.plannedStartDate,
        this.plannedEndDate,
        this.results,
        this.description,
        this.jiraProjectVersion,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAutomationInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAutomationInput
        && equalTo((ImmutableAutomationInput) another);
  }

  private boolean equalTo(ImmutableAutomationInput another) {
    return name.equals(another.name)
        && plannedStartDate.equals(another.plannedStartDate)
        && plannedEndDate.equals(another.plannedEndDate)
        && results.equals(another.results)
        && Objects.equals(description, another.description)
        && Objects.equals(jiraProjectVersion, another.jiraProjectVersion)
        && Objects.equals(folderId, another.folderId);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code plannedStartDate}, {@code plannedEndDate}, {@code results}, {@code description}, {@code jiraProjectVersion}, {@code folderId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + plannedStartDate.hashCode();
    h += (h << 5) + plannedEndDate.hashCode();
    h += (h << 5) + results.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(jiraProjectVersion);
    h += (h << 5) + Objects.hashCode(folderId);
    return h;
  }

  /**
   * Prints the immutable value {@code AutomationInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AutomationInput")
        .omitNullValues()
        .add("name", name)
        .add("plannedStartDate", plannedStartDate)
        .add("plannedEndDate", plannedEndDate)
        .add("results", results)
        .add("description", description)
        .add("jiraProjectVersion", jiraProjectVersion)
        .add("folderId", folderId)
        .toString();
  }

  /**
   * Utility type used to read an immutable object from its JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @org.immutables.value.Generated(from = "AutomationInput", generator = "Immutables")
  static final class Json implements AutomationInput {
    @Nullable String name;
    @Nullable OffsetDateTime plannedStartDate;
    @Nullable OffsetDateTime plannedEndDate;
    @Nullable List<AutomationResultInput> results = ImmutableList.of();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<Long> jiraProjectVersion = Optional.empty();
    @Nullable Optional<Long> folderId = Optional.empty();
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("plannedStartDate")
    public void setPlannedStartDate(OffsetDateTime plannedStartDate) {
      this.plannedStartDate = plannedStartDate;
    }
    @JsonProperty("plannedEndDate")
    public void setPlannedEndDate(OffsetDateTime plannedEndDate) {
      this.plannedEndDate = plannedEndDate;
    }
    @JsonProperty("results")
    public void setResults(List<AutomationResultInput> results) {
      this.results = results;
    }
    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }
    @JsonProperty("jiraProjectVersion")
    public void setJiraProjectVersion(Optional<Long> jiraProjectVersion) {
      this.jiraProjectVersion = jiraProjectVersion;
    }
    @JsonProperty("folderId")
    public void setFolderId(Optional<Long> folderId) {
      this.folderId = folderId;
    }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public OffsetDateTime plannedStartDate() { throw new UnsupportedOperationException(); }
    @Override
    public OffsetDateTime plannedEndDate() { throw new UnsupportedOperationException(); }
    @Override
    public List<AutomationResultInput> results() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> description() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> jiraProjectVersion() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> folderId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAutomationInput fromJson(Json json) {
    ImmutableAutomationInput.Builder builder = ImmutableAutomationInput.builder();
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.plannedStartDate != null) {
      builder.plannedStartDate(json.plannedStartDate);
    }
    if (json.plannedEndDate != null) {
      builder.plannedEndDate(json.plannedEndDate);
    }
    if (json.results != null) {
      builder.addAllResults(json.results);
    }
    if (json.description != null) {
      builder.description(json.description);
    }
    if (json.jiraProjectVersion != null) {
      builder.jiraProjectVersion(json.jiraProjectVersion);
    }
    if (json.folderId != null) {
      builder.folderId(json.folderId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AutomationInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AutomationInput instance
   */
  public static ImmutableAutomationInput copyOf(AutomationInput instance) {
    if (instance instanceof ImmutableAutomationInput) {
      return (ImmutableAutomationInput) instance;
    }
    return ImmutableAutomationInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAutomationInput ImmutableAutomationInput}.
   * <pre>
   * ImmutableAutomationInput.builder()
   *    .name(String) // required {@link AutomationInput#name() name}
   *    .plannedStartDate(java.time.OffsetDateTime) // required {@link AutomationInput#plannedStartDate() plannedStartDate}
   *    .plannedEndDate(java.time.OffsetDateTime) // required {@link AutomationInput#plannedEndDate() plannedEndDate}
   *    .addResults|addAllResults(com.zaldaria.cloud.model.tm4j.input.AutomationResultInput) // {@link AutomationInput#results() results} elements
   *    .description(String) // optional {@link AutomationInput#description() description}
   *    .jiraProjectVersion(long) // optional {@link AutomationInput#jiraProjectVersion() jiraProjectVersion}
   *    .folderId(long) // optional {@link AutomationInput#folderId() folderId}
   *    .build();
   * </pre>
   * @return A new ImmutableAutomationInput builder
   */
  public static ImmutableAutomationInput.Builder builder() {
    return new ImmutableAutomationInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAutomationInput ImmutableAutomationInput}.
   * Builder is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.
   */
  @org.immutables.value.Generated(from = "AutomationInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_PLANNED_START_DATE = 0x2L;
    private static final long INIT_BIT_PLANNED_END_DATE = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String name;
    private @Nullable OffsetDateTime plannedStartDate;
    private @Nullable OffsetDateTime plannedEndDate;
    private ImmutableList.Builder<AutomationResultInput> results = ImmutableList.builder();
    private @Nullable String description;
    private @Nullable Long jiraProjectVersion;
    private @Nullable Long folderId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AutomationInput} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AutomationInput instance) {
      Objects.requireNonNull(instance, "instance");
      name(instance.name());
      plannedStartDate(instance.plannedStartDate());
      plannedEndDate(instance.plannedEndDate());
      addAllResults(instance.results());
      Optional<String> descriptionOptional = instance.description();
      if (descriptionOptional.isPresent()) {
        description(descriptionOptional);
      }
      Optional<Long> jiraProjectVersionOptional = instance.jiraProjectVersion();
      if (jiraProjectVersionOptional.isPresent()) {
        jiraProjectVersion(jiraProjectVersionOptional);
      }
      Optional<Long> folderIdOptional = instance.folderId();
      if (folderIdOptional.isPresent()) {
        folderId(folderIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AutomationInput#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @CanIgnoreReturnValue 
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link AutomationInput#plannedStartDate() plannedStartDate} attribute.
     * @param plannedStartDate The value for plannedStartDate 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("plannedStartDate")
    @CanIgnoreReturnValue 
    public final Builder plannedStartDate(OffsetDateTime plannedStartDate) {
      this.plannedStartDate = Objects.requireNonNull(plannedStartDate, "plannedStartDate");
      initBits &= ~INIT_BIT_PLANNED_START_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link AutomationInput#plannedEndDate() plannedEndDate} attribute.
     * @param plannedEndDate The value for plannedEndDate 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("plannedEndDate")
    @CanIgnoreReturnValue 
    public final Builder plannedEndDate(OffsetDateTime plannedEndDate) {
      this.plannedEndDate = Objects.requireNonNull(plannedEndDate, "plannedEndDate");
      initBits &= ~INIT_BIT_PLANNED_END_DATE;
      return this;
    }

    /**
     * Adds one element to {@link AutomationInput#results() results} list.
     * @param element A results element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addResults(AutomationResultInput element) {
      this.results.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AutomationInput#results() results} list.
     * @param elements An array of results elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addResults(AutomationResultInput... elements) {
      this.results.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link AutomationInput#results() results} list.
     * @param elements An iterable of results elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("results")
    @CanIgnoreReturnValue 
    public final Builder results(Iterable<? extends AutomationResultInput> elements) {
      this.results = ImmutableList.builder();
      return addAllResults(elements);
    }

    /**
     * Adds elements to {@link AutomationInput#results() results} list.
     * @param elements An iterable of results elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllResults(Iterable<? extends AutomationResultInput> elements) {
      this.results.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link AutomationInput#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Sets or clears the value for optional {@link AutomationInput#description() description} attribute.
     * @param description The optional presence of value for description.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue 
    public final Builder description(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link AutomationInput#jiraProjectVersion() jiraProjectVersion} to jiraProjectVersion.
     * @param jiraProjectVersion The value for jiraProjectVersion
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder jiraProjectVersion(long jiraProjectVersion) {
      this.jiraProjectVersion = jiraProjectVersion;
      return this;
    }

    /**
     * Sets or clears the value for optional {@link AutomationInput#jiraProjectVersion() jiraProjectVersion} attribute.
     * @param jiraProjectVersion The optional presence of value for jiraProjectVersion.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jiraProjectVersion")
    @CanIgnoreReturnValue 
    public final Builder jiraProjectVersion(Optional<Long> jiraProjectVersion) {
      this.jiraProjectVersion = jiraProjectVersion.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link AutomationInput#folderId() folderId} to folderId.
     * @param folderId The value for folderId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder folderId(long folderId) {
      this.folderId = folderId;
      return this;
    }

    /**
     * Sets or clears the value for optional {@link AutomationInput#folderId() folderId} attribute.
     * @param folderId The optional presence of value for folderId.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("folderId")
    @CanIgnoreReturnValue 
    public final Builder folderId(Optional<Long> folderId) {
      this.folderId = folderId.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableAutomationInput ImmutableAutomationInput}.
     * @return An immutable instance of AutomationInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAutomationInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAutomationInput(
          name,
          plannedStartDate,
          plannedEndDate,
          results.build(),
          description,
          jiraProjectVersion,
          folderId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_PLANNED_START_DATE) != 0) attributes.add("plannedStartDate");
      if ((initBits & INIT_BIT_PLANNED_END_DATE) != 0) attributes.add("plannedEndDate");
      return "Cannot build AutomationInput, some of required attributes are not set " + attributes;
    }
  }
}
