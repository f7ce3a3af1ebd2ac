package com.welvitro.zephyrscale.cloud.restapi.apimodel;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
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
 * Immutable implementation of {@link TestPlanRestApiRepresentationsWithTotal}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTestPlanRestApiRepresentationsWithTotal.builder()}.
 */
@Generated(from = "TestPlanRestApiRepresentationsWithTotal", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableTestPlanRestApiRepresentationsWithTotal
    implements TestPlanRestApiRepresentationsWithTotal {
  private final Long total;
  private final ImmutableList<TestPlanRestApiRepresentation> values;

  private ImmutableTestPlanRestApiRepresentationsWithTotal(
      Long total,
      ImmutableList<TestPlanRestApiRepresentation> values) {
    this.total = total;
    this.values = values;
  }

  /**
   * @return The value of the {@code total} attribute
   */
  @JsonProperty("total")
  @Override
  public Long total() {
    return total;
  }

  /**
   * @return The value of the {@code values} attribute
   */
  @JsonProperty("values")
  @Override
  public ImmutableList<TestPlanRestApiRepresentation> values() {
    return values;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestPlanRestApiRepresentationsWithTotal#total() total} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for total
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestPlanRestApiRepresentationsWithTotal withTotal(Long value) {
    Long newValue = Objects.requireNonNull(value, "total");
    if (this.total.equals(newValue)) return this;
    return new ImmutableTestPlanRestApiRepresentationsWithTotal(newValue, this.values);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestPlanRestApiRepresentationsWithTotal#values() values}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiRepresentationsWithTotal withValues(TestPlanRestApiRepresentation... elements) {
    ImmutableList<TestPlanRestApiRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestPlanRestApiRepresentationsWithTotal(this.total, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestPlanRestApiRepresentationsWithTotal#values() values}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of values elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestPlanRestApiRepresentationsWithTotal withValues(Iterable<? extends TestPlanRestApiRepresentation> elements) {
    if (this.values == elements) return this;
    ImmutableList<TestPlanRestApiRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestPlanRestApiRepresentationsWithTotal(this.total, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestPlanRestApiRepresentationsWithTotal} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestPlanRestApiRepresentationsWithTotal
        && equalTo(0, (ImmutableTestPlanRestApiRepresentationsWithTotal) another);
  }

  private boolean equalTo(int synthetic, ImmutableTestPlanRestApiRepresentationsWithTotal another) {
    return total.equals(another.total)
        && values.equals(another.values);
  }

  /**
   * Computes a hash code from attributes: {@code total}, {@code values}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    @Var int h = 5381;
    h += (h << 5) + total.hashCode();
    h += (h << 5) + values.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TestPlanRestApiRepresentationsWithTotal} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestPlanRestApiRepresentationsWithTotal")
        .omitNullValues()
        .add("total", total)
        .add("values", values)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "TestPlanRestApiRepresentationsWithTotal", generator = "Immutables")
  @Deprecated
  @SuppressWarnings("Immutable")
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json
      implements TestPlanRestApiRepresentationsWithTotal {
    @Nullable Long total;
    @Nullable List<TestPlanRestApiRepresentation> values = ImmutableList.of();
    @JsonProperty("total")
    public void setTotal(Long total) {
      this.total = total;
    }
    @JsonProperty("values")
    public void setValues(List<TestPlanRestApiRepresentation> values) {
      this.values = values;
    }
    @Override
    public Long total() { throw new UnsupportedOperationException(); }
    @Override
    public List<TestPlanRestApiRepresentation> values() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTestPlanRestApiRepresentationsWithTotal fromJson(Json json) {
    ImmutableTestPlanRestApiRepresentationsWithTotal.Builder builder = ImmutableTestPlanRestApiRepresentationsWithTotal.builder();
    if (json.total != null) {
      builder.total(json.total);
    }
    if (json.values != null) {
      builder.addAllValues(json.values);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link TestPlanRestApiRepresentationsWithTotal} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestPlanRestApiRepresentationsWithTotal instance
   */
  public static ImmutableTestPlanRestApiRepresentationsWithTotal copyOf(TestPlanRestApiRepresentationsWithTotal instance) {
    if (instance instanceof ImmutableTestPlanRestApiRepresentationsWithTotal) {
      return (ImmutableTestPlanRestApiRepresentationsWithTotal) instance;
    }
    return ImmutableTestPlanRestApiRepresentationsWithTotal.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestPlanRestApiRepresentationsWithTotal ImmutableTestPlanRestApiRepresentationsWithTotal}.
   * <pre>
   * ImmutableTestPlanRestApiRepresentationsWithTotal.builder()
   *    .total(Long) // required {@link TestPlanRestApiRepresentationsWithTotal#total() total}
   *    .addValues|addAllValues(com.welvitro.zephyrscale.cloud.restapi.apimodel.TestPlanRestApiRepresentation) // {@link TestPlanRestApiRepresentationsWithTotal#values() values} elements
   *    .build();
   * </pre>
   * @return A new ImmutableTestPlanRestApiRepresentationsWithTotal builder
   */
  public static ImmutableTestPlanRestApiRepresentationsWithTotal.Builder builder() {
    return new ImmutableTestPlanRestApiRepresentationsWithTotal.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestPlanRestApiRepresentationsWithTotal ImmutableTestPlanRestApiRepresentationsWithTotal}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TestPlanRestApiRepresentationsWithTotal", generator = "Immutables")
  @NotThreadSafe
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_TOTAL = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Long total;
    private ImmutableList.Builder<TestPlanRestApiRepresentation> values = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestPlanRestApiRepresentationsWithTotal} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TestPlanRestApiRepresentationsWithTotal instance) {
      Objects.requireNonNull(instance, "instance");
      this.total(instance.total());
      addAllValues(instance.values());
      return this;
    }

    /**
     * Initializes the value for the {@link TestPlanRestApiRepresentationsWithTotal#total() total} attribute.
     * @param total The value for total 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("total")
    public final Builder total(Long total) {
      this.total = Objects.requireNonNull(total, "total");
      initBits &= ~INIT_BIT_TOTAL;
      return this;
    }

    /**
     * Adds one element to {@link TestPlanRestApiRepresentationsWithTotal#values() values} list.
     * @param element A values element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addValues(TestPlanRestApiRepresentation element) {
      this.values.add(element);
      return this;
    }

    /**
     * Adds elements to {@link TestPlanRestApiRepresentationsWithTotal#values() values} list.
     * @param elements An array of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addValues(TestPlanRestApiRepresentation... elements) {
      this.values.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TestPlanRestApiRepresentationsWithTotal#values() values} list.
     * @param elements An iterable of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("values")
    public final Builder values(Iterable<? extends TestPlanRestApiRepresentation> elements) {
      this.values = ImmutableList.builder();
      return addAllValues(elements);
    }

    /**
     * Adds elements to {@link TestPlanRestApiRepresentationsWithTotal#values() values} list.
     * @param elements An iterable of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllValues(Iterable<? extends TestPlanRestApiRepresentation> elements) {
      this.values.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableTestPlanRestApiRepresentationsWithTotal ImmutableTestPlanRestApiRepresentationsWithTotal}.
     * @return An immutable instance of TestPlanRestApiRepresentationsWithTotal
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTestPlanRestApiRepresentationsWithTotal build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestPlanRestApiRepresentationsWithTotal(total, values.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TOTAL) != 0) attributes.add("total");
      return "Cannot build TestPlanRestApiRepresentationsWithTotal, some of required attributes are not set " + attributes;
    }
  }
}
