// Stands in for the host's com.atlassian.sal.api.user.UserManager: the remote user is the user
// logged in to the Jira authentication context of the current thread.
package com.atlassian.sal.api.user;

import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.user.ApplicationUser;

public class UserManager {
    private final JiraAuthenticationContext authenticationContext;

    public UserManager(JiraAuthenticationContext authenticationContext) {
        this.authenticationContext = authenticationContext;
    }

    public UserProfile getRemoteUser() {
        UserKey userKey = getRemoteUserKey();
        return userKey == null ? null : new UserProfile(userKey);
    }

    public UserKey getRemoteUserKey() {
        ApplicationUser user = authenticationContext.getLoggedInUser();
        return user == null ? null : new UserKey(user.getKey());
    }
}
