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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Page", generator = "Immutables")
@Immutable
public final class ImmutablePage implements Page {
  private final String key;
  private final ImmutableI18nProperty name;
  private final String url;
  private final String location;
  private final int weight;
  private final @Nullable Icon icon;
  private final ImmutableMap<String, String> params;
  private final ImmutableList<Condition> conditions;

  private ImmutablePage(
      String key,
      ImmutableI18nProperty name,
      String url,
      String location,
      int weight,
      @Nullable Icon icon,
      ImmutableMap<String, String> params,
      ImmutableList<Condition> conditions) {
    this.key = key;
    this.name = name;
    this.url = url;
    this.location = location;
    this.weight = weight;
    this.icon = icon;
    this.params = params;
    this.conditions = conditions;
  }

  /**
   * A key is required for every page element. 
   */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  /**
   * The name property is a localizable I18nProperty. 
   */
  @JsonProperty("name")
  @Override
  public ImmutableI18nProperty name() {
    return name;
  }

  /**
   * URL for page.
   */
  @JsonProperty("url")
  @Override
  public String url() {
    return url;
  }

  /**
   * The location to which the page will be rendered.
   * Location is required for pages.
   */
  @JsonProperty("location")
  @Override
  public String location() {
    return location;
  }

  /**
   * Weight of the page. Weight may be positive or negative.
   */
  @JsonProperty("weight")
  @Override
  public int weight() {
    return weight;
  }

  @JsonProperty("icon")
  @Override
  public Optional<Icon> icon() {
    return Optional.ofNullable(icon);
  }

  /**
   * Any other property name/value pairs for the page.
   */
  @JsonProperty("params")
  @Override
  public ImmutableMap<String, String> params() {
    return params;
  }

