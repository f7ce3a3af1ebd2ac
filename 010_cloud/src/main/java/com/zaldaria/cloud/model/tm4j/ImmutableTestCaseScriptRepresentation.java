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

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "TestCaseScriptRepresentation", generator = "Immutables")
@Immutable
@ParametersAreNonnullByDefault
@CheckReturnValue
public final class ImmutableTestCaseScriptRepresentation implements TestCaseScriptRepresentation {
  private final @Nullable StepByStepTestScriptRepresentation stepByStepScript;
  private final @Nullable PlainTextTestScriptRepresentation plainTextScript;
  private final @Nullable BddTestScriptRepresentation bddScript;

  private ImmutableTestCaseScriptRepresentation(
      @Nullable StepByStepTestScriptRepresentation stepByStepScript,
      @Nullable PlainTextTestScriptRepresentation plainTextScript,
      @Nullable BddTestScriptRepresentation bddScript) {
    this.stepByStepScript = stepByStepScript;
    this.plainTextScript = plainTextScript;
    this.bddScript = bddScript;
  }

  /**
   * @return The value of the {@code stepByStepScript} attribute
   */
  @JsonProperty("stepByStepScript")
  @Override
  public Optional<StepByStepTestScriptRepresentation> stepByStepScript() {
    return Optional.ofNullable(stepByStepScript);
  }

  /**
   * @return The value of the {@code plainTextScript} attribute
   */
  @JsonProperty("plainTextScript")
  @Override
  public Optional<PlainTextTestScriptRepresentation> plainTextScript() {
    return Optional.ofNullable(plainTextScript);
  }

