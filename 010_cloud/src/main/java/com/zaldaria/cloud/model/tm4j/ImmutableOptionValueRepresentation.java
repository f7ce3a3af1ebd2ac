package com.zaldaria.cloud.model.tm4j;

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
@CheckReturnValue
@Generated(
    from = "OptionValueRepresentation",
    generator = "Immutables"
)
@Immutable
public final class ImmutableOptionValueRepresentation implements OptionValueRepresentation {
  private final Long id;
  private final @Nullable Long zephyrScaleProjectId;
  private final @Nullable Long jiraProjectId;
  private final String name;
  private final @Nullable String group;
  private final Long index;
  private final Boolean isDefault;
  private final @Nullable Boolean isArchived;
  private final @Nullable String i18nKey;
  private final @Nullable String description;
  private final @Nullable String color;
  private final @Nullable String iconClass;
  private final @Nullable Long count;

  private ImmutableOptionValueRepresentation(
      Long id,
      @Nullable Long zephyrScaleProjectId,
      @Nullable Long jiraProjectId,
      String name,
      @Nullable String group,
      Long index,
      Boolean isDefault,
      @Nullable Boolean isArchived,
      @Nullable String i18nKey,
      @Nullable String description,
      @Nullable String color,
      @Nullable String iconClass,
      @Nullable Long count) {
    this.id = id;
    this.zephyrScaleProjectId = zephyrScaleProjectId;
    this.jiraProjectId = jiraProjectId;
    this.name = name;
    this.group = group;
    this.index = index;
    this.isDefault = isDefault;
    this.isArchived = isArchived;
    this.i18nKey = i18nKey;
    this.description = description;
    this.color = color;
    this.iconClass = iconClass;
    this.count = count;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public Long id() {
    return id;
  }

  /**
   * @return The value of the {@code zephyrScaleProjectId} attribute
   */
  @JsonProperty("zephyrScaleProjectId")
  @Override
  public Optional<Long> zephyrScaleProjectId() {
    return Optional.ofNullable(zephyrScaleProjectId);
  }

  /**
   * @return The value of the {@code jiraProjectId} attribute
   */
  @JsonProperty("projectId")
  @Override
  public Optional<Long> jiraProjectId() {
    return Optional.ofNullable(jiraProjectId);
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
   * @return The value of the {@code group} attribute
   */
  @JsonProperty("group")
  @Override
  public Optional<String> group() {
    return Optional.ofNullable(group);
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
   * @return The value of the {@code isDefault} attribute
   */
  @JsonProperty("isDefault")
  @Override
  public Boolean isDefault() {
    return isDefault;
  }

  /**
   * @return The value of the {@code isArchived} attribute
   */
  @JsonProperty("isArchived")
  @Override
  public Optional<Boolean> isArchived() {
    return Optional.ofNullable(isArchived);
  }

  /**
   * @return The value of the {@code i18nKey} attribute
   */
  @JsonProperty("i18nKey")
  @Override
  public Optional<String> i18nKey() {
    return Optional.ofNullable(i18nKey);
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
   * @return The value of the {@code color} attribute
   */
  @JsonProperty("color")
  @Override
  public Optional<String> color() {
    return Optional.ofNullable(color);
  }

  /**
   * @return The value of the {@code iconClass} attribute
   */
  @JsonProperty("iconClass")
  @Override
  public Optional<String> iconClass() {
    return Optional.ofNullable(iconClass);
  }

  /**
   * @return The value of the {@code count} attribute
   */
  @JsonProperty("count")
  @Override
  public Optional<Long> count() {
    return Optional.ofNullable(count);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OptionValueRepresentation#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOptionValueRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        newValue,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link OptionValueRepresentation#zephyrScaleProjectId() zephyrScaleProjectId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for zephyrScaleProjectId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withZephyrScaleProjectId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.zephyrScaleProjectId, newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        newValue,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValueRepresentation#zephyrScaleProjectId() zephyrScaleProjectId} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for zephyrScaleProjectId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withZephyrScaleProjectId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.zephyrScaleProjectId, value)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        value,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link OptionValueRepresentation#jiraProjectId() jiraProjectId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for jiraProjectId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withJiraProjectId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.jiraProjectId, newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        newValue,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValueRepresentation#jiraProjectId() jiraProjectId} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for jiraProjectId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withJiraProjectId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.jiraProjectId, value)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        value,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OptionValueRepresentation#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOptionValueRepresentation withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        newValue,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link OptionValueRepresentation#group() group} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for group
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withGroup(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "group");
    if (Objects.equals(this.group, newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        newValue,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValueRepresentation#group() group} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for group
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withGroup(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.group, value)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        value,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OptionValueRepresentation#index() index} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOptionValueRepresentation withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        newValue,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OptionValueRepresentation#isDefault() isDefault} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isDefault
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOptionValueRepresentation withIsDefault(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "isDefault");
    if (this.isDefault.equals(newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        newValue,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link OptionValueRepresentation#isArchived() isArchived} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for isArchived
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withIsArchived(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.isArchived, newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        newValue,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValueRepresentation#isArchived() isArchived} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for isArchived
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withIsArchived(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.isArchived, value)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        value,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link OptionValueRepresentation#i18nKey() i18nKey} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for i18nKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withI18nKey(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "i18nKey");
    if (Objects.equals(this.i18nKey, newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        newValue,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValueRepresentation#i18nKey() i18nKey} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for i18nKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withI18nKey(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.i18nKey, value)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        value,
        this.description,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link OptionValueRepresentation#description() description} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withDescription(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        newValue,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValueRepresentation#description() description} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        value,
        this.color,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link OptionValueRepresentation#color() color} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for color
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withColor(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "color");
    if (Objects.equals(this.color, newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        newValue,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValueRepresentation#color() color} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for color
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withColor(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.color, value)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        value,
        this.iconClass,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link OptionValueRepresentation#iconClass() iconClass} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for iconClass
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withIconClass(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "iconClass");
    if (Objects.equals(this.iconClass, newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        newValue,
        this.count);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValueRepresentation#iconClass() iconClass} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for iconClass
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withIconClass(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.iconClass, value)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        value,
        this.count);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link OptionValueRepresentation#count() count} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for count
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withCount(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.count, newValue)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OptionValueRepresentation#count() count} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for count
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOptionValueRepresentation withCount(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.count, value)) return this;
    return new ImmutableOptionValueRepresentation(
        this.id,
        this.zephyrScaleProjectId,
        this.jiraProjectId,
        this.name,
        this.group,
        this.index,
        this.isDefault,
        this.isArchived,
        this.i18nKey,
        this.description,
        this.color,
        this.iconClass,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOptionValueRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOptionValueRepresentation
        && equalTo((ImmutableOptionValueRepresentation) another);
  }

  private boolean equalTo(ImmutableOptionValueRepresentation another) {
    return id.equals(another.id)
        && Objects.equals(zephyrScaleProjectId, another.zephyrScaleProjectId)
        && Objects.equals(jiraProjectId, another.jiraProjectId)
        && name.equals(another.name)
        && Objects.equals(group, another.group)
        && index.equals(another.index)
        && isDefault.equals(another.isDefault)
        && Objects.equals(isArchived, another.isArchived)
        && Objects.equals(i18nKey, another.i18nKey)
        && Objects.equals(description, another.description)
        && Objects.equals(color, another.color)
        && Objects.equals(iconClass, another.iconClass)
        && Objects.equals(count, another.count);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code zephyrScaleProjectId}, {@code jiraProjectId}, {@code name}, {@code group}, {@code index}, {@code isDefault}, {@code isArchived}, {@code i18nKey}, {@code description}, {@code color}, {@code iconClass}, {@code count}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + Objects.hashCode(zephyrScaleProjectId);
    h += (h << 5) + Objects.hashCode(jiraProjectId);
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(group);
    h += (h << 5) + index.hashCode();
    h += (h << 5) + isDefault.hashCode();
    h += (h << 5) + Objects.hashCode(isArchived);
    h += (h << 5) + Objects.hashCode(i18nKey);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(color);
    h += (h << 5) + Objects.hashCode(iconClass);
    h += (h << 5) + Objects.hashCode(count);
    return h;
  }

  /**
   * Prints the immutable value {@code OptionValueRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OptionValueRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("zephyrScaleProjectId", zephyrScaleProjectId)
        .add("jiraProjectId", jiraProjectId)
        .add("name", name)
        .add("group", group)
        .add("index", index)
        .add("isDefault", isDefault)
        .add("isArchived", isArchived)
        .add("i18nKey", i18nKey)
        .add("description", description)
        .add("color", color)
        .add("iconClass", iconClass)
        .add("count", count)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(
      from = "OptionValueRepresentation",
      generator = "Immutables"
  )
  static final class Json implements OptionValueRepresentation {
    @Nullable Long id;
    @Nullable Optional<Long> zephyrScaleProjectId = Optional.empty();
    @Nullable Optional<Long> jiraProjectId = Optional.empty();
    @Nullable String name;
    @Nullable Optional<String> group = Optional.empty();
    @Nullable Long index;
    @Nullable Boolean isDefault;
    @Nullable Optional<Boolean> isArchived = Optional.empty();
    @Nullable Optional<String> i18nKey = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<String> color = Optional.empty();
    @Nullable Optional<String> iconClass = Optional.empty();
    @Nullable Optional<Long> count = Optional.empty();
    @JsonProperty("id")
    public void setId(Long id) {
      this.id = id;
    }
    @JsonProperty("zephyrScaleProjectId")
    public void setZephyrScaleProjectId(Optional<Long> zephyrScaleProjectId) {
      this.zephyrScaleProjectId = zephyrScaleProjectId;
    }
    @JsonProperty("projectId")
    public void setJiraProjectId(Optional<Long> jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("group")
    public void setGroup(Optional<String> group) {
      this.group = group;
    }
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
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
    @JsonProperty("count")
    public void setCount(Optional<Long> count) {
      this.count = count;
    }
    @Override
    public Long id() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> zephyrScaleProjectId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> jiraProjectId() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> group() { throw new UnsupportedOperationException(); }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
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
    public Optional<Long> count() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableOptionValueRepresentation fromJson(Json json) {
    Builder builder = builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.zephyrScaleProjectId != null) {
      builder.zephyrScaleProjectId(json.zephyrScaleProjectId);
    }
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.group != null) {
      builder.group(json.group);
    }
    if (json.index != null) {
      builder.index(json.index);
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
    if (json.count != null) {
      builder.count(json.count);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link OptionValueRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OptionValueRepresentation instance
   */
  public static ImmutableOptionValueRepresentation copyOf(OptionValueRepresentation instance) {
    if (instance instanceof ImmutableOptionValueRepresentation) {
      return (ImmutableOptionValueRepresentation) instance;
    }
    return ImmutableOptionValueRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableOptionValueRepresentation ImmutableOptionValueRepresentation}.
   * <pre>
   * ImmutableOptionValueRepresentation.builder()
   *    .id(Long) // required {@link OptionValueRepresentation#id() id}
   *    .zephyrScaleProjectId(Long) // optional {@link OptionValueRepresentation#zephyrScaleProjectId() zephyrScaleProjectId}
   *    .jiraProjectId(Long) // optional {@link OptionValueRepresentation#jiraProjectId() jiraProjectId}
   *    .name(String) // required {@link OptionValueRepresentation#name() name}
   *    .group(String) // optional {@link OptionValueRepresentation#group() group}
   *    .index(Long) // required {@link OptionValueRepresentation#index() index}
   *    .isDefault(Boolean) // required {@link OptionValueRepresentation#isDefault() isDefault}
   *    .isArchived(boolean) // optional {@link OptionValueRepresentation#isArchived() isArchived}
   *    .i18nKey(String) // optional {@link OptionValueRepresentation#i18nKey() i18nKey}
   *    .description(String) // optional {@link OptionValueRepresentation#description() description}
   *    .color(String) // optional {@link OptionValueRepresentation#color() color}
   *    .iconClass(String) // optional {@link OptionValueRepresentation#iconClass() iconClass}
   *    .count(long) // optional {@link OptionValueRepresentation#count() count}
   *    .build();
   * </pre>
   * @return A new ImmutableOptionValueRepresentation builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableOptionValueRepresentation ImmutableOptionValueRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(
      from = "OptionValueRepresentation",
      generator = "Immutables"
  )
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_INDEX = 0x4L;
    private static final long INIT_BIT_IS_DEFAULT = 0x8L;
    private long initBits = 0xfL;

    private @Nullable Long id;
    private @Nullable Long zephyrScaleProjectId;
    private @Nullable Long jiraProjectId;
    private @Nullable String name;
    private @Nullable String group;
    private @Nullable Long index;
    private @Nullable Boolean isDefault;
    private @Nullable Boolean isArchived;
    private @Nullable String i18nKey;
    private @Nullable String description;
    private @Nullable String color;
    private @Nullable String iconClass;
    private @Nullable Long count;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code OptionValueRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(OptionValueRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      Optional<Long> zephyrScaleProjectIdOptional = instance.zephyrScaleProjectId();
      if (zephyrScaleProjectIdOptional.isPresent()) {
        zephyrScaleProjectId(zephyrScaleProjectIdOptional);
      }
      Optional<Long> jiraProjectIdOptional = instance.jiraProjectId();
      if (jiraProjectIdOptional.isPresent()) {
        jiraProjectId(jiraProjectIdOptional);
      }
      name(instance.name());
      Optional<String> groupOptional = instance.group();
      if (groupOptional.isPresent()) {
        group(groupOptional);
      }
      index(instance.index());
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
      Optional<Long> countOptional = instance.count();
      if (countOptional.isPresent()) {
        count(countOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link OptionValueRepresentation#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(Long id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValueRepresentation#zephyrScaleProjectId() zephyrScaleProjectId} to zephyrScaleProjectId.
     * @param zephyrScaleProjectId The value for zephyrScaleProjectId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder zephyrScaleProjectId(long zephyrScaleProjectId) {
      this.zephyrScaleProjectId = zephyrScaleProjectId;
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValueRepresentation#zephyrScaleProjectId() zephyrScaleProjectId} to zephyrScaleProjectId.
     * @param zephyrScaleProjectId The value for zephyrScaleProjectId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("zephyrScaleProjectId")
    @CanIgnoreReturnValue 
    public final Builder zephyrScaleProjectId(Optional<Long> zephyrScaleProjectId) {
      this.zephyrScaleProjectId = zephyrScaleProjectId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValueRepresentation#jiraProjectId() jiraProjectId} to jiraProjectId.
     * @param jiraProjectId The value for jiraProjectId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder jiraProjectId(long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValueRepresentation#jiraProjectId() jiraProjectId} to jiraProjectId.
     * @param jiraProjectId The value for jiraProjectId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectId")
    @CanIgnoreReturnValue 
    public final Builder jiraProjectId(Optional<Long> jiraProjectId) {
      this.jiraProjectId = jiraProjectId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link OptionValueRepresentation#name() name} attribute.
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
     * Initializes the optional value {@link OptionValueRepresentation#group() group} to group.
     * @param group The value for group
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder group(String group) {
      this.group = Objects.requireNonNull(group, "group");
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValueRepresentation#group() group} to group.
     * @param group The value for group
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("group")
    @CanIgnoreReturnValue 
    public final Builder group(Optional<String> group) {
      this.group = group.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link OptionValueRepresentation#index() index} attribute.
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
     * Initializes the value for the {@link OptionValueRepresentation#isDefault() isDefault} attribute.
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
     * Initializes the optional value {@link OptionValueRepresentation#isArchived() isArchived} to isArchived.
     * @param isArchived The value for isArchived
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder isArchived(boolean isArchived) {
      this.isArchived = isArchived;
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValueRepresentation#isArchived() isArchived} to isArchived.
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
     * Initializes the optional value {@link OptionValueRepresentation#i18nKey() i18nKey} to i18nKey.
     * @param i18nKey The value for i18nKey
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder i18nKey(String i18nKey) {
      this.i18nKey = Objects.requireNonNull(i18nKey, "i18nKey");
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValueRepresentation#i18nKey() i18nKey} to i18nKey.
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
     * Initializes the optional value {@link OptionValueRepresentation#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValueRepresentation#description() description} to description.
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
     * Initializes the optional value {@link OptionValueRepresentation#color() color} to color.
     * @param color The value for color
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder color(String color) {
      this.color = Objects.requireNonNull(color, "color");
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValueRepresentation#color() color} to color.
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
     * Initializes the optional value {@link OptionValueRepresentation#iconClass() iconClass} to iconClass.
     * @param iconClass The value for iconClass
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder iconClass(String iconClass) {
      this.iconClass = Objects.requireNonNull(iconClass, "iconClass");
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValueRepresentation#iconClass() iconClass} to iconClass.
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
     * Initializes the optional value {@link OptionValueRepresentation#count() count} to count.
     * @param count The value for count
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder count(long count) {
      this.count = count;
      return this;
    }

    /**
     * Initializes the optional value {@link OptionValueRepresentation#count() count} to count.
     * @param count The value for count
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("count")
    @CanIgnoreReturnValue 
    public final Builder count(Optional<Long> count) {
      this.count = count.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableOptionValueRepresentation ImmutableOptionValueRepresentation}.
     * @return An immutable instance of OptionValueRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableOptionValueRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableOptionValueRepresentation(
          id,
          zephyrScaleProjectId,
          jiraProjectId,
          name,
          group,
          index,
          isDefault,
          isArchived,
          i18nKey,
          description,
          color,
          iconClass,
          count);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_IS_DEFAULT) != 0) attributes.add("isDefault");
      return "Cannot build OptionValueRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
