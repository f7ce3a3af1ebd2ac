/*
 * Admin projects page action that serves GET under websudo, always resolves to "view" and gives
 * the template the analytics facade's application metadata for rendering.
 */
package com.briledex.testmanager.action;

import com.zaldaria.tm4j.common.dto.ApplicationMetadataDTO;
import com.zaldaria.tm4j.core.analytics.AnalyticsFacade;
import com.atlassian.jira.security.request.RequestMethod;
import com.atlassian.jira.security.request.SupportedMethods;
import com.atlassian.jira.web.action.JiraWebActionSupport;
import com.atlassian.sal.api.websudo.WebSudoRequired;
import com.atlassian.velocity.htmlsafe.HtmlSafe;

import javax.inject.Inject;

@WebSudoRequired
@SupportedMethods(RequestMethod.GET)
public class AdminProjectsAction extends JiraWebActionSupport {

    private final AnalyticsFacade analyticsFacade;

    @Inject
    public AdminProjectsAction(AnalyticsFacade analyticsFacade) {
        this.analyticsFacade = analyticsFacade;
    }

    @Override
    protected String doExecute() throws Exception {
        return "view";
    }

    /**
     * Velocity skips HTML escaping for this value because of HtmlSafe.
     */
    @HtmlSafe
    public ApplicationMetadataDTO getAnalyticsSettings() {
        return analyticsFacade.getTraitsDTO().getResult();
    }

}
