package com.zaldaria.cloud.model.tm4j.input;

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

@ParametersAreNonnullByDefault
@Generated(from = "CustomFieldOptionInput", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableCustomFieldOptionInput implements CustomFieldOptionInput {
  private final Long index;
  private final String name;
  private final @Nullable Long id;
  private final @Nullable Long serverId;
  private final @Nullable Long customFieldId;
  private final @Nullable Boolean archived;

  private ImmutableCustomFieldOptionInput(
      Long index,
      String name,
      @Nullable Long id,
      @Nullable Long serverId,
      @Nullable Long customFieldId,
      @Nullable Boolean archived) {
    this.index = index;
    this.name = name;
    this.id = id;
    this.serverId = serverId;
    this.customFieldId = customFieldId;
    this.archived = archived;
  }

  /**
   * Index/order of the option within the custom field options.
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
  }

  /**
   * Option's name.
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * Option's id.
   */
  @JsonProperty("id")
  @Override
  public Optional<Long> id() {
    return Optional.ofNullable(id);
  }

  /**
   * Option's id on server.
   */
  @JsonProperty("serverId")
  @Override
  public Optional<Long> serverId() {
    return Optional.ofNullable(serverId);
  }

  /**
   * Custom field ID which this option belongs to.
   */
  @JsonProperty("customFieldId")
  @Override
  public Optional<Long> customFieldId() {
    return Optional.ofNullable(customFieldId);
  }

  /**
   * True, when option is archived.
   */
  @JsonProperty("archived")
  @Override
  public Optional<Boolean> archived() {
    return Optional.ofNullable(archived);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldOptionInput#index() index} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldOptionInput withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableCustomFieldOptionInput(newValue, this.name, this.id, this.serverId, this.customFieldId, this.archived);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldOptionInput#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldOptionInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableCustomFieldOptionInput(this.index, newValue, this.id, this.serverId, this.customFieldId, this.archived);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldOptionInput#id() id} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldOptionInput withId(long value) {
    @Nullable Long newValue = Long.valueOf(value);
    if (Objects.equals(this.id, newValue)) return this;
    return new ImmutableCustomFieldOptionInput(this.index, this.name, newValue, this.serverId, this.customFieldId, this.archived);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldOptionInput#id() id} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldOptionInput withId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new ImmutableCustomFieldOptionInput(this.index, this.name, value, this.serverId, this.customFieldId, this.archived);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldOptionInput#serverId() serverId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldOptionInput withServerId(long value) {
    @Nullable Long newValue = Long.valueOf(value);
    if (Objects.equals(this.serverId, newValue)) return this;
    return new ImmutableCustomFieldOptionInput(this.index, this.name, this.id, newValue, this.customFieldId, this.archived);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldOptionInput#serverId() serverId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldOptionInput withServerId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.serverId, value)) return this;
    return new ImmutableCustomFieldOptionInput(this.index, this.name, this.id, value, this.customFieldId, this.archived);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldOptionInput#customFieldId() customFieldId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for customFieldId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldOptionInput withCustomFieldId(long value) {
    @Nullable Long newValue = Long.valueOf(value);
    if (Objects.equals(this.customFieldId, newValue)) return this;
    return new ImmutableCustomFieldOptionInput(this.index, this.name, this.id, this.serverId, newValue, this.archived);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldOptionInput#customFieldId() customFieldId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for customFieldId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldOptionInput withCustomFieldId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.customFieldId, value)) return this;
    return new ImmutableCustomFieldOptionInput(this.index, this.name, this.id, this.serverId, value, this.archived);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link CustomFieldOptionInput#archived() archived} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for archived
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldOptionInput withArchived(boolean value) {
    @Nullable Boolean newValue = Boolean.valueOf(value);
    if (Objects.equals(this.archived, newValue)) return this;
    return new ImmutableCustomFieldOptionInput(this.index, this.name, this.id, this.serverId, this.customFieldId, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldOptionInput#archived() archived} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for archived
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldOptionInput withArchived(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.archived, value)) return this;
    return new ImmutableCustomFieldOptionInput(this.index, this.name, this.id, this.serverId, this.customFieldId, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCustomFieldOptionInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCustomFieldOptionInput
        && equalTo((ImmutableCustomFieldOptionInput) another);
  }

  private boolean equalTo(ImmutableCustomFieldOptionInput another) {
    return index.equals(another.index)
        && name.equals(another.name)
        && Objects.equals(id, another.id)
        && Objects.equals(serverId, another.serverId)
        && Objects.equals(customFieldId, another.customFieldId)
        && Objects.equals(archived, another.archived);
  }

  /**
   * Computes a hash code from attributes: {@code index}, {@code name}, {@code id}, {@code serverId}, {@code customFieldId}, {@code archived}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + index.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(id);
    h += (h << 5) + Objects.hashCode(serverId);
    h += (h << 5) + Objects.hashCode(customFieldId);
    h += (h << 5) + Objects.hashCode(archived);
    return h;
  }

  /**
   * Prints the immutable value {@code CustomFieldOptionInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CustomFieldOptionInput")
        .omitNullValues()
        .add("index", index)
        .add("name", name)
        .add("id", id)
        .add("serverId", serverId)
        .add("customFieldId", customFieldId)
        .add("archived", archived)
        .toString();
  }

  /**
   * @deprecated Do not use this type, for use by JSON framework only
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "CustomFieldOptionInput", generator = "Immutables")
  static final class Json implements CustomFieldOptionInput {
    @Nullable Long index;
    @Nullable String name;
    @Nullable Optional<Long> id = Optional.empty();
    @Nullable Optional<Long> serverId = Optional.empty();
    @Nullable Optional<Long> customFieldId = Optional.empty();
    @Nullable Optional<Boolean> archived = Optional.empty();
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("id")
    public void setId(Optional<Long> id) {
      this.id = id;
    }
    @JsonProperty("serverId")
    public void setServerId(Optional<Long> serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("customFieldId")
    public void setCustomFieldId(Optional<Long> customFieldId) {
      this.customFieldId = customFieldId;
    }
    @JsonProperty("archived")
    public void setArchived(Optional<Boolean> archived) {
      this.archived = archived;
    }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> id() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> customFieldId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> archived() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this factory method, for use by JSON framework only
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCustomFieldOptionInput fromJson(Json json) {
    ImmutableCustomFieldOptionInput.Builder builder = ImmutableCustomFieldOptionInput.builder();
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.customFieldId != null) {
      builder.customFieldId(json.customFieldId);
    }
    if (json.archived != null) {
      builder.archived(json.archived);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link CustomFieldOptionInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CustomFieldOptionInput instance
   */
  public static ImmutableCustomFieldOptionInput copyOf(CustomFieldOptionInput instance) {
    if (instance instanceof ImmutableCustomFieldOptionInput) {
      return (ImmutableCustomFieldOptionInput) instance;
    }
    return ImmutableCustomFieldOptionInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCustomFieldOptionInput ImmutableCustomFieldOptionInput}.
   * <pre>
   * ImmutableCustomFieldOptionInput.builder()
   *    .index(Long) // required {@link CustomFieldOptionInput#index() index}
   *    .name(String) // required {@link CustomFieldOptionInput#name() name}
   *    .id(Long) // optional {@link CustomFieldOptionInput#id() id}
   *    .serverId(Long) // optional {@link CustomFieldOptionInput#serverId() serverId}
   *    .customFieldId(Long) // optional {@link CustomFieldOptionInput#customFieldId() customFieldId}
   *    .archived(Boolean) // optional {@link CustomFieldOptionInput#archived() archived}
   *    .build();
   * </pre>
   * @return A new ImmutableCustomFieldOptionInput builder
   */
  public static ImmutableCustomFieldOptionInput.Builder builder() {
    return new ImmutableCustomFieldOptionInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCustomFieldOptionInput ImmutableCustomFieldOptionInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CustomFieldOptionInput", generator = "Immutables")
  @NotThreadSafe
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_INDEX = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long index;
    private @Nullable String name;
    private @Nullable Long id;
    private @Nullable Long serverId;
    private @Nullable Long customFieldId;
    private @Nullable Boolean archived;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CustomFieldOptionInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(CustomFieldOptionInput instance) {
      Objects.requireNonNull(instance, "instance");
      index(instance.index());
      name(instance.name());
      Optional<Long> idOptional = instance.id();
      if (idOptional.isPresent()) {
        id(idOptional);
      }
      Optional<Long> serverIdOptional = instance.serverId();
      if (serverIdOptional.isPresent()) {
        serverId(serverIdOptional);
      }
      Optional<Long> customFieldIdOptional = instance.customFieldId();
      if (customFieldIdOptional.isPresent()) {
        customFieldId(customFieldIdOptional);
      }
      Optional<Boolean> archivedOptional = instance.archived();
      if (archivedOptional.isPresent()) {
        archived(archivedOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldOptionInput#index() index} attribute.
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
     * Initializes the value for the {@link CustomFieldOptionInput#name() name} attribute.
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
     * Initializes the optional value {@link CustomFieldOptionInput#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(long id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldOptionInput#id() id} to id.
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
     * Initializes the optional value {@link CustomFieldOptionInput#serverId() serverId} to serverId.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldOptionInput#serverId() serverId} to serverId.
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
     * Initializes the optional value {@link CustomFieldOptionInput#customFieldId() customFieldId} to customFieldId.
     * @param customFieldId The value for customFieldId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder customFieldId(long customFieldId) {
      this.customFieldId = customFieldId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldOptionInput#customFieldId() customFieldId} to customFieldId.
     * @param customFieldId The value for customFieldId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("customFieldId")
    @CanIgnoreReturnValue 
    public final Builder customFieldId(Optional<Long> customFieldId) {
      this.customFieldId = customFieldId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldOptionInput#archived() archived} to archived.
     * @param archived The value for archived
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder archived(boolean archived) {
      this.archived = archived;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldOptionInput#archived() archived} to archived.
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
     * Builds a new {@link ImmutableCustomFieldOptionInput ImmutableCustomFieldOptionInput}.
     * @return An immutable instance of CustomFieldOptionInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCustomFieldOptionInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCustomFieldOptionInput(index, name, id, serverId, customFieldId, archived);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build CustomFieldOptionInput, some of required attributes are not set " + attributes;
    }
  }
}