  /**
   * Conditions for the page. The list is optional.
   */
  @JsonProperty("conditions")
  @Override
  public ImmutableList<Condition> conditions() {
    return conditions;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Page#key() key} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePage withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutablePage(newValue, this.name, this.url, this.location, this.weight, this.icon, this.params, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Page#name() name} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePage withName(I18nProperty value) {
    if (this.name == value) return this;
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutablePage(this.key, newValue, this.url, this.location, this.weight, this.icon, this.params, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Page#url() url} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePage withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (this.url.equals(newValue)) return this;
    return new ImmutablePage(this.key, this.name, newValue, this.location, this.weight, this.icon, this.params, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Page#location() location} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for location
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePage withLocation(String value) {
    String newValue = Objects.requireNonNull(value, "location");
    if (this.location.equals(newValue)) return this;
    return new ImmutablePage(this.key, this.name, this.url, newValue, this.weight, this.icon, this.params, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Page#weight() weight} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for weight
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePage withWeight(int value) {
    if (this.weight == value) return this;
    return new ImmutablePage(this.key, this.name, this.url, this.location, value, this.icon, this.params, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Page#icon() icon} attribute.
   * @param value The value for icon
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePage withIcon(Icon value) {
    Icon newValue = Objects.requireNonNull(value, "icon");
    if (this.icon == newValue) return this;
    return new ImmutablePage(this.key, this.name, this.url, this.location, this.weight, newValue, this.params, this.conditions);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Page#icon() icon} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for icon
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePage withIcon(Optional<? extends Icon> optional) {
    @Nullable Icon value = optional.orElse(null);
    if (this.icon == value) return this;
    return new ImmutablePage(this.key, this.name, this.url, this.location, this.weight, value, this.params, this.conditions);
  }

  /**
   * Copy the current immutable object by replacing the {@link Page#params() params} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the params map
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePage withParams(Map<String, ? extends String> entries) {
    if (this.params == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new ImmutablePage(this.key, this.name, this.url, this.location, this.weight, this.icon, newValue, this.conditions);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Page#conditions() conditions}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePage withConditions(Condition... elements) {
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutablePage(this.key, this.name, this.url, this.location, this.weight, this.icon, this.params, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Page#conditions() conditions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of conditions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePage withConditions(Iterable<? extends Condition> elements) {
    if (this.conditions == elements) return this;
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutablePage(this.key, this.name, this.url, this.location, this.weight, this.icon, this.params, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePage} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePage
        && equalTo((ImmutablePage) another);
  }

  private boolean equalTo(ImmutablePage another) {
    return key.equals(another.key)
        && name.equals(another.name)
        && url.equals(another.url)
        && location.equals(another.location)
        && weight == another.weight
        && Objects.equals(icon, another.icon)
        && params.equals(another.params)
        && conditions.equals(another.conditions);
  }

  /**
   * Computes a hash code from attributes: {@code key}, {@code name}, {@code url}, {@code location}, {@code weight}, {@code icon}, {@code params}, {@code conditions}.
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
    return h;
  }

  /**
   * Prints the immutable value {@code Page} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Page")
        .omitNullValues()
        .add("key", key)
        .add("name", name)
        .add("url", url)
        .add("location", location)
        .add("weight", weight)
        .add("icon", icon)
        .add("params", params)
        .add("conditions", conditions)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "Page", generator = "Immutables")
  static final class Json implements Page {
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
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutablePage fromJson(Json json) {
    Builder builder = (Builder) ImmutablePage.builder();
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
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Page} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Page instance
   */
  public static ImmutablePage copyOf(Page instance) {
    if (instance instanceof ImmutablePage) {
      return (ImmutablePage) instance;
    }
    return ((Builder) ImmutablePage.builder())
        .key(instance.key())
        .name(instance.name())
        .url(instance.url())
        .location(instance.location())
        .weight(instance.weight())
        .icon(instance.icon())
        .putAllParams(instance.params())
        .addAllConditions(instance.conditions())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePage ImmutablePage}.
   * <pre>
   * ImmutablePage.builder()
   *    .key(String) // required {@link Page#key() key}
   *    .name(com.zaldaria.cloud.descriptor.I18nProperty) // required {@link Page#name() name}
   *    .url(String) // required {@link Page#url() url}
   *    .location(String) // required {@link Page#location() location}
   *    .weight(int) // required {@link Page#weight() weight}
   *    .icon(com.zaldaria.cloud.descriptor.Icon) // optional {@link Page#icon() icon}
   *    .putParam|putAllParams(Map&lt;String, String&gt;) // {@link Page#params() params} mappings
   *    .addConditions|addAllConditions(com.zaldaria.cloud.descriptor.Condition) // {@link Page#conditions() conditions} elements
   *    .build();
   * </pre>
   * @return A new ImmutablePage builder
   */
  public static KeyBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePage ImmutablePage}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Page", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements KeyBuildStage, NameBuildStage, UrlBuildStage, LocationBuildStage, WeightBuildStage, BuildFinal {
    private static final long INIT_BIT_KEY = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_URL = 0x4L;
    private static final long INIT_BIT_LOCATION = 0x8L;
    private static final long INIT_BIT_WEIGHT = 0x10L;
    private static final long OPT_BIT_ICON = 0x1L;
    private long initBits = 0x1fL;
    private long optBits;

    private @Nullable String key;
    private @Nullable I18nProperty name;
    private @Nullable String url;
    private @Nullable String location;
    private int weight;
    private @Nullable Icon icon;
    private final ImmutableMap.Builder<String, String> params = ImmutableMap.builder();
    private final ImmutableList.Builder<Condition> conditions = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link Page#key() key} attribute.
     * @param key The value for key
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder key(String key) {
      checkNotIsSet(keyIsSet(), "key");
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Alias for setting i18n property with just a value. No further names.
     * @param value The value for the property
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder name(String value) {
      return name(ImmutableI18nProperty.of(value));
    }

    /**
     * Initializes the value for the {@link Page#name() name} attribute.
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder name(I18nProperty name) {
      checkNotIsSet(nameIsSet(), "name");
      this.name = ImmutableI18nProperty.copyOf(name);
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link Page#url() url} attribute.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder url(String url) {
      checkNotIsSet(urlIsSet(), "url");
      this.url = Objects.requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link Page#location() location} attribute.
     * @param location The value for location
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder location(String location) {
      checkNotIsSet(locationIsSet(), "location");
      this.location = Objects.requireNonNull(location, "location");
      initBits &= ~INIT_BIT_LOCATION;
      return this;
    }

    /**
     * Initializes the value for the {@link Page#weight() weight} attribute.
     * @param weight The value for weight
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder weight(int weight) {
      checkNotIsSet(weightIsSet(), "weight");
      this.weight = weight;
      initBits &= ~INIT_BIT_WEIGHT;
      return this;
    }

    /**
     * Initializes the optional value {@link Page#icon() icon} to icon.
     * @param icon The value for icon
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder icon(Icon icon) {
      checkNotIsSet(iconIsSet(), "icon");
      this.icon = Objects.requireNonNull(icon, "icon");
      optBits |= OPT_BIT_ICON;
      return this;
    }

    /**
     * Alias for a ImmutableIcon. 
     * Sets the url for the icon with required height and width properties.
     * @param url The value for url
     * @param height The value for height
     * @param width The value for width
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder icon(String url, int height, int width) {
      return icon(ImmutableIcon.of(url, height, width));
    }

    /**
     * Initializes the optional value {@link Page#icon() icon} to icon.
     * @param icon The value for icon
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder icon(Optional<? extends Icon> icon) {
      checkNotIsSet(iconIsSet(), "icon");
      this.icon = icon.orElse(null);
      optBits |= OPT_BIT_ICON;
      return this;
    }

    /**
     * Put one entry to the {@link Page#params() params} map. Nulls are not permitted
     * @param key The key in the params map
     * @param value The associated value in the params map
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder putParam(String key, String value) {
      this.params.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link Page#params() params} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder putParam(Map.Entry<String, ? extends String> entry) {
      this.params.put(entry);
      return this;
    }

    /**
     * Adds all mappings from the specified map as entries for the {@link Page#params() params} map. Nulls are not permitted
     * @param entries The entries that will be added to the params map
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder putAllParams(Map<String, ? extends String> entries) {
      this.params.putAll(entries);
      return this;
    }

    /**
     * Adds one element to {@link Page#conditions() conditions} list.
     * @param element A conditions element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addCondition(Condition element) {
      this.conditions.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Page#conditions() conditions} list.
     * @param elements An array of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addConditions(Condition... elements) {
      this.conditions.add(elements);
      return this;
    }

    /**
     * Adds all elements to {@link Page#conditions() conditions} list.
     * @param elements An iterable of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addAllConditions(Iterable<? extends Condition> elements) {
      this.conditions.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutablePage ImmutablePage}.
     * @return An immutable instance of Page
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutablePage build() {
      checkRequiredAttributes();
      return new ImmutablePage(
          key,
          ImmutableI18nProperty.copyOf(name),
          url,
          location,
          weight,
          icon,
          params.build(),
          conditions.build());
    }

    private boolean iconIsSet() {
      return (optBits & OPT_BIT_ICON) != 0;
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
      if (isSet) throw new IllegalStateException("Builder of Page is strict, attribute is already set: ".concat(name));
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
      return "Cannot build Page, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "Page", generator = "Immutables")
  public interface KeyBuildStage {
    NameBuildStage key(String key);
  }

  @Generated(from = "Page", generator = "Immutables")
  public interface NameBuildStage {
    UrlBuildStage name(I18nProperty name);
  }

  @Generated(from = "Page", generator = "Immutables")
  public interface UrlBuildStage {
    LocationBuildStage url(String url);
  }

  @Generated(from = "Page", generator = "Immutables")
  public interface LocationBuildStage {
    WeightBuildStage location(String location);
  }

  @Generated(from = "Page", generator = "Immutables")
  public interface WeightBuildStage {
    BuildFinal weight(int weight);
  }

  @Generated(from = "Page", generator = "Immutables")
  public interface BuildFinal {
    BuildFinal icon(Icon icon);
    BuildFinal icon(Optional<? extends Icon> icon);
    BuildFinal putParam(String key, String value);
    BuildFinal putParam(Map.Entry<String, ? extends String> entry);
    BuildFinal putAllParams(Map<String, ? extends String> entries);
    BuildFinal addCondition(Condition element);
    BuildFinal addConditions(Condition... elements);
    BuildFinal addAllConditions(Iterable<? extends Condition> elements);
    ImmutablePage build();
  }
}
