package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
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

@Generated(from = "JiraIssueContent", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableJiraIssueContent implements JiraIssueContent {
  private final String key;
  private final ImmutableI18nProperty name;
  private final ImmutableIcon icon;
  private final ImmutableTarget target;
  private final ImmutableI18nProperty tooltip;
  private final ImmutableList<Condition> conditions;

  private ImmutableJiraIssueContent(
      String key,
      ImmutableI18nProperty name,
      ImmutableIcon icon,
      ImmutableTarget target,
      ImmutableI18nProperty tooltip,
      ImmutableList<Condition> conditions) {
    this.key = key;
    this.name = name;
    this.icon = icon;
    this.target = target;
    this.tooltip = tooltip;
    this.conditions = conditions;
  }

  /**
   * @return The value of the {@code key} attribute
   */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  @JsonProperty("name")
  @Override
  public ImmutableI18nProperty name() {
    return name;
  }

  @JsonProperty("icon")
  @Override
  public ImmutableIcon icon() {
    return icon;
  }

  /**
   * @return The value of the {@code target} attribute
   */
  @JsonProperty("target")
  @Override
  public ImmutableTarget target() {
    return target;
  }

  /**
   * @return The value of the {@code tooltip} attribute
   */
  @JsonProperty("tooltip")
  @Override
  public ImmutableI18nProperty tooltip() {
    return tooltip;
  }

  @JsonProperty("conditions")
  @Override
  public ImmutableList<Condition> conditions() {
    return conditions;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssueContent#key() key} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssueContent withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableJiraIssueContent(newValue, this.name, this.icon, this.target, this.tooltip, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssueContent#name() name} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssueContent withName(I18nProperty value) {
    if (this.name == value) return this;
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableJiraIssueContent(this.key, newValue, this.icon, this.target, this.tooltip, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssueContent#icon() icon} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for icon
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssueContent withIcon(Icon value) {
    if (this.icon == value) return this;
    ImmutableIcon newValue = ImmutableIcon.copyOf(value);
    return new ImmutableJiraIssueContent(this.key, this.name, newValue, this.target, this.tooltip, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssueContent#target() target} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for target
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssueContent withTarget(Target value) {
    if (this.target == value) return this;
    ImmutableTarget newValue = ImmutableTarget.copyOf(value);
    return new ImmutableJiraIssueContent(this.key, this.name, this.icon, newValue, this.tooltip, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssueContent#tooltip() tooltip} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for tooltip
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssueContent withTooltip(I18nProperty value) {
    if (this.tooltip == value) return this;
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableJiraIssueContent(this.key, this.name, this.icon, this.target, newValue, this.conditions);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraIssueContent#conditions() conditions}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraIssueContent withConditions(Condition... elements) {
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraIssueContent(this.key, this.name, this.icon, this.target, this.tooltip, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraIssueContent#conditions() conditions}.
   * A shallow reference equality check is used on unboxed collection and its elements to prevent copy.
   * @param elements An iterable of conditions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraIssueContent withConditions(Iterable<? extends Condition> elements) {
    if (this.conditions == elements) return this;
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraIssueContent(this.key, this.name, this.icon, this.target, this.tooltip, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraIssueContent} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraIssueContent
        && equalTo((ImmutableJiraIssueContent) another);
  }

  private boolean equalTo(ImmutableJiraIssueContent another) {
    return key.equals(another.key)
        && name.equals(another.name)
        && icon.equals(another.icon)
        && target.equals(another.target)
        && tooltip.equals(another.tooltip)
        && conditions.equals(another.conditions);
  }

  /**
   * Computes a hash code from attributes: {@code key}, {@code name}, {@code icon}, {@code target}, {@code tooltip}, {@code conditions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + key.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + icon.hashCode();
    h += (h << 5) + target.hashCode();
    h += (h << 5) + tooltip.hashCode();
    h += (h << 5) + conditions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JiraIssueContent} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraIssueContent")
        .omitNullValues()
        .add("key", key)
        .add("name", name)
        .add("icon", icon)
        .add("target", target)
        .add("tooltip", tooltip)
        .add("conditions", conditions)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "JiraIssueContent", generator = "Immutables")
  static final class Json implements JiraIssueContent {
    @Nullable String key;
    @Nullable I18nProperty name;
    @Nullable Icon icon;
    @Nullable Target target;
    @Nullable I18nProperty tooltip;
    @Nullable List<Condition> conditions = ImmutableList.of();
    @JsonProperty("key")
    public void setKey(String key) {
      this.key = key;
    }
    @JsonProperty("name")
    public void setName(I18nProperty name) {
      this.name = name;
    }
    @JsonProperty("icon")
    public void setIcon(Icon icon) {
      this.icon = icon;
    }
    @JsonProperty("target")
    public void setTarget(Target target) {
      this.target = target;
    }
    @JsonProperty("tooltip")
    public void setTooltip(I18nProperty tooltip) {
      this.tooltip = tooltip;
    }
    @JsonProperty("conditions")
    public void setConditions(List<Condition> conditions) {
      this.conditions = conditions;
    }
    @Override
    public String key() { throw new UnsupportedOperationException(); }
    @Override
    public I18nProperty name() { throw new UnsupportedOperationException(); }
    @Override
    public Icon icon() { throw new UnsupportedOperationException(); }
    @Override
    public Target target() { throw new UnsupportedOperationException(); }
    @Override
    public I18nProperty tooltip() { throw new UnsupportedOperationException(); }
    @Override
    public List<Condition> conditions() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableJiraIssueContent fromJson(Json json) {
    ImmutableJiraIssueContent.Builder builder = (ImmutableJiraIssueContent.Builder) ImmutableJiraIssueContent.builder();
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.icon != null) {
      builder.icon(json.icon);
    }
    if (json.target != null) {
      builder.target(json.target);
    }
    if (json.tooltip != null) {
      builder.tooltip(json.tooltip);
    }
    if (json.conditions != null) {
      builder.addAllConditions(json.conditions);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link JiraIssueContent} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraIssueContent instance
   */
  public static ImmutableJiraIssueContent copyOf(JiraIssueContent instance) {
    if (instance instanceof ImmutableJiraIssueContent) {
      return (ImmutableJiraIssueContent) instance;
    }
    return ImmutableJiraIssueContent.builder()
        .key(instance.key())
        .name(instance.name())
        .icon(instance.icon())
        .target(instance.target())
        .tooltip(instance.tooltip())
        .addAllConditions(instance.conditions())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraIssueContent ImmutableJiraIssueContent}.
   * <pre>
   * ImmutableJiraIssueContent.builder()
   *    .key(String) // required {@link JiraIssueContent#key() key}
   *    .name(com.zaldaria.cloud.descriptor.I18nProperty) // required {@link JiraIssueContent#name() name}
   *    .icon(com.zaldaria.cloud.descriptor.Icon) // required {@link JiraIssueContent#icon() icon}
   *    .target(com.zaldaria.cloud.descriptor.Target) // required {@link JiraIssueContent#target() target}
   *    .tooltip(com.zaldaria.cloud.descriptor.I18nProperty) // required {@link JiraIssueContent#tooltip() tooltip}
   *    .addCondition|addConditions(com.zaldaria.cloud.descriptor.Condition) // {@link JiraIssueContent#conditions() conditions} elements
   *    .build();
   * </pre>
   * @return A new ImmutableJiraIssueContent builder
   */
  public static ImmutableJiraIssueContent.KeyBuildStage builder() {
    return new ImmutableJiraIssueContent.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraIssueContent ImmutableJiraIssueContent}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JiraIssueContent", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements KeyBuildStage, NameBuildStage, IconBuildStage, TargetBuildStage, TooltipBuildStage, BuildFinal {
    private static final long INIT_BIT_KEY = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ICON = 0x4L;
    private static final long INIT_BIT_TARGET = 0x8L;
    private static final long INIT_BIT_TOOLTIP = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable String key;
    private @Nullable I18nProperty name;
    private @Nullable Icon icon;
    private @Nullable Target target;
    private @Nullable I18nProperty tooltip;
    private final ImmutableList.Builder<Condition> conditions = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link JiraIssueContent#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation 
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder key(String key) {
      checkNotIsSet(keyIsSet(), "key");
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraIssueContent#name() name} attribute.
     * @param value The string value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder name(String value) {
      return name(ImmutableI18nProperty.of(value));
    }

    /**
     * Initializes the value for the {@link JiraIssueContent#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation 
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder name(I18nProperty name) {
      checkNotIsSet(nameIsSet(), "name");
      this.name = ImmutableI18nProperty.copyOf(name);
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraIssueContent#icon() icon} attribute.
     * @param url The value for icon 
     * @param height The value for icon 
     * @param width The value for icon 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder icon(String url, int height, int width) {
      return icon(ImmutableIcon.of(url, height, width));
    }

    /**
     * Initializes the value for the {@link JiraIssueContent#icon() icon} attribute.
     * @param icon The value for icon 
     * @return {@code this} builder for use in a chained invocation 
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder icon(Icon icon) {
      checkNotIsSet(iconIsSet(), "icon");
      this.icon = ImmutableIcon.copyOf(icon);
      initBits &= ~INIT_BIT_ICON;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraIssueContent#target() target} attribute.
     * @param url The value for target 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder target(String url) {
      return target(ImmutableTarget.of(url));
    }

    /**
     * Initializes the value for the {@link JiraIssueContent#target() target} attribute.
     * @param target The value for target 
     * @return {@code this} builder for use in a chained invocation 
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder target(Target target) {
      checkNotIsSet(targetIsSet(), "target");
      this.target = ImmutableTarget.copyOf(target);
      initBits &= ~INIT_BIT_TARGET;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraIssueContent#tooltip() tooltip} attribute.
     * @param value The string value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder tooltip(String value) {
      return tooltip(ImmutableI18nProperty.of(value));
    }

    /**
     * Initializes the value for the {@link JiraIssueContent#tooltip() tooltip} attribute.
     * @param tooltip The value for tooltip 
     * @return {@code this} builder for use in a chained invocation 
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder tooltip(I18nProperty tooltip) {
      checkNotIsSet(tooltipIsSet(), "tooltip");
      this.tooltip = ImmutableI18nProperty.copyOf(tooltip);
      initBits &= ~INIT_BIT_TOOLTIP;
      return this;
    }

    /**
     * Adds one element to {@link JiraIssueContent#conditions() conditions} list.
     * @param element A conditions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder addCondition(Condition element) {
      this.conditions.add(element);
      return this;
    }

    /**
     * Adds elements to {@link JiraIssueContent#conditions() conditions} list.
     * @param elements An array of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder addConditions(Condition... elements) {
      this.conditions.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link JiraIssueContent#conditions() conditions} list.
     * @param elements An iterable of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder addAllConditions(Iterable<? extends Condition> elements) {
      this.conditions.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraIssueContent ImmutableJiraIssueContent}.
     * @return An immutable instance of JiraIssueContent
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableJiraIssueContent build() {
      checkRequiredAttributes();
      return new ImmutableJiraIssueContent(
          key,
          ImmutableI18nProperty.copyOf(name),
          ImmutableIcon.copyOf(icon),
          ImmutableTarget.copyOf(target),
          ImmutableI18nProperty.copyOf(tooltip),
          conditions.build());
    }

    private boolean keyIsSet() {
      return (initBits & INIT_BIT_KEY) == 0;
    }

    private boolean nameIsSet() {
      return (initBits & INIT_BIT_NAME) == 0;
    }

    private boolean iconIsSet() {
      return (initBits & INIT_BIT_ICON) == 0;
    }

    private boolean targetIsSet() {
      return (initBits & INIT_BIT_TARGET) == 0;
    }

    private boolean tooltipIsSet() {
      return (initBits & INIT_BIT_TOOLTIP) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JiraIssueContent is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!keyIsSet()) attributes.add("key");
      if (!nameIsSet()) attributes.add("name");
      if (!iconIsSet()) attributes.add("icon");
      if (!targetIsSet()) attributes.add("target");
      if (!tooltipIsSet()) attributes.add("tooltip");
      return "Cannot build JiraIssueContent, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "JiraIssueContent", generator = "Immutables")
  public interface KeyBuildStage {
    /**
     * Initializes the value for the {@link JiraIssueContent#key() key} attribute.
     * @param key The value for key 
     */
    NameBuildStage key(String key);
  }

  @Generated(from = "JiraIssueContent", generator = "Immutables")
  public interface NameBuildStage {
    /**
     * Initializes the value for the {@link JiraIssueContent#name() name} attribute.
     * @param name The value for name 
     */
    IconBuildStage name(I18nProperty name);
  }

  @Generated(from = "JiraIssueContent", generator = "Immutables")
  public interface IconBuildStage {
    /**
     * Initializes the value for the {@link JiraIssueContent#icon() icon} attribute.
     * @param icon The value for icon 
     */
    TargetBuildStage icon(Icon icon);
  }

  @Generated(from = "JiraIssueContent", generator = "Immutables")
  public interface TargetBuildStage {
    /**
     * Initializes the value for the {@link JiraIssueContent#target() target} attribute.
     * @param target The value for target 
     */
    TooltipBuildStage target(Target target);
  }

  @Generated(from = "JiraIssueContent", generator = "Immutables")
  public interface TooltipBuildStage {
    /**
     * Initializes the value for the {@link JiraIssueContent#tooltip() tooltip} attribute.
     * @param tooltip The value for tooltip 
     */
    BuildFinal tooltip(I18nProperty tooltip);
  }

  @Generated(from = "JiraIssueContent", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Adds one element to {@link JiraIssueContent#conditions() conditions} list.
     * @param element A conditions element
     */
    BuildFinal addCondition(Condition element);

    /**
     * Adds elements to {@link JiraIssueContent#conditions() conditions} list.
     * @param elements An array of conditions elements
     */
    BuildFinal addConditions(Condition... elements);

    /**
     * Adds elements to {@link JiraIssueContent#conditions() conditions} list.
     * @param elements An iterable of conditions elements
     */
    BuildFinal addAllConditions(Iterable<? extends Condition> elements);

    /**
     * Builds a new {@link ImmutableJiraIssueContent ImmutableJiraIssueContent}.
     * @return An immutable instance of JiraIssueContent
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableJiraIssueContent build();
  }
}
