package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Longs;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "JiraSearchRequest", generator = "Immutables")
@Immutable
public final class ImmutableJiraSearchRequest implements JiraSearchRequest {
  private final String jql;
  private final long startAt;
  private final @Nullable Long maxResults;
  private final List<String> fields;
  private final List<String> properties;
  private final boolean fieldsByKeys;
  private final JiraSearchRequest.QueryValidation validateQuery;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ImmutableJiraSearchRequest(String jql) {
    this.jql = Objects.requireNonNull(jql, "jql");
    this.maxResults = null;
    this.startAt = initShim.startAt();
    this.fields = initShim.fields();
    this.properties = initShim.properties();
    this.fieldsByKeys = initShim.fieldsByKeys();
    this.validateQuery = initShim.validateQuery();
    this.initShim = null;
  }

  private ImmutableJiraSearchRequest(ImmutableJiraSearchRequest.Builder builder) {
    this.jql = builder.jql;
    this.maxResults = builder.maxResults;
    if (builder.startAtIsSet()) {
      initShim.startAt(builder.startAt);
    }
    if (builder.fieldsIsSet()) {
      initShim.fields(builder.fields);
    }
    if (builder.propertiesIsSet()) {
      initShim.properties(builder.properties);
    }
    if (builder.fieldsByKeysIsSet()) {
      initShim.fieldsByKeys(builder.fieldsByKeys);
    }
    if (builder.validateQueryIsSet()) {
      initShim.validateQuery(builder.validateQuery);
    }
    this.startAt = initShim.startAt();
    this.fields = initShim.fields();
    this.properties = initShim.properties();
    this.fieldsByKeys = initShim.fieldsByKeys();
    this.validateQuery = initShim.validateQuery();
    this.initShim = null;
  }

  private ImmutableJiraSearchRequest(
      String jql,
      long startAt,
      @Nullable Long maxResults,
      List<String> fields,
      List<String> properties,
      boolean fieldsByKeys,
      JiraSearchRequest.QueryValidation validateQuery) {
    this.jql = jql;
    this.startAt = startAt;
    this.maxResults = maxResults;
    this.fields = fields;
    this.properties = properties;
    this.fieldsByKeys = fieldsByKeys;
    this.validateQuery = validateQuery;
    this.initShim = null;
  }

  @Generated(from = "JiraSearchRequest", generator = "Immutables")
  private final class InitShim {
    private byte startAtBuildStage = STAGE_UNINITIALIZED;
    private long startAt;

