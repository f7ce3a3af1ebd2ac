package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "User", generator = "Immutables")
@Immutable
public final class ImmutableUser implements User {
  private final URI self;
  private final @Nullable String expand;
  private final @Nullable String name;
  private final @Nullable String key;
  private final @Nullable String emailAddress;
  private final ImmutableMap<String, URI> avatarUrls;
  private final String displayName;
  private final boolean active;
  private final @Nullable String timeZone;
  private final @Nullable String locale;
  private final @Nullable Groups groups;
  private final @Nullable ApplicationRoles applicationRoles;
  private final @Nullable String accountId;
  private final @Nullable String accountType;

  private ImmutableUser(
      URI self,
      @Nullable String expand,
      @Nullable String name,
      @Nullable String key,
      @Nullable String emailAddress,
      ImmutableMap<String, URI> avatarUrls,
      String displayName,
      boolean active,
      @Nullable String timeZone,
      @Nullable String locale,
      @Nullable Groups groups,
      @Nullable ApplicationRoles applicationRoles,
      @Nullable String accountId,
      @Nullable String accountType) {
    this.self = self;
    this.expand = expand;
    this.name = name;
    this.key = key;
    this.emailAddress = emailAddress;
    this.avatarUrls = avatarUrls;
    this.displayName = displayName;
    this.active = active;
    this.timeZone = timeZone;
    this.locale = locale;
    this.groups = groups;
    this.applicationRoles = applicationRoles;
    this.accountId = accountId;
    this.accountType = accountType;
  }

  /**
   * 
   * @return The value of the {@code self} attribute
   */
  @JsonProperty("self")
  @Override
  public URI self() {
    return self;
  }

  /**
   * 
   * @return The value of the {@code expand} attribute
   */
  @JsonProperty("expand")
  @Override
  public Optional<String> expand() {
    return Optional.ofNullable(expand);
  }

  /**
   * 
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public Optional<String> name() {
    return Optional.ofNullable(name);
  }

  /**
   * 
   * @return The value of the {@code key} attribute
   */
  @JsonProperty("key")
  @Override
  public Optional<String> key() {
    return Optional.ofNullable(key);
  }

  /**
   * 
   * @return The value of the {@code emailAddress} attribute
   */
  @JsonProperty("emailAddress")
  @Override
  public Optional<String> emailAddress() {
    return Optional.ofNullable(emailAddress);
  }

  /**
   * 
   * @return The value of the {@code avatarUrls} attribute
   */
  @JsonProperty("avatarUrls")
  @Override
  public ImmutableMap<String, URI> avatarUrls() {
    return avatarUrls;
  }

  /**
   * 
   * @return The value of the {@code displayName} attribute
   */
  @JsonProperty("displayName")
  @Override
  public String displayName() {
    return displayName;
  }

  /**
   * 
   * @return The value of the {@code active} attribute
   */
  @JsonProperty("active")
  @Override
  public boolean active() {
    return active;
  }

  /**
   * 
   * @return The value of the {@code timeZone} attribute
   */
  @JsonProperty("timeZone")
  @Override
  public Optional<String> timeZone() {
    return Optional.ofNullable(timeZone);
  }

  /**
   * 
   * @return The value of the {@code locale} attribute
   */
  @JsonProperty("locale")
  @Override
  public Optional<String> locale() {
    return Optional.ofNullable(locale);
  }

  /**
   * 
   * @return The value of the {@code groups} attribute
   */
  @JsonProperty("groups")
  @Override
  public Optional<Groups> groups() {
    return Optional.ofNullable(groups);
  }

  /**
   * 
   * @return The value of the {@code applicationRoles} attribute
   */
  @JsonProperty("applicationRoles")
  @Override
  public Optional<ApplicationRoles> applicationRoles() {
    return Optional.ofNullable(applicationRoles);
  }

  /**
   * 
   * @return The value of the {@code accountId} attribute
   */
  @JsonProperty("accountId")
  @Override
  public Optional<String> accountId() {
    return Optional.ofNullable(accountId);
  }

