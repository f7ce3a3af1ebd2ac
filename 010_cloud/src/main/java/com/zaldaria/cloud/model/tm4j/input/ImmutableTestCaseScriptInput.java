package com.zaldaria.cloud.model.tm4j.input;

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

/**
 * Immutable implementation of {@link TestCaseScriptInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTestCaseScriptInput.builder()}.
 */
@Generated(from = "TestCaseScriptInput", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableTestCaseScriptInput implements TestCaseScriptInput {
  private final @Nullable StepByStepTestScriptInput stepByStepScript;
  private final @Nullable PlainTextTestScriptInput plainTextScript;
  private final @Nullable BddTestScriptInput bddScript;

  private ImmutableTestCaseScriptInput(
      @Nullable StepByStepTestScriptInput stepByStepScript,
      @Nullable PlainTextTestScriptInput plainTextScript,
      @Nullable BddTestScriptInput bddScript) {
    this.stepByStepScript = stepByStepScript;
    this.plainTextScript = plainTextScript;
    this.bddScript = bddScript;
  }

  /**
   * @return The value of the {@code stepByStepScript} attribute
   */
  @JsonProperty("stepByStepScript")
  @Override
  public Optional<StepByStepTestScriptInput> stepByStepScript() {
    return Optional.ofNullable(stepByStepScript);
  }

  /**
   * @return The value of the {@code plainTextScript} attribute
   */
  @JsonProperty("plainTextScript")
  @Override
  public Optional<PlainTextTestScriptInput> plainTextScript() {
    return Optional.ofNullable(plainTextScript);
  }

  /**
   * @return The value of the {@code bddScript} attribute
   */
  @JsonProperty("bddScript")
  @Override
  public Optional<BddTestScriptInput> bddScript() {
    return Optional.ofNullable(bddScript);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestCaseScriptInput#stepByStepScript() stepByStepScript} attribute.
   * @param value The value for stepByStepScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseScriptInput withStepByStepScript(StepByStepTestScriptInput value) {
    @Nullable StepByStepTestScriptInput newValue = Objects.requireNonNull(value, "stepByStepScript");
    if (this.stepByStepScript == newValue) return this;
    return new ImmutableTestCaseScriptInput(newValue, this.plainTextScript, this.bddScript);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseScriptInput#stepByStepScript() stepByStepScript} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for stepByStepScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseScriptInput withStepByStepScript(Optional<? extends StepByStepTestScriptInput> optional) {
    @Nullable StepByStepTestScriptInput value = optional.orElse(null);
    if (this.stepByStepScript == value) return this;
    return new ImmutableTestCaseScriptInput(value, this.plainTextScript, this.bddScript);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestCaseScriptInput#plainTextScript() plainTextScript} attribute.
   * @param value The value for plainTextScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseScriptInput withPlainTextScript(PlainTextTestScriptInput value) {
    @Nullable PlainTextTestScriptInput newValue = Objects.requireNonNull(value, "plainTextScript");
    if (this.plainTextScript == newValue) return this;
    return new ImmutableTestCaseScriptInput(this.stepByStepScript, newValue, this.bddScript);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseScriptInput#plainTextScript() plainTextScript} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for plainTextScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseScriptInput withPlainTextScript(Optional<? extends PlainTextTestScriptInput> optional) {
    @Nullable PlainTextTestScriptInput value = optional.orElse(null);
    if (this.plainTextScript == value) return this;
    return new ImmutableTestCaseScriptInput(this.stepByStepScript, value, this.bddScript);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TestCaseScriptInput#bddScript() bddScript} attribute.
   * @param value The value for bddScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseScriptInput withBddScript(BddTestScriptInput value) {
    @Nullable BddTestScriptInput newValue = Objects.requireNonNull(value, "bddScript");
    if (this.bddScript == newValue) return this;
    return new ImmutableTestCaseScriptInput(this.stepByStepScript, this.plainTextScript, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseScriptInput#bddScript() bddScript} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for bddScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseScriptInput withBddScript(Optional<? extends BddTestScriptInput> optional) {
    @Nullable BddTestScriptInput value = optional.orElse(null);
    if (this.bddScript == value) return this;
    return new ImmutableTestCaseScriptInput(this.stepByStepScript, this.plainTextScript, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestCaseScriptInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestCaseScriptInput
        && equalTo((ImmutableTestCaseScriptInput) another);
  }

  private boolean equalTo(ImmutableTestCaseScriptInput another) {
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
   * Prints the immutable value {@code TestCaseScriptInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestCaseScriptInput")
        .omitNullValues()
        .add("stepByStepScript", stepByStepScript)
        .add("plainTextScript", plainTextScript)
        .add("bddScript", bddScript)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "TestCaseScriptInput", generator = "Immutables")
  static final class Json implements TestCaseScriptInput {
    @Nullable Optional<StepByStepTestScriptInput> stepByStepScript = Optional.empty();
    @Nullable Optional<PlainTextTestScriptInput> plainTextScript = Optional.empty();
    @Nullable Optional<BddTestScriptInput> bddScript = Optional.empty();
    @JsonProperty("stepByStepScript")
    public void setStepByStepScript(Optional<StepByStepTestScriptInput> stepByStepScript) {
      this.stepByStepScript = stepByStepScript;
    }
    @JsonProperty("plainTextScript")
    public void setPlainTextScript(Optional<PlainTextTestScriptInput> plainTextScript) {
      this.plainTextScript = plainTextScript;
    }
    @JsonProperty("bddScript")
    public void setBddScript(Optional<BddTestScriptInput> bddScript) {
      this.bddScript = bddScript;
    }
    @Override
    public Optional<StepByStepTestScriptInput> stepByStepScript() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<PlainTextTestScriptInput> plainTextScript() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<BddTestScriptInput> bddScript() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this constructor, it exists for JSON binding only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTestCaseScriptInput fromJson(Json json) {
    Builder builder = ImmutableTestCaseScriptInput.builder();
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
   * Creates an immutable copy of a {@link TestCaseScriptInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestCaseScriptInput instance
   */
  public static ImmutableTestCaseScriptInput copyOf(TestCaseScriptInput instance) {
    if (instance instanceof ImmutableTestCaseScriptInput) {
      return (ImmutableTestCaseScriptInput) instance;
    }
    return ImmutableTestCaseScriptInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestCaseScriptInput ImmutableTestCaseScriptInput}.
   *
   * @return A new ImmutableTestCaseScriptInput builder
   */
  public static ImmutableTestCaseScriptInput.Builder builder() {
    return new ImmutableTestCaseScriptInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestCaseScriptInput ImmutableTestCaseScriptInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "TestCaseScriptInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private @Nullable StepByStepTestScriptInput stepByStepScript;
    private @Nullable PlainTextTestScriptInput plainTextScript;
    private @Nullable BddTestScriptInput bddScript;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * @param instance The instance from which to copy values
     * @return this {@code Builder} for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(TestCaseScriptInput instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<StepByStepTestScriptInput> stepByStepScriptOptional = instance.stepByStepScript();
      if (stepByStepScriptOptional.isPresent()) {
        stepByStepScript(stepByStepScriptOptional);
      }
      Optional<PlainTextTestScriptInput> plainTextScriptOptional = instance.plainTextScript();
      if (plainTextScriptOptional.isPresent()) {
        plainTextScript(plainTextScriptOptional);
      }
      Optional<BddTestScriptInput> bddScriptOptional = instance.bddScript();
      if (bddScriptOptional.isPresent()) {
        bddScript(bddScriptOptional);
      }
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseScriptInput#stepByStepScript() stepByStepScript} to stepByStepScript.
     * @param stepByStepScript The value for stepByStepScript
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder stepByStepScript(StepByStepTestScriptInput stepByStepScript) {
      this.stepByStepScript = Objects.requireNonNull(stepByStepScript, "stepByStepScript");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseScriptInput#stepByStepScript() stepByStepScript} to stepByStepScript.
     * @param stepByStepScript The value for stepByStepScript
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stepByStepScript")
    @CanIgnoreReturnValue
    public final Builder stepByStepScript(Optional<? extends StepByStepTestScriptInput> stepByStepScript) {
      this.stepByStepScript = stepByStepScript.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseScriptInput#plainTextScript() plainTextScript} to plainTextScript.
     * @param plainTextScript The value for plainTextScript
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder plainTextScript(PlainTextTestScriptInput plainTextScript) {
      this.plainTextScript = Objects.requireNonNull(plainTextScript, "plainTextScript");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseScriptInput#plainTextScript() plainTextScript} to plainTextScript.
     * @param plainTextScript The value for plainTextScript
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("plainTextScript")
    @CanIgnoreReturnValue
    public final Builder plainTextScript(Optional<? extends PlainTextTestScriptInput> plainTextScript) {
      this.plainTextScript = plainTextScript.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseScriptInput#bddScript() bddScript} to bddScript.
     * @param bddScript The value for bddScript
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder bddScript(BddTestScriptInput bddScript) {
      this.bddScript = Objects.requireNonNull(bddScript, "bddScript");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseScriptInput#bddScript() bddScript} to bddScript.
     * @param bddScript The value for bddScript
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bddScript")
    @CanIgnoreReturnValue
    public final Builder bddScript(Optional<? extends BddTestScriptInput> bddScript) {
      this.bddScript = bddScript.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableTestCaseScriptInput ImmutableTestCaseScriptInput}.
     * @return An immutable instance of TestCaseScriptInput
     */
    public ImmutableTestCaseScriptInput build() {
      return new ImmutableTestCaseScriptInput(stepByStepScript, plainTextScript, bddScript);
    }
  }
}
