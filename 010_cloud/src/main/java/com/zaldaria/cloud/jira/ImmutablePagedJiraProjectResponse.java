package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@SuppressWarnings({"all"})
@javax.annotation.ParametersAreNonnullByDefault
@javax.annotation.CheckReturnValue
@Generated(from = "PagedJiraProjectResponse", generator = "Immutables")
@Immutable
public final class ImmutablePagedJiraProjectResponse implements PagedJiraProjectResponse {
  private final String self;
  private final @Nullable String nextPage;
  private final Long maxResults;
  private final Long startAt;
  private final Long total;
  private final Boolean isLast;
  private final ImmutableList<JiraProjectBase> values;

  private ImmutablePagedJiraProjectResponse(
      String self,
      @Nullable String nextPage,
      Long maxResults,
      Long startAt,
      Long total,
      Boolean isLast,
      ImmutableList<JiraProjectBase> values) {
    this.self = self;
    this.nextPage = nextPage;
    this.maxResults = maxResults;
    this.startAt = startAt;
    this.total = total;
    this.isLast = isLast;
    this.values = values;
  }

  @JsonProperty("self")
  @Override
  public String self() {
    return self;
  }

  @JsonProperty("nextPage")
  @Override
  public Optional<String> nextPage() {
    return Optional.ofNullable(nextPage);
  }

  @JsonProperty("maxResults")
  @Override
  public Long maxResults() {
    return maxResults;
  }

  @JsonProperty("startAt")
  @Override
  public Long startAt() {
    return startAt;
  }

  @JsonProperty("total")
  @Override
  public Long total() {
    return total;
  }

  @JsonProperty("isLast")
  @Override
  public Boolean isLast() {
    return isLast;
  }

