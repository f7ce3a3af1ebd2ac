package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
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

@Generated(from = "IssueGlanceContent", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableIssueGlanceContent implements IssueGlanceContent {
  private final ImmutableI18nProperty label;
  private final transient String type;

  private ImmutableIssueGlanceContent(I18nProperty label) {
    this.label = ImmutableI18nProperty.copyOf(label);
    this.type = Objects.requireNonNull(IssueGlanceContent.super.type(), "type");
  }

  private ImmutableIssueGlanceContent(ImmutableIssueGlanceContent original, ImmutableI18nProperty label) {
    this.label = label;
    this.type = Objects.requireNonNull(IssueGlanceContent.super.type(), "type");
  }

  /**
   * @return The value of the {@code label} attribute
   */
  @JsonProperty("label")
  @Override
  public ImmutableI18nProperty label() {
    return label;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public String type() {
    return type;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueGlanceContent#label() label} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for label
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueGlanceContent withLabel(I18nProperty value) {
    if (this.label == value) return this;
    ImmutableI18nProperty newValue = ImmutableI18nProperty.copyOf(value);
    return new ImmutableIssueGlanceContent(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableIssueGlanceContent} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIssueGlanceContent
        && equalTo((ImmutableIssueGlanceContent) another);
  }

  private boolean equalTo(ImmutableIssueGlanceContent another) {
    return label.equals(another.label)
        && type.equals(another.type);
  }

  /**
   * Computes a hash code from attributes: {@code label}, {@code type}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + label.hashCode();
    h += (h << 5) + type.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code IssueGlanceContent} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("IssueGlanceContent")
        .omitNullValues()
        .add("label", label)
        .add("type", type)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "IssueGlanceContent", generator = "Immutables")
  static final class Json implements IssueGlanceContent {
    @Nullable I18nProperty label;

    @JsonProperty("label")
    public void setLabel(I18nProperty label) {
      this.label = label;
    }

    @Override
    public I18nProperty label() { throw new UnsupportedOperationException(); }

    @JsonIgnore
    @Override
    public String type() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable instance of IssueGlanceContent
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableIssueGlanceContent fromJson(Json json) {
    Builder builder = (Builder) ImmutableIssueGlanceContent.builder();
    if (json.label != null) {
      builder.label(json.label);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link IssueGlanceContent} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IssueGlanceContent instance
   */
  public static ImmutableIssueGlanceContent copyOf(IssueGlanceContent instance) {
    if (instance instanceof ImmutableIssueGlanceContent) {
      return (ImmutableIssueGlanceContent) instance;
    }
    return ImmutableIssueGlanceContent.builder()
        .label(instance.label())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIssueGlanceContent ImmutableIssueGlanceContent}.
   * <pre>
   * ImmutableIssueGlanceContent.builder()
   *    .label(ImmutableI18nProperty) // required {@link IssueGlanceContent#label() label}
   *    .build();
   * </pre>
   * @return A new ImmutableIssueGlanceContent builder
   */
  public static LabelBuildStage builder() {
    return new Builder();
  }

  /**
   * Creates an immutable instance of {@link IssueGlanceContent IssueGlanceContent} initialized using supplied parameters
   * @param label The value for {@link IssueGlanceContent#label() label}
   * @return An immutable IssueGlanceContent instance
   */
  public static ImmutableIssueGlanceContent of(I18nProperty label) {
    return new ImmutableIssueGlanceContent(label);
  }

  /**
   * Builds instances of type {@link IssueGlanceContent IssueGlanceContent}.
   * Initialize attributes and then invoke {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "IssueGlanceContent", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements LabelBuildStage, BuildFinal {
    private static final long INIT_BIT_LABEL = 0x1L;
    private long initBits = 0x1L;

    private @Nullable I18nProperty label;

    private Builder() {
    }

    /**
     * Initializes the {@link IssueGlanceContent#label() label} attribute from a plain string value.
     * @param value The value for label
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder label(String value) {
      return label(ImmutableI18nProperty.of(value));
    }

    /**
     * Initializes the value for the {@link IssueGlanceContent#label() label} attribute.
     * @param label The value for label 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder label(I18nProperty label) {
      checkNotIsSet(labelIsSet(), "label");
      this.label = ImmutableI18nProperty.copyOf(label);
      initBits &= ~INIT_BIT_LABEL;
      return this;
    }

    /**
     * Builds a new {@link ImmutableIssueGlanceContent ImmutableIssueGlanceContent}.
     * @return An immutable instance of IssueGlanceContent
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableIssueGlanceContent build() {
      checkRequiredAttributes();
      return new ImmutableIssueGlanceContent(null, ImmutableI18nProperty.copyOf(label));
    }

    private boolean labelIsSet() {
      return (initBits & INIT_BIT_LABEL) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of IssueGlanceContent is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!labelIsSet()) attributes.add("label");
      return "Cannot build IssueGlanceContent, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Builds instances of type {@link IssueGlanceContent IssueGlanceContent}.
   * Stepwise initialization of builder instance, through staged builders,
   * enforces the rule that all required attributes have to be set before the {@code build()}
   * method could be invoked to materialize an immutable instance.
   * <p><em><b>Note:</b> {@code ImmutableIssueGlanceContent.Builder} is not thread-safe and
   * generally must not be stored in a fields or collections,
   * but used immediately to create instance or sequence of instances.</em>
   */
  @Generated(from = "IssueGlanceContent", generator = "Immutables")
  public interface LabelBuildStage {
    /**
     * Initializes the value for the {@link IssueGlanceContent#label() label} attribute.
     * @param label The value for label 
     * @return A final builder stage allows to complete object construction with {@code build()} method
     */
    BuildFinal label(I18nProperty label);
  }

  /**
   * Builds instances of type {@link IssueGlanceContent IssueGlanceContent}.
   * This is final stage of object construction.
   */
  @Generated(from = "IssueGlanceContent", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Builds a new {@link ImmutableIssueGlanceContent ImmutableIssueGlanceContent}.
     * @return An immutable instance of IssueGlanceContent
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableIssueGlanceContent build();
  }
}
