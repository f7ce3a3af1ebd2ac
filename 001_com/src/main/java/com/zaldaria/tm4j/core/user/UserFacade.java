package com.zaldaria.tm4j.core.user;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.user.service.GetUserService;
import com.zaldaria.tm4j.core.user.service.GlobalPermissionService;
import com.zaldaria.tm4j.core.user.service.LoggedInUserService;
import com.zaldaria.tm4j.core.user.service.ProjectPermissionService;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * User facade
 */
@Service
public class UserFacade {

    /**
     * Each concern has its own service; this facade only routes calls to them.
     */
    private final GetUserService getUserService;
    private final LoggedInUserService loggedInUserService;
    private final GlobalPermissionService globalPermissionService;
    private final ProjectPermissionService projectPermissionService;

    @Inject
    public UserFacade(GetUserService getUserService, LoggedInUserService loggedInUserService,
                      GlobalPermissionService globalPermissionService, ProjectPermissionService projectPermissionService) {
        this.getUserService = getUserService;
        this.loggedInUserService = loggedInUserService;
        this.globalPermissionService = globalPermissionService;
        this.projectPermissionService = projectPermissionService;
    }

    /**
     * Get logged in user key
     *
     * @return user key
     */
    public ServiceResult<String> getLoggedInUserKey() {
        // The result is empty, not an error, when nobody is logged in.
        return loggedInUserService.getLoggedInUserKey();
    }

    /**
     * Get logged in user
     *
     * @return user
     */
    public ServiceResult<ApplicationUser> getLoggedInUser() {
        // The wrapped user is null for anonymous requests.
        return loggedInUserService.getLoggedInUser();
    }

    /**
     * Check if there is a logged in user
     *
     * @return flag
     */
    public ServiceResult<Boolean> isLoggedInUser() {
        return loggedInUserService.isLoggedInUser();
    }

    /**
     * Check if given user is Jira admin
     *
     * @param user
     * @return flag
     */
    public ServiceResult<Boolean> isJiraAdmin(ApplicationUser user) {
        // True for either system admin or administer permission.
        return globalPermissionService.isJiraAdmin(user);
    }

    /**
     * Check user has administer project permission for given project
     *
     * @param user
     * @param project
     * @return flag
     */
    public ServiceResult<Boolean> hasAdministerProjectsPermission(ApplicationUser user, Project project) {
        // Checks the project-level administer permission, not the global one.
        return projectPermissionService.hasAdministerProjectsPermission(user, project);
    }

    /**
     * Get user by key
     *
     * @param userKey
     * @return user
     */
    public ServiceResult<ApplicationUser> getUserByUserKey(String userKey) {
        // The wrapped user is null when no user has this key.
        return getUserService.getUserByUserKey(userKey);
    }
}
