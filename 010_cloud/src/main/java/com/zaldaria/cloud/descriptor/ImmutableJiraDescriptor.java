package com.zaldaria.cloud.descriptor;

import com.zaldaria.cloud.model.AddonKey;
import com.zaldaria.cloud.model.ImmutableAddonKey;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "JiraDescriptor", generator = "Immutables")
@Immutable
public final class ImmutableJiraDescriptor implements JiraDescriptor {
  private final ImmutableAddonKey key;
  private final String name;
  private final String description;
  private final URI baseUrl;
  private final boolean enableLicensing;
  private final ImmutableAuthentication authentication;
  private final ImmutableVendor vendor;
  private final ImmutableLifecycle lifecycle;
  private final ImmutableSet<Scope> scopes;
  private final ImmutableLinks links;
  private final ImmutableModules modules;
  private final ImmutableApiMigrations apiMigrations;

  private ImmutableJiraDescriptor(
      ImmutableAddonKey key,
      String name,
      String description,
      URI baseUrl,
      boolean enableLicensing,
      ImmutableAuthentication authentication,
      ImmutableVendor vendor,
      ImmutableLifecycle lifecycle,
      ImmutableSet<Scope> scopes,
      ImmutableLinks links,
      ImmutableModules modules,
      ImmutableApiMigrations apiMigrations) {
    this.key = key;
    this.name = name;
    this.description = description;
    this.baseUrl = baseUrl;
    this.enableLicensing = enableLicensing;
    this.authentication = authentication;
    this.vendor = vendor;
    this.lifecycle = lifecycle;
    this.scopes = scopes;
    this.links = links;
    this.modules = modules;
    this.apiMigrations = apiMigrations;
  }

