package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.CustomFieldCategory;
import com.zaldaria.atm.cloud.database.enums.CustomFieldType;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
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

@Generated(from = "MigrationCustomFieldInput", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableMigrationCustomFieldInput implements MigrationCustomFieldInput {
  private final Long serverId;
  private final Long jiraProjectId;
  private final Long index;
  private final Boolean archived;
  private final Boolean required;
  private final CustomFieldType type;
  private final CustomFieldCategory category;
  private final String name;
  private final @Nullable String description;

  private ImmutableMigrationCustomFieldInput(
      Long serverId,
      Long jiraProjectId,
      Long index,
      Boolean archived,
      Boolean required,
      CustomFieldType type,
      CustomFieldCategory category,
      String name,
      @Nullable String description) {
    this.serverId = serverId;
    this.jiraProjectId = jiraProjectId;
    this.index = index;
    this.archived = archived;
    this.required = required;
    this.type = type;
    this.category = category;
    this.name = name;
    this.description = description;
  }

  /**
   * @return The value of the {@code serverId} attribute
   */
  @JsonProperty("serverId")
  @Override
  public Long serverId() {
    return serverId;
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
   * @return The value of the {@code index} attribute
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
  }

  /**
   * @return The value of the {@code archived} attribute
   */
  @JsonProperty("archived")
  @Override
  public Boolean archived() {
    return archived;
  }

  /**
   * @return The value of the {@code required} attribute
   */
  @JsonProperty("required")
  @Override
  public Boolean required() {
    return required;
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
   * @return The value of the {@code category} attribute
   */
  @JsonProperty("category")
  @Override
  public CustomFieldCategory category() {
    return category;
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
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldInput#serverId() serverId} attribute.
   * A value strict bits equality used to short circuit to return the same instance.
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldInput(newValue, jiraProjectId, index, archived, required, type, category, name, description);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldInput#jiraProjectId() jiraProjectId} attribute.
   * A value strict bits equality used to short circuit to return the same instance.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldInput withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldInput(serverId, newValue, index, archived, required, type, category, name, description);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldInput#index() index} attribute.
   * A value strict bits equality used to short circuit to return the same instance.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldInput withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldInput(serverId, jiraProjectId, newValue, archived, required, type, category, name, description);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldInput#archived() archived} attribute.
   * A value strict bits equality used to short circuit to return the same instance.
   * @param value A new value for archived
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldInput withArchived(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "archived");
    if (this.archived.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldInput(serverId, jiraProjectId, index, newValue, required, type, category, name, description);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldInput#required() required} attribute.
   * A value strict bits equality used to short circuit to return the same instance.
   * @param value A new value for required
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldInput withRequired(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "required");
    if (this.required.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldInput(serverId, jiraProjectId, index, archived, newValue, type, category, name, description);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldInput#type() type} attribute.
   * A value strict bits equality used to short circuit to return the same instance.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldInput withType(CustomFieldType value) {
    if (this.type == value) return this;
    CustomFieldType newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldInput(serverId, jiraProjectId, index, archived, required, newValue, category, name, description);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldInput#category() category} attribute.
   * A value strict bits equality used to short circuit to return the same instance.
   * @param value A new value for category
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldInput withCategory(CustomFieldCategory value) {
    if (this.category == value) return this;
    CustomFieldCategory newValue = Objects.requireNonNull(value, "category");
    if (this.category.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldInput(serverId, jiraProjectId, index, archived, required, type, newValue, name, description);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCustomFieldInput#name() name} attribute.
   * A value strict bits equality used to short circuit to return the same instance.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCustomFieldInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableMigrationCustomFieldInput(serverId, jiraProjectId, index, archived, required, type, category, newValue, description);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCustomFieldInput#description() description} attribute.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationCustomFieldInput withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableMigrationCustomFieldInput(serverId, jiraProjectId, index, archived, required, type, category, name, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationCustomFieldInput#description() description} attribute.
   * An equality check is used on inner value to short circuit to return the same instance.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationCustomFieldInput withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableMigrationCustomFieldInput(
        serverId,
        jiraProjectId,
        index,
        archived,
        required,
        type,
        category,
        name,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationCustomFieldInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationCustomFieldInput
        && equalTo((ImmutableMigrationCustomFieldInput) another);
  }

  private boolean equalTo(ImmutableMigrationCustomFieldInput another) {
    return serverId.equals(another.serverId)
        && jiraProjectId.equals(another.jiraProjectId)
        && index.equals(another.index)
        && archived.equals(another.archived)
        && required.equals(another.required)
        && type.equals(another.type)
        && category.equals(another.category)
        && name.equals(another.name)
        && Objects.equals(description, another.description);
  }

  /**
   * Computes a hash code from attributes: {@code serverId}, {@code jiraProjectId}, {@code index}, {@code archived}, {@code required}, {@code type}, {@code category}, {@code name}, {@code description}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + jiraProjectId.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + archived.hashCode();
    h += (h << 5) + required.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + category.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationCustomFieldInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationCustomFieldInput")
        .omitNullValues()
        .add("serverId", serverId)
        .add("jiraProjectId", jiraProjectId)
        .add("index", index)
        .add("archived", archived)
        .add("required", required)
        .add("type", type)
        .add("category", category)
        .add("name", name)
        .add("description", description)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationCustomFieldInput", generator = "Immutables")
  static final class Json implements MigrationCustomFieldInput {
    @Nullable Long serverId;
    @Nullable Long jiraProjectId;
    @Nullable Long index;
    @Nullable Boolean archived;
    @Nullable Boolean required;
    @Nullable CustomFieldType type;
    @Nullable CustomFieldCategory category;
    @Nullable String name;
    @Nullable Optional<String> description = Optional.empty();

    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }

    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }

    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }

    @JsonProperty("archived")
    public void setArchived(Boolean archived) {
      this.archived = archived;
    }

    @JsonProperty("required")
    public void setRequired(Boolean required) {
      this.required = required;
    }

    @JsonProperty("type")
    public void setType(CustomFieldType type) {
      this.type = type;
    }

    @JsonProperty("category")
    public void setCategory(CustomFieldCategory category) {
      this.category = category;
    }

    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }

    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }

    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }

    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); }

    @Override
    public Long index() { throw new UnsupportedOperationException(); }

    @Override
    public Boolean archived() { throw new UnsupportedOperationException(); }

    @Override
    public Boolean required() { throw new UnsupportedOperationException(); }

    @Override
    public CustomFieldType type() { throw new UnsupportedOperationException(); }

    @Override
    public CustomFieldCategory category() { throw new UnsupportedOperationException(); }

    @Override
    public String name() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> description() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationCustomFieldInput fromJson(Json json) {
    Builder builder = ImmutableMigrationCustomFieldInput.builder();
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.archived != null) {
      builder.archived(json.archived);
    }
    if (json.required != null) {
      builder.required(json.required);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.category != null) {
      builder.category(json.category);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.description != null) {
      builder.description(json.description);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationCustomFieldInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationCustomFieldInput instance
   */
  public static ImmutableMigrationCustomFieldInput copyOf(MigrationCustomFieldInput instance) {
    if (instance instanceof ImmutableMigrationCustomFieldInput) {
      return (ImmutableMigrationCustomFieldInput) instance;
    }
    return ImmutableMigrationCustomFieldInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationCustomFieldInput ImmutableMigrationCustomFieldInput}.
   * <pre>
   * ImmutableMigrationCustomFieldInput.builder()
   *    .serverId(Long) // required {@link MigrationCustomFieldInput#serverId() serverId}
   *    .jiraProjectId(Long) // required {@link MigrationCustomFieldInput#jiraProjectId() jiraProjectId}
   *    .index(Long) // required {@link MigrationCustomFieldInput#index() index}
   *    .archived(Boolean) // required {@link MigrationCustomFieldInput#archived() archived}
   *    .required(Boolean) // required {@link MigrationCustomFieldInput#required() required}
   *    .type(com.zaldaria.atm.cloud.database.enums.CustomFieldType) // required {@link MigrationCustomFieldInput#type() type}
   *    .category(com.zaldaria.atm.cloud.database.enums.CustomFieldCategory) // required {@link MigrationCustomFieldInput#category() category}
   *    .name(String) // required {@link MigrationCustomFieldInput#name() name}
   *    .description(String) // optional {@link MigrationCustomFieldInput#description() description}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationCustomFieldInput builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationCustomFieldInput ImmutableMigrationCustomFieldInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationCustomFieldInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x2L;
    private static final long INIT_BIT_INDEX = 0x4L;
    private static final long INIT_BIT_ARCHIVED = 0x8L;
    private static final long INIT_BIT_REQUIRED = 0x10L;
    private static final long INIT_BIT_TYPE = 0x20L;
    private static final long INIT_BIT_CATEGORY = 0x40L;
    private static final long INIT_BIT_NAME = 0x80L;
    private long initBits = 0xffL;

    private @Nullable Long serverId;
    private @Nullable Long jiraProjectId;
    private @Nullable Long index;
    private @Nullable Boolean archived;
    private @Nullable Boolean required;
    private @Nullable CustomFieldType type;
    private @Nullable CustomFieldCategory category;
    private @Nullable String name;
    private @Nullable String description;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationCustomFieldInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationCustomFieldInput instance) {
      Objects.requireNonNull(instance, "instance");
      serverId(instance.serverId());
      jiraProjectId(instance.jiraProjectId());
      index(instance.index());
      archived(instance.archived());
      required(instance.required());
      type(instance.type());
      category(instance.category());
      name(instance.name());
      Optional<String> descriptionOptional = instance.description();
      if (descriptionOptional.isPresent()) {
        description(descriptionOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCustomFieldInput#serverId() serverId} attribute.
     * @param serverId The value for serverId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("serverId")
    @CanIgnoreReturnValue 
    public final Builder serverId(Long serverId) {
      this.serverId = Objects.requireNonNull(serverId, "serverId");
      initBits &= ~INIT_BIT_SERVER_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCustomFieldInput#jiraProjectId() jiraProjectId} attribute.
     * @param jiraProjectId The value for jiraProjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jiraProjectId")
    @CanIgnoreReturnValue 
    public final Builder jiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = Objects.requireNonNull(jiraProjectId, "jiraProjectId");
      initBits &= ~INIT_BIT_JIRA_PROJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCustomFieldInput#index() index} attribute.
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
     * Initializes the value for the {@link MigrationCustomFieldInput#archived() archived} attribute.
     * @param archived The value for archived 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("archived")
    @CanIgnoreReturnValue 
    public final Builder archived(Boolean archived) {
      this.archived = Objects.requireNonNull(archived, "archived");
      initBits &= ~INIT_BIT_ARCHIVED;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCustomFieldInput#required() required} attribute.
     * @param required The value for required 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("required")
    @CanIgnoreReturnValue 
    public final Builder required(Boolean required) {
      this.required = Objects.requireNonNull(required, "required");
      initBits &= ~INIT_BIT_REQUIRED;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCustomFieldInput#type() type} attribute.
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
     * Initializes the value for the {@link MigrationCustomFieldInput#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("category")
    @CanIgnoreReturnValue 
    public final Builder category(CustomFieldCategory category) {
      this.category = Objects.requireNonNull(category, "category");
      initBits &= ~INIT_BIT_CATEGORY;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCustomFieldInput#name() name} attribute.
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
     * Initializes the optional value {@link MigrationCustomFieldInput#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationCustomFieldInput#description() description} to description.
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
     * Builds a new {@link ImmutableMigrationCustomFieldInput ImmutableMigrationCustomFieldInput}.
     * @return An immutable instance of MigrationCustomFieldInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationCustomFieldInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationCustomFieldInput(
          serverId,
          jiraProjectId,
          index,
          archived,
          required,
          type,
          category,
          name,
          description);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_ARCHIVED) != 0) attributes.add("archived");
      if ((initBits & INIT_BIT_REQUIRED) != 0) attributes.add("required");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_CATEGORY) != 0) attributes.add("category");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build MigrationCustomFieldInput, some of required attributes are not set " + attributes;
    }
  }
}
