package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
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

@Generated(from = "CustomFieldOptionRepresentation", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableCustomFieldOptionRepresentation implements CustomFieldOptionRepresentation {
  private final Long id;
  private final Long index;
  private final String name;
  private final Boolean archived;

  private ImmutableCustomFieldOptionRepresentation(Long id, Long index, String name, Boolean archived) {
    this.id = id;
    this.index = index;
    this.name = name;
    this.archived = archived;
  }

  /**
   * The identifier of the option.
   */
  @JsonProperty("id")
  @Override
  public Long id() {
    return id;
  }

  /**
   * Index determining the order of the option in the list.
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
  }

  /**
   * The name of the option.
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * Indicates if the option is archived.
   */
  @JsonProperty("archived")
  @Override
  public Boolean archived() {
    return archived;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldOptionRepresentation#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldOptionRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableCustomFieldOptionRepresentation(newValue, this.index, this.name, this.archived);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldOptionRepresentation#index() index} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldOptionRepresentation withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableCustomFieldOptionRepresentation(this.id, newValue, this.name, this.archived);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldOptionRepresentation#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldOptionRepresentation withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableCustomFieldOptionRepresentation(this.id, this.index, newValue, this.archived);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldOptionRepresentation#archived() archived} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for archived
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldOptionRepresentation withArchived(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "archived");
    if (this.archived.equals(newValue)) return this;
    return new ImmutableCustomFieldOptionRepresentation(this.id, this.index, this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCustomFieldOptionRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCustomFieldOptionRepresentation
        && equalTo((ImmutableCustomFieldOptionRepresentation) another);
  }

  private boolean equalTo(ImmutableCustomFieldOptionRepresentation another) {
    return id.equals(another.id)
        && index.equals(another.index)
        && name.equals(another.name)
        && archived.equals(another.archived);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code index}, {@code name}, {@code archived}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + archived.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CustomFieldOptionRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CustomFieldOptionRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("index", index)
        .add("name", name)
        .add("archived", archived)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "CustomFieldOptionRepresentation", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements CustomFieldOptionRepresentation {
    @Nullable Long id;
    @Nullable Long index;
    @Nullable String name;
    @Nullable Boolean archived;
    @JsonProperty("id")
    public void setId(Long id) {
      this.id = id;
    }
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("archived")
    public void setArchived(Boolean archived) {
      this.archived = archived;
    }
    @Override
    public Long id() { throw new UnsupportedOperationException(); }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Boolean archived() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCustomFieldOptionRepresentation fromJson(Json json) {
    ImmutableCustomFieldOptionRepresentation.Builder builder = ImmutableCustomFieldOptionRepresentation.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.archived != null) {
      builder.archived(json.archived);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link CustomFieldOptionRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CustomFieldOptionRepresentation instance
   */
  public static ImmutableCustomFieldOptionRepresentation copyOf(CustomFieldOptionRepresentation instance) {
    if (instance instanceof ImmutableCustomFieldOptionRepresentation) {
      return (ImmutableCustomFieldOptionRepresentation) instance;
    }
    return ImmutableCustomFieldOptionRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCustomFieldOptionRepresentation ImmutableCustomFieldOptionRepresentation}.
   * <pre>
   * ImmutableCustomFieldOptionRepresentation.builder()
   *    .id(Long) // required {@link CustomFieldOptionRepresentation#id() id}
   *    .index(Long) // required {@link CustomFieldOptionRepresentation#index() index}
   *    .name(String) // required {@link CustomFieldOptionRepresentation#name() name}
   *    .archived(Boolean) // required {@link CustomFieldOptionRepresentation#archived() archived}
   *    .build();
   * </pre>
   * @return A new ImmutableCustomFieldOptionRepresentation builder
   */
  public static ImmutableCustomFieldOptionRepresentation.Builder builder() {
    return new ImmutableCustomFieldOptionRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCustomFieldOptionRepresentation ImmutableCustomFieldOptionRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CustomFieldOptionRepresentation", generator = "Immutables")
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  @NotThreadSafe
  @SuppressWarnings("RedundantSetter")
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_INDEX = 0x2L;
    private static final long INIT_BIT_NAME = 0x4L;
    private static final long INIT_BIT_ARCHIVED = 0x8L;
    private long initBits = 0xfL;

    private @Nullable Long id;
    private @Nullable Long index;
    private @Nullable String name;
    private @Nullable Boolean archived;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.model.tm4j.CustomFieldOptionRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final  Builder from(CustomFieldOptionRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      index(instance.index());
      name(instance.name());
      archived(instance.archived());
      return this;
    }
    /**
     * Initializes the value for the {@link CustomFieldOptionRepresentation#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue
    public final Builder id(Long id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldOptionRepresentation#index() index} attribute.
     * @param index The value for index 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("index")
    @CanIgnoreReturnValue
    public final Builder index(Long index) {
      this.index = Objects.requireNonNull(index, "index");
      initBits &= ~INIT_BIT_INDEX;
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldOptionRepresentation#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @CanIgnoreReturnValue
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldOptionRepresentation#archived() archived} attribute.
     * @param archived The value for archived 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("archived")
    @CanIgnoreReturnValue
    public final Builder archived(Boolean archived) {
      this.archived = Objects.requireNonNull(archived, "archived");
      initBits &= ~INIT_BIT_ARCHIVED;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCustomFieldOptionRepresentation ImmutableCustomFieldOptionRepresentation}.
     * @return An immutable instance of CustomFieldOptionRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCustomFieldOptionRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCustomFieldOptionRepresentation(id, index, name, archived);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ARCHIVED) != 0) attributes.add("archived");
      return "Cannot build CustomFieldOptionRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
