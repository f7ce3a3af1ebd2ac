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

@Generated(from = "JiraIssueGlance", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableJiraIssueGlance implements JiraIssueGlance {
  private final String key;
  private final ImmutableI18nProperty name;
  private final ImmutableIcon icon;
  private final ImmutableIssueGlanceContent content;
  private final ImmutableTarget target;
  private final ImmutableList<Condition> conditions;

  private ImmutableJiraIssueGlance(
      String key,
      ImmutableI18nProperty name,
      ImmutableIcon icon,
      ImmutableIssueGlanceContent content,
      ImmutableTarget target,
      ImmutableList<Condition> conditions) {
    this.key = key;
    this.name = name;
    this.icon = icon;
    this.content = content;
    this.target = target;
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

  /**
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public ImmutableI18nProperty name() {
    return name;
  }

  /**
   * @return The value of the {@code icon} attribute
   */
  @JsonProperty("icon")
  @Override
  public ImmutableIcon icon() {
    return icon;
  }

  /**
   * @return The value of the {@code content} attribute
   */
  @JsonProperty("content")
  @Override
  public ImmutableIssueGlanceContent content() {
    return content;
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
   * @return The value of the {@code conditions} attribute
   */
  @JsonProperty("conditions")
  @Override
  public ImmutableList<Condition> conditions() {
    return conditions;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssueGlance#key() key} attribute.
   * An equals check is used on attribute value to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssueGlance withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) {
      return this;
    }
    return new ImmutableJiraIssueGlance(
        newValue,
        this.name,
        this.icon,
        this.content,
        this.target,
        this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssueGlance#name() name} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssueGlance withName(I18nProperty value) {
    if (this.name == value) {
      return this;
    }
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableJiraIssueGlance(
        this.key,
        newValue,
        this.icon,
        this.content,
        this.target,
        this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssueGlance#icon() icon} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for icon
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssueGlance withIcon(Icon value) {
    if (this.icon == value) {
      return this;
    }
    ImmutableIcon newValue = ImmutableIcon.copyOf(value);
    return new ImmutableJiraIssueGlance(
        this.key,
        this.name,
        newValue,
        this.content,
        this.target,
        this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssueGlance#content() content} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for content
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssueGlance withContent(IssueGlanceContent value) {
    if (this.content == value) {
      return this;
    }
    ImmutableIssueGlanceContent newValue = ImmutableIssueGlanceContent.copyOf(value);
    return new ImmutableJiraIssueGlance(
        this.key,
        this.name,
        this.icon,
        newValue,
        this.target,
        this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssueGlance#target() target} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for target
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssueGlance withTarget(Target value) {
    if (this.target == value) {
      return this;
    }
    ImmutableTarget newValue = ImmutableTarget.copyOf(value);
    return new ImmutableJiraIssueGlance(
        this.key,
        this.name,
        this.icon,
        this.content,
        newValue,
        this.conditions);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraIssueGlance#conditions() conditions}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraIssueGlance withConditions(Condition... elements) {
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraIssueGlance(
        this.key,
        this.name,
        this.icon,
        this.content,
        this.target,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraIssueGlance#conditions() conditions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of conditions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraIssueGlance withConditions(Iterable<? extends Condition> elements) {
    if (this.conditions == elements) return this;
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraIssueGlance(
        this.key,
        this.name,
        this.icon,
        this.content,
        this.target,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraIssueGlance} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraIssueGlance
        && equalTo((ImmutableJiraIssueGlance) another);
  }

  private boolean equalTo(ImmutableJiraIssueGlance another) {
    return key.equals(another.key)
        && name.equals(another.name)
        && icon.equals(another.icon)
        && content.equals(another.content)
        && target.equals(another.target)
        && conditions.equals(another.conditions);
  }

  /**
   * Computes a hash code from attributes: {@code key}, {@code name}, {@code icon}, {@code content}, {@code target}, {@code conditions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + key.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + icon.hashCode();
    h += (h << 5) + content.hashCode();
    h += (h << 5) + target.hashCode();
    h += (h << 5) + conditions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JiraIssueGlance} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraIssueGlance")
        .omitNullValues()
        .add("key", key)
        .add("name", name)
        .add("icon", icon)
        .add("content", content)
        .add("target", target)
        .add("conditions", conditions)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "JiraIssueGlance", generator = "Immutables")
  static final class Json implements JiraIssueGlance {
    @Nullable String key;
    @Nullable I18nProperty name;
    @Nullable Icon icon;
    @Nullable IssueGlanceContent content;
    @Nullable Target target;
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
    @JsonProperty("content")
    public void setContent(IssueGlanceContent content) {
      this.content = content;
    }
    @JsonProperty("target")
    public void setTarget(Target target) {
      this.target = target;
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
    public IssueGlanceContent content() { throw new UnsupportedOperationException(); }
    @Override
    public Target target() { throw new UnsupportedOperationException(); }
    @Override
    public List<Condition> conditions() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableJiraIssueGlance fromJson(Json json) {
    ImmutableJiraIssueGlance.Builder builder = (ImmutableJiraIssueGlance.Builder) ImmutableJiraIssueGlance.builder();
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.icon != null) {
      builder.icon(json.icon);
    }
    if (json.content != null) {
      builder.content(json.content);
    }
    if (json.target != null) {
      builder.target(json.target);
    }
    if (json.conditions != null) {
      builder.addAllConditions(json.conditions);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link JiraIssueGlance} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraIssueGlance instance
   */
  public static ImmutableJiraIssueGlance copyOf(JiraIssueGlance instance) {
    if (instance instanceof ImmutableJiraIssueGlance) {
      return (ImmutableJiraIssueGlance) instance;
    }
    return ((ImmutableJiraIssueGlance.Builder) ImmutableJiraIssueGlance.builder())
        .key(instance.key())
        .name(instance.name())
        .icon(instance.icon())
        .content(instance.content())
        .target(instance.target())
        .addAllConditions(instance.conditions())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraIssueGlance ImmutableJiraIssueGlance}.
   * <pre>
   * ImmutableJiraIssueGlance.builder()
   *    .key(String) // required {@link JiraIssueGlance#key() key}
   *    .name(com.zaldaria.cloud.descriptor.I18nProperty) // required {@link JiraIssueGlance#name() name}
   *    .icon(com.zaldaria.cloud.descriptor.Icon) // required {@link JiraIssueGlance#icon() icon}
   *    .content(com.zaldaria.cloud.descriptor.IssueGlanceContent) // required {@link JiraIssueGlance#content() content}
   *    .target(com.zaldaria.cloud.descriptor.Target) // required {@link JiraIssueGlance#target() target}
   *    .addCondition|addAllConditions(com.zaldaria.cloud.descriptor.Condition) // {@link JiraIssueGlance#conditions() conditions} elements
   *    .build();
   * </pre>
   * @return A new ImmutableJiraIssueGlance builder
   */
  public static KeyBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraIssueGlance ImmutableJiraIssueGlance}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JiraIssueGlance", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements KeyBuildStage, NameBuildStage, IconBuildStage, ContentBuildStage, TargetBuildStage, BuildFinal {
    private static final long INIT_BIT_KEY = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ICON = 0x4L;
    private static final long INIT_BIT_CONTENT = 0x8L;
    private static final long INIT_BIT_TARGET = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable String key;
    private @Nullable I18nProperty name;
    private @Nullable Icon icon;
    private @Nullable IssueGlanceContent content;
    private @Nullable Target target;
    private final ImmutableList.Builder<Condition> conditions = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link JiraIssueGlance#key() key} attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build the value, as this attribute is mandatory.</em>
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
     * Initializes the value for the {@link JiraIssueGlance#name() name} attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build the value, as this attribute is mandatory.</em>
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder name(String name) {
      return name(ImmutableI18nProperty.of(name));
    }

    /**
     * Initializes the value for the {@link JiraIssueGlance#name() name} attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build the value, as this attribute is mandatory.</em>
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
     * Initializes the value for the {@link JiraIssueGlance#icon() icon} attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build the value, as this attribute is mandatory.</em>
     * @param url The icon url
     * @param height The icon height
     * @param width The icon width
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder icon(String url, int height, int width) {
      return icon(ImmutableIcon.of(url, height, width));
    }

    /**
     * Initializes the value for the {@link JiraIssueGlance#icon() icon} attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build the value, as this attribute is mandatory.</em>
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
     * Initializes the value for the {@link JiraIssueGlance#content() content} attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build the value, as this attribute is mandatory.</em>
     * @param label The content label
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder content(I18nProperty label) {
      return content(ImmutableIssueGlanceContent.of(label));
    }

    /**
     * Initializes the value for the {@link JiraIssueGlance#content() content} attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build the value, as this attribute is mandatory.</em>
     * @param content The value for content 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder content(IssueGlanceContent content) {
      checkNotIsSet(contentIsSet(), "content");
      this.content = ImmutableIssueGlanceContent.copyOf(content);
      initBits &= ~INIT_BIT_CONTENT;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraIssueGlance#target() target} attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build the value, as this attribute is mandatory.</em>
     * @param url The target url
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder target(String url) {
      return target(ImmutableTarget.of(url));
    }

    /**
     * Initializes the value for the {@link JiraIssueGlance#target() target} attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build the value, as this attribute is mandatory.</em>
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
     * Adds one element to {@link JiraIssueGlance#conditions() conditions} list.
     * @param element A conditions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder addCondition(Condition element) {
      conditions.add(element);
      return this;
    }

    /**
     * Adds elements to {@link JiraIssueGlance#conditions() conditions} list.
     * @param elements An array of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder addConditions(Condition... elements) {
      conditions.add(elements);
      return this;
    }


    /**
     * Adds all elements to {@link JiraIssueGlance#conditions() conditions} list.
     * @param elements An iterable of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder addAllConditions(Iterable<? extends Condition> elements) {
      conditions.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraIssueGlance ImmutableJiraIssueGlance}.
     * @return An immutable instance of JiraIssueGlance
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableJiraIssueGlance build() {
      checkRequiredAttributes();
      return new ImmutableJiraIssueGlance(
          key, 
          ImmutableI18nProperty.copyOf(name), 
          ImmutableIcon.copyOf(icon), 
          ImmutableIssueGlanceContent.copyOf(content), 
          ImmutableTarget.copyOf(target), 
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

    private boolean contentIsSet() {
      return (initBits & INIT_BIT_CONTENT) == 0;
    }

    private boolean targetIsSet() {
      return (initBits & INIT_BIT_TARGET) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JiraIssueGlance is strict, attribute is already set: ".concat(name));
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
      if (!contentIsSet()) attributes.add("content");
      if (!targetIsSet()) attributes.add("target");
      return "Cannot build JiraIssueGlance, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Builder stage that sets the {@link JiraIssueGlance#name() name} attribute.
   */
  @Generated(from = "JiraIssueGlance", generator = "Immutables")
  public interface NameBuildStage {

    IconBuildStage name(I18nProperty name);
  }

  /**
   * Builder stage that sets the {@link JiraIssueGlance#icon() icon} attribute.
   */
  @Generated(from = "JiraIssueGlance", generator = "Immutables")
  public interface IconBuildStage {

    ContentBuildStage icon(Icon icon);
  }

  /**
   * Builder stage that sets the {@link JiraIssueGlance#content() content} attribute.
   */
  @Generated(from = "JiraIssueGlance", generator = "Immutables")
  public interface ContentBuildStage {

    TargetBuildStage content(IssueGlanceContent content);
  }

  /**
   * Builder stage that sets the {@link JiraIssueGlance#target() target} attribute.
   */
  @Generated(from = "JiraIssueGlance", generator = "Immutables")
  public interface TargetBuildStage {

    BuildFinal target(Target target);
  }

  /**
   * Builder stage that sets the {@link JiraIssueGlance#key() key} attribute.
   */
  @Generated(from = "JiraIssueGlance", generator = "Immutables")
  public interface KeyBuildStage {

    NameBuildStage key(String key);
  }

  /**
   * Final builder stage.
   * Collection elements may be added, and instances can be built by using {@link #build()} method.
   */
  @Generated(from = "JiraIssueGlance", generator = "Immutables")
  public interface BuildFinal {

    BuildFinal addCondition(Condition element);

    BuildFinal addConditions(Condition... elements);

    BuildFinal addAllConditions(Iterable<? extends Condition> elements);

    ImmutableJiraIssueGlance build();
  }
}
