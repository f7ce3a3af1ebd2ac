/*
 * Immutable container grouping the descriptor's modules by kind, mostly as lists; NON_EMPTY drops
 * empty lists and absent optionals from JSON.
 */
package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public interface Modules {

	// Pages
	Optional<Page> configurePage();

	/**
	 * A single optional page, unlike the list-valued kinds that follow.
	 */
	Optional<Page> postInstallPage();

	List<Page> generalPages();

	List<Page> adminPages();

	List<Page> profilePages();
	
	List<WebItem> webItems();

	List<WebPanel> webPanels();

	List<WebSection> webSections();

	/**
	 * Project admin tab panels reuse the Page shape rather than a type of their own.
	 */
	List<Page> jiraProjectAdminTabPanels();
	
	// Dialogs
	List<Dialog> dialogs();

	// Webhooks
	List<WebHook> webhooks();
	
	List<ProjectPage> jiraProjectPages();
	
	List<JiraIssueGlance> jiraIssueGlances();

	List<JiraIssueContent> jiraIssueContents();
	
	List<JiraDashboardItem> jiraDashboardItems();
}
