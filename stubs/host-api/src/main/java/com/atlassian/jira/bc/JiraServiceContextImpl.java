// Stands in for the host's com.atlassian.jira.bc.JiraServiceContextImpl.
package com.atlassian.jira.bc;

import com.atlassian.jira.user.ApplicationUser;

/**
 * Unlike Jira's, it carries no error collection.
 */
public class JiraServiceContextImpl implements JiraServiceContext {
    private final ApplicationUser user;

    public JiraServiceContextImpl(ApplicationUser user) {
        this.user = user;
    }

    @Override
    public ApplicationUser getLoggedInApplicationUser() {
        return user;
    }
}
