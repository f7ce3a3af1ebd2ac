package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "TestPlanRestApiInput", generator = "Immutables")
@Immutable
public final class ImmutableTestPlanRestApiInput implements TestPlanRestApiInput {
  private final String projectKey;
  private final String name;
  private final @Nullable String objective;
  private final @Nullable Long folderId;
  private final @Nullable String statusName;
  private final @Nullable String ownerId;
  private final @Nullable List<String> labels;
  private final @Nullable Map<String, Object> customFields;

  private ImmutableTestPlanRestApiInput(
      String projectKey,
      String name,
      @Nullable String objective,
      @Nullable Long folderId,
      @Nullable String statusName,
      @Nullable String ownerId,
      @Nullable List<String> labels,
      @Nullable Map<String, Object> customFields) {
    this.projectKey = projectKey;
    this.name = name;
    this.objective = objective;
    this.folderId = folderId;
    this.statusName = statusName;
    this.ownerId = ownerId;
    this.labels = labels;
    this.customFields = customFields;
  }

  /**
   * @return The value of the {@code projectKey} attribute
   */
  @JsonProperty("projectKey")
  @Override
  public String projectKey() {
    return projectKey;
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
   * @return The value of the {@code objective} attribute
   */
  @JsonProperty("objective")
  @Override
  public Optional<String> objective() {
    return Optional.ofNullable(objective);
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
   * @return The value of the {@code statusName} attribute
   */
  @JsonProperty("statusName")
  @Override
  public Optional<String> statusName() {
    return Optional.ofNullable(statusName);
  }

  /**
   * @return The value of the {@code ownerId} attribute
   */
  @JsonProperty("ownerId")
  @Override
  public Optional<String> ownerId() {
    return Optional.ofNullable(ownerId);
  }

  /**
   * @return The value of the {@code labels} attribute
   */
  @JsonProperty("labels")
  @Override
  public Optional<List<String>> labels() {
    return Optional.ofNullable(labels);
  }

  /**
   * @return The value of the {@code customFields} attribute
   */
  @JsonProperty("customFields")
  @Override
  public Optional<Map<String, Object>> customFields() {
    return Optional.ofNullable(customFields);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestPlanRestApiInput#projectKey() projectKey} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for projectKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withProjectKey(String value) {
    String newValue = Objects.requireNonNull(value, "projectKey");
    if (this.projectKey.equals(newValue)) return this;
    return new ImmutableTestPlanRestApiInput(newValue, this.name, this.objective, this.folderId, this.statusName, this.ownerId, this.labels, this.customFields);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestPlanRestApiInput#name() name} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, newValue, this.objective, this.folderId, this.statusName, this.ownerId, this.labels, this.customFields);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestPlanRestApiInput#objective() objective} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for objective
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withObjective(String value) {
    String newValue = Objects.requireNonNull(value, "objective");
    if (Objects.equals(this.objective, newValue)) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, newValue, this.folderId, this.statusName, this.ownerId, this.labels, this.customFields);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiInput#objective() objective} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for objective
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withObjective(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.objective, value)) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, value, this.folderId, this.statusName, this.ownerId, this.labels, this.customFields);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestPlanRestApiInput#folderId() folderId} attribute.
   * @param value The value for folderId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withFolderId(long value) {
    Long newValue = value;
    if (Objects.equals(this.folderId, newValue)) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, this.objective, newValue, this.statusName, this.ownerId, this.labels, this.customFields);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiInput#folderId() folderId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for folderId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withFolderId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.folderId, value)) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, this.objective, value, this.statusName, this.ownerId, this.labels, this.customFields);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestPlanRestApiInput#statusName() statusName} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for statusName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withStatusName(String value) {
    String newValue = Objects.requireNonNull(value, "statusName");
    if (Objects.equals(this.statusName, newValue)) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, this.objective, this.folderId, newValue, this.ownerId, this.labels, this.customFields);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiInput#statusName() statusName} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for statusName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withStatusName(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.statusName, value)) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, this.objective, this.folderId, value, this.ownerId, this.labels, this.customFields);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestPlanRestApiInput#ownerId() ownerId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for ownerId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withOwnerId(String value) {
    String newValue = Objects.requireNonNull(value, "ownerId");
    if (Objects.equals(this.ownerId, newValue)) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, this.objective, this.folderId, this.statusName, newValue, this.labels, this.customFields);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiInput#ownerId() ownerId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for ownerId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withOwnerId(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.ownerId, value)) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, this.objective, this.folderId, this.statusName, value, this.labels, this.customFields);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestPlanRestApiInput#labels() labels} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for labels
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withLabels(List<String> value) {
    List<String> newValue = Objects.requireNonNull(value, "labels");
    if (this.labels == newValue) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, this.objective, this.folderId, this.statusName, this.ownerId, newValue, this.customFields);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiInput#labels() labels} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for labels
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withLabels(Optional<? extends List<String>> optional) {
    List<String> value = optional.orElse(null);
    if (this.labels == value) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, this.objective, this.folderId, this.statusName, this.ownerId, value, this.customFields);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestPlanRestApiInput#customFields() customFields} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for customFields
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withCustomFields(Map<String, Object> value) {
    Map<String, Object> newValue = Objects.requireNonNull(value, "customFields");
    if (this.customFields == newValue) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, this.objective, this.folderId, this.statusName, this.ownerId, this.labels, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestPlanRestApiInput#customFields() customFields} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for customFields
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiInput withCustomFields(Optional<? extends Map<String, Object>> optional) {
    Map<String, Object> value = optional.orElse(null);
    if (this.customFields == value) return this;
    return new ImmutableTestPlanRestApiInput(this.projectKey, this.name, this.objective, this.folderId, this.statusName, this.ownerId, this.labels, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestPlanRestApiInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestPlanRestApiInput
        && equalTo((ImmutableTestPlanRestApiInput) another);
  }

  private boolean equalTo(ImmutableTestPlanRestApiInput another) {
    return projectKey.equals(another.projectKey)
        && name.equals(another.name)
        && Objects.equals(objective, another.objective)
        && Objects.equals(folderId, another.folderId)
        && Objects.equals(statusName, another.statusName)
        && Objects.equals(ownerId, another.ownerId)
        && Objects.equals(labels, another.labels)
        && Objects.equals(customFields, another.customFields);
  }

  /**
   * Computes a hash code from attributes: {@code projectKey}, {@code name}, {@code objective}, {@code folderId}, {@code statusName}, {@code ownerId}, {@code labels}, {@code customFields}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + projectKey.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(objective);
    h += (h << 5) + Objects.hashCode(folderId);
    h += (h << 5) + Objects.hashCode(statusName);
    h += (h << 5) + Objects.hashCode(ownerId);
    h += (h << 5) + Objects.hashCode(labels);
    h += (h << 5) + Objects.hashCode(customFields);
    return h;
  }

  /**
   * Prints the immutable value {@code TestPlanRestApiInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("TestPlanRestApiInput{");
    builder.append("projectKey=").append(projectKey);
    builder.append(", ");
    builder.append("name=").append(name);
    if (objective != null) {
      builder.append(", ");
      builder.append("objective=").append(objective);
    }
    if (folderId != null) {
      builder.append(", ");
      builder.append("folderId=").append(folderId);
    }
    if (statusName != null) {
      builder.append(", ");
      builder.append("statusName=").append(statusName);
    }
    if (ownerId != null) {
      builder.append(", ");
      builder.append("ownerId=").append(ownerId);
    }
    if (labels != null) {
      builder.append(", ");
      builder.append("labels=").append(labels);
    }
    if (customFields != null) {
      builder.append(", ");
      builder.append("customFields=").append(customFields);
    }
    return builder.append("}").toString();
  }

  /**
   * Creates an immutable copy of a {@link TestPlanRestApiInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestPlanRestApiInput instance
   */
  public static ImmutableTestPlanRestApiInput copyOf(TestPlanRestApiInput instance) {
    if (instance instanceof ImmutableTestPlanRestApiInput) {
      return (ImmutableTestPlanRestApiInput) instance;
    }
    return ImmutableTestPlanRestApiInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestPlanRestApiInput ImmutableTestPlanRestApiInput}.
   * @return A new ImmutableTestPlanRestApiInput builder
   */
  public static ImmutableTestPlanRestApiInput.Builder builder() {
    return new ImmutableTestPlanRestApiInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestPlanRestApiInput ImmutableTestPlanRestApiInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TestPlanRestApiInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PROJECT_KEY = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String projectKey;
    private @Nullable String name;
    private @Nullable String objective;
    private @Nullable Long folderId;
    private @Nullable String statusName;
    private @Nullable String ownerId;
    private @Nullable List<String> labels;
    private @Nullable Map<String, Object> customFields;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestPlanRestApiInput} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(TestPlanRestApiInput instance) {
      Objects.requireNonNull(instance, "instance");
      projectKey(instance.projectKey());
      name(instance.name());
      Optional<String> objectiveOptional = instance.objective();
      if (objectiveOptional.isPresent()) {
        objective(objectiveOptional);
      }
      Optional<Long> folderIdOptional = instance.folderId();
      if (folderIdOptional.isPresent()) {
        folderId(folderIdOptional);
      }
      Optional<String> statusNameOptional = instance.statusName();
      if (statusNameOptional.isPresent()) {
        statusName(statusNameOptional);
      }
      Optional<String> ownerIdOptional = instance.ownerId();
      if (ownerIdOptional.isPresent()) {
        ownerId(ownerIdOptional);
      }
      Optional<List<String>> labelsOptional = instance.labels();
      if (labelsOptional.isPresent()) {
        labels(labelsOptional);
      }
      Optional<Map<String, Object>> customFieldsOptional = instance.customFields();
      if (customFieldsOptional.isPresent()) {
        customFields(customFieldsOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link TestPlanRestApiInput#projectKey() projectKey} attribute.
     * @param projectKey The value for projectKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectKey")
    public final Builder projectKey(String projectKey) {
      this.projectKey = Objects.requireNonNull(projectKey, "projectKey");
      initBits &= ~INIT_BIT_PROJECT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link TestPlanRestApiInput#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#objective() objective} to objective.
     * @param objective The value for objective
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder objective(String objective) {
      this.objective = Objects.requireNonNull(objective, "objective");
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#objective() objective} to objective.
     * @param objective The value for objective
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("objective")
    public final Builder objective(Optional<String> objective) {
      this.objective = objective.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#folderId() folderId} to folderId.
     * @param folderId The value for folderId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder folderId(long folderId) {
      this.folderId = folderId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#folderId() folderId} to folderId.
     * @param folderId The value for folderId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("folderId")
    public final Builder folderId(Optional<Long> folderId) {
      this.folderId = folderId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#statusName() statusName} to statusName.
     * @param statusName The value for statusName
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder statusName(String statusName) {
      this.statusName = Objects.requireNonNull(statusName, "statusName");
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#statusName() statusName} to statusName.
     * @param statusName The value for statusName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("statusName")
    public final Builder statusName(Optional<String> statusName) {
      this.statusName = statusName.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#ownerId() ownerId} to ownerId.
     * @param ownerId The value for ownerId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder ownerId(String ownerId) {
      this.ownerId = Objects.requireNonNull(ownerId, "ownerId");
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#ownerId() ownerId} to ownerId.
     * @param ownerId The value for ownerId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("ownerId")
    public final Builder ownerId(Optional<String> ownerId) {
      this.ownerId = ownerId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#labels() labels} to labels.
     * @param labels The value for labels
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder labels(List<String> labels) {
      this.labels = Objects.requireNonNull(labels, "labels");
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#labels() labels} to labels.
     * @param labels The value for labels
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("labels")
    public final Builder labels(Optional<? extends List<String>> labels) {
      this.labels = labels.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#customFields() customFields} to customFields.
     * @param customFields The value for customFields
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder customFields(Map<String, Object> customFields) {
      this.customFields = Objects.requireNonNull(customFields, "customFields");
      return this;
    }

    /**
     * Initializes the optional value {@link TestPlanRestApiInput#customFields() customFields} to customFields.
     * @param customFields The value for customFields
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("customFields")
    public final Builder customFields(Optional<? extends Map<String, Object>> customFields) {
      this.customFields = customFields.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableTestPlanRestApiInput ImmutableTestPlanRestApiInput}.
     * @return An immutable instance of TestPlanRestApiInput
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableTestPlanRestApiInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestPlanRestApiInput(projectKey, name, objective, folderId, statusName, ownerId, labels, customFields);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PROJECT_KEY) != 0) attributes.add("projectKey");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build TestPlanRestApiInput, some of required attributes are not set " + attributes;
    }
  }
}
