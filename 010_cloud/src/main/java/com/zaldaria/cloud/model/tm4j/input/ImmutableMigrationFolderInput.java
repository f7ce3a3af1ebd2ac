package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.FolderType;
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

@Generated(from = "MigrationFolderInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableMigrationFolderInput implements MigrationFolderInput {
  private final String name;
  private final Long index;
  private final Long jiraProjectId;
  private final @Nullable Long parentId;
  private final FolderType folderType;
  private final Long serverId;

  private ImmutableMigrationFolderInput(
      String name,
      Long index,
      Long jiraProjectId,
      @Nullable Long parentId,
      FolderType folderType,
      Long serverId) {
    this.name = name;
    this.index = index;
    this.jiraProjectId = jiraProjectId;
    this.parentId = parentId;
    this.folderType = folderType;
    this.serverId = serverId;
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
   * @return The value of the {@code index} attribute
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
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
   * @return The value of the {@code parentId} attribute
   */
  @JsonProperty("parentId")
  @Override
  public Optional<Long> parentId() {
    return Optional.ofNullable(parentId);
  }

  /**
   * @return The value of the {@code folderType} attribute
   */
  @JsonProperty("folderType")
  @Override
  public FolderType folderType() {
    return folderType;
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
   * Copy the current immutable object by setting a value for the {@link MigrationFolderInput#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationFolderInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableMigrationFolderInput(
        newValue,
        this.index,
        this.jiraProjectId,
        this.parentId,
        this.folderType,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationFolderInput#index() index} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationFolderInput withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableMigrationFolderInput(
        this.name,
        newValue,
        this.jiraProjectId,
        this.parentId,
        this.folderType,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationFolderInput#jiraProjectId() jiraProjectId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationFolderInput withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableMigrationFolderInput(
        this.name,
        this.index,
        newValue,
        this.parentId,
        this.folderType,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationFolderInput#parentId() parentId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for parentId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationFolderInput withParentId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.parentId, newValue)) return this;
    return new ImmutableMigrationFolderInput(
        this.name,
        this.index,
        this.jiraProjectId,
        newValue,
        this.folderType,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationFolderInput#parentId() parentId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for parentId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationFolderInput withParentId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.parentId, value)) return this;
    return new ImmutableMigrationFolderInput(
        this.name,
        this.index,
        this.jiraProjectId,
        value,
        this.folderType,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationFolderInput#folderType() folderType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for folderType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationFolderInput withFolderType(FolderType value) {
    if (this.folderType == value) return this;
    FolderType newValue = Objects.requireNonNull(value, "folderType");
    if (this.folderType.equals(newValue)) return this;
    return new ImmutableMigrationFolderInput(
        this.name,
        this.index,
        this.jiraProjectId,
        this.parentId,
        newValue,
        this.serverId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationFolderInput#serverId() serverId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationFolderInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationFolderInput(
        this.name,
        this.index,
        this.jiraProjectId,
        this.parentId,
        this.folderType,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationFolderInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationFolderInput
        && equalTo((ImmutableMigrationFolderInput) another);
  }

  private boolean equalTo(ImmutableMigrationFolderInput another) {
    return name.equals(another.name)
        && index.equals(another.index)
        && jiraProjectId.equals(another.jiraProjectId)
        && Objects.equals(parentId, another.parentId)
        && folderType.equals(another.folderType)
        && serverId.equals(another.serverId);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code index}, {@code jiraProjectId}, {@code parentId}, {@code folderType}, {@code serverId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + jiraProjectId.hashCode();
    h += (h << 5) + Objects.hashCode(parentId);
    h += (h << 5) + folderType.hashCode();
    h += (h << 5) + serverId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationFolderInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationFolderInput")
        .omitNullValues()
        .add("name", name)
        .add("index", index)
        .add("jiraProjectId", jiraProjectId)
        .add("parentId", parentId)
        .add("folderType", folderType)
        .add("serverId", serverId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "MigrationFolderInput", generator = "Immutables")
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Deprecated
  static final class Json implements MigrationFolderInput {
    @Nullable String name;
    @Nullable Long index;
    @Nullable Long jiraProjectId;
    @Nullable Optional<Long> parentId = Optional.empty();
    @Nullable FolderType folderType;
    @Nullable Long serverId;
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @JsonProperty("parentId")
    public void setParentId(Optional<Long> parentId) {
      this.parentId = parentId;
    }
    @JsonProperty("folderType")
    public void setFolderType(FolderType folderType) {
      this.folderType = folderType;
    }
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> parentId() { throw new UnsupportedOperationException(); }
    @Override
    public FolderType folderType() { throw new UnsupportedOperationException(); }
    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationFolderInput fromJson(Json json) {
    ImmutableMigrationFolderInput.Builder builder = ImmutableMigrationFolderInput.builder();
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.parentId != null) {
      builder.parentId(json.parentId);
    }
    if (json.folderType != null) {
      builder.folderType(json.folderType);
    }
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationFolderInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationFolderInput instance
   */
  public static ImmutableMigrationFolderInput copyOf(MigrationFolderInput instance) {
    if (instance instanceof ImmutableMigrationFolderInput) {
      return (ImmutableMigrationFolderInput) instance;
    }
    return ImmutableMigrationFolderInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationFolderInput ImmutableMigrationFolderInput}.
   * <pre>
   * ImmutableMigrationFolderInput.builder()
   *    .name(String) // required {@link MigrationFolderInput#name() name}
   *    .index(Long) // required {@link MigrationFolderInput#index() index}
   *    .jiraProjectId(Long) // required {@link MigrationFolderInput#jiraProjectId() jiraProjectId}
   *    .parentId(Long) // optional {@link MigrationFolderInput#parentId() parentId}
   *    .folderType(com.zaldaria.atm.cloud.database.enums.FolderType) // required {@link MigrationFolderInput#folderType() folderType}
   *    .serverId(Long) // required {@link MigrationFolderInput#serverId() serverId}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationFolderInput builder
   */
  public static ImmutableMigrationFolderInput.Builder builder() {
    return new ImmutableMigrationFolderInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationFolderInput ImmutableMigrationFolderInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationFolderInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_INDEX = 0x2L;
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x4L;
    private static final long INIT_BIT_FOLDER_TYPE = 0x8L;
    private static final long INIT_BIT_SERVER_ID = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable String name;
    private @Nullable Long index;
    private @Nullable Long jiraProjectId;
    private @Nullable Long parentId;
    private @Nullable FolderType folderType;
    private @Nullable Long serverId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationFolderInput} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationFolderInput instance) {
      Objects.requireNonNull(instance, "instance");
      name(instance.name());
      index(instance.index());
      jiraProjectId(instance.jiraProjectId());
      Optional<Long> parentIdOptional = instance.parentId();
      if (parentIdOptional.isPresent()) {
        parentId(parentIdOptional);
      }
      folderType(instance.folderType());
      serverId(instance.serverId());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationFolderInput#name() name} attribute.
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
     * Initializes the value for the {@link MigrationFolderInput#index() index} attribute.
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
     * Initializes the value for the {@link MigrationFolderInput#jiraProjectId() jiraProjectId} attribute.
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
     * Initializes the optional value {@link MigrationFolderInput#parentId() parentId} to parentId.
     * @param parentId The value for parentId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder parentId(long parentId) {
      this.parentId = parentId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationFolderInput#parentId() parentId} to parentId.
     * @param parentId The value for parentId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parentId")
    @CanIgnoreReturnValue 
    public final Builder parentId(Optional<Long> parentId) {
      this.parentId = parentId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationFolderInput#folderType() folderType} attribute.
     * @param folderType The value for folderType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("folderType")
    @CanIgnoreReturnValue 
    public final Builder folderType(FolderType folderType) {
      this.folderType = Objects.requireNonNull(folderType, "folderType");
      initBits &= ~INIT_BIT_FOLDER_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationFolderInput#serverId() serverId} attribute.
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
     * Builds a new {@link ImmutableMigrationFolderInput ImmutableMigrationFolderInput}.
     * @return An immutable instance of MigrationFolderInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationFolderInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationFolderInput(
          name,
          index,
          jiraProjectId,
          parentId,
          folderType,
          serverId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      if ((initBits & INIT_BIT_FOLDER_TYPE) != 0) attributes.add("folderType");
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      return "Cannot build MigrationFolderInput, some of required attributes are not set " + attributes;
    }
  }
}
