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

@Generated(from = "WebSection", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableWebSection implements WebSection {
  private final String key;
  private final ImmutableI18nProperty name;
  private final String location;
  private final int weight;
  private final ImmutableI18nProperty tooltip;
  private final @Nullable Icon icon;
  private final ImmutableMap<String, String> params;
  private final ImmutableList<Condition> conditions;

  private ImmutableWebSection(
      String key,
      ImmutableI18nProperty name,
      String location,
      int weight,
      ImmutableI18nProperty tooltip,
      @Nullable Icon icon,
      ImmutableMap<String, String> params,
      ImmutableList<Condition> conditions) {
    this.key = key;
    this.name = name;
    this.location = location;
    this.weight = weight;
    this.tooltip = tooltip;
    this.icon = icon;
    this.params = params;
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
   * Copy the current immutable object by setting a value for the {@link WebSection#key() key} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebSection withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableWebSection(
        newValue,
        this.name,
        this.location,
        this.weight,
        this.tooltip,
        this.icon,
        this.params,
        this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebSection#name() name} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebSection withName(I18nProperty value) {
    if (this.name == value) return this;
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableWebSection(
        this.key,
        newValue,
        this.location,
        this.weight,
        this.tooltip,
        this.icon,
        this.params,
        this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebSection#location() location} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for location
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebSection withLocation(String value) {
    String newValue = Objects.requireNonNull(value, "location");
    if (this.location.equals(newValue)) return this;
    return new ImmutableWebSection(
        this.key,
        this.name,
        newValue,
        this.weight,
        this.tooltip,
        this.icon,
        this.params,
        this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebSection#weight() weight} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for weight
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebSection withWeight(int value) {
    if (this.weight == value) return this;
    return new ImmutableWebSection(
        this.key,
        this.name,
        this.location,
        value,
        this.tooltip,
        this.icon,
        this.params,
        this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebSection#tooltip() tooltip} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for tooltip
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebSection withTooltip(I18nProperty value) {
    if (this.tooltip == value) return this;
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableWebSection(
        this.key,
        this.name,
        this.location,
        this.weight,
        newValue,
        this.icon,
        this.params,
        this.conditions);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link WebSection#icon() icon} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for icon
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebSection withIcon(Icon value) {
    Icon newValue = Objects.requireNonNull(value, "icon");
    if (this.icon == newValue) return this;
    return new ImmutableWebSection(
        this.key,
        this.name,
        this.location,
        this.weight,
        this.tooltip,
        newValue,
        this.params,
        this.conditions);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link WebSection#icon() icon} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for icon
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebSection withIcon(Optional<? extends Icon> optional) {
    Icon value = optional.orElse(null);
    if (this.icon == value) return this;
    return new ImmutableWebSection(
        this.key,
        this.name,
        this.location,
        this.weight,
        this.tooltip,
        value,
        this.params,
        this.conditions);
  }

  /**
   * Copy the current immutable object by replacing the {@link WebSection#params() params} map with the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries for the new params map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebSection withParams(Map<String, ? extends String> entries) {
    if (this.params == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableWebSection(
        this.key,
        this.name,
        this.location,
        this.weight,
        this.tooltip,
        this.icon,
        newValue,
        this.conditions);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WebSection#conditions() conditions}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebSection withConditions(Condition... elements) {
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableWebSection(
        this.key,
        this.name,
        this.location,
        this.weight,
        this.tooltip,
        this.icon,
        this.params,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WebSection#conditions() conditions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of conditions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebSection withConditions(Iterable<? extends Condition> elements) {
    if (this.conditions == elements) return this;
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableWebSection(
        this.key,
        this.name,
        this.location,
        this.weight,
        this.tooltip,
        this.icon,
        this.params,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWebSection} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWebSection
        && equalTo((ImmutableWebSection) another);
  }

  private boolean equalTo(ImmutableWebSection another) {
    return key.equals(another.key)
        && name.equals(another.name)
        && location.equals(another.location)
        && weight == another.weight
        && tooltip.equals(another.tooltip)
        && Objects.equals(icon, another.icon)
        && params.equals(another.params)
        && conditions.equals(another.conditions);
  }

  /**
   * Computes a hash code from attributes: {@code key}, {@code name}, {@code location}, {@code weight}, {@code tooltip}, {@code icon}, {@code params}, {@code conditions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + key.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + location.hashCode();
    h += (h << 5) + weight;
    h += (h << 5) + tooltip.hashCode();
    h += (h << 5) + Objects.hashCode(icon);
    h += (h << 5) + params.hashCode();
    h += (h << 5) + conditions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code WebSection} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WebSection")
        .omitNullValues()
        .add("key", key)
        .add("name", name)
        .add("location", location)
        .add("weight", weight)
        .add("tooltip", tooltip)
        .add("icon", icon)
        .add("params", params)
        .add("conditions", conditions)
        .toString();
  }

  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "WebSection", generator = "Immutables")
  static final class Json implements WebSection {
    @Nullable String key;
    @Nullable I18nProperty name;
    @Nullable String location;
    int weight;
    boolean weightIsSet;
    @Nullable I18nProperty tooltip;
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

    @Override
    public String key() { throw new UnsupportedOperationException(); }
    @Override
    public I18nProperty name() { throw new UnsupportedOperationException(); }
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
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableWebSection fromJson(Json json) {
    Builder builder = (Builder) builder();
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.name != null) {
      builder.name(json.name);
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
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link WebSection} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WebSection instance
   */
  public static ImmutableWebSection copyOf(WebSection instance) {
    if (instance instanceof ImmutableWebSection) {
      return (ImmutableWebSection) instance;
    }
    return ImmutableWebSection.builder()
        .key(instance.key())
        .name(instance.name())
        .location(instance.location())
        .weight(instance.weight())
        .tooltip(instance.tooltip())
        .icon(instance.icon())
        .putAllParams(instance.params())
        .addAllConditions(instance.conditions())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWebSection ImmutableWebSection}.
   * <pre>
   * ImmutableWebSection.builder()
   *    .key(String) // required {@link WebSection#key() key}
   *    .name(com.zaldaria.cloud.descriptor.I18nProperty) // required {@link WebSection#name() name}
   *    .location(String) // required {@link WebSection#location() location}
   *    .weight(int) // required {@link WebSection#weight() weight}
   *    .tooltip(com.zaldaria.cloud.descriptor.I18nProperty) // required {@link WebSection#tooltip() tooltip}
   *    .icon(Icon) // optional {@link WebSection#icon() icon}
   *    .putAllParams(Map&amp;lt;String, String&amp;gt;) // {@link WebSection#params() params} mappings
   *    .addAllConditions(Iterable&amp;lt;com.zaldaria.cloud.descriptor.Condition&amp;gt;) // {@link WebSection#conditions() conditions} elements
   *    .build();
   * </pre>
   * @return A new ImmutableWebSection builder
   */
  public static KeyBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableWebSection ImmutableWebSection}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "WebSection", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements KeyBuildStage, NameBuildStage, LocationBuildStage, WeightBuildStage, TooltipBuildStage, BuildFinal {
    private static final long INIT_BIT_KEY = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_LOCATION = 0x4L;
    private static final long INIT_BIT_WEIGHT = 0x8L;
    private static final long INIT_BIT_TOOLTIP = 0x10L;
    private static final long OPT_BIT_ICON = 0x1L;
    private long initBits = 0x1f;
    private long optBits;

    private @Nullable String key;
    private @Nullable I18nProperty name;
    private @Nullable String location;
    private int weight;
    private @Nullable I18nProperty tooltip;
    private @Nullable Icon icon;
    private final ImmutableMap.Builder<String, String> params = ImmutableMap.builder();
    private final ImmutableList.Builder<Condition> conditions = ImmutableList.builder();

    private Builder() {
    }

    @Override
    @CanIgnoreReturnValue
    public final Builder key(String key) {
      checkNotIsSet(keyIsSet(), "key");
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link WebSection#name() name} attribute.
     * @param value The value for name 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder name(String value) {
      return name(ImmutableI18nProperty.of(value));
    }

    /**
     * Initializes the value for the {@link WebSection#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder name(I18nProperty name) {
      checkNotIsSet(nameIsSet(), "name");
      this.name = ImmutableI18nProperty.copyOf(name);
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    @Override
    @CanIgnoreReturnValue
    public final Builder location(String location) {
      checkNotIsSet(locationIsSet(), "location");
      this.location = Objects.requireNonNull(location, "location");
      initBits &= ~INIT_BIT_LOCATION;
      return this;
    }

    @Override
    @CanIgnoreReturnValue
    public final Builder weight(int weight) {
      checkNotIsSet(weightIsSet(), "weight");
      this.weight = weight;
      initBits &= ~INIT_BIT_WEIGHT;
      return this;
    }

    /**
     * Initializes the value for the {@link WebSection#tooltip() tooltip} attribute.
     * @param value The value for tooltip 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder tooltip(String value) {
      return tooltip(ImmutableI18nProperty.of(value));
    }

    /**
     * Initializes the value for the {@link WebSection#tooltip() tooltip} attribute.
     * @param tooltip The value for tooltip 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder tooltip(I18nProperty tooltip) {
      checkNotIsSet(tooltipIsSet(), "tooltip");
      this.tooltip = ImmutableI18nProperty.copyOf(tooltip);
      initBits &= ~INIT_BIT_TOOLTIP;
      return this;
    }

    @Override
    @CanIgnoreReturnValue
    public final Builder icon(Icon icon) {
      checkNotIsSet(iconIsSet(), "icon");
      this.icon = Objects.requireNonNull(icon, "icon");
      optBits |= OPT_BIT_ICON;
      return this;
    }

    /**
     * Initializes the value for the {@link WebSection#icon() icon} attribute.
     * @param url The icon url
     * @param height The icon height
     * @param width The icon width
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder icon(String url, int height, int width) {
      return icon(ImmutableIcon.of(url, height, width));
    }

    @Override
    @CanIgnoreReturnValue
    public final Builder icon(Optional<? extends Icon> icon) {
      checkNotIsSet(iconIsSet(), "icon");
      this.icon = icon.orElse(null);
      optBits |= OPT_BIT_ICON;
      return this;
    }

    /**
     * Put one entry to the {@link WebSection#params() params} map.
     * @param key The key in the params map
     * @param value The associated value in the params map
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder putParam(String key, String value) {
      this.params.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link WebSection#params() params} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder putParam(Map.Entry<String, ? extends String> entry) {
      this.params.put(entry);
      return this;
    }

    /**
     * Puts all mappings from the specified map as entries to the {@link WebSection#params() params} map. Nulls are not permitted
     * @param entries The entries that will be added to the params map
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder putAllParams(Map<String, ? extends String> entries) {
      this.params.putAll(entries);
      return this;
    }

    /**
     * Adds one element to {@link WebSection#conditions() conditions} list.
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
     * Adds elements to {@link WebSection#conditions() conditions} list.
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
     * Adds elements to {@link WebSection#conditions() conditions} list.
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
     * Builds a new {@link ImmutableWebSection ImmutableWebSection}.
     * @return An immutable instance of WebSection
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableWebSection build() {
      checkRequiredAttributes();
      return new ImmutableWebSection(
          key,
          ImmutableI18nProperty.copyOf(name),
          location,
          weight,
          ImmutableI18nProperty.copyOf(tooltip),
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

    private boolean locationIsSet() {
      return (initBits & INIT_BIT_LOCATION) == 0;
    }

    private boolean weightIsSet() {
      return (initBits & INIT_BIT_WEIGHT) == 0;
    }

    private boolean tooltipIsSet() {
      return (initBits & INIT_BIT_TOOLTIP) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of WebSection is strict, attribute is already set: " + name);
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
      return "Cannot build WebSection, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Build stage of {@link ImmutableWebSection ImmutableWebSection} that sets the required key.
   */
  @Generated(from = "WebSection", generator = "Immutables")
  public interface KeyBuildStage {
    /** Build stage. Method is used to propagate key to the next build stage. */
    NameBuildStage key(String key);
  }

  /**
   * Build stage of {@link ImmutableWebSection ImmutableWebSection} that sets the required name.
   */
  @Generated(from = "WebSection", generator = "Immutables")
  public interface NameBuildStage {
    LocationBuildStage name(I18nProperty name);
  }

  /**
   * Build stage of {@link ImmutableWebSection ImmutableWebSection} that sets the required location.
   */
  @Generated(from = "WebSection", generator = "Immutables")
  public interface LocationBuildStage {
    WeightBuildStage location(String location);
  }

  /**
   * Build stage of {@link ImmutableWebSection ImmutableWebSection} that sets the required weight.
   */
  @Generated(from = "WebSection", generator = "Immutables")
  public interface WeightBuildStage {
    TooltipBuildStage weight(int weight);
  }

  /**
   * Build stage of {@link ImmutableWebSection ImmutableWebSection} that sets the required tooltip.
   */
  @Generated(from = "WebSection", generator = "Immutables")
  public interface TooltipBuildStage {
    BuildFinal tooltip(I18nProperty tooltip);
  }

  /**
   * Final build stage of {@link ImmutableWebSection ImmutableWebSection} for optional attributes and building.
   */
  @Generated(from = "WebSection", generator = "Immutables")
  public interface BuildFinal {
    /** Build stage. Method is used to propagate icon to the next build stage. */
    BuildFinal icon(Icon icon);

    /** Build stage. Method is used to propagate icon to the next build stage. */
    BuildFinal icon(Optional<? extends Icon> icon);

    /** Build stage. Method is used to propagate params to the next build stage. */
    BuildFinal putParam(String key, String value);

    /** Build stage. Method is used to propagate params to the next build stage. */
    BuildFinal putParam(Map.Entry<String, ? extends String> entry);

    /** Build stage. Method is used to propagate params to the next build stage. */
    BuildFinal putAllParams(Map<String, ? extends String> entries);

    /** Build stage. Method is used to propagate conditions to the next build stage. */
    BuildFinal addCondition(Condition element);

    /** Build stage. Method is used to propagate conditions to the next build stage. */
    BuildFinal addConditions(Condition... elements);

    /** Build stage. Method is used to propagate conditions to the next build stage. */
    BuildFinal addAllConditions(Iterable<? extends Condition> elements);

    /** Build stage. The final stage allows to {@link #build()} object or reapply build stages. */
    ImmutableWebSection build();
  }
}
