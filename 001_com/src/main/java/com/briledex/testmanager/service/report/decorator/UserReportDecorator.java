/*
 * Turns Jira user keys into display names for reports. init looks up each given key once through
 * the user manager and caches whatever comes back, null included. decorate reads that cache, or
 * queries the user manager on every call if init was never run. Keys with no user get the
 * localized not-found label. decorateKey always returns null.
 */
package com.briledex.testmanager.service.report.decorator;

import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.jira.util.I18nHelper;

import java.util.Collection;
import java.util.HashMap;

/**
 * The decorator type for turning a user key into something
 * nicer to display on the front end.
 */
public class UserReportDecorator implements ReportDecorator<String> {
    private final UserManager jiraUserManager;
    private final I18nHelper i18nHelper;
    private HashMap<String, ApplicationUser> users;

    public UserReportDecorator(ReportDecoratorComponentLocator reportDecoratorComponentLocator) {
        jiraUserManager = reportDecoratorComponentLocator.getUserManager();
        JiraAuthenticationContext jiraAuthenticationContext = reportDecoratorComponentLocator.getJiraAuthenticationContext();
        // The helper is fetched once, so the not-found label uses the helper of whichever user was
        // authenticated when this decorator was built.
        i18nHelper = jiraAuthenticationContext.getI18nHelper();
    }

    @Override
    public UserReportDecorator init(Collection<String> ids) {
        // A new map is created on each call, so a later init discards the users looked up by an
        // earlier one.
        users = new HashMap<>();
        for (String id : ids) {
            users.put(id, jiraUserManager.getUserByKey(id));
        }
        return this;
    }

    @Override
    public String decorate(String id) {
        if (id == null) return null;

        ApplicationUser applicationUser = getApplicationUser(id);
        return applicationUser == null
                ? i18nHelper.getText("KTM.REPORT.LABEL.NOT_FOUND")
                : applicationUser.getDisplayName();
    }

    @Override
    public String decorateKey(String id) {
        // Do nothing
        return null;
    }

    /**
     * Once init has run, a key it was not given returns null from the map, so it shows as not
     * found and triggers no lookup.
     */
    private ApplicationUser getApplicationUser(String id) {
        // users map is not initialised until init is called
        return users == null ? jiraUserManager.getUserByKey(id) : users.get(id);
    }
}
