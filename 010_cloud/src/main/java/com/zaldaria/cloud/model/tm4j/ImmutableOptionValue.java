package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.OptionValueGroup;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.math.BigInteger;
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
@CheckReturnValue
@Generated(from = "OptionValue", generator = "Immutables")
@Immutable
public final class ImmutableOptionValue implements OptionValue {

  private final @Nullable Long id;
  private final Long projectId;
  private final String name;
  private final Long index;
  private final OptionValueGroup group;
  private final Boolean isDefault;
  private final @Nullable Boolean isArchived;
  private final @Nullable String i18nKey;
  private final @Nullable String description;
  private final @Nullable String color;
  private final @Nullable String iconClass;
  private final @Nullable Long serverId;
  private final @Nullable BigInteger clientId;

  private ImmutableOptionValue(
      @Nullable Long id,
      Long projectId,
      String name,
      Long index,
      OptionValueGroup group,
      Boolean isDefault,
      @Nullable Boolean isArchived,
      @Nullable String i18nKey,
      @Nullable String description,
      @Nullable String color,
      @Nullable String iconClass,
      @Nullable Long serverId,
      @Nullable BigInteger clientId) {
    this.id = id;
    this.projectId = projectId;
    this.name = name;
    this.index = index;
    this.group = group;
    this.isDefault = isDefault;
    this.isArchived = isArchived;
    this.i18nKey = i18nKey;
    this.description = description;
    this.color = color;
    this.iconClass = iconClass;
    this.serverId = serverId;
    this.clientId = clientId;
  }

  /**
   * The ID of the Option Value.
   * @return The id
   */
  @JsonProperty("id")
  @Override
  public Optional<Long> id() {
    return Optional.ofNullable(id);
  }

  /**
   * Project identifier of the Option Value.
   * @return The projectId
   */
  @JsonProperty("projectId")
  @Override
  public Long projectId() {
    return projectId;
  }

  /**
   * Name of the Option Value.
   * @return The name
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * Index of the Option Value.
   * @return The index
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
  }

  /**
   * Group of the Option Value.
   * @return The group
   */
  @JsonProperty("group")
  @Override
  public OptionValueGroup group() {
    return group;
  }

  /**
   * Boolean that defines if the Option Value is default.
   * @return The isDefault
   */
  @JsonProperty("isDefault")
  @Override
  public Boolean isDefault() {
    return isDefault;
  }

  /**
   * Boolean that defines if the Option Value is archived.
   * @return The isArchived
   */
  @JsonProperty("isArchived")
  @Override
  public Optional<Boolean> isArchived() {
    return Optional.ofNullable(isArchived);
  }

  /**
   * Internationalization key.
   * @return The i18nKey
   */
  @JsonProperty("i18nKey")
  @Override
  public Optional<String> i18nKey() {
    return Optional.ofNullable(i18nKey);
  }

