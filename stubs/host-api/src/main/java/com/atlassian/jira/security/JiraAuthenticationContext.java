// Stands in for the host's com.atlassian.jira.security.JiraAuthenticationContext: the user logged
// in on the current thread, and the host's i18n texts.
package com.atlassian.jira.security;

import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.I18nHelper;

public class JiraAuthenticationContext {
    private final ThreadLocal<ApplicationUser> loggedInUser = new ThreadLocal<>();
    private final I18nHelper i18nHelper;

    public JiraAuthenticationContext(I18nHelper i18nHelper) {
        this.i18nHelper = i18nHelper;
    }

    public ApplicationUser getLoggedInUser() {
        return loggedInUser.get();
    }

    public ApplicationUser getUser() {
        return getLoggedInUser();
    }

    public boolean isLoggedInUser() {
        return loggedInUser.get() != null;
    }

    public void setLoggedInUser(ApplicationUser user) {
        if (user == null) {
            loggedInUser.remove();
        } else {
            loggedInUser.set(user);
        }
    }

    public I18nHelper getI18nHelper() {
        // One helper serves every user here; Jira picks the helper for the logged-in user's
        // locale.
        return i18nHelper;
    }
}
