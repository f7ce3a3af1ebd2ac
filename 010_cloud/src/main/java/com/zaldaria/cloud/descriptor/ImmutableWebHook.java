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

@Generated(from = "WebHook", generator = "Immutables")
@SuppressWarnings({"all", "deprecation"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableWebHook implements WebHook {
  private final String event;
  private final String url;
  private final @Nullable Boolean excludeBody;
  private final @Nullable String filter;
  private final ImmutableList<String> propertyKeys;

  private ImmutableWebHook(
      String event,
      String url,
      @Nullable Boolean excludeBody,
      @Nullable String filter,
      ImmutableList<String> propertyKeys) {
    this.event = event;
    this.url = url;
    this.excludeBody = excludeBody;
    this.filter = filter;
    this.propertyKeys = propertyKeys;
  }

  /**
   * The web hook event.
   * @return A string
   */
  @JsonProperty("event")
  @Override
  public String event() {
    return event;
  }

  /**
   * The URL to call when the web hook is fired.
   * @return A string
   */
  @JsonProperty("url")
  @Override
  public String url() {
    return url;
  }

  /**
   * Excludes the body of the request from the web hook if {@code TRUE}.
   * @return An Optional containing the value if defined
   */
  @JsonProperty("excludeBody")
  @Override
  public Optional<Boolean> excludeBody() {
    return Optional.ofNullable(excludeBody);
  }

  /**
   * A filtering rule for the web hook.
   * @return An Optional containing the value if defined
   */
  @JsonProperty("filter")
  @Override
  public Optional<String> filter() {
    return Optional.ofNullable(filter);
  }

  /**
   * Specifies the fields that are returned on a web hook.
   * @return An immutable list
   */
  @JsonProperty("propertyKeys")
  @Override
  public ImmutableList<String> propertyKeys() {
    return propertyKeys;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebHook#event() event} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for event
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebHook withEvent(String value) {
    String newValue = Objects.requireNonNull(value, "event");
    if (this.event.equals(newValue)) return this;
    return new ImmutableWebHook(newValue, this.url, this.excludeBody, this.filter, this.propertyKeys);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebHook#url() url} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebHook withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (this.url.equals(newValue)) return this;
    return new ImmutableWebHook(this.event, newValue, this.excludeBody, this.filter, this.propertyKeys);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link WebHook#excludeBody() excludeBody} attribute.
   * @param value The value for excludeBody
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebHook withExcludeBody(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.excludeBody, newValue)) return this;
    return new ImmutableWebHook(this.event, this.url, newValue, this.filter, this.propertyKeys);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link WebHook#excludeBody() excludeBody} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for excludeBody
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebHook withExcludeBody(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.excludeBody, value)) return this;
    return new ImmutableWebHook(
        this.event,
        this.url,
        value,
        this.filter,
        this.propertyKeys);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link WebHook#filter() filter} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for filter
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebHook withFilter(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "filter");
    if (Objects.equals(this.filter, newValue)) return this;
    return new ImmutableWebHook(this.event, this.url, this.excludeBody, newValue, this.propertyKeys);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link WebHook#filter() filter} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for filter
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebHook withFilter(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.filter, value)) return this;
    return new ImmutableWebHook(
        this.event,
        this.url,
        this.excludeBody,
        value,
        this.propertyKeys);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WebHook#propertyKeys() propertyKeys}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebHook withPropertyKeys(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableWebHook(this.event, this.url, this.excludeBody, this.filter, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WebHook#propertyKeys() propertyKeys}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of propertyKeys elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebHook withPropertyKeys(Iterable<String> elements) {
    if (this.propertyKeys == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableWebHook(this.event, this.url, this.excludeBody, this.filter, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWebHook} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWebHook
        && equalTo((ImmutableWebHook) another);
  }

  private boolean equalTo(ImmutableWebHook another) {
    return event.equals(another.event)
        && url.equals(another.url)
        && Objects.equals(excludeBody, another.excludeBody)
        && Objects.equals(filter, another.filter)
        && propertyKeys.equals(another.propertyKeys);
  }

  /**
   * Computes a hash code from attributes: {@code event}, {@code url}, {@code excludeBody}, {@code filter}, {@code propertyKeys}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + event.hashCode();
    h += (h << 5) + url.hashCode();
    h += (h << 5) + Objects.hashCode(excludeBody);
    h += (h << 5) + Objects.hashCode(filter);
    h += (h << 5) + propertyKeys.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code WebHook} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WebHook")
        .omitNullValues()
        .add("event", event)
        .add("url", url)
        .add("excludeBody", excludeBody)
        .add("filter", filter)
        .add("propertyKeys", propertyKeys)
        .toString();
  }

  @Generated(from = "WebHook", generator = "Immutables")
  @ParametersAreNonnullByDefault
  @javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
  @Deprecated
  @SuppressWarnings("Immutable")
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements WebHook {
    @Nullable String event;
    @Nullable String url;
    @Nullable Optional<Boolean> excludeBody = Optional.empty();
    boolean excludeBodyIsSet;
    @Nullable Optional<String> filter = Optional.empty();
    boolean filterIsSet;
    @Nullable List<String> propertyKeys = ImmutableList.of();
    @JsonProperty("event")
    public void setEvent(String event) {
      this.event = event;
    }
    @JsonProperty("url")
    public void setUrl(String url) {
      this.url = url;
    }
    @JsonProperty("excludeBody")
    public void setExcludeBody(Optional<Boolean> excludeBody) {
      this.excludeBody = excludeBody;
      this.excludeBodyIsSet = true;
    }
    @JsonProperty("filter")
    public void setFilter(Optional<String> filter) {
      this.filter = filter;
      this.filterIsSet = true;
    }
    @JsonProperty("propertyKeys")
    public void setPropertyKeys(List<String> propertyKeys) {
      this.propertyKeys = propertyKeys;
    }
    @Override
    public String event() { throw new UnsupportedOperationException(); }
    @Override
    public String url() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> excludeBody() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> filter() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> propertyKeys() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableWebHook fromJson(Json json) {
    Builder builder = (Builder) ImmutableWebHook.builder();
    if (json.event != null) {
      builder.event(json.event);
    }
    if (json.url != null) {
      builder.url(json.url);
    }
    if (json.excludeBodyIsSet) {
      builder.excludeBody(json.excludeBody);
    }
    if (json.filterIsSet) {
      builder.filter(json.filter);
    }
    if (json.propertyKeys != null) {
      builder.addAllPropertyKeys(json.propertyKeys);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link WebHook} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WebHook instance
   */
  public static ImmutableWebHook copyOf(WebHook instance) {
    if (instance instanceof ImmutableWebHook) {
      return (ImmutableWebHook) instance;
    }
    return ImmutableWebHook.builder()
        .event(instance.event())
        .url(instance.url())
        .excludeBody(instance.excludeBody())
        .filter(instance.filter())
        .addAllPropertyKeys(instance.propertyKeys())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWebHook ImmutableWebHook}.
   * <pre>
   * ImmutableWebHook.builder()
   *    .event(String) // required {@link WebHook#event() event}
   *    .url(String) // required {@link WebHook#url() url}
   *    .excludeBody(Boolean) // optional {@link WebHook#excludeBody() excludeBody}
   *    .filter(String) // optional {@link WebHook#filter() filter}
   *    .addPropertyKeys|addAllPropertyKeys(String) // {@link WebHook#propertyKeys() propertyKeys} elements
   *    .build();
   * </pre>
   * @return A new ImmutableWebHook builder
   */
  public static EventBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableWebHook ImmutableWebHook}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "WebHook", generator = "Immutables")
  @SuppressWarnings({"all", "deprecation"})
  @ParametersAreNonnullByDefault
  @javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
  @NotThreadSafe
  public static final class Builder implements EventBuildStage, UrlBuildStage, BuildFinal {
    private static final long INIT_BIT_EVENT = 0x1L;
    private static final long INIT_BIT_URL = 0x2L;
    private static final long OPT_BIT_EXCLUDE_BODY = 0x1L;
    private static final long OPT_BIT_FILTER = 0x2L;
    private long initBits = 0x3L;
    private long optBits;

    private @Nullable String event;
    private @Nullable String url;
    private @Nullable Boolean excludeBody;
    private @Nullable String filter;
    private final ImmutableList.Builder<String> propertyKeys = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link WebHook#event() event} attribute.
     * @param event The value for event 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder event(String event) {
      checkNotIsSet(eventIsSet(), "event");
      this.event = Objects.requireNonNull(event, "event");
      initBits &= ~INIT_BIT_EVENT;
      return this;
    }

    /**
     * Initializes the value for the {@link WebHook#url() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder url(String url) {
      checkNotIsSet(urlIsSet(), "url");
      this.url = Objects.requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Initializes the optional value {@link WebHook#excludeBody() excludeBody} to excludeBody.
     * @param excludeBody The value for excludeBody
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder excludeBody(boolean excludeBody) {
      checkNotIsSet(excludeBodyIsSet(), "excludeBody");
      this.excludeBody = excludeBody;
      optBits |= OPT_BIT_EXCLUDE_BODY;
      return this;
    }

    /**
     * Initializes the optional value {@link WebHook#excludeBody() excludeBody} to excludeBody.
     * @param excludeBody The value for excludeBody
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder excludeBody(Optional<Boolean> excludeBody) {
      checkNotIsSet(excludeBodyIsSet(), "excludeBody");
      this.excludeBody = excludeBody.orElse(null);
      optBits |= OPT_BIT_EXCLUDE_BODY;
      return this;
    }

    /**
     * Initializes the optional value {@link WebHook#filter() filter} to filter.
     * @param filter The value for filter
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder filter(String filter) {
      checkNotIsSet(filterIsSet(), "filter");
      this.filter = Objects.requireNonNull(filter, "filter");
      optBits |= OPT_BIT_FILTER;
      return this;
    }

    /**
     * Initializes the optional value {@link WebHook#filter() filter} to filter.
     * @param filter The value for filter
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder filter(Optional<String> filter) {
      checkNotIsSet(filterIsSet(), "filter");
      this.filter = filter.orElse(null);
      optBits |= OPT_BIT_FILTER;
      return this;
    }

    /**
     * Adds one element to {@link WebHook#propertyKeys() propertyKeys} list.
     * @param element A propertyKeys element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addPropertyKey(String element) {
      this.propertyKeys.add(element);
      return this;
    }

    /**
     * Adds elements to {@link WebHook#propertyKeys() propertyKeys} list.
     * @param elements An array of propertyKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addPropertyKeys(String... elements) {
      this.propertyKeys.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link WebHook#propertyKeys() propertyKeys} list.
     * @param elements An iterable of propertyKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllPropertyKeys(Iterable<String> elements) {
      this.propertyKeys.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableWebHook ImmutableWebHook}.
     * @return An immutable instance of WebHook
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableWebHook build() {
      checkRequiredAttributes();
      return new ImmutableWebHook(
          event,
          url,
          excludeBody,
          filter,
          propertyKeys.build());
    }

    private boolean excludeBodyIsSet() {
      return (optBits & OPT_BIT_EXCLUDE_BODY) != 0;
    }

    private boolean filterIsSet() {
      return (optBits & OPT_BIT_FILTER) != 0;
    }

    private boolean eventIsSet() {
      return (initBits & INIT_BIT_EVENT) == 0;
    }

    private boolean urlIsSet() {
      return (initBits & INIT_BIT_URL) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of WebHook is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!eventIsSet()) attributes.add("event");
      if (!urlIsSet()) attributes.add("url");
      return "Cannot build WebHook, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Available stages for {@link ImmutableWebHook ImmutableWebHook} instantiation.
   * <p>
   * The required attributes {@code event} and {@code url} are set in that order;
   * the final stage then accepts the optional attributes and {@code build}.
   */
  @Generated(from = "WebHook", generator = "Immutables")
  public interface EventBuildStage {

    /**
     * Initializes the value for the {@link WebHook#event() event} attribute.
     * @param event The value for event
     * @return {@code this} builder for use in a chained invocation
     */
    UrlBuildStage event(String event);
  }

  @Generated(from = "WebHook", generator = "Immutables")
  public interface UrlBuildStage {

    /**
     * Initializes the value for the {@link WebHook#url() url} attribute.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal url(String url);
  }

  @Generated(from = "WebHook", generator = "Immutables")
  @SuppressWarnings({"all", "deprecation"})
  @ParametersAreNonnullByDefault
  @javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
  public interface BuildFinal {

    /**
     * Initializes the optional value {@link WebHook#excludeBody() excludeBody} to excludeBody.
     * @param excludeBody The value for excludeBody
     * @return {@code this} builder for chained invocation
     */
    BuildFinal excludeBody(boolean excludeBody);

    /**
     * Initializes the optional value {@link WebHook#excludeBody() excludeBody} to excludeBody.
     * @param excludeBody The value for excludeBody
     * @return {@code this} builder for chained invocation
     */
    BuildFinal excludeBody(Optional<Boolean> excludeBody);

    /**
     * Initializes the optional value {@link WebHook#filter() filter} to filter.
     * @param filter The value for filter
     * @return {@code this} builder for chained invocation
     */
    BuildFinal filter(String filter);

    /**
     * Initializes the optional value {@link WebHook#filter() filter} to filter.
     * @param filter The value for filter
     * @return {@code this} builder for chained invocation
     */
    BuildFinal filter(Optional<String> filter);

    /**
     * Adds one element to {@link WebHook#propertyKeys() propertyKeys} list.
     * @param element A propertyKeys element
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addPropertyKey(String element);

    /**
     * Adds elements to {@link WebHook#propertyKeys() propertyKeys} list.
     * @param elements An array of propertyKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addPropertyKeys(String... elements);

    /**
     * Adds elements to {@link WebHook#propertyKeys() propertyKeys} list.
     * @param elements An iterable of propertyKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addAllPropertyKeys(Iterable<String> elements);

    /**
     * Builds a new {@link ImmutableWebHook ImmutableWebHook}.
     * @return An immutable instance of WebHook
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableWebHook build();
  }
}
