package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.CustomFieldCategory;
import com.zaldaria.atm.cloud.database.enums.CustomFieldType;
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
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "CustomFieldInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableCustomFieldInput implements CustomFieldInput {
  private final Long index;
  private final String name;
  private final CustomFieldType type;
  private final @Nullable Long id;
  private final @Nullable Long serverId;
  private final @Nullable Long projectId;
  private final @Nullable String description;
  private final @Nullable Boolean required;
  private final @Nullable Boolean archived;
  private final @Nullable CustomFieldCategory category;
  private final @Nullable List<CustomFieldOptionInput> options;

  private ImmutableCustomFieldInput(
      Long index,
      String name,
      CustomFieldType type,
      @Nullable Long id,
      @Nullable Long serverId,
      @Nullable Long projectId,
      @Nullable String description,
      @Nullable Boolean required,
      @Nullable Boolean archived,
      @Nullable CustomFieldCategory category,
      @Nullable List<CustomFieldOptionInput> options) {
    this.index = index;
    this.name = name;
    this.type = type;
    this.id = id;
    this.serverId = serverId;
    this.projectId = projectId;
    this.description = description;
    this.required = required;
    this.archived = archived;
    this.category = category;
    this.options = options;
  }

  /**
   * @return The value of the {@code index} attribute
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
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
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public CustomFieldType type() {
    return type;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public Optional<Long> id() {
    return Optional.ofNullable(id);
  }

  /**
   * @return The value of the {@code serverId} attribute
   */
  @JsonProperty("serverId")
  @Override
  public Optional<Long> serverId() {
    return Optional.ofNullable(serverId);
  }

  /**
   * @return The value of the {@code projectId} attribute
   */
  @JsonProperty("projectId")
  @Override
  public Optional<Long> projectId() {
    return Optional.ofNullable(projectId);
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
   * @return The value of the {@code required} attribute
   */
  @JsonProperty("required")
  @Override
  public Optional<Boolean> required() {
    return Optional.ofNullable(required);
  }

  /**
   * @return The value of the {@code archived} attribute
   */
  @JsonProperty("archived")
  @Override
  public Optional<Boolean> archived() {
    return Optional.ofNullable(archived);
  }

  /**
   * @return The value of the {@code category} attribute
   */
  @JsonProperty("category")
  @Override
  public Optional<CustomFieldCategory> category() {
    return Optional.ofNullable(category);
  }

  /**
   * @return The value of the {@code options} attribute
   */
  @JsonProperty("options")
  @Override
  public Optional<List<CustomFieldOptionInput>> options() {
    return Optional.ofNullable(options);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldInput#index() index} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCustomFieldInput withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableCustomFieldInput(
        newValue,
        this.name,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        this.description,
        this.required,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldInput#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCustomFieldInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        newValue,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        this.description,
        this.required,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldInput#type() type} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCustomFieldInput withType(CustomFieldType value) {
    if (this.type == value) return this;
    CustomFieldType newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        newValue,
        this.id,
        this.serverId,
        this.projectId,
        this.description,
        this.required,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldInput#id() id} attribute.
   * @param value The value for id
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.id, newValue)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        newValue,
        this.serverId,
        this.projectId,
        this.description,
        this.required,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldInput#id() id} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for id
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        value,
        this.serverId,
        this.projectId,
        this.description,
        this.required,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldInput#serverId() serverId} attribute.
   * @param value The value for serverId
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withServerId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.serverId, newValue)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        newValue,
        this.projectId,
        this.description,
        this.required,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldInput#serverId() serverId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for serverId
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withServerId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.serverId, value)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        value,
        this.projectId,
        this.description,
        this.required,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldInput#projectId() projectId} attribute.
   * @param value The value for projectId
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withProjectId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.projectId, newValue)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        newValue,
        this.description,
        this.required,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldInput#projectId() projectId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for projectId
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withProjectId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.projectId, value)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        value,
        this.description,
        this.required,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldInput#description() description} attribute.
   * @param value The value for description
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withDescription(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        newValue,
        this.required,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldInput#description() description} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        value,
        this.required,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldInput#required() required} attribute.
   * @param value The value for required
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withRequired(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.required, newValue)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        this.description,
        newValue,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldInput#required() required} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for required
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withRequired(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.required, value)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        this.description,
        value,
        this.archived,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldInput#archived() archived} attribute.
   * @param value The value for archived
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withArchived(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.archived, newValue)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        this.description,
        this.required,
        newValue,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldInput#archived() archived} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for archived
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withArchived(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.archived, value)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        this.description,
        this.required,
        value,
        this.category,
        this.options);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldInput#category() category} attribute.
   * @param value The value for category
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withCategory(CustomFieldCategory value) {
    CustomFieldCategory newValue = Objects.requireNonNull(value, "category");
    if (this.category == newValue) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        this.description,
        this.required,
        this.archived,
        newValue,
        this.options);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldInput#category() category} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for category
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withCategory(Optional<? extends CustomFieldCategory> optional) {
    @Nullable CustomFieldCategory value = optional.orElse(null);
    if (Objects.equals(this.category, value)) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        this.description,
        this.required,
        this.archived,
        value,
        this.options);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldInput#options() options} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for options
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withOptions(List<CustomFieldOptionInput> value) {
    @Nullable List<CustomFieldOptionInput> newValue = Objects.requireNonNull(value, "options");
    if (this.options == newValue) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        this.description,
        this.required,
        this.archived,
        this.category,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldInput#options() options} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for options
   * @return A modified copy or {@code this} object
   */
  public final ImmutableCustomFieldInput withOptions(Optional<? extends List<CustomFieldOptionInput>> optional) {
    @Nullable List<CustomFieldOptionInput> value = optional.orElse(null);
    if (this.options == value) return this;
    return new ImmutableCustomFieldInput(
        this.index,
        this.name,
        this.type,
        this.id,
        this.serverId,
        this.projectId,
        this.description,
        this.required,
        this.archived,
        this.category,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCustomFieldInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCustomFieldInput
        && equalTo((ImmutableCustomFieldInput) another);
  }

  private boolean equalTo(ImmutableCustomFieldInput another) {
    return index.equals(another.index)
        && name.equals(another.name)
        && type.equals(another.type)
        && Objects.equals(id, another.id)
        && Objects.equals(serverId, another.serverId)
        && Objects.equals(projectId, another.projectId)
        && Objects.equals(description, another.description)
        && Objects.equals(required, another.required)
        && Objects.equals(archived, another.archived)
        && Objects.equals(category, another.category)
        && Objects.equals(options, another.options);
  }

  /**
   * Computes a hash code from attributes: {@code index}, {@code name}, {@code type}, {@code id}, {@code serverId}, {@code projectId}, {@code description}, {@code required}, {@code archived}, {@code category}, {@code options}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + index.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + Objects.hashCode(id);
    h += (h << 5) + Objects.hashCode(serverId);
    h += (h << 5) + Objects.hashCode(projectId);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(required);
    h += (h << 5) + Objects.hashCode(archived);
    h += (h << 5) + Objects.hashCode(category);
    h += (h << 5) + Objects.hashCode(options);
    return h;
  }

  /**
   * Prints the immutable value {@code CustomFieldInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CustomFieldInput")
        .omitNullValues()
        .add("index", index)
        .add("name", name)
        .add("type", type)
        .add("id", id)
        .add("serverId", serverId)
        .add("projectId", projectId)
        .add("description", description)
        .add("required", required)
        .add("archived", archived)
        .add("category", category)
        .add("options", options)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "CustomFieldInput", generator = "Immutables")
  static final class Json implements CustomFieldInput {
    @Nullable Long index;
    @Nullable String name;
    @Nullable CustomFieldType type;
    @Nullable Optional<Long> id = Optional.empty();
    @Nullable Optional<Long> serverId = Optional.empty();
    @Nullable Optional<Long> projectId = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<Boolean> required = Optional.empty();
    @Nullable Optional<Boolean> archived = Optional.empty();
    @Nullable Optional<CustomFieldCategory> category = Optional.empty();
    @Nullable Optional<List<CustomFieldOptionInput>> options = Optional.empty();
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("type")
    public void setType(CustomFieldType type) {
      this.type = type;
    }
    @JsonProperty("id")
    public void setId(Optional<Long> id) {
      this.id = id;
    }
    @JsonProperty("serverId")
    public void setServerId(Optional<Long> serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("projectId")
    public void setProjectId(Optional<Long> projectId) {
      this.projectId = projectId;
    }
    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }
    @JsonProperty("required")
    public void setRequired(Optional<Boolean> required) {
      this.required = required;
    }
    @JsonProperty("archived")
    public void setArchived(Optional<Boolean> archived) {
      this.archived = archived;
    }
    @JsonProperty("category")
    public void setCategory(Optional<CustomFieldCategory> category) {
      this.category = category;
    }
    @JsonProperty("options")
    public void setOptions(Optional<List<CustomFieldOptionInput>> options) {
      this.options = options;
    }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public CustomFieldType type() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> id() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> projectId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> description() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> required() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> archived() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<CustomFieldCategory> category() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<List<CustomFieldOptionInput>> options() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCustomFieldInput fromJson(Json json) {
    ImmutableCustomFieldInput.Builder builder = ImmutableCustomFieldInput.builder();
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.projectId != null) {
      builder.projectId(json.projectId);
    }
    if (json.description != null) {
      builder.description(json.description);
    }
    if (json.required != null) {
      builder.required(json.required);
    }
    if (json.archived != null) {
      builder.archived(json.archived);
    }
    if (json.category != null) {
      builder.category(json.category);
    }
    if (json.options != null) {
      builder.options(json.options);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link CustomFieldInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CustomFieldInput instance
   */
  public static ImmutableCustomFieldInput copyOf(CustomFieldInput instance) {
    if (instance instanceof ImmutableCustomFieldInput) {
      return (ImmutableCustomFieldInput) instance;
    }
    return ImmutableCustomFieldInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCustomFieldInput ImmutableCustomFieldInput}.
   * <pre>
   * ImmutableCustomFieldInput.builder()
   *    .index(Long) // required {@link CustomFieldInput#index() index}
   *    .name(String) // required {@link CustomFieldInput#name() name}
   *    .type(com.zaldaria.atm.cloud.database.enums.CustomFieldType) // required {@link CustomFieldInput#type() type}
   *    .id(Long) // optional {@link CustomFieldInput#id() id}
   *    .serverId(Long) // optional {@link CustomFieldInput#serverId() serverId}
   *    .projectId(Long) // optional {@link CustomFieldInput#projectId() projectId}
   *    .description(String) // optional {@link CustomFieldInput#description() description}
   *    .required(Boolean) // optional {@link CustomFieldInput#required() required}
   *    .archived(Boolean) // optional {@link CustomFieldInput#archived() archived}
   *    .category(com.zaldaria.atm.cloud.database.enums.CustomFieldCategory) // optional {@link CustomFieldInput#category() category}
   *    .options(List&lt;com.zaldaria.cloud.model.tm4j.input.CustomFieldOptionInput&gt;) // optional {@link CustomFieldInput#options() options}
   *    .build();
   * </pre>
   * @return A new ImmutableCustomFieldInput builder
   */
  public static ImmutableCustomFieldInput.Builder builder() {
    return new ImmutableCustomFieldInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCustomFieldInput ImmutableCustomFieldInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "CustomFieldInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_INDEX = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_TYPE = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Long index;
    private @Nullable String name;
    private @Nullable CustomFieldType type;
    private @Nullable Long id;
    private @Nullable Long serverId;
    private @Nullable Long projectId;
    private @Nullable String description;
    private @Nullable Boolean required;
    private @Nullable Boolean archived;
    private @Nullable CustomFieldCategory category;
    private @Nullable List<CustomFieldOptionInput> options;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CustomFieldInput} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(CustomFieldInput instance) {
      Objects.requireNonNull(instance, "instance");
      index(instance.index());
      name(instance.name());
      type(instance.type());
      Optional<Long> idOptional = instance.id();
      if (idOptional.isPresent()) {
        id(idOptional);
      }
      Optional<Long> serverIdOptional = instance.serverId();
      if (serverIdOptional.isPresent()) {
        serverId(serverIdOptional);
      }
      Optional<Long> projectIdOptional = instance.projectId();
      if (projectIdOptional.isPresent()) {
        projectId(projectIdOptional);
      }
      Optional<String> descriptionOptional = instance.description();
      if (descriptionOptional.isPresent()) {
        description(descriptionOptional);
      }
      Optional<Boolean> requiredOptional = instance.required();
      if (requiredOptional.isPresent()) {
        required(requiredOptional);
      }
      Optional<Boolean> archivedOptional = instance.archived();
      if (archivedOptional.isPresent()) {
        archived(archivedOptional);
      }
      Optional<CustomFieldCategory> categoryOptional = instance.category();
      if (categoryOptional.isPresent()) {
        category(categoryOptional);
      }
      Optional<List<CustomFieldOptionInput>> optionsOptional = instance.options();
      if (optionsOptional.isPresent()) {
        options(optionsOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldInput#index() index} attribute.
     * @param index The value for index 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("index")
    @CanIgnoreReturnValue 
    public final Builder index(Long index) {
      this.index = Objects.requireNonNull(index, "index");
      initBits &= ~INIT_BIT_INDEX;
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldInput#name() name} attribute.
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
     * Initializes the value for the {@link CustomFieldInput#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final Builder type(CustomFieldType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(long id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(Optional<Long> id) {
      this.id = id.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#serverId() serverId} to serverId.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#serverId() serverId} to serverId.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("serverId")
    @CanIgnoreReturnValue 
    public final Builder serverId(Optional<Long> serverId) {
      this.serverId = serverId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#projectId() projectId} to projectId.
     * @param projectId The value for projectId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder projectId(long projectId) {
      this.projectId = projectId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#projectId() projectId} to projectId.
     * @param projectId The value for projectId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectId")
    @CanIgnoreReturnValue 
    public final Builder projectId(Optional<Long> projectId) {
      this.projectId = projectId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue 
    public final Builder description(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#required() required} to required.
     * @param required The value for required
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder required(boolean required) {
      this.required = required;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#required() required} to required.
     * @param required The value for required
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("required")
    @CanIgnoreReturnValue 
    public final Builder required(Optional<Boolean> required) {
      this.required = required.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#archived() archived} to archived.
     * @param archived The value for archived
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder archived(boolean archived) {
      this.archived = archived;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#archived() archived} to archived.
     * @param archived The value for archived
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("archived")
    @CanIgnoreReturnValue 
    public final Builder archived(Optional<Boolean> archived) {
      this.archived = archived.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#category() category} to category.
     * @param category The value for category
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder category(CustomFieldCategory category) {
      this.category = Objects.requireNonNull(category, "category");
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#category() category} to category.
     * @param category The value for category
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("category")
    @CanIgnoreReturnValue 
    public final Builder category(Optional<? extends CustomFieldCategory> category) {
      this.category = category.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#options() options} to options.
     * @param options The value for options
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder options(List<CustomFieldOptionInput> options) {
      this.options = Objects.requireNonNull(options, "options");
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldInput#options() options} to options.
     * @param options The value for options
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("options")
    @CanIgnoreReturnValue 
    public final Builder options(Optional<? extends List<CustomFieldOptionInput>> options) {
      this.options = options.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableCustomFieldInput ImmutableCustomFieldInput}.
     * @return An immutable instance of CustomFieldInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCustomFieldInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCustomFieldInput(
          index,
          name,
          type,
          id,
          serverId,
          projectId,
          description,
          required,
          archived,
          category,
          options);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      return "Cannot build CustomFieldInput, some of required attributes are not set " + attributes;
    }
  }
}
