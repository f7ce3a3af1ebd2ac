/*
 * Renders the project configuration page after a chain of checks: login, then the ATM user
 * condition, then project configuration access for the project selected in the session. Both
 * conditions are built in the constructor from the injected services rather than injected
 * themselves. The template reads the selected project's id and key and the analytics metadata
 * through the getters.
 */
package com.briledex.testmanager.action;

import com.zaldaria.tm4j.common.dto.ApplicationMetadataDTO;
import com.zaldaria.tm4j.core.analytics.AnalyticsFacade;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.request.RequestMethod;
import com.atlassian.jira.security.request.SupportedMethods;
import com.atlassian.jira.web.action.JiraWebActionSupport;
import com.atlassian.velocity.htmlsafe.HtmlSafe;
import com.briledex.testmanager.service.UserRestrictionService;
import com.briledex.testmanager.service.publicservice.CommonServices;
import com.briledex.testmanager.webfragment.conditions.ATMUserCondition;
import com.briledex.testmanager.webfragment.conditions.CanAccessProjectConfigurationCondition;

import javax.inject.Inject;

/**
 * No websudo is required here, unlike the admin pages; access rests on the checks in doExecute.
 */
@SupportedMethods({ RequestMethod.GET })
public class TM4JProjectConfigurationAction extends JiraWebActionSupport {

    private final ATMUserCondition atmUserCondition;
    private final CanAccessProjectConfigurationCondition canAccessProjectConfigurationCondition;
    private final CommonServices commonServices;
    private final AnalyticsFacade analyticsFacade;

    @Inject
    public TM4JProjectConfigurationAction(ActiveObjects activeObjects,
                                          CommonServices commonServices,
                                          UserRestrictionService userRestrictionService,
                                          UserFacade userFacade,
                                          AnalyticsFacade analyticsFacade) {
        // These instances live as long as the action, and each one is shared by every check this
        // action runs.
        this.atmUserCondition = new ATMUserCondition(activeObjects, userRestrictionService, commonServices);
        this.canAccessProjectConfigurationCondition = new CanAccessProjectConfigurationCondition(activeObjects, userRestrictionService, commonServices, userFacade);
        this.commonServices = commonServices;
        this.analyticsFacade = analyticsFacade;
    }

    @Override
    protected String doExecute() throws Exception {
        String remoteUserKey = commonServices.getRemoteUserKey();
        // An anonymous user gets a redirect to the login URL taken from CommonServices.
        if (remoteUserKey == null) {
            getHttpResponse().sendRedirect(commonServices.getLoginUrl());
        }
        // A null context is passed, so this check depends only on the services the condition was
        // built with.
        if (!atmUserCondition.shouldDisplay(null)) {
            return "unauthorized";
        }

        // The selected project may be null when none is chosen; how that case is judged is left to
        // the condition.
        if(!canAccessProjectConfigurationCondition.shouldDisplay(super.getSelectedProject())){
            return "unauthorized";
        }
        return "view";
    }

    // Returns null when no project is selected, so the template must handle a missing id. The key
    // getter below follows the same rule.
    public Long getCurrentProjectId() {
        Project currentProject = super.getSelectedProject();
        return currentProject == null ? null : currentProject.getId();
    }

    public String getCurrentProjectKey() {
        Project currentProject = super.getSelectedProject();
        return currentProject == null ? null : currentProject.getKey();
    }

    @HtmlSafe
    public ApplicationMetadataDTO getAnalyticsSettings() {
        return analyticsFacade.getTraitsDTO().getResult();
    }

}