    long startAt() {
      if (startAtBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (startAtBuildStage == STAGE_UNINITIALIZED) {
        startAtBuildStage = STAGE_INITIALIZING;
        this.startAt = startAtInitialize();
        startAtBuildStage = STAGE_INITIALIZED;
      }
      return this.startAt;
    }

    void startAt(long startAt) {
      this.startAt = startAt;
      startAtBuildStage = STAGE_INITIALIZED;
    }

    private byte fieldsBuildStage = STAGE_UNINITIALIZED;
    private List<String> fields;

    List<String> fields() {
      if (fieldsBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (fieldsBuildStage == STAGE_UNINITIALIZED) {
        fieldsBuildStage = STAGE_INITIALIZING;
        this.fields = Objects.requireNonNull(fieldsInitialize(), "fields");
        fieldsBuildStage = STAGE_INITIALIZED;
      }
      return this.fields;
    }

    void fields(List<String> fields) {
      this.fields = fields;
      fieldsBuildStage = STAGE_INITIALIZED;
    }

    private byte propertiesBuildStage = STAGE_UNINITIALIZED;
    private List<String> properties;

    List<String> properties() {
      if (propertiesBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (propertiesBuildStage == STAGE_UNINITIALIZED) {
        propertiesBuildStage = STAGE_INITIALIZING;
        this.properties = Objects.requireNonNull(propertiesInitialize(), "properties");
        propertiesBuildStage = STAGE_INITIALIZED;
      }
      return this.properties;
    }

    void properties(List<String> properties) {
      this.properties = properties;
      propertiesBuildStage = STAGE_INITIALIZED;
    }

    private byte fieldsByKeysBuildStage = STAGE_UNINITIALIZED;
    private boolean fieldsByKeys;

    boolean fieldsByKeys() {
      if (fieldsByKeysBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (fieldsByKeysBuildStage == STAGE_UNINITIALIZED) {
        fieldsByKeysBuildStage = STAGE_INITIALIZING;
        this.fieldsByKeys = fieldsByKeysInitialize();
        fieldsByKeysBuildStage = STAGE_INITIALIZED;
      }
      return this.fieldsByKeys;
    }

    void fieldsByKeys(boolean fieldsByKeys) {
      this.fieldsByKeys = fieldsByKeys;
      fieldsByKeysBuildStage = STAGE_INITIALIZED;
    }

    private byte validateQueryBuildStage = STAGE_UNINITIALIZED;
    private JiraSearchRequest.QueryValidation validateQuery;

    JiraSearchRequest.QueryValidation validateQuery() {
      if (validateQueryBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (validateQueryBuildStage == STAGE_UNINITIALIZED) {
        validateQueryBuildStage = STAGE_INITIALIZING;
        this.validateQuery = Objects.requireNonNull(validateQueryInitialize(), "validateQuery");
        validateQueryBuildStage = STAGE_INITIALIZED;
      }
      return this.validateQuery;
    }

    void validateQuery(JiraSearchRequest.QueryValidation validateQuery) {
      this.validateQuery = validateQuery;
      validateQueryBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (startAtBuildStage == STAGE_INITIALIZING) attributes.add("startAt");
      if (fieldsBuildStage == STAGE_INITIALIZING) attributes.add("fields");
      if (propertiesBuildStage == STAGE_INITIALIZING) attributes.add("properties");
      if (fieldsByKeysBuildStage == STAGE_INITIALIZING) attributes.add("fieldsByKeys");
      if (validateQueryBuildStage == STAGE_INITIALIZING) attributes.add("validateQuery");
      return "Cannot build JiraSearchRequest, attribute initializers form cycle " + attributes;
    }
  }

  private long startAtInitialize() {
    return JiraSearchRequest.super.startAt();
  }

  private List<String> fieldsInitialize() {
    return JiraSearchRequest.super.fields();
  }

  private List<String> propertiesInitialize() {
    return JiraSearchRequest.super.properties();
  }

  private boolean fieldsByKeysInitialize() {
    return JiraSearchRequest.super.fieldsByKeys();
  }

  private JiraSearchRequest.QueryValidation validateQueryInitialize() {
    return JiraSearchRequest.super.validateQuery();
  }

  private transient volatile InitShim initShim = new InitShim();

  /**
   * A JQL string for the search.
   * @return The value of the {@code jql} attribute
   */
  @JsonProperty("jql")
  @Override
  public String jql() {
    return jql;
  }

  /**
   * @return The value of the {@code startAt} attribute
   */
  @JsonProperty("startAt")
  @Override
  public long startAt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.startAt()
        : this.startAt;
  }

  /**
   * @return The value of the {@code maxResults} attribute
   */
  @JsonProperty("maxResults")
  @Override
  public Optional<Long> maxResults() {
    return Optional.ofNullable(maxResults);
  }

  /**
   * A list of fields to return for each issue.
   * @return The value of the {@code fields} attribute
   */
  @JsonProperty("fields")
  @Override
  public List<String> fields() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.fields()
        : this.fields;
  }

  /**
   * A list of issue property keys for issue properties to include in the results.
   * @return The value of the {@code properties} attribute
   */
  @JsonProperty("properties")
  @Override
  public List<String> properties() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.properties()
        : this.properties;
  }

  /**
   * Reference fields by their key (rather than ID).
   * @return The value of the {@code fieldsByKeys} attribute
   */
  @JsonProperty("fieldsByKeys")
  @Override
  public boolean fieldsByKeys() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.fieldsByKeys()
        : this.fieldsByKeys;
  }

