package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "WebItem", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableWebItem implements WebItem {
  private final String key;
  private final ImmutableI18nProperty name;
  private final @Nullable String url;
  private final String location;
  private final int weight;
  private final ImmutableI18nProperty tooltip;
  private final @Nullable Icon icon;
  private final ImmutableMap<String, String> params;
  private final ImmutableList<Condition> conditions;
  private final Context context;
  private final ImmutableList<String> styleClasses;
  private final @Nullable WebItemTarget target;

  private ImmutableWebItem(
      String key,
      ImmutableI18nProperty name,
      @Nullable String url,
      String location,
      int weight,
      ImmutableI18nProperty tooltip,
      @Nullable Icon icon,
      ImmutableMap<String, String> params,
      ImmutableList<Condition> conditions,
      Context context,
      ImmutableList<String> styleClasses,
      @Nullable WebItemTarget target) {
    this.key = key;
    this.name = name;
    this.url = url;
    this.location = location;
    this.weight = weight;
    this.tooltip = tooltip;
    this.icon = icon;
    this.params = params;
    this.conditions = conditions;
    this.context = context;
    this.styleClasses = styleClasses;
    this.target = target;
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
   * @return The value of the {@code url} attribute
   */
  @JsonProperty("url")
  @Override
  public Optional<String> url() {
    return Optional.ofNullable(url);
  }

  /**
   * @return The value of the {@code location} attribute
   */
  @JsonProperty("location")
  @Override
  public String location() {
    return location;
  }

  /**
   * @return The value of the {@code weight} attribute
   */
  @JsonProperty("weight")
  @Override
  public int weight() {
    return weight;
  }

  /**
   * @return The value of the {@code tooltip} attribute
   */
  @JsonProperty("tooltip")
  @Override
  public ImmutableI18nProperty tooltip() {
    return tooltip;
  }

  /**
   * @return The value of the {@code icon} attribute
   */
  @JsonProperty("icon")
  @Override
  public Optional<Icon> icon() {
    return Optional.ofNullable(icon);
  }

  /**
   * @return The value of the {@code params} attribute
   */
  @JsonProperty("params")
  @Override
  public ImmutableMap<String, String> params() {
    return params;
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
   * @return The value of the {@code context} attribute
   */
  @JsonProperty("context")
  @Override
  public Context context() {
    return context;
  }

  /**
   * @return The value of the {@code styleClasses} attribute
   */
  @JsonProperty("styleClasses")
  @Override
  public ImmutableList<String> styleClasses() {
    return styleClasses;
  }

  /**
   * @return The value of the {@code target} attribute
   */
  @JsonProperty("target")
  @Override
  public Optional<WebItemTarget> target() {
    return Optional.ofNullable(target);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebItem#key() key} attribute. An equals check
   * used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for key
   *
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebItem withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) {
      return this;
    }
    return new ImmutableWebItem(newValue, this.name, this.url, this.location, this.weight, this.tooltip, this.icon, this.params, this.conditions, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebItem#name() name} attribute. A shallow
   * reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for name
   *
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebItem withName(I18nProperty value) {
    if (this.name == value) {
      return this;
    }
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableWebItem(this.key, newValue, this.url, this.location, this.weight, this.tooltip, this.icon, this.params, this.conditions, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link WebItem#url() url}
   * attribute. An equals check used to prevent copying of the same value by returning {@code this}.
   *
   * @param value The value for url
   *
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebItem withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (Objects.equals(this.url, newValue)) {
      return this;
    }
    return new ImmutableWebItem(this.key, this.name, newValue, this.location, this.weight, this.tooltip, this.icon, this.params, this.conditions, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link WebItem#url() url} attribute. An
   * equals check used to prevent copying of the same value by returning {@code this}.
   *
   * @param optional A value for url
   *
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebItem withUrl(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.url, value)) {
      return this;
    }
    return new ImmutableWebItem(this.key, this.name, value, this.location, this.weight, this.tooltip, this.icon, this.params, this.conditions, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebItem#location() location} attribute. An
   * equals check used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for location
   *
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebItem withLocation(String value) {
    String newValue = Objects.requireNonNull(value, "location");
    if (this.location.equals(newValue)) {
      return this;
    }
    return new ImmutableWebItem(this.key, this.name, this.url, newValue, this.weight, this.tooltip, this.icon, this.params, this.conditions, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebItem#weight() weight} attribute. A value
   * equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for weight
   *
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebItem withWeight(int value) {
    if (this.weight == value) {
      return this;
    }
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, value, this.tooltip, this.icon, this.params, this.conditions, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebItem#tooltip() tooltip} attribute. A shallow
   * reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for tooltip
   *
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebItem withTooltip(I18nProperty value) {
    if (this.tooltip == value) {
      return this;
    }
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, this.weight, newValue, this.icon, this.params, this.conditions, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link WebItem#icon() icon}
   * attribute. A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value The value for icon
   *
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebItem withIcon(Icon value) {
    Icon newValue = Objects.requireNonNull(value, "icon");
    if (this.icon == newValue) {
      return this;
    }
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, this.weight, this.tooltip, newValue, this.params, this.conditions, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link WebItem#icon() icon} attribute. A
   * shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param optional A value for icon
   *
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebItem withIcon(Optional<? extends Icon> optional) {
    Icon value = optional.orElse(null);
    if (this.icon == value) {
      return this;
    }
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, this.weight, this.tooltip, value, this.params, this.conditions, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WebItem#params() params}.
   *
   * @param entries The entries to be added to the params map
   *
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebItem withParams(Map<String, ? extends String> entries) {
    if (this.params == entries) {
      return this;
    }
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, this.weight, this.tooltip, this.icon, newValue, this.conditions, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WebItem#conditions()
   * conditions}.
   *
   * @param elements The elements to set
   *
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebItem withConditions(Condition... elements) {
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, this.weight, this.tooltip, this.icon, this.params, newValue, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WebItem#conditions()
   * conditions}. A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param elements An iterable of conditions elements to set
   *
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebItem withConditions(Iterable<? extends Condition> elements) {
    if (this.conditions == elements) {
      return this;
    }
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, this.weight, this.tooltip, this.icon, this.params, newValue, this.context, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebItem#context() context} attribute. A shallow
   * reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for context
   *
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebItem withContext(Context value) {
    if (this.context == value) {
      return this;
    }
    Context newValue = Objects.requireNonNull(value, "context");
    if (this.context.equals(newValue)) {
      return this;
    }
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, this.weight, this.tooltip, this.icon, this.params, this.conditions, newValue, this.styleClasses, this.target);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WebItem#styleClasses()
   * styleClasses}.
   *
   * @param elements The elements to set
   *
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebItem withStyleClasses(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, this.weight, this.tooltip, this.icon, this.params, this.conditions, this.context, newValue, this.target);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WebItem#styleClasses()
   * styleClasses}. A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param elements An iterable of styleClasses elements to set
   *
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebItem withStyleClasses(Iterable<String> elements) {
    if (this.styleClasses == elements) {
      return this;
    }
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, this.weight, this.tooltip, this.icon, this.params, this.conditions, this.context, newValue, this.target);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebItem#target() target} attribute. A shallow
   * reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for target
   *
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebItem withTarget(WebItemTarget value) {
    WebItemTarget newValue = Objects.requireNonNull(value, "target");
    if (this.target == newValue) {
      return this;
    }
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, this.weight, this.tooltip, this.icon, this.params, this.conditions, this.context, this.styleClasses, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link WebItem#target() target}
   * attribute. A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param optional A value for target
   *
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebItem withTarget(Optional<? extends WebItemTarget> optional) {
    WebItemTarget value = optional.orElse(null);
    if (this.target == value) {
      return this;
    }
    return new ImmutableWebItem(this.key, this.name, this.url, this.location, this.weight, this.tooltip, this.icon, this.params, this.conditions, this.context, this.styleClasses, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWebItem} that have equal attribute values.
   *
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWebItem
        && equalTo((ImmutableWebItem) another);
  }

  private boolean equalTo(ImmutableWebItem another) {
    return key.equals(another.key)
        && name.equals(another.name)
        && Objects.equals(url, another.url)
        && location.equals(another.location)
        && weight == another.weight
        && tooltip.equals(another.tooltip)
        && Objects.equals(icon, another.icon)
        && params.equals(another.params)
        && conditions.equals(another.conditions)
        && context.equals(another.context)
        && styleClasses.equals(another.styleClasses)
        && Objects.equals(target, another.target);
  }

  /**
   * Computes a hash code from attributes: {@code key}, {@code name}, {@code url}, {@code location}, {@code weight},
   * {@code tooltip}, {@code icon}, {@code params}, {@code conditions}, {@code context}, {@code styleClasses},
   * {@code target}.
   *
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + key.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(url);
    h += (h << 5) + location.hashCode();
    h += (h << 5) + weight;
    h += (h << 5) + tooltip.hashCode();
    h += (h << 5) + Objects.hashCode(icon);
    h += (h << 5) + params.hashCode();
    h += (h << 5) + conditions.hashCode();
    h += (h << 5) + context.hashCode();
    h += (h << 5) + styleClasses.hashCode();
    h += (h << 5) + Objects.hashCode(target);
    return h;
  }

  /**
   * Prints the immutable value {@code WebItem} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WebItem")
        .omitNullValues()
        .add("key", key)
        .add("name", name)
        .add("url", url)
        .add("location", location)
        .add("weight", weight)
        .add("tooltip", tooltip)
        .add("icon", icon)
        .add("params", params)
        .add("conditions", conditions)
        .add("context", context)
        .add("styleClasses", styleClasses)
        .add("target", target)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "WebItem", generator = "Immutables")
  static final class Json implements WebItem {
    @Nullable String key;
    @Nullable I18nProperty name;
    @Nullable Optional<String> url = Optional.empty();
    boolean urlIsSet;
    @Nullable String location;
    int weight;
    boolean weightIsSet;
    @Nullable I18nProperty tooltip;
    @Nullable Optional<Icon> icon = Optional.empty();
    boolean iconIsSet;
    @Nullable Map<String, String> params = ImmutableMap.of();
    @Nullable List<Condition> conditions = ImmutableList.of();
    @Nullable Context context;
    @Nullable List<String> styleClasses = ImmutableList.of();
    @Nullable Optional<WebItemTarget> target = Optional.empty();
    boolean targetIsSet;
    @JsonProperty("key")
    public void setKey(String key) {
      this.key = key;
    }
    @JsonProperty("name")
    public void setName(I18nProperty name) {
      this.name = name;
    }
    @JsonProperty("url")
    public void setUrl(Optional<String> url) {
      this.url = url;
      this.urlIsSet = true;
    }
    @JsonProperty("location")
    public void setLocation(String location) {
      this.location = location;
    }
    @JsonProperty("weight")
    public void setWeight(int weight) {
      this.weight = weight;
      this.weightIsSet = true;
    }
    @JsonProperty("tooltip")
    public void setTooltip(I18nProperty tooltip) {
      this.tooltip = tooltip;
    }
    @JsonProperty("icon")
    public void setIcon(Optional<Icon> icon) {
      this.icon = icon;
      this.iconIsSet = true;
    }
    @JsonProperty("params")
    public void setParams(Map<String, String> params) {
      this.params = params;
    }
    @JsonProperty("conditions")
    public void setConditions(List<Condition> conditions) {
      this.conditions = conditions;
    }
    @JsonProperty("context")
    public void setContext(Context context) {
      this.context = context;
    }
    @JsonProperty("styleClasses")
    public void setStyleClasses(List<String> styleClasses) {
      this.styleClasses = styleClasses;
    }
    @JsonProperty("target")
    public void setTarget(Optional<WebItemTarget> target) {
      this.target = target;
      this.targetIsSet = true;
    }
    @Override
    public String key() { throw new UnsupportedOperationException(); }
    @Override
    public I18nProperty name() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> url() { throw new UnsupportedOperationException(); }
    @Override
    public String location() { throw new UnsupportedOperationException(); }
    @Override
    public int weight() { throw new UnsupportedOperationException(); }
    @Override
    public I18nProperty tooltip() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Icon> icon() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, String> params() { throw new UnsupportedOperationException(); }
    @Override
    public List<Condition> conditions() { throw new UnsupportedOperationException(); }
    @Override
    public Context context() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> styleClasses() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<WebItemTarget> target() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableWebItem fromJson(Json json) {
    ImmutableWebItem.Builder builder = (ImmutableWebItem.Builder) ImmutableWebItem.builder();
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.urlIsSet) {
      builder.url(json.url);
    }
    if (json.location != null) {
      builder.location(json.location);
    }
    if (json.weightIsSet) {
      builder.weight(json.weight);
    }
    if (json.tooltip != null) {
      builder.tooltip(json.tooltip);
    }
    if (json.iconIsSet) {
      builder.icon(json.icon);
    }
    if (json.params != null) {
      builder.putAllParams(json.params);
    }
    if (json.conditions != null) {
      builder.addAllConditions(json.conditions);
    }
    if (json.context != null) {
      builder.context(json.context);
    }
    if (json.styleClasses != null) {
      builder.addAllStyleClasses(json.styleClasses);
    }
    if (json.targetIsSet) {
      builder.target(json.target);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link WebItem} value. Uses accessors to get values to initialize the new immutable
   * instance. If an instance is already immutable, it is returned as is.
   *
   * @param instance The instance to copy
   *
   * @return A copied immutable WebItem instance
   */
  public static ImmutableWebItem copyOf(WebItem instance) {
    if (instance instanceof ImmutableWebItem) {
      return (ImmutableWebItem) instance;
    }
    return ((ImmutableWebItem.Builder) ImmutableWebItem.builder())
        .key(instance.key())
        .name(instance.name())
        .url(instance.url())
        .location(instance.location())
        .weight(instance.weight())
        .tooltip(instance.tooltip())
        .icon(instance.icon())
        .putAllParams(instance.params())
        .addAllConditions(instance.conditions())
        .context(instance.context())
        .addAllStyleClasses(instance.styleClasses())
        .target(instance.target())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWebItem ImmutableWebItem}.
   *<pre>
   * ImmutableWebItem.builder()
   *   .key(String) // required {@link WebItem#key() key}
   *   .name(com.zaldaria.cloud.descriptor.I18nProperty) // required {@link WebItem#name() name}
   *   .location(String) // required {@link WebItem#location() location}
   *   .weight(int) // required {@link WebItem#weight() weight}
   *   .tooltip(com.zaldaria.cloud.descriptor.I18nProperty) // required {@link WebItem#tooltip() tooltip}
   *   .context(com.zaldaria.cloud.descriptor.Context) // required {@link WebItem#context() context}
   *   .url(String) // optional {@link WebItem#url() url}
   *   .icon(com.zaldaria.cloud.descriptor.Icon) // optional {@link WebItem#icon() icon}
   *   .putParam|putAllParams(String =&gt; String) // {@link WebItem#params() params} mappings
   *   .addCondition|addConditions|addAllConditions(com.zaldaria.cloud.descriptor.Condition) // {@link WebItem#conditions() conditions} elements
   *   .addStyleClasse|addStyleClasses|addAllStyleClasses(String) // {@link WebItem#styleClasses() styleClasses} elements
   *   .target(com.zaldaria.cloud.descriptor.WebItemTarget) // optional {@link WebItem#target() target}
   *   .build();
   *</pre>
   *
   * @return A new ImmutableWebItem builder
   */
  public static KeyBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableWebItem ImmutableWebItem}. Initialize attributes and then invoke the
   * {@link #build()} method to create an immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "WebItem", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements KeyBuildStage, NameBuildStage, LocationBuildStage, WeightBuildStage, TooltipBuildStage, ContextBuildStage, BuildFinal {
    private static final long INIT_BIT_KEY = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_LOCATION = 0x4L;
    private static final long INIT_BIT_WEIGHT = 0x8L;
    private static final long INIT_BIT_TOOLTIP = 0x10L;
    private static final long INIT_BIT_CONTEXT = 0x20L;
    private static final long OPT_BIT_URL = 0x1L;
    private static final long OPT_BIT_ICON = 0x2L;
    private static final long OPT_BIT_TARGET = 0x4L;
    private long initBits = 0x3fL;
    private long optBits;

    private @Nullable String key;
    private @Nullable I18nProperty name;
    private @Nullable String url;
    private @Nullable String location;
    private int weight;
    private @Nullable I18nProperty tooltip;
    private @Nullable Icon icon;
    private final ImmutableMap.Builder<String, String> params = ImmutableMap.builder();
    private final ImmutableList.Builder<Condition> conditions = ImmutableList.builder();
    private @Nullable Context context;
    private final ImmutableList.Builder<String> styleClasses = ImmutableList.builder();
    private @Nullable WebItemTarget target;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link WebItem#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder key(String key) {
      checkNotIsSet(keyIsSet(), "key");
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link WebItem#name() name} attribute.
     * This is a shortcut for and equivalent to
     * {@link #name(I18nProperty) name(ImmutableI18nProperty.of(value))}.
     * @param value The value for name
     * @return {@code this} builder for use in a chained invocation
     * @see #name(I18nProperty)
     */
    @CanIgnoreReturnValue 
    public final Builder name(String value) {
      return name(ImmutableI18nProperty.of(value));
    }

    /**
     * Initializes the value for the {@link WebItem#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder name(I18nProperty name) {
      checkNotIsSet(nameIsSet(), "name");
      this.name = ImmutableI18nProperty.copyOf(name);
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the optional value {@link WebItem#url() url} to url.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder url(String url) {
      checkNotIsSet(urlIsSet(), "url");
      this.url = Objects.requireNonNull(url, "url");
      optBits |= OPT_BIT_URL;
      return this;
    }

    /**
     * Initializes the optional value {@link WebItem#url() url} to url.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder url(Optional<String> url) {
      checkNotIsSet(urlIsSet(), "url");
      this.url = url.orElse(null);
      optBits |= OPT_BIT_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link WebItem#location() location} attribute.
     * @param location The value for location 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder location(String location) {
      checkNotIsSet(locationIsSet(), "location");
      this.location = Objects.requireNonNull(location, "location");
      initBits &= ~INIT_BIT_LOCATION;
      return this;
    }

    /**
     * Initializes the value for the {@link WebItem#weight() weight} attribute.
     * @param weight The value for weight 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder weight(int weight) {
      checkNotIsSet(weightIsSet(), "weight");
      this.weight = weight;
      initBits &= ~INIT_BIT_WEIGHT;
      return this;
    }

    /**
     * Initializes the value for the {@link WebItem#tooltip() tooltip} attribute.
     * This is a shortcut for and equivalent to
     * {@link #tooltip(I18nProperty) tooltip(ImmutableI18nProperty.of(value))}.
     * @param value The value for tooltip
     * @return {@code this} builder for use in a chained invocation
     * @see #tooltip(I18nProperty)
     */
    @CanIgnoreReturnValue 
    public final Builder tooltip(String value) {
      return tooltip(ImmutableI18nProperty.of(value));
    }

    /**
     * Initializes the value for the {@link WebItem#tooltip() tooltip} attribute.
     * @param tooltip The value for tooltip 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder tooltip(I18nProperty tooltip) {
      checkNotIsSet(tooltipIsSet(), "tooltip");
      this.tooltip = ImmutableI18nProperty.copyOf(tooltip);
      initBits &= ~INIT_BIT_TOOLTIP;
      return this;
    }

    /**
     * Initializes the optional value {@link WebItem#icon() icon} to icon.
     * @param icon The value for icon
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder icon(Icon icon) {
      checkNotIsSet(iconIsSet(), "icon");
      this.icon = Objects.requireNonNull(icon, "icon");
      optBits |= OPT_BIT_ICON;
      return this;
    }

    /**
     * Initializes the optional value {@link WebItem#icon() icon} to icon.
     * This is a shortcut for and equivalent to
     * {@link #icon(Icon) icon(ImmutableIcon.of(url, height, width))}.
     * @param url The value for url
     * @param height The value for height
     * @param width The value for width
     * @return {@code this} builder for use in a chained invocation
     * @see #icon(Icon)
     */
    @CanIgnoreReturnValue 
    public final Builder icon(String url, int height, int width) {
      return icon(ImmutableIcon.of(url, height, width));
    }

    /**
     * Initializes the optional value {@link WebItem#icon() icon} to icon.
     * @param icon The value for icon
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder icon(Optional<? extends Icon> icon) {
      checkNotIsSet(iconIsSet(), "icon");
      this.icon = icon.orElse(null);
      optBits |= OPT_BIT_ICON;
      return this;
    }

    /**
     * Put one entry to the {@link WebItem#params() params} map.
     * @param key The key in the params map
     * @param value The associated value in the params map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putParam(String key, String value) {
      this.params.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link WebItem#params() params} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putParam(Map.Entry<String, ? extends String> entry) {
      this.params.put(entry);
      return this;
    }

    /**
     * Puts all mappings from the specified map as entries to the {@link WebItem#params() params} map. Nulls are not permitted
     * @param entries The entries that will be added to the params map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllParams(Map<String, ? extends String> entries) {
      this.params.putAll(entries);
      return this;
    }

    /**
     * Adds one element to {@link WebItem#conditions() conditions} list.
     * @param element A conditions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addCondition(Condition element) {
      this.conditions.add(element);
      return this;
    }

    /**
     * Adds elements to {@link WebItem#conditions() conditions} list.
     * @param elements An array of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addConditions(Condition... elements) {
      this.conditions.add(elements);
      return this;
    }


    /**
     * Adds all elements to {@link WebItem#conditions() conditions} list.
     * @param elements An iterable of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllConditions(Iterable<? extends Condition> elements) {
      this.conditions.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link WebItem#context() context} attribute.
     * @param context The value for context 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder context(Context context) {
      checkNotIsSet(contextIsSet(), "context");
      this.context = Objects.requireNonNull(context, "context");
      initBits &= ~INIT_BIT_CONTEXT;
      return this;
    }

    /**
     * Adds one element to {@link WebItem#styleClasses() styleClasses} list.
     * @param element A styleClasses element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addStyleClasse(String element) {
      this.styleClasses.add(element);
      return this;
    }

    /**
     * Adds elements to {@link WebItem#styleClasses() styleClasses} list.
     * @param elements An array of styleClasses elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addStyleClasses(String... elements) {
      this.styleClasses.add(elements);
      return this;
    }


    /**
     * Adds all elements to {@link WebItem#styleClasses() styleClasses} list.
     * @param elements An iterable of styleClasses elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllStyleClasses(Iterable<String> elements) {
      this.styleClasses.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link WebItem#target() target} to target.
     * @param target The value for target
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder target(WebItemTarget target) {
      checkNotIsSet(targetIsSet(), "target");
      this.target = Objects.requireNonNull(target, "target");
      optBits |= OPT_BIT_TARGET;
      return this;
    }

    /**
     * Initializes the optional value {@link WebItem#target() target} to target.
     * @param target The value for target
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder target(Optional<? extends WebItemTarget> target) {
      checkNotIsSet(targetIsSet(), "target");
      this.target = target.orElse(null);
      optBits |= OPT_BIT_TARGET;
      return this;
    }

    /**
     * Builds a new {@link ImmutableWebItem ImmutableWebItem}.
     * @return An immutable instance of WebItem
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableWebItem build() {
      checkRequiredAttributes();
      return new ImmutableWebItem(key, ImmutableI18nProperty.copyOf(name), url, location, weight, ImmutableI18nProperty.copyOf(tooltip), icon, params.build(), conditions.build(), context, styleClasses.build(), target);
    }

    private boolean urlIsSet() {
      return (optBits & OPT_BIT_URL) != 0;
    }

    private boolean iconIsSet() {
      return (optBits & OPT_BIT_ICON) != 0;
    }

    private boolean targetIsSet() {
      return (optBits & OPT_BIT_TARGET) != 0;
    }

    private boolean keyIsSet() {
      return (initBits & INIT_BIT_KEY) == 0;
    }

    private boolean nameIsSet() {
      return (initBits & INIT_BIT_NAME) == 0;
    }

    private boolean locationIsSet() {
      return (initBits & INIT_BIT_LOCATION) == 0;
    }

    private boolean weightIsSet() {
      return (initBits & INIT_BIT_WEIGHT) == 0;
    }

    private boolean tooltipIsSet() {
      return (initBits & INIT_BIT_TOOLTIP) == 0;
    }

    private boolean contextIsSet() {
      return (initBits & INIT_BIT_CONTEXT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of WebItem is strict, attribute is already set: " + name);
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
      if (!locationIsSet()) attributes.add("location");
      if (!weightIsSet()) attributes.add("weight");
      if (!tooltipIsSet()) attributes.add("tooltip");
      if (!contextIsSet()) attributes.add("context");
      return "Cannot build WebItem, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "WebItem", generator = "Immutables")
  public interface KeyBuildStage {
    NameBuildStage key(String key);
  }

  @Generated(from = "WebItem", generator = "Immutables")
  public interface NameBuildStage {
    LocationBuildStage name(I18nProperty name);
  }

  @Generated(from = "WebItem", generator = "Immutables")
  public interface LocationBuildStage {
    WeightBuildStage location(String location);
  }

  @Generated(from = "WebItem", generator = "Immutables")
  public interface WeightBuildStage {
    TooltipBuildStage weight(int weight);
  }

  @Generated(from = "WebItem", generator = "Immutables")
  public interface TooltipBuildStage {
    ContextBuildStage tooltip(I18nProperty tooltip);
  }

  @Generated(from = "WebItem", generator = "Immutables")
  public interface ContextBuildStage {
    BuildFinal context(Context context);
  }

  @Generated(from = "WebItem", generator = "Immutables")
  public interface BuildFinal {
    BuildFinal url(String url);
    BuildFinal url(Optional<String> url);
    BuildFinal icon(Icon icon);
    BuildFinal icon(Optional<? extends Icon> icon);
    BuildFinal putParam(String key, String value);
    BuildFinal putParam(Map.Entry<String, ? extends String> entry);
    BuildFinal putAllParams(Map<String, ? extends String> entries);
    BuildFinal addCondition(Condition element);
    BuildFinal addConditions(Condition... elements);
    BuildFinal addAllConditions(Iterable<? extends Condition> elements);
    BuildFinal addStyleClasse(String element);
    BuildFinal addStyleClasses(String... elements);
    BuildFinal addAllStyleClasses(Iterable<String> elements);
    BuildFinal target(WebItemTarget target);
    BuildFinal target(Optional<? extends WebItemTarget> target);
    ImmutableWebItem build();
  }
}
