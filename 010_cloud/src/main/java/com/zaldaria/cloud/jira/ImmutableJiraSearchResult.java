package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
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

@Generated(from = "JiraSearchResult", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableJiraSearchResult implements JiraSearchResult {
  private final @Nullable String expand;
  private final long startAt;
  private final long maxResults;
  private final long total;
  private final ImmutableList<JiraIssue> issues;

  private ImmutableJiraSearchResult(
      @Nullable String expand,
      long startAt,
      long maxResults,
      long total,
      ImmutableList<JiraIssue> issues) {
    this.expand = expand;
    this.startAt = startAt;
    this.maxResults = maxResults;
    this.total = total;
    this.issues = issues;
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
   * @return The value of the {@code startAt} attribute
   */
  @JsonProperty("startAt")
  @Override
  public long startAt() {
    return startAt;
  }

  /**
   * @return The value of the {@code maxResults} attribute
   */
  @JsonProperty("maxResults")
  @Override
  public long maxResults() {
    return maxResults;
  }

  /**
   * @return The value of the {@code total} attribute
   */
  @JsonProperty("total")
  @Override
  public long total() {
    return total;
  }

  /**
   * @return The value of the {@code issues} attribute
   */
  @JsonProperty("issues")
  @Override
  public ImmutableList<JiraIssue> issues() {
    return issues;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaldaria.cloud.jira.ExpandableEntity#expand() expand} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expand
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraSearchResult withExpand(String value) {
    String newValue = Objects.requireNonNull(value, "expand");
    if (Objects.equals(this.expand, newValue)) return this;
    return new ImmutableJiraSearchResult(newValue, this.startAt, this.maxResults, this.total, this.issues);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link com.zaldaria.cloud.jira.ExpandableEntity#expand() expand} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for expand
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraSearchResult withExpand(Optional<String> optional) {
    String value = optional.orElse(null);
    return Objects.equals(this.expand, value) ? this : new ImmutableJiraSearchResult(
        value,
        this.startAt,
        this.maxResults,
        this.total,
        this.issues);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaldaria.cloud.jira.JiraSearchResult#startAt() startAt} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startAt
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraSearchResult withStartAt(long value) {
    if (this.startAt == value) return this;
    return new ImmutableJiraSearchResult(this.expand, value, this.maxResults, this.total, this.issues);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaldaria.cloud.jira.JiraSearchResult#maxResults() maxResults} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxResults
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraSearchResult withMaxResults(long value) {
    if (this.maxResults == value) return this;
    return new ImmutableJiraSearchResult(this.expand, this.startAt, value, this.total, this.issues);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaldaria.cloud.jira.JiraSearchResult#total() total} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for total
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraSearchResult withTotal(long value) {
    if (this.total == value) return this;
    return new ImmutableJiraSearchResult(this.expand, this.startAt, this.maxResults, value, this.issues);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link com.zaldaria.cloud.jira.JiraSearchResult#issues() issues}.
   * A value is copied with {@link com.google.common.collect.ImmutableList#copyOf(Object[])}, therefore it should not contain {@code null} elements.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraSearchResult withIssues(JiraIssue... elements) {
    ImmutableList<JiraIssue> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraSearchResult(this.expand, this.startAt, this.maxResults, this.total, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link com.zaldaria.cloud.jira.JiraSearchResult#issues() issues}.
   * A value is copied with {@link com.google.common.collect.ImmutableList#copyOf(Iterable)}, therefore, it should not contain {@code null} elements.
   * A shallow reference equality check is used on unchanged values to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of issues elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraSearchResult withIssues(Iterable<? extends JiraIssue> elements) {
    if (this.issues == elements) return this;
    ImmutableList<JiraIssue> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraSearchResult(this.expand, this.startAt, this.maxResults, this.total, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraSearchResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraSearchResult
        && equalTo((ImmutableJiraSearchResult) another);
  }

  private boolean equalTo(ImmutableJiraSearchResult another) {
    return Objects.equals(expand, another.expand)
        && startAt == another.startAt
        && maxResults == another.maxResults
        && total == another.total
        && issues.equals(another.issues);
  }

  /**
   * Computes a hash code from attributes: {@code expand}, {@code startAt}, {@code maxResults}, {@code total}, {@code issues}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(expand);
    h += (h << 5) + Longs.hashCode(startAt);
    h += (h << 5) + Longs.hashCode(maxResults);
    h += (h << 5) + Longs.hashCode(total);
    h += (h << 5) + issues.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JiraSearchResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraSearchResult")
        .omitNullValues()
        .add("expand", expand)
        .add("startAt", startAt)
        .add("maxResults", maxResults)
        .add("total", total)
        .add("issues", issues)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link JiraSearchResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraSearchResult instance
   */
  public static ImmutableJiraSearchResult copyOf(JiraSearchResult instance) {
    if (instance instanceof ImmutableJiraSearchResult) {
      return (ImmutableJiraSearchResult) instance;
    }
    return ImmutableJiraSearchResult.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraSearchResult ImmutableJiraSearchResult}.
   * <pre>
   * ImmutableJiraSearchResult.builder()
   *    .expand(String | Optional[String]) // optional {@link com.zaldaria.cloud.jira.ExpandableEntity#expand() expand}
   *    .startAt(long) // required {@link com.zaldaria.cloud.jira.JiraSearchResult#startAt() startAt}
   *    .maxResults(long) // required {@link com.zaldaria.cloud.jira.JiraSearchResult#maxResults() maxResults}
   *    .total(long) // required {@link com.zaldaria.cloud.jira.JiraSearchResult#total() total}
   *    .addIssues|addAllIssues(com.zaldaria.cloud.jira.JiraIssue) // {@link com.zaldaria.cloud.jira.JiraSearchResult#issues() issues} elements
   *    .addAllIssues(Iterable&lt;? extends com.zaldaria.cloud.jira.JiraIssue&gt;)
   *    .build();
   * </pre>
   * @return A new ImmutableJiraSearchResult builder
   */
  public static ImmutableJiraSearchResult.Builder builder() {
    return new ImmutableJiraSearchResult.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraSearchResult ImmutableJiraSearchResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JiraSearchResult", generator = "Immutables")
  @NotThreadSafe
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_START_AT = 0x1L;
    private static final long INIT_BIT_MAX_RESULTS = 0x2L;
    private static final long INIT_BIT_TOTAL = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String expand;
    private long startAt;
    private long maxResults;
    private long total;
    private ImmutableList.Builder<JiraIssue> issues = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code JiraSearchResult} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(JiraSearchResult instance) {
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
    public final Builder from(ExpandableEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof JiraSearchResult) {
        JiraSearchResult instance = (JiraSearchResult) object;
        total(instance.total());
        addAllIssues(instance.issues());
        maxResults(instance.maxResults());
        startAt(instance.startAt());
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
     * Initializes the value for the {@link com.zaldaria.cloud.jira.ExpandableEntity#expand() expand} attribute.
     * @param expand The value for expand
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder expand(String expand) {
      this.expand = Objects.requireNonNull(expand, "expand");
      return this;
    }

    /**
     * Initializes the optional value {@link com.zaldaria.cloud.jira.ExpandableEntity#expand() expand} to expand.
     * @param expand The value for expand
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("expand")
    @CanIgnoreReturnValue
    public final Builder expand(Optional<String> expand) {
      this.expand = expand.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaldaria.cloud.jira.JiraSearchResult#startAt() startAt} attribute.
     * @param startAt The value for startAt 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("startAt")
    @CanIgnoreReturnValue
    public final Builder startAt(long startAt) {
      this.startAt = startAt;
      initBits &= ~INIT_BIT_START_AT;
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaldaria.cloud.jira.JiraSearchResult#maxResults() maxResults} attribute.
     * @param maxResults The value for maxResults 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxResults")
    @CanIgnoreReturnValue
    public final Builder maxResults(long maxResults) {
      this.maxResults = maxResults;
      initBits &= ~INIT_BIT_MAX_RESULTS;
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaldaria.cloud.jira.JiraSearchResult#total() total} attribute.
     * @param total The value for total 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("total")
    @CanIgnoreReturnValue
    public final Builder total(long total) {
      this.total = total;
      initBits &= ~INIT_BIT_TOTAL;
      return this;
    }

    /**
     * Adds one element to {@link com.zaldaria.cloud.jira.JiraSearchResult#issues() issues} list.
     * @param element A issues element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addIssues(JiraIssue element) {
      this.issues.add(element);
      return this;
    }

    /**
     * Adds elements to {@link com.zaldaria.cloud.jira.JiraSearchResult#issues() issues} list.
     * @param elements An array of issues elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addIssues(JiraIssue... elements) {
      this.issues.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link com.zaldaria.cloud.jira.JiraSearchResult#issues() issues} list.
     * @param elements An iterable of issues elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("issues")
    @CanIgnoreReturnValue
    public final Builder issues(Iterable<? extends JiraIssue> elements) {
      this.issues = ImmutableList.builder();
      return addAllIssues(elements);
    }

    /**
     * Adds elements to {@link com.zaldaria.cloud.jira.JiraSearchResult#issues() issues} list.
     * @param elements An iterable of issues elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllIssues(Iterable<? extends JiraIssue> elements) {
      this.issues.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraSearchResult ImmutableJiraSearchResult}.
     * @return An immutable instance of JiraSearchResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableJiraSearchResult build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableJiraSearchResult(
          expand,
          startAt,
          maxResults,
          total,
          issues.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_START_AT) != 0) attributes.add("startAt");
      if ((initBits & INIT_BIT_MAX_RESULTS) != 0) attributes.add("maxResults");
      if ((initBits & INIT_BIT_TOTAL) != 0) attributes.add("total");
      return "Cannot build JiraSearchResult, some of required attributes are not set " + attributes;
    }
  }
}