  /**
   * @return The value of the {@code bddScript} attribute
   */
  @JsonProperty("bddScript")
  @Override
  public Optional<BddTestScriptRepresentation> bddScript() {
    return Optional.ofNullable(bddScript);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseScriptRepresentation#stepByStepScript() stepByStepScript} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stepByStepScript
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseScriptRepresentation withStepByStepScript(StepByStepTestScriptRepresentation value) {
    StepByStepTestScriptRepresentation newValue = Objects.requireNonNull(value, "stepByStepScript");
    if (this.stepByStepScript == newValue) return this;
    return new ImmutableTestCaseScriptRepresentation(newValue, this.plainTextScript, this.bddScript);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseScriptRepresentation#stepByStepScript() stepByStepScript} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for stepByStepScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseScriptRepresentation withStepByStepScript(Optional<? extends StepByStepTestScriptRepresentation> optional) {
    StepByStepTestScriptRepresentation value = optional.orElse(null);
    if (this.stepByStepScript == value) return this;
    return new ImmutableTestCaseScriptRepresentation(value, this.plainTextScript, this.bddScript);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseScriptRepresentation#plainTextScript() plainTextScript} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for plainTextScript
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseScriptRepresentation withPlainTextScript(PlainTextTestScriptRepresentation value) {
    PlainTextTestScriptRepresentation newValue = Objects.requireNonNull(value, "plainTextScript");
    if (this.plainTextScript == newValue) return this;
    return new ImmutableTestCaseScriptRepresentation(this.stepByStepScript, newValue, this.bddScript);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseScriptRepresentation#plainTextScript() plainTextScript} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for plainTextScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseScriptRepresentation withPlainTextScript(Optional<? extends PlainTextTestScriptRepresentation> optional) {
    PlainTextTestScriptRepresentation value = optional.orElse(null);
    if (this.plainTextScript == value) return this;
    return new ImmutableTestCaseScriptRepresentation(this.stepByStepScript, value, this.bddScript);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseScriptRepresentation#bddScript() bddScript} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bddScript
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseScriptRepresentation withBddScript(BddTestScriptRepresentation value) {
    BddTestScriptRepresentation newValue = Objects.requireNonNull(value, "bddScript");
    if (this.bddScript == newValue) return this;
    return new ImmutableTestCaseScriptRepresentation(this.stepByStepScript, this.plainTextScript, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseScriptRepresentation#bddScript() bddScript} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for bddScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseScriptRepresentation withBddScript(Optional<? extends BddTestScriptRepresentation> optional) {
    BddTestScriptRepresentation value = optional.orElse(null);
    if (this.bddScript == value) return this;
    return new ImmutableTestCaseScriptRepresentation(this.stepByStepScript, this.plainTextScript, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestCaseScriptRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestCaseScriptRepresentation
        && equalTo((ImmutableTestCaseScriptRepresentation) another);
  }

  private boolean equalTo(ImmutableTestCaseScriptRepresentation another) {
    return Objects.equals(stepByStepScript, another.stepByStepScript)
        && Objects.equals(plainTextScript, another.plainTextScript)
        && Objects.equals(bddScript, another.bddScript);
  }

  /**
   * Computes a hash code from attributes: {@code stepByStepScript}, {@code plainTextScript}, {@code bddScript}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(stepByStepScript);
    h += (h << 5) + Objects.hashCode(plainTextScript);
    h += (h << 5) + Objects.hashCode(bddScript);
    return h;
  }

  /**
   * Prints the immutable value {@code TestCaseScriptRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestCaseScriptRepresentation")
        .omitNullValues()
        .add("stepByStepScript", stepByStepScript)
        .add("plainTextScript", plainTextScript)
        .add("bddScript", bddScript)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "TestCaseScriptRepresentation", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements TestCaseScriptRepresentation {
    @Nullable Optional<StepByStepTestScriptRepresentation> stepByStepScript = Optional.empty();
    @Nullable Optional<PlainTextTestScriptRepresentation> plainTextScript = Optional.empty();
    @Nullable Optional<BddTestScriptRepresentation> bddScript = Optional.empty();
    @JsonProperty("stepByStepScript")
    public void setStepByStepScript(Optional<StepByStepTestScriptRepresentation> stepByStepScript) {
      this.stepByStepScript = stepByStepScript;
    }
    @JsonProperty("plainTextScript")
    public void setPlainTextScript(Optional<PlainTextTestScriptRepresentation> plainTextScript) {
      this.plainTextScript = plainTextScript;
    }
    @JsonProperty("bddScript")
    public void setBddScript(Optional<BddTestScriptRepresentation> bddScript) {
      this.bddScript = bddScript;
    }
    @Override
    public Optional<StepByStepTestScriptRepresentation> stepByStepScript() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<PlainTextTestScriptRepresentation> plainTextScript() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<BddTestScriptRepresentation> bddScript() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTestCaseScriptRepresentation fromJson(Json json) {
    Builder builder = ImmutableTestCaseScriptRepresentation.builder();
    if (json.stepByStepScript != null) {
      builder.stepByStepScript(json.stepByStepScript);
    }
    if (json.plainTextScript != null) {
      builder.plainTextScript(json.plainTextScript);
    }
    if (json.bddScript != null) {
      builder.bddScript(json.bddScript);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link TestCaseScriptRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestCaseScriptRepresentation instance
   */
  public static ImmutableTestCaseScriptRepresentation copyOf(TestCaseScriptRepresentation instance) {
    if (instance instanceof ImmutableTestCaseScriptRepresentation) {
      return (ImmutableTestCaseScriptRepresentation) instance;
    }
    return ImmutableTestCaseScriptRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestCaseScriptRepresentation ImmutableTestCaseScriptRepresentation}.
   * @return A new ImmutableTestCaseScriptRepresentation builder
   */
  public static ImmutableTestCaseScriptRepresentation.Builder builder() {
    return new ImmutableTestCaseScriptRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestCaseScriptRepresentation ImmutableTestCaseScriptRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "TestCaseScriptRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private @Nullable StepByStepTestScriptRepresentation stepByStepScript;
    private @Nullable PlainTextTestScriptRepresentation plainTextScript;
    private @Nullable BddTestScriptRepresentation bddScript;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestCaseScriptRepresentation} instance.
     * Absent optional values are not copied.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(TestCaseScriptRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<StepByStepTestScriptRepresentation> stepByStepScriptOptional = instance.stepByStepScript();
      if (stepByStepScriptOptional.isPresent()) {
        stepByStepScript(stepByStepScriptOptional);
      }
      Optional<PlainTextTestScriptRepresentation> plainTextScriptOptional = instance.plainTextScript();
      if (plainTextScriptOptional.isPresent()) {
        plainTextScript(plainTextScriptOptional);
      }
      Optional<BddTestScriptRepresentation> bddScriptOptional = instance.bddScript();
      if (bddScriptOptional.isPresent()) {
        bddScript(bddScriptOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link TestCaseScriptRepresentation#stepByStepScript() stepByStepScript} attribute.
     * @param stepByStepScript The value for stepByStepScript
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder stepByStepScript(StepByStepTestScriptRepresentation stepByStepScript) {
      this.stepByStepScript = Objects.requireNonNull(stepByStepScript, "stepByStepScript");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseScriptRepresentation#stepByStepScript() stepByStepScript} to stepByStepScript.
     * @param stepByStepScript The value for stepByStepScript
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stepByStepScript")
    @CanIgnoreReturnValue
    public final Builder stepByStepScript(Optional<? extends StepByStepTestScriptRepresentation> stepByStepScript) {
      this.stepByStepScript = stepByStepScript.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TestCaseScriptRepresentation#plainTextScript() plainTextScript} attribute.
     * @param plainTextScript The value for plainTextScript
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder plainTextScript(PlainTextTestScriptRepresentation plainTextScript) {
      this.plainTextScript = Objects.requireNonNull(plainTextScript, "plainTextScript");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseScriptRepresentation#plainTextScript() plainTextScript} to plainTextScript.
     * @param plainTextScript The value for plainTextScript
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("plainTextScript")
    @CanIgnoreReturnValue
    public final Builder plainTextScript(Optional<? extends PlainTextTestScriptRepresentation> plainTextScript) {
      this.plainTextScript = plainTextScript.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TestCaseScriptRepresentation#bddScript() bddScript} attribute.
     * @param bddScript The value for bddScript
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder bddScript(BddTestScriptRepresentation bddScript) {
      this.bddScript = Objects.requireNonNull(bddScript, "bddScript");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseScriptRepresentation#bddScript() bddScript} to bddScript.
     * @param bddScript The value for bddScript
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bddScript")
    @CanIgnoreReturnValue
    public final Builder bddScript(Optional<? extends BddTestScriptRepresentation> bddScript) {
      this.bddScript = bddScript.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableTestCaseScriptRepresentation ImmutableTestCaseScriptRepresentation}.
     * @return An immutable instance of TestCaseScriptRepresentation
     */
    public ImmutableTestCaseScriptRepresentation build() {
      return new ImmutableTestCaseScriptRepresentation(stepByStepScript, plainTextScript, bddScript);
    }
  }
}
