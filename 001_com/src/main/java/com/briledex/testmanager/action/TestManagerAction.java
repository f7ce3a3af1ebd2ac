/*
 * Entry action for the test manager page. It checks login, then the plugin licence, then the ATM
 * user condition, and picks one of the results "view", "unauthorized" or "licenseErrorView". When
 * the licence fails, the template can call getLicenseErrorMessage to explain why, using the
 * licence reported by the plugin licence manager. Getters also supply the selected project, the
 * plugin key and the analytics metadata.
 */
package com.briledex.testmanager.action;

import com.zaldaria.tm4j.common.dto.ApplicationMetadataDTO;
import com.zaldaria.tm4j.common.utils.PropertyReader;
import com.zaldaria.tm4j.core.analytics.AnalyticsFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.request.RequestMethod;
import com.atlassian.jira.security.request.SupportedMethods;
import com.atlassian.jira.web.action.JiraWebActionSupport;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.entity.LicenseError;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.api.util.Option;
import com.atlassian.velocity.htmlsafe.HtmlSafe;
import com.briledex.testmanager.service.UserRestrictionService;
import com.briledex.testmanager.service.publicservice.CommonServices;
import com.briledex.testmanager.webfragment.conditions.ATMUserCondition;

import javax.inject.Inject;

@SupportedMethods({RequestMethod.GET})
public class TestManagerAction extends JiraWebActionSupport {

    private final PluginLicenseManager pluginLicenseManager;
    private final ValidLicenseCondition validLicenseCondition;
    private final ActiveObjects activeObjects;
    private final CommonServices commonServices;
    private final UserRestrictionService userRestrictionService;
    private final AnalyticsFacade analyticsFacade;

    @Inject
    public TestManagerAction(PluginLicenseManager pluginLicenseManager,
                             ActiveObjects activeObjects,
                             CommonServices commonServices,
                             UserRestrictionService userRestrictionService,
                             AnalyticsFacade analyticsFacade) {
        this.pluginLicenseManager = pluginLicenseManager;
        // The licence condition gets its own PropertyReader. Its licensing-enabled flag is cached
        // inside that condition, so it is read at most once for this action.
        validLicenseCondition = new ValidLicenseCondition(pluginLicenseManager, new PropertyReader());
        this.activeObjects = activeObjects;
        this.commonServices = commonServices;
        this.userRestrictionService = userRestrictionService;
        this.analyticsFacade = analyticsFacade;
    }

    // Each call builds a fresh condition, so the template and doExecute never share state through
    // it.
    public ATMUserCondition getAtmUserCondition() {
        return new ATMUserCondition(activeObjects, userRestrictionService, commonServices);
    }

    @Override
    protected String doExecute() throws Exception {
        String remoteUserKey = commonServices.getRemoteUserKey();
        // Anonymous requests are sent to the login URL.
        if (remoteUserKey == null) {
            getHttpResponse().sendRedirect(commonServices.getLoginUrl());
        }
        // The licence is checked before the user: without a valid licence the result is
        // "licenseErrorView" even for a user the ATM condition would reject.
        if(validLicenseCondition.hasValidLicense()){
            ATMUserCondition atmUserCondition = getAtmUserCondition();
            // Called with a null context, as in the project configuration action.
            if (!atmUserCondition.shouldDisplay(null)) {
                return "unauthorized";
            }
            return "view";
        }
        return "licenseErrorView";
    }

    public Long getCurrentProjectId() {
        Project currentProject = super.getSelectedProject();
        return currentProject == null ? null : currentProject.getId();
    }

    public String getCurrentProjectKey() {
        Project currentProject = super.getSelectedProject();
        return currentProject == null ? null : currentProject.getKey();
    }

    // The key comes from the licence manager, so it names the plugin whose licence is checked.
    public String getPluginKey() {
        return pluginLicenseManager.getPluginKey();
    }

    @HtmlSafe
    public ApplicationMetadataDTO getAnalyticsSettings() {
        return analyticsFacade.getTraitsDTO().getResult();
    }

    // Maps the licence state to a localised message. With no licence it returns the no_license
    // text. Otherwise each known error gets its own text, some with a parameter: TYPE_MISMATCH
    // adds the licence type name, USER_MISMATCH the maximum user count and VERSION_MISMATCH the
    // licence version. Any other error falls back to the unknown text.
    public String getLicenseErrorMessage() {
        Option<PluginLicense> license = pluginLicenseManager.getLicense();
        if (!license.isDefined()) {
            return getText("ktm.license.error.no_license");
        }
        LicenseError licenseError = license.get().getError().get();
        if (licenseError.equals(LicenseError.EXPIRED)) {
            return getText("ktm.license.error.expired");
        } else if (licenseError.equals(LicenseError.TYPE_MISMATCH)) {
            return getText("ktm.license.error.type_mismatch", license.get().getLicenseType().name());
        } else if (licenseError.equals(LicenseError.USER_MISMATCH)) {
            return getText("ktm.license.error.user_mismatch", license.get().getMaximumNumberOfUsers());
        } else if (licenseError.equals(LicenseError.VERSION_MISMATCH)) {
            return getText("ktm.license.error.version_mismatch", license.get().getLicenseVersion());
        }
        return getText("ktm.license.error.unknown");
    }

}
