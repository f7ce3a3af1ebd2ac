package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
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

@CheckReturnValue
@Generated(from = "JiraIssue", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableJiraIssue implements JiraIssue {
  private final @Nullable String expand;
  private final URI self;
  private final String id;
  private final String key;
  private final @Nullable IssueFields fields;

  private ImmutableJiraIssue(
      @Nullable String expand,
      URI self,
      String id,
      String key,
      @Nullable IssueFields fields) {
    this.expand = expand;
    this.self = self;
    this.id = id;
    this.key = key;
    this.fields = fields;
  }

  /**
   * @return The value of the {@code expand} attribute
   */
  @JsonProperty("expand")
  @Override
  public Optional<String> expand() {
    return Optional.ofNullable(expand);
  }

  /**
   * @return The value of the {@code self} attribute
   */
  @JsonProperty("self")
  @Override
  public URI self() {
    return self;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public String id() {
    return id;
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
   * @return The value of the {@code fields} attribute
   */
  @JsonProperty("fields")
  @Override
  public Optional<IssueFields> fields() {
    return Optional.ofNullable(fields);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssue#expand() expand} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expand
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssue withExpand(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "expand");
    if (Objects.equals(this.expand, newValue)) return this;
    return new ImmutableJiraIssue(newValue, this.self, this.id, this.key, this.fields);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link JiraIssue#expand() expand} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for expand
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraIssue withExpand(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.expand, value)) return this;
    return new ImmutableJiraIssue(value, this.self, this.id, this.key, this.fields);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssue#self() self} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssue withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableJiraIssue(this.expand, newValue, this.id, this.key, this.fields);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssue#id() id} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssue withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableJiraIssue(this.expand, this.self, newValue, this.key, this.fields);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraIssue#key() key} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraIssue withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableJiraIssue(this.expand, this.self, this.id, newValue, this.fields);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link JiraIssue#fields() fields} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for fields
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraIssue withFields(IssueFields value) {
    @Nullable IssueFields newValue = Objects.requireNonNull(value, "fields");
    if (this.fields == newValue) return this;
    return new ImmutableJiraIssue(this.expand, this.self, this.id, this.key, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link JiraIssue#fields() fields} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for fields
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraIssue withFields(Optional<? extends IssueFields> optional) {
    @Nullable IssueFields value = optional.orElse(null);
    if (this.fields == value) return this;
    return new ImmutableJiraIssue(this.expand, this.self, this.id, this.key, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraIssue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraIssue
        && equalTo((ImmutableJiraIssue) another);
  }

  private boolean equalTo(ImmutableJiraIssue another) {
    return Objects.equals(expand, another.expand)
        && self.equals(another.self)
        && id.equals(another.id)
        && key.equals(another.key)
        && Objects.equals(fields, another.fields);
  }

  /**
   * Computes a hash code from attributes: {@code expand}, {@code self}, {@code id}, {@code key}, {@code fields}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(expand);
    h += (h << 5) + self.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + Objects.hashCode(fields);
    return h;
  }

  /**
   * Prints the immutable value {@code JiraIssue} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraIssue")
        .omitNullValues()
        .add("expand", expand)
        .add("self", self)
        .add("id", id)
        .add("key", key)
        .add("fields", fields)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link JiraIssue} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraIssue instance
   */
  public static ImmutableJiraIssue copyOf(JiraIssue instance) {
    if (instance instanceof ImmutableJiraIssue) {
      return (ImmutableJiraIssue) instance;
    }
    return ImmutableJiraIssue.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraIssue ImmutableJiraIssue}.
   * <pre>
   * ImmutableJiraIssue.builder()
   *    .expand(String | Optional[String]) // optional {@link JiraIssue#expand() expand}
   *    .self(java.net.URI) // required {@link JiraIssue#self() self}
   *    .id(String) // required {@link JiraIssue#id() id}
   *    .key(String) // required {@link JiraIssue#key() key}
   *    .fields(com.zaldaria.cloud.jira.IssueFields | Optional[com.zaldaria.cloud.jira.IssueFields]) // optional {@link JiraIssue#fields() fields}
   *    .build();
   * </pre>
   * @return A new ImmutableJiraIssue builder
   */
  public static ImmutableJiraIssue.Builder builder() {
    return new ImmutableJiraIssue.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraIssue ImmutableJiraIssue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "JiraIssue", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_ID = 0x2L;
    private static final long INIT_BIT_KEY = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String expand;
    private @Nullable URI self;
    private @Nullable String id;
    private @Nullable String key;
    private @Nullable IssueFields fields;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code JiraIssue} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableJiraIssue.Builder from(JiraIssue instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExpandableEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableJiraIssue.Builder from(ExpandableEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof JiraIssue) {
        JiraIssue instance = (JiraIssue) object;
        self(instance.self());
        id(instance.id());
        Optional<IssueFields> fieldsOptional = instance.fields();
        if (fieldsOptional.isPresent()) {
          fields(fieldsOptional);
        }
        key(instance.key());
      }
      if (object instanceof ExpandableEntity) {
        ExpandableEntity instance = (ExpandableEntity) object;
        Optional<String> expandOptional = instance.expand();
        if (expandOptional.isPresent()) {
          expand(expandOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link JiraIssue#expand() expand} attribute.
     * @param expand The value for expand
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableJiraIssue.Builder expand(String expand) {
      this.expand = Objects.requireNonNull(expand, "expand");
      return this;
    }

    /**
     * Initializes the optional value {@link JiraIssue#expand() expand} to expand.
     * @param expand The value for expand
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("expand")
    @CanIgnoreReturnValue 
    public final ImmutableJiraIssue.Builder expand(Optional<String> expand) {
      this.expand = expand.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link JiraIssue#self() self} attribute.
     * @param self The value for self 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("self")
    @CanIgnoreReturnValue 
    public final ImmutableJiraIssue.Builder self(URI self) {
      this.self = Objects.requireNonNull(self, "self");
      initBits &= ~INIT_BIT_SELF;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraIssue#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final ImmutableJiraIssue.Builder id(String id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraIssue#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("key")
    @CanIgnoreReturnValue 
    public final ImmutableJiraIssue.Builder key(String key) {
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the optional value {@link JiraIssue#fields() fields} to fields.
     * @param fields The value for fields
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableJiraIssue.Builder fields(IssueFields fields) {
      this.fields = Objects.requireNonNull(fields, "fields");
      return this;
    }

    /**
     * Initializes the optional value {@link JiraIssue#fields() fields} to fields.
     * @param fields The value for fields
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("fields")
    @CanIgnoreReturnValue 
    public final ImmutableJiraIssue.Builder fields(Optional<? extends IssueFields> fields) {
      this.fields = fields.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraIssue ImmutableJiraIssue}.
     * @return An immutable instance of JiraIssue
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableJiraIssue build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableJiraIssue(expand, self, id, key, fields);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      return "Cannot build JiraIssue, some of required attributes are not set " + attributes;
    }
  }
}
