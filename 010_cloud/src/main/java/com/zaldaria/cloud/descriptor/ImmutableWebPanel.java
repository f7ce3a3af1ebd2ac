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

@Generated(
    from = "WebPanel",
    generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@CheckReturnValue
@Immutable
public final class ImmutableWebPanel
    implements WebPanel {
  private final String key;
  private final ImmutableI18nProperty name;
  private final String url;
  private final String location;
  private final int weight;
  private final @Nullable Icon icon;
  private final ImmutableMap<String, String> params;
  private final ImmutableList<Condition> conditions;
  private final @Nullable Layout layout;

  private ImmutableWebPanel(
      String key,
      ImmutableI18nProperty name,
      String url,
      String location,
      int weight,
      @Nullable Icon icon,
      ImmutableMap<String, String> params,
      ImmutableList<Condition> conditions,
      @Nullable Layout layout) {
    this.key = key;
    this.name = name;
    this.url = url;
    this.location = location;
    this.weight = weight;
    this.icon = icon;
    this.params = params;
    this.conditions = conditions;
    this.layout = layout;
  }

  /**
   * @return the value of the {@code key} attribute
   */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  /**
   * @return the value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public ImmutableI18nProperty name() {
    return name;
  }

  /**
   * @return the value of the {@code url} attribute
   */
  @JsonProperty("url")
  @Override
  public String url() {
    return url;
  }

  /**
   * @return the value of the {@code location} attribute
   */
  @JsonProperty("location")
  @Override
  public String location() {
    return location;
  }

  /**
   * The weight of this panel.
   * @return an int indicating the weight of this panel.
   */
  @JsonProperty("weight")
  @Override
  public int weight() {
    return weight;
  }

  /**
   * The Icon for this panel, if set.
   * @return the icon of this panel.
   */
  @JsonProperty("icon")
  @Override
  public Optional<Icon> icon() {
    return Optional.ofNullable(icon);
  }

  /**
   * Parameters of this panel.
   * @return the parameters as a map.
   */
  @JsonProperty("params")
  @Override
  public ImmutableMap<String, String> params() {
    return params;
  }

  /**
   * Conditions on whether to display this panel.
   * @return a list of conditions.
   */
  @JsonProperty("conditions")
  @Override
  public ImmutableList<Condition> conditions() {
    return conditions;
  }

  /**
   * The layout of this panel, if set.
   * @return the layout of this panel.
   */
  @JsonProperty("layout")
  @Override
  public Optional<Layout> layout() {
    return Optional.ofNullable(layout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebPanel#key() key} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebPanel withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableWebPanel(newValue, this.name, this.url, this.location, this.weight, this.icon, this.params, this.conditions, this.layout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebPanel#name() name} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebPanel withName(I18nProperty value) {
    if (this.name == value) return this;
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableWebPanel(this.key, newValue, this.url, this.location, this.weight, this.icon, this.params, this.conditions, this.layout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebPanel#url() url} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebPanel withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (this.url.equals(newValue)) return this;
    return new ImmutableWebPanel(this.key, this.name, newValue, this.location, this.weight, this.icon, this.params, this.conditions, this.layout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebPanel#location() location} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for location
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebPanel withLocation(String value) {
    String newValue = Objects.requireNonNull(value, "location");
    if (this.location.equals(newValue)) return this;
    return new ImmutableWebPanel(this.key, this.name, this.url, newValue, this.weight, this.icon, this.params, this.conditions, this.layout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebPanel#weight() weight} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for weight
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebPanel withWeight(int value) {
    if (this.weight == value) return this;
    return new ImmutableWebPanel(this.key, this.name, this.url, this.location, value, this.icon, this.params, this.conditions, this.layout);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link WebPanel#icon() icon} attribute.
   * A reference check for the old and new value used to prevent copying of the same value by returning {@code this}.
   * @param value The value for icon
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebPanel withIcon(Icon value) {
    Icon newValue = Objects.requireNonNull(value, "icon");
    if (this.icon == newValue) return this;
    return new ImmutableWebPanel(this.key, this.name, this.url, this.location, this.weight, newValue, this.params, this.conditions, this.layout);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link WebPanel#icon() icon} attribute.
   * A reference check for the old and new value used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for icon
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebPanel withIcon(Optional<? extends Icon> optional) {
    Icon value = optional.orElse(null);
    if (this.icon == value) return this;
    return new ImmutableWebPanel(this.key, this.name, this.url, this.location, this.weight, value, this.params, this.conditions, this.layout);
  }

  /**
   * Copy the current immutable object by replacing the {@link WebPanel#params() params} map with the specified map.
   * A reference check used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the params map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebPanel withParams(Map<String, ? extends String> entries) {
    if (this.params == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableWebPanel(this.key, this.name, this.url, this.location, this.weight, this.icon, newValue, this.conditions, this.layout);
  }

  /**
   * Copy the current immutable object by replacing the {@link WebPanel#conditions() conditions} list with the specified list.
   * @param elements The elements to replace the conditions list
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebPanel withConditions(Condition... elements) {
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableWebPanel(this.key, this.name, this.url, this.location, this.weight, this.icon, this.params, newValue, this.layout);
  }

  /**
   * Copy the current immutable object by replacing the {@link WebPanel#conditions() conditions} list with the specified list.
   * A reference check used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of conditions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebPanel withConditions(Iterable<? extends Condition> elements) {
    if (this.conditions == elements) return this;
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableWebPanel(this.key, this.name, this.url, this.location, this.weight, this.icon, this.params, newValue, this.layout);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link WebPanel#layout() layout} attribute.
   * A reference check for the old and new value used to prevent copying of the same value by returning {@code this}.
   * @param value The value for layout
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebPanel withLayout(Layout value) {
    Layout newValue = Objects.requireNonNull(value, "layout");
    if (this.layout == newValue) return this;
    return new ImmutableWebPanel(this.key, this.name, this.url, this.location, this.weight, this.icon, this.params, this.conditions, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link WebPanel#layout() layout} attribute.
   * A reference check for the old and new value used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for layout
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebPanel withLayout(Optional<? extends Layout> optional) {
    Layout value = optional.orElse(null);
    if (this.layout == value) return this;
    return new ImmutableWebPanel(this.key, this.name, this.url, this.location, this.weight, this.icon, this.params, this.conditions, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWebPanel} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWebPanel
        && equalTo((ImmutableWebPanel) another);
  }

  private boolean equalTo(ImmutableWebPanel another) {
    return key.equals(another.key)
        && name.equals(another.name)
        && url.equals(another.url)
        && location.equals(another.location)
        && weight == another.weight
        && Objects.equals(icon, another.icon)
        && params.equals(another.params)
        && conditions.equals(another.conditions)
        && Objects.equals(layout, another.layout);
  }

  /**
   * Computes a hash code from attributes: {@code key}, {@code name}, {@code url}, {@code location}, {@code weight}, {@code icon}, {@code params}, {@code conditions}, {@code layout}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + key.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + url.hashCode();
    h += (h << 5) + location.hashCode();
    h += (h << 5) + weight;
    h += (h << 5) + Objects.hashCode(icon);
    h += (h << 5) + params.hashCode();
    h += (h << 5) + conditions.hashCode();
    h += (h << 5) + Objects.hashCode(layout);
    return h;
  }

  /**
   * Prints the immutable value {@code WebPanel} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WebPanel")
        .omitNullValues()
        .add("key", key)
        .add("name", name)
        .add("url", url)
        .add("location", location)
        .add("weight", weight)
        .add("icon", icon)
        .add("params", params)
        .add("conditions", conditions)
        .add("layout", layout)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(
      from = "WebPanel",
      generator = "Immutables")
  static final class Json
      implements WebPanel {
    @Nullable String key;
    @Nullable I18nProperty name;
    @Nullable String url;
    @Nullable String location;
    int weight;
    boolean weightIsSet;
    @Nullable Optional<Icon> icon = Optional.empty();
    boolean iconIsSet;
    @Nullable Map<String, String> params = ImmutableMap.of();
    @Nullable List<Condition> conditions = ImmutableList.of();
    @Nullable Optional<Layout> layout = Optional.empty();
    boolean layoutIsSet;
    @JsonProperty("key")
    public void setKey(String key) {
      this.key = key;
    }
    @JsonProperty("name")
    public void setName(I18nProperty name) {
      this.name = name;
    }
    @JsonProperty("url")
    public void setUrl(String url) {
      this.url = url;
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
    @JsonProperty("layout")
    public void setLayout(Optional<Layout> layout) {
      this.layout = layout;
      this.layoutIsSet = true;
    }
    @Override
    public String key() { throw new UnsupportedOperationException(); }
    @Override
    public I18nProperty name() { throw new UnsupportedOperationException(); }
    @Override
    public String url() { throw new UnsupportedOperationException(); }
    @Override
    public String location() { throw new UnsupportedOperationException(); }
    @Override
    public int weight() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Icon> icon() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, String> params() { throw new UnsupportedOperationException(); }
    @Override
    public List<Condition> conditions() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Layout> layout() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableWebPanel fromJson(Json json) {
    ImmutableWebPanel.Builder builder = (ImmutableWebPanel.Builder) ImmutableWebPanel.builder();
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.url != null) {
      builder.url(json.url);
    }
    if (json.location != null) {
      builder.location(json.location);
    }
    if (json.weightIsSet) {
      builder.weight(json.weight);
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
    if (json.layoutIsSet) {
      builder.layout(json.layout);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link WebPanel} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WebPanel instance
   */
  public static ImmutableWebPanel copyOf(WebPanel instance) {
    if (instance instanceof ImmutableWebPanel) {
      return (ImmutableWebPanel) instance;
    }
    return ImmutableWebPanel.builder()
        .key(instance.key())
        .name(instance.name())
        .url(instance.url())
        .location(instance.location())
        .weight(instance.weight())
        .icon(instance.icon())
        .putAllParams(instance.params())
        .addAllConditions(instance.conditions())
        .layout(instance.layout())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWebPanel ImmutableWebPanel}.
   * <pre>
   * ImmutableWebPanel.builder()
   *    .key(String) // required {@link WebPanel#key() key}
   *    .name(com.zaldaria.cloud.descriptor.I18nProperty) // required {@link WebPanel#name() name}
   *    .url(String) // required {@link WebPanel#url() url}
   *    .location(String) // required {@link WebPanel#location() location}
   *    .weight(int) // required {@link WebPanel#weight() weight}
   *    .icon(com.zaldaria.cloud.descriptor.Icon) // optional {@link WebPanel#icon() icon}
   *    .putParam|putAllParams(String => String) // {@link WebPanel#params() params} mappings
   *    .addCondition|addAllConditions(com.zaldaria.cloud.descriptor.Condition) // {@link WebPanel#conditions() conditions} elements
   *    .layout(com.zaldaria.cloud.descriptor.Layout) // optional {@link WebPanel#layout() layout}
   *    .build();
   * </pre>
   * @return A new ImmutableWebPanel builder
   */
  public static KeyBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableWebPanel ImmutableWebPanel}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "WebPanel",
      generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements KeyBuildStage, NameBuildStage, UrlBuildStage, LocationBuildStage, WeightBuildStage, BuildFinal {
    private static final long INIT_BIT_KEY = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_URL = 0x4L;
    private static final long INIT_BIT_LOCATION = 0x8L;
    private static final long INIT_BIT_WEIGHT = 0x10L;
    private static final long OPT_BIT_ICON = 0x1L;
    private static final long OPT_BIT_LAYOUT = 0x2L;
    private long initBits = 0x1f;
    private long optBits;

    private @Nullable String key;
    private @Nullable I18nProperty name;
    private @Nullable String url;
    private @Nullable String location;
    private int weight;
    private @Nullable Icon icon;
    private final ImmutableMap.Builder<String, String> params = ImmutableMap.builder();
    private final ImmutableList.Builder<Condition> conditions = ImmutableList.builder();
    private @Nullable Layout layout;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link WebPanel#key() key} attribute.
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
     * Initializes the value for the {@link WebPanel#name() name} attribute.
     * @param name The value for the name
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder name(String name) {
      return name(ImmutableI18nProperty.of(name));
    }

    /**
     * Initializes the value for the {@link WebPanel#name() name} attribute.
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
     * Initializes the value for the {@link WebPanel#url() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder url(String url) {
      checkNotIsSet(urlIsSet(), "url");
      this.url = Objects.requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link WebPanel#location() location} attribute.
     * @param location The value for location 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder location(String location) {
      checkNotIsSet(locationIsSet(), "location");
      this.location = Objects.requireNonNull(location, "location");
      initBits &= ~INIT_BIT_LOCATION;
      return this;
    }

    /**
     * Initializes the value for the {@link WebPanel#weight() weight} attribute.
     * @param weight The value for weight 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder weight(int weight) {
      checkNotIsSet(weightIsSet(), "weight");
      this.weight = weight;
      initBits &= ~INIT_BIT_WEIGHT;
      return this;
    }

    /**
     * Initializes the optional value {@link WebPanel#icon() icon} to icon.
     * @param icon The value for icon
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder icon(Icon icon) {
      checkNotIsSet(iconIsSet(), "icon");
      this.icon = Objects.requireNonNull(icon, "icon");
      optBits |= OPT_BIT_ICON;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder icon(String url, int height, int width) {
      return icon(ImmutableIcon.of(url, height, width));
    }

    /**
     * Initializes the optional value {@link WebPanel#icon() icon} to icon.
     * @param icon The value for icon
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder icon(Optional<? extends Icon> icon) {
      checkNotIsSet(iconIsSet(), "icon");
      this.icon = icon.orElse(null);
      optBits |= OPT_BIT_ICON;
      return this;
    }

    /**
     * Put one entry to the {@link WebPanel#params() params} map.
     * @param key The key in the params map
     * @param value The associated value in the params map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder putParam(String key, String value) {
      this.params.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link WebPanel#params() params} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder putParam(Map.Entry<String, ? extends String> entry) {
      this.params.put(entry);
      return this;
    }

    /**
     * Adds all mappings from the specified map as entries for the {@link WebPanel#params() params} map. Nulls are not permitted
     * @param entries The entries that will be added to the params map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder putAllParams(Map<String, ? extends String> entries) {
      this.params.putAll(entries);
      return this;
    }

    /**
     * Adds one element to {@link WebPanel#conditions() conditions} list.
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
     * Adds elements to {@link WebPanel#conditions() conditions} list.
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
     * Adds elements to {@link WebPanel#conditions() conditions} list.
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
     * Initializes the optional value {@link WebPanel#layout() layout} to layout.
     * @param layout The value for layout
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder layout(Layout layout) {
      checkNotIsSet(layoutIsSet(), "layout");
      this.layout = Objects.requireNonNull(layout, "layout");
      optBits |= OPT_BIT_LAYOUT;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder layout(String width, String height) {
      return layout(ImmutableLayout.of(width, height));
    }

    /**
     * Initializes the optional value {@link WebPanel#layout() layout} to layout.
     * @param layout The value for layout
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder layout(Optional<? extends Layout> layout) {
      checkNotIsSet(layoutIsSet(), "layout");
      this.layout = layout.orElse(null);
      optBits |= OPT_BIT_LAYOUT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableWebPanel ImmutableWebPanel}.
     * @return An immutable instance of WebPanel
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableWebPanel build() {
      checkRequiredAttributes();
      return new ImmutableWebPanel(key, ImmutableI18nProperty.copyOf(name), url, location, weight, icon, params.build(), conditions.build(), layout);
    }

    private boolean iconIsSet() {
      return (optBits & OPT_BIT_ICON) != 0;
    }

    private boolean layoutIsSet() {
      return (optBits & OPT_BIT_LAYOUT) != 0;
    }

    private boolean keyIsSet() {
      return (initBits & INIT_BIT_KEY) == 0;
    }

    private boolean nameIsSet() {
      return (initBits & INIT_BIT_NAME) == 0;
    }

    private boolean urlIsSet() {
      return (initBits & INIT_BIT_URL) == 0;
    }

    private boolean locationIsSet() {
      return (initBits & INIT_BIT_LOCATION) == 0;
    }

    private boolean weightIsSet() {
      return (initBits & INIT_BIT_WEIGHT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of WebPanel is strict, attribute is already set: ".concat(name));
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
      if (!urlIsSet()) attributes.add("url");
      if (!locationIsSet()) attributes.add("location");
      if (!weightIsSet()) attributes.add("weight");
      return "Cannot build WebPanel, some of required attributes are not set " + attributes;
    }
  }

  @Generated(
      from = "WebPanel",
      generator = "Immutables")
  public interface KeyBuildStage {
    NameBuildStage key(String key);
  }

  @Generated(
      from = "WebPanel",
      generator = "Immutables")
  public interface NameBuildStage {
    UrlBuildStage name(I18nProperty name);
  }

  @Generated(
      from = "WebPanel",
      generator = "Immutables")
  public interface UrlBuildStage {
    LocationBuildStage url(String url);
  }

  @Generated(
      from = "WebPanel",
      generator = "Immutables")
  public interface LocationBuildStage {
    WeightBuildStage location(String location);
  }

  @Generated(
      from = "WebPanel",
      generator = "Immutables")
  public interface WeightBuildStage {
    BuildFinal weight(int weight);
  }

  @Generated(
      from = "WebPanel",
      generator = "Immutables")
  public interface BuildFinal {
    BuildFinal icon(Icon icon);
    BuildFinal icon(Optional<? extends Icon> icon);
    BuildFinal putParam(String key, String value);
    BuildFinal putParam(Map.Entry<String, ? extends String> entry);
    BuildFinal putAllParams(Map<String, ? extends String> entries);
    BuildFinal addCondition(Condition element);
    BuildFinal addConditions(Condition... elements);
    BuildFinal addAllConditions(Iterable<? extends Condition> elements);
    BuildFinal layout(Layout layout);
    BuildFinal layout(Optional<? extends Layout> layout);
    ImmutableWebPanel build();
  }
}
