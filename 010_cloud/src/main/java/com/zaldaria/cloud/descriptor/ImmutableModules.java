package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@org.immutables.value.Generated(from = "Modules", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableModules implements Modules {
  private final @Nullable Page configurePage;
  private final @Nullable Page postInstallPage;
  private final ImmutableList<Page> generalPages;
  private final ImmutableList<Page> adminPages;
  private final ImmutableList<Page> profilePages;
  private final ImmutableList<WebItem> webItems;
  private final ImmutableList<WebPanel> webPanels;
  private final ImmutableList<WebSection> webSections;
  private final ImmutableList<Page> jiraProjectAdminTabPanels;
  private final ImmutableList<Dialog> dialogs;
  private final ImmutableList<WebHook> webhooks;
  private final ImmutableList<ProjectPage> jiraProjectPages;
  private final ImmutableList<JiraIssueGlance> jiraIssueGlances;
  private final ImmutableList<JiraIssueContent> jiraIssueContents;
  private final ImmutableList<JiraDashboardItem> jiraDashboardItems;

  private ImmutableModules(
      @Nullable Page configurePage,
      @Nullable Page postInstallPage,
      ImmutableList<Page> generalPages,
      ImmutableList<Page> adminPages,
      ImmutableList<Page> profilePages,
      ImmutableList<WebItem> webItems,
      ImmutableList<WebPanel> webPanels,
      ImmutableList<WebSection> webSections,
      ImmutableList<Page> jiraProjectAdminTabPanels,
      ImmutableList<Dialog> dialogs,
      ImmutableList<WebHook> webhooks,
      ImmutableList<ProjectPage> jiraProjectPages,
      ImmutableList<JiraIssueGlance> jiraIssueGlances,
      ImmutableList<JiraIssueContent> jiraIssueContents,
      ImmutableList<JiraDashboardItem> jiraDashboardItems) {
    this.configurePage = configurePage;
    this.postInstallPage = postInstallPage;
    this.generalPages = generalPages;
    this.adminPages = adminPages;
    this.profilePages = profilePages;
    this.webItems = webItems;
    this.webPanels = webPanels;
    this.webSections = webSections;
    this.jiraProjectAdminTabPanels = jiraProjectAdminTabPanels;
    this.dialogs = dialogs;
    this.webhooks = webhooks;
    this.jiraProjectPages = jiraProjectPages;
    this.jiraIssueGlances = jiraIssueGlances;
    this.jiraIssueContents = jiraIssueContents;
    this.jiraDashboardItems = jiraDashboardItems;
  }

  /**
   * @return The value of the {@code configurePage} attribute
   */
  @JsonProperty("configurePage")
  @Override
  public Optional<Page> configurePage() {
    return Optional.ofNullable(configurePage);
  }

  /**
   * @return The value of the {@code postInstallPage} attribute
   */
  @JsonProperty("postInstallPage")
  @Override
  public Optional<Page> postInstallPage() {
    return Optional.ofNullable(postInstallPage);
  }

  /**
   * @return The value of the {@code generalPages} attribute
   */
  @JsonProperty("generalPages")
  @Override
  public ImmutableList<Page> generalPages() {
    return generalPages;
  }

  /**
   * @return The value of the {@code adminPages} attribute
   */
  @JsonProperty("adminPages")
  @Override
  public ImmutableList<Page> adminPages() {
    return adminPages;
  }

  /**
   * @return The value of the {@code profilePages} attribute
   */
  @JsonProperty("profilePages")
  @Override
  public ImmutableList<Page> profilePages() {
    return profilePages;
  }

  /**
   * @return The value of the {@code webItems} attribute
   */
  @JsonProperty("webItems")
  @Override
  public ImmutableList<WebItem> webItems() {
    return webItems;
  }

  /**
   * @return The value of the {@code webPanels} attribute
   */
  @JsonProperty("webPanels")
  @Override
  public ImmutableList<WebPanel> webPanels() {
    return webPanels;
  }

  /**
   * @return The value of the {@code webSections} attribute
   */
  @JsonProperty("webSections")
  @Override
  public ImmutableList<WebSection> webSections() {
    return webSections;
  }

  /**
   * @return The value of the {@code jiraProjectAdminTabPanels} attribute
   */
  @JsonProperty("jiraProjectAdminTabPanels")
  @Override
  public ImmutableList<Page> jiraProjectAdminTabPanels() {
    return jiraProjectAdminTabPanels;
  }

  /**
   * @return The value of the {@code dialogs} attribute
   */
  @JsonProperty("dialogs")
  @Override
  public ImmutableList<Dialog> dialogs() {
    return dialogs;
  }

  /**
   * @return The value of the {@code webhooks} attribute
   */
  @JsonProperty("webhooks")
  @Override
  public ImmutableList<WebHook> webhooks() {
    return webhooks;
  }

  /**
   * @return The value of the {@code jiraProjectPages} attribute
   */
  @JsonProperty("jiraProjectPages")
  @Override
  public ImmutableList<ProjectPage> jiraProjectPages() {
    return jiraProjectPages;
  }

  /**
   * @return The value of the {@code jiraIssueGlances} attribute
   */
  @JsonProperty("jiraIssueGlances")
  @Override
  public ImmutableList<JiraIssueGlance> jiraIssueGlances() {
    return jiraIssueGlances;
  }

  /**
   * @return The value of the {@code jiraIssueContents} attribute
   */
  @JsonProperty("jiraIssueContents")
  @Override
  public ImmutableList<JiraIssueContent> jiraIssueContents() {
    return jiraIssueContents;
  }

  /**
   * @return The value of the {@code jiraDashboardItems} attribute
   */
  @JsonProperty("jiraDashboardItems")
  @Override
  public ImmutableList<JiraDashboardItem> jiraDashboardItems() {
    return jiraDashboardItems;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Modules#configurePage() configurePage} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for configurePage
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableModules withConfigurePage(Page value) {
    @Nullable Page newValue = Objects.requireNonNull(value, "configurePage");
    if (this.configurePage == newValue) return this;
    return new ImmutableModules(
        newValue,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Modules#configurePage() configurePage} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for configurePage
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withConfigurePage(Optional<? extends Page> optional) {
    @Nullable Page value = optional.orElse(null);;
    if (this.configurePage == value) return this;
    return new ImmutableModules(
        value,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Modules#postInstallPage() postInstallPage} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for postInstallPage
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableModules withPostInstallPage(Page value) {
    @Nullable Page newValue = Objects.requireNonNull(value, "postInstallPage");
    if (this.postInstallPage == newValue) return this;
    return new ImmutableModules(
        this.configurePage,
        newValue,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Modules#postInstallPage() postInstallPage} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for postInstallPage
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withPostInstallPage(Optional<? extends Page> optional) {
    @Nullable Page value = optional.orElse(null);;
    if (this.postInstallPage == value) return this;
    return new ImmutableModules(
        this.configurePage,
        value,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#generalPages() generalPages}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withGeneralPages(Page... elements) {
    ImmutableList<Page> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        newValue,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#generalPages() generalPages}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of generalPages elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withGeneralPages(Iterable<? extends Page> elements) {
    if (this.generalPages == elements) return this;
    ImmutableList<Page> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        newValue,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#adminPages() adminPages}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withAdminPages(Page... elements) {
    ImmutableList<Page> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        newValue,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#adminPages() adminPages}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of adminPages elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withAdminPages(Iterable<? extends Page> elements) {
    if (this.adminPages == elements) return this;
    ImmutableList<Page> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        newValue,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#profilePages() profilePages}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withProfilePages(Page... elements) {
    ImmutableList<Page> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        newValue,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#profilePages() profilePages}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of profilePages elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withProfilePages(Iterable<? extends Page> elements) {
    if (this.profilePages == elements) return this;
    ImmutableList<Page> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        newValue,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#webItems() webItems}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withWebItems(WebItem... elements) {
    ImmutableList<WebItem> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        newValue,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#webItems() webItems}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of webItems elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withWebItems(Iterable<? extends WebItem> elements) {
    if (this.webItems == elements) return this;
    ImmutableList<WebItem> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        newValue,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#webPanels() webPanels}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withWebPanels(WebPanel... elements) {
    ImmutableList<WebPanel> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        newValue,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#webPanels() webPanels}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of webPanels elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withWebPanels(Iterable<? extends WebPanel> elements) {
    if (this.webPanels == elements) return this;
    ImmutableList<WebPanel> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        newValue,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#webSections() webSections}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withWebSections(WebSection... elements) {
    ImmutableList<WebSection> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        newValue,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#webSections() webSections}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of webSections elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withWebSections(Iterable<? extends WebSection> elements) {
    if (this.webSections == elements) return this;
    ImmutableList<WebSection> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        newValue,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#jiraProjectAdminTabPanels() jiraProjectAdminTabPanels}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withJiraProjectAdminTabPanels(Page... elements) {
    ImmutableList<Page> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        newValue,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#jiraProjectAdminTabPanels() jiraProjectAdminTabPanels}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of jiraProjectAdminTabPanels elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withJiraProjectAdminTabPanels(Iterable<? extends Page> elements) {
    if (this.jiraProjectAdminTabPanels == elements) return this;
    ImmutableList<Page> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        newValue,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#dialogs() dialogs}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withDialogs(Dialog... elements) {
    ImmutableList<Dialog> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        newValue,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#dialogs() dialogs}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of dialogs elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withDialogs(Iterable<? extends Dialog> elements) {
    if (this.dialogs == elements) return this;
    ImmutableList<Dialog> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        newValue,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#webhooks() webhooks}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withWebhooks(WebHook... elements) {
    ImmutableList<WebHook> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        newValue,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#webhooks() webhooks}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of webhooks elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withWebhooks(Iterable<? extends WebHook> elements) {
    if (this.webhooks == elements) return this;
    ImmutableList<WebHook> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        newValue,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#jiraProjectPages() jiraProjectPages}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withJiraProjectPages(ProjectPage... elements) {
    ImmutableList<ProjectPage> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        newValue,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#jiraProjectPages() jiraProjectPages}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of jiraProjectPages elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withJiraProjectPages(Iterable<? extends ProjectPage> elements) {
    if (this.jiraProjectPages == elements) return this;
    ImmutableList<ProjectPage> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        newValue,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#jiraIssueGlances() jiraIssueGlances}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withJiraIssueGlances(JiraIssueGlance... elements) {
    ImmutableList<JiraIssueGlance> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        newValue,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#jiraIssueGlances() jiraIssueGlances}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of jiraIssueGlances elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withJiraIssueGlances(Iterable<? extends JiraIssueGlance> elements) {
    if (this.jiraIssueGlances == elements) return this;
    ImmutableList<JiraIssueGlance> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        newValue,
        this.jiraIssueContents,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#jiraIssueContents() jiraIssueContents}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withJiraIssueContents(JiraIssueContent... elements) {
    ImmutableList<JiraIssueContent> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        newValue,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#jiraIssueContents() jiraIssueContents}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of jiraIssueContents elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withJiraIssueContents(Iterable<? extends JiraIssueContent> elements) {
    if (this.jiraIssueContents == elements) return this;
    ImmutableList<JiraIssueContent> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        newValue,
        this.jiraDashboardItems);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#jiraDashboardItems() jiraDashboardItems}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withJiraDashboardItems(JiraDashboardItem... elements) {
    ImmutableList<JiraDashboardItem> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Modules#jiraDashboardItems() jiraDashboardItems}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of jiraDashboardItems elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableModules withJiraDashboardItems(Iterable<? extends JiraDashboardItem> elements) {
    if (this.jiraDashboardItems == elements) return this;
    ImmutableList<JiraDashboardItem> newValue = ImmutableList.copyOf(elements);
    return new ImmutableModules(
        this.configurePage,
        this.postInstallPage,
        this.generalPages,
        this.adminPages,
        this.profilePages,
        this.webItems,
        this.webPanels,
        this.webSections,
        this.jiraProjectAdminTabPanels,
        this.dialogs,
        this.webhooks,
        this.jiraProjectPages,
        this.jiraIssueGlances,
        this.jiraIssueContents,
        newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableModules
        && equalTo((ImmutableModules) another);
  }

  private boolean equalTo(ImmutableModules another) {
    return Objects.equals(configurePage, another.configurePage)
        && Objects.equals(postInstallPage, another.postInstallPage)
        && generalPages.equals(another.generalPages)
        && adminPages.equals(another.adminPages)
        && profilePages.equals(another.profilePages)
        && webItems.equals(another.webItems)
        && webPanels.equals(another.webPanels)
        && webSections.equals(another.webSections)
        && jiraProjectAdminTabPanels.equals(another.jiraProjectAdminTabPanels)
        && dialogs.equals(another.dialogs)
        && webhooks.equals(another.webhooks)
        && jiraProjectPages.equals(another.jiraProjectPages)
        && jiraIssueGlances.equals(another.jiraIssueGlances)
        && jiraIssueContents.equals(another.jiraIssueContents)
        && jiraDashboardItems.equals(another.jiraDashboardItems);
  }

  /**
   * Computes a hash code from attributes: {@code configurePage}, {@code postInstallPage}, {@code generalPages}, {@code adminPages}, {@code profilePages}, {@code webItems}, {@code webPanels}, {@code webSections}, {@code jiraProjectAdminTabPanels}, {@code dialogs}, {@code webhooks}, {@code jiraProjectPages}, {@code jiraIssueGlances}, {@code jiraIssueContents}, {@code jiraDashboardItems}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(configurePage);
    h += (h << 5) + Objects.hashCode(postInstallPage);
    h += (h << 5) + generalPages.hashCode();
    h += (h << 5) + adminPages.hashCode();
    h += (h << 5) + profilePages.hashCode();
    h += (h << 5) + webItems.hashCode();
    h += (h << 5) + webPanels.hashCode();
    h += (h << 5) + webSections.hashCode();
    h += (h << 5) + jiraProjectAdminTabPanels.hashCode();
    h += (h << 5) + dialogs.hashCode();
    h += (h << 5) + webhooks.hashCode();
    h += (h << 5) + jiraProjectPages.hashCode();
    h += (h << 5) + jiraIssueGlances.hashCode();
    h += (h << 5) + jiraIssueContents.hashCode();
    h += (h << 5) + jiraDashboardItems.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Modules} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Modules")
        .omitNullValues()
        .add("configurePage", configurePage)
        .add("postInstallPage", postInstallPage)
        .add("generalPages", generalPages)
        .add("adminPages", adminPages)
        .add("profilePages", profilePages)
        .add("webItems", webItems)
        .add("webPanels", webPanels)
        .add("webSections", webSections)
        .add("jiraProjectAdminTabPanels", jiraProjectAdminTabPanels)
        .add("dialogs", dialogs)
        .add("webhooks", webhooks)
        .add("jiraProjectPages", jiraProjectPages)
        .add("jiraIssueGlances", jiraIssueGlances)
        .add("jiraIssueContents", jiraIssueContents)
        .add("jiraDashboardItems", jiraDashboardItems)
        .toString();
  }

  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @org.immutables.value.Generated(from = "Modules", generator = "Immutables")
  @Deprecated
  static final class Json implements Modules {
    @Nullable Optional<Page> configurePage = Optional.empty();
    boolean configurePageIsSet;
    @Nullable Optional<Page> postInstallPage = Optional.empty();
    boolean postInstallPageIsSet;
    @Nullable List<Page> generalPages = ImmutableList.of();
    @Nullable List<Page> adminPages = ImmutableList.of();
    @Nullable List<Page> profilePages = ImmutableList.of();
    @Nullable List<WebItem> webItems = ImmutableList.of();
    @Nullable List<WebPanel> webPanels = ImmutableList.of();
    @Nullable List<WebSection> webSections = ImmutableList.of();
    @Nullable List<Page> jiraProjectAdminTabPanels = ImmutableList.of();
    @Nullable List<Dialog> dialogs = ImmutableList.of();
    @Nullable List<WebHook> webhooks = ImmutableList.of();
    @Nullable List<ProjectPage> jiraProjectPages = ImmutableList.of();
    @Nullable List<JiraIssueGlance> jiraIssueGlances = ImmutableList.of();
    @Nullable List<JiraIssueContent> jiraIssueContents = ImmutableList.of();
    @Nullable List<JiraDashboardItem> jiraDashboardItems = ImmutableList.of();
    @JsonProperty("configurePage")
    public void setConfigurePage(Optional<Page> configurePage) {
      this.configurePage = configurePage;
      this.configurePageIsSet = true;
    }
    @JsonProperty("postInstallPage")
    public void setPostInstallPage(Optional<Page> postInstallPage) {
      this.postInstallPage = postInstallPage;
      this.postInstallPageIsSet = true;
    }
    @JsonProperty("generalPages")
    public void setGeneralPages(List<Page> generalPages) {
      this.generalPages = generalPages;
    }
    @JsonProperty("adminPages")
    public void setAdminPages(List<Page> adminPages) {
      this.adminPages = adminPages;
    }
    @JsonProperty("profilePages")
    public void setProfilePages(List<Page> profilePages) {
      this.profilePages = profilePages;
    }
    @JsonProperty("webItems")
    public void setWebItems(List<WebItem> webItems) {
      this.webItems = webItems;
    }
    @JsonProperty("webPanels")
    public void setWebPanels(List<WebPanel> webPanels) {
      this.webPanels = webPanels;
    }
    @JsonProperty("webSections")
    public void setWebSections(List<WebSection> webSections) {
      this.webSections = webSections;
    }
    @JsonProperty("jiraProjectAdminTabPanels")
    public void setJiraProjectAdminTabPanels(List<Page> jiraProjectAdminTabPanels) {
      this.jiraProjectAdminTabPanels = jiraProjectAdminTabPanels;
    }
    @JsonProperty("dialogs")
    public void setDialogs(List<Dialog> dialogs) {
      this.dialogs = dialogs;
    }
    @JsonProperty("webhooks")
    public void setWebhooks(List<WebHook> webhooks) {
      this.webhooks = webhooks;
    }
    @JsonProperty("jiraProjectPages")
    public void setJiraProjectPages(List<ProjectPage> jiraProjectPages) {
      this.jiraProjectPages = jiraProjectPages;
    }
    @JsonProperty("jiraIssueGlances")
    public void setJiraIssueGlances(List<JiraIssueGlance> jiraIssueGlances) {
      this.jiraIssueGlances = jiraIssueGlances;
    }
    @JsonProperty("jiraIssueContents")
    public void setJiraIssueContents(List<JiraIssueContent> jiraIssueContents) {
      this.jiraIssueContents = jiraIssueContents;
    }
    @JsonProperty("jiraDashboardItems")
    public void setJiraDashboardItems(List<JiraDashboardItem> jiraDashboardItems) {
      this.jiraDashboardItems = jiraDashboardItems;
    }
    @Override
    public Optional<Page> configurePage() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Page> postInstallPage() { throw new UnsupportedOperationException(); }
    @Override
    public List<Page> generalPages() { throw new UnsupportedOperationException(); }
    @Override
    public List<Page> adminPages() { throw new UnsupportedOperationException(); }
    @Override
    public List<Page> profilePages() { throw new UnsupportedOperationException(); }
    @Override
    public List<WebItem> webItems() { throw new UnsupportedOperationException(); }
    @Override
    public List<WebPanel> webPanels() { throw new UnsupportedOperationException(); }
    @Override
    public List<WebSection> webSections() { throw new UnsupportedOperationException(); }
    @Override
    public List<Page> jiraProjectAdminTabPanels() { throw new UnsupportedOperationException(); }
    @Override
    public List<Dialog> dialogs() { throw new UnsupportedOperationException(); }
    @Override
    public List<WebHook> webhooks() { throw new UnsupportedOperationException(); }
    @Override
    public List<ProjectPage> jiraProjectPages() { throw new UnsupportedOperationException(); }
    @Override
    public List<JiraIssueGlance> jiraIssueGlances() { throw new UnsupportedOperationException(); }
    @Override
    public List<JiraIssueContent> jiraIssueContents() { throw new UnsupportedOperationException(); }
    @Override
    public List<JiraDashboardItem> jiraDashboardItems() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableModules fromJson(Json json) {
    ImmutableModules.Builder builder = ImmutableModules.builder();
    if (json.configurePageIsSet) {
      builder.configurePage(json.configurePage);
    }
    if (json.postInstallPageIsSet) {
      builder.postInstallPage(json.postInstallPage);
    }
    if (json.generalPages != null) {
      builder.addAllGeneralPages(json.generalPages);
    }
    if (json.adminPages != null) {
      builder.addAllAdminPages(json.adminPages);
    }
    if (json.profilePages != null) {
      builder.addAllProfilePages(json.profilePages);
    }
    if (json.webItems != null) {
      builder.addAllWebItems(json.webItems);
    }
    if (json.webPanels != null) {
      builder.addAllWebPanels(json.webPanels);
    }
    if (json.webSections != null) {
      builder.addAllWebSections(json.webSections);
    }
    if (json.jiraProjectAdminTabPanels != null) {
      builder.addAllJiraProjectAdminTabPanels(json.jiraProjectAdminTabPanels);
    }
    if (json.dialogs != null) {
      builder.addAllDialogs(json.dialogs);
    }
    if (json.webhooks != null) {
      builder.addAllWebhooks(json.webhooks);
    }
    if (json.jiraProjectPages != null) {
      builder.addAllJiraProjectPages(json.jiraProjectPages);
    }
    if (json.jiraIssueGlances != null) {
      builder.addAllJiraIssueGlances(json.jiraIssueGlances);
    }
    if (json.jiraIssueContents != null) {
      builder.addAllJiraIssueContents(json.jiraIssueContents);
    }
    if (json.jiraDashboardItems != null) {
      builder.addAllJiraDashboardItems(json.jiraDashboardItems);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Modules} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Modules instance
   */
  public static ImmutableModules copyOf(Modules instance) {
    if (instance instanceof ImmutableModules) {
      return (ImmutableModules) instance;
    }
    return ImmutableModules.builder()
        .configurePage(instance.configurePage())
        .postInstallPage(instance.postInstallPage())
        .addAllGeneralPages(instance.generalPages())
        .addAllAdminPages(instance.adminPages())
        .addAllProfilePages(instance.profilePages())
        .addAllWebItems(instance.webItems())
        .addAllWebPanels(instance.webPanels())
        .addAllWebSections(instance.webSections())
        .addAllJiraProjectAdminTabPanels(instance.jiraProjectAdminTabPanels())
        .addAllDialogs(instance.dialogs())
        .addAllWebhooks(instance.webhooks())
        .addAllJiraProjectPages(instance.jiraProjectPages())
        .addAllJiraIssueGlances(instance.jiraIssueGlances())
        .addAllJiraIssueContents(instance.jiraIssueContents())
        .addAllJiraDashboardItems(instance.jiraDashboardItems())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableModules ImmutableModules}.
   * <pre>
   * ImmutableModules.builder()
   *    .configurePage(com.zaldaria.cloud.descriptor.Page) // optional {@link Modules#configurePage() configurePage}
   *    .postInstallPage(com.zaldaria.cloud.descriptor.Page) // optional {@link Modules#postInstallPage() postInstallPage}
   *    .addGeneralPages|addAllGeneralPages(com.zaldaria.cloud.descriptor.Page) // {@link Modules#generalPages() generalPages} elements
   *    .addAdminPages|addAllAdminPages(com.zaldaria.cloud.descriptor.Page) // {@link Modules#adminPages() adminPages} elements
   *    .addProfilePages|addAllProfilePages(com.zaldaria.cloud.descriptor.Page) // {@link Modules#profilePages() profilePages} elements
   *    .addWebItems|addAllWebItems(com.zaldaria.cloud.descriptor.WebItem) // {@link Modules#webItems() webItems} elements
   *    .addWebPanels|addAllWebPanels(com.zaldaria.cloud.descriptor.WebPanel) // {@link Modules#webPanels() webPanels} elements
   *    .addWebSections|addAllWebSections(com.zaldaria.cloud.descriptor.WebSection) // {@link Modules#webSections() webSections} elements
   *    .addJiraProjectAdminTabPanels|addAllJiraProjectAdminTabPanels(com.zaldaria.cloud.descriptor.Page) // {@link Modules#jiraProjectAdminTabPanels() jiraProjectAdminTabPanels} elements
   *    .addDialogs|addAllDialogs(com.zaldaria.cloud.descriptor.Dialog) // {@link Modules#dialogs() dialogs} elements
   *    .addWebhooks|addAllWebhooks(com.zaldaria.cloud.descriptor.WebHook) // {@link Modules#webhooks() webhooks} elements
   *    .addJiraProjectPages|addAllJiraProjectPages(com.zaldaria.cloud.descriptor.ProjectPage) // {@link Modules#jiraProjectPages() jiraProjectPages} elements
   *    .addJiraIssueGlances|addAllJiraIssueGlances(com.zaldaria.cloud.descriptor.JiraIssueGlance) // {@link Modules#jiraIssueGlances() jiraIssueGlances} elements
   *    .addJiraIssueContents|addAllJiraIssueContents(com.zaldaria.cloud.descriptor.JiraIssueContent) // {@link Modules#jiraIssueContents() jiraIssueContents} elements
   *    .addJiraDashboardItems|addAllJiraDashboardItems(com.zaldaria.cloud.descriptor.JiraDashboardItem) // {@link Modules#jiraDashboardItems() jiraDashboardItems} elements
   *    .build();
   * </pre>
   * @return A new ImmutableModules builder
   */
  public static ImmutableModules.Builder builder() {
    return new ImmutableModules.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableModules ImmutableModules}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @org.immutables.value.Generated(from = "Modules", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_CONFIGURE_PAGE = 0x1L;
    private static final long OPT_BIT_POST_INSTALL_PAGE = 0x2L;
    private long optBits;

    private @Nullable Page configurePage;
    private @Nullable Page postInstallPage;
    private final ImmutableList.Builder<Page> generalPages = ImmutableList.builder();
    private final ImmutableList.Builder<Page> adminPages = ImmutableList.builder();
    private final ImmutableList.Builder<Page> profilePages = ImmutableList.builder();
    private final ImmutableList.Builder<WebItem> webItems = ImmutableList.builder();
    private final ImmutableList.Builder<WebPanel> webPanels = ImmutableList.builder();
    private final ImmutableList.Builder<WebSection> webSections = ImmutableList.builder();
    private final ImmutableList.Builder<Page> jiraProjectAdminTabPanels = ImmutableList.builder();
    private final ImmutableList.Builder<Dialog> dialogs = ImmutableList.builder();
    private final ImmutableList.Builder<WebHook> webhooks = ImmutableList.builder();
    private final ImmutableList.Builder<ProjectPage> jiraProjectPages = ImmutableList.builder();
    private final ImmutableList.Builder<JiraIssueGlance> jiraIssueGlances = ImmutableList.builder();
    private final ImmutableList.Builder<JiraIssueContent> jiraIssueContents = ImmutableList.builder();
    private final ImmutableList.Builder<JiraDashboardItem> jiraDashboardItems = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link Modules#configurePage() configurePage} attribute.
     * @param configurePage The value for configurePage 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder configurePage(Page configurePage) {
      checkNotIsSet(configurePageIsSet(), "configurePage");
      this.configurePage = Objects.requireNonNull(configurePage, "configurePage");
      optBits |= OPT_BIT_CONFIGURE_PAGE;
      return this;
    }

    /**
     * Initializes the optional value {@link Modules#configurePage() configurePage} to configurePage.
     * @param configurePage The value for configurePage
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder configurePage(Optional<? extends Page> configurePage) {
      checkNotIsSet(configurePageIsSet(), "configurePage");
      this.configurePage = configurePage.orElse(null);
      optBits |= OPT_BIT_CONFIGURE_PAGE;
      return this;
    }

    /**
     * Initializes the value for the {@link Modules#postInstallPage() postInstallPage} attribute.
     * @param postInstallPage The value for postInstallPage 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder postInstallPage(Page postInstallPage) {
      checkNotIsSet(postInstallPageIsSet(), "postInstallPage");
      this.postInstallPage = Objects.requireNonNull(postInstallPage, "postInstallPage");
      optBits |= OPT_BIT_POST_INSTALL_PAGE;
      return this;
    }

    /**
     * Initializes the optional value {@link Modules#postInstallPage() postInstallPage} to postInstallPage.
     * @param postInstallPage The value for postInstallPage
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder postInstallPage(Optional<? extends Page> postInstallPage) {
      checkNotIsSet(postInstallPageIsSet(), "postInstallPage");
      this.postInstallPage = postInstallPage.orElse(null);
      optBits |= OPT_BIT_POST_INSTALL_PAGE;
      return this;
    }

    /**
     * Adds one element to {@link Modules#generalPages() generalPages} list.
     * @param element A generalPages element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addGeneralPage(Page element) {
      element = ImmutablePage.copyOf(element);
      this.generalPages.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#generalPages() generalPages} list.
     * @param elements An array of generalPages elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addGeneralPages(Page... elements) {
      for (Page element : elements) {
        element = ImmutablePage.copyOf(element);
        this.generalPages.add(Objects.requireNonNull(element, "generalPages element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#generalPages() generalPages} list.
     * @param elements An iterable of generalPages elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllGeneralPages(Iterable<? extends Page> elements) {
      for (Page element : elements) {
        element = ImmutablePage.copyOf(element);
        this.generalPages.add(Objects.requireNonNull(element, "generalPages element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#adminPages() adminPages} list.
     * @param element A adminPages element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAdminPage(Page element) {
      element = ImmutablePage.copyOf(element);
      this.adminPages.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#adminPages() adminPages} list.
     * @param elements An array of adminPages elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAdminPages(Page... elements) {
      for (Page element : elements) {
        element = ImmutablePage.copyOf(element);
        this.adminPages.add(Objects.requireNonNull(element, "adminPages element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#adminPages() adminPages} list.
     * @param elements An iterable of adminPages elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllAdminPages(Iterable<? extends Page> elements) {
      for (Page element : elements) {
        element = ImmutablePage.copyOf(element);
        this.adminPages.add(Objects.requireNonNull(element, "adminPages element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#profilePages() profilePages} list.
     * @param element A profilePages element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addProfilePage(Page element) {
      element = ImmutablePage.copyOf(element);
      this.profilePages.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#profilePages() profilePages} list.
     * @param elements An array of profilePages elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addProfilePages(Page... elements) {
      for (Page element : elements) {
        element = ImmutablePage.copyOf(element);
        this.profilePages.add(Objects.requireNonNull(element, "profilePages element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#profilePages() profilePages} list.
     * @param elements An iterable of profilePages elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllProfilePages(Iterable<? extends Page> elements) {
      for (Page element : elements) {
        element = ImmutablePage.copyOf(element);
        this.profilePages.add(Objects.requireNonNull(element, "profilePages element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#webItems() webItems} list.
     * @param element A webItems element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addWebItem(WebItem element) {
      element = ImmutableWebItem.copyOf(element);
      this.webItems.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#webItems() webItems} list.
     * @param elements An array of webItems elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addWebItems(WebItem... elements) {
      for (WebItem element : elements) {
        element = ImmutableWebItem.copyOf(element);
        this.webItems.add(Objects.requireNonNull(element, "webItems element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#webItems() webItems} list.
     * @param elements An iterable of webItems elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllWebItems(Iterable<? extends WebItem> elements) {
      for (WebItem element : elements) {
        element = ImmutableWebItem.copyOf(element);
        this.webItems.add(Objects.requireNonNull(element, "webItems element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#webPanels() webPanels} list.
     * @param element A webPanels element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addWebPanel(WebPanel element) {
      element = ImmutableWebPanel.copyOf(element);
      this.webPanels.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#webPanels() webPanels} list.
     * @param elements An array of webPanels elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addWebPanels(WebPanel... elements) {
      for (WebPanel element : elements) {
        element = ImmutableWebPanel.copyOf(element);
        this.webPanels.add(Objects.requireNonNull(element, "webPanels element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#webPanels() webPanels} list.
     * @param elements An iterable of webPanels elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllWebPanels(Iterable<? extends WebPanel> elements) {
      for (WebPanel element : elements) {
        element = ImmutableWebPanel.copyOf(element);
        this.webPanels.add(Objects.requireNonNull(element, "webPanels element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#webSections() webSections} list.
     * @param element A webSections element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addWebSection(WebSection element) {
      element = ImmutableWebSection.copyOf(element);
      this.webSections.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#webSections() webSections} list.
     * @param elements An array of webSections elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addWebSections(WebSection... elements) {
      for (WebSection element : elements) {
        element = ImmutableWebSection.copyOf(element);
        this.webSections.add(Objects.requireNonNull(element, "webSections element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#webSections() webSections} list.
     * @param elements An iterable of webSections elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllWebSections(Iterable<? extends WebSection> elements) {
      for (WebSection element : elements) {
        element = ImmutableWebSection.copyOf(element);
        this.webSections.add(Objects.requireNonNull(element, "webSections element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#jiraProjectAdminTabPanels() jiraProjectAdminTabPanels} list.
     * @param element A jiraProjectAdminTabPanels element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addJiraProjectAdminTabPanel(Page element) {
      element = ImmutablePage.copyOf(element);
      this.jiraProjectAdminTabPanels.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#jiraProjectAdminTabPanels() jiraProjectAdminTabPanels} list.
     * @param elements An array of jiraProjectAdminTabPanels elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addJiraProjectAdminTabPanels(Page... elements) {
      for (Page element : elements) {
        element = ImmutablePage.copyOf(element);
        this.jiraProjectAdminTabPanels.add(Objects.requireNonNull(element, "jiraProjectAdminTabPanels element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#jiraProjectAdminTabPanels() jiraProjectAdminTabPanels} list.
     * @param elements An iterable of jiraProjectAdminTabPanels elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllJiraProjectAdminTabPanels(Iterable<? extends Page> elements) {
      for (Page element : elements) {
        element = ImmutablePage.copyOf(element);
        this.jiraProjectAdminTabPanels.add(Objects.requireNonNull(element, "jiraProjectAdminTabPanels element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#dialogs() dialogs} list.
     * @param element A dialogs element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addDialog(Dialog element) {
      element = ImmutableDialog.copyOf(element);
      this.dialogs.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#dialogs() dialogs} list.
     * @param elements An array of dialogs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addDialogs(Dialog... elements) {
      for (Dialog element : elements) {
        element = ImmutableDialog.copyOf(element);
        this.dialogs.add(Objects.requireNonNull(element, "dialogs element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#dialogs() dialogs} list.
     * @param elements An iterable of dialogs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllDialogs(Iterable<? extends Dialog> elements) {
      for (Dialog element : elements) {
        element = ImmutableDialog.copyOf(element);
        this.dialogs.add(Objects.requireNonNull(element, "dialogs element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#webhooks() webhooks} list.
     * @param element A webhooks element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addWebhook(WebHook element) {
      element = ImmutableWebHook.copyOf(element);
      this.webhooks.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#webhooks() webhooks} list.
     * @param elements An array of webhooks elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addWebhooks(WebHook... elements) {
      for (WebHook element : elements) {
        element = ImmutableWebHook.copyOf(element);
        this.webhooks.add(Objects.requireNonNull(element, "webhooks element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#webhooks() webhooks} list.
     * @param elements An iterable of webhooks elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllWebhooks(Iterable<? extends WebHook> elements) {
      for (WebHook element : elements) {
        element = ImmutableWebHook.copyOf(element);
        this.webhooks.add(Objects.requireNonNull(element, "webhooks element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#jiraProjectPages() jiraProjectPages} list.
     * @param element A jiraProjectPages element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addJiraProjectPage(ProjectPage element) {
      element = ImmutableProjectPage.copyOf(element);
      this.jiraProjectPages.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#jiraProjectPages() jiraProjectPages} list.
     * @param elements An array of jiraProjectPages elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addJiraProjectPages(ProjectPage... elements) {
      for (ProjectPage element : elements) {
        element = ImmutableProjectPage.copyOf(element);
        this.jiraProjectPages.add(Objects.requireNonNull(element, "jiraProjectPages element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#jiraProjectPages() jiraProjectPages} list.
     * @param elements An iterable of jiraProjectPages elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllJiraProjectPages(Iterable<? extends ProjectPage> elements) {
      for (ProjectPage element : elements) {
        element = ImmutableProjectPage.copyOf(element);
        this.jiraProjectPages.add(Objects.requireNonNull(element, "jiraProjectPages element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#jiraIssueGlances() jiraIssueGlances} list.
     * @param element A jiraIssueGlances element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addJiraIssueGlance(JiraIssueGlance element) {
      element = ImmutableJiraIssueGlance.copyOf(element);
      this.jiraIssueGlances.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#jiraIssueGlances() jiraIssueGlances} list.
     * @param elements An array of jiraIssueGlances elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addJiraIssueGlances(JiraIssueGlance... elements) {
      for (JiraIssueGlance element : elements) {
        element = ImmutableJiraIssueGlance.copyOf(element);
        this.jiraIssueGlances.add(Objects.requireNonNull(element, "jiraIssueGlances element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#jiraIssueGlances() jiraIssueGlances} list.
     * @param elements An iterable of jiraIssueGlances elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllJiraIssueGlances(Iterable<? extends JiraIssueGlance> elements) {
      for (JiraIssueGlance element : elements) {
        element = ImmutableJiraIssueGlance.copyOf(element);
        this.jiraIssueGlances.add(Objects.requireNonNull(element, "jiraIssueGlances element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#jiraIssueContents() jiraIssueContents} list.
     * @param element A jiraIssueContents element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addJiraIssueContent(JiraIssueContent element) {
      element = ImmutableJiraIssueContent.copyOf(element);
      this.jiraIssueContents.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#jiraIssueContents() jiraIssueContents} list.
     * @param elements An array of jiraIssueContents elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addJiraIssueContents(JiraIssueContent... elements) {
      for (JiraIssueContent element : elements) {
        element = ImmutableJiraIssueContent.copyOf(element);
        this.jiraIssueContents.add(Objects.requireNonNull(element, "jiraIssueContents element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#jiraIssueContents() jiraIssueContents} list.
     * @param elements An iterable of jiraIssueContents elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllJiraIssueContents(Iterable<? extends JiraIssueContent> elements) {
      for (JiraIssueContent element : elements) {
        element = ImmutableJiraIssueContent.copyOf(element);
        this.jiraIssueContents.add(Objects.requireNonNull(element, "jiraIssueContents element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Modules#jiraDashboardItems() jiraDashboardItems} list.
     * @param element A jiraDashboardItems element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addJiraDashboardItem(JiraDashboardItem element) {
      element = ImmutableJiraDashboardItem.copyOf(element);
      this.jiraDashboardItems.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Modules#jiraDashboardItems() jiraDashboardItems} list.
     * @param elements An array of jiraDashboardItems elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addJiraDashboardItems(JiraDashboardItem... elements) {
      for (JiraDashboardItem element : elements) {
        element = ImmutableJiraDashboardItem.copyOf(element);
        this.jiraDashboardItems.add(Objects.requireNonNull(element, "jiraDashboardItems element"));
      }
      return this;
    }


    /**
     * Adds elements to {@link Modules#jiraDashboardItems() jiraDashboardItems} list.
     * @param elements An iterable of jiraDashboardItems elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllJiraDashboardItems(Iterable<? extends JiraDashboardItem> elements) {
      for (JiraDashboardItem element : elements) {
        element = ImmutableJiraDashboardItem.copyOf(element);
        this.jiraDashboardItems.add(Objects.requireNonNull(element, "jiraDashboardItems element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableModules ImmutableModules}.
     * @return An immutable instance of Modules
     */
    public ImmutableModules build() {
      return new ImmutableModules(
          configurePage,
          postInstallPage,
          generalPages.build(),
          adminPages.build(),
          profilePages.build(),
          webItems.build(),
          webPanels.build(),
          webSections.build(),
          jiraProjectAdminTabPanels.build(),
          dialogs.build(),
          webhooks.build(),
          jiraProjectPages.build(),
          jiraIssueGlances.build(),
          jiraIssueContents.build(),
          jiraDashboardItems.build());
    }

    private boolean configurePageIsSet() {
      return (optBits & OPT_BIT_CONFIGURE_PAGE) != 0;
    }

    private boolean postInstallPageIsSet() {
      return (optBits & OPT_BIT_POST_INSTALL_PAGE) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of Modules is strict, attribute is already set: ".concat(name));
    }
  }
}
