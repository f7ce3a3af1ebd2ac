package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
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

/**
 * Immutable implementation of {@link Authentication}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code ImmutableAuthentication.of()}.
 */
@Generated(from = "Authentication", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableAuthentication implements Authentication {
  private final Authentication.Type type;

  private ImmutableAuthentication(Authentication.Type type) {
    this.type = Objects.requireNonNull(type, "type");
  }

  private ImmutableAuthentication(ImmutableAuthentication original, Authentication.Type type) {
    this.type = type;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public Authentication.Type type() {
    return type;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Authentication#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthentication withType(Authentication.Type value) {
    if (this.type == value) return this;
    Authentication.Type newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableAuthentication(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAuthentication} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAuthentication
        && equalTo((ImmutableAuthentication) another);
  }

  private boolean equalTo(ImmutableAuthentication another) {
    return type.equals(another.type);
  }

  /**
   * Computes a hash code from attributes: {@code type}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + type.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Authentication} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Authentication")
        .omitNullValues()
        .add("type", type)
        .toString();
  }

  /**
   * Construct a new immutable {@code Authentication} instance.
   * @param type The value for the {@code type} attribute
   * @return An immutable Authentication instance
   */
  public static ImmutableAuthentication of(Authentication.Type type) {
    return new ImmutableAuthentication(type);
  }

  /**
   * Creates an immutable copy of a {@link Authentication} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Authentication instance
   */
  public static ImmutableAuthentication copyOf(Authentication instance) {
    if (instance instanceof ImmutableAuthentication) {
      return (ImmutableAuthentication) instance;
    }
    return ImmutableAuthentication.builder()
        .type(instance.type())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAuthentication ImmutableAuthentication}.
   * <pre>
   * ImmutableAuthentication.builder()
   *    .type(com.zaldaria.cloud.descriptor.Authentication.Type) // required {@link Authentication#type() type}
   *    .build();
   * </pre>
   * @return A new ImmutableAuthentication builder
   */
  public static TypeBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAuthentication ImmutableAuthentication}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Authentication", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements TypeBuildStage, BuildFinal {
    private static final long INIT_BIT_TYPE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Authentication.Type type;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link Authentication#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder type(Authentication.Type type) {
      checkNotIsSet(typeIsSet(), "type");
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAuthentication ImmutableAuthentication}.
     * @return An immutable instance of Authentication
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableAuthentication build() {
      checkRequiredAttributes();
      return ImmutableAuthentication.of(type);
    }

    private boolean typeIsSet() {
      return (initBits & INIT_BIT_TYPE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of Authentication is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!typeIsSet()) attributes.add("type");
      return "Cannot build Authentication, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Mutable holder that Jackson fills before an immutable instance is built from it.
   */
  @Generated(from = "Authentication", generator = "Immutables")
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements Authentication {
    @Nullable Authentication.Type type;
    @JsonProperty("type")
    public void setType(Authentication.Type type) {
      this.type = type;
    }
    @Override
    public Authentication.Type type() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAuthentication fromJson(Json json) {
    Builder builder = (Builder) ImmutableAuthentication.builder();
    if (json.type != null) {
      builder.type(json.type);
    }
    return builder.build();
  }

  /**
   * Builder stage that requires the {@code type} attribute.
   */
  @Generated(from = "Authentication", generator = "Immutables")
  public interface TypeBuildStage {

    BuildFinal type(Authentication.Type type);

  }

  /**
   * Final builder stage that creates the immutable instance.
   */
  @Generated(from = "Authentication", generator = "Immutables")
  public interface BuildFinal {

    ImmutableAuthentication build();

  }
}
