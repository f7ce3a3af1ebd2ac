package com.zaldaria.tm4j.core.user.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Jira user manager wrapper
 */
@Service
public class GetUserService {

    // Jira's user manager
    private final UserManager userManager;

    /**
     * Jira's user manager, supplied by injection.
     */
    @Inject
    public GetUserService(UserManager userManager) {
        this.userManager = userManager;
    }

    /**
     * Get user by user key
     *
     * @param userKey
     * @return user
     */
    public ServiceResult<ApplicationUser> getUserByUserKey(String userKey) {
        // Wraps the lookup result as is, so an unknown key gives a result holding null.
        return DefaultServiceResult.build(userManager.getUserByKey(userKey));
    }
}
