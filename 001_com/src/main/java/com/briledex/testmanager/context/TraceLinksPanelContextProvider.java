/*
 * Builds the template context for a web panel shown on a Jira issue. It reads the issue from the
 * incoming context and looks up its project through the project facade. It then merges issue and
 * project identifiers, the current user and analytics settings into one map. getContextMap relies
 * on the host passing an "issue" entry, and init does nothing, so all inputs come from the
 * injected services and the per-call context.
 */
package com.briledex.testmanager.context;

import com.zaldaria.tm4j.common.dto.ApplicationMetadataDTO;
import com.zaldaria.tm4j.core.analytics.AnalyticsFacade;
import com.zaldaria.tm4j.core.jiraproject.JiraProjectFacade;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.plugin.PluginParseException;
import com.atlassian.plugin.web.ContextProvider;
import com.briledex.testmanager.utils.CollectionUtils;

import java.util.Map;

import javax.inject.Inject;

public class TraceLinksPanelContextProvider implements ContextProvider {

    private final JiraAuthenticationContext jiraAuthenticationContext;
    private final AnalyticsFacade analyticsFacade;
    private final JiraProjectFacade jiraProjectFacade;

    @Inject
    public TraceLinksPanelContextProvider(JiraAuthenticationContext jiraAuthenticationContext,
                                        AnalyticsFacade analyticsFacade,
                                        JiraProjectFacade jiraProjectFacade) {
        this.jiraAuthenticationContext = jiraAuthenticationContext;
        this.analyticsFacade = analyticsFacade;
        this.jiraProjectFacade = jiraProjectFacade;
    }

    @Override
    public void init(Map<String, String> params) throws PluginParseException {}

    @Override
    public Map<String, Object> getContextMap(Map<String, Object> context) {
        // The cast expects the host to supply an Issue under "issue"; every later line reads from
        // it.
        Issue issue = (Issue) context.get("issue");
        // The project id and key come from a separate lookup by the issue's project id, not from
        // the issue object itself.
        Project project = jiraProjectFacade.getProjectById(issue.getProjectId()).getResult();

        ApplicationMetadataDTO settings = analyticsFacade.getTraitsDTO()
                .getResult();

        Map<String, Object> map = CollectionUtils.newHashMap(
            "currentIssueKey", issue.getKey(),
            "currentIssueId", issue.getId(),
            "currentProjectId", project.getId(),
            "currentProjectKey", project.getKey(),
            "loggedInUser", jiraAuthenticationContext.getUser()
        );
        // Analytics settings are added after the five fixed entries, so a settings key with the
        // same name as one of them replaces it.
        map.putAll(settings.asAnalyticsSettingsMap());
        return map;
    }

}
