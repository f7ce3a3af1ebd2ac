package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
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
@Generated(from = "JiraProject", generator = "Immutables")
@Immutable
public final class ImmutableJiraProject implements JiraProject {
  private final URI self;
  private final String name;
  private final String id;
  private final String key;
  private final ImmutableMap<String, URI> avatarUrls;
  private final @Nullable String description;
  private final @Nullable String expand;
  private final User lead;
  private final ImmutableList<Component> components;
  private final ImmutableList<IssueType> issueTypes;
  private final @Nullable String url;
  private final @Nullable JiraProject.AssigneeType assigneeType;
  private final ImmutableList<Version> versions;
  private final ImmutableMap<String, URI> roles;
  private final @Nullable ProjectCategory projectCategory;
  private final @Nullable String projectTypeKey;

  private ImmutableJiraProject(
      URI self,
      String name,
      String id,
      String key,
      ImmutableMap<String, URI> avatarUrls,
      @Nullable String description,
      @Nullable String expand,
      User lead,
      ImmutableList<Component> components,
      ImmutableList<IssueType> issueTypes,
      @Nullable String url,
      @Nullable JiraProject.AssigneeType assigneeType,
      ImmutableList<Version> versions,
      ImmutableMap<String, URI> roles,
      @Nullable ProjectCategory projectCategory,
      @Nullable String projectTypeKey) {
    this.self = self;
    this.name = name;
    this.id = id;
    this.key = key;
    this.avatarUrls = avatarUrls;
    this.description = description;
    this.expand = expand;
    this.lead = lead;
    this.components = components;
    this.issueTypes = issueTypes;
    this.url = url;
    this.assigneeType = assigneeType;
    this.versions = versions;
    this.roles = roles;
    this.projectCategory = projectCategory;
    this.projectTypeKey = projectTypeKey;
  }

  /**
   * @return The value of the {@code self} attribute
   */
  @JsonProperty("self")
  @Override
  public URI self() {
    return self;
  }

  /**
  * @return The value of the {@code name} attribute
  */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
  * @return The value of the {@code id} attribute
  */
  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  /**
  * @return The value of the {@code key} attribute
  */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  /**
   * @return The value of the {@code avatarUrls} attribute
   */
  @JsonProperty("avatarUrls")
  @Override
  public ImmutableMap<String, URI> avatarUrls() {
    return avatarUrls;
  }

  /**
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
  }

  /**
   * @return The value of the {@code expand} attribute
   */
  @JsonProperty("expand")
  @Override
  public Optional<String> expand() {
    return Optional.ofNullable(expand);
  }

  /**
   * @return The value of the {@code lead} attribute
   */
  @JsonProperty("lead")
  @Override
  public User lead() {
    return lead;
  }

  /**
   * @return The value of the {@code components} attribute
   */
  @JsonProperty("components")
  @Override
  public ImmutableList<Component> components() {
    return components;
  }

  /**
   * @return The value of the {@code issueTypes} attribute
   */
  @JsonProperty("issueTypes")
  @Override
  public ImmutableList<IssueType> issueTypes() {
    return issueTypes;
  }

  /**
   * @return The value of the {@code url} attribute
   */
  @JsonProperty("url")
  @Override
  public Optional<String> url() {
    return Optional.ofNullable(url);
  }

  /**
   * @return The value of the {@code assigneeType} attribute
   */
  @JsonProperty("assigneeType")
  @Override
  public Optional<JiraProject.AssigneeType> assigneeType() {
    return Optional.ofNullable(assigneeType);
  }

  /**
   * @return The value of the {@code versions} attribute
   */
  @JsonProperty("versions")
  @Override
  public ImmutableList<Version> versions() {
    return versions;
  }

  /**
   * @return The value of the {@code roles} attribute
   */
  @JsonProperty("roles")
  @Override
  public ImmutableMap<String, URI> roles() {
    return roles;
  }

  /**
   * @return The value of the {@code projectCategory} attribute
   */
  @JsonProperty("projectCategory")
  @Override
  public Optional<ProjectCategory> projectCategory() {
    return Optional.ofNullable(projectCategory);
  }

