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

/**
 * Project page.
 */
@Generated(from = "ProjectPage", generator = "Immutables")
@SuppressWarnings({ "all" })
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableProjectPage implements ProjectPage {
  private final String key;
  private final ImmutableI18nProperty name;
  private final String url;
  private final int weight;
  private final String iconUrl;
  private final ImmutableList<Condition> conditions;

  private ImmutableProjectPage(
      String key,
      ImmutableI18nProperty name,
      String url,
      int weight,
      String iconUrl,
      ImmutableList<Condition> conditions) {
    this.key = key;
    this.name = name;
    this.url = url;
    this.weight = weight;
    this.iconUrl = iconUrl;
    this.conditions = conditions;
  }

  /**
   * Page key.
   * @return The value of the {@code key} attribute
   */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  /**
   * I18n property for page name.
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public ImmutableI18nProperty name() {
    return name;
  }

  /**
   * Page URL.
   * @return The value of the {@code url} attribute
   */
  @JsonProperty("url")
  @Override
  public String url() {
    return url;
  }

  /**
   * Page weight.
   * @return The value of the {@code weight} attribute
   */
  @JsonProperty("weight")
  @Override
  public int weight() {
    return weight;
  }

  /**
   * Icon URL for the page.
   * @return The value of the {@code iconUrl} attribute
   */
  @JsonProperty("iconUrl")
  @Override
  public String iconUrl() {
    return iconUrl;
  }

  /**
   * Conditions for each page.
   * @return The value of the {@code conditions} attribute
   */
  @JsonProperty("conditions")
  @Override
  public ImmutableList<Condition> conditions() {
    return conditions;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectPage#key() key} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableProjectPage withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableProjectPage(newValue, this.name, this.url, this.weight, this.iconUrl, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectPage#name() name} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableProjectPage withName(I18nProperty value) {
    if (this.name == value) return this;
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableProjectPage(this.key, newValue, this.url, this.weight, this.iconUrl, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectPage#url() url} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableProjectPage withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (this.url.equals(newValue)) return this;
    return new ImmutableProjectPage(this.key, this.name, newValue, this.weight, this.iconUrl, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectPage#weight() weight} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for weight
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableProjectPage withWeight(int value) {
    if (this.weight == value) return this;
    return new ImmutableProjectPage(this.key, this.name, this.url, value, this.iconUrl, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ProjectPage#iconUrl() iconUrl} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for iconUrl
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableProjectPage withIconUrl(String value) {
    String newValue = Objects.requireNonNull(value, "iconUrl");
    if (this.iconUrl.equals(newValue)) return this;
    return new ImmutableProjectPage(this.key, this.name, this.url, this.weight, newValue, this.conditions);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ProjectPage#conditions() conditions}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableProjectPage withConditions(Condition... elements) {
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableProjectPage(this.key, this.name, this.url, this.weight, this.iconUrl, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ProjectPage#conditions() conditions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of conditions elements to set
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableProjectPage withConditions(Iterable<? extends Condition> elements) {
    if (this.conditions == elements) return this;
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableProjectPage(this.key, this.name, this.url, this.weight, this.iconUrl, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableProjectPage} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableProjectPage
        && equalTo((ImmutableProjectPage) another);
  }

  private boolean equalTo(ImmutableProjectPage another) {
    return key.equals(another.key)
        && name.equals(another.name)
        && url.equals(another.url)
        && weight == another.weight
        && iconUrl.equals(another.iconUrl)
        && conditions.equals(another.conditions);
  }

  /**
   * Computes a hash code from attributes: {@code key}, {@code name}, {@code url}, {@code weight}, {@code iconUrl}, {@code conditions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + key.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + url.hashCode();
    h += (h << 5) + weight;
    h += (h << 5) + iconUrl.hashCode();
    h += (h << 5) + conditions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ProjectPage} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ProjectPage")
        .omitNullValues()
        .add("key", key)
        .add("name", name)
        .add("url", url)
        .add("weight", weight)
        .add("iconUrl", iconUrl)
        .add("conditions", conditions)
        .toString();
  }

  @Deprecated
  @Generated(from = "ProjectPage", generator = "Immutables")
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements ProjectPage {
    @Nullable String key;
    @Nullable I18nProperty name;
    @Nullable String url;
    int weight;
    boolean weightIsSet;
    @Nullable String iconUrl;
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
    @JsonProperty("weight")
    public void setWeight(int weight) {
      this.weight = weight;
      this.weightIsSet = true;
    }
    @JsonProperty("iconUrl")
    public void setIconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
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
    public int weight() { throw new UnsupportedOperationException(); }
    @Override
    public String iconUrl() { throw new UnsupportedOperationException(); }
    @Override
    public List<Condition> conditions() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableProjectPage fromJson(Json json) {
    ImmutableProjectPage.Builder builder = (ImmutableProjectPage.Builder) ImmutableProjectPage.builder();
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.url != null) {
      builder.url(json.url);
    }
    if (json.weightIsSet) {
      builder.weight(json.weight);
    }
    if (json.iconUrl != null) {
      builder.iconUrl(json.iconUrl);
    }
    if (json.conditions != null) {
      builder.addAllConditions(json.conditions);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ProjectPage} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ProjectPage instance
   */
  public static ImmutableProjectPage copyOf(ProjectPage instance) {
    if (instance instanceof ImmutableProjectPage) {
      return (ImmutableProjectPage) instance;
    }
    return ImmutableProjectPage.builder()
        .key(instance.key())
        .name(instance.name())
        .url(instance.url())
        .weight(instance.weight())
        .iconUrl(instance.iconUrl())
        .addAllConditions(instance.conditions())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableProjectPage ImmutableProjectPage}.
   * <pre>
   * ImmutableProjectPage.builder()
   *    .key(String) // required {@link ProjectPage#key() key}
   *    .name(com.zaldaria.cloud.descriptor.I18nProperty) // required {@link ProjectPage#name() name}
   *    .url(String) // required {@link ProjectPage#url() url}
   *    .weight(int) // required {@link ProjectPage#weight() weight}
   *    .iconUrl(String) // required {@link ProjectPage#iconUrl() iconUrl}
   *    .addCondition(Condition) // {@link ProjectPage#conditions() conditions} element
   *    .addConditions(Condition...) // {@link ProjectPage#conditions() conditions} elements
   *    .addAllConditions(Iterable&lt;Condition&gt;) // {@link ProjectPage#conditions() conditions} elements
   *    .build();
   * </pre>
   * @return A new ImmutableProjectPage builder
   */
  public static ImmutableProjectPage.KeyBuildStage builder() {
    return new ImmutableProjectPage.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableProjectPage ImmutableProjectPage}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ProjectPage", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements ImmutableProjectPage.KeyBuildStage, ImmutableProjectPage.NameBuildStage, ImmutableProjectPage.UrlBuildStage, ImmutableProjectPage.WeightBuildStage, ImmutableProjectPage.IconUrlBuildStage, ImmutableProjectPage.BuildFinal {
    private static final long INIT_BIT_KEY = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_URL = 0x4L;
    private static final long INIT_BIT_WEIGHT = 0x8L;
    private static final long INIT_BIT_ICON_URL = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable String key;
    private @Nullable I18nProperty name;
    private @Nullable String url;
    private int weight;
    private @Nullable String iconUrl;
    private final ImmutableList.Builder<Condition> conditions = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Page key.
     * Set the value of the {@link ProjectPage#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableProjectPage.Builder key(String key) {
      checkNotIsSet(keyIsSet(), "key");
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link ProjectPage#name() name} attribute.
     * <p><em>This convenience setter will create a new {@link ImmutableI18nProperty ImmutableI18nProperty} instance.</em> A
     * builder for I18nProperty can be obtained using {@link ImmutableI18nProperty#builder()}.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableProjectPage.Builder name(String name) {
      return name(ImmutableI18nProperty.of(name));
    }

    /**
     * I18n property for page name.
     * Set the value of the {@link ProjectPage#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableProjectPage.Builder name(I18nProperty name) {
      checkNotIsSet(nameIsSet(), "name");
      this.name = ImmutableI18nProperty.copyOf(name);
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Page URL.
     * Set the value of the {@link ProjectPage#url() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableProjectPage.Builder url(String url) {
      checkNotIsSet(urlIsSet(), "url");
      this.url = Objects.requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Page weight.
     * Set the value of the {@link ProjectPage#weight() weight} attribute.
     * @param weight The value for weight 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableProjectPage.Builder weight(int weight) {
      checkNotIsSet(weightIsSet(), "weight");
      this.weight = weight;
      initBits &= ~INIT_BIT_WEIGHT;
      return this;
    }

    /**
     * Icon URL for the page.
     * Set the value of the {@link ProjectPage#iconUrl() iconUrl} attribute.
     * @param iconUrl The value for iconUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableProjectPage.Builder iconUrl(String iconUrl) {
      checkNotIsSet(iconUrlIsSet(), "iconUrl");
      this.iconUrl = Objects.requireNonNull(iconUrl, "iconUrl");
      initBits &= ~INIT_BIT_ICON_URL;
      return this;
    }

    /**
     * Adds one element to {@link ProjectPage#conditions() conditions} list.
     * @param element A conditions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableProjectPage.Builder addCondition(Condition element) {
      conditions.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ProjectPage#conditions() conditions} list.
     * @param elements An array of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableProjectPage.Builder addConditions(Condition... elements) {
      conditions.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link ProjectPage#conditions() conditions} list.
     * @param elements An iterable of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableProjectPage.Builder addAllConditions(Iterable<? extends Condition> elements) {
      conditions.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableProjectPage ImmutableProjectPage}.
     * @return An immutable instance of ProjectPage
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableProjectPage build() {
      checkRequiredAttributes();
      return new ImmutableProjectPage(key, ImmutableI18nProperty.copyOf(name), url, weight, iconUrl, conditions.build());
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

    private boolean weightIsSet() {
      return (initBits & INIT_BIT_WEIGHT) == 0;
    }

    private boolean iconUrlIsSet() {
      return (initBits & INIT_BIT_ICON_URL) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ProjectPage is strict, attribute is already set: ".concat(name));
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
      if (!weightIsSet()) attributes.add("weight");
      if (!iconUrlIsSet()) attributes.add("iconUrl");
      return "Cannot build ProjectPage, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Prefab builder stages.
   */
  @Generated(from = "ProjectPage", generator = "Immutables")
  public interface KeyBuildStage {

    /**
     * Page key.
     * Set the value of the {@link ProjectPage#key() key} attribute.
     *
     * @param key The value for key
     * @return {@code this} builder for use in a chained invocation
     */
    NameBuildStage key(String key);

  }
  /**
   * Prefab builder stages.
   */
  @Generated(from = "ProjectPage", generator = "Immutables")
  public interface NameBuildStage {

    /**
     * I18n property for page name.
     * Set the value of the {@link ProjectPage#name() name} attribute.
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    UrlBuildStage name(I18nProperty name);

  }
  /**
   * Prefab builder stages.
   */
  @Generated(from = "ProjectPage", generator = "Immutables")
  public interface UrlBuildStage {

    /**
     * Page URL.
     * Set the value of the {@link ProjectPage#url() url} attribute.
     *
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    WeightBuildStage url(String url);

  }
  /**
   * Prefab builder stages.
   */
  @Generated(from = "ProjectPage", generator = "Immutables")
  public interface WeightBuildStage {

    /**
     * Page weight.
     * Set the value of the {@link ProjectPage#weight() weight} attribute.
     *
     * @param weight The value for weight
     * @return {@code this} builder for use in a chained invocation
     */
    IconUrlBuildStage weight(int weight);

  }
  /**
   * Prefab builder stages.
   */
  @Generated(from = "ProjectPage", generator = "Immutables")
  public interface IconUrlBuildStage {

    /**
     * Icon URL for the page.
     * Set the value of the {@link ProjectPage#iconUrl() iconUrl} attribute.
     *
     * @param iconUrl The value for iconUrl
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal iconUrl(String iconUrl);

  }
  /**
   * Prefab builder stages.
   */
  @Generated(from = "ProjectPage", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Adds one element to {@link ProjectPage#conditions() conditions} list.
     * @param element A conditions element
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addCondition(Condition element);

    /**
     * Adds elements to {@link ProjectPage#conditions() conditions} list.
     * @param elements An array of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addConditions(Condition... elements);


    /**
     * Adds elements to {@link ProjectPage#conditions() conditions} list.
     * @param elements An iterable of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addAllConditions(Iterable<? extends Condition> elements);

    /**
     * Builds a new {@link ImmutableProjectPage ImmutableProjectPage}.
     * @return An immutable instance of ProjectPage
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableProjectPage build();
  }
}
