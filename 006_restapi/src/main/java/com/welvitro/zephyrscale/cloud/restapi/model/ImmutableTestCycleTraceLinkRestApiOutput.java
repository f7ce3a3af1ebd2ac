package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.Var;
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
 * Immutable implementation of {@link TestCycleTraceLinkRestApiOutput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTestCycleTraceLinkRestApiOutput.builder()}.
 */
@Generated(from = "TestCycleTraceLinkRestApiOutput", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableTestCycleTraceLinkRestApiOutput
    implements TestCycleTraceLinkRestApiOutput {
  private final Long testCycleId;
  private final ImmutableList<TraceLinkRestApiOutput> traceLinks;

  private ImmutableTestCycleTraceLinkRestApiOutput(
      Long testCycleId,
      ImmutableList<TraceLinkRestApiOutput> traceLinks) {
    this.testCycleId = testCycleId;
    this.traceLinks = traceLinks;
  }

  /**
   * @return Test Cycle identifier
   */
  @JsonProperty("testCycleId")
  @Override
  public Long testCycleId() {
    return testCycleId;
  }

  /**
   * @return Trace Links of a given Test Cycle
   */
  @JsonProperty("traceLinks")
  @Override
  public ImmutableList<TraceLinkRestApiOutput> traceLinks() {
    return traceLinks;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCycleTraceLinkRestApiOutput#testCycleId() testCycleId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testCycleId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCycleTraceLinkRestApiOutput withTestCycleId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testCycleId");
    if (this.testCycleId.equals(newValue)) return this;
    return new ImmutableTestCycleTraceLinkRestApiOutput(newValue, this.traceLinks);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCycleTraceLinkRestApiOutput#traceLinks() traceLinks}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCycleTraceLinkRestApiOutput withTraceLinks(TraceLinkRestApiOutput... elements) {
    ImmutableList<TraceLinkRestApiOutput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCycleTraceLinkRestApiOutput(this.testCycleId, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCycleTraceLinkRestApiOutput#traceLinks() traceLinks}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of traceLinks elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCycleTraceLinkRestApiOutput withTraceLinks(Iterable<? extends TraceLinkRestApiOutput> elements) {
    if (this.traceLinks == elements) return this;
    ImmutableList<TraceLinkRestApiOutput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCycleTraceLinkRestApiOutput(this.testCycleId, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestCycleTraceLinkRestApiOutput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestCycleTraceLinkRestApiOutput
        && equalTo(0, (ImmutableTestCycleTraceLinkRestApiOutput) another);
  }

  private boolean equalTo(int synthetic, ImmutableTestCycleTraceLinkRestApiOutput another) {
    return testCycleId.equals(another.testCycleId)
        && traceLinks.equals(another.traceLinks);
  }

  /**
   * Computes a hash code from attributes: {@code testCycleId}, {@code traceLinks}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    @Var int h = 5381;
    h += (h << 5) + testCycleId.hashCode();
    h += (h << 5) + traceLinks.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TestCycleTraceLinkRestApiOutput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestCycleTraceLinkRestApiOutput")
        .omitNullValues()
        .add("testCycleId", testCycleId)
        .add("traceLinks", traceLinks)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link TestCycleTraceLinkRestApiOutput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestCycleTraceLinkRestApiOutput instance
   */
  public static ImmutableTestCycleTraceLinkRestApiOutput copyOf(TestCycleTraceLinkRestApiOutput instance) {
    if (instance instanceof ImmutableTestCycleTraceLinkRestApiOutput) {
      return (ImmutableTestCycleTraceLinkRestApiOutput) instance;
    }
    return ImmutableTestCycleTraceLinkRestApiOutput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestCycleTraceLinkRestApiOutput ImmutableTestCycleTraceLinkRestApiOutput}.
   * <pre>
   * ImmutableTestCycleTraceLinkRestApiOutput.builder()
   *    .testCycleId(Long) // required {@link TestCycleTraceLinkRestApiOutput#testCycleId() testCycleId}
   *    .addTraceLinks|addAllTraceLinks(com.welvitro.zephyrscale.cloud.restapi.model.TraceLinkRestApiOutput) // {@link TestCycleTraceLinkRestApiOutput#traceLinks() traceLinks} elements
   *    .build();
   * </pre>
   * @return A new ImmutableTestCycleTraceLinkRestApiOutput builder
   */
  public static ImmutableTestCycleTraceLinkRestApiOutput.Builder builder() {
    return new ImmutableTestCycleTraceLinkRestApiOutput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestCycleTraceLinkRestApiOutput ImmutableTestCycleTraceLinkRestApiOutput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TestCycleTraceLinkRestApiOutput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TEST_CYCLE_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Long testCycleId;
    private ImmutableList.Builder<TraceLinkRestApiOutput> traceLinks = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestCycleTraceLinkRestApiOutput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TestCycleTraceLinkRestApiOutput instance) {
      Objects.requireNonNull(instance, "instance");
      this.testCycleId(instance.testCycleId());
      addAllTraceLinks(instance.traceLinks());
      return this;
    }

    /**
     * Initializes the value for the {@link TestCycleTraceLinkRestApiOutput#testCycleId() testCycleId} attribute.
     * @param testCycleId The value for testCycleId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("testCycleId")
    public final Builder testCycleId(Long testCycleId) {
      this.testCycleId = Objects.requireNonNull(testCycleId, "testCycleId");
      initBits &= ~INIT_BIT_TEST_CYCLE_ID;
      return this;
    }

    /**
     * Adds one element to {@link TestCycleTraceLinkRestApiOutput#traceLinks() traceLinks} list.
     * @param element A traceLinks element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addTraceLinks(TraceLinkRestApiOutput element) {
      this.traceLinks.add(element);
      return this;
    }

    /**
     * Adds elements to {@link TestCycleTraceLinkRestApiOutput#traceLinks() traceLinks} list.
     * @param elements An array of traceLinks elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addTraceLinks(TraceLinkRestApiOutput... elements) {
      this.traceLinks.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TestCycleTraceLinkRestApiOutput#traceLinks() traceLinks} list.
     * @param elements An iterable of traceLinks elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("traceLinks")
    public final Builder traceLinks(Iterable<? extends TraceLinkRestApiOutput> elements) {
      this.traceLinks = ImmutableList.builder();
      return addAllTraceLinks(elements);
    }

    /**
     * Adds elements to {@link TestCycleTraceLinkRestApiOutput#traceLinks() traceLinks} list.
     * @param elements An iterable of traceLinks elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllTraceLinks(Iterable<? extends TraceLinkRestApiOutput> elements) {
      this.traceLinks.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableTestCycleTraceLinkRestApiOutput ImmutableTestCycleTraceLinkRestApiOutput}.
     * @return An immutable instance of TestCycleTraceLinkRestApiOutput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTestCycleTraceLinkRestApiOutput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestCycleTraceLinkRestApiOutput(testCycleId, traceLinks.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TEST_CYCLE_ID) != 0) attributes.add("testCycleId");
      return "Cannot build TestCycleTraceLinkRestApiOutput, some of required attributes are not set " + attributes;
    }
  }
}
