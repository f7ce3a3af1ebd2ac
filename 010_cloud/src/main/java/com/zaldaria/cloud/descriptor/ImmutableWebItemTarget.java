package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "WebItemTarget", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableWebItemTarget implements WebItemTarget {
  private final WebItemTarget.Type type;
  private final ImmutableMap<String, Object> options;

  private ImmutableWebItemTarget(WebItemTarget.Type type, ImmutableMap<String, Object> options) {
    this.type = type;
    this.options = options;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public WebItemTarget.Type type() {
    return type;
  }

  /**
   * @return The value of the {@code options} attribute
   */
  @JsonProperty("options")
  @Override
  public ImmutableMap<String, Object> options() {
    return options;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WebItemTarget#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWebItemTarget withType(WebItemTarget.Type value) {
    if (this.type == value) return this;
    WebItemTarget.Type newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableWebItemTarget(newValue, this.options);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WebItemTarget#options() options} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the options map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWebItemTarget withOptions(Map<String, ? extends Object> entries) {
    if (this.options == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableWebItemTarget(this.type, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWebItemTarget} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWebItemTarget
        && equalTo((ImmutableWebItemTarget) another);
  }

  private boolean equalTo(ImmutableWebItemTarget another) {
    return type.equals(another.type)
        && options.equals(another.options);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code options}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + options.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code WebItemTarget} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WebItemTarget")
        .omitNullValues()
        .add("type", type)
        .add("options", options)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "WebItemTarget", generator = "Immutables")
  static final class Json implements WebItemTarget {
    @Nullable WebItemTarget.Type type;
    @Nullable Map<String, Object> options = ImmutableMap.of();
    @JsonProperty("type")
    public void setType(WebItemTarget.Type type) {
      this.type = type;
    }
    @JsonProperty("options")
    public void setOptions(Map<String, Object> options) {
      this.options = options;
    }
    @Override
    public WebItemTarget.Type type() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Object> options() { throw new UnsupportedOperationException(); }
  }
  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type, without proxy instance
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableWebItemTarget fromJson(Json json) {
    ImmutableWebItemTarget.Builder builder = (ImmutableWebItemTarget.Builder) ImmutableWebItemTarget.builder();
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.options != null) {
      builder.putAllOptions(json.options);
    }
    return builder.build();
  }


  /**
   * Creates an immutable copy of a {@link WebItemTarget} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WebItemTarget instance
   */
  public static ImmutableWebItemTarget copyOf(WebItemTarget instance) {
    if (instance instanceof ImmutableWebItemTarget) {
      return (ImmutableWebItemTarget) instance;
    }
    return ImmutableWebItemTarget.builder()
        .type(instance.type())
        .putAllOptions(instance.options())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWebItemTarget ImmutableWebItemTarget}.
   * <pre>
   * ImmutableWebItemTarget.builder()
   *    .type(com.zaldaria.cloud.descriptor.WebItemTarget.Type) // required {@link WebItemTarget#type() type}
   *    .putOption|putAllOptions(String =&gt; Object) // {@link WebItemTarget#options() options} mappings
   *    .build();
   * </pre>
   * @return A new ImmutableWebItemTarget builder
   */
  public static TypeBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableWebItemTarget ImmutableWebItemTarget}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "WebItemTarget", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements TypeBuildStage, BuildFinal {
    private static final long INIT_BIT_TYPE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable WebItemTarget.Type type;
    private final ImmutableMap.Builder<String, Object> options = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link WebItemTarget#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder type(WebItemTarget.Type type) {
      checkNotIsSet(typeIsSet(), "type");
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Put one entry to the {@link WebItemTarget#options() options} map.
     * @param key The key in the options map
     * @param value The associated value in the options map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putOption(String key, Object value) {
      options.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link WebItemTarget#options() options} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putOption(Map.Entry<String, ? extends Object> entry) {
      options.put(entry);
      return this;
    }

    /**
     * Puts all mappings from the specified map as entries for the {@link WebItemTarget#options() options} map. Nulls are not permitted
     * @param entries The entries that will be added to the options map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllOptions(Map<String, ? extends Object> entries) {
      options.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link ImmutableWebItemTarget ImmutableWebItemTarget}.
     * @return An immutable instance of WebItemTarget
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableWebItemTarget build() {
      checkRequiredAttributes();
      return new ImmutableWebItemTarget(type, options.build());
    }

    private boolean typeIsSet() {
      return (initBits & INIT_BIT_TYPE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of WebItemTarget is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!typeIsSet()) attributes.add("type");
      return "Cannot build WebItemTarget, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "WebItemTarget", generator = "Immutables")
  public interface TypeBuildStage {

    /**
     * Initializes the value for the {@link WebItemTarget#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for chained invocation
     */
    BuildFinal type(WebItemTarget.Type type);
  }


  @Generated(from = "WebItemTarget", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Put one entry to the {@link WebItemTarget#options() options} map.
     * @param key The key in the options map
     * @param value The associated value in the options map
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal putOption(String key, Object value);

    /**
     * Put one entry to the {@link WebItemTarget#options() options} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal putOption(Map.Entry<String, ? extends Object> entry);

    /**
     * Puts all mappings from the specified map as entries for the {@link WebItemTarget#options() options} map. Nulls are not permitted
     * @param entries The entries that will be added to the options map
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal putAllOptions(Map<String, ? extends Object> entries);

    /**
     * Builds a new {@link ImmutableWebItemTarget ImmutableWebItemTarget}.
     * @return An immutable instance of WebItemTarget
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableWebItemTarget build();
  }
}