  /**
   * 
   * @return The value of the {@code accountType} attribute
   */
  @JsonProperty("accountType")
  @Override
  public Optional<String> accountType() {
    return Optional.ofNullable(accountType);
  }

  /**
   * Copy current instance with specified value for {@link #self() self} attribute.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableUser(
        newValue,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with specified present value for {@link #expand() expand} optional attribute.
   * @param value A new value for expand
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withExpand(String value) {
    String newValue = Objects.requireNonNull(value, "expand");
    if (Objects.equals(this.expand, newValue)) return this;
    return new ImmutableUser(
        this.self,
        newValue,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with optional value and that will be assigned to optional attribute if
   * {@code null} it should be cleared.
   * @param optional A value for expand
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withExpand(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.expand, value)) return this;
    return new ImmutableUser(
        this.self,
        value,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with specified present value for {@link #name() name} optional attribute.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (Objects.equals(this.name, newValue)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        newValue,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with optional value and that will be assigned to optional attribute if
   * {@code null} it should be cleared.
   * @param optional A value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withName(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.name, value)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        value,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with specified present value for {@link #key() key} optional attribute.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (Objects.equals(this.key, newValue)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        newValue,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with optional value and that will be assigned to optional attribute if
   * {@code null} it should be cleared.
   * @param optional A value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withKey(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.key, value)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        value,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with specified present value for {@link #emailAddress() emailAddress} optional attribute.
   * @param value A new value for emailAddress
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withEmailAddress(String value) {
    String newValue = Objects.requireNonNull(value, "emailAddress");
    if (Objects.equals(this.emailAddress, newValue)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        newValue,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with optional value and that will be assigned to optional attribute if
   * {@code null} it should be cleared.
   * @param optional A value for emailAddress
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withEmailAddress(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.emailAddress, value)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        value,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance and completely replaces map associated with the {@link #avatarUrls() avatarUrls} attribute.
   * @param entries The entries to associate with the attribute
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUser withAvatarUrls(Map<String, ? extends URI> entries) {
    if (this.avatarUrls == entries) return this;
    ImmutableMap<String, URI> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        newValue,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with specified value for {@link #displayName() displayName} attribute.
   * A value equality check is used to prevent copying of similar value.
   * @param value A new value for displayName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withDisplayName(String value) {
    String newValue = Objects.requireNonNull(value, "displayName");
    if (this.displayName.equals(newValue)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        newValue,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with specified value for {@link #active() active} attribute.
   * A value strict equality check is used to prevent copying of similar value.
   * @param value A new value for active
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withActive(boolean value) {
    if (this.active == value) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        value,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with specified present value for {@link #timeZone() timeZone} optional attribute.
   * @param value A new value for timeZone
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withTimeZone(String value) {
    String newValue = Objects.requireNonNull(value, "timeZone");
    if (Objects.equals(this.timeZone, newValue)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        newValue,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with optional value and that will be assigned to optional attribute if
   * {@code null} it should be cleared.
   * @param optional A value for timeZone
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withTimeZone(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.timeZone, value)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        value,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with specified present value for {@link #locale() locale} optional attribute.
   * @param value A new value for locale
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withLocale(String value) {
    String newValue = Objects.requireNonNull(value, "locale");
    if (Objects.equals(this.locale, newValue)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        newValue,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with optional value and that will be assigned to optional attribute if
   * {@code null} it should be cleared.
   * @param optional A value for locale
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withLocale(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.locale, value)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        value,
        this.groups,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with specified present value for {@link #groups() groups} optional attribute.
   * @param value A new value for groups
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withGroups(Groups value) {
    Groups newValue = Objects.requireNonNull(value, "groups");
    if (this.groups == newValue) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        newValue,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with optional value and that will be assigned to optional attribute if
   * {@code null} it should be cleared.
   * @param optional A value for groups
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withGroups(Optional<? extends Groups> optional) {
    Groups value = optional.orElse(null);
    if (this.groups == value) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        value,
        this.applicationRoles,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with specified present value for {@link #applicationRoles() applicationRoles} optional attribute.
   * @param value A new value for applicationRoles
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withApplicationRoles(ApplicationRoles value) {
    ApplicationRoles newValue = Objects.requireNonNull(value, "applicationRoles");
    if (this.applicationRoles == newValue) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        newValue,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with optional value and that will be assigned to optional attribute if
   * {@code null} it should be cleared.
   * @param optional A value for applicationRoles
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withApplicationRoles(Optional<? extends ApplicationRoles> optional) {
    ApplicationRoles value = optional.orElse(null);
    if (this.applicationRoles == value) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        value,
        this.accountId,
        this.accountType);
  }

  /**
   * Copy current instance with specified present value for {@link #accountId() accountId} optional attribute.
   * @param value A new value for accountId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withAccountId(String value) {
    String newValue = Objects.requireNonNull(value, "accountId");
    if (Objects.equals(this.accountId, newValue)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        newValue,
        this.accountType);
  }

  /**
   * Copy current instance with optional value and that will be assigned to optional attribute if
   * {@code null} it should be cleared.
   * @param optional A value for accountId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withAccountId(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.accountId, value)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        value,
        this.accountType);
  }

  /**
   * Copy current instance with specified present value for {@link #accountType() accountType} optional attribute.
   * @param value A new value for accountType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withAccountType(String value) {
    String newValue = Objects.requireNonNull(value, "accountType");
    if (Objects.equals(this.accountType, newValue)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        newValue);
  }

  /**
   * Copy current instance with optional value and that will be assigned to optional attribute if
   * {@code null} it should be cleared.
   * @param optional A value for accountType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUser withAccountType(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.accountType, value)) return this;
    return new ImmutableUser(
        this.self,
        this.expand,
        this.name,
        this.key,
        this.emailAddress,
        this.avatarUrls,
        this.displayName,
        this.active,
        this.timeZone,
        this.locale,
        this.groups,
        this.applicationRoles,
        this.accountId,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUser} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUser
        && equalTo((ImmutableUser) another);
  }

  private boolean equalTo(ImmutableUser another) {
    return self.equals(another.self)
        && Objects.equals(expand, another.expand)
        && Objects.equals(name, another.name)
        && Objects.equals(key, another.key)
        && Objects.equals(emailAddress, another.emailAddress)
        && avatarUrls.equals(another.avatarUrls)
        && displayName.equals(another.displayName)
        && active == another.active
        && Objects.equals(timeZone, another.timeZone)
        && Objects.equals(locale, another.locale)
        && Objects.equals(groups, another.groups)
        && Objects.equals(applicationRoles, another.applicationRoles)
        && Objects.equals(accountId, another.accountId)
        && Objects.equals(accountType, another.accountType);
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code expand}, {@code name}, {@code key}, {@code emailAddress}, {@code avatarUrls}, {@code displayName}, {@code active}, {@code timeZone}, {@code locale}, {@code groups}, {@code applicationRoles}, {@code accountId}, {@code accountType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + Objects.hashCode(expand);
    h += (h << 5) + Objects.hashCode(name);
    h += (h << 5) + Objects.hashCode(key);
    h += (h << 5) + Objects.hashCode(emailAddress);
    h += (h << 5) + avatarUrls.hashCode();
    h += (h << 5) + displayName.hashCode();
    h += (h << 5) + Booleans.hashCode(active);
    h += (h << 5) + Objects.hashCode(timeZone);
    h += (h << 5) + Objects.hashCode(locale);
    h += (h << 5) + Objects.hashCode(groups);
    h += (h << 5) + Objects.hashCode(applicationRoles);
    h += (h << 5) + Objects.hashCode(accountId);
    h += (h << 5) + Objects.hashCode(accountType);
    return h;
  }

  /**
   * Prints the immutable value {@code User} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("User")
        .omitNullValues()
        .add("self", self)
        .add("expand", expand)
        .add("name", name)
        .add("key", key)
        .add("emailAddress", emailAddress)
        .add("avatarUrls", avatarUrls)
        .add("displayName", displayName)
        .add("active", active)
        .add("timeZone", timeZone)
        .add("locale", locale)
        .add("groups", groups)
        .add("applicationRoles", applicationRoles)
        .add("accountId", accountId)
        .add("accountType", accountType)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link User} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable User instance
   */
  public static ImmutableUser copyOf(User instance) {
    if (instance instanceof ImmutableUser) {
      return (ImmutableUser) instance;
    }
    return builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableUser ImmutableUser}.
   * <pre>
   * ImmutableUser.builder()
   *    .self(java.net.URI) // required {@link User#self() self}
   *    .expand(String) // optional {@link User#expand() expand}
   *    .name(String) // optional {@link User#name() name}
   *    .key(String) // optional {@link User#key() key}
   *    .emailAddress(String) // optional {@link User#emailAddress() emailAddress}
   *    .putAvatarUrls|putAllAvatarUrls(String =&gt; java.net.URI) // {@link User#avatarUrls() avatarUrls} mappings
   *    .displayName(String) // required {@link User#displayName() displayName}
   *    .active(boolean) // required {@link User#active() active}
   *    .timeZone(String) // optional {@link User#timeZone() timeZone}
   *    .locale(String) // optional {@link User#locale() locale}
   *    .groups(Groups | java.util.Optional[Groups]) // optional {@link User#groups() groups}
   *    .applicationRoles(ApplicationRoles | java.util.Optional[ApplicationRoles]) // optional {@link User#applicationRoles() applicationRoles}
   *    .accountId(String) // optional {@link User#accountId() accountId}
   *    .accountType(String) // optional {@link User#accountType() accountType}
   *    .build();
   * </pre>
   * @return A new ImmutableUser builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableUser ImmutableUser}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "User", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_DISPLAY_NAME = 0x2L;
    private static final long INIT_BIT_ACTIVE = 0x4L;
    private long initBits = 0x7L;

    private @Nullable URI self;
    private @Nullable String expand;
    private @Nullable String name;
    private @Nullable String key;
    private @Nullable String emailAddress;
    private ImmutableMap.Builder<String, URI> avatarUrls = ImmutableMap.builder();
    private @Nullable String displayName;
    private boolean active;
    private @Nullable String timeZone;
    private @Nullable String locale;
    private @Nullable Groups groups;
    private @Nullable ApplicationRoles applicationRoles;
    private @Nullable String accountId;
    private @Nullable String accountType;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code User} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Map datamembers, from the instance, will be added to the ones of the builder.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(User instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code RemoteEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(RemoteEntity instance) {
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
      if (object instanceof User) {
        User instance = (User) object;
        Optional<String> accountIdOptional = instance.accountId();
        if (accountIdOptional.isPresent()) {
          accountId(accountIdOptional);
        }
        Optional<String> emailAddressOptional = instance.emailAddress();
        if (emailAddressOptional.isPresent()) {
          emailAddress(emailAddressOptional);
        }
        putAllAvatarUrls(instance.avatarUrls());
        displayName(instance.displayName());
        Optional<String> accountTypeOptional = instance.accountType();
        if (accountTypeOptional.isPresent()) {
          accountType(accountTypeOptional);
        }
        Optional<String> nameOptional = instance.name();
        if (nameOptional.isPresent()) {
          name(nameOptional);
        }
        active(instance.active());
        Optional<String> timeZoneOptional = instance.timeZone();
        if (timeZoneOptional.isPresent()) {
          timeZone(timeZoneOptional);
        }
        Optional<Groups> groupsOptional = instance.groups();
        if (groupsOptional.isPresent()) {
          groups(groupsOptional);
        }
        Optional<String> localeOptional = instance.locale();
        if (localeOptional.isPresent()) {
          locale(localeOptional);
        }
        Optional<String> keyOptional = instance.key();
        if (keyOptional.isPresent()) {
          key(keyOptional);
        }
        Optional<ApplicationRoles> applicationRolesOptional = instance.applicationRoles();
        if (applicationRolesOptional.isPresent()) {
          applicationRoles(applicationRolesOptional);
        }
      }
      if (object instanceof RemoteEntity) {
        RemoteEntity instance = (RemoteEntity) object;
        self(instance.self());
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
     * Initializes the value for the {@link User#self() self} attribute.
     * <p><em>Regular attribute, mandatory</em>
     * @param self The value for self 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("self")
    @CanIgnoreReturnValue 
    public final Builder self(URI self) {
      this.self = Objects.requireNonNull(self, "self");
      initBits &= ~INIT_BIT_SELF;
      return this;
    }

    /**
     * Initializes the value for the {@link User#expand() expand} attribute.
     * <p><em>Regular attribute, optional</em>
     * @param expand The value for expand
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder expand(String expand) {
      this.expand = Objects.requireNonNull(expand, "expand");
      return this;
    }

    /**
     * Initializes the optional value {@link User#expand() expand} to expand.
     * <p><em>Regular attribute, optional</em>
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
     * Initializes the value for the {@link User#name() name} attribute.
     * <p><em>Regular attribute, optional</em>
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      return this;
    }

    /**
     * Initializes the optional value {@link User#name() name} to name.
     * <p><em>Regular attribute, optional</em>
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @CanIgnoreReturnValue 
    public final Builder name(Optional<String> name) {
      this.name = name.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link User#key() key} attribute.
     * <p><em>Regular attribute, optional</em>
     * @param key The value for key
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder key(String key) {
      this.key = Objects.requireNonNull(key, "key");
      return this;
    }

    /**
     * Initializes the optional value {@link User#key() key} to key.
     * <p><em>Regular attribute, optional</em>
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("key")
    @CanIgnoreReturnValue 
    public final Builder key(Optional<String> key) {
      this.key = key.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link User#emailAddress() emailAddress} attribute.
     * <p><em>Regular attribute, optional</em>
     * @param emailAddress The value for emailAddress
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder emailAddress(String emailAddress) {
      this.emailAddress = Objects.requireNonNull(emailAddress, "emailAddress");
      return this;
    }

    /**
     * Initializes the optional value {@link User#emailAddress() emailAddress} to emailAddress.
     * <p><em>Regular attribute, optional</em>
     * @param emailAddress The value for emailAddress 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("emailAddress")
    @CanIgnoreReturnValue 
    public final Builder emailAddress(Optional<String> emailAddress) {
      this.emailAddress = emailAddress.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link User#avatarUrls() avatarUrls} map.
     * @param key The key in the avatarUrls map
     * @param value The associated value in the avatarUrls map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAvatarUrls(String key, URI value) {
      this.avatarUrls.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link User#avatarUrls() avatarUrls} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAvatarUrls(Map.Entry<String, ? extends URI> entry) {
      this.avatarUrls.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link User#avatarUrls() avatarUrls} map. Nulls are not permitted
     * @param entries The entries that will be added to the avatarUrls map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("avatarUrls")
    @CanIgnoreReturnValue 
    public final Builder avatarUrls(Map<String, ? extends URI> entries) {
      this.avatarUrls = ImmutableMap.builder();
      return putAllAvatarUrls(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link User#avatarUrls() avatarUrls} map. Nulls are not permitted
     * @param entries The entries that will be added to the avatarUrls map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllAvatarUrls(Map<String, ? extends URI> entries) {
      this.avatarUrls.putAll(entries);
      return this;
    }

    /**
     * Initializes the value for the {@link User#displayName() displayName} attribute.
     * <p><em>Regular attribute, mandatory</em>
     * @param displayName The value for displayName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("displayName")
    @CanIgnoreReturnValue 
    public final Builder displayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      initBits &= ~INIT_BIT_DISPLAY_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link User#active() active} attribute.
     * <p><em>Regular attribute, mandatory</em>
     * @param active The value for active 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("active")
    @CanIgnoreReturnValue 
    public final Builder active(boolean active) {
      this.active = active;
      initBits &= ~INIT_BIT_ACTIVE;
      return this;
    }

    /**
     * Initializes the value for the {@link User#timeZone() timeZone} attribute.
     * <p><em>Regular attribute, optional</em>
     * @param timeZone The value for timeZone
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder timeZone(String timeZone) {
      this.timeZone = Objects.requireNonNull(timeZone, "timeZone");
      return this;
    }

    /**
     * Initializes the optional value {@link User#timeZone() timeZone} to timeZone.
     * <p><em>Regular attribute, optional</em>
     * @param timeZone The value for timeZone 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeZone")
    @CanIgnoreReturnValue 
    public final Builder timeZone(Optional<String> timeZone) {
      this.timeZone = timeZone.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link User#locale() locale} attribute.
     * <p><em>Regular attribute, optional</em>
     * @param locale The value for locale
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder locale(String locale) {
      this.locale = Objects.requireNonNull(locale, "locale");
      return this;
    }

    /**
     * Initializes the optional value {@link User#locale() locale} to locale.
     * <p><em>Regular attribute, optional</em>
     * @param locale The value for locale 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("locale")
    @CanIgnoreReturnValue 
    public final Builder locale(Optional<String> locale) {
      this.locale = locale.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link User#groups() groups} attribute.
     * <p><em>Regular attribute, optional</em>
     * @param groups The value for groups
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder groups(Groups groups) {
      this.groups = Objects.requireNonNull(groups, "groups");
      return this;
    }

    /**
     * Initializes the optional value {@link User#groups() groups} to groups.
     * <p><em>Regular attribute, optional</em>
     * @param groups The value for groups 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("groups")
    @CanIgnoreReturnValue 
    public final Builder groups(Optional<? extends Groups> groups) {
      this.groups = groups.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link User#applicationRoles() applicationRoles} attribute.
     * <p><em>Regular attribute, optional</em>
     * @param applicationRoles The value for applicationRoles
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder applicationRoles(ApplicationRoles applicationRoles) {
      this.applicationRoles = Objects.requireNonNull(applicationRoles, "applicationRoles");
      return this;
    }

    /**
     * Initializes the optional value {@link User#applicationRoles() applicationRoles} to applicationRoles.
     * <p><em>Regular attribute, optional</em>
     * @param applicationRoles The value for applicationRoles 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("applicationRoles")
    @CanIgnoreReturnValue 
    public final Builder applicationRoles(Optional<? extends ApplicationRoles> applicationRoles) {
      this.applicationRoles = applicationRoles.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link User#accountId() accountId} attribute.
     * <p><em>Regular attribute, optional</em>
     * @param accountId The value for accountId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder accountId(String accountId) {
      this.accountId = Objects.requireNonNull(accountId, "accountId");
      return this;
    }

    /**
     * Initializes the optional value {@link User#accountId() accountId} to accountId.
     * <p><em>Regular attribute, optional</em>
     * @param accountId The value for accountId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("accountId")
    @CanIgnoreReturnValue 
    public final Builder accountId(Optional<String> accountId) {
      this.accountId = accountId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link User#accountType() accountType} attribute.
     * <p><em>Regular attribute, optional</em>
     * @param accountType The value for accountType
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder accountType(String accountType) {
      this.accountType = Objects.requireNonNull(accountType, "accountType");
      return this;
    }

    /**
     * Initializes the optional value {@link User#accountType() accountType} to accountType.
     * <p><em>Regular attribute, optional</em>
     * @param accountType The value for accountType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("accountType")
    @CanIgnoreReturnValue 
    public final Builder accountType(Optional<String> accountType) {
      this.accountType = accountType.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableUser ImmutableUser}.
     * @return An immutable instance of User
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableUser build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableUser(
          self,
          expand,
          name,
          key,
          emailAddress,
          avatarUrls.build(),
          displayName,
          active,
          timeZone,
          locale,
          groups,
          applicationRoles,
          accountId,
          accountType);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_DISPLAY_NAME) != 0) attributes.add("displayName");
      if ((initBits & INIT_BIT_ACTIVE) != 0) attributes.add("active");
      return "Cannot build User, some of required attributes are not set " + attributes;
    }
  }
}