  @JsonProperty("key")
  @JsonUnwrapped
  @Override
  public ImmutableAddonKey key() {
    return key;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("description")
  @Override
  public String description() {
    return description;
  }

  @JsonProperty("baseUrl")
  @Override
  public URI baseUrl() {
    return baseUrl;
  }

  @JsonProperty("enableLicensing")
  @Override
  public boolean enableLicensing() {
    return enableLicensing;
  }

  @JsonProperty("authentication")
  @Override
  public ImmutableAuthentication authentication() {
    return authentication;
  }

  @JsonProperty("vendor")
  @Override
  public ImmutableVendor vendor() {
    return vendor;
  }

  @JsonProperty("lifecycle")
  @Override
  public ImmutableLifecycle lifecycle() {
    return lifecycle;
  }

  @JsonProperty("scopes")
  @Override
  public ImmutableSet<Scope> scopes() {
    return scopes;
  }

  @JsonProperty("links")
  @Override
  public ImmutableLinks links() {
    return links;
  }

  @JsonProperty("modules")
  @Override
  public ImmutableModules modules() {
    return modules;
  }

  @JsonProperty("apiMigrations")
  @Override
  public ImmutableApiMigrations apiMigrations() {
    return apiMigrations;
  }

  public final ImmutableJiraDescriptor withKey(AddonKey value) {
    if (this.key == value) return this;
    ImmutableAddonKey newValue = ImmutableAddonKey.copyOf(value);
    return new ImmutableJiraDescriptor(
        newValue, this.name, this.description, this.baseUrl, this.enableLicensing, this.authentication, this.vendor, this.lifecycle, this.scopes, this.links, this.modules, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableJiraDescriptor(
        this.key, newValue, this.description, this.baseUrl, this.enableLicensing, this.authentication, this.vendor, this.lifecycle, this.scopes, this.links, this.modules, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (this.description.equals(newValue)) return this;
    return new ImmutableJiraDescriptor(
        this.key, this.name, newValue, this.baseUrl, this.enableLicensing, this.authentication, this.vendor, this.lifecycle, this.scopes, this.links, this.modules, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withBaseUrl(URI value) {
    if (this.baseUrl == value) return this;
    URI newValue = Objects.requireNonNull(value, "baseUrl");
    return new ImmutableJiraDescriptor(
        this.key, this.name, this.description, newValue, this.enableLicensing, this.authentication, this.vendor, this.lifecycle, this.scopes, this.links, this.modules, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withEnableLicensing(boolean value) {
    if (this.enableLicensing == value) return this;
    return new ImmutableJiraDescriptor(
        this.key, this.name, this.description, this.baseUrl, value, this.authentication, this.vendor, this.lifecycle, this.scopes, this.links, this.modules, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withAuthentication(Authentication value) {
    if (this.authentication == value) return this;
    ImmutableAuthentication newValue = ImmutableAuthentication.copyOf(value);
    return new ImmutableJiraDescriptor(
        this.key, this.name, this.description, this.baseUrl, this.enableLicensing, newValue, this.vendor, this.lifecycle, this.scopes, this.links, this.modules, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withVendor(Vendor value) {
    if (this.vendor == value) return this;
    ImmutableVendor newValue = ImmutableVendor.copyOf(value);
    return new ImmutableJiraDescriptor(
        this.key, this.name, this.description, this.baseUrl, this.enableLicensing, this.authentication, newValue, this.lifecycle, this.scopes, this.links, this.modules, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withLifecycle(Lifecycle value) {
    if (this.lifecycle == value) return this;
    ImmutableLifecycle newValue = ImmutableLifecycle.copyOf(value);
    return new ImmutableJiraDescriptor(
        this.key, this.name, this.description, this.baseUrl, this.enableLicensing, this.authentication, this.vendor, newValue, this.scopes, this.links, this.modules, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withScopes(Scope... elements) {
    ImmutableSet<Scope> newValue = Sets.immutableEnumSet(Arrays.asList(elements));
    return new ImmutableJiraDescriptor(
        this.key, this.name, this.description, this.baseUrl, this.enableLicensing, this.authentication, this.vendor, this.lifecycle, newValue, this.links, this.modules, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withScopes(Iterable<Scope> elements) {
    if (this.scopes == elements) return this;
    ImmutableSet<Scope> newValue = Sets.immutableEnumSet(elements);
    return new ImmutableJiraDescriptor(
        this.key, this.name, this.description, this.baseUrl, this.enableLicensing, this.authentication, this.vendor, this.lifecycle, newValue, this.links, this.modules, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withLinks(Links value) {
    if (this.links == value) return this;
    ImmutableLinks newValue = ImmutableLinks.copyOf(value);
    return new ImmutableJiraDescriptor(
        this.key, this.name, this.description, this.baseUrl, this.enableLicensing, this.authentication, this.vendor, this.lifecycle, this.scopes, newValue, this.modules, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withModules(Modules value) {
    if (this.modules == value) return this;
    ImmutableModules newValue = ImmutableModules.copyOf(value);
    return new ImmutableJiraDescriptor(
        this.key, this.name, this.description, this.baseUrl, this.enableLicensing, this.authentication, this.vendor, this.lifecycle, this.scopes, this.links, newValue, this.apiMigrations);
  }

  public final ImmutableJiraDescriptor withApiMigrations(ApiMigrations value) {
    if (this.apiMigrations == value) return this;
    ImmutableApiMigrations newValue = ImmutableApiMigrations.copyOf(value);
    return new ImmutableJiraDescriptor(
        this.key, this.name, this.description, this.baseUrl, this.enableLicensing, this.authentication, this.vendor, this.lifecycle, this.scopes, this.links, this.modules, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraDescriptor
        && equalTo((ImmutableJiraDescriptor) another);
  }

  private boolean equalTo(ImmutableJiraDescriptor another) {
    return key.equals(another.key)
        && name.equals(another.name)
        && description.equals(another.description)
        && baseUrl.equals(another.baseUrl)
        && enableLicensing == another.enableLicensing
        && authentication.equals(another.authentication)
        && vendor.equals(another.vendor)
        && lifecycle.equals(another.lifecycle)
        && scopes.equals(another.scopes)
        && links.equals(another.links)
        && modules.equals(another.modules)
        && apiMigrations.equals(another.apiMigrations);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + key.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + description.hashCode();
    h += (h << 5) + baseUrl.hashCode();
    h += (h << 5) + Booleans.hashCode(enableLicensing);
    h += (h << 5) + authentication.hashCode();
    h += (h << 5) + vendor.hashCode();
    h += (h << 5) + lifecycle.hashCode();
    h += (h << 5) + scopes.hashCode();
    h += (h << 5) + links.hashCode();
    h += (h << 5) + modules.hashCode();
    h += (h << 5) + apiMigrations.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraDescriptor")
        .omitNullValues()
        .add("key", key)
        .add("name", name)
        .add("description", description)
        .add("baseUrl", baseUrl)
        .add("enableLicensing", enableLicensing)
        .add("authentication", authentication)
        .add("vendor", vendor)
        .add("lifecycle", lifecycle)
        .add("scopes", scopes)
        .add("links", links)
        .add("modules", modules)
        .add("apiMigrations", apiMigrations)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em> binding
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "JiraDescriptor", generator = "Immutables")
  static final class Json implements JiraDescriptor {
    @Nullable AddonKey key;
    @Nullable String name;
    @Nullable String description;
    @Nullable URI baseUrl;
    boolean enableLicensing;
    boolean enableLicensingIsSet;
    @Nullable Authentication authentication;
    @Nullable Vendor vendor;
    @Nullable Lifecycle lifecycle;
    @Nullable Set<Scope> scopes = ImmutableSet.of();
    @Nullable Links links;
    @Nullable Modules modules;
    @Nullable ApiMigrations apiMigrations;
    @JsonProperty("key")
    @JsonUnwrapped
    public void setKey(AddonKey key) {
      this.key = key;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("description")
    public void setDescription(String description) {
      this.description = description;
    }
    @JsonProperty("baseUrl")
    public void setBaseUrl(URI baseUrl) {
      this.baseUrl = baseUrl;
    }
    @JsonProperty("enableLicensing")
    public void setEnableLicensing(boolean enableLicensing) {
      this.enableLicensing = enableLicensing;
      this.enableLicensingIsSet = true;
    }
    @JsonProperty("authentication")
    public void setAuthentication(Authentication authentication) {
      this.authentication = authentication;
    }
    @JsonProperty("vendor")
    public void setVendor(Vendor vendor) {
      this.vendor = vendor;
    }
    @JsonProperty("lifecycle")
    public void setLifecycle(Lifecycle lifecycle) {
      this.lifecycle = lifecycle;
    }
    @JsonProperty("scopes")
    public void setScopes(Set<Scope> scopes) {
      this.scopes = scopes;
    }
    @JsonProperty("links")
    public void setLinks(Links links) {
      this.links = links;
    }
    @JsonProperty("modules")
    public void setModules(Modules modules) {
      this.modules = modules;
    }
    @JsonProperty("apiMigrations")
    public void setApiMigrations(ApiMigrations apiMigrations) {
      this.apiMigrations = apiMigrations;
    }
    @Override
    public AddonKey key() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public String description() { throw new UnsupportedOperationException(); }
    @Override
    public URI baseUrl() { throw new UnsupportedOperationException(); }
    @Override
    public boolean enableLicensing() { throw new UnsupportedOperationException(); }
    @Override
    public Authentication authentication() { throw new UnsupportedOperationException(); }
    @Override
    public Vendor vendor() { throw new UnsupportedOperationException(); }
    @Override
    public Lifecycle lifecycle() { throw new UnsupportedOperationException(); }
    @Override
    public Set<Scope> scopes() { throw new UnsupportedOperationException(); }
    @Override
    public Links links() { throw new UnsupportedOperationException(); }
    @Override
    public Modules modules() { throw new UnsupportedOperationException(); }
    @Override
    public ApiMigrations apiMigrations() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em> binding
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableJiraDescriptor fromJson(Json json) {
    Builder builder = (Builder) ImmutableJiraDescriptor.builder();
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.description != null) {
      builder.description(json.description);
    }
    if (json.baseUrl != null) {
      builder.baseUrl(json.baseUrl);
    }
    if (json.enableLicensingIsSet) {
      builder.enableLicensing(json.enableLicensing);
    }
    if (json.authentication != null) {
      builder.authentication(json.authentication);
    }
    if (json.vendor != null) {
      builder.vendor(json.vendor);
    }
    if (json.lifecycle != null) {
      builder.lifecycle(json.lifecycle);
    }
    if (json.scopes != null) {
      builder.addAllScopes(json.scopes);
    }
    if (json.links != null) {
      builder.links(json.links);
    }
    if (json.modules != null) {
      builder.modules(json.modules);
    }
    if (json.apiMigrations != null) {
      builder.apiMigrations(json.apiMigrations);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link JiraDescriptor} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraDescriptor instance
   */
  public static ImmutableJiraDescriptor copyOf(JiraDescriptor instance) {
    if (instance instanceof ImmutableJiraDescriptor) {
      return (ImmutableJiraDescriptor) instance;
    }
    return ((Builder) ImmutableJiraDescriptor.builder())
        .key(instance.key())
        .name(instance.name())
        .description(instance.description())
        .baseUrl(instance.baseUrl())
        .enableLicensing(instance.enableLicensing())
        .authentication(instance.authentication())
        .vendor(instance.vendor())
        .lifecycle(instance.lifecycle())
        .addAllScopes(instance.scopes())
        .links(instance.links())
        .modules(instance.modules())
        .apiMigrations(instance.apiMigrations())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraDescriptor ImmutableJiraDescriptor}.
   * <pre>
   * ImmutableJiraDescriptor.builder()
   *    .key(AddonKey) // required {@link JiraDescriptor#key() key}
   *    .name(String) // required {@link JiraDescriptor#name() name}
   *    .description(String) // required {@link JiraDescriptor#description() description}
   *    .baseUrl(URI) // required {@link JiraDescriptor#baseUrl() base URL}
   *    .enableLicensing(boolean) // required {@link JiraDescriptor#enableLicensing() enable licensing}
   *    .authentication(Authentication) // required {@link JiraDescriptor#authentication() authentication}
   *    .vendor(Vendor) // required {@link JiraDescriptor#vendor() vendor}
   *    .lifecycle(Lifecycle) // required {@link JiraDescriptor#lifecycle() lifecycle}
   *    .addScope|addAllScopes(Scope) // {@link JiraDescriptor#scopes() scopes} elements
   *    .links(Links) // required {@link JiraDescriptor#links() links}
   *    .modules(Modules) // required {@link JiraDescriptor#modules() modules}
   *    .apiMigrations(ApiMigrations) // required {@link JiraDescriptor#apiMigrations() api migrations}
   *    .build();
   * </pre>
   * @return A new ImmutableJiraDescriptor builder
   */
  public static KeyBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraDescriptor ImmutableJiraDescriptor}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JiraDescriptor", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements KeyBuildStage, NameBuildStage, DescriptionBuildStage, BaseUrlBuildStage, EnableLicensingBuildStage, AuthenticationBuildStage, VendorBuildStage, LifecycleBuildStage, LinksBuildStage, ModulesBuildStage, ApiMigrationsBuildStage, BuildFinal {
    private static final long INIT_BIT_KEY = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_DESCRIPTION = 0x4L;
    private static final long INIT_BIT_BASE_URL = 0x8L;
    private static final long INIT_BIT_ENABLE_LICENSING = 0x10L;
    private static final long INIT_BIT_AUTHENTICATION = 0x20L;
    private static final long INIT_BIT_VENDOR = 0x40L;
    private static final long INIT_BIT_LIFECYCLE = 0x80L;
    private static final long INIT_BIT_LINKS = 0x100L;
    private static final long INIT_BIT_MODULES = 0x200L;
    private static final long INIT_BIT_API_MIGRATIONS = 0x400L;
    private long initBits = 0x7ffL;

    private @Nullable AddonKey key;
    private @Nullable String name;
    private @Nullable String description;
    private @Nullable URI baseUrl;
    private boolean enableLicensing;
    private @Nullable Authentication authentication;
    private @Nullable Vendor vendor;
    private @Nullable Lifecycle lifecycle;
    private final ImmutableSet.Builder<Scope> scopes = ImmutableSet.builder();
    private @Nullable Links links;
    private @Nullable Modules modules;
    private @Nullable ApiMigrations apiMigrations;

    private Builder() {
    }

    /**
     * Sets the value for the {@link JiraDescriptor#key() key} attribute from string.
     * @param value A string containing valid key.
     * @return {@code this} builder for use in a chained invocation
     * @see JiraDescriptor#key()
     */    
    @CanIgnoreReturnValue
    public final Builder key(String value) {
      return key(ImmutableAddonKey.of(value));
    }

    /**
     * Initializes the value for the {@link JiraDescriptor#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder key(AddonKey key) {
      checkNotIsSet(keyIsSet(), "key");
      this.key = ImmutableAddonKey.copyOf(key);
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraDescriptor#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder name(String name) {
      checkNotIsSet(nameIsSet(), "name");
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraDescriptor#description() description} attribute.
     * @param description The value for description 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      checkNotIsSet(descriptionIsSet(), "description");
      this.description = Objects.requireNonNull(description, "description");
      initBits &= ~INIT_BIT_DESCRIPTION;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraDescriptor#baseUrl() baseUrl} attribute.
     * @param baseUrl The value for baseUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder baseUrl(URI baseUrl) {
      checkNotIsSet(baseUrlIsSet(), "baseUrl");
      this.baseUrl = Objects.requireNonNull(baseUrl, "baseUrl");
      initBits &= ~INIT_BIT_BASE_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraDescriptor#enableLicensing() enableLicensing} attribute.
     * @param enableLicensing The value for enableLicensing 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder enableLicensing(boolean enableLicensing) {
      checkNotIsSet(enableLicensingIsSet(), "enableLicensing");
      this.enableLicensing = enableLicensing;
      initBits &= ~INIT_BIT_ENABLE_LICENSING;
      return this;
    }

    /**
     * Sets the value for the {@link JiraDescriptor#authentication() authentication} attribute from {@link Authentication.Type} elements.
     * @param type An element of Authentication type.
     * @return {@code this} builder for use in a chained invocation
     * @see JiraDescriptor#authentication()
     */    
    @CanIgnoreReturnValue
    public final Builder authentication(Authentication.Type type) {
      return authentication(ImmutableAuthentication.of(type));
    }

    /**
     * Initializes the value for the {@link JiraDescriptor#authentication() authentication} attribute.
     * @param authentication The value for authentication 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder authentication(Authentication authentication) {
      checkNotIsSet(authenticationIsSet(), "authentication");
      this.authentication = ImmutableAuthentication.copyOf(authentication);
      initBits &= ~INIT_BIT_AUTHENTICATION;
      return this;
    }

    /**
     * Sets the value for the {@link JiraDescriptor#vendor() vendor} attribute from name and URL attributes.
     * @param name A vendor name.
     * @param url A URL pointing to a vendor website.
     * @return {@code this} builder for use in a chained invocation
     * @see JiraDescriptor#vendor()
     */    
    @CanIgnoreReturnValue
    public final Builder vendor(String name, URI url) {
      return vendor(ImmutableVendor.of(name, url));
    }

    /**
     * Initializes the value for the {@link JiraDescriptor#vendor() vendor} attribute.
     * @param vendor The value for vendor 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder vendor(Vendor vendor) {
      checkNotIsSet(vendorIsSet(), "vendor");
      this.vendor = ImmutableVendor.copyOf(vendor);
      initBits &= ~INIT_BIT_VENDOR;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraDescriptor#lifecycle() lifecycle} attribute.
     * @param lifecycle The value for lifecycle 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder lifecycle(Lifecycle lifecycle) {
      checkNotIsSet(lifecycleIsSet(), "lifecycle");
      this.lifecycle = ImmutableLifecycle.copyOf(lifecycle);
      initBits &= ~INIT_BIT_LIFECYCLE;
      return this;
    }

    /**
     * Adds one element to {@link JiraDescriptor#scopes() scopes} set.
     * @param element A scopes element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder addScope(Scope element) {
      scopes.add(element);
      return this;
    }

    /**
     * Adds elements to {@link JiraDescriptor#scopes() scopes} set.
     * @param elements An array of scopes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder addScopes(Scope... elements) {
      scopes.addAll(Arrays.asList(elements));
      return this;
    }


    /**
     * Adds elements to {@link JiraDescriptor#scopes() scopes} set.
     * @param elements An iterable of scopes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder addAllScopes(Iterable<Scope> elements) {
      scopes.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link JiraDescriptor#links() links} attribute.
     * @param links The value for links 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder links(Links links) {
      checkNotIsSet(linksIsSet(), "links");
      this.links = ImmutableLinks.copyOf(links);
      initBits &= ~INIT_BIT_LINKS;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraDescriptor#modules() modules} attribute.
     * @param modules The value for modules 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder modules(Modules modules) {
      checkNotIsSet(modulesIsSet(), "modules");
      this.modules = ImmutableModules.copyOf(modules);
      initBits &= ~INIT_BIT_MODULES;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraDescriptor#apiMigrations() apiMigrations} attribute.
     * @param apiMigrations The value for apiMigrations 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override  
    @CanIgnoreReturnValue 
    public final Builder apiMigrations(ApiMigrations apiMigrations) {
      checkNotIsSet(apiMigrationsIsSet(), "apiMigrations");
      this.apiMigrations = ImmutableApiMigrations.copyOf(apiMigrations);
      initBits &= ~INIT_BIT_API_MIGRATIONS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraDescriptor ImmutableJiraDescriptor}.
     * @return An immutable instance of JiraDescriptor
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override  
    public ImmutableJiraDescriptor build() {
      checkRequiredAttributes();
      return new ImmutableJiraDescriptor(
          ImmutableAddonKey.copyOf(key),
          name,
          description,
          baseUrl,
          enableLicensing,
          ImmutableAuthentication.copyOf(authentication),
          ImmutableVendor.copyOf(vendor),
          ImmutableLifecycle.copyOf(lifecycle),
          Sets.immutableEnumSet(scopes.build()),
          ImmutableLinks.copyOf(links),
          ImmutableModules.copyOf(modules),
          ImmutableApiMigrations.copyOf(apiMigrations));
    }

    private boolean keyIsSet() {
      return (initBits & INIT_BIT_KEY) == 0;
    }

    private boolean nameIsSet() {
      return (initBits & INIT_BIT_NAME) == 0;
    }

    private boolean descriptionIsSet() {
      return (initBits & INIT_BIT_DESCRIPTION) == 0;
    }

    private boolean baseUrlIsSet() {
      return (initBits & INIT_BIT_BASE_URL) == 0;
    }

    private boolean enableLicensingIsSet() {
      return (initBits & INIT_BIT_ENABLE_LICENSING) == 0;
    }

    private boolean authenticationIsSet() {
      return (initBits & INIT_BIT_AUTHENTICATION) == 0;
    }

    private boolean vendorIsSet() {
      return (initBits & INIT_BIT_VENDOR) == 0;
    }

    private boolean lifecycleIsSet() {
      return (initBits & INIT_BIT_LIFECYCLE) == 0;
    }

    private boolean linksIsSet() {
      return (initBits & INIT_BIT_LINKS) == 0;
    }

    private boolean modulesIsSet() {
      return (initBits & INIT_BIT_MODULES) == 0;
    }

    private boolean apiMigrationsIsSet() {
      return (initBits & INIT_BIT_API_MIGRATIONS) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JiraDescriptor is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!keyIsSet()) attributes.add("key");
      if (!nameIsSet()) attributes.add("name");
      if (!descriptionIsSet()) attributes.add("description");
      if (!baseUrlIsSet()) attributes.add("baseUrl");
      if (!enableLicensingIsSet()) attributes.add("enableLicensing");
      if (!authenticationIsSet()) attributes.add("authentication");
      if (!vendorIsSet()) attributes.add("vendor");
      if (!lifecycleIsSet()) attributes.add("lifecycle");
      if (!linksIsSet()) attributes.add("links");
      if (!modulesIsSet()) attributes.add("modules");
      if (!apiMigrationsIsSet()) attributes.add("apiMigrations");
      return "Cannot build JiraDescriptor, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface KeyBuildStage {
    /**
     * Initializes the value for the {@link JiraDescriptor#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    NameBuildStage key(AddonKey key);
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface NameBuildStage {
    /**
     * Initializes the value for the {@link JiraDescriptor#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    DescriptionBuildStage name(String name);
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface DescriptionBuildStage {
    /**
     * Initializes the value for the {@link JiraDescriptor#description() description} attribute.
     * @param description The value for description 
     * @return {@code this} builder for use in a chained invocation
     */
    BaseUrlBuildStage description(String description);
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface BaseUrlBuildStage {
    /**
     * Initializes the value for the {@link JiraDescriptor#baseUrl() baseUrl} attribute.
     * @param baseUrl The value for baseUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    EnableLicensingBuildStage baseUrl(URI baseUrl);
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface EnableLicensingBuildStage {
    /**
     * Initializes the value for the {@link JiraDescriptor#enableLicensing() enableLicensing} attribute.
     * @param enableLicensing The value for enableLicensing 
     * @return {@code this} builder for use in a chained invocation
     */
    AuthenticationBuildStage enableLicensing(boolean enableLicensing);
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface AuthenticationBuildStage {
    /**
     * Initializes the value for the {@link JiraDescriptor#authentication() authentication} attribute.
     * @param authentication The value for authentication 
     * @return {@code this} builder for use in a chained invocation
     */
    VendorBuildStage authentication(Authentication authentication);
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface VendorBuildStage {
    /**
     * Initializes the value for the {@link JiraDescriptor#vendor() vendor} attribute.
     * @param vendor The value for vendor 
     * @return {@code this} builder for use in a chained invocation
     */
    LifecycleBuildStage vendor(Vendor vendor);
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface LifecycleBuildStage {
    /**
     * Initializes the value for the {@link JiraDescriptor#lifecycle() lifecycle} attribute.
     * @param lifecycle The value for lifecycle 
     * @return {@code this} builder for use in a chained invocation
     */
    LinksBuildStage lifecycle(Lifecycle lifecycle);
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface LinksBuildStage {
    /**
     * Initializes the value for the {@link JiraDescriptor#links() links} attribute.
     * @param links The value for links 
     * @return {@code this} builder for use in a chained invocation
     */
    ModulesBuildStage links(Links links);
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface ModulesBuildStage {
    /**
     * Initializes the value for the {@link JiraDescriptor#modules() modules} attribute.
     * @param modules The value for modules 
     * @return {@code this} builder for use in a chained invocation
     */
    ApiMigrationsBuildStage modules(Modules modules);
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface ApiMigrationsBuildStage {
    /**
     * Initializes the value for the {@link JiraDescriptor#apiMigrations() apiMigrations} attribute.
     * @param apiMigrations The value for apiMigrations 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal apiMigrations(ApiMigrations apiMigrations);
  }

  @Generated(from = "JiraDescriptor", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Adds one element to {@link JiraDescriptor#scopes() scopes} set.
     * @param element A scopes element
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addScope(Scope element);
    /**
     * Adds elements to {@link JiraDescriptor#scopes() scopes} set.
     * @param elements An array of scopes elements
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addScopes(Scope... elements);
    /**
     * Adds elements to {@link JiraDescriptor#scopes() scopes} set.
     * @param elements An iterable of scopes elements
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal addAllScopes(Iterable<Scope> elements);
    /**
     * Builds a new {@link ImmutableJiraDescriptor ImmutableJiraDescriptor}.
     * @return An immutable instance of JiraDescriptor
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableJiraDescriptor build();
  }
}
