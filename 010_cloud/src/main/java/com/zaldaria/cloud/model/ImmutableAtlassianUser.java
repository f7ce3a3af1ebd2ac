package com.zaldaria.cloud.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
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

/**
 * Immutable implementation of {@link AtlassianUser}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAtlassianUser.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AtlassianUser", generator = "Immutables")
public final class ImmutableAtlassianUser implements AtlassianUser {
  private final @Nullable String userKey;
  private final @Nullable String username;
  private final @Nullable String displayName;
  private final String accountId;
  private final @Nullable AccountType accountType;

  private ImmutableAtlassianUser(
      @Nullable String userKey,
      @Nullable String username,
      @Nullable String displayName,
      String accountId,
      Optional<? extends AccountType> accountType) {
    this.userKey = userKey;
    this.username = username;
    this.displayName = displayName;
    this.accountId = Objects.requireNonNull(accountId, "accountId");
    this.accountType = accountType.orElse(null);
  }

  private ImmutableAtlassianUser(
      ImmutableAtlassianUser original,
      @Nullable String userKey,
      @Nullable String username,
      @Nullable String displayName,
      String accountId,
      @Nullable AccountType accountType) {
    this.userKey = userKey;
    this.username = username;
    this.displayName = displayName;
    this.accountId = accountId;
    this.accountType = accountType;
  }

  /**
   * @return the value of the {@link #userKey() userKey} attribute, or {@code null} if absent
   */
  @JsonProperty("userKey")
  @Override
  @Deprecated
  public @Nullable String userKey() {
    return userKey;
  }

  /**
   * @return the value of the {@link #username() username} attribute, or {@code null} if absent
   */
  @JsonProperty("username")
  @Override
  @Deprecated
  public @Nullable String username() {
    return username;
  }

  /**
   * @return the value of the {@link #displayName() displayName} attribute, or {@code null} if absent
   */
  @JsonProperty("displayName")
  @Override
  @Deprecated
  public @Nullable String displayName() {
    return displayName;
  }

  /**
   * @return the value of the {@link #accountId() accountId} attribute
   */
  @JsonProperty("accountId")
  @Override
  public String accountId() {
    return accountId;
  }

  /**
   * @return the value of the {@link #accountType() accountType} attribute
   */
  @JsonProperty("accountType")
  @Override
  public Optional<AccountType> accountType() {
    return Optional.ofNullable(accountType);
  }

  /**
   * Copy the current immutable object with a value for {@link #userKey() userKey} attribute.
   * An equality check is used on attribute value to determine whether to return
   * {@code this} or a new copy.
   * @param value A new value for userKey (can be {@code null})
   * @return A modified copy {@code this} object
   */
  @Deprecated
  public final ImmutableAtlassianUser withUserKey(@Nullable String value) {
    if (Objects.equals(this.userKey, value)) return this;
    return new ImmutableAtlassianUser(
        this,
        value,
        this.username,
        this.displayName,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy the current immutable object with a value for {@link #username() username} attribute.
   * An equality check is used on attribute value to determine whether to return
   * {@code this} or a new copy.
   * @param value A new value for username (can be {@code null})
   * @return A modified copy {@code this} object
   */
  @Deprecated
  public final ImmutableAtlassianUser withUsername(@Nullable String value) {
    if (Objects.equals(this.username, value)) return this;
    return new ImmutableAtlassianUser(
        this,
        this.userKey,
        value,
        this.displayName,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy the current immutable object with a value for {@link #displayName() displayName} attribute.
   * An equality check is used on attribute value to determine whether to return
   * {@code this} or a new copy.
   * @param value A new value for displayName (can be {@code null})
   * @return A modified copy {@code this} object
   */
  @Deprecated
  public final ImmutableAtlassianUser withDisplayName(@Nullable String value) {
    if (Objects.equals(this.displayName, value)) return this;
    return new ImmutableAtlassianUser(
        this,
        this.userKey,
        this.username,
        value,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy the current immutable object with a value for {@link #accountId() accountId} attribute.
   * A value strict equality check (by {@code equals()}) is used to determine whether to return
   * {@code this} or a new copy.
   * @param value A new value for accountId
   * @return A modified copy {@code this} object
   */
  public final ImmutableAtlassianUser withAccountId(String value) {
    String newValue = Objects.requireNonNull(value, "accountId");
    if (this.accountId.equals(newValue)) return this;
    return new ImmutableAtlassianUser(
        this,
        this.userKey,
        this.username,
        this.displayName,
        newValue,
        this.accountType);
  }

  /**
   * Copy the current immutable object with a value for {@link #accountType() accountType} attribute.
   * A value strict equality check (by {@code equals()}) is used to determine whether to return
   * {@code this} or a new copy.
   * @param value A new value for {@link #accountType() accountType}
   * @return A modified copy {@code this} object
   */
  public final ImmutableAtlassianUser withAccountType(AccountType value) {
    AccountType newValue = Objects.requireNonNull(value, "accountType");
    if (this.accountType == newValue) return this;
    return new ImmutableAtlassianUser(
        this,
        this.userKey,
        this.username,
        this.displayName,
        this.accountId,
        newValue);
  }

  /**
   * Copy the current immutable object with an optional value for {@link #accountType() accountType} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * <pre>
   * // this only makes a copy of {@code other} when it actually
   * // differs from the current {@link #accountType() accountType},
   * // both {@code this} and {@code other} are either assigned or
   * // both are unassigned (holding {@code null} values),
   * // and most importantly won't make a copy in a case when
   * // both {@code this} and {@code other} are assigned to {@code Optional.of()}.
   * o.withAccountType(other.accountType())
   * </pre>
   * @param optional A value for accountType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAtlassianUser withAccountType(Optional<? extends AccountType> optional) {
    AccountType value = optional.orElse(null);
    if (Objects.equals(this.accountType, value)) return this;
    return new ImmutableAtlassianUser(
        this,
        this.userKey,
        this.username,
        this.displayName,
        this.accountId,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAtlassianUser} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAtlassianUser
        && equalTo((ImmutableAtlassianUser) another);
  }

  private boolean equalTo(ImmutableAtlassianUser another) {
    return Objects.equals(userKey, another.userKey)
        && Objects.equals(username, another.username)
        && Objects.equals(displayName, another.displayName)
        && accountId.equals(another.accountId)
        && Objects.equals(accountType, another.accountType);
  }

  /**
   * Computes a hash code from attributes: {@code userKey}, {@code username}, {@code displayName}, {@code accountId}, {@code accountType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(userKey);
    h += (h << 5) + Objects.hashCode(username);
    h += (h << 5) + Objects.hashCode(displayName);
    h += (h << 5) + accountId.hashCode();
    h += (h << 5) + Objects.hashCode(accountType);
    return h;
  }

  /**
   * Prints the immutable value {@code AtlassianUser} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AtlassianUser")
        .omitNullValues()
        .add("userKey", userKey)
        .add("username", username)
        .add("displayName", displayName)
        .add("accountId", accountId)
        .add("accountType", accountType)
        .toString();
  }

  /**
   * Construct a new immutable {@code AtlassianUser} instance.
   * @param userKey The value for the {@code userKey} attribute
   * @param username The value for the {@code username} attribute
   * @param displayName The value for the {@code displayName} attribute
   * @param accountId The value for the {@code accountId} attribute
   * @param accountType The value for the {@code accountType} attribute
   * @return An immutable AtlassianUser instance
   */
  public static ImmutableAtlassianUser of(@Nullable String userKey, @Nullable String username, @Nullable String displayName, String accountId, Optional<? extends AccountType> accountType) {
    return new ImmutableAtlassianUser(userKey, username, displayName, accountId, accountType);
  }

  /**
   * Creates an immutable copy of a {@link AtlassianUser} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AtlassianUser instance
   */
  public static ImmutableAtlassianUser copyOf(AtlassianUser instance) {
    if (instance instanceof ImmutableAtlassianUser) {
      return (ImmutableAtlassianUser) instance;
    }
    return ImmutableAtlassianUser.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAtlassianUser ImmutableAtlassianUser}.
   * <pre>
   * ImmutableAtlassianUser.builder()
   *    .userKey(String | null) // nullable {@link AtlassianUser#userKey() userKey}
   *    .username(String | null) // nullable {@link AtlassianUser#username() username}
   *    .displayName(String | null) // nullable {@link AtlassianUser#displayName() displayName}
   *    .accountId(String) // required {@link AtlassianUser#accountId() accountId}
   *    .accountType(com.zaldaria.cloud.model.AccountType) // optional {@link AtlassianUser#accountType() accountType}
   *    .build();
   * </pre>
   * @return A new ImmutableAtlassianUser builder
   */
  public static ImmutableAtlassianUser.Builder builder() {
    return new ImmutableAtlassianUser.Builder();
  }


  /**
   * Builds instances of type {@link ImmutableAtlassianUser ImmutableAtlassianUser}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AtlassianUser", generator = "Immutables")
  @NotThreadSafe
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_ACCOUNT_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String userKey;
    private @Nullable String username;
    private @Nullable String displayName;
    private @Nullable String accountId;
    private @Nullable AccountType accountType;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AtlassianUser} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AtlassianUser instance) {
      Objects.requireNonNull(instance, "instance");
      @Nullable String userKeyValue = instance.userKey();
      if (userKeyValue != null) {
        userKey(userKeyValue);
      }
      @Nullable String usernameValue = instance.username();
      if (usernameValue != null) {
        username(usernameValue);
      }
      @Nullable String displayNameValue = instance.displayName();
      if (displayNameValue != null) {
        displayName(displayNameValue);
      }
      accountId(instance.accountId());
      Optional<AccountType> accountTypeOptional = instance.accountType();
      if (accountTypeOptional.isPresent()) {
        accountType(accountTypeOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AtlassianUser#userKey() userKey} attribute.
     * @param userKey The value for userKey (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("userKey")
    @Deprecated
    @CanIgnoreReturnValue 
    public final Builder userKey(@Nullable String userKey) {
      this.userKey = userKey;
      return this;
    }

    /**
     * Initializes the value for the {@link AtlassianUser#username() username} attribute.
     * @param username The value for username (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("username")
    @Deprecated
    @CanIgnoreReturnValue 
    public final Builder username(@Nullable String username) {
      this.username = username;
      return this;
    }

    /**
     * Initializes the value for the {@link AtlassianUser#displayName() displayName} attribute.
     * @param displayName The value for displayName (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("displayName")
    @Deprecated
    @CanIgnoreReturnValue 
    public final Builder displayName(@Nullable String displayName) {
      this.displayName = displayName;
      return this;
    }

    /**
     * Initializes the value for the {@link AtlassianUser#accountId() accountId} attribute.
     * @param accountId The value for accountId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("accountId")
    @CanIgnoreReturnValue 
    public final Builder accountId(String accountId) {
      this.accountId = Objects.requireNonNull(accountId, "accountId");
      initBits &= ~INIT_BIT_ACCOUNT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link AtlassianUser#accountType() accountType} to accountType.
     * @param accountType The value for accountType
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder accountType(AccountType accountType) {
      this.accountType = Objects.requireNonNull(accountType, "accountType");
      return this;
    }

    /**
     * Initializes the optional value {@link AtlassianUser#accountType() accountType} to accountType.
     * @param accountType The value for accountType
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("accountType")
    @CanIgnoreReturnValue 
    public final Builder accountType(Optional<? extends AccountType> accountType) {
      this.accountType = accountType.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableAtlassianUser ImmutableAtlassianUser}.
     * @return An immutable instance of AtlassianUser
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAtlassianUser build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAtlassianUser(
          null,
          userKey,
          username,
          displayName,
          accountId,
          accountType);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ACCOUNT_ID) != 0) attributes.add("accountId");
      return "Cannot build AtlassianUser, some of required attributes are not set " + attributes;
    }
  }
}