  /**
   * Determines how to validate the JQL query.
   * @return The value of the {@code validateQuery} attribute
   */
  @JsonProperty("validateQuery")
  @Override
  public JiraSearchRequest.QueryValidation validateQuery() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.validateQuery()
        : this.validateQuery;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraSearchRequest#jql() jql} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jql
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraSearchRequest withJql(String value) {
    String newValue = Objects.requireNonNull(value, "jql");
    if (this.jql.equals(newValue)) return this;
    return new ImmutableJiraSearchRequest(
        newValue,
        this.startAt,
        this.maxResults,
        this.fields,
        this.properties,
        this.fieldsByKeys,
        this.validateQuery);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraSearchRequest#startAt() startAt} attribute.
   * A value strict bits equality used to compare values because the type does not have a notion of identity
   * (primitive or value type without identity).
   * @param value A new value for startAt
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraSearchRequest withStartAt(long value) {
    if (this.startAt == value) return this;
    return new ImmutableJiraSearchRequest(
        this.jql,
        value,
        this.maxResults,
        this.fields,
        this.properties,
        this.fieldsByKeys,
        this.validateQuery);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link JiraSearchRequest#maxResults() maxResults} attribute.
   * A value equality used to prevent copying of the same value by returning {@code this}.
   * @param value The value for maxResults
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraSearchRequest withMaxResults(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.maxResults, newValue)) return this;
    return new ImmutableJiraSearchRequest(
        this.jql,
        this.startAt,
        newValue,
        this.fields,
        this.properties,
        this.fieldsByKeys,
        this.validateQuery);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link JiraSearchRequest#maxResults() maxResults} attribute.
   * A value equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * <p><em>If the optional entry is present, its unboxed value will be used to update the value of the attribute.</em>
   * @param optional An optional value for maxResults
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraSearchRequest withMaxResults(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.maxResults, value)) return this;
    return new ImmutableJiraSearchRequest(
        this.jql,
        this.startAt,
        value,
        this.fields,
        this.properties,
        this.fieldsByKeys,
        this.validateQuery);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraSearchRequest#fields() fields} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fields
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraSearchRequest withFields(List<String> value) {
    if (this.fields == value) return this;
    List<String> newValue = Objects.requireNonNull(value, "fields");
    return new ImmutableJiraSearchRequest(
        this.jql,
        this.startAt,
        this.maxResults,
        newValue,
        this.properties,
        this.fieldsByKeys,
        this.validateQuery);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraSearchRequest#properties() properties} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for properties
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraSearchRequest withProperties(List<String> value) {
    if (this.properties == value) return this;
    List<String> newValue = Objects.requireNonNull(value, "properties");
    return new ImmutableJiraSearchRequest(
        this.jql,
        this.startAt,
        this.maxResults,
        this.fields,
        newValue,
        this.fieldsByKeys,
        this.validateQuery);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraSearchRequest#fieldsByKeys() fieldsByKeys} attribute.
   * A value strict bits equality used to compare values because the type does not have a notion of identity
   * (primitive or value type without identity).
   * @param value A new value for fieldsByKeys
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraSearchRequest withFieldsByKeys(boolean value) {
    if (this.fieldsByKeys == value) return this;
    return new ImmutableJiraSearchRequest(
        this.jql,
        this.startAt,
        this.maxResults,
        this.fields,
        this.properties,
        value,
        this.validateQuery);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraSearchRequest#validateQuery() validateQuery} attribute.
   * A value equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for validateQuery
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraSearchRequest withValidateQuery(JiraSearchRequest.QueryValidation value) {
    if (this.validateQuery == value) return this;
    JiraSearchRequest.QueryValidation newValue = Objects.requireNonNull(value, "validateQuery");
    if (this.validateQuery.equals(newValue)) return this;
    return new ImmutableJiraSearchRequest(
        this.jql,
        this.startAt,
        this.maxResults,
        this.fields,
        this.properties,
        this.fieldsByKeys,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraSearchRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraSearchRequest
        && equalTo((ImmutableJiraSearchRequest) another);
  }

  private boolean equalTo(ImmutableJiraSearchRequest another) {
    return jql.equals(another.jql)
        && startAt == another.startAt
        && Objects.equals(maxResults, another.maxResults)
        && fields.equals(another.fields)
        && properties.equals(another.properties)
        && fieldsByKeys == another.fieldsByKeys
        && validateQuery.equals(another.validateQuery);
  }

  /**
   * Computes a hash code from attributes: {@code jql}, {@code startAt}, {@code maxResults}, {@code fields}, {@code properties}, {@code fieldsByKeys}, {@code validateQuery}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jql.hashCode();
    h += (h << 5) + Longs.hashCode(startAt);
    h += (h << 5) + Objects.hashCode(maxResults);
    h += (h << 5) + fields.hashCode();
    h += (h << 5) + properties.hashCode();
    h += (h << 5) + Booleans.hashCode(fieldsByKeys);
    h += (h << 5) + validateQuery.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JiraSearchRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraSearchRequest")
        .omitNullValues()
        .add("jql", jql)
        .add("startAt", startAt)
        .add("maxResults", maxResults)
        .add("fields", fields)
        .add("properties", properties)
        .add("fieldsByKeys", fieldsByKeys)
        .add("validateQuery", validateQuery)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "JiraSearchRequest", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements JiraSearchRequest {
    @Nullable String jql;
    long startAt;
    boolean startAtIsSet;
    @Nullable Optional<Long> maxResults = Optional.empty();
    boolean maxResultsIsSet;
    @Nullable List<String> fields;
    boolean fieldsIsSet;
    @Nullable List<String> properties;
    boolean propertiesIsSet;
    boolean fieldsByKeys;
    boolean fieldsByKeysIsSet;
    @Nullable JiraSearchRequest.QueryValidation validateQuery;
    boolean validateQueryIsSet;
    @JsonProperty("jql")
    public void setJql(String jql) {
      this.jql = jql;
    }
    @JsonProperty("startAt")
    public void setStartAt(long startAt) {
      this.startAt = startAt;
      this.startAtIsSet = true;
    }
    @JsonProperty("maxResults")
    public void setMaxResults(Optional<Long> maxResults) {
      this.maxResults = maxResults;
      this.maxResultsIsSet = true;
    }
    @JsonProperty("fields")
    public void setFields(List<String> fields) {
      this.fields = fields;
      this.fieldsIsSet = true;
    }
    @JsonProperty("properties")
    public void setProperties(List<String> properties) {
      this.properties = properties;
      this.propertiesIsSet = true;
    }
    @JsonProperty("fieldsByKeys")
    public void setFieldsByKeys(boolean fieldsByKeys) {
      this.fieldsByKeys = fieldsByKeys;
      this.fieldsByKeysIsSet = true;
    }
    @JsonProperty("validateQuery")
    public void setValidateQuery(JiraSearchRequest.QueryValidation validateQuery) {
      this.validateQuery = validateQuery;
      this.validateQueryIsSet = true;
    }
    @Override
    public String jql() { throw new UnsupportedOperationException(); }
    @Override
    public long startAt() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> maxResults() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> fields() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> properties() { throw new UnsupportedOperationException(); }
    @Override
    public boolean fieldsByKeys() { throw new UnsupportedOperationException(); }
    @Override
    public JiraSearchRequest.QueryValidation validateQuery() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableJiraSearchRequest fromJson(Json json) {
    ImmutableJiraSearchRequest.Builder builder = (ImmutableJiraSearchRequest.Builder) ImmutableJiraSearchRequest.builder();
    if (json.jql != null) {
      builder.jql(json.jql);
    }
    if (json.startAtIsSet) {
      builder.startAt(json.startAt);
    }
    if (json.maxResultsIsSet) {
      builder.maxResults(json.maxResults);
    }
    if (json.fieldsIsSet) {
      builder.fields(json.fields);
    }
    if (json.propertiesIsSet) {
      builder.properties(json.properties);
    }
    if (json.fieldsByKeysIsSet) {
      builder.fieldsByKeys(json.fieldsByKeys);
    }
    if (json.validateQueryIsSet) {
      builder.validateQuery(json.validateQuery);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code JiraSearchRequest} instance.
   * @param jql The value for the {@code jql} attribute
   * @return An immutable JiraSearchRequest instance
   */
  public static ImmutableJiraSearchRequest of(String jql) {
    return new ImmutableJiraSearchRequest(jql);
  }

  /**
   * Creates an immutable copy of a {@link JiraSearchRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraSearchRequest instance
   */
  public static ImmutableJiraSearchRequest copyOf(JiraSearchRequest instance) {
    if (instance instanceof ImmutableJiraSearchRequest) {
      return (ImmutableJiraSearchRequest) instance;
    }
    return ImmutableJiraSearchRequest.builder()
        .jql(instance.jql())
        .startAt(instance.startAt())
        .maxResults(instance.maxResults())
        .fields(instance.fields())
        .properties(instance.properties())
        .fieldsByKeys(instance.fieldsByKeys())
        .validateQuery(instance.validateQuery())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraSearchRequest ImmutableJiraSearchRequest}.
   * <pre>
   * ImmutableJiraSearchRequest.builder()
   *    .jql(String) // required {@link JiraSearchRequest#jql() jql}
   *    .startAt(long) // optional {@link JiraSearchRequest#startAt() startAt}
   *    .maxResults(Long) // optional {@link JiraSearchRequest#maxResults() maxResults}
   *    .fields(List&lt;String&gt;) // optional {@link JiraSearchRequest#fields() fields}
   *    .properties(List&lt;String&gt;) // optional {@link JiraSearchRequest#properties() properties}
   *    .fieldsByKeys(boolean) // optional {@link JiraSearchRequest#fieldsByKeys() fieldsByKeys}
   *    .validateQuery(com.zaldaria.cloud.jira.JiraSearchRequest.QueryValidation) // optional {@link JiraSearchRequest#validateQuery() validateQuery}
   *    .build();
   * </pre>
   * @return A new ImmutableJiraSearchRequest builder
   */
  public static ImmutableJiraSearchRequest.JqlBuildStage builder() {
    return new ImmutableJiraSearchRequest.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraSearchRequest ImmutableJiraSearchRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JiraSearchRequest", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements JqlBuildStage, BuildFinal {
    private static final long INIT_BIT_JQL = 0x1L;

    private static final long OPT_BIT_START_AT = 0x1L;
    private static final long OPT_BIT_MAX_RESULTS = 0x2L;
    private static final long OPT_BIT_FIELDS = 0x4L;
    private static final long OPT_BIT_PROPERTIES = 0x8L;
    private static final long OPT_BIT_FIELDS_BY_KEYS = 0x10L;
    private static final long OPT_BIT_VALIDATE_QUERY = 0x20L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable String jql;
    private long startAt;
    private @Nullable Long maxResults;
    private @Nullable List<String> fields;
    private @Nullable List<String> properties;
    private boolean fieldsByKeys;
    private @Nullable JiraSearchRequest.QueryValidation validateQuery;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link JiraSearchRequest#jql() jql} attribute.
     * @param jql The value for jql 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("jql")
    @CanIgnoreReturnValue 
    public final ImmutableJiraSearchRequest.Builder jql(String jql) {
      checkNotIsSet(jqlIsSet(), "jql");
      this.jql = Objects.requireNonNull(jql, "jql");
      initBits &= ~INIT_BIT_JQL;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraSearchRequest#startAt() startAt} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JiraSearchRequest#startAt() startAt}.</em>
     * @param startAt The value for startAt 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("startAt")
    @CanIgnoreReturnValue 
    public final ImmutableJiraSearchRequest.Builder startAt(long startAt) {
      checkNotIsSet(startAtIsSet(), "startAt");
      this.startAt = startAt;
      optBits |= OPT_BIT_START_AT;
      return this;
    }

    /**
     * Initializes the optional value {@link JiraSearchRequest#maxResults() maxResults} to maxResults.
     * @param maxResults The value for maxResults
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableJiraSearchRequest.Builder maxResults(long maxResults) {
      checkNotIsSet(maxResultsIsSet(), "maxResults");
      this.maxResults = maxResults;
      optBits |= OPT_BIT_MAX_RESULTS;
      return this;
    }

    /**
     * Initializes the optional value {@link JiraSearchRequest#maxResults() maxResults} to maxResults.
     * @param maxResults The value for maxResults
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("maxResults")
    @CanIgnoreReturnValue 
    public final ImmutableJiraSearchRequest.Builder maxResults(Optional<Long> maxResults) {
      checkNotIsSet(maxResultsIsSet(), "maxResults");
      this.maxResults = maxResults.orElse(null);
      optBits |= OPT_BIT_MAX_RESULTS;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraSearchRequest#fields() fields} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JiraSearchRequest#fields() fields}.</em>
     * @param fields The value for fields 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("fields")
    @CanIgnoreReturnValue 
    public final ImmutableJiraSearchRequest.Builder fields(List<String> fields) {
      checkNotIsSet(fieldsIsSet(), "fields");
      this.fields = Objects.requireNonNull(fields, "fields");
      optBits |= OPT_BIT_FIELDS;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraSearchRequest#properties() properties} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JiraSearchRequest#properties() properties}.</em>
     * @param properties The value for properties 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("properties")
    @CanIgnoreReturnValue 
    public final ImmutableJiraSearchRequest.Builder properties(List<String> properties) {
      checkNotIsSet(propertiesIsSet(), "properties");
      this.properties = Objects.requireNonNull(properties, "properties");
      optBits |= OPT_BIT_PROPERTIES;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraSearchRequest#fieldsByKeys() fieldsByKeys} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JiraSearchRequest#fieldsByKeys() fieldsByKeys}.</em>
     * @param fieldsByKeys The value for fieldsByKeys 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("fieldsByKeys")
    @CanIgnoreReturnValue 
    public final ImmutableJiraSearchRequest.Builder fieldsByKeys(boolean fieldsByKeys) {
      checkNotIsSet(fieldsByKeysIsSet(), "fieldsByKeys");
      this.fieldsByKeys = fieldsByKeys;
      optBits |= OPT_BIT_FIELDS_BY_KEYS;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraSearchRequest#validateQuery() validateQuery} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JiraSearchRequest#validateQuery() validateQuery}.</em>
     * @param validateQuery The value for validateQuery 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("validateQuery")
    @CanIgnoreReturnValue 
    public final ImmutableJiraSearchRequest.Builder validateQuery(JiraSearchRequest.QueryValidation validateQuery) {
      checkNotIsSet(validateQueryIsSet(), "validateQuery");
      this.validateQuery = Objects.requireNonNull(validateQuery, "validateQuery");
      optBits |= OPT_BIT_VALIDATE_QUERY;
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraSearchRequest ImmutableJiraSearchRequest}.
     * @return An immutable instance of JiraSearchRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableJiraSearchRequest build() {
      checkRequiredAttributes();
      return new ImmutableJiraSearchRequest(this);
    }

    private boolean startAtIsSet() {
      return (optBits & OPT_BIT_START_AT) != 0;
    }

    private boolean maxResultsIsSet() {
      return (optBits & OPT_BIT_MAX_RESULTS) != 0;
    }

    private boolean fieldsIsSet() {
      return (optBits & OPT_BIT_FIELDS) != 0;
    }

    private boolean propertiesIsSet() {
      return (optBits & OPT_BIT_PROPERTIES) != 0;
    }

    private boolean fieldsByKeysIsSet() {
      return (optBits & OPT_BIT_FIELDS_BY_KEYS) != 0;
    }

    private boolean validateQueryIsSet() {
      return (optBits & OPT_BIT_VALIDATE_QUERY) != 0;
    }

    private boolean jqlIsSet() {
      return (initBits & INIT_BIT_JQL) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JiraSearchRequest is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!jqlIsSet()) attributes.add("jql");
      return "Cannot build JiraSearchRequest, some of required attributes are not set " + attributes;
    }
  }

  /**
   * The elements of this stage represent mandatory attributes that must be set to create a new value
   * instance:
   * <ul>
   * <li>{@link JiraSearchRequest#jql() jql}
   * </ul>
   * 
   * The subsequent build stage is {@code BuildFinal}.
   * @see ImmutableJiraSearchRequest#builder()
   */
  @Generated(from = "JiraSearchRequest", generator = "Immutables")
  public interface JqlBuildStage {

    /**
     * Initializes the value for the {@link JiraSearchRequest#jql() jql} attribute.
     * @param jql The value for jql 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal jql(String jql);
  }

  /**
   * The elements of this stage represent non-mandatory attributes that may be set or skipped to
   * create a new value instance.
   * The last stage is {@code BuildFinal} in which the final steps are called.
   * @see ImmutableJiraSearchRequest#builder()
   */
  @Generated(from = "JiraSearchRequest", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Initializes the value for the {@link JiraSearchRequest#startAt() startAt} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JiraSearchRequest#startAt() startAt}.</em>
     * @param startAt The value for startAt 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal startAt(long startAt);

    /**
     * Initializes the optional value {@link JiraSearchRequest#maxResults() maxResults} to maxResults.
     * @param maxResults The value for maxResults
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal maxResults(long maxResults);

    /**
     * Initializes the optional value {@link JiraSearchRequest#maxResults() maxResults} to maxResults.
     * @param maxResults The value for maxResults
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal maxResults(Optional<Long> maxResults);

    /**
     * Initializes the value for the {@link JiraSearchRequest#fields() fields} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JiraSearchRequest#fields() fields}.</em>
     * @param fields The value for fields 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal fields(List<String> fields);

    /**
     * Initializes the value for the {@link JiraSearchRequest#properties() properties} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JiraSearchRequest#properties() properties}.</em>
     * @param properties The value for properties 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal properties(List<String> properties);

    /**
     * Initializes the value for the {@link JiraSearchRequest#fieldsByKeys() fieldsByKeys} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JiraSearchRequest#fieldsByKeys() fieldsByKeys}.</em>
     * @param fieldsByKeys The value for fieldsByKeys 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal fieldsByKeys(boolean fieldsByKeys);

    /**
     * Initializes the value for the {@link JiraSearchRequest#validateQuery() validateQuery} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JiraSearchRequest#validateQuery() validateQuery}.</em>
     * @param validateQuery The value for validateQuery 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal validateQuery(JiraSearchRequest.QueryValidation validateQuery);

    /**
     * Builds a new {@link ImmutableJiraSearchRequest ImmutableJiraSearchRequest}.
     * @return An immutable instance of JiraSearchRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableJiraSearchRequest build();
  }
}
