package com.zaldaria.tm4j.core.user.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.user.ApplicationUser;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Logged in user service
 */
@Service
public class LoggedInUserService {

    // Jira authentication context
    private final JiraAuthenticationContext jiraAuthenticationContext;

    /**
     * Jira's authentication context for the current request.
     */
    @Inject
    public LoggedInUserService(JiraAuthenticationContext jiraAuthenticationContext) {
        this.jiraAuthenticationContext = jiraAuthenticationContext;
    }

    /**
     * Get logged in user key
     *
     * @return user key
     */
    public ServiceResult<String> getLoggedInUserKey() {
        ApplicationUser loggedInUser = jiraAuthenticationContext.getLoggedInUser();
        // Without this check, an anonymous request would fail when reading the key.
        if (loggedInUser == null) {
            // Anonymous requests get an empty result rather than a null key.
            return DefaultServiceResult.build();
        }

        return DefaultServiceResult.build(loggedInUser.getKey());
    }

    /**
     * Get logged in user
     *
     * @return user
     */
    public ServiceResult<ApplicationUser> getLoggedInUser() {
        // Unlike the key lookup, this wraps a null user directly for anonymous requests.
        return DefaultServiceResult.build(jiraAuthenticationContext.getLoggedInUser());
    }

    /**
     * Check if there is a logged in user
     *
     * @return flag
     */
    public ServiceResult<Boolean> isLoggedInUser() {
        // Reflects only the current request's authentication state.
        return DefaultServiceResult.build(jiraAuthenticationContext.isLoggedInUser());
    }
}