  /**
   * Description of the Option Value.
   * @return The description
   */
  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
  }

  /**
   * Color of the Option Value.
   * @return The color
   */
  @JsonProperty("color")
  @Override
  public Optional<String> color() {
    return Optional.ofNullable(color);
  }

  /**
   * Icon of the Option Value.
   * @return The iconClass
   */
  @JsonProperty("iconClass")
  @Override
  public Optional<String> iconClass() {
    return Optional.ofNullable(iconClass);
  }

  /**
   * The server ID of the Option Value.
   * @return The serverId
   */
  @JsonProperty("serverId")
  @Override
  public Optional<Long> serverId() {
    return Optional.ofNullable(serverId);
  }

  /**
   * The client ID of the Option Value.
   * @return The clientId
   */
  @JsonProperty("clientId")
  @Override
  public Optional<BigInteger> clientId() {
    return Optional.ofNullable(clientId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link OptionValue#id() id} attribute.
   * @param value The value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.id, newValue)) return this;
    return new ImmutableOptionValue(
        newValue,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValue#id() id} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new ImmutableOptionValue(
        value,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OptionValue#projectId() projectId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for projectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOptionValue withProjectId(Long value) {
    if (this.projectId.equals(value)) return this;
    Long newValue = Objects.requireNonNull(value, "projectId");
    return new ImmutableOptionValue(
        this.id,
        newValue,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OptionValue#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOptionValue withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "name");
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        newValue,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OptionValue#index() index} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOptionValue withIndex(Long value) {
    if (this.index.equals(value)) return this;
    Long newValue = Objects.requireNonNull(value, "index");
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        newValue,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OptionValue#group() group} attribute.
   * A value strict bits equality used to short-circuit copying and return {@code this}.
   * @param value A new value for group
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOptionValue withGroup(OptionValueGroup value) {
    if (this.group == value) return this;
    OptionValueGroup newValue = Objects.requireNonNull(value, "group");
    if (this.group.equals(newValue)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        newValue,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OptionValue#isDefault() isDefault} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isDefault
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOptionValue withIsDefault(Boolean value) {
    if (this.isDefault.equals(value)) return this;
    Boolean newValue = Objects.requireNonNull(value, "isDefault");
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        newValue,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link OptionValue#isArchived() isArchived} attribute.
   * @param value The value for isArchived
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withIsArchived(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.isArchived, newValue)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        newValue,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValue#isArchived() isArchived} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for isArchived
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withIsArchived(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.isArchived, value)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        value,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link OptionValue#i18nKey() i18nKey} attribute.
   * @param value The value for i18nKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withI18nKey(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "i18nKey");
    if (Objects.equals(this.i18nKey, newValue)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        newValue,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValue#i18nKey() i18nKey} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for i18nKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withI18nKey(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.i18nKey, value)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        value,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link OptionValue#description() description} attribute.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withDescription(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        newValue,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValue#description() description} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        value,
        this.color,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link OptionValue#color() color} attribute.
   * @param value The value for color
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withColor(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "color");
    if (Objects.equals(this.color, newValue)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        newValue,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValue#color() color} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for color
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withColor(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.color, value)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        value,
        this.iconClass,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link OptionValue#iconClass() iconClass} attribute.
   * @param value The value for iconClass
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withIconClass(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "iconClass");
    if (Objects.equals(this.iconClass, newValue)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        newValue,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValue#iconClass() iconClass} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for iconClass
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withIconClass(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.iconClass, value)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        value,
        this.serverId,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link OptionValue#serverId() serverId} attribute.
   * @param value The value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withServerId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.serverId, newValue)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        newValue,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValue#serverId() serverId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withServerId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.serverId, value)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        value,
        this.clientId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link OptionValue#clientId() clientId} attribute.
   * @param value The value for clientId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withClientId(BigInteger value) {
    @Nullable BigInteger newValue = Objects.requireNonNull(value, "clientId");
    if (Objects.equals(this.clientId, newValue)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValue#clientId() clientId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for clientId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValue withClientId(Optional<? extends BigInteger> optional) {
    @Nullable BigInteger value = optional.orElse(null);
    if (Objects.equals(this.clientId, value)) return this;
    return new ImmutableOptionValue(
        this.id,
        this.projectId,
        this.name,
        this.index,
        this.group,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.serverId,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOptionValue} that have equal attribute values.
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOptionValue
        && equalTo((ImmutableOptionValue) another);
  }

  private boolean equalTo(ImmutableOptionValue another) {
    return Objects.equals(id, another.id)
        && projectId.equals(another.projectId)
        && name.equals(another.name)
        && index.equals(another.index)
        && group.equals(another.group)
        && isDefault.equals(another.isDefault)
        && Objects.equals(isArchived, another.isArchived)
        && Objects.equals(i18nKey, another.i18nKey)
        && Objects.equals(description, another.description)
        && Objects.equals(color, another.color)
        && Objects.equals(iconClass, another.iconClass)
        && Objects.equals(serverId, another.serverId)
        && Objects.equals(clientId, another.clientId);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code projectId}, {@code name}, {@code index}, {@code group}, {@code isDefault}, {@code isArchived}, {@code i18nKey}, {@code description}, {@code color}, {@code iconClass}, {@code serverId}, {@code clientId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(id);
    h += (h << 5) + projectId.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + group.hashCode();
    h += (h << 5) + isDefault.hashCode();
    h += (h << 5) + Objects.hashCode(isArchived);
    h += (h << 5) + Objects.hashCode(i18nKey);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(color);
    h += (h << 5) + Objects.hashCode(iconClass);
    h += (h << 5) + Objects.hashCode(serverId);
    h += (h << 5) + Objects.hashCode(clientId);
    return h;
  }

  /**
   * Prints the immutable value {@code OptionValue} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OptionValue")
        .omitNullValues()
        .add("id", id)
        .add("projectId", projectId)
        .add("name", name)
        .add("index", index)
        .add("group", group)
        .add("isDefault", isDefault)
        .add("isArchived", isArchived)
        .add("i18nKey", i18nKey)
        .add("description", description)
        .add("color", color)
        .add("iconClass", iconClass)
        .add("serverId", serverId)
        .add("clientId", clientId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "OptionValue", generator = "Immutables")
  static final class Json implements OptionValue {
    @Nullable Optional<Long> id = Optional.empty();
    @Nullable Long projectId;
    @Nullable String name;
    @Nullable Long index;
    @Nullable OptionValueGroup group;
    @Nullable Boolean isDefault;
    @Nullable Optional<Boolean> isArchived = Optional.empty();
    @Nullable Optional<String> i18nKey = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<String> color = Optional.empty();
    @Nullable Optional<String> iconClass = Optional.empty();
    @Nullable Optional<Long> serverId = Optional.empty();
    @Nullable Optional<BigInteger> clientId = Optional.empty();
    @JsonProperty("id")
    public void setId(Optional<Long> id) {
      this.id = id;
    }
    @JsonProperty("projectId")
    public void setProjectId(Long projectId) {
      this.projectId = projectId;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("group")
    public void setGroup(OptionValueGroup group) {
      this.group = group;
    }
    @JsonProperty("isDefault")
    public void setIsDefault(Boolean isDefault) {
      this.isDefault = isDefault;
    }
    @JsonProperty("isArchived")
    public void setIsArchived(Optional<Boolean> isArchived) {
      this.isArchived = isArchived;
    }
    @JsonProperty("i18nKey")
    public void setI18nKey(Optional<String> i18nKey) {
      this.i18nKey = i18nKey;
    }
    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }
    @JsonProperty("color")
    public void setColor(Optional<String> color) {
      this.color = color;
    }
    @JsonProperty("iconClass")
    public void setIconClass(Optional<String> iconClass) {
      this.iconClass = iconClass;
    }
    @JsonProperty("serverId")
    public void setServerId(Optional<Long> serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("clientId")
    public void setClientId(Optional<BigInteger> clientId) {
      this.clientId = clientId;
    }
    @Override
    public Optional<Long> id() { throw new UnsupportedOperationException(); }
    @Override
    public Long projectId() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public OptionValueGroup group() { throw new UnsupportedOperationException(); }
    @Override
    public Boolean isDefault() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> isArchived() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> i18nKey() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> description() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> color() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> iconClass() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<BigInteger> clientId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableOptionValue fromJson(Json json) {
    ImmutableOptionValue.Builder builder = ImmutableOptionValue.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.projectId != null) {
      builder.projectId(json.projectId);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.group != null) {
      builder.group(json.group);
    }
    if (json.isDefault != null) {
      builder.isDefault(json.isDefault);
    }
    if (json.isArchived != null) {
      builder.isArchived(json.isArchived);
    }
    if (json.i18nKey != null) {
      builder.i18nKey(json.i18nKey);
    }
    if (json.description != null) {
      builder.description(json.description);
    }
    if (json.color != null) {
      builder.color(json.color);
    }
    if (json.iconClass != null) {
      builder.iconClass(json.iconClass);
    }
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.clientId != null) {
      builder.clientId(json.clientId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link OptionValue} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OptionValue instance
   */
  public static ImmutableOptionValue copyOf(OptionValue instance) {
    if (instance instanceof ImmutableOptionValue) {
      return (ImmutableOptionValue) instance;
    }
    return ImmutableOptionValue.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableOptionValue ImmutableOptionValue}.
   * <pre>
   * ImmutableOptionValue.builder()
   *    .id(Optional&lt;Long&gt; | long) // {@link OptionValue#id() id} optional
   *    .projectId(Long) // required {@link OptionValue#projectId() projectId}
   *    .name(String) // required {@link OptionValue#name() name}
   *    .index(Long) // required {@link OptionValue#index() index}
   *    .group(com.zaldaria.atm.cloud.database.enums.OptionValueGroup) // required {@link OptionValue#group() group}
   *    .isDefault(Boolean) // required {@link OptionValue#isDefault() isDefault}
   *    .isArchived(Optional&lt;Boolean&gt; | boolean) // {@link OptionValue#isArchived() isArchived} optional
   *    .i18nKey(Optional&lt;String&gt; | String) // {@link OptionValue#i18nKey() i18nKey} optional
   *    .description(Optional&lt;String&gt; | String) // {@link OptionValue#description() description} optional
   *    .color(Optional&lt;String&gt; | String) // {@link OptionValue#color() color} optional
   *    .iconClass(Optional&lt;String&gt; | String) // {@link OptionValue#iconClass() iconClass} optional
   *    .serverId(Optional&lt;Long&gt; | long) // {@link OptionValue#serverId() serverId} optional
   *    .clientId(Optional&lt;BigInteger&gt; | BigInteger) // {@link OptionValue#clientId() clientId} optional
   *    .build();
   * </pre>
   * @return A new ImmutableOptionValue builder
   */
  public static ImmutableOptionValue.Builder builder() {
    return new ImmutableOptionValue.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableOptionValue ImmutableOptionValue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "OptionValue", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PROJECT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_INDEX = 0x4L;
    private static final long INIT_BIT_GROUP = 0x8L;
    private static final long INIT_BIT_IS_DEFAULT = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable Long id;
    private @Nullable Long projectId;
    private @Nullable String name;
    private @Nullable Long index;
    private @Nullable OptionValueGroup group;
    private @Nullable Boolean isDefault;
    private @Nullable Boolean isArchived;
    private @Nullable String i18nKey;
    private @Nullable String description;
    private @Nullable String color;
    private @Nullable String iconClass;
    private @Nullable Long serverId;
    private @Nullable BigInteger clientId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(OptionValue instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Long> idOptional = instance.id();
      if (idOptional.isPresent()) {
        id(idOptional);
      }
      projectId(instance.projectId());
      name(instance.name());
      index(instance.index());
      group(instance.group());
      isDefault(instance.isDefault());
      Optional<Boolean> isArchivedOptional = instance.isArchived();
      if (isArchivedOptional.isPresent()) {
        isArchived(isArchivedOptional);
      }
      Optional<String> i18nKeyOptional = instance.i18nKey();
      if (i18nKeyOptional.isPresent()) {
        i18nKey(i18nKeyOptional);
      }
      Optional<String> descriptionOptional = instance.description();
      if (descriptionOptional.isPresent()) {
        description(descriptionOptional);
      }
      Optional<String> colorOptional = instance.color();
      if (colorOptional.isPresent()) {
        color(colorOptional);
      }
      Optional<String> iconClassOptional = instance.iconClass();
      if (iconClassOptional.isPresent()) {
        iconClass(iconClassOptional);
      }
      Optional<Long> serverIdOptional = instance.serverId();
      if (serverIdOptional.isPresent()) {
        serverId(serverIdOptional);
      }
      Optional<BigInteger> clientIdOptional = instance.clientId();
      if (clientIdOptional.isPresent()) {
        clientId(clientIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link OptionValue#id() id} attribute.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(long id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#id() id} to id.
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
     * Initializes the value for the {@link OptionValue#projectId() projectId} attribute.
     * @param projectId The value for projectId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectId")
    @CanIgnoreReturnValue 
    public final Builder projectId(Long projectId) {
      this.projectId = Objects.requireNonNull(projectId, "projectId");
      initBits &= ~INIT_BIT_PROJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link OptionValue#name() name} attribute.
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
     * Initializes the value for the {@link OptionValue#index() index} attribute.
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
     * Initializes the value for the {@link OptionValue#group() group} attribute.
     * @param group The value for group
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("group")
    @CanIgnoreReturnValue 
    public final Builder group(OptionValueGroup group) {
      this.group = Objects.requireNonNull(group, "group");
      initBits &= ~INIT_BIT_GROUP;
      return this;
    }

    /**
     * Initializes the value for the {@link OptionValue#isDefault() isDefault} attribute.
     * @param isDefault The value for isDefault
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isDefault")
    @CanIgnoreReturnValue 
    public final Builder isDefault(Boolean isDefault) {
      this.isDefault = Objects.requireNonNull(isDefault, "isDefault");
      initBits &= ~INIT_BIT_IS_DEFAULT;
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#isArchived() isArchived} to isArchived.
     * @param isArchived The value for isArchived
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder isArchived(boolean isArchived) {
      this.isArchived = isArchived;
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#isArchived() isArchived} to isArchived.
     * @param isArchived The value for isArchived
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isArchived")
    @CanIgnoreReturnValue 
    public final Builder isArchived(Optional<Boolean> isArchived) {
      this.isArchived = isArchived.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#i18nKey() i18nKey} to i18nKey.
     * @param i18nKey The value for i18nKey
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder i18nKey(String i18nKey) {
      this.i18nKey = Objects.requireNonNull(i18nKey, "i18nKey");
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#i18nKey() i18nKey} to i18nKey.
     * @param i18nKey The value for i18nKey
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("i18nKey")
    @CanIgnoreReturnValue 
    public final Builder i18nKey(Optional<String> i18nKey) {
      this.i18nKey = i18nKey.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#description() description} to description.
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
     * Initializes the optional value {@link OptionValue#color() color} to color.
     * @param color The value for color
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder color(String color) {
      this.color = Objects.requireNonNull(color, "color");
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#color() color} to color.
     * @param color The value for color
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("color")
    @CanIgnoreReturnValue 
    public final Builder color(Optional<String> color) {
      this.color = color.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#iconClass() iconClass} to iconClass.
     * @param iconClass The value for iconClass
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder iconClass(String iconClass) {
      this.iconClass = Objects.requireNonNull(iconClass, "iconClass");
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#iconClass() iconClass} to iconClass.
     * @param iconClass The value for iconClass
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("iconClass")
    @CanIgnoreReturnValue 
    public final Builder iconClass(Optional<String> iconClass) {
      this.iconClass = iconClass.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#serverId() serverId} to serverId.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#serverId() serverId} to serverId.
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
     * Initializes the optional value {@link OptionValue#clientId() clientId} to clientId.
     * @param clientId The value for clientId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder clientId(BigInteger clientId) {
      this.clientId = Objects.requireNonNull(clientId, "clientId");
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValue#clientId() clientId} to clientId.
     * @param clientId The value for clientId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("clientId")
    @CanIgnoreReturnValue 
    public final Builder clientId(Optional<? extends BigInteger> clientId) {
      this.clientId = clientId.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableOptionValue ImmutableOptionValue}.
     * @return An immutable instance of OptionValue
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableOptionValue build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableOptionValue(
          id,
          projectId,
          name,
          index,
          group,
          isDefault,
          isArchived,
          i18nKey,
          description,
          color,
          iconClass,
          serverId,
          clientId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PROJECT_ID) != 0) attributes.add("projectId");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_GROUP) != 0) attributes.add("group");
      if ((initBits & INIT_BIT_IS_DEFAULT) != 0) attributes.add("isDefault");
      return "Cannot build OptionValue, some of required attributes are not set " + attributes;
    }
  }
}
