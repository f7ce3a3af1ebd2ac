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
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "JiraDashboardItem", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableJiraDashboardItem
    implements JiraDashboardItem {
  private final String key;
  private final ImmutableI18nProperty description;
  private final ImmutableI18nProperty name;
  private final String thumbnailUrl;
  private final String url;
  private final @Nullable Boolean configurable;
  private final ImmutableList<Condition> conditions;

  private ImmutableJiraDashboardItem(
      String key,
      ImmutableI18nProperty description,
      ImmutableI18nProperty name,
      String thumbnailUrl,
      String url,
      @Nullable Boolean configurable,
      ImmutableList<Condition> conditions) {
    this.key = key;
    this.description = description;
    this.name = name;
    this.thumbnailUrl = thumbnailUrl;
    this.url = url;
    this.configurable = configurable;
    this.conditions = conditions;
  }

  /**
   * The module's complete module key.
   * @return The value of the {@code key} attribute
   */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  /**
   * A description of the dashboard item.
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public ImmutableI18nProperty description() {
    return description;
  }

  /**
   * A name for the dashboard item.
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public ImmutableI18nProperty name() {
    return name;
  }

  /**
   * The URL of the dashboard item's thumbnail.
   * @return The value of the {@code thumbnailUrl} attribute
   */
  @JsonProperty("thumbnailUrl")
  @Override
  public String thumbnailUrl() {
    return thumbnailUrl;
  }

  /**
   * The URL of the module.
   * @return The value of the {@code url} attribute
   */
  @JsonProperty("url")
  @Override
  public String url() {
    return url;
  }

  /**
   * A flag which indicates if the dashboard item is configurable.
   * @return The value of the {@code configurable} attribute
   */
  @JsonProperty("configurable")
  @Override
  public Optional<Boolean> configurable() {
    return Optional.ofNullable(configurable);
  }

  @JsonProperty("conditions")
  @Override
  public ImmutableList<Condition> conditions() {
    return conditions;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraDashboardItem#key() key} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraDashboardItem withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableJiraDashboardItem(newValue, this.description, this.name, this.thumbnailUrl, this.url, this.configurable, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraDashboardItem#description() description} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraDashboardItem withDescription(I18nProperty value) {
    if (this.description == value) return this;
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableJiraDashboardItem(this.key, newValue, this.name, this.thumbnailUrl, this.url, this.configurable, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraDashboardItem#name() name} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraDashboardItem withName(I18nProperty value) {
    if (this.name == value) return this;
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableJiraDashboardItem(this.key, this.description, newValue, this.thumbnailUrl, this.url, this.configurable, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraDashboardItem#thumbnailUrl() thumbnailUrl} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for thumbnailUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraDashboardItem withThumbnailUrl(String value) {
    String newValue = Objects.requireNonNull(value, "thumbnailUrl");
    if (this.thumbnailUrl.equals(newValue)) return this;
    return new ImmutableJiraDashboardItem(this.key, this.description, this.name, newValue, this.url, this.configurable, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraDashboardItem#url() url} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraDashboardItem withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (this.url.equals(newValue)) return this;
    return new ImmutableJiraDashboardItem(this.key, this.description, this.name, this.thumbnailUrl, newValue, this.configurable, this.conditions);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link JiraDashboardItem#configurable() configurable} attribute.
   * @param value The value for configurable
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraDashboardItem withConfigurable(boolean value) {
    Boolean newValue = value;
    if (Objects.equals(this.configurable, newValue)) return this;
    return new ImmutableJiraDashboardItem(this.key, this.description, this.name, this.thumbnailUrl, this.url, newValue, this.conditions);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link JiraDashboardItem#configurable() configurable} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for configurable
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraDashboardItem withConfigurable(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.configurable, value)) return this;
    return new ImmutableJiraDashboardItem(this.key, this.description, this.name, this.thumbnailUrl, this.url, value, this.conditions);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraDashboardItem#conditions() conditions}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraDashboardItem withConditions(Condition... elements) {
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraDashboardItem(this.key, this.description, this.name, this.thumbnailUrl, this.url, this.configurable, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraDashboardItem#conditions() conditions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of conditions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraDashboardItem withConditions(Iterable<? extends Condition> elements) {
    if (this.conditions == elements) return this;
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraDashboardItem(this.key, this.description, this.name, this.thumbnailUrl, this.url, this.configurable, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraDashboardItem} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraDashboardItem
        && equalTo((ImmutableJiraDashboardItem) another);
  }

  private boolean equalTo(ImmutableJiraDashboardItem another) {
    return key.equals(another.key)
        && description.equals(another.description)
        && name.equals(another.name)
        && thumbnailUrl.equals(another.thumbnailUrl)
        && url.equals(another.url)
        && Objects.equals(configurable, another.configurable)
        && conditions.equals(another.conditions);
  }

  /**
   * Computes a hash code from attributes: {@code key}, {@code description}, {@code name}, {@code thumbnailUrl}, {@code url}, {@code configurable}, {@code conditions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + key.hashCode();
    h += (h << 5) + description.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + thumbnailUrl.hashCode();
    h += (h << 5) + url.hashCode();
    h += (h << 5) + Objects.hashCode(configurable);
    h += (h << 5) + conditions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JiraDashboardItem} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraDashboardItem")
        .omitNullValues()
        .add("key", key)
        .add("description", description)
        .add("name", name)
        .add("thumbnailUrl", thumbnailUrl)
        .add("url", url)
        .add("configurable", configurable)
        .add("conditions", conditions)
        .toString();
  }

  /**
   * Mutable holder used only by Jackson to read a {@code JiraDashboardItem} from JSON.
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "JiraDashboardItem", generator = "Immutables")
  static final class Json
      implements JiraDashboardItem {

    @Nullable String key;
    @Nullable I18nProperty description;
    @Nullable I18nProperty name;
    @Nullable String thumbnailUrl;
    @Nullable String url;
    @Nullable Optional<Boolean> configurable = Optional.empty();
    boolean configurableIsSet;
    @Nullable List<Condition> conditions = ImmutableList.of();

    @JsonProperty("key")
    public void setKey(String key) {
      this.key = key;
    }

    @JsonProperty("description")
    public void setDescription(I18nProperty description) {
      this.description = description;
    }

    @JsonProperty("name")
    public void setName(I18nProperty name) {
      this.name = name;
    }

    @JsonProperty("thumbnailUrl")
    public void setThumbnailUrl(String thumbnailUrl) {
      this.thumbnailUrl = thumbnailUrl;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
      this.url = url;
    }

    @JsonProperty("configurable")
    public void setConfigurable(Optional<Boolean> configurable) {
      this.configurable = configurable;
      this.configurableIsSet = true;
    }

    @JsonProperty("conditions")
    public void setConditions(List<Condition> conditions) {
      this.conditions = conditions;
    }

    @Override
    public String key() { throw new UnsupportedOperationException(); }

    @Override
    public I18nProperty description() { throw new UnsupportedOperationException(); }

    @Override
    public I18nProperty name() { throw new UnsupportedOperationException(); }

    @Override
    public String thumbnailUrl() { throw new UnsupportedOperationException(); }

    @Override
    public String url() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Boolean> configurable() { throw new UnsupportedOperationException(); }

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
  static ImmutableJiraDashboardItem fromJson(Json json) {
    Builder builder = (Builder) ImmutableJiraDashboardItem.builder();
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.description != null) {
      builder.description(json.description);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.thumbnailUrl != null) {
      builder.thumbnailUrl(json.thumbnailUrl);
    }
    if (json.url != null) {
      builder.url(json.url);
    }
    if (json.configurableIsSet) {
      builder.configurable(json.configurable);
    }
    if (json.conditions != null) {
      builder.addAllConditions(json.conditions);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link JiraDashboardItem} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraDashboardItem instance
   */
  public static ImmutableJiraDashboardItem copyOf(JiraDashboardItem instance) {
    if (instance instanceof ImmutableJiraDashboardItem) {
      return (ImmutableJiraDashboardItem) instance;
    }
    return ImmutableJiraDashboardItem.builder()
        .key(instance.key())
        .description(instance.description())
        .name(instance.name())
        .thumbnailUrl(instance.thumbnailUrl())
        .url(instance.url())
        .configurable(instance.configurable())
        .addAllConditions(instance.conditions())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraDashboardItem ImmutableJiraDashboardItem}.
   * <pre>
   * ImmutableJiraDashboardItem.builder()
   *    .key(String) // required {@link JiraDashboardItem#key() key}
   *    .description(I18nProperty) // required {@link JiraDashboardItem#description() description}
   *    .name(I18nProperty) // required {@link JiraDashboardItem#name() name}
   *    .thumbnailUrl(String) // required {@link JiraDashboardItem#thumbnailUrl() thumbnailUrl}
   *    .url(String) // required {@link JiraDashboardItem#url() url}
   *    .configurable(boolean) // optional {@link JiraDashboardItem#configurable() configurable}
   *    .addCondition|addAllConditions(com.zaldaria.cloud.descriptor.Condition) // {@link JiraDashboardItem#conditions() conditions} elements
   *    .build();
   * </pre>
   * @return A new ImmutableJiraDashboardItem builder
   */
  public static KeyBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraDashboardItem ImmutableJiraDashboardItem}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JiraDashboardItem", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements KeyBuildStage, DescriptionBuildStage, NameBuildStage, ThumbnailUrlBuildStage, UrlBuildStage, BuildFinal {
    private static final long INIT_BIT_KEY = 0x1L;
    private static final long INIT_BIT_DESCRIPTION = 0x2L;
    private static final long INIT_BIT_NAME = 0x4L;
    private static final long INIT_BIT_THUMBNAIL_URL = 0x8L;
    private static final long INIT_BIT_URL = 0x10L;
    private static final long OPT_BIT_CONFIGURABLE = 0x1L;
    private long initBits = 0x1fL;
    private long optBits;

    private @Nullable String key;
    private @Nullable I18nProperty description;
    private @Nullable I18nProperty name;
    private @Nullable String thumbnailUrl;
    private @Nullable String url;
    private @Nullable Boolean configurable;
    private final ImmutableList.Builder<Condition> conditions = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link JiraDashboardItem#key() key} attribute.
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
     * Initializes the value for the {@link JiraDashboardItem#description() description} attribute.
     * @param description The value for description 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      return description(ImmutableI18nProperty.of(description));
    }

    /**
     * Initializes the value for the {@link JiraDashboardItem#description() description} attribute.
     * @param description The value for description 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder description(I18nProperty description) {
      checkNotIsSet(descriptionIsSet(), "description");
      this.description = ImmutableI18nProperty.copyOf(description);
      initBits &= ~INIT_BIT_DESCRIPTION;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraDashboardItem#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder name(String name) {
      return name(ImmutableI18nProperty.of(name));
    }

    /**
     * Initializes the value for the {@link JiraDashboardItem#name() name} attribute.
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
     * Initializes the value for the {@link JiraDashboardItem#thumbnailUrl() thumbnailUrl} attribute.
     * @param thumbnailUrl The value for thumbnailUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder thumbnailUrl(String thumbnailUrl) {
      checkNotIsSet(thumbnailUrlIsSet(), "thumbnailUrl");
      this.thumbnailUrl = Objects.requireNonNull(thumbnailUrl, "thumbnailUrl");
      initBits &= ~INIT_BIT_THUMBNAIL_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraDashboardItem#url() url} attribute.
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
     * Initializes the optional value {@link JiraDashboardItem#configurable() configurable} to configurable.
     * @param configurable The value for configurable
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder configurable(boolean configurable) {
      checkNotIsSet(configurableIsSet(), "configurable");
      this.configurable = configurable;
      optBits |= OPT_BIT_CONFIGURABLE;
      return this;
    }

    /**
     * Initializes the optional value {@link JiraDashboardItem#configurable() configurable} to configurable.
     * @param configurable The value for configurable
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder configurable(Optional<Boolean> configurable) {
      checkNotIsSet(configurableIsSet(), "configurable");
      this.configurable = configurable.orElse(null);
      optBits |= OPT_BIT_CONFIGURABLE;
      return this;
    }

    /**
     * Adds one element to {@link JiraDashboardItem#conditions() conditions} list.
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
     * Adds elements to {@link JiraDashboardItem#conditions() conditions} list.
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
     * Adds elements to {@link JiraDashboardItem#conditions() conditions} list.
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
     * Builds a new {@link ImmutableJiraDashboardItem ImmutableJiraDashboardItem}.
     * @return An immutable instance of JiraDashboardItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableJiraDashboardItem build() {
      checkRequiredAttributes();
      return new ImmutableJiraDashboardItem(key, ImmutableI18nProperty.copyOf(description), ImmutableI18nProperty.copyOf(name), thumbnailUrl, url, configurable, conditions.build());
    }

    private boolean configurableIsSet() {
      return (optBits & OPT_BIT_CONFIGURABLE) != 0;
    }

    private boolean keyIsSet() {
      return (initBits & INIT_BIT_KEY) == 0;
    }

    private boolean descriptionIsSet() {
      return (initBits & INIT_BIT_DESCRIPTION) == 0;
    }

    private boolean nameIsSet() {
      return (initBits & INIT_BIT_NAME) == 0;
    }

    private boolean thumbnailUrlIsSet() {
      return (initBits & INIT_BIT_THUMBNAIL_URL) == 0;
    }

    private boolean urlIsSet() {
      return (initBits & INIT_BIT_URL) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JiraDashboardItem is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!keyIsSet()) attributes.add("key");
      if (!descriptionIsSet()) attributes.add("description");
      if (!nameIsSet()) attributes.add("name");
      if (!thumbnailUrlIsSet()) attributes.add("thumbnailUrl");
      if (!urlIsSet()) attributes.add("url");
      return "Cannot build JiraDashboardItem, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "JiraDashboardItem", generator = "Immutables")
  public interface UrlBuildStage {
    /**
     * Initializes the value for the {@link com.zaldaria.cloud.descriptor.JiraDashboardItem#url() url} attribute.
     * @param url The value for url 
     */
    BuildFinal url(String url);
  }

  @Generated(from = "JiraDashboardItem", generator = "Immutables")
  public interface ThumbnailUrlBuildStage {
    /**
     * Initializes the value for the {@link com.zaldaria.cloud.descriptor.JiraDashboardItem#thumbnailUrl() thumbnailUrl} attribute.
     * @param thumbnailUrl The value for thumbnailUrl 
     */
    UrlBuildStage thumbnailUrl(String thumbnailUrl);
  }

  @Generated(from = "JiraDashboardItem", generator = "Immutables")
  public interface NameBuildStage {
    /**
     * Initializes the value for the {@link com.zaldaria.cloud.descriptor.JiraDashboardItem#name() name} attribute.
     * @param name The value for name 
     */
    ThumbnailUrlBuildStage name(I18nProperty name);
  }

  @Generated(from = "JiraDashboardItem", generator = "Immutables")
  public interface DescriptionBuildStage {
    /**
     * Initializes the value for the {@link com.zaldaria.cloud.descriptor.JiraDashboardItem#description() description} attribute.
     * @param description The value for description 
     */
    NameBuildStage description(I18nProperty description);
  }

  @Generated(from = "JiraDashboardItem", generator = "Immutables")
  public interface KeyBuildStage {
    /**
     * Initializes the value for the {@link com.zaldaria.cloud.descriptor.JiraDashboardItem#key() key} attribute.
     * @param key The value for key 
     */
    DescriptionBuildStage key(String key);
  }

  @Generated(from = "JiraDashboardItem", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Initializes the optional value {@link com.zaldaria.cloud.descriptor.JiraDashboardItem#configurable() configurable} to configurable.
     * @param configurable The value for configurable
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal configurable(boolean configurable);

    /**
     * Initializes the optional value {@link com.zaldaria.cloud.descriptor.JiraDashboardItem#configurable() configurable} to configurable.
     * @param configurable The value for configurable
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal configurable(Optional<Boolean> configurable);

    /**
     * Adds one element to {@link com.zaldaria.cloud.descriptor.JiraDashboardItem#conditions() conditions} list.
     * @param element A conditions element
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addCondition(Condition element);

    /**
     * Adds elements to {@link com.zaldaria.cloud.descriptor.JiraDashboardItem#conditions() conditions} list.
     * @param elements An array of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addConditions(Condition... elements);

    /**
     * Adds elements to {@link com.zaldaria.cloud.descriptor.JiraDashboardItem#conditions() conditions} list.
     * @param elements An iterable of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addAllConditions(Iterable<? extends Condition> elements);

    /**
     * Builds a new {@link com.zaldaria.cloud.descriptor.ImmutableJiraDashboardItem ImmutableJiraDashboardItem}.
     * @return An immutable instance of JiraDashboardItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableJiraDashboardItem build();
  }
}