  /**
   * @return The value of the {@code projectTypeKey} attribute
   */
  @JsonProperty("projectTypeKey")
  @Override
  public Optional<String> projectTypeKey() {
    return Optional.ofNullable(projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraProjectBase#self() self} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraProject withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableJiraProject(
        newValue,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NamedEntity#name() name} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraProject withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableJiraProject(
        this.self,
        newValue,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraProjectBase#id() id} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraProject withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        newValue,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraProjectBase#key() key} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraProject withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        newValue,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by replacing the {@link JiraProjectBase#avatarUrls() avatarUrls} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the avatarUrls map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withAvatarUrls(Map<String, ? extends URI> entries) {
    if (this.avatarUrls == entries) return this;
    ImmutableMap<String, URI> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        newValue,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link DescribedRemoteEntity#description() description} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        newValue,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link DescribedRemoteEntity#description() description} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        value,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link ExpandableEntity#expand() expand} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value A value for expand
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withExpand(String value) {
    String newValue = Objects.requireNonNull(value, "expand");
    if (Objects.equals(this.expand, newValue)) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        newValue,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ExpandableEntity#expand() expand} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for expand
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withExpand(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.expand, value)) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        value,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraProject#lead() lead} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lead
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraProject withLead(User value) {
    if (this.lead == value) return this;
    User newValue = Objects.requireNonNull(value, "lead");
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        newValue,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraProject#components() components}.
   * @param elements An array of components elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withComponents(Component... elements) {
    ImmutableList<Component> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        newValue,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraProject#components() components}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of components elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withComponents(Iterable<? extends Component> elements) {
    if (this.components == elements) return this;
    ImmutableList<Component> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        newValue,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraProject#issueTypes() issueTypes}.
   * @param elements An array of issueTypes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withIssueTypes(IssueType... elements) {
    ImmutableList<IssueType> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        newValue,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraProject#issueTypes() issueTypes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of issueTypes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withIssueTypes(Iterable<? extends IssueType> elements) {
    if (this.issueTypes == elements) return this;
    ImmutableList<IssueType> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        newValue,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link JiraProject#url() url} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value A value for url
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (Objects.equals(this.url, newValue)) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        newValue,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link JiraProject#url() url} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for url
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withUrl(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.url, value)) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        value,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link JiraProject#assigneeType() assigneeType} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value A value for assigneeType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withAssigneeType(JiraProject.AssigneeType value) {
    JiraProject.AssigneeType newValue = Objects.requireNonNull(value, "assigneeType");
    if (this.assigneeType == newValue) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        newValue,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link JiraProject#assigneeType() assigneeType} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for assigneeType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withAssigneeType(Optional<? extends JiraProject.AssigneeType> optional) {
    JiraProject.AssigneeType value = optional.orElse(null);
    if (Objects.equals(this.assigneeType, value)) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        value,
        this.versions,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraProject#versions() versions}.
   * @param elements An array of versions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withVersions(Version... elements) {
    ImmutableList<Version> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        newValue,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraProject#versions() versions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of versions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withVersions(Iterable<? extends Version> elements) {
    if (this.versions == elements) return this;
    ImmutableList<Version> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        newValue,
        this.roles,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by replacing the {@link JiraProject#roles() roles} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the roles map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withRoles(Map<String, ? extends URI> entries) {
    if (this.roles == entries) return this;
    ImmutableMap<String, URI> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        newValue,
        this.projectCategory,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link JiraProject#projectCategory() projectCategory} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value A value for projectCategory
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withProjectCategory(ProjectCategory value) {
    ProjectCategory newValue = Objects.requireNonNull(value, "projectCategory");
    if (this.projectCategory == newValue) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        newValue,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link JiraProject#projectCategory() projectCategory} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for projectCategory
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withProjectCategory(Optional<? extends ProjectCategory> optional) {
    ProjectCategory value = optional.orElse(null);
    if (this.projectCategory == value) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        value,
        this.projectTypeKey);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link JiraProject#projectTypeKey() projectTypeKey} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value A value for projectTypeKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withProjectTypeKey(String value) {
    String newValue = Objects.requireNonNull(value, "projectTypeKey");
    if (Objects.equals(this.projectTypeKey, newValue)) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link JiraProject#projectTypeKey() projectTypeKey} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for projectTypeKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProject withProjectTypeKey(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.projectTypeKey, value)) return this;
    return new ImmutableJiraProject(
        this.self,
        this.name,
        this.id,
        this.key,
        this.avatarUrls,
        this.description,
        this.expand,
        this.lead,
        this.components,
        this.issueTypes,
        this.url,
        this.assigneeType,
        this.versions,
        this.roles,
        this.projectCategory,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraProject} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraProject
        && equalTo((ImmutableJiraProject) another);
  }

  private boolean equalTo(ImmutableJiraProject another) {
    return self.equals(another.self)
        && name.equals(another.name)
        && id.equals(another.id)
        && key.equals(another.key)
        && avatarUrls.equals(another.avatarUrls)
        && Objects.equals(description, another.description)
        && Objects.equals(expand, another.expand)
        && lead.equals(another.lead)
        && components.equals(another.components)
        && issueTypes.equals(another.issueTypes)
        && Objects.equals(url, another.url)
        && Objects.equals(assigneeType, another.assigneeType)
        && versions.equals(another.versions)
        && roles.equals(another.roles)
        && Objects.equals(projectCategory, another.projectCategory)
        && Objects.equals(projectTypeKey, another.projectTypeKey);
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code name}, {@code id}, {@code key}, {@code avatarUrls}, {@code description}, {@code expand}, {@code lead}, {@code components}, {@code issueTypes}, {@code url}, {@code assigneeType}, {@code versions}, {@code roles}, {@code projectCategory}, {@code projectTypeKey}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + avatarUrls.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(expand);
    h += (h << 5) + lead.hashCode();
    h += (h << 5) + components.hashCode();
    h += (h << 5) + issueTypes.hashCode();
    h += (h << 5) + Objects.hashCode(url);
    h += (h << 5) + Objects.hashCode(assigneeType);
    h += (h << 5) + versions.hashCode();
    h += (h << 5) + roles.hashCode();
    h += (h << 5) + Objects.hashCode(projectCategory);
    h += (h << 5) + Objects.hashCode(projectTypeKey);
    return h;
  }

  /**
   * Prints the immutable value {@code JiraProject} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraProject")
        .omitNullValues()
        .add("self", self)
        .add("name", name)
        .add("id", id)
        .add("key", key)
        .add("avatarUrls", avatarUrls)
        .add("description", description)
        .add("expand", expand)
        .add("lead", lead)
        .add("components", components)
        .add("issueTypes", issueTypes)
        .add("url", url)
        .add("assigneeType", assigneeType)
        .add("versions", versions)
        .add("roles", roles)
        .add("projectCategory", projectCategory)
        .add("projectTypeKey", projectTypeKey)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link JiraProject} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraProject instance
   */
  public static ImmutableJiraProject copyOf(JiraProject instance) {
    if (instance instanceof ImmutableJiraProject) {
      return (ImmutableJiraProject) instance;
    }
    return ImmutableJiraProject.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraProject ImmutableJiraProject}.
   * <pre>
   * ImmutableJiraProject.builder()
   *    .self(URI) // required {@link JiraProjectBase#self() self}
   *    .name(String) // required {@link NamedEntity#name() name}
   *    .id(String) // required {@link JiraProjectBase#id() id}
   *    .key(String) // required {@link JiraProjectBase#key() key}
   *    .putAvatarUrls|putAllAvatarUrls(String =&gt; URI) // {@link JiraProjectBase#avatarUrls() avatarUrls} mappings
   *    .description(String) // optional {@link DescribedRemoteEntity#description() description}
   *    .expand(String) // optional {@link ExpandableEntity#expand() expand}
   *    .lead(com.zaldaria.cloud.jira.User) // required {@link JiraProject#lead() lead}
   *    .addComponents|addAllComponents(com.zaldaria.cloud.jira.Component) // {@link JiraProject#components() components} elements
   *    .addIssueTypes|addAllIssueTypes(com.zaldaria.cloud.jira.IssueType) // {@link JiraProject#issueTypes() issueTypes} elements
   *    .url(String) // optional {@link JiraProject#url() url}
   *    .assigneeType(com.zaldaria.cloud.jira.JiraProject.AssigneeType) // optional {@link JiraProject#assigneeType() assigneeType}
   *    .addVersions|addAllVersions(com.zaldaria.cloud.jira.Version) // {@link JiraProject#versions() versions} elements
   *    .putRoles|putAllRoles(String =&gt; URI) // {@link JiraProject#roles() roles} mappings
   *    .projectCategory(com.zaldaria.cloud.jira.ProjectCategory) // optional {@link JiraProject#projectCategory() projectCategory}
   *    .projectTypeKey(String) // optional {@link JiraProject#projectTypeKey() projectTypeKey}
   *    .build();
   * </pre>
   * @return A new ImmutableJiraProject builder
   */
  public static ImmutableJiraProject.Builder builder() {
    return new ImmutableJiraProject.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraProject ImmutableJiraProject}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em></p>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "JiraProject", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_KEY = 0x8L;
    private static final long INIT_BIT_LEAD = 0x10L;
    private long initBits = 0x1f;

    private @Nullable URI self;
    private @Nullable String name;
    private @Nullable String id;
    private @Nullable String key;
    private ImmutableMap.Builder<String, URI> avatarUrls = ImmutableMap.builder();
    private @Nullable String description;
    private @Nullable String expand;
    private @Nullable User lead;
    private ImmutableList.Builder<Component> components = ImmutableList.builder();
    private ImmutableList.Builder<IssueType> issueTypes = ImmutableList.builder();
    private @Nullable String url;
    private @Nullable JiraProject.AssigneeType assigneeType;
    private ImmutableList.Builder<Version> versions = ImmutableList.builder();
    private ImmutableMap.Builder<String, URI> roles = ImmutableMap.builder();
    private @Nullable ProjectCategory projectCategory;
    private @Nullable String projectTypeKey;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.JiraProject} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(JiraProject instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.NamedEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(NamedEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.DescribedRemoteEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(DescribedRemoteEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.JiraProjectBase} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(JiraProjectBase instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.RemoteEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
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
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.ExpandableEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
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
      if (object instanceof JiraProject) {
        JiraProject instance = (JiraProject) object;
        addAllComponents(instance.components());
        addAllVersions(instance.versions());
        Optional<ProjectCategory> projectCategoryOptional = instance.projectCategory();
        if (projectCategoryOptional.isPresent()) {
          projectCategory(projectCategoryOptional);
        }
        putAllRoles(instance.roles());
        Optional<JiraProject.AssigneeType> assigneeTypeOptional = instance.assigneeType();
        if (assigneeTypeOptional.isPresent()) {
          assigneeType(assigneeTypeOptional);
        }
        Optional<String> projectTypeKeyOptional = instance.projectTypeKey();
        if (projectTypeKeyOptional.isPresent()) {
          projectTypeKey(projectTypeKeyOptional);
        }
        lead(instance.lead());
        Optional<String> urlOptional = instance.url();
        if (urlOptional.isPresent()) {
          url(urlOptional);
        }
        addAllIssueTypes(instance.issueTypes());
      }
      if (object instanceof NamedEntity) {
        NamedEntity instance = (NamedEntity) object;
        name(instance.name());
      }
      if (object instanceof DescribedRemoteEntity) {
        DescribedRemoteEntity instance = (DescribedRemoteEntity) object;
        Optional<String> descriptionOptional = instance.description();
        if (descriptionOptional.isPresent()) {
          description(descriptionOptional);
        }
      }
      if (object instanceof JiraProjectBase) {
        JiraProjectBase instance = (JiraProjectBase) object;
        putAllAvatarUrls(instance.avatarUrls());
        key(instance.key());
        id(instance.id());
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
     * Initializes the value for the {@link JiraProjectBase#self() self} attribute.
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
     * Initializes the value for the {@link NamedEntity#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @CanIgnoreReturnValue
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraProjectBase#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue
    public final Builder id(String id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link JiraProjectBase#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("key")
    @CanIgnoreReturnValue
    public final Builder key(String key) {
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Put one entry to the {@link JiraProjectBase#avatarUrls() avatarUrls} map.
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
     * Put one entry to the {@link JiraProjectBase#avatarUrls() avatarUrls} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAvatarUrls(Map.Entry<String, ? extends URI> entry) {
      this.avatarUrls.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link JiraProjectBase#avatarUrls() avatarUrls} map. Nulls are not permitted
     * @param entries The entries that will replace the content of avatarUrls map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("avatarUrls")
    @CanIgnoreReturnValue
    public final Builder avatarUrls(Map<String, ? extends URI> entries) {
      this.avatarUrls = ImmutableMap.builder();
      return putAllAvatarUrls(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link JiraProjectBase#avatarUrls() avatarUrls} map. Nulls are not permitted
     * @param entries The entries that will be added to the avatarUrls map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllAvatarUrls(Map<String, ? extends URI> entries) {
      this.avatarUrls.putAll(entries);
      return this;
    }

    /**
     * Initializes the optional value {@link DescribedRemoteEntity#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link DescribedRemoteEntity#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue
    public final Builder description(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link ExpandableEntity#expand() expand} to expand.
     * @param expand The value for expand
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder expand(String expand) {
      this.expand = Objects.requireNonNull(expand, "expand");
      return this;
    }

    /**
     * Initializes the optional value {@link ExpandableEntity#expand() expand} to expand.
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
     * Initializes the value for the {@link JiraProject#lead() lead} attribute.
     * @param lead The value for lead 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lead")
    @CanIgnoreReturnValue
    public final Builder lead(User lead) {
      this.lead = Objects.requireNonNull(lead, "lead");
      initBits &= ~INIT_BIT_LEAD;
      return this;
    }

    /**
     * Adds one element to {@link JiraProject#components() components} list.
     * @param element A components element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addComponents(Component element) {
      this.components.add(element);
      return this;
    }

    /**
     * Adds elements to {@link JiraProject#components() components} list.
     * @param elements An array of components elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addComponents(Component... elements) {
      this.components.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link JiraProject#components() components} list.
     * @param elements An iterable of components elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("components")
    @CanIgnoreReturnValue
    public final Builder components(Iterable<? extends Component> elements) {
      this.components = ImmutableList.builder();
      return addAllComponents(elements);
    }

    /**
     * Adds elements to {@link JiraProject#components() components} list.
     * @param elements An iterable of components elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllComponents(Iterable<? extends Component> elements) {
      this.components.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link JiraProject#issueTypes() issueTypes} list.
     * @param element A issueTypes element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addIssueTypes(IssueType element) {
      this.issueTypes.add(element);
      return this;
    }

    /**
     * Adds elements to {@link JiraProject#issueTypes() issueTypes} list.
     * @param elements An array of issueTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addIssueTypes(IssueType... elements) {
      this.issueTypes.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link JiraProject#issueTypes() issueTypes} list.
     * @param elements An iterable of issueTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("issueTypes")
    @CanIgnoreReturnValue
    public final Builder issueTypes(Iterable<? extends IssueType> elements) {
      this.issueTypes = ImmutableList.builder();
      return addAllIssueTypes(elements);
    }

    /**
     * Adds elements to {@link JiraProject#issueTypes() issueTypes} list.
     * @param elements An iterable of issueTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllIssueTypes(Iterable<? extends IssueType> elements) {
      this.issueTypes.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link JiraProject#url() url} to url.
     * @param url The value for url
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder url(String url) {
      this.url = Objects.requireNonNull(url, "url");
      return this;
    }

    /**
     * Initializes the optional value {@link JiraProject#url() url} to url.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("url")
    @CanIgnoreReturnValue
    public final Builder url(Optional<String> url) {
      this.url = url.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link JiraProject#assigneeType() assigneeType} to assigneeType.
     * @param assigneeType The value for assigneeType
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder assigneeType(JiraProject.AssigneeType assigneeType) {
      this.assigneeType = Objects.requireNonNull(assigneeType, "assigneeType");
      return this;
    }

    /**
     * Initializes the optional value {@link JiraProject#assigneeType() assigneeType} to assigneeType.
     * @param assigneeType The value for assigneeType
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("assigneeType")
    @CanIgnoreReturnValue
    public final Builder assigneeType(Optional<? extends JiraProject.AssigneeType> assigneeType) {
      this.assigneeType = assigneeType.orElse(null);
      return this;
    }

    /**
     * Adds one element to {@link JiraProject#versions() versions} list.
     * @param element A versions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addVersions(Version element) {
      this.versions.add(element);
      return this;
    }

    /**
     * Adds elements to {@link JiraProject#versions() versions} list.
     * @param elements An array of versions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addVersions(Version... elements) {
      this.versions.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link JiraProject#versions() versions} list.
     * @param elements An iterable of versions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("versions")
    @CanIgnoreReturnValue
    public final Builder versions(Iterable<? extends Version> elements) {
      this.versions = ImmutableList.builder();
      return addAllVersions(elements);
    }

    /**
     * Adds elements to {@link JiraProject#versions() versions} list.
     * @param elements An iterable of versions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllVersions(Iterable<? extends Version> elements) {
      this.versions.addAll(elements);
      return this;
    }

    /**
     * Put one entry to the {@link JiraProject#roles() roles} map.
     * @param key The key in the roles map
     * @param value The associated value in the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putRoles(String key, URI value) {
      this.roles.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link JiraProject#roles() roles} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putRoles(Map.Entry<String, ? extends URI> entry) {
      this.roles.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link JiraProject#roles() roles} map. Nulls are not permitted
     * @param entries The entries that will replace the content of roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("roles")
    @CanIgnoreReturnValue
    public final Builder roles(Map<String, ? extends URI> entries) {
      this.roles = ImmutableMap.builder();
      return putAllRoles(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link JiraProject#roles() roles} map. Nulls are not permitted
     * @param entries The entries that will be added to the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllRoles(Map<String, ? extends URI> entries) {
      this.roles.putAll(entries);
      return this;
    }

    /**
     * Initializes the optional value {@link JiraProject#projectCategory() projectCategory} to projectCategory.
     * @param projectCategory The value for projectCategory
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder projectCategory(ProjectCategory projectCategory) {
      this.projectCategory = Objects.requireNonNull(projectCategory, "projectCategory");
      return this;
    }

    /**
     * Initializes the optional value {@link JiraProject#projectCategory() projectCategory} to projectCategory.
     * @param projectCategory The value for projectCategory
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectCategory")
    @CanIgnoreReturnValue
    public final Builder projectCategory(Optional<? extends ProjectCategory> projectCategory) {
      this.projectCategory = projectCategory.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link JiraProject#projectTypeKey() projectTypeKey} to projectTypeKey.
     * @param projectTypeKey The value for projectTypeKey
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder projectTypeKey(String projectTypeKey) {
      this.projectTypeKey = Objects.requireNonNull(projectTypeKey, "projectTypeKey");
      return this;
    }

    /**
     * Initializes the optional value {@link JiraProject#projectTypeKey() projectTypeKey} to projectTypeKey.
     * @param projectTypeKey The value for projectTypeKey
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectTypeKey")
    @CanIgnoreReturnValue
    public final Builder projectTypeKey(Optional<String> projectTypeKey) {
      this.projectTypeKey = projectTypeKey.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraProject ImmutableJiraProject}.
     * @return An immutable instance of JiraProject
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableJiraProject build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableJiraProject(
          self,
          name,
          id,
          key,
          avatarUrls.build(),
          description,
          expand,
          lead,
          components.build(),
          issueTypes.build(),
          url,
          assigneeType,
          versions.build(),
          roles.build(),
          projectCategory,
          projectTypeKey);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      if ((initBits & INIT_BIT_LEAD) != 0) attributes.add("lead");
      return "Cannot build JiraProject, some of required attributes are not set " + attributes;
    }
  }
}
