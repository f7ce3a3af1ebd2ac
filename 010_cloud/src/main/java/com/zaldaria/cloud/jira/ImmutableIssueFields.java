package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.LinkedHashMap;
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

/**
 * Immutable implementation of {@link IssueFields}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableIssueFields.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableIssueFields.copyOf()}.
 */
@Generated(from = "IssueFields", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableIssueFields implements IssueFields {
  private final Map<String, Object> otherFields;
  private final @Nullable IssueType issuetype;
  private final @Nullable JiraIssue parent;
  private final @Nullable JiraProjectLite project;
  private final @Nullable String summary;
  private final @Nullable String description;
  private final @Nullable String environment;
  private final @Nullable IssueStatus status;
  private final @Nullable OffsetDateTime created;
  private final @Nullable OffsetDateTime updated;
  private final @Nullable OffsetDateTime lastViewed;
  private final @Nullable Resolution resolution;
  private final @Nullable OffsetDateTime resolutiondate;
  private final @Nullable LocalDate duedate;
  private final @Nullable Long workratio;
  private final @Nullable Long aggregatetimespent;
  private final @Nullable Long timeestimate;
  private final @Nullable Long timespent;
  private final @Nullable Long timeoriginalestimate;
  private final @Nullable Long aggregatetimeoriginalestimate;
  private final @Nullable List<String> labels;
  private final @Nullable List<Component> components;
  private final @Nullable Watches watches;
  private final @Nullable Priority priority;
  private final @Nullable User assignee;
  private final @Nullable User creator;
  private final @Nullable User reporter;
  private final @Nullable List<JiraIssue> subtasks;
  private final @Nullable Progress aggregateprogress;
  private final @Nullable Progress progress;
  private final @Nullable List<Version> versions;
  private final @Nullable List<Version> fixVersions;
  private final @Nullable List<IssueLink> issueLinks;
  private final @Nullable Votes votes;

  private ImmutableIssueFields(
      Map<String, Object> otherFields,
      @Nullable IssueType issuetype,
      @Nullable JiraIssue parent,
      @Nullable JiraProjectLite project,
      @Nullable String summary,
      @Nullable String description,
      @Nullable String environment,
      @Nullable IssueStatus status,
      @Nullable OffsetDateTime created,
      @Nullable OffsetDateTime updated,
      @Nullable OffsetDateTime lastViewed,
      @Nullable Resolution resolution,
      @Nullable OffsetDateTime resolutiondate,
      @Nullable LocalDate duedate,
      @Nullable Long workratio,
      @Nullable Long aggregatetimespent,
      @Nullable Long timeestimate,
      @Nullable Long timespent,
      @Nullable Long timeoriginalestimate,
      @Nullable Long aggregatetimeoriginalestimate,
      @Nullable List<String> labels,
      @Nullable List<Component> components,
      @Nullable Watches watches,
      @Nullable Priority priority,
      @Nullable User assignee,
      @Nullable User creator,
      @Nullable User reporter,
      @Nullable List<JiraIssue> subtasks,
      @Nullable Progress aggregateprogress,
      @Nullable Progress progress,
      @Nullable List<Version> versions,
      @Nullable List<Version> fixVersions,
      @Nullable List<IssueLink> issueLinks,
      @Nullable Votes votes) {
    this.otherFields = otherFields;
    this.issuetype = issuetype;
    this.parent = parent;
    this.project = project;
    this.summary = summary;
    this.description = description;
    this.environment = environment;
    this.status = status;
    this.created = created;
    this.updated = updated;
    this.lastViewed = lastViewed;
    this.resolution = resolution;
    this.resolutiondate = resolutiondate;
    this.duedate = duedate;
    this.workratio = workratio;
    this.aggregatetimespent = aggregatetimespent;
    this.timeestimate = timeestimate;
    this.timespent = timespent;
    this.timeoriginalestimate = timeoriginalestimate;
    this.aggregatetimeoriginalestimate = aggregatetimeoriginalestimate;
    this.labels = labels;
    this.components = components;
    this.watches = watches;
    this.priority = priority;
    this.assignee = assignee;
    this.creator = creator;
    this.reporter = reporter;
    this.subtasks = subtasks;
    this.aggregateprogress = aggregateprogress;
    this.progress = progress;
    this.versions = versions;
    this.fixVersions = fixVersions;
    this.issueLinks = issueLinks;
    this.votes = votes;
  }

  @JsonProperty("otherFields")
  @JsonAnyGetter
  @Override
  public Map<String, Object> otherFields() {
    return otherFields;
  }

  /**
   * The issue type
   */
  @JsonProperty("issuetype")
  @Override
  public Optional<IssueType> issuetype() {
    return Optional.ofNullable(issuetype);
  }

  /**
   * The parent task
   */
  @JsonProperty("parent")
  @Override
  public Optional<JiraIssue> parent() {
    return Optional.ofNullable(parent);
  }

  /**
   * The project
   */
  @JsonProperty("project")
  @Override
  public Optional<JiraProjectLite> project() {
    return Optional.ofNullable(project);
  }

  /**
   * The summary
   */
  @JsonProperty("summary")
  @Override
  public Optional<String> summary() {
    return Optional.ofNullable(summary);
  }

  /**
   * The description
   */
  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
  }

  /**
   * The environment
   */
  @JsonProperty("environment")
  @Override
  public Optional<String> environment() {
    return Optional.ofNullable(environment);
  }

  /**
   * The issue status
   */
  @JsonProperty("status")
  @Override
  public Optional<IssueStatus> status() {
    return Optional.ofNullable(status);
  }

  /**
   * When the issue was created
   */
  @JsonProperty("created")
  @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
  @Override
  public Optional<OffsetDateTime> created() {
    return Optional.ofNullable(created);
  }

  /**
   * Last time the issue was updated
   */
  @JsonProperty("updated")
  @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
  @Override
  public Optional<OffsetDateTime> updated() {
    return Optional.ofNullable(updated);
  }

  /**
   * Last time the issue was viewed
   */
  @JsonProperty("lastViewed")
  @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
  @Override
  public Optional<OffsetDateTime> lastViewed() {
    return Optional.ofNullable(lastViewed);
  }

  /**
   * The resolution
   */
  @JsonProperty("resolution")
  @Override
  public Optional<Resolution> resolution() {
    return Optional.ofNullable(resolution);
  }

  /**
   * The date the issue was resolved
   */
  @JsonProperty("resolutiondate")
  @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
  @Override
  public Optional<OffsetDateTime> resolutiondate() {
    return Optional.ofNullable(resolutiondate);
  }

  /**
   * The due date of the issue
   */
  @JsonProperty("duedate")
  @Override
  public Optional<LocalDate> duedate() {
    return Optional.ofNullable(duedate);
  }

  /**
   * The work ratio
   */
  @JsonProperty("workratio")
  @Override
  public Optional<Long> workratio() {
    return Optional.ofNullable(workratio);
  }

  /**
   * The aggregate time spent
   */
  @JsonProperty("aggregatetimespent")
  @Override
  public Optional<Long> aggregatetimespent() {
    return Optional.ofNullable(aggregatetimespent);
  }

  /**
   * The time estimate
   */
  @JsonProperty("timeestimate")
  @Override
  public Optional<Long> timeestimate() {
    return Optional.ofNullable(timeestimate);
  }

  /**
   * The time spent
   */
  @JsonProperty("timespent")
  @Override
  public Optional<Long> timespent() {
    return Optional.ofNullable(timespent);
  }

  /**
   * The original estimate
   */
  @JsonProperty("timeoriginalestimate")
  @Override
  public Optional<Long> timeoriginalestimate() {
    return Optional.ofNullable(timeoriginalestimate);
  }

  /**
   * The original estimate aggregated
   */
  @JsonProperty("aggregatetimeoriginalestimate")
  @Override
  public Optional<Long> aggregatetimeoriginalestimate() {
    return Optional.ofNullable(aggregatetimeoriginalestimate);
  }

  /**
   * The list of Labels assigned to an issue
   */
  @JsonProperty("labels")
  @Override
  public Optional<List<String>> labels() {
    return Optional.ofNullable(labels);
  }

  /**
   * The list of components
   */
  @JsonProperty("components")
  @Override
  public Optional<List<Component>> components() {
    return Optional.ofNullable(components);
  }

  /**
   * The watches
   */
  @JsonProperty("watches")
  @Override
  public Optional<Watches> watches() {
    return Optional.ofNullable(watches);
  }

  /**
   * The priority
   */
  @JsonProperty("priority")
  @Override
  public Optional<Priority> priority() {
    return Optional.ofNullable(priority);
  }

  /**
   * The assignee
   */
  @JsonProperty("assignee")
  @Override
  public Optional<User> assignee() {
    return Optional.ofNullable(assignee);
  }

  /**
   * The creator
   */
  @JsonProperty("creator")
  @Override
  public Optional<User> creator() {
    return Optional.ofNullable(creator);
  }

  /**
   * The reporter
   */
  @JsonProperty("reporter")
  @Override
  public Optional<User> reporter() {
    return Optional.ofNullable(reporter);
  }

  /**
   * The subtasks
   */
  @JsonProperty("subtasks")
  @Override
  public Optional<List<JiraIssue>> subtasks() {
    return Optional.ofNullable(subtasks);
  }

  /**
   * The aggregate progress
   */
  @JsonProperty("aggregateprogress")
  @Override
  public Optional<Progress> aggregateprogress() {
    return Optional.ofNullable(aggregateprogress);
  }

  /**
   * The progress
   */
  @JsonProperty("progress")
  @Override
  public Optional<Progress> progress() {
    return Optional.ofNullable(progress);
  }

  /**
   * The list of affected versions
   */
  @JsonProperty("versions")
  @Override
  public Optional<List<Version>> versions() {
    return Optional.ofNullable(versions);
  }

  /**
   * The list of fix versions
   */
  @JsonProperty("fixVersions")
  @Override
  public Optional<List<Version>> fixVersions() {
    return Optional.ofNullable(fixVersions);
  }

  /**
   * The list of linked issues
   */
  @JsonProperty("issuelinks")
  @Override
  public Optional<List<IssueLink>> issueLinks() {
    return Optional.ofNullable(issueLinks);
  }

  /**
   * The votes
   */
  @JsonProperty("votes")
  @Override
  public Optional<Votes> votes() {
    return Optional.ofNullable(votes);
  }

  /**
   * Copy the current immutable object with entries that replace the content of the other fields map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries that replace the other fields map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withOtherFields(Map<String, ? extends Object> entries) {
    if (this.otherFields == entries) return this;
    Map<String, Object> newValue = createUnmodifiableMap(false, false, entries);
    return new ImmutableIssueFields(
        newValue,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#issuetype() issuetype} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for issuetype
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withIssuetype(IssueType value) {
    IssueType newValue = Objects.requireNonNull(value, "issuetype");
    if (this.issuetype == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        newValue,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#issuetype() issuetype} attribute.
   * @param optional The value for issuetype
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withIssuetype(Optional<? extends IssueType> optional) {
    IssueType value = optional.orElse(null);
    if (this.issuetype == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        value,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#parent() parent} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withParent(JiraIssue value) {
    JiraIssue newValue = Objects.requireNonNull(value, "parent");
    if (this.parent == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        newValue,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#parent() parent} attribute.
   * @param optional The value for parent
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withParent(Optional<? extends JiraIssue> optional) {
    JiraIssue value = optional.orElse(null);
    if (this.parent == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        value,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#project() project} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for project
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withProject(JiraProjectLite value) {
    JiraProjectLite newValue = Objects.requireNonNull(value, "project");
    if (this.project == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        newValue,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#project() project} attribute.
   * @param optional The value for project
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withProject(Optional<? extends JiraProjectLite> optional) {
    JiraProjectLite value = optional.orElse(null);
    if (this.project == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        value,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#summary() summary} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for summary
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withSummary(String value) {
    String newValue = Objects.requireNonNull(value, "summary");
    if (Objects.equals(this.summary, newValue)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        newValue,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#summary() summary} attribute.
   * @param optional The value for summary
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withSummary(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.summary, value)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        value,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#description() description} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        newValue,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#description() description} attribute.
   * @param optional The value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        value,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#environment() environment} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for environment
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withEnvironment(String value) {
    String newValue = Objects.requireNonNull(value, "environment");
    if (Objects.equals(this.environment, newValue)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        newValue,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#environment() environment} attribute.
   * @param optional The value for environment
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withEnvironment(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.environment, value)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        value,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#status() status} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withStatus(IssueStatus value) {
    IssueStatus newValue = Objects.requireNonNull(value, "status");
    if (this.status == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        newValue,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#status() status} attribute.
   * @param optional The value for status
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withStatus(Optional<? extends IssueStatus> optional) {
    IssueStatus value = optional.orElse(null);
    if (this.status == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        value,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#created() created} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for created
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withCreated(OffsetDateTime value) {
    OffsetDateTime newValue = Objects.requireNonNull(value, "created");
    if (this.created == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        newValue,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#created() created} attribute.
   * @param optional The value for created
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withCreated(Optional<? extends OffsetDateTime> optional) {
    OffsetDateTime value = optional.orElse(null);
    if (this.created == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        value,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#updated() updated} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for updated
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withUpdated(OffsetDateTime value) {
    OffsetDateTime newValue = Objects.requireNonNull(value, "updated");
    if (this.updated == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        newValue,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#updated() updated} attribute.
   * @param optional The value for updated
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withUpdated(Optional<? extends OffsetDateTime> optional) {
    OffsetDateTime value = optional.orElse(null);
    if (this.updated == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        value,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#lastViewed() lastViewed} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lastViewed
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withLastViewed(OffsetDateTime value) {
    OffsetDateTime newValue = Objects.requireNonNull(value, "lastViewed");
    if (this.lastViewed == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        newValue,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#lastViewed() lastViewed} attribute.
   * @param optional The value for lastViewed
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withLastViewed(Optional<? extends OffsetDateTime> optional) {
    OffsetDateTime value = optional.orElse(null);
    if (this.lastViewed == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        value,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#resolution() resolution} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for resolution
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withResolution(Resolution value) {
    Resolution newValue = Objects.requireNonNull(value, "resolution");
    if (this.resolution == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        newValue,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#resolution() resolution} attribute.
   * @param optional The value for resolution
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withResolution(Optional<? extends Resolution> optional) {
    Resolution value = optional.orElse(null);
    if (this.resolution == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        value,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#resolutiondate() resolutiondate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for resolutiondate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withResolutiondate(OffsetDateTime value) {
    OffsetDateTime newValue = Objects.requireNonNull(value, "resolutiondate");
    if (this.resolutiondate == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        newValue,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#resolutiondate() resolutiondate} attribute.
   * @param optional The value for resolutiondate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withResolutiondate(Optional<? extends OffsetDateTime> optional) {
    OffsetDateTime value = optional.orElse(null);
    if (this.resolutiondate == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        value,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#duedate() duedate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for duedate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withDuedate(LocalDate value) {
    LocalDate newValue = Objects.requireNonNull(value, "duedate");
    if (this.duedate == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        newValue,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#duedate() duedate} attribute.
   * @param optional The value for duedate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withDuedate(Optional<? extends LocalDate> optional) {
    LocalDate value = optional.orElse(null);
    if (this.duedate == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        value,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#workratio() workratio} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for workratio
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withWorkratio(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.workratio, newValue)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        newValue,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#workratio() workratio} attribute.
   * @param optional The value for workratio
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withWorkratio(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.workratio, value)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        value,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#aggregatetimespent() aggregatetimespent} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for aggregatetimespent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withAggregatetimespent(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.aggregatetimespent, newValue)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        newValue,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#aggregatetimespent() aggregatetimespent} attribute.
   * @param optional The value for aggregatetimespent
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withAggregatetimespent(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.aggregatetimespent, value)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        value,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#timeestimate() timeestimate} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timeestimate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withTimeestimate(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.timeestimate, newValue)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        newValue,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#timeestimate() timeestimate} attribute.
   * @param optional The value for timeestimate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withTimeestimate(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.timeestimate, value)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        value,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#timespent() timespent} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timespent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withTimespent(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.timespent, newValue)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        newValue,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#timespent() timespent} attribute.
   * @param optional The value for timespent
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withTimespent(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.timespent, value)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        value,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#timeoriginalestimate() timeoriginalestimate} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timeoriginalestimate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withTimeoriginalestimate(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.timeoriginalestimate, newValue)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        newValue,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#timeoriginalestimate() timeoriginalestimate} attribute.
   * @param optional The value for timeoriginalestimate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withTimeoriginalestimate(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.timeoriginalestimate, value)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        value,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#aggregatetimeoriginalestimate() aggregatetimeoriginalestimate} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for aggregatetimeoriginalestimate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withAggregatetimeoriginalestimate(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.aggregatetimeoriginalestimate, newValue)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        newValue,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#aggregatetimeoriginalestimate() aggregatetimeoriginalestimate} attribute.
   * @param optional The value for aggregatetimeoriginalestimate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withAggregatetimeoriginalestimate(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.aggregatetimeoriginalestimate, value)) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        value,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#labels() labels} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for labels
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withLabels(List<String> value) {
    List<String> newValue = Objects.requireNonNull(value, "labels");
    if (this.labels == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        newValue,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#labels() labels} attribute.
   * @param optional The value for labels
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withLabels(Optional<? extends List<String>> optional) {
    List<String> value = optional.orElse(null);
    if (this.labels == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        value,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#components() components} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for components
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withComponents(List<Component> value) {
    List<Component> newValue = Objects.requireNonNull(value, "components");
    if (this.components == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        newValue,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#components() components} attribute.
   * @param optional The value for components
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withComponents(Optional<? extends List<Component>> optional) {
    List<Component> value = optional.orElse(null);
    if (this.components == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        value,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#watches() watches} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for watches
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withWatches(Watches value) {
    Watches newValue = Objects.requireNonNull(value, "watches");
    if (this.watches == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        newValue,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#watches() watches} attribute.
   * @param optional The value for watches
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withWatches(Optional<? extends Watches> optional) {
    Watches value = optional.orElse(null);
    if (this.watches == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        value,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#priority() priority} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for priority
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withPriority(Priority value) {
    Priority newValue = Objects.requireNonNull(value, "priority");
    if (this.priority == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        newValue,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#priority() priority} attribute.
   * @param optional The value for priority
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withPriority(Optional<? extends Priority> optional) {
    Priority value = optional.orElse(null);
    if (this.priority == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        value,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#assignee() assignee} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for assignee
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withAssignee(User value) {
    User newValue = Objects.requireNonNull(value, "assignee");
    if (this.assignee == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        newValue,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#assignee() assignee} attribute.
   * @param optional The value for assignee
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withAssignee(Optional<? extends User> optional) {
    User value = optional.orElse(null);
    if (this.assignee == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        value,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#creator() creator} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for creator
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withCreator(User value) {
    User newValue = Objects.requireNonNull(value, "creator");
    if (this.creator == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        newValue,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#creator() creator} attribute.
   * @param optional The value for creator
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withCreator(Optional<? extends User> optional) {
    User value = optional.orElse(null);
    if (this.creator == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        value,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#reporter() reporter} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for reporter
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withReporter(User value) {
    User newValue = Objects.requireNonNull(value, "reporter");
    if (this.reporter == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        newValue,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#reporter() reporter} attribute.
   * @param optional The value for reporter
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withReporter(Optional<? extends User> optional) {
    User value = optional.orElse(null);
    if (this.reporter == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        value,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#subtasks() subtasks} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subtasks
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withSubtasks(List<JiraIssue> value) {
    List<JiraIssue> newValue = Objects.requireNonNull(value, "subtasks");
    if (this.subtasks == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        newValue,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#subtasks() subtasks} attribute.
   * @param optional The value for subtasks
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withSubtasks(Optional<? extends List<JiraIssue>> optional) {
    List<JiraIssue> value = optional.orElse(null);
    if (this.subtasks == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        value,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#aggregateprogress() aggregateprogress} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for aggregateprogress
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withAggregateprogress(Progress value) {
    Progress newValue = Objects.requireNonNull(value, "aggregateprogress");
    if (this.aggregateprogress == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        newValue,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#aggregateprogress() aggregateprogress} attribute.
   * @param optional The value for aggregateprogress
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withAggregateprogress(Optional<? extends Progress> optional) {
    Progress value = optional.orElse(null);
    if (this.aggregateprogress == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        value,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#progress() progress} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for progress
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withProgress(Progress value) {
    Progress newValue = Objects.requireNonNull(value, "progress");
    if (this.progress == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        newValue,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#progress() progress} attribute.
   * @param optional The value for progress
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withProgress(Optional<? extends Progress> optional) {
    Progress value = optional.orElse(null);
    if (this.progress == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        value,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#versions() versions} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for versions
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withVersions(List<Version> value) {
    List<Version> newValue = Objects.requireNonNull(value, "versions");
    if (this.versions == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        newValue,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#versions() versions} attribute.
   * @param optional The value for versions
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withVersions(Optional<? extends List<Version>> optional) {
    List<Version> value = optional.orElse(null);
    if (this.versions == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        value,
        this.fixVersions,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#fixVersions() fixVersions} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fixVersions
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withFixVersions(List<Version> value) {
    List<Version> newValue = Objects.requireNonNull(value, "fixVersions");
    if (this.fixVersions == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        newValue,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#fixVersions() fixVersions} attribute.
   * @param optional The value for fixVersions
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withFixVersions(Optional<? extends List<Version>> optional) {
    List<Version> value = optional.orElse(null);
    if (this.fixVersions == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        value,
        this.issueLinks,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#issueLinks() issueLinks} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for issueLinks
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withIssueLinks(List<IssueLink> value) {
    List<IssueLink> newValue = Objects.requireNonNull(value, "issueLinks");
    if (this.issueLinks == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        newValue,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#issueLinks() issueLinks} attribute.
   * @param optional The value for issueLinks
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withIssueLinks(Optional<? extends List<IssueLink>> optional) {
    List<IssueLink> value = optional.orElse(null);
    if (this.issueLinks == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        value,
        this.votes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueFields#votes() votes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for votes
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueFields withVotes(Votes value) {
    Votes newValue = Objects.requireNonNull(value, "votes");
    if (this.votes == newValue) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueFields#votes() votes} attribute.
   * @param optional The value for votes
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueFields withVotes(Optional<? extends Votes> optional) {
    Votes value = optional.orElse(null);
    if (this.votes == value) return this;
    return new ImmutableIssueFields(
        this.otherFields,
        this.issuetype,
        this.parent,
        this.project,
        this.summary,
        this.description,
        this.environment,
        this.status,
        this.created,
        this.updated,
        this.lastViewed,
        this.resolution,
        this.resolutiondate,
        this.duedate,
        this.workratio,
        this.aggregatetimespent,
        this.timeestimate,
        this.timespent,
        this.timeoriginalestimate,
        this.aggregatetimeoriginalestimate,
        this.labels,
        this.components,
        this.watches,
        this.priority,
        this.assignee,
        this.creator,
        this.reporter,
        this.subtasks,
        this.aggregateprogress,
        this.progress,
        this.versions,
        this.fixVersions,
        this.issueLinks,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableIssueFields} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIssueFields
        && equalTo((ImmutableIssueFields) another);
  }

  private boolean equalTo(ImmutableIssueFields another) {
    return otherFields.equals(another.otherFields)
        && Objects.equals(issuetype, another.issuetype)
        && Objects.equals(parent, another.parent)
        && Objects.equals(project, another.project)
        && Objects.equals(summary, another.summary)
        && Objects.equals(description, another.description)
        && Objects.equals(environment, another.environment)
        && Objects.equals(status, another.status)
        && Objects.equals(created, another.created)
        && Objects.equals(updated, another.updated)
        && Objects.equals(lastViewed, another.lastViewed)
        && Objects.equals(resolution, another.resolution)
        && Objects.equals(resolutiondate, another.resolutiondate)
        && Objects.equals(duedate, another.duedate)
        && Objects.equals(workratio, another.workratio)
        && Objects.equals(aggregatetimespent, another.aggregatetimespent)
        && Objects.equals(timeestimate, another.timeestimate)
        && Objects.equals(timespent, another.timespent)
        && Objects.equals(timeoriginalestimate, another.timeoriginalestimate)
        && Objects.equals(aggregatetimeoriginalestimate, another.aggregatetimeoriginalestimate)
        && Objects.equals(labels, another.labels)
        && Objects.equals(components, another.components)
        && Objects.equals(watches, another.watches)
        && Objects.equals(priority, another.priority)
        && Objects.equals(assignee, another.assignee)
        && Objects.equals(creator, another.creator)
        && Objects.equals(reporter, another.reporter)
        && Objects.equals(subtasks, another.subtasks)
        && Objects.equals(aggregateprogress, another.aggregateprogress)
        && Objects.equals(progress, another.progress)
        && Objects.equals(versions, another.versions)
        && Objects.equals(fixVersions, another.fixVersions)
        && Objects.equals(issueLinks, another.issueLinks)
        && Objects.equals(votes, another.votes);
  }

  /**
   * Computes a hash code from attributes: {@code otherFields}, {@code issuetype}, {@code parent}, {@code project}, {@code summary}, {@code description}, {@code environment}, {@code status}, {@code created}, {@code updated}, {@code lastViewed}, {@code resolution}, {@code resolutiondate}, {@code duedate}, {@code workratio}, {@code aggregatetimespent}, {@code timeestimate}, {@code timespent}, {@code timeoriginalestimate}, {@code aggregatetimeoriginalestimate}, {@code labels}, {@code components}, {@code watches}, {@code priority}, {@code assignee}, {@code creator}, {@code reporter}, {@code subtasks}, {@code aggregateprogress}, {@code progress}, {@code versions}, {@code fixVersions}, {@code issueLinks}, {@code votes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + otherFields.hashCode();
    h += (h << 5) + Objects.hashCode(issuetype);
    h += (h << 5) + Objects.hashCode(parent);
    h += (h << 5) + Objects.hashCode(project);
    h += (h << 5) + Objects.hashCode(summary);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(environment);
    h += (h << 5) + Objects.hashCode(status);
    h += (h << 5) + Objects.hashCode(created);
    h += (h << 5) + Objects.hashCode(updated);
    h += (h << 5) + Objects.hashCode(lastViewed);
    h += (h << 5) + Objects.hashCode(resolution);
    h += (h << 5) + Objects.hashCode(resolutiondate);
    h += (h << 5) + Objects.hashCode(duedate);
    h += (h << 5) + Objects.hashCode(workratio);
    h += (h << 5) + Objects.hashCode(aggregatetimespent);
    h += (h << 5) + Objects.hashCode(timeestimate);
    h += (h << 5) + Objects.hashCode(timespent);
    h += (h << 5) + Objects.hashCode(timeoriginalestimate);
    h += (h << 5) + Objects.hashCode(aggregatetimeoriginalestimate);
    h += (h << 5) + Objects.hashCode(labels);
    h += (h << 5) + Objects.hashCode(components);
    h += (h << 5) + Objects.hashCode(watches);
    h += (h << 5) + Objects.hashCode(priority);
    h += (h << 5) + Objects.hashCode(assignee);
    h += (h << 5) + Objects.hashCode(creator);
    h += (h << 5) + Objects.hashCode(reporter);
    h += (h << 5) + Objects.hashCode(subtasks);
    h += (h << 5) + Objects.hashCode(aggregateprogress);
    h += (h << 5) + Objects.hashCode(progress);
    h += (h << 5) + Objects.hashCode(versions);
    h += (h << 5) + Objects.hashCode(fixVersions);
    h += (h << 5) + Objects.hashCode(issueLinks);
    h += (h << 5) + Objects.hashCode(votes);
    return h;
  }

  /**
   * Prints the immutable value {@code IssueFields} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("IssueFields{");
    builder.append("otherFields=").append(otherFields);
    if (issuetype != null) {
      builder.append(", ");
      builder.append("issuetype=").append(issuetype);
    }
    if (parent != null) {
      builder.append(", ");
      builder.append("parent=").append(parent);
    }
    if (project != null) {
      builder.append(", ");
      builder.append("project=").append(project);
    }
    if (summary != null) {
      builder.append(", ");
      builder.append("summary=").append(summary);
    }
    if (description != null) {
      builder.append(", ");
      builder.append("description=").append(description);
    }
    if (environment != null) {
      builder.append(", ");
      builder.append("environment=").append(environment);
    }
    if (status != null) {
      builder.append(", ");
      builder.append("status=").append(status);
    }
    if (created != null) {
      builder.append(", ");
      builder.append("created=").append(created);
    }
    if (updated != null) {
      builder.append(", ");
      builder.append("updated=").append(updated);
    }
    if (lastViewed != null) {
      builder.append(", ");
      builder.append("lastViewed=").append(lastViewed);
    }
    if (resolution != null) {
      builder.append(", ");
      builder.append("resolution=").append(resolution);
    }
    if (resolutiondate != null) {
      builder.append(", ");
      builder.append("resolutiondate=").append(resolutiondate);
    }
    if (duedate != null) {
      builder.append(", ");
      builder.append("duedate=").append(duedate);
    }
    if (workratio != null) {
      builder.append(", ");
      builder.append("workratio=").append(workratio);
    }
    if (aggregatetimespent != null) {
      builder.append(", ");
      builder.append("aggregatetimespent=").append(aggregatetimespent);
    }
    if (timeestimate != null) {
      builder.append(", ");
      builder.append("timeestimate=").append(timeestimate);
    }
    if (timespent != null) {
      builder.append(", ");
      builder.append("timespent=").append(timespent);
    }
    if (timeoriginalestimate != null) {
      builder.append(", ");
      builder.append("timeoriginalestimate=").append(timeoriginalestimate);
    }
    if (aggregatetimeoriginalestimate != null) {
      builder.append(", ");
      builder.append("aggregatetimeoriginalestimate=").append(aggregatetimeoriginalestimate);
    }
    if (labels != null) {
      builder.append(", ");
      builder.append("labels=").append(labels);
    }
    if (components != null) {
      builder.append(", ");
      builder.append("components=").append(components);
    }
    if (watches != null) {
      builder.append(", ");
      builder.append("watches=").append(watches);
    }
    if (priority != null) {
      builder.append(", ");
      builder.append("priority=").append(priority);
    }
    if (assignee != null) {
      builder.append(", ");
      builder.append("assignee=").append(assignee);
    }
    if (creator != null) {
      builder.append(", ");
      builder.append("creator=").append(creator);
    }
    if (reporter != null) {
      builder.append(", ");
      builder.append("reporter=").append(reporter);
    }
    if (subtasks != null) {
      builder.append(", ");
      builder.append("subtasks=").append(subtasks);
    }
    if (aggregateprogress != null) {
      builder.append(", ");
      builder.append("aggregateprogress=").append(aggregateprogress);
    }
    if (progress != null) {
      builder.append(", ");
      builder.append("progress=").append(progress);
    }
    if (versions != null) {
      builder.append(", ");
      builder.append("versions=").append(versions);
    }
    if (fixVersions != null) {
      builder.append(", ");
      builder.append("fixVersions=").append(fixVersions);
    }
    if (issueLinks != null) {
      builder.append(", ");
      builder.append("issueLinks=").append(issueLinks);
    }
    if (votes != null) {
      builder.append(", ");
      builder.append("votes=").append(votes);
    }
    return builder.append("}").toString();
  }

  /**
   * Creates an immutable copy of a {@link IssueFields} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IssueFields instance
   */
  public static ImmutableIssueFields copyOf(IssueFields instance) {
    if (instance instanceof ImmutableIssueFields) {
      return (ImmutableIssueFields) instance;
    }
    return ImmutableIssueFields.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIssueFields ImmutableIssueFields}.
   * <pre>
   * ImmutableIssueFields.builder()
   *    .putOtherFields|putAllOtherFields(String =&gt; Object) // {@link IssueFields#otherFields() otherFields} mappings
   *    .issuetype(com.zaldaria.cloud.jira.IssueType | java.util.Optional[com.zaldaria.cloud.jira.IssueType]) // {@link IssueFields#issuetype() issuetype} (can be {@code null})
   *    .parent(com.zaldaria.cloud.jira.JiraIssue | java.util.Optional[com.zaldaria.cloud.jira.JiraIssue]) // {@link IssueFields#parent() parent} (can be {@code null})
   *    .project(com.zaldaria.cloud.jira.JiraProjectLite | java.util.Optional[com.zaldaria.cloud.jira.JiraProjectLite]) // {@link IssueFields#project() project} (can be {@code null})
   *    .summary(String | java.util.Optional[String]) // {@link IssueFields#summary() summary} (can be {@code null})
   *    .description(String | java.util.Optional[String]) // {@link IssueFields#description() description} (can be {@code null})
   *    .environment(String | java.util.Optional[String]) // {@link IssueFields#environment() environment} (can be {@code null})
   *    .status(com.zaldaria.cloud.jira.IssueStatus | java.util.Optional[com.zaldaria.cloud.jira.IssueStatus]) // {@link IssueFields#status() status} (can be {@code null})
   *    .created(java.time.OffsetDateTime | java.util.Optional[java.time.OffsetDateTime]) // {@link IssueFields#created() created} (can be {@code null})
   *    .updated(java.time.OffsetDateTime | java.util.Optional[java.time.OffsetDateTime]) // {@link IssueFields#updated() updated} (can be {@code null})
   *    .lastViewed(java.time.OffsetDateTime | java.util.Optional[java.time.OffsetDateTime]) // {@link IssueFields#lastViewed() lastViewed} (can be {@code null})
   *    .resolution(com.zaldaria.cloud.jira.Resolution | java.util.Optional[com.zaldaria.cloud.jira.Resolution]) // {@link IssueFields#resolution() resolution} (can be {@code null})
   *    .resolutiondate(java.time.OffsetDateTime | java.util.Optional[java.time.OffsetDateTime]) // {@link IssueFields#resolutiondate() resolutiondate} (can be {@code null})
   *    .duedate(java.time.LocalDate | java.util.Optional[java.time.LocalDate]) // {@link IssueFields#duedate() duedate} (can be {@code null})
   *    .workratio(long | java.util.Optional[Long]) // {@link IssueFields#workratio() workratio} (can be {@code null})
   *    .aggregatetimespent(long | java.util.Optional[Long]) // {@link IssueFields#aggregatetimespent() aggregatetimespent} (can be {@code null})
   *    .timeestimate(long | java.util.Optional[Long]) // {@link IssueFields#timeestimate() timeestimate} (can be {@code null})
   *    .timespent(long | java.util.Optional[Long]) // {@link IssueFields#timespent() timespent} (can be {@code null})
   *    .timeoriginalestimate(long | java.util.Optional[Long]) // {@link IssueFields#timeoriginalestimate() timeoriginalestimate} (can be {@code null})
   *    .aggregatetimeoriginalestimate(long | java.util.Optional[Long]) // {@link IssueFields#aggregatetimeoriginalestimate() aggregatetimeoriginalestimate} (can be {@code null})
   *    .labels(java.util.List[String] | java.util.Optional[java.util.List[String]]) // {@link IssueFields#labels() labels} (can be {@code null})
   *    .components(java.util.List[com.zaldaria.cloud.jira.Component] | java.util.Optional[java.util.List[com.zaldaria.cloud.jira.Component]]) // {@link IssueFields#components() components} (can be {@code null})
   *    .watches(com.zaldaria.cloud.jira.Watches | java.util.Optional[com.zaldaria.cloud.jira.Watches]) // {@link IssueFields#watches() watches} (can be {@code null})
   *    .priority(com.zaldaria.cloud.jira.Priority | java.util.Optional[com.zaldaria.cloud.jira.Priority]) // {@link IssueFields#priority() priority} (can be {@code null})
   *    .assignee(com.zaldaria.cloud.jira.User | java.util.Optional[com.zaldaria.cloud.jira.User]) // {@link IssueFields#assignee() assignee} (can be {@code null})
   *    .creator(com.zaldaria.cloud.jira.User | java.util.Optional[com.zaldaria.cloud.jira.User]) // {@link IssueFields#creator() creator} (can be {@code null})
   *    .reporter(com.zaldaria.cloud.jira.User | java.util.Optional[com.zaldaria.cloud.jira.User]) // {@link IssueFields#reporter() reporter} (can be {@code null})
   *    .subtasks(java.util.List[com.zaldaria.cloud.jira.JiraIssue] | java.util.Optional[java.util.List[com.zaldaria.cloud.jira.JiraIssue]]) // {@link IssueFields#subtasks() subtasks} (can be {@code null})
   *    .aggregateprogress(com.zaldaria.cloud.jira.Progress | java.util.Optional[com.zaldaria.cloud.jira.Progress]) // {@link IssueFields#aggregateprogress() aggregateprogress} (can be {@code null})
   *    .progress(com.zaldaria.cloud.jira.Progress | java.util.Optional[com.zaldaria.cloud.jira.Progress]) // {@link IssueFields#progress() progress} (can be {@code null})
   *    .versions(java.util.List[com.zaldaria.cloud.jira.Version] | java.util.Optional[java.util.List[com.zaldaria.cloud.jira.Version]]) // {@link IssueFields#versions() versions} (can be {@code null})
   *    .fixVersions(java.util.List[com.zaldaria.cloud.jira.Version] | java.util.Optional[java.util.List[com.zaldaria.cloud.jira.Version]]) // {@link IssueFields#fixVersions() fixVersions} (can be {@code null})
   *    .issueLinks(java.util.List[com.zaldaria.cloud.jira.IssueLink] | java.util.Optional[java.util.List[com.zaldaria.cloud.jira.IssueLink]]) // {@link IssueFields#issueLinks() issueLinks} (can be {@code null})
   *    .votes(com.zaldaria.cloud.jira.Votes | java.util.Optional[com.zaldaria.cloud.jira.Votes]) // {@link IssueFields#votes() votes} (can be {@code null})
   *    .build();
   * </pre>
   * @return A new ImmutableIssueFields builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableIssueFields ImmutableIssueFields}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "IssueFields", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private Map<String, Object> otherFields = new LinkedHashMap<String, Object>();
    private @Nullable IssueType issuetype;
    private @Nullable JiraIssue parent;
    private @Nullable JiraProjectLite project;
    private @Nullable String summary;
    private @Nullable String description;
    private @Nullable String environment;
    private @Nullable IssueStatus status;
    private @Nullable OffsetDateTime created;
    private @Nullable OffsetDateTime updated;
    private @Nullable OffsetDateTime lastViewed;
    private @Nullable Resolution resolution;
    private @Nullable OffsetDateTime resolutiondate;
    private @Nullable LocalDate duedate;
    private @Nullable Long workratio;
    private @Nullable Long aggregatetimespent;
    private @Nullable Long timeestimate;
    private @Nullable Long timespent;
    private @Nullable Long timeoriginalestimate;
    private @Nullable Long aggregatetimeoriginalestimate;
    private @Nullable List<String> labels;
    private @Nullable List<Component> components;
    private @Nullable Watches watches;
    private @Nullable Priority priority;
    private @Nullable User assignee;
    private @Nullable User creator;
    private @Nullable User reporter;
    private @Nullable List<JiraIssue> subtasks;
    private @Nullable Progress aggregateprogress;
    private @Nullable Progress progress;
    private @Nullable List<Version> versions;
    private @Nullable List<Version> fixVersions;
    private @Nullable List<IssueLink> issueLinks;
    private @Nullable Votes votes;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.IssueFields} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Map entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(IssueFields instance) {
      Objects.requireNonNull(instance, "instance");
      putAllOtherFields(instance.otherFields());
      Optional<IssueType> issuetypeOptional = instance.issuetype();
      if (issuetypeOptional.isPresent()) {
        issuetype(issuetypeOptional);
      }
      Optional<JiraIssue> parentOptional = instance.parent();
      if (parentOptional.isPresent()) {
        parent(parentOptional);
      }
      Optional<JiraProjectLite> projectOptional = instance.project();
      if (projectOptional.isPresent()) {
        project(projectOptional);
      }
      Optional<String> summaryOptional = instance.summary();
      if (summaryOptional.isPresent()) {
        summary(summaryOptional);
      }
      Optional<String> descriptionOptional = instance.description();
      if (descriptionOptional.isPresent()) {
        description(descriptionOptional);
      }
      Optional<String> environmentOptional = instance.environment();
      if (environmentOptional.isPresent()) {
        environment(environmentOptional);
      }
      Optional<IssueStatus> statusOptional = instance.status();
      if (statusOptional.isPresent()) {
        status(statusOptional);
      }
      Optional<OffsetDateTime> createdOptional = instance.created();
      if (createdOptional.isPresent()) {
        created(createdOptional);
      }
      Optional<OffsetDateTime> updatedOptional = instance.updated();
      if (updatedOptional.isPresent()) {
        updated(updatedOptional);
      }
      Optional<OffsetDateTime> lastViewedOptional = instance.lastViewed();
      if (lastViewedOptional.isPresent()) {
        lastViewed(lastViewedOptional);
      }
      Optional<Resolution> resolutionOptional = instance.resolution();
      if (resolutionOptional.isPresent()) {
        resolution(resolutionOptional);
      }
      Optional<OffsetDateTime> resolutiondateOptional = instance.resolutiondate();
      if (resolutiondateOptional.isPresent()) {
        resolutiondate(resolutiondateOptional);
      }
      Optional<LocalDate> duedateOptional = instance.duedate();
      if (duedateOptional.isPresent()) {
        duedate(duedateOptional);
      }
      Optional<Long> workratioOptional = instance.workratio();
      if (workratioOptional.isPresent()) {
        workratio(workratioOptional);
      }
      Optional<Long> aggregatetimespentOptional = instance.aggregatetimespent();
      if (aggregatetimespentOptional.isPresent()) {
        aggregatetimespent(aggregatetimespentOptional);
      }
      Optional<Long> timeestimateOptional = instance.timeestimate();
      if (timeestimateOptional.isPresent()) {
        timeestimate(timeestimateOptional);
      }
      Optional<Long> timespentOptional = instance.timespent();
      if (timespentOptional.isPresent()) {
        timespent(timespentOptional);
      }
      Optional<Long> timeoriginalestimateOptional = instance.timeoriginalestimate();
      if (timeoriginalestimateOptional.isPresent()) {
        timeoriginalestimate(timeoriginalestimateOptional);
      }
      Optional<Long> aggregatetimeoriginalestimateOptional = instance.aggregatetimeoriginalestimate();
      if (aggregatetimeoriginalestimateOptional.isPresent()) {
        aggregatetimeoriginalestimate(aggregatetimeoriginalestimateOptional);
      }
      Optional<List<String>> labelsOptional = instance.labels();
      if (labelsOptional.isPresent()) {
        labels(labelsOptional);
      }
      Optional<List<Component>> componentsOptional = instance.components();
      if (componentsOptional.isPresent()) {
        components(componentsOptional);
      }
      Optional<Watches> watchesOptional = instance.watches();
      if (watchesOptional.isPresent()) {
        watches(watchesOptional);
      }
      Optional<Priority> priorityOptional = instance.priority();
      if (priorityOptional.isPresent()) {
        priority(priorityOptional);
      }
      Optional<User> assigneeOptional = instance.assignee();
      if (assigneeOptional.isPresent()) {
        assignee(assigneeOptional);
      }
      Optional<User> creatorOptional = instance.creator();
      if (creatorOptional.isPresent()) {
        creator(creatorOptional);
      }
      Optional<User> reporterOptional = instance.reporter();
      if (reporterOptional.isPresent()) {
        reporter(reporterOptional);
      }
      Optional<List<JiraIssue>> subtasksOptional = instance.subtasks();
      if (subtasksOptional.isPresent()) {
        subtasks(subtasksOptional);
      }
      Optional<Progress> aggregateprogressOptional = instance.aggregateprogress();
      if (aggregateprogressOptional.isPresent()) {
        aggregateprogress(aggregateprogressOptional);
      }
      Optional<Progress> progressOptional = instance.progress();
      if (progressOptional.isPresent()) {
        progress(progressOptional);
      }
      Optional<List<Version>> versionsOptional = instance.versions();
      if (versionsOptional.isPresent()) {
        versions(versionsOptional);
      }
      Optional<List<Version>> fixVersionsOptional = instance.fixVersions();
      if (fixVersionsOptional.isPresent()) {
        fixVersions(fixVersionsOptional);
      }
      Optional<List<IssueLink>> issueLinksOptional = instance.issueLinks();
      if (issueLinksOptional.isPresent()) {
        issueLinks(issueLinksOptional);
      }
      Optional<Votes> votesOptional = instance.votes();
      if (votesOptional.isPresent()) {
        votes(votesOptional);
      }
      return this;
    }

    @JsonAnySetter
    @CanIgnoreReturnValue 
    public final Builder putOtherFields(@Nullable String key, @Nullable Object value) {
      this.otherFields.put(key, value);
      return this;
    }

    @CanIgnoreReturnValue 
    public final Builder putOtherFields(Map.Entry<String, ? extends Object> entry) {
      String k = entry.getKey();
      Object v = entry.getValue();
      this.otherFields.put(k, v);
      return this;
    }

    /**
     * Replaces all mappings of the {@link IssueFields#otherFields() otherFields} map with those of the specified map.
     * @param entries The entries that will replace the other fields map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("otherFields")
    @CanIgnoreReturnValue 
    public final Builder otherFields(Map<String, ? extends Object> entries) {
      this.otherFields.clear();
      return putAllOtherFields(entries);
    }

    @CanIgnoreReturnValue 
    public final Builder putAllOtherFields(Map<String, ? extends Object> entries) {
      for (Map.Entry<String, ? extends Object> e : entries.entrySet()) {
        String k = e.getKey();
        Object v = e.getValue();
        this.otherFields.put(k, v);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#issuetype() issuetype} attribute.
     * @param issuetype The value for issuetype
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder issuetype(IssueType issuetype) {
      this.issuetype = Objects.requireNonNull(issuetype, "issuetype");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#issuetype() issuetype} to issuetype.
     * @param issuetype The value for issuetype
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("issuetype")
    @CanIgnoreReturnValue 
    public final Builder issuetype(Optional<? extends IssueType> issuetype) {
      this.issuetype = issuetype.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#parent() parent} attribute.
     * @param parent The value for parent
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder parent(JiraIssue parent) {
      this.parent = Objects.requireNonNull(parent, "parent");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#parent() parent} to parent.
     * @param parent The value for parent
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parent")
    @CanIgnoreReturnValue 
    public final Builder parent(Optional<? extends JiraIssue> parent) {
      this.parent = parent.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#project() project} attribute.
     * @param project The value for project
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder project(JiraProjectLite project) {
      this.project = Objects.requireNonNull(project, "project");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#project() project} to project.
     * @param project The value for project
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("project")
    @CanIgnoreReturnValue 
    public final Builder project(Optional<? extends JiraProjectLite> project) {
      this.project = project.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#summary() summary} attribute.
     * @param summary The value for summary
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder summary(String summary) {
      this.summary = Objects.requireNonNull(summary, "summary");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#summary() summary} to summary.
     * @param summary The value for summary
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("summary")
    @CanIgnoreReturnValue 
    public final Builder summary(Optional<String> summary) {
      this.summary = summary.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#description() description} attribute.
     * @param description The value for description
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#description() description} to description.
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
     * Initializes the value for the {@link IssueFields#environment() environment} attribute.
     * @param environment The value for environment
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder environment(String environment) {
      this.environment = Objects.requireNonNull(environment, "environment");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#environment() environment} to environment.
     * @param environment The value for environment
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("environment")
    @CanIgnoreReturnValue 
    public final Builder environment(Optional<String> environment) {
      this.environment = environment.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#status() status} attribute.
     * @param status The value for status
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder status(IssueStatus status) {
      this.status = Objects.requireNonNull(status, "status");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#status() status} to status.
     * @param status The value for status
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("status")
    @CanIgnoreReturnValue 
    public final Builder status(Optional<? extends IssueStatus> status) {
      this.status = status.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#created() created} attribute.
     * @param created The value for created
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder created(OffsetDateTime created) {
      this.created = Objects.requireNonNull(created, "created");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#created() created} to created.
     * @param created The value for created
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("created")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    @CanIgnoreReturnValue 
    public final Builder created(Optional<? extends OffsetDateTime> created) {
      this.created = created.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#updated() updated} attribute.
     * @param updated The value for updated
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder updated(OffsetDateTime updated) {
      this.updated = Objects.requireNonNull(updated, "updated");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#updated() updated} to updated.
     * @param updated The value for updated
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("updated")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    @CanIgnoreReturnValue 
    public final Builder updated(Optional<? extends OffsetDateTime> updated) {
      this.updated = updated.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#lastViewed() lastViewed} attribute.
     * @param lastViewed The value for lastViewed
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder lastViewed(OffsetDateTime lastViewed) {
      this.lastViewed = Objects.requireNonNull(lastViewed, "lastViewed");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#lastViewed() lastViewed} to lastViewed.
     * @param lastViewed The value for lastViewed
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lastViewed")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    @CanIgnoreReturnValue 
    public final Builder lastViewed(Optional<? extends OffsetDateTime> lastViewed) {
      this.lastViewed = lastViewed.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#resolution() resolution} attribute.
     * @param resolution The value for resolution
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder resolution(Resolution resolution) {
      this.resolution = Objects.requireNonNull(resolution, "resolution");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#resolution() resolution} to resolution.
     * @param resolution The value for resolution
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("resolution")
    @CanIgnoreReturnValue 
    public final Builder resolution(Optional<? extends Resolution> resolution) {
      this.resolution = resolution.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#resolutiondate() resolutiondate} attribute.
     * @param resolutiondate The value for resolutiondate
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder resolutiondate(OffsetDateTime resolutiondate) {
      this.resolutiondate = Objects.requireNonNull(resolutiondate, "resolutiondate");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#resolutiondate() resolutiondate} to resolutiondate.
     * @param resolutiondate The value for resolutiondate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("resolutiondate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    @CanIgnoreReturnValue 
    public final Builder resolutiondate(Optional<? extends OffsetDateTime> resolutiondate) {
      this.resolutiondate = resolutiondate.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#duedate() duedate} attribute.
     * @param duedate The value for duedate
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder duedate(LocalDate duedate) {
      this.duedate = Objects.requireNonNull(duedate, "duedate");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#duedate() duedate} to duedate.
     * @param duedate The value for duedate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("duedate")
    @CanIgnoreReturnValue 
    public final Builder duedate(Optional<? extends LocalDate> duedate) {
      this.duedate = duedate.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#workratio() workratio} attribute.
     * @param workratio The value for workratio
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder workratio(long workratio) {
      this.workratio = workratio;
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#workratio() workratio} to workratio.
     * @param workratio The value for workratio
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("workratio")
    @CanIgnoreReturnValue 
    public final Builder workratio(Optional<Long> workratio) {
      this.workratio = workratio.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#aggregatetimespent() aggregatetimespent} attribute.
     * @param aggregatetimespent The value for aggregatetimespent
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder aggregatetimespent(long aggregatetimespent) {
      this.aggregatetimespent = aggregatetimespent;
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#aggregatetimespent() aggregatetimespent} to aggregatetimespent.
     * @param aggregatetimespent The value for aggregatetimespent
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("aggregatetimespent")
    @CanIgnoreReturnValue 
    public final Builder aggregatetimespent(Optional<Long> aggregatetimespent) {
      this.aggregatetimespent = aggregatetimespent.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#timeestimate() timeestimate} attribute.
     * @param timeestimate The value for timeestimate
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder timeestimate(long timeestimate) {
      this.timeestimate = timeestimate;
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#timeestimate() timeestimate} to timeestimate.
     * @param timeestimate The value for timeestimate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeestimate")
    @CanIgnoreReturnValue 
    public final Builder timeestimate(Optional<Long> timeestimate) {
      this.timeestimate = timeestimate.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#timespent() timespent} attribute.
     * @param timespent The value for timespent
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder timespent(long timespent) {
      this.timespent = timespent;
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#timespent() timespent} to timespent.
     * @param timespent The value for timespent
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timespent")
    @CanIgnoreReturnValue 
    public final Builder timespent(Optional<Long> timespent) {
      this.timespent = timespent.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#timeoriginalestimate() timeoriginalestimate} attribute.
     * @param timeoriginalestimate The value for timeoriginalestimate
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder timeoriginalestimate(long timeoriginalestimate) {
      this.timeoriginalestimate = timeoriginalestimate;
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#timeoriginalestimate() timeoriginalestimate} to timeoriginalestimate.
     * @param timeoriginalestimate The value for timeoriginalestimate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeoriginalestimate")
    @CanIgnoreReturnValue 
    public final Builder timeoriginalestimate(Optional<Long> timeoriginalestimate) {
      this.timeoriginalestimate = timeoriginalestimate.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#aggregatetimeoriginalestimate() aggregatetimeoriginalestimate} attribute.
     * @param aggregatetimeoriginalestimate The value for aggregatetimeoriginalestimate
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder aggregatetimeoriginalestimate(long aggregatetimeoriginalestimate) {
      this.aggregatetimeoriginalestimate = aggregatetimeoriginalestimate;
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#aggregatetimeoriginalestimate() aggregatetimeoriginalestimate} to aggregatetimeoriginalestimate.
     * @param aggregatetimeoriginalestimate The value for aggregatetimeoriginalestimate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("aggregatetimeoriginalestimate")
    @CanIgnoreReturnValue 
    public final Builder aggregatetimeoriginalestimate(Optional<Long> aggregatetimeoriginalestimate) {
      this.aggregatetimeoriginalestimate = aggregatetimeoriginalestimate.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#labels() labels} attribute.
     * @param labels The value for labels
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder labels(List<String> labels) {
      this.labels = Objects.requireNonNull(labels, "labels");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#labels() labels} to labels.
     * @param labels The value for labels
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("labels")
    @CanIgnoreReturnValue 
    public final Builder labels(Optional<? extends List<String>> labels) {
      this.labels = labels.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#components() components} attribute.
     * @param components The value for components
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder components(List<Component> components) {
      this.components = Objects.requireNonNull(components, "components");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#components() components} to components.
     * @param components The value for components
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("components")
    @CanIgnoreReturnValue 
    public final Builder components(Optional<? extends List<Component>> components) {
      this.components = components.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#watches() watches} attribute.
     * @param watches The value for watches
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder watches(Watches watches) {
      this.watches = Objects.requireNonNull(watches, "watches");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#watches() watches} to watches.
     * @param watches The value for watches
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("watches")
    @CanIgnoreReturnValue 
    public final Builder watches(Optional<? extends Watches> watches) {
      this.watches = watches.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#priority() priority} attribute.
     * @param priority The value for priority
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder priority(Priority priority) {
      this.priority = Objects.requireNonNull(priority, "priority");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#priority() priority} to priority.
     * @param priority The value for priority
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("priority")
    @CanIgnoreReturnValue 
    public final Builder priority(Optional<? extends Priority> priority) {
      this.priority = priority.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#assignee() assignee} attribute.
     * @param assignee The value for assignee
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder assignee(User assignee) {
      this.assignee = Objects.requireNonNull(assignee, "assignee");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#assignee() assignee} to assignee.
     * @param assignee The value for assignee
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("assignee")
    @CanIgnoreReturnValue 
    public final Builder assignee(Optional<? extends User> assignee) {
      this.assignee = assignee.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#creator() creator} attribute.
     * @param creator The value for creator
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder creator(User creator) {
      this.creator = Objects.requireNonNull(creator, "creator");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#creator() creator} to creator.
     * @param creator The value for creator
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("creator")
    @CanIgnoreReturnValue 
    public final Builder creator(Optional<? extends User> creator) {
      this.creator = creator.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#reporter() reporter} attribute.
     * @param reporter The value for reporter
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder reporter(User reporter) {
      this.reporter = Objects.requireNonNull(reporter, "reporter");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#reporter() reporter} to reporter.
     * @param reporter The value for reporter
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("reporter")
    @CanIgnoreReturnValue 
    public final Builder reporter(Optional<? extends User> reporter) {
      this.reporter = reporter.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#subtasks() subtasks} attribute.
     * @param subtasks The value for subtasks
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder subtasks(List<JiraIssue> subtasks) {
      this.subtasks = Objects.requireNonNull(subtasks, "subtasks");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#subtasks() subtasks} to subtasks.
     * @param subtasks The value for subtasks
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("subtasks")
    @CanIgnoreReturnValue 
    public final Builder subtasks(Optional<? extends List<JiraIssue>> subtasks) {
      this.subtasks = subtasks.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#aggregateprogress() aggregateprogress} attribute.
     * @param aggregateprogress The value for aggregateprogress
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder aggregateprogress(Progress aggregateprogress) {
      this.aggregateprogress = Objects.requireNonNull(aggregateprogress, "aggregateprogress");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#aggregateprogress() aggregateprogress} to aggregateprogress.
     * @param aggregateprogress The value for aggregateprogress
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("aggregateprogress")
    @CanIgnoreReturnValue 
    public final Builder aggregateprogress(Optional<? extends Progress> aggregateprogress) {
      this.aggregateprogress = aggregateprogress.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#progress() progress} attribute.
     * @param progress The value for progress
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder progress(Progress progress) {
      this.progress = Objects.requireNonNull(progress, "progress");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#progress() progress} to progress.
     * @param progress The value for progress
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("progress")
    @CanIgnoreReturnValue 
    public final Builder progress(Optional<? extends Progress> progress) {
      this.progress = progress.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#versions() versions} attribute.
     * @param versions The value for versions
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder versions(List<Version> versions) {
      this.versions = Objects.requireNonNull(versions, "versions");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#versions() versions} to versions.
     * @param versions The value for versions
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("versions")
    @CanIgnoreReturnValue 
    public final Builder versions(Optional<? extends List<Version>> versions) {
      this.versions = versions.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#fixVersions() fixVersions} attribute.
     * @param fixVersions The value for fixVersions
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder fixVersions(List<Version> fixVersions) {
      this.fixVersions = Objects.requireNonNull(fixVersions, "fixVersions");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#fixVersions() fixVersions} to fixVersions.
     * @param fixVersions The value for fixVersions
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("fixVersions")
    @CanIgnoreReturnValue 
    public final Builder fixVersions(Optional<? extends List<Version>> fixVersions) {
      this.fixVersions = fixVersions.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#issueLinks() issueLinks} attribute.
     * @param issueLinks The value for issueLinks
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder issueLinks(List<IssueLink> issueLinks) {
      this.issueLinks = Objects.requireNonNull(issueLinks, "issueLinks");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#issueLinks() issueLinks} to issueLinks.
     * @param issueLinks The value for issueLinks
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("issuelinks")
    @CanIgnoreReturnValue 
    public final Builder issueLinks(Optional<? extends List<IssueLink>> issueLinks) {
      this.issueLinks = issueLinks.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueFields#votes() votes} attribute.
     * @param votes The value for votes
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder votes(Votes votes) {
      this.votes = Objects.requireNonNull(votes, "votes");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueFields#votes() votes} to votes.
     * @param votes The value for votes
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("votes")
    @CanIgnoreReturnValue 
    public final Builder votes(Optional<? extends Votes> votes) {
      this.votes = votes.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableIssueFields ImmutableIssueFields}.
     * @return An immutable instance of IssueFields
     */
    public ImmutableIssueFields build() {
      return new ImmutableIssueFields(
          createUnmodifiableMap(false, false, otherFields),
          issuetype,
          parent,
          project,
          summary,
          description,
          environment,
          status,
          created,
          updated,
          lastViewed,
          resolution,
          resolutiondate,
          duedate,
          workratio,
          aggregatetimespent,
          timeestimate,
          timespent,
          timeoriginalestimate,
          aggregatetimeoriginalestimate,
          labels,
          components,
          watches,
          priority,
          assignee,
          creator,
          reporter,
          subtasks,
          aggregateprogress,
          progress,
          versions,
          fixVersions,
          issueLinks,
          votes);
    }
  }

  private static <K, V> Map<K, V> createUnmodifiableMap(boolean checkNulls, boolean skipNulls, Map<? extends K, ? extends V> map) {
    switch (map.size()) {
    case 0: return Collections.emptyMap();
    case 1: {
      Map.Entry<? extends K, ? extends V> e = map.entrySet().iterator().next();
      K k = e.getKey();
      V v = e.getValue();
      if (checkNulls) {
        Objects.requireNonNull(k, "key");
        Objects.requireNonNull(v, "value");
      }
      if (skipNulls && (k == null || v == null)) {
        return Collections.emptyMap();
      }
      return Collections.singletonMap(k, v);
    }
    default: {
      Map<K, V> linkedMap = new LinkedHashMap<>(map.size());
      if (skipNulls || checkNulls) {
        for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) {
          K k = e.getKey();
          V v = e.getValue();
          if (skipNulls) {
            if (k == null || v == null) continue;
          } else if (checkNulls) {
            Objects.requireNonNull(k, "key");
            Objects.requireNonNull(v, "value");
          }
          linkedMap.put(k, v);
        }
      } else {
        linkedMap.putAll(map);
      }
      return Collections.unmodifiableMap(linkedMap);
    }
    }
  }
}