  @JsonProperty("values")
  @Override
  public ImmutableList<JiraProjectBase> values() {
    return values;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PagedJiraProjectResponse#self() self} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePagedJiraProjectResponse withSelf(String value) {
    String newValue = Objects.requireNonNull(value, "self");
    if (this.self.equals(newValue)) return this;
    return new ImmutablePagedJiraProjectResponse(
        newValue,
        this.nextPage,
        this.maxResults,
        this.startAt,
        this.total,
        this.isLast,
        this.values);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PagedJiraProjectResponse#nextPage() nextPage} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for nextPage
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePagedJiraProjectResponse withNextPage(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "nextPage");
    if (Objects.equals(this.nextPage, newValue)) return this;
    return new ImmutablePagedJiraProjectResponse(
        this.self,
        newValue,
        this.maxResults,
        this.startAt,
        this.total,
        this.isLast,
        this.values);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link PagedJiraProjectResponse#nextPage() nextPage} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for nextPage
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePagedJiraProjectResponse withNextPage(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.nextPage, value)) return this;
    return new ImmutablePagedJiraProjectResponse(
        this.self,
        value,
        this.maxResults,
        this.startAt,
        this.total,
        this.isLast,
        this.values);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PagedJiraProjectResponse#maxResults() maxResults} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxResults
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePagedJiraProjectResponse withMaxResults(Long value) {
    Long newValue = Objects.requireNonNull(value, "maxResults");
    if (this.maxResults.equals(newValue)) return this;
    return new ImmutablePagedJiraProjectResponse(
        this.self,
        this.nextPage,
        newValue,
        this.startAt,
        this.total,
        this.isLast,
        this.values);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PagedJiraProjectResponse#startAt() startAt} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startAt
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePagedJiraProjectResponse withStartAt(Long value) {
    Long newValue = Objects.requireNonNull(value, "startAt");
    if (this.startAt.equals(newValue)) return this;
    return new ImmutablePagedJiraProjectResponse(
        this.self,
        this.nextPage,
        this.maxResults,
        newValue,
        this.total,
        this.isLast,
        this.values);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PagedJiraProjectResponse#total() total} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for total
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePagedJiraProjectResponse withTotal(Long value) {
    Long newValue = Objects.requireNonNull(value, "total");
    if (this.total.equals(newValue)) return this;
    return new ImmutablePagedJiraProjectResponse(
        this.self,
        this.nextPage,
        this.maxResults,
        this.startAt,
        newValue,
        this.isLast,
        this.values);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PagedJiraProjectResponse#isLast() isLast} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isLast
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePagedJiraProjectResponse withIsLast(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "isLast");
    if (this.isLast.equals(newValue)) return this;
    return new ImmutablePagedJiraProjectResponse(
        this.self,
        this.nextPage,
        this.maxResults,
        this.startAt,
        this.total,
        newValue,
        this.values);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link PagedJiraProjectResponse#values() values}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePagedJiraProjectResponse withValues(JiraProjectBase... elements) {
    ImmutableList<JiraProjectBase> newValue = ImmutableList.copyOf(elements);
    return new ImmutablePagedJiraProjectResponse(
        this.self,
        this.nextPage,
        this.maxResults,
        this.startAt,
        this.total,
        this.isLast,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link PagedJiraProjectResponse#values() values}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of values elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePagedJiraProjectResponse withValues(Iterable<? extends JiraProjectBase> elements) {
    if (this.values == elements) return this;
    ImmutableList<JiraProjectBase> newValue = ImmutableList.copyOf(elements);
    return new ImmutablePagedJiraProjectResponse(
        this.self,
        this.nextPage,
        this.maxResults,
        this.startAt,
        this.total,
        this.isLast,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePagedJiraProjectResponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePagedJiraProjectResponse
        && equalTo((ImmutablePagedJiraProjectResponse) another);
  }

  private boolean equalTo(ImmutablePagedJiraProjectResponse another) {
    return self.equals(another.self)
        && Objects.equals(nextPage, another.nextPage)
        && maxResults.equals(another.maxResults)
        && startAt.equals(another.startAt)
        && total.equals(another.total)
        && isLast.equals(another.isLast)
        && values.equals(another.values);
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code nextPage}, {@code maxResults}, {@code startAt}, {@code total}, {@code isLast}, {@code values}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + Objects.hashCode(nextPage);
    h += (h << 5) + maxResults.hashCode();
    h += (h << 5) + startAt.hashCode();
    h += (h << 5) + total.hashCode();
    h += (h << 5) + isLast.hashCode();
    h += (h << 5) + values.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PagedJiraProjectResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PagedJiraProjectResponse")
        .omitNullValues()
        .add("self", self)
        .add("nextPage", nextPage)
        .add("maxResults", maxResults)
        .add("startAt", startAt)
        .add("total", total)
        .add("isLast", isLast)
        .add("values", values)
        .toString();
  }

  /**
   * Copy the given instance as a new instance of {@code ImmutablePagedJiraProjectResponse}.
   * @param instance The instance to copy
   * @return A copied immutable ImmutablePagedJiraProjectResponse instance
   */
  public static ImmutablePagedJiraProjectResponse copyOf(PagedJiraProjectResponse instance) {
    if (instance instanceof ImmutablePagedJiraProjectResponse) {
      return (ImmutablePagedJiraProjectResponse) instance;
    }
    return ImmutablePagedJiraProjectResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePagedJiraProjectResponse ImmutablePagedJiraProjectResponse}.
   * <pre>
   * ImmutablePagedJiraProjectResponse.builder()
   *    .self(String) // required {@link PagedJiraProjectResponse#self() self}
   *    .nextPage(String) // optional {@link PagedJiraProjectResponse#nextPage() nextPage}
   *    .maxResults(Long) // required {@link PagedJiraProjectResponse#maxResults() maxResults}
   *    .startAt(Long) // required {@link PagedJiraProjectResponse#startAt() startAt}
   *    .total(Long) // required {@link PagedJiraProjectResponse#total() total}
   *    .isLast(Boolean) // required {@link PagedJiraProjectResponse#isLast() isLast}
   *    .addValues|addAllValues(com.zaldaria.cloud.jira.JiraProjectBase) // {@link PagedJiraProjectResponse#values() values} elements
   *    .build();
   * </pre>
   * @return A new ImmutablePagedJiraProjectResponse builder
   */
  public static ImmutablePagedJiraProjectResponse.Builder builder() {
    return new ImmutablePagedJiraProjectResponse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePagedJiraProjectResponse ImmutablePagedJiraProjectResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "PagedJiraProjectResponse", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_MAX_RESULTS = 0x2L;
    private static final long INIT_BIT_START_AT = 0x4L;
    private static final long INIT_BIT_TOTAL = 0x8L;
    private static final long INIT_BIT_IS_LAST = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable String self;
    private @Nullable String nextPage;
    private @Nullable Long maxResults;
    private @Nullable Long startAt;
    private @Nullable Long total;
    private @Nullable Boolean isLast;
    private ImmutableList.Builder<JiraProjectBase> values = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PagedJiraProjectResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder from(PagedJiraProjectResponse instance) {
      Objects.requireNonNull(instance, "instance");
      self(instance.self());
      Optional<String> nextPageOptional = instance.nextPage();
      if (nextPageOptional.isPresent()) {
        nextPage(nextPageOptional);
      }
      maxResults(instance.maxResults());
      startAt(instance.startAt());
      total(instance.total());
      isLast(instance.isLast());
      addAllValues(instance.values());
      return this;
    }

    /**
     * Initializes the value for the {@link PagedJiraProjectResponse#self() self} attribute.
     * @param self The value for self 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("self")
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder self(String self) {
      this.self = Objects.requireNonNull(self, "self");
      initBits &= ~INIT_BIT_SELF;
      return this;
    }

    /**
     * Initializes the value for the {@link PagedJiraProjectResponse#nextPage() nextPage} attribute.
     * @param nextPage The value for nextPage
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder nextPage(String nextPage) {
      this.nextPage = Objects.requireNonNull(nextPage, "nextPage");
      return this;
    }

    /**
     * Initializes the optional value {@link PagedJiraProjectResponse#nextPage() nextPage} to nextPage.
     * @param nextPage The value for nextPage
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("nextPage")
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder nextPage(Optional<String> nextPage) {
      this.nextPage = nextPage.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link PagedJiraProjectResponse#maxResults() maxResults} attribute.
     * @param maxResults The value for maxResults 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxResults")
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder maxResults(Long maxResults) {
      this.maxResults = Objects.requireNonNull(maxResults, "maxResults");
      initBits &= ~INIT_BIT_MAX_RESULTS;
      return this;
    }

    /**
     * Initializes the value for the {@link PagedJiraProjectResponse#startAt() startAt} attribute.
     * @param startAt The value for startAt 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("startAt")
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder startAt(Long startAt) {
      this.startAt = Objects.requireNonNull(startAt, "startAt");
      initBits &= ~INIT_BIT_START_AT;
      return this;
    }

    /**
     * Initializes the value for the {@link PagedJiraProjectResponse#total() total} attribute.
     * @param total The value for total 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("total")
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder total(Long total) {
      this.total = Objects.requireNonNull(total, "total");
      initBits &= ~INIT_BIT_TOTAL;
      return this;
    }

    /**
     * Initializes the value for the {@link PagedJiraProjectResponse#isLast() isLast} attribute.
     * @param isLast The value for isLast 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isLast")
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder isLast(Boolean isLast) {
      this.isLast = Objects.requireNonNull(isLast, "isLast");
      initBits &= ~INIT_BIT_IS_LAST;
      return this;
    }

    /**
     * Adds one element to {@link PagedJiraProjectResponse#values() values} list.
     * @param element A values element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder addValues(JiraProjectBase element) {
      values.add(element);
      return this;
    }

    /**
     * Adds elements to {@link PagedJiraProjectResponse#values() values} list.
     * @param elements An array of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder addValues(JiraProjectBase... elements) {
      values.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link PagedJiraProjectResponse#values() values} list.
     * @param elements An iterable of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("values")
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder values(Iterable<? extends JiraProjectBase> elements) {
      values = ImmutableList.builder();
      return addAllValues(elements);
    }

    /**
     * Adds elements to {@link PagedJiraProjectResponse#values() values} list.
     * @param elements An iterable of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutablePagedJiraProjectResponse.Builder addAllValues(Iterable<? extends JiraProjectBase> elements) {
      values.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutablePagedJiraProjectResponse ImmutablePagedJiraProjectResponse}.
     * @return An immutable instance of PagedJiraProjectResponse
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutablePagedJiraProjectResponse build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePagedJiraProjectResponse(
          self,
          nextPage,
          maxResults,
          startAt,
          total,
          isLast,
          values.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_MAX_RESULTS) != 0) attributes.add("maxResults");
      if ((initBits & INIT_BIT_START_AT) != 0) attributes.add("startAt");
      if ((initBits & INIT_BIT_TOTAL) != 0) attributes.add("total");
      if ((initBits & INIT_BIT_IS_LAST) != 0) attributes.add("isLast");
      return "Cannot build PagedJiraProjectResponse, some of required attributes are not set " + attributes;
    }
  }
}
