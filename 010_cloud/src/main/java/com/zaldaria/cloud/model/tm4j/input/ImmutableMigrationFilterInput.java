package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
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
 * Represents saved filter of the Jira Issues
 */
@Generated(from = "MigrationFilterInput", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableMigrationFilterInput implements MigrationFilterInput {
  private final Long jiraProjectId;
  private final String owner;
  private final boolean isPublic;
  private final String query;
  private final String name;

  private ImmutableMigrationFilterInput(
      Long jiraProjectId, 
      String owner, 
      boolean isPublic, 
      String query, 
      String name) {
    this.jiraProjectId = jiraProjectId;
    this.owner = owner;
    this.isPublic = isPublic;
    this.query = query;
    this.name = name;
  }

  /**
   * it's a reference to jira project where the filter is saved
   */
  @JsonProperty("jiraProjectId")
  @Override
  public Long jiraProjectId() {
    return jiraProjectId;
  }

  /**
   * a reference to Jira user's id
   */
  @JsonProperty("owner")
  @Override
  public String owner() {
    return owner;
  }

  @JsonProperty("isPublic")
  @Override
  public boolean isPublic() {
    return isPublic;
  }

  /**
   * jql query that represents saved filter value Query
   */
  @JsonProperty("query")
  @Override
  public String query() {
    return query;
  }

  /**
   * it a documental reference for Jira Filter
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationFilterInput#jiraProjectId() jiraProjectId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationFilterInput withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableMigrationFilterInput(newValue, this.owner, this.isPublic, this.query, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationFilterInput#owner() owner} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for owner (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationFilterInput withOwner(String value) {
    String newValue = Objects.requireNonNull(value, "owner");
    if (this.owner.equals(newValue)) return this;
    return new ImmutableMigrationFilterInput(this.jiraProjectId, newValue, this.isPublic, this.query, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationFilterInput#isPublic() isPublic} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isPublic
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationFilterInput withIsPublic(boolean value) {
    if (this.isPublic == value) return this;
    return new ImmutableMigrationFilterInput(this.jiraProjectId, this.owner, value, this.query, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationFilterInput#query() query} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for query (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationFilterInput withQuery(String value) {
    String newValue = Objects.requireNonNull(value, "query");
    if (this.query.equals(newValue)) return this;
    return new ImmutableMigrationFilterInput(this.jiraProjectId, this.owner, this.isPublic, newValue, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationFilterInput#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationFilterInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableMigrationFilterInput(this.jiraProjectId, this.owner, this.isPublic, this.query, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationFilterInput
        && equalTo((ImmutableMigrationFilterInput) another);
  }

  private boolean equalTo(ImmutableMigrationFilterInput another) {
    return jiraProjectId.equals(another.jiraProjectId)
        && owner.equals(another.owner)
        && isPublic == another.isPublic
        && query.equals(another.query)
        && name.equals(another.name);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jiraProjectId.hashCode();
    h += (h << 5) + owner.hashCode();
    h += (h << 5) + Booleans.hashCode(isPublic);
    h += (h << 5) + query.hashCode();
    h += (h << 5) + name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationFilterInput")
        .omitNullValues()
        .add("jiraProjectId", jiraProjectId)
        .add("owner", owner)
        .add("isPublic", isPublic)
        .add("query", query)
        .add("name", name)
        .toString();
  }

  /**
   * JSON-bindable holder used only by the Jackson deserialization infrastructure.
   * @deprecated Do not use this type directly.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationFilterInput", generator = "Immutables")
  static final class Json implements MigrationFilterInput {
    @Nullable Long jiraProjectId;
    @Nullable String owner;
    boolean isPublic;
    boolean isPublicIsSet;
    @Nullable String query;
    @Nullable String name;
    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @JsonProperty("owner")
    public void setOwner(String owner) {
      this.owner = owner;
    }
    @JsonProperty("isPublic")
    public void setIsPublic(boolean isPublic) {
      this.isPublic = isPublic;
      this.isPublicIsSet = true;
    }
    @JsonProperty("query")
    public void setQuery(String query) {
      this.query = query;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); }
    @Override
    public String owner() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isPublic() { throw new UnsupportedOperationException(); }
    @Override
    public String query() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This is a private API for use by generated JSON mapping code only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationFilterInput fromJson(Json json) {
    Builder builder = builder();
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.owner != null) {
      builder.owner(json.owner);
    }
    if (json.isPublicIsSet) {
      builder.isPublic(json.isPublic);
    }
    if (json.query != null) {
      builder.query(json.query);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationFilterInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationFilterInput instance
   */
  public static ImmutableMigrationFilterInput copyOf(MigrationFilterInput instance) {
    if (instance instanceof ImmutableMigrationFilterInput) {
      return (ImmutableMigrationFilterInput) instance;
    }
    return ImmutableMigrationFilterInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationFilterInput ImmutableMigrationFilterInput}.
   * <pre>
   * ImmutableMigrationFilterInput.builder()
   *    .jiraProjectId(Long) // required {@link MigrationFilterInput#jiraProjectId() jiraProjectId}
   *    .owner(String) // required {@link MigrationFilterInput#owner() owner}
   *    .isPublic(boolean) // required {@link MigrationFilterInput#isPublic() isPublic}
   *    .query(String) // required {@link MigrationFilterInput#query() query}
   *    .name(String) // required {@link MigrationFilterInput#name() name}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationFilterInput builder
   */
  public static ImmutableMigrationFilterInput.Builder builder() {
    return new ImmutableMigrationFilterInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationFilterInput ImmutableMigrationFilterInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationFilterInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x1L;
    private static final long INIT_BIT_OWNER = 0x2L;
    private static final long INIT_BIT_IS_PUBLIC = 0x4L;
    private static final long INIT_BIT_QUERY = 0x8L;
    private static final long INIT_BIT_NAME = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable Long jiraProjectId;
    private @Nullable String owner;
    private boolean isPublic;
    private @Nullable String query;
    private @Nullable String name;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationFilterInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationFilterInput instance) {
      Objects.requireNonNull(instance, "instance");
      jiraProjectId(instance.jiraProjectId());
      owner(instance.owner());
      isPublic(instance.isPublic());
      query(instance.query());
      name(instance.name());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationFilterInput#jiraProjectId() jiraProjectId} attribute.
     * @param jiraProjectId The value for jiraProjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jiraProjectId")
    @CanIgnoreReturnValue 
    public final Builder jiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = Objects.requireNonNull(jiraProjectId, "jiraProjectId");
      initBits &= ~INIT_BIT_JIRA_PROJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationFilterInput#owner() owner} attribute.
     * @param owner The value for owner 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("owner")
    @CanIgnoreReturnValue 
    public final Builder owner(String owner) {
      this.owner = Objects.requireNonNull(owner, "owner");
      initBits &= ~INIT_BIT_OWNER;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationFilterInput#isPublic() isPublic} attribute.
     * @param isPublic The value for isPublic 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isPublic")
    @CanIgnoreReturnValue 
    public final Builder isPublic(boolean isPublic) {
      this.isPublic = isPublic;
      initBits &= ~INIT_BIT_IS_PUBLIC;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationFilterInput#query() query} attribute.
     * @param query The value for query 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("query")
    @CanIgnoreReturnValue 
    public final Builder query(String query) {
      this.query = Objects.requireNonNull(query, "query");
      initBits &= ~INIT_BIT_QUERY;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationFilterInput#name() name} attribute.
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
     * Builds a new {@link ImmutableMigrationFilterInput ImmutableMigrationFilterInput}.
     * @return An immutable instance of MigrationFilterInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationFilterInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationFilterInput(jiraProjectId, owner, isPublic, query, name);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      if ((initBits & INIT_BIT_OWNER) != 0) attributes.add("owner");
      if ((initBits & INIT_BIT_IS_PUBLIC) != 0) attributes.add("isPublic");
      if ((initBits & INIT_BIT_QUERY) != 0) attributes.add("query");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build MigrationFilterInput, some of required attributes are not set " + attributes;
    }
  }
}
