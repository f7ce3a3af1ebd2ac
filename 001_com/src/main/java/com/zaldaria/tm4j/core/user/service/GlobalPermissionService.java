/*
 * Decides whether a Jira user counts as an administrator by asking Jira's global permission
 * manager about two global permissions. The boolean answer is wrapped in a service result.
 */
package com.zaldaria.tm4j.core.user.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.security.GlobalPermissionManager;
import com.atlassian.jira.user.ApplicationUser;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Global permission service
 */
@Service
public class GlobalPermissionService {

    // Jira global permission manager
    private final GlobalPermissionManager globalPermissionManager;

    @Inject
    public GlobalPermissionService(GlobalPermissionManager globalPermissionManager) {
        this.globalPermissionManager = globalPermissionManager;
    }

    /**
     * Check user has jira admin permission
     *
     * @param user
     */
    public ServiceResult<Boolean> isJiraAdmin(ApplicationUser user) {
        // A user with either SYSTEM_ADMIN or ADMINISTER counts. The system admin check runs first,
        // and || skips the second lookup when it is true. For example, a user with only ADMINISTER
        // gets false then true, so the result is true.
        boolean isAdmin = isSystemAdmin(user) || isAdminister(user);

        return DefaultServiceResult.build(isAdmin);
    }

    private boolean isAdminister(ApplicationUser user) {
        return hasPermission(GlobalPermissionKey.ADMINISTER, user);
    }

    private boolean isSystemAdmin(ApplicationUser user) {
        return hasPermission(GlobalPermissionKey.SYSTEM_ADMIN, user);
    }

    /**
     * Both checks go through this one helper, so each permission question reaches the manager in
     * the same way.
     */
    private boolean hasPermission(GlobalPermissionKey permissionKey, ApplicationUser user) {
        return globalPermissionManager.hasPermission(permissionKey, user);
    }
}
